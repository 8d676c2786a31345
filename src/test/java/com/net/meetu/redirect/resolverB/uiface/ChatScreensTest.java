/*
 * Robolectric tests that start the chat screens with intents, click through their views and check
 * what they show and which activities or broadcasts they start. setUp runs AppTestSupport.freshApp
 * and then signUpAsMan before each test, so every screen opens for a newly created user. Messages
 * reach the system chat through ChatNotifier.handleMessage, built by fromSystem. The picture and
 * video screens are fed a local file and a URL. Asynchronous results are polled with await up to a
 * timeout.
 */
package com.net.meetu.redirect.resolverB.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import app.chat.notify.ChatNotifier;
import app.vod.PlayUrlThread;
import app.vod.VideoPlayInfo;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverB.openfire.infocenter.bean.Msg;
import com.net.meetu.redirect.resolverB.openfire.uiface.ImgPageActivity;
import com.polites.android.GestureImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system chat, the incoming-invite overlay and the full-screen picture and video screens. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        AppTestSupport.signUpAsMan();
    }

    @Test
    public void theSystemChatOpensWithItsWelcomeAndAPricedPhotoStopsAtTheVipGate() {
        // The conversation is chosen by the "id" extra; "80" is also the sender fromSystem uses,
        // so these tests share the one system conversation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity_service.class)
                .putExtra("id", "80").putExtra("nickname", "系统消息");
        ChatActivity_service chat = Robolectric.buildActivity(ChatActivity_service.class, intent).setup().get();
        // Before anything arrives, the welcome is messages[0] and the adapter holds exactly that
        // one row.
        assertTrue(chat.messages.get(0).getContent().startsWith("Hey, welcome to use our app."));
        assertEquals(1, chat.messageAdapter.getCount());

        chat.findViewById(R.id.tv_pic).performClick();
        // The charge popup appears asynchronously, so the window, its visibility and the picker
        // are polled together for up to 10 s before being touched.
        assertTrue(await(() -> chat.popupWindow != null && chat.popupWindow.isShowing() && chat.chargePicker != null, 10000));
        // A priced choice is what leads, for this user, to the VIP tip checked below.
        chat.chargePicker.setValue(3);   // 10 coins
        chat.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("10", chat.chargeText);
        TextView tip = chat.popupWindow.getContentView().findViewById(R.id.tishi_text);
        // After confirming, the same popup stays open and now carries the tip and the become_vip
        // button, so its content view is read again.
        assertTrue(chat.popupWindow.isShowing());
        assertTrue(tip.getText().toString().startsWith("亲,您还不是VIP"));
        chat.popupWindow.getContentView().findViewById(R.id.become_vip).performClick();
        // getNextStartedActivity pops the first started intent, which must be the wallet page with
        // style "vip".
        Intent wallet = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.net.meetu.redirect.resolverC.uiface.my_wallet_01182", wallet.getComponent().getClassName());
        assertEquals("vip", wallet.getStringExtra("style"));
    }

    @Test
    public void aFreeVideoIsRecordedIntoAFileTheRecorderIsGrantedByContentUri() {
        // Permissions are granted up front so the clicks reach the recorder without stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ChatActivity_service chat = Robolectric.buildActivity(ChatActivity_service.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity_service.class).putExtra("id", "80").putExtra("nickname", "系统消息")).setup().get();
        chat.findViewById(R.id.tv_camera).performClick();
        assertTrue(await(() -> chat.popupWindow != null && chat.popupWindow.isShowing() && chat.chargePicker != null, 10000));
        chat.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();   // 免费
        chat.popupWindow.getContentView().findViewById(R.id.quxiao).performClick();    // 录制
        Intent recorder = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, recorder.getAction());
        // Only the scheme of the output Uri is checked: the recorder must be handed a
        // content-scheme location.
        assertEquals("content", ((Uri) recorder.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    /**
     * Builds a message from 80@localhost to the signed-in user whose body joins text, chat_text, a
     * timestamp, the nickname and an avatar with 卍 separators. The given second ends the
     * timestamp, which keeps the three test messages in order.
     */
    private static Message fromSystem(String text, int second) {
        Message message = new Message(Util.userid + "@localhost", text + "卍chat_text卍2026-12-14 10:00:0" + second + "卍系统消息卍nv.png");
        message.setFrom("80@localhost");
        return message;
    }

    @Test
    public void pullingDownInTheSystemChatShowsTheStoredMessagesBeforeTheOneThatCameWhileOpen() {
        // Two messages are handled before the chat opens, so they are stored; the third arrives
        // once it is open.
        ChatNotifier notifier = new ChatNotifier(RuntimeEnvironment.getApplication());
        notifier.handleMessage(fromSystem("一", 1));
        notifier.handleMessage(fromSystem("二", 2));
        ChatActivity_service chat = Robolectric.buildActivity(ChatActivity_service.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatActivity_service.class).putExtra("id", "80").putExtra("nickname", "系统消息")).setup().get();
        notifier.handleMessage(fromSystem("三", 3));
        // Idling the main looper runs what handleMessage posted, so "三" is in the list before
        // onRefresh.
        shadowOf(Looper.getMainLooper()).idle();
        // onRefresh stands for pulling down: the stored messages must come ahead of the welcome,
        // while the one that came in while the chat was open stays last.
        chat.onRefresh();
        List<String> shown = new ArrayList<>();
        // The welcome is shortened to "welcome" so the expected list needs no full text.
        for (Msg msg : chat.messages) shown.add(msg.getContent().startsWith("Hey, welcome") ? "welcome" : msg.getContent());
        assertEquals(List.of("一", "二", "welcome", "三"), shown);
    }

    @Test
    public void anIncomingTextAsksForTheInviteOverlayWhichGatesAnswerAndCloses() {
        // An ordinary text from another user, with nickname 晴天 and a photo URL; handleMessage must
        // then broadcast a "chatshow" intent carrying the name.
        Message message = new Message(Util.userid + "@localhost", "你好卍chat_text卍2026-12-14 10:00:00卍晴天卍http://localhost:8090/img/nv.png");
        message.setFrom("20002@localhost");
        new ChatNotifier(RuntimeEnvironment.getApplication()).handleMessage(message);
        Intent show = null;
        // Every broadcast is scanned and the last "chatshow" one is kept; if none was sent, show
        // stays null and the next line throws a NullPointerException instead of failing an
        // assertion.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("chatshow".equals(sent.getAction())) show = sent;
        }
        assertEquals("晴天", show.getStringExtra("name"));

        // The overlay is started by hand from the broadcast's name and photo extras, because the
        // test only reads the broadcast.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), chatshow.class)
                .putExtra("name", show.getStringExtra("name")).putExtra("photo", show.getStringExtra("photo"));
        chatshow overlay = Robolectric.buildActivity(chatshow.class, start).setup().get();
        assertEquals("晴天", ((TextView) overlay.findViewById(R.id.chatshow_name)).getText().toString());
        overlay.findViewById(R.id.chatshow_answer).performClick();   // not a VIP
        // Answering as a user who is not a VIP opens a popup that holds become_vip.
        assertTrue(overlay.popupWindow.isShowing());
        assertTrue(overlay.popupWindow.getContentView().findViewById(R.id.become_vip) != null);
        // The popup is dismissed before close is clicked; the overlay must then be finishing.
        overlay.popupWindow.dismiss();
        overlay.findViewById(R.id.chatshow_close).performClick();
        assertTrue(overlay.isFinishing());
    }

    @Test
    public void pictureAndVideoScreensShowWhatTheyAreGiven() throws Exception {
        // A 40x30 PNG is written to the cache dir so the picture page can load it from a plain
        // path; the decoded bitmap's width 40 is then checked.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImgPageActivity page = Robolectric.buildActivity(ImgPageActivity.class,
                new Intent().putExtra("url", file.getAbsolutePath())).setup().get();
        GestureImageView image = page.findViewById(R.id.img);
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // A tap on the rl layout closes the picture page.
        page.findViewById(R.id.rl).performClick();
        assertTrue(page.isFinishing());

        // The one-element array lets the anonymous callback record the error, since a local it
        // captures must be effectively final.
        String[] failure = new String[1];
        PlayUrlThread.PlayUrlCallback callback = new PlayUrlThread.PlayUrlCallback() {
            @Override
            public void onSuccess(VideoPlayInfo info) {
            }

            @Override
            public void onError(int code, String msg) {
                failure[0] = msg;
            }
        };
        // An empty URL must report "no play url" through onError before the call returns, since
        // failure[0] is read next without waiting.
        VideoPlayActivity.playWithCallback(page, "", callback);
        assertEquals("no play url", failure[0]);
        // A nonempty URL starts VideoPlayActivity with that URL in the "playurl" extra.
        VideoPlayActivity.playWithCallback(page, "http://localhost:8090/img/v.mp4", callback);
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost:8090/img/v.mp4", play.getStringExtra("playurl"));
        // The started intent is replayed into a real activity, whose loading bar must be visible
        // right after setup.
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertEquals(android.view.View.VISIBLE, video.loadingBar.getVisibility());
    }
}
