/*
 * Reacts to call lifecycle callbacks by sending account, call-record and conversation-status
 * requests to the server and chat notices over XMPP. Each request puts its arguments in a
 * String[], wraps them in an AccountRequest or BlacklistRequest with the shared MessageHandler,
 * and runs it on a new thread. Progress and text callbacks set status "1", set
 * OnlineHostFragment.pageFlag to 1 and add a call detail record. notifyWithCallback sends a
 * Deductions request and a per-minute record, and notifyMessage sets status back to "4". Connect
 * reports from notifyDetailed or reportDetailed go through handleCallConnected, which acts only
 * once per instance.
 */
package app.call.ui;

import android.content.Context;
import android.os.Handler;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.redirect.resolverA.interface3.AccountRequest;
import com.net.meetu.redirect.resolverA.uiface.OnlineHostFragment;
import app.chat.send.XmppMessageSender;
import app.player.listener.ConfirmListener;
import app.player.listener.StatusReporter;
import app.recharge.bills.BlacklistRequest;

public class CallRequestHandler implements StatusReporter {

    /**
     * Set by the first handleCallConnected run and never cleared, so one instance records income
     * and sends the duration notice at most once.
     */
    private boolean handled = false;
    private Context context;
    /**
     * Conversation status sent with each updateConversationStatus request; it starts as "4".
     */
    private String status = "4";
    /**
     * Kept from notifyWithCallback for the call that asked for a deduction.
     */
    ConfirmListener resultListener;

    public CallRequestHandler(Context contextParam) {
        this.context = contextParam;
    }

    /**
     * Receives the results of every request started here; as a field initializer it exists before
     * any callback can fire.
     */
    private Handler handler = new MessageHandler(this);

    /**
     * callTypeLabel is set by the progress, text and deduction callbacks, and callTypeText only by
     * handleCallConnected. Both keep their previous value, null at first, when callType is neither
     * 1 nor 2.
     */
    String callTypeLabel;
    String callTypeText;

    private void sendDeductions(final String userB, final String userA) {
        // Argument order is current user id, userB, an empty string, then userA;
        // notifyWithCallback passes senderId as userB and senderNick as userA.
        String[] param = new String[]{Util.userid, userB, "", userA};
        AccountRequest accountRequest = new AccountRequest("Deductions", param,
                handler);
        new Thread(accountRequest.runnable).start();
    }

    private void sendAddIncomePay(final String userA, final String callTime,
                                  final int coins, final String callTypeText, final String userB) {
        // Eight slots: user id, userA, callTime, coins as text, two empty strings, call type text
        // and userB; e.g. coins 30 becomes "30".
        String[] param = new String[]{Util.userid, userA, callTime,
                coins + "", "", "", callTypeText, userB};
        AccountRequest accountRequest = new AccountRequest("AddIncomePay",
                param, handler);
        new Thread(accountRequest.runnable).start();
    }

    private void sendCallRecordPerMinute(final String userB,
                                         final String userA, final String callTypeText) {
        // BlacklistRequest exposes its work as the task field, where AccountRequest uses runnable.
        String[] param2 = new String[]{Util.userid, userB, userA,
                callTypeText};
        BlacklistRequest runnableRequest = new BlacklistRequest(
                "call_record_per_minute", param2, handler);
        new Thread(runnableRequest.task).start();
    }

    private void sendCallDetailRecord(final String userB,
                                      final String callTypeText, final String sYear,
                                      final String callTime) {
        // Every caller here passes "00:00" as sYear and "0" as callTime.
        String[] param3 = new String[]{Util.userid, userB, callTypeText,
                sYear, callTime};
        BlacklistRequest runnableRequest1 = new BlacklistRequest(
                "call_detail_record_add", param3, handler);
        new Thread(runnableRequest1.task).start();
    }

    private void sendConversationStatus(final String userB, final String status) {
        // Only two arguments are sent, the other user's id and the status, with no current-user
        // id.
        String[] param1 = new String[]{userB, status};
        AccountRequest runnableRequest1 = new AccountRequest(
                "updateConversationStatus", param1, handler);
        new Thread(runnableRequest1.runnable).start();
    }

    private void showCallNotice(final String messageParam,
                                final String messageReceiver, final String messageName,
                                final String messageTitle) {
        // Receiver, title and name fill the XmppMessageSender constructor in that order, and the
        // text goes out through sendPlainText.
        XmppMessageSender xmppMessage = new XmppMessageSender(
                context, messageReceiver, messageTitle,
                messageName);
        xmppMessage.sendPlainText(messageParam);
    }

    // Only the first connect report of a call is processed
    private synchronized void handleCallConnected(final int videoMode,
                                                  final int callType, final String senderName,
                                                  final int coins, final String senderId, final String senderNick,
                                                  final String callTime, final String senderPhoto) {
        // Callers test handled before locking, so two threads can both pass their test; the
        // repeated check inside this synchronized method lets only the first one through.
        if (!handled) {
            handled = true;
            status = "1";
            sendConversationStatus(senderId, status);
            String typeSuffix;
            // callTypeText is set only for types 1 and 2, while the notice text below treats every
            // type other than 1 as voice.
            if (callType == 1)
                callTypeText =typeSuffix= "视频通话";
            else if (callType == 2)
                callTypeText=typeSuffix = "语音通话";
            // Arguments are passed by position: senderId as userA, senderName as callTime and
            // senderPhoto as userB.
            sendAddIncomePay(senderId, senderName, coins, callTypeText, senderPhoto);
            OnlineHostFragment.pageFlag = 1;
            String durationStr = senderName;
            String messageText;
            // The notice is the duration prefix, the senderName value, the "@!@@" separator and
            // the call kind; e.g. senderName "02:15" with callType 1 gives "通话时长 02:15@!@@视频".
            if (callType == 1)
                 messageText = "通话时长 " + durationStr +
                		 "@!@@" + "视频";
            else
                messageText = "通话时长 " + durationStr +
                		"@!@@" + "语音";
            // senderNick becomes the message name and callTime the title.
            showCallNotice(messageText, senderId, senderNick,
                    callTime);
        }
    }

