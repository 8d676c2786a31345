/*
 * Exercises the signed-in man's own account screens under Robolectric against the stub server: the
 * profile page, the album with its image pager, feedback, and the APK download screen. setUp
 * registers a fresh man and stores his id and gender in the static Util fields. Every screen and
 * serverProfile read those fields. Tests wait with await for asynchronous loads and saves. They
 * then compare the views, or the server's se_renzheng row, with the expected values. In the album
 * test the pager's result is handed back to the album explicitly, since Robolectric does not route
 * activity results by itself.
 */
package com.net.meetu.redirect.resolverC.uiface;

import static com.net.meetu.pro.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meyou.pro.R;
import com.net.meetu.classroot.util.Util;
import com.net.meetu.pro.AppTestSupport;
import com.net.meetu.redirect.resolverA.uiface.DownloadActivityApk;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The user's own account screens: profile editing, the album, feedback, and the app update download. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        // An 11-digit phone from a fixed prefix and the nanoTime tail, zero-padded to eight
        // digits, so each test registers a new number.
        String phone = String.format("136%08d", System.nanoTime() % 100000000L);
        assertEquals("1", StubServer.OPS.get("user_register").apply(new String[] {phone, "a.png", "阿木", "28", "杭州", "男", "", "", ""}));
        Util.userid = new JSONArray(StubServer.OPS.get("search_info_by_phone").apply(new String[] {phone})).getJSONObject(0).getString("id");
        Util.gender = "男";
    }

    private static JSONObject serverProfile() throws Exception {
        // Returns the first row of se_renzheng for Util.userid, which carries the profile fields
        // checked here, such as signature and city.
        return new JSONArray(StubServer.OPS.get("se_renzheng").apply(new String[] {Util.userid})).getJSONObject(0);
    }

    @Test
    public void editedProfileIsSavedOnTheServer() throws Exception {
        personal_information_01215 page = Robolectric.buildActivity(personal_information_01215.class).setup().get();
        // The nickname appearing shows that the profile reply has been bound, so age can then be
        // read without waiting.
        assertTrue(await(() -> ((TextView) page.findViewById(R.id.nichengxianshi)).getText().toString().equals("阿木"), 5000));
        assertEquals("28", ((TextView) page.findViewById(R.id.age_xianshi)).getText().toString());

        ((EditText) page.findViewById(R.id.gexingqianming)).setText("爱旅行\n爱摄影");
        // The signature was typed with a newline, and the saved value has it stripped: 爱旅行\n爱摄影 is
        // stored as 爱旅行爱摄影.
        page.findViewById(R.id.baocun).performClick();
        assertTrue(await(page::isFinishing, 5000));
        assertEquals("爱旅行爱摄影", serverProfile().getString("signature"));
        // City was not touched, so the save must carry the registered value through unchanged.
        assertEquals("杭州", serverProfile().getString("city"));
    }

    @Test
    public void typedCityIsKeptAndShownAgainOnReopening() throws Exception {
        personal_information_01215 page = Robolectric.buildActivity(personal_information_01215.class).setup().get();
        assertTrue(await(() -> ((TextView) page.findViewById(R.id.city_xianshi)).getText().toString().equals("杭州"), 5000));
        // Opens the popup whose nickname field is reused for the city, and t2 confirms it.
        page.findViewById(R.id.chengshi).performClick();
        View popup = page.popupWindow.getContentView();
        ((EditText) popup.findViewById(R.id.nickname)).setText("成都");
        popup.findViewById(R.id.t2).performClick();
        // The label changes at once, while the server save is asynchronous and polled below.
        assertEquals("成都", ((TextView) page.findViewById(R.id.city_xianshi)).getText().toString());
        assertTrue(await(() -> {
            try {
                return "成都".equals(serverProfile().getString("city"));
            } catch (Exception e) {
                return false;
            }
        }, 5000));

        // A second, separate activity loads from the server, so seeing 成都 there shows the city was
        // stored rather than kept only in the first page.
        personal_information_01215 again = Robolectric.buildActivity(personal_information_01215.class).setup().get();
        assertTrue(await(() -> ((TextView) again.findViewById(R.id.city_xianshi)).getText().toString().equals("成都"), 5000));
    }

    @Test
    public void deletingOneOfTwoAlbumPhotosLeavesTheOther() {
        // The album takes its photos as one comma-separated extra; a.png,b.png gives two entries.
        personal_information_xiangce_01215 album = Robolectric.buildActivity(personal_information_xiangce_01215.class,
                new Intent().putExtra("photo_album", "a.png,b.png")).setup().get();
        // Clicking position 0 starts the pager, and its intent is captured so that the same intent
        // can be passed back as the request.
        album.gridView.performItemClick(null, 0, 0);
        Intent pagerIntent = shadowOf(album).getNextStartedActivity();
        BJImagePagerActivity pager = Robolectric.buildActivity(BJImagePagerActivity.class, pagerIntent).setup().get();
        // Delete removes the current page, leaving one of the two.
        pager.findViewById(R.id.delete).performClick();
        assertEquals(1, pager.pager.getAdapter().getCount());
        pager.findViewById(R.id.back).performClick();
        // The pager's result code and data are delivered to the album explicitly, pairing them
        // with the original request intent.
        shadowOf(album).receiveResult(pagerIntent, shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
        // The album list keeps the add tile last, so after a.png is removed it holds b.png
        // followed by album_icon_add.png.
        assertEquals(List.of("b.png", "album_icon_add.png"), album.list);

        album.findViewById(R.id.baocun).performClick();
        // Saving returns the remaining paths without the add tile, in the newpath extra.
        assertEquals("b.png", shadowOf(album).getResultIntent().getStringExtra("newpath"));
    }

    @Test
    public void emptySignatureIsRefused() throws Exception {
        personal_information_01215 page = Robolectric.buildActivity(personal_information_01215.class).setup().get();
        assertTrue(await(() -> ((TextView) page.findViewById(R.id.nichengxianshi)).getText().toString().equals("阿木"), 5000));
        ((EditText) page.findViewById(R.id.gexingqianming)).setText("\n");
        // A signature of only a newline is empty once stripped, so the save is refused with a
        // toast and the page stays open.
        page.findViewById(R.id.baocun).performClick();
        assertTrue(await(() -> "个性签名不能为空".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), 2000));
        assertFalse(page.isFinishing());
    }

    @Test
    public void feedbackReachesTheServer() {
        Aipeng_lianxikefu_01215 page = Robolectric.buildActivity(Aipeng_lianxikefu_01215.class).setup().get();
        // The contact's WeChat id filling in marks the end of the page's load, before feedback is
        // submitted.
        assertTrue(await(() -> ((TextView) page.findViewById(R.id.weixinhao)).getText().length() > 0, 5000));
        ((EditText) page.findViewById(R.id.editText)).setText("视频有点卡");
        page.findViewById(R.id.tijiao).performClick();
        // The popup shows after the server answers the feedback, and state then holds 1.
        assertTrue(await(() -> page.kefuPopupWindow != null && page.kefuPopupWindow.isShowing(), 5000));
        assertEquals("1", page.state);
    }

    @Test
    public void newVersionIsDownloadedWithProgressThenInstallIsAsked() throws Exception {
        // Any file the stub server serves can be the download; the name extra becomes the file
        // name under external storage.
        Intent intent = new Intent().putExtra("url", "http://localhost:8090/img/nv.png").putExtra("name", "quyuan9.9.9");
        DownloadActivityApk page = Robolectric.buildActivity(DownloadActivityApk.class, intent).setup().get();
        ProgressBar progress = page.findViewById(R.id.progress);
        // The install prompt is an AlertDialog shown when the download ends, so its appearance
        // ends the wait.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        // The expected size is the served file's size on disk; progress max, progress and the
        // written file must all equal it, showing the full length was both reported and written.
        long size = Files.size(Paths.get("stubs/server/files/img/nv.png"));
        assertEquals(size, progress.getMax());
        assertEquals(size, progress.getProgress());
        assertEquals(size, new File(Environment.getExternalStorageDirectory(), "DCIM/bili/boxing/quyuan9.9.9").length());
    }
}
