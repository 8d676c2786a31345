/*
 * Drives the phone sign-in screen and the profile-completion screen under Robolectric. It checks
 * that a number with no account is sent to profile completion, that the finished profile is stored
 * on the server, and that signing in again goes straight to the main screen. It also checks that a
 * taken nickname and a missing or wrong SMS code are refused. The helpers chain: signIn returns
 * the intent the login screen started, and profileScreen builds the next screen from that intent
 * and waits for its dice nickname list. Server replies arrive asynchronously, so every check after
 * a tap polls with await and a timeout.
 */
package com.net.meetu.redirect.resolverA.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.core.UserAccountService;
import com.net.meetu.redirect.resolverA.getset.UserInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by phone and SMS code, a wrong code, completing the profile of a new phone, and a taken nickname. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSignInTest {

    @Before
    public void setUp() {
        // freshApp runs before every test so that Util.userid and stored preferences from an
        // earlier test cannot leak in. The camera grant lets the photo button reach the picker
        // without a permission prompt.
        AppTestSupport.freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    private static String newPhone() {
        // Builds an 11-digit number from "139" and the nanosecond clock modulo 10^8, padded by
        // %08d. For example, a remainder of 42 gives 13900000042, so each call normally yields a
        // number the server has not registered yet.
        return String.format("139%08d", System.nanoTime() % 100000000L);
    }

    /** Asks for the SMS code, types the code shown and signs in; returns the screen started next. */
    private static Intent signIn(String phone) {
        Phone_register_login_01198 login = Robolectric.buildActivity(Phone_register_login_01198.class).setup().get();
        login.phoneInput.setText(phone);
        login.findViewById(R.id.get_code).performClick();
        // The screen shows the issued code in messagesText, and this wait ends only once that text
        // is four to six digits and nothing else.
        assertTrue(await(() -> login.messagesText.getText().toString().matches("\\d{4,6}"), 10000));
        login.codeInput.setText(login.messagesText.getText());
        login.findViewById(R.id.login).performClick();
        // peek leaves the intent queued, so the following getNextStartedActivity both consumes it
        // and returns it.
        assertTrue(await(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        return shadowOf(login).getNextStartedActivity();
    }

    private static Perfect_data_01198 profileScreen(Intent intent) {
        Perfect_data_01198 perfect = Robolectric.buildActivity(Perfect_data_01198.class, intent).setup().get();
        // diceItems must be non-empty before a test taps the dice, because the dice fills the
        // nickname from this list.
        assertTrue(await(() -> perfect.diceItems.size() > 0, 10000));
        return perfect;
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the given text and
     * clicks it. The result of performClick is returned, so a match that reports false lets the
     * search go on to siblings. The method returns false when nothing matches, which lets the
     * caller assert that the button was found.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void newPhoneCompletesProfileThenSignsInStraightToMainScreen() throws Exception {
        String phone = newPhone();
        Intent next = signIn(phone);
        // A phone with no account lands on the profile screen, and the number travels along as
        // "user_phone".
        assertEquals(Perfect_data_01198.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("user_phone"));
        Perfect_data_01198 perfect = profileScreen(next);

        perfect.findViewById(R.id.dice).performClick();
        // The assertion pins that the first dice tap puts entry 1 of diceItems into the nickname
        // field.
        assertEquals(perfect.diceItems.get(1).getNickname(), perfect.nicknameEdit.getText().toString());
        String nickname = "手机" + phone;
        perfect.nicknameEdit.setText(nickname);

        perfect.findViewById(R.id.set_photo).performClick();
        Intent picker = shadowOf(perfect).getNextStartedActivity();
        File picture = new File(perfect.getCacheDir(), "face.png");
        // Writes the PNG signature bytes followed by four more bytes. The download at the end
        // compares against exactly these bytes, so the upload must store the file unchanged.
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3});
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(new ImageMedia(picture.getPath()));
        // Feeds the picker's result back as if the user had chosen this file; the screen then
        // uploads it and sets headpicUrl under the server's head-picture path.
        shadowOf(perfect).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
        assertTrue(await(() -> perfect.headpicUrl.startsWith(Util.url + "/img/imgheadpic/"), 10000));

        perfect.findViewById(R.id.age_select).performClick();
        View ages = perfect.popupWindow.getContentView().findViewById(R.id.age_pv);
        // A down and up touch at (10,10) on the age picker, followed by confirming, must yield
        // "18".
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        perfect.popupWindow.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals("18", perfect.ageText.getText().toString());

        perfect.findViewById(R.id.city_select).performClick();
        // The city dialog is confirmed with its defaults, and its button is found by the text
        // "确定".
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市 北京市 东城区", perfect.addressText.getText().toString());

        perfect.findViewById(R.id.login).performClick();
        assertTrue(await(() -> shadowOf(perfect).peekNextStartedActivity() != null, 15000));
        Intent home = shadowOf(perfect).getNextStartedActivity();
        assertEquals(Aipeng_fragement_01198.class.getName(), home.getComponent().getClassName());
        assertEquals("聊场", home.getStringExtra("select"));
        // Completing the profile finishes this screen and saves Util.userid under "userid" in the
        // "activity" preferences.
        assertTrue(perfect.isFinishing());
        assertEquals(Util.userid, RuntimeEnvironment.getApplication().getSharedPreferences("activity", Context.MODE_PRIVATE).getString("userid", ""));

        // Reads the account back from the server and checks its id and nickname. Gender is
        // expected as "男" because no gender was tapped, and the head-picture URL must serve the
        // uploaded bytes.
        UserInfo user = new UserAccountService().searchInfoByPhone(new String[] {phone}).get(0);
        assertEquals(Util.userid, user.getId());
        assertEquals(nickname, user.getNickname());
        assertEquals("男", user.getGender());
        try (InputStream in = new URL(user.getHeadpic()).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }

        // freshApp clears in-process state, so the second sign-in proves that the server, not
        // memory, knows the profile is complete.
        AppTestSupport.freshApp();
        Intent again = signIn(phone);
        assertEquals(Aipeng_fragement_01198.class.getName(), again.getComponent().getClassName());
        assertEquals("聊场", again.getStringExtra("select"));
        assertEquals(user.getId(), Util.userid);
    }

    @Test
    public void nicknameHeldByAnotherUserIsRefused() {
        String taken = "占用" + System.nanoTime();
        // Creates another account directly; its third field carries the nickname to be taken, and
        // "1" is the reply the test treats as success.
        assertEquals("1", new UserAccountService().registerUser(new String[] {newPhone(), "", taken, "20", "", "女", "", "", ""}));
        String phone = newPhone();
        Perfect_data_01198 perfect = profileScreen(new Intent(RuntimeEnvironment.getApplication(), Perfect_data_01198.class).putExtra("user_phone", phone));
        perfect.nicknameEdit.setText(taken);
        perfect.findViewById(R.id.login).performClick();
        assertTrue(await(() -> "昵称已被占用了喔!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An await whose condition is always false is simply a one-second pause, giving any late
        // navigation time to appear before asserting that none happened.
        await(() -> false, 1000);
        assertNull(shadowOf(perfect).getNextStartedActivity());
        // The refused profile must leave no account behind for the new phone.
        assertTrue(new UserAccountService().searchInfoByPhone(new String[] {phone}).isEmpty());
    }

    @Test
    public void aMissingOrWrongCodeIsRefused() {
        Phone_register_login_01198 login = Robolectric.buildActivity(Phone_register_login_01198.class).setup().get();
        login.phoneInput.setText(newPhone());
        // Login before any code is requested shows "验证码错误" at once, without a wait.
        login.findViewById(R.id.login).performClick();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.get_code).performClick();
        assertTrue(await(() -> login.messagesText.getText().toString().matches("\\d{4,6}"), 10000));
        // Appending a digit keeps the right code as a prefix but makes the whole code wrong.
        login.codeInput.setText(login.messagesText.getText() + "0");
        login.findViewById(R.id.login).performClick();
        // There are exactly two toasts, one for the missing code and one for the wrong code.
        assertEquals(2, ShadowToast.shownToastCount());
        await(() -> false, 1000);
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
