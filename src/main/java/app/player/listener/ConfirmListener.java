package app.player.listener;

/**
 * 每分钟扣费的结果: onCancel = the balance runs out (the last-minute countdown starts),
 * onAccept = paid.
 */
public interface ConfirmListener {
    void onCancel();

    void onAccept();
}
