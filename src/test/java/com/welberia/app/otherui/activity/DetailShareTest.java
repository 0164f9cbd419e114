/*
 * Tests the share button of the work, service, team and article detail screens. The share helper
 * opens a screen, taps share, waits for the platform dialog, picks a platform by index and returns
 * the last map that OnekeyShare.shared() recorded, after checking that exactly one map was added
 * and the success toast appeared. warnedOfWeiboLength scans every toast shown so far for the Weibo
 * length warning, and the last test makes an article long enough to trigger it.
 */
package com.welberia.app.otherui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;
import standin.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 35: the share button of a detail screen asks share/{type}?id= (AppContext.requestShare, ShareCallback), loads
 * the share image (ShareImageListener) and hands everything to ShareSDK's one-key share, whose stand-in lists the
 * platforms and records what was shared.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailShareTest {

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Screens.closeAll();
    }

    /** Opens the screen for the id, taps its share button, picks the platform and returns what was shared. */
    private static HashMap<String, Object> share(Class<? extends Activity> screen, String id, int platform)
            throws Exception {
        // The count taken first lets the helper demand exactly one new share.
        int before = OnekeyShare.shared().size();
        // Keeping the previous dialog lets waitFor tell the new dialog from one left by an earlier
        // share in the same test.
        AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
        Activity detail = Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
        Screens.settle();
        detail.findViewById(R.id.content_header_right_img).performClick();
        // The share request and the image load finish asynchronously, and the dialog only appears
        // after them.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != old);
        // The item index picks the platform: the assertions show 0 gives Wechat and 2 gives
        // SinaWeibo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
        List<HashMap<String, Object>> shared = OnekeyShare.shared();
        assertEquals(before + 1, shared.size());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The last entry is the one this call added.
        return shared.get(shared.size() - 1);
    }

    @Test
    public void aWorkIsSharedWithItsTitleTextPageAndImage() throws Exception {
        HashMap<String, Object> shared = share(WorkDetailActivity.class, "w1", 0);
        assertEquals("Wechat", shared.get("platform"));
        assertEquals("海边的白色婚礼", shared.get("title"));
        assertEquals("在三亚的海边，用白纱与贝壳布置出一场简约的白色婚礼。", shared.get("text"));
        assertEquals("http://www.sampleapp.example/share/work/w1", shared.get("url"));
        assertEquals("http://www.sampleapp.example/share/work/w1", shared.get("titleUrl"));
        File image = new File((String) shared.get("imagePath"));
        // The share image must exist on disk under a name ending in fx.jpg and must not be empty.
        assertTrue(image + " was not saved", image.getName().endsWith("fx.jpg") && image.length() > 0);
    }

    @Test
    public void servicesTeamsAndArticlesAreSharedFromTheirScreens() throws Exception {
        assertEquals("浪漫草坪婚礼套餐", share(ServiceDetailActivity.class, "s1", 1).get("title"));
        HashMap<String, Object> team = share(TeamDetailActivity.class, "t1", 2);
        assertEquals("SinaWeibo", team.get("platform"));
        // the shop's description, or else its name and role
        assertEquals(ApiServer.start().find("teams", "t1").optString("description", "花语婚礼策划（策划布置）"),
                team.get("text"));
        // The team's text is short, so no warning should have been shown for its Weibo share.
        assertFalse(warnedOfWeiboLength());
        assertEquals("http://www.sampleapp.example/share/article/a1", share(ArticleDetailActivity.class, "a1", 0).get("url"));
    }

    /** Whether the app's toast told that the text is too long for Weibo. */
    private static boolean warnedOfWeiboLength() {
        // Only toasts with a custom view are checked; plain toasts have a null view and are
        // skipped.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null && ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText()
                    .toString().equals("新浪微博分享文字不能140个,请编辑!")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void weiboWarnsOfATextOverItsLength() throws Exception {
        JSONObject article = ApiServer.start().find("articles", "a2");
        // opt returns null when the article has no description, and that value is put back at the
        // end.
        Object description = article.opt("description");
        StringBuilder text = new StringBuilder();
        // Appends whole sentences until the text is longer than 140 characters, past the Weibo
        // limit.
        while (text.length() <= 140) {
            text.append("婚礼预算先定总额，再按场地、餐饮、摄影、布置分配。");
        }
        // The edit is made while holding the server object's lock, the same lock the restore below
        // takes.
        synchronized (ApiServer.start()) {
            article.put("description", text.toString());
        }
        try {
            // The warning does not shorten anything; the full text is still passed to the share.
            assertEquals(text.toString(), share(ArticleDetailActivity.class, "a2", 2).get("text"));
            assertTrue(warnedOfWeiboLength());
        } finally {
            synchronized (ApiServer.start()) {
                // Restoring in finally keeps the long text out of later tests even when an
                // assertion fails; putting a null value removes the key, so a description that was
                // absent is absent again.
                article.put("description", description);
            }
        }
    }
}