    @Override
    public void notifyDetailed(int videoMode, int callType, String senderName,
                           int coins, String senderId, String senderNick,
                           String callTime, String senderPhoto) {
        // An unsynchronized check, so reports that arrive after the first skip the lock.
        if (!handled) {
            handleCallConnected(videoMode, callType, senderName, coins,
                    senderId, senderNick, callTime, senderPhoto);
        }
    }

    @Override
    public void notifyCount(int videoMode) {
    }

    @Override
    public void notifyError(int videoMode) {
    }

    @Override
    public void notifyProgress(int videoMode, int callType, String senderId) {
        String typeSuffix;
        // Marks the conversation as status "1" on the server, then adds a detail record with zero
        // length.
        status = "1";
        sendConversationStatus(senderId, status);
        OnlineHostFragment.pageFlag = 1;
        if (callType == 1)
            callTypeLabel = typeSuffix = "视频通话";
        else if (callType == 2)
            callTypeLabel = typeSuffix = "语音通话";
        sendCallDetailRecord(senderId, callTypeLabel, "00:00", "0");
    }

    @Override
    public void notifyWithCallback(int videoMode, int callType, String senderId,
                          String senderNick, ConfirmListener performListener) {
        // The listener is only stored; the deduction and per-minute record requests start right
        // away on their own threads.
        resultListener = performListener;
        sendDeductions(senderId, senderNick);
        String typeSuffix;
        if (callType == 1)
            callTypeLabel = typeSuffix = "视频通话";
        else if (callType == 2)
            callTypeLabel = typeSuffix = "语音通话";
        sendCallRecordPerMinute(senderId, senderNick, callTypeLabel);
    }

    @Override
    public void notifyStatus(int videoMode) {
    }

    @Override
    public void notifyText(int videoMode, int callType, String senderId,
                       String senderNick, String senderPhoto) {
        String typeSuffix, messageContent;
        status = "1";
        sendConversationStatus(senderId, status);
        OnlineHostFragment.pageFlag = 1;

        XmppMessageSender xmppMessage = new XmppMessageSender(
                context, senderId, senderPhoto,
                senderNick);
        // The cancel text from resources and the missed-call text both end with the separator and
        // video or voice; every type other than 1 counts as voice.
        if (callType == 1) {
            messageContent = context.getResources().getString(
                    R.string.aready_cancel)
                    + "@!@@" + "视频";
            typeSuffix = "未接通话" + "@!@@" + "视频";
        } else {
            messageContent = context.getResources().getString(
                    R.string.aready_cancel)
                    + "@!@@" + "语音";
            typeSuffix = "未接通话" + "@!@@" + "语音";
        }
        xmppMessage.sendText(messageContent, typeSuffix);

        // After the notice is sent, the label is set again for the detail record; it stays
        // unchanged for types other than 1 and 2.
        if (callType == 1)
            callTypeLabel = typeSuffix = "视频通话";
        else if (callType == 2)
            callTypeLabel = typeSuffix = "语音通话";
        sendCallDetailRecord(senderId, callTypeLabel, "00:00", "0");
    }

    @Override
    public void notifyClose(int videoMode) {
    }

    @Override
    public void notifyMessage(int videoMode, String senderId) {
        // Returns the status to "4", the same value the field starts with.
        status = "4";
        sendConversationStatus(senderId, status);
    }

    @Override
    public void reportProgress(int status, int callType, String extra) {
        String typeSuffix;
        // this.status is required because the int parameter named status hides the String field.
        this.status = "1";
        sendConversationStatus(extra, this.status);
        OnlineHostFragment.pageFlag = 1;
        if (callType == 1)
            callTypeLabel = typeSuffix = "视频通话";
        else if (callType == 2)
            callTypeLabel = typeSuffix = "语音通话";
        sendCallDetailRecord(extra, callTypeLabel, "00:00", "0");
    }

    @Override
    public void reportDetailed(int status, int callType, String extra,
                      int level, String userName, String nickName, String photoName,
                      String message) {
        if (!handled) {
            // Parameters map by position onto handleCallConnected: status to videoMode, extra to
            // senderName, level to coins, userName to senderId, nickName to senderNick, photoName
            // to callTime and message to senderPhoto.
            handleCallConnected(status, callType, extra, level, userName,
                    nickName, photoName, message);
        }
    }

    @Override
    public void reportText(int status, int callType, String extra, String userName,
                    String nickName) {
        String typeSuffix;
        // Runs the same steps as reportProgress, keyed on extra.
        this.status = "1";
        sendConversationStatus(extra, this.status);
        OnlineHostFragment.pageFlag = 1;
        if (callType == 1)
            callTypeLabel = typeSuffix = "视频通话";
        else if (callType == 2)
            callTypeLabel = typeSuffix = "语音通话";
        sendCallDetailRecord(extra, callTypeLabel, "00:00",
                "0");
    }
}
