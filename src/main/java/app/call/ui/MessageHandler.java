package app.call.ui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final CallRequestHandler owner;


    MessageHandler(CallRequestHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        // Codes 200, 201 and 2011 are consumed without any effect; other codes are ignored.
        if (i != 190) {
            if (i == 200 || i == 201) {
                ((String) message.obj).contains("1");
                return;
            }
            switch (i) {
                default:
                    return;
                case 2011:
                    ((String) message.obj).contains("1");
                    return;
            }
        } else {
            // obj must be a String, or the cast throws. onCancel fires only when the text contains
            // "2", has no "1", and a listener is set.
            String str3 = (String) message.obj;
            if (!str3.contains("1") && str3.contains("2") && this.owner.resultListener != null) {
                this.owner.resultListener.onCancel();
            }
        }
    }

}
