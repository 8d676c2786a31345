/*
 * Drives the camera-based certification flows end to end under Robolectric. The first test fills
 * the renzheng_shenhe_01182 screen by feeding it results from the screens it starts, takes a photo
 * on renzheng_zipai_01182, hands that result back and submits; the second takes two ID photos on
 * Identity_approve_01196 and submits. Each test passes only once the stub server's own operations
 * report the new state for the signed-up user.
 */
package com.net.meetu.redirect.resolverB.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.uiface.Identity_approve_01196;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/** Certification with photos taken by the camera: the goddess application's selfie and the real-name ID photos. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    /**
     * Runs before every test: a fresh app state, the camera permission granted and external
     * storage reported as mounted, so that neither photo flow is refused.
     */
    @Before
    public void setUp() {
        AppTestSupport.freshApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void goddessApplicationWithASelfieReachesTheServer() throws Exception {
        // newUser registers the account and returns its id; the gender is set on Util separately
        // because the screens read it from there.
        Util.userid = AppTestSupport.newUser("小雨", "女");
        Util.gender = "女";
        renzheng_shenhe_01182 apply = Robolectric.buildActivity(renzheng_shenhe_01182.class).setup().get();
        // The screen loads its items asynchronously, and clicks before then would act on an empty
        // screen, so wait up to 5 s.
        assertTrue(await(() -> apply.items != null, 5000));
        // the profile and album screens hand back what was filled in there
        apply.findViewById(R.id.lin_ziliao).performClick();
        // Answers the profile screen with request code 100 and the fields it returns; the two
        // account extras are deliberately empty.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), 100, new Intent().putExtra("photo", "a.png")
                .putExtra("nickname", "小雨").putExtra("age", "25").putExtra("city", "上海").putExtra("signature", "爱旅行")
                .putExtra("zfbm", "").putExtra("zfbzh", ""));
        apply.findViewById(R.id.lin_photo).performClick();
        // Request code 111 returns the album picture through the "newpath" extra.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivity(), 111, new Intent().putExtra("newpath", "b.png"));

        apply.findViewById(R.id.lin_zipai).performClick();
        // Kept so the same intent can be matched when the selfie result is passed back to the
        // application screen.
        Intent selfieScreen = shadowOf(apply).getNextStartedActivity();
        renzheng_zipai_01182 selfie = Robolectric.buildActivity(renzheng_zipai_01182.class, selfieScreen).setup().get();
        selfie.findViewById(R.id.zipai).performClick();
        AppTestSupport.takePhoto(selfie);
        // Despite the field name, this holds the selfie screen's captured path, which is set once
        // the photo has been saved under /img/imgheadpic/.
        assertTrue(await(() -> selfie.idCardFrontPath != null && selfie.idCardFrontPath.contains("/img/imgheadpic/"), 5000));
        selfie.findViewById(R.id.shangchuan).performClick();
        // Forwards whatever result code and intent the selfie screen set on upload, as if the
        // framework had returned them.
        shadowOf(apply).receiveResult(selfieScreen, shadowOf(selfie).getResultCode(), shadowOf(selfie).getResultIntent());

        apply.findViewById(R.id.shenhe).performClick();
        // Calls the stub server's is_renzheng operation directly for this user and polls until its
        // reply contains the quoted "1".
        assertTrue(await(() -> StubServer.OPS.get("is_renzheng").apply(new String[] {Util.userid}).contains("\"1\""), 5000));
    }

    @Test
    public void realNameSubmissionWithTwoIdPhotosAwaitsReview() throws Exception {
        Util.userid = AppTestSupport.newUser("阿木", "男");
        Util.gender = "男";
        Identity_approve_01196 page = Robolectric.buildActivity(Identity_approve_01196.class).setup().get();
        page.findViewById(R.id.choosephoto).performClick();
        AppTestSupport.takePhoto(page);
        // Both paths start empty and fill only after each capture, so each photo is awaited before
        // the next button is pressed.
        assertTrue(await(() -> !page.frontIdPath.isEmpty(), 5000));
        page.findViewById(R.id.choosephoto_2).performClick();
        AppTestSupport.takePhoto(page);
        assertTrue(await(() -> !page.backIdPath.isEmpty(), 5000));
        // The two captures must land in different files; one overwriting the other would fail
        // here.
        assertNotEquals(page.frontIdPath, page.backIdPath);

        page.findViewById(R.id.relation).performClick();
        // Submitting is asynchronous, so poll the stub's se_renzheng reply until it reports the
        // pending-review status.
        assertTrue(await(() -> StubServer.OPS.get("se_renzheng").apply(new String[] {Util.userid}).contains("审核中"), 5000));
    }
}
