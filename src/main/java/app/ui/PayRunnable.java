/*
 * Runnable that, when run, dispatches a PayTask by its payType. Only "zfbpay" sends a pay request;
 * any other type does nothing and no message reaches the Handler.
 */
package app.ui;

/*
 * 充值下单时使用的 Runnable
 */
class PayRunnable implements Runnable {

    final PayTask task;

    PayRunnable(PayTask payTask) {
        this.task = payTask;
    }

    @Override
    public void run() {

        String type = this.task.payType;
        // payType must not be null, since a switch on a null String throws NullPointerException.
        switch (type) {
            case "zfbpay":
//                    此处执行充值下单请求的发送
                this.task.payHandler.sendPay(this.task.params, this.task.callback);
                break;
            default:
                break;
        }

    }
}
