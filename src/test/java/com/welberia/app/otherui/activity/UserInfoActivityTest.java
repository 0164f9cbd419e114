/*
 * Tests the profile screen of a freshly registered user. registerAndOpen signs a new phone number
 * up through the register screen, reading the code from the last SMS the store recorded, and then
 * opens the profile. Each test uses its own number. The avatar tests drive the permission check,
 * the document picker, the crop screen and the upload. The field tests edit the nickname, city and
 * signature through dialogs or the tag screen. Results are checked on screen and, through
 * serverUser, in the server's user record.
 */
package com.welberia.app.otherui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.EditText;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.Screens;
import com.welberia.lcq.hlh.lib.wheelcitychoose.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import standin.ApiServer;

import static com.welberia.lcq.hlh.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: edit the profile: avatar (permission, picker, cropper, upload), nickname, city and signature. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @After
    public void close() throws Exception {
        Screens.closeAll();
    }
    /** Registers a new user through the register screen (logged in after) and opens the profile screen. */
    private static UserInfoActivity registerAndOpen(String phone) throws Exception {
        RegisterActivity register = Screens.start(new Intent(app(), RegisterActivity.class));
        register.loginEtPhone.setText(phone);
        register.sendVcodeButton.performClick();
        Screens.waitFor(() -> register.canSubmit);
        // Keeps only the digits of the SMS text, so the code is whatever digits the message holds.
        register.loginEtVcode.setText(ApiServer.start().lastSms(phone).replaceAll("\\D", ""));
        register.loginEtPassword.setText("abc123");
        register.loginBtnSubmit.performClick();
        // Registration completes later. The wait ends once the app's user entry holds this phone,
        // meaning the session now belongs to the new user.
        Screens.waitFor(() -> app().getUserEntry() != null && phone.equals(app().getUserEntry().phone));
        return Screens.start(new Intent(app(), UserInfoActivity.class));
    }

    private static JSONObject serverUser() throws Exception {
        // Looks up the server record for the app's current token, so it reflects whichever user
        // logged in most recently.
        return ApiServer.start().userOf(app().getToken());
    }

    @Test
    public void pickCropAndUploadTheAvatar() throws Exception {
        UserInfoActivity info = registerAndOpen("13900000211");
        // With the permission granted beforehand, the tap goes straight to the document picker.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.user_info_ico).performClick();
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());

        // Writes a real 200 by 160 PNG to external storage, so the crop screen has a file to read.
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/me.png");
        picture.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker returns a document URI on the primary external volume. The screen must map it
        // back to the file path, which the crop intent's image extra then shows.
        Uri document = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Pictures/me.png");
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals(picture.getPath(), crop.getStringExtra("image"));

        PicCutActivity cut = Screens.start(crop);
        cut.findViewById(R.id.pic_cute_submit).performClick();
        // Waits for the crop screen to finish before reading the server's logo URL. The URL must
        // sit under the upload location, and reading one byte from it shows the file is actually
        // served.
        Screens.waitFor(cut::isFinishing);
        String logo = serverUser().getString("logo_url");
        assertTrue(logo, logo.startsWith("http://img.sampleapp.example/runtimefile/"));
        try (InputStream in = new URL(logo).openStream()) {
            assertTrue(in.read() >= 0);
        }

        // The crop result carries no data. The wait ends once the app's cached user entry holds
        // the uploaded URL.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, null);
        Screens.waitFor(() -> logo.equals(app().getUserEntry().logoUrl));
    }

    @Test
    public void aDeniedPermissionExplainsWhyTheAlbumNeedsIt() throws Exception {
        UserInfoActivity info = registerAndOpen("13900000212");
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.user_info_ico).performClick();
        // With the permission missing, the tap first shows a dialog, and its OK button starts the
        // system permission request.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);

        // Calls the result handler by hand with request code 1 and a denial, as the system would
        // after the user refuses.
        info.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该相册需要赋予访问存储的权限，不开启将无法正常工作！", shadowOf(alert).getMessage().toString());
        // no picker: the only screen started was the system's permission request
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aPermissionGrantedOnRequestOpensTheSamePicker() throws Exception {
        UserInfoActivity info = registerAndOpen("13900000215");
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.findViewById(R.id.user_info_ico).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(info).getNextStartedActivity().getAction());

        // Grants the permission before reporting the grant, so any check the screen repeats also
        // passes.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        info.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent picker = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }

    @Test
    public void saveTheNicknameAndTheCity() throws Exception {
        UserInfoActivity info = registerAndOpen("13900000213");
        info.findViewById(R.id.user_info_name_lay).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        // The name dialog's edit field is reached as the first child of the dialog's content
        // layout.
        EditText edit = (EditText) ((android.view.ViewGroup) nameDialog.findViewById(R.id.common_dialog_content_layout)).getChildAt(0);
        edit.setText("新昵称");
        nameDialog.findViewById(R.id.common_dialog_ok).performClick();
        Screens.waitFor(() -> info.userName.getText().toString().equals("新昵称"));
        assertEquals("新昵称", serverUser().getString("name"));

        info.findViewById(R.id.user_info_city_lay).performClick();
        Dialog cityDialog = ShadowDialog.getLatestDialog();
        ((WheelView) cityDialog.findViewById(R.id.wheelcity_province)).setCurrentItem(2);
        cityDialog.findViewById(R.id.btn_pos).performClick();
        Screens.waitFor(() -> info.userCity.getText().toString().equals("上海 上海"));
        assertEquals("上海 上海", serverUser().getString("location"));
        // The city is checked in three places: the label, the server's location field and the
        // app's cached user entry.
        assertEquals("上海 上海", app().getUserEntry().city);
    }

    @Test
    public void editTheSignatureThenSaveAnEmptyOne() throws Exception {
        UserInfoActivity info = registerAndOpen("13900000214");
        TextView tag = info.findViewById(R.id.user_info_tag_content);
        info.findViewById(R.id.user_info_tag).performClick();
        UserTagActivity editor = Screens.start(shadowOf(info).getNextStartedActivity());
        ((EditText) editor.findViewById(R.id.user_tag_input)).setText("爱旅行");
        // Three characters typed leave 137, so the counter counts down from a limit of 140.
        assertEquals("还可输入137个字", ((TextView) editor.findViewById(R.id.user_tag_msg)).getText().toString());
        editor.findViewById(R.id.user_tag_sub).performClick();
        Screens.waitFor(editor::isFinishing);
        assertEquals("爱旅行", serverUser().getString("description"));
        // Even a cancelled result leaves the label showing the saved signature.
        shadowOf(info).receiveResult(new Intent(info, UserTagActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("爱旅行", tag.getText().toString());

        // an empty signature is stored empty; the profile keeps showing the label's text
        info.findViewById(R.id.user_info_tag).performClick();
        UserTagActivity again = Screens.start(shadowOf(info).getNextStartedActivity());
        ((EditText) again.findViewById(R.id.user_tag_input)).setText("");
        again.findViewById(R.id.user_tag_sub).performClick();
        Screens.waitFor(again::isFinishing);
        assertEquals("", serverUser().getString("description"));
        assertEquals("", app().getUserEntry().description);
        shadowOf(info).receiveResult(new Intent(info, UserTagActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals("爱旅行", tag.getText().toString());
    }
}
