/*
 * Shows the signed-in user's profile (nickname, city, signature and avatar) and lets each item be
 * edited from here. The BaseActivity hooks set the layout, look up the header and profile views,
 * and cache the UserEntry from appContext. Clicks are routed through onClick by view id. The
 * avatar path goes through a storage-permission check, then an image picker (request 2), then
 * PicCutActivity (request 3), after which the profile is fetched again. The signature opens
 * UserTagActivity (request 5). The nickname opens an edit dialog. The city opens a two-wheel
 * province and city picker whose current selection is kept in the four province and city fields.
 */
package com.welberia.app.otherui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.bean.UserEntry;
import com.welberia.lcq.hlh.lib.wheelcitychoose.AbstractWheelAdapter;
import com.welberia.lcq.hlh.lib.wheelcitychoose.OnWheelChangedListener;
import com.welberia.lcq.hlh.lib.wheelcitychoose.WheelView;
import com.welberia.lcq.hlh.lib.wheelchoose.ChooseDialogCancelListener;
import com.welberia.lcq.hlh.lib.wheelchoose.ChooseDialogOkListener;
import com.welberia.lcq.hlh.lib.wheelchoose.LoginSession;
import com.welberia.lcq.hlh.net.HttpUtils;
import com.welberia.lcq.hlh.util.DeviceUtil;
import com.welberia.lcq.hlh.util.FileUtil;
import com.welberia.lcq.hlh.util.StringUtils;
import com.welberia.lcq.hlh.util.UiUtil;
import de.hdodenhof.circleimageview.CircleImageView;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    //基本控件
    private RelativeLayout root;
    /**
     * Header back image; its id is the one onClick matches to close the screen.
     */
    private ImageView back;
    //头部布局
    private LinearLayout contentLeftLayout;
    private LinearLayout contentRightLayout;
    //标签布局
    private LinearLayout tagLayout;
    private TextView tag;

    /**
     * Tappable rows for nickname and city; onClick matches their ids to open the matching editor.
     */
    private LinearLayout nameLayout;
    private LinearLayout cityLayout;
    /**
     * Profile views filled by loadData. userName's current text also seeds the nickname edit box.
     */
    TextView userName;
    TextView userCity;
    ImageView userIco;
    /**
     * Cached copy of the signed-in user taken from appContext; it is replaced only on return from
     * the signature editor.
     */
    UserEntry user;
    /**
     * Current city-wheel selection. It is reset when the city dialog opens, preset to the first
     * province and its first city, and then rewritten by the wheel listeners. The dialog's confirm
     * listener is built while these hold the shown choice.
     */
    String provinceName="";
    String cityName="";
    /**
     * Province id and city key of the current wheel selection. They stay null until the city
     * dialog is first opened.
     */
    String provinceCode;
    String cityCode;




    /**
     * Only sets the layout. Every findViewById in initData depends on this content view being in
     * place first.
     */
    @Override
    protected final void initViews() {
        //用户信息
        setContentView(R.layout.user_info_activity);
    }
    /**
     * Hides the unused header parts (search box, right icon, right text and subtitle) and keeps
     * references to the views the other methods need. It also caches the user here, so loadData
     * must not run before it.
     */
    @Override
    protected final void initData() {
        // Left and right header containers. The right one is only given the click listener in
        // initListeners.
        contentLeftLayout = (LinearLayout)findViewById(R.id.content_header_left_lay);
        contentRightLayout = (LinearLayout)findViewById(R.id.content_header_right_lay);
        // The shared header layout also carries a search box, right icon, right text and subtitle,
        // which this screen does not use.
        AutoCompleteTextView searchEdit = (AutoCompleteTextView)findViewById(R.id.content_header_center_edit);
        searchEdit.setVisibility(View.GONE);
        back = (ImageView)findViewById(R.id.content_header_left_img);
        back.setImageResource(R.drawable.back_selector);
        ImageView iconRight = (ImageView)findViewById(R.id.content_header_right_img);
        iconRight.setVisibility(View.GONE);
        TextView title = (TextView)findViewById(R.id.content_header_center_text);
        title.setText("个人信息");
        TextView rightTxt = (TextView)findViewById(R.id.content_header_right_text);
        rightTxt.setVisibility(View.INVISIBLE);
        TextView subTitele = (TextView)findViewById(R.id.content_header_center_text2);
        subTitele.setVisibility(View.GONE);
        //获取用户信息
        user=appContext.getUserEntry();
        //个性签名
        tag = (TextView)findViewById(R.id.user_info_tag_content);
        tagLayout = (LinearLayout)findViewById(R.id.user_info_tag);
        //昵称
        nameLayout = (LinearLayout)findViewById(R.id.user_info_name_lay);
        //城市
        cityLayout = (LinearLayout)findViewById(R.id.user_info_city_lay);
        userName = (TextView)findViewById(R.id.user_info_name);
        userCity = (TextView)findViewById(R.id.user_info_city);
        //头像
        userIco = (CircleImageView)findViewById(R.id.user_info_ico);
        // Pads the root layout so the header does not sit under the status bar.
        root = (RelativeLayout)findViewById(R.id.root);
        ViewUtils.setStatusBarPadding(root,this);
    }



    /**
     * Handles the three child results started from this screen. Request 2 is a picked image, which
     * is turned into a file path and handed to the crop screen. Request 3 is a successful crop,
     * after which the profile is reloaded from the server. Request 5 is a return from the
     * signature editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A cancelled pick or an empty result intent is ignored, so nothing is cropped.
        if(requestCode==2 && Activity.RESULT_OK==resultCode && result!=null){
            Uri uri = result.getData();
            String path;
            try {
                // Below KitKat the picker returns a media content URI, so the file path is read
                // from its MediaStore DATA column.
                if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
                    String[] proj = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    try {
                        cursor.moveToFirst();
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        path = cursor.getString(column_index);
                    } finally {
                        cursor.close();
                    }
                }else {
                    // From KitKat on, the picker returns a document URI. Its id is "type:rest", so
                    // "primary:DCIM/a.jpg" resolves to the external storage root plus
                    // "/DCIM/a.jpg".
                    String documentId = DocumentsContract.getDocumentId(uri);
                    String[] split = documentId.split(":");
                    String type = split[0];
                    if("primary".equalsIgnoreCase(type)){
                        path = Environment.getExternalStorageDirectory()+"/"+split[1];
                    }else {
                        // For other types the part after the colon is used as a media _id. For
                        // example, "image:42" is looked up as _id=42 in the external images table.
                        Uri contentUri = null;
                        if("image".equals(type)){
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        }else if("video".equals(type)){
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        }else if("audio".equals(type)){
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        }
                        String selection = "_id=?";
                        String[] selectionArgs = new String[]{split[1]};
                        path = FileUtil.getDataColumn(this, contentUri, selection, selectionArgs);
                    }
                }
            } catch (Exception e){
                // Any failure in the lookups above, such as a URI that is not a document URI or an
                // id with no colon, falls back to the raw URI path.
                path = uri.getPath();
            }
            Bundle bundle = new Bundle();
            // The crop screen is started only when a path was found. A null path ends the flow
            // silently.
            if(path != null){
                bundle.putString("image",path);
                UiUtil.startActivityForResult(this, PicCutActivity.class, bundle, 3);
            }
        }else if(requestCode==3 && -1==resultCode){
            //重新获取用户信息
            Map<String,String> maps = new HashMap<String,String>();
            // The refreshed profile is handled by UserInfoCallback, which is given this activity.
            maps.put("auth_token",appContext.getToken());
            HttpUtils.get("https://api.app.example/2/api/member/me",maps,new UserInfoCallback(this));
        }else if(requestCode==5){
            // An empty description leaves the label's existing text unchanged.
            user=appContext.getUserEntry();
            if(!StringUtils.isEmpty(user.description)){
                tag.setText(user.description);
            }
        }
    }

    /**
     * Every registered view reports to onClick, which tells the taps apart by view id.
     */
    @Override
    protected final void initListeners() {
        back.setOnClickListener(this);
        contentRightLayout.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
        userIco.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
    }

    /**
     * Fills the profile views from the cached user. icon_touxiang110 is passed in the image
     * options for the avatar call.
     */
    @Override
    protected final void loadData() {
        //显示用户信息
        userName.setText(user.name);
        userCity.setText(user.city);
        // Skipped for an empty description, so the layout's own text for the signature stays.
        if(!StringUtils.isEmpty(user.description)) {
            tag.setText(user.description);
        }
        ImageLoader.getInstance().displayImage(user.logoUrl, userIco, UiUtil.createImageOptions(R.drawable.icon_touxiang110));
    }

    /**
     * Request code 1 comes from the avatar tap. Once write-storage is granted, the image picker is
     * opened under request 2, as from the avatar tap, so the same onActivityResult path handles
     * the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 1:
                // Only the first permission and result are checked, because only write-storage is
                // requested under this code.
                if(permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
                        startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),2);
                    }else {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }
                }else{
                    // If a denial still allows a rationale, the screen closes. Otherwise (for
                    // example "don't ask again") a dialog explains that the album needs the
                    // permission, with confirm and cancel listeners given this activity.
                    if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        finish();
                    }else{
                        new AlertDialog.Builder(this).setMessage("该相册需要赋予访问存储的权限，不开启将无法正常工作！")
                                .setPositiveButton("确定", new PermissionConfirmClickListener(this))
                                .setNegativeButton("取消",new PermissionCancelClickListener(this)).create().show();
                    }
                }
                break;
            default:
                // Other request codes go to the base implementation.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Switches on the tapped view's id. Ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.content_header_left_img:
                finish();
                break;
            case R.id.user_info_ico:
                // Checks write-storage for this process's own pid and uid before any image picker
                // is opened.
                int permission = checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid());
                if(permission == PackageManager.PERMISSION_GRANTED){
                    // Below KitKat, GET_CONTENT is used through a chooser. From KitKat on,
                    // OPEN_DOCUMENT is used, and its document URIs are what onActivityResult
                    // parses with DocumentsContract. Both report under request 2.
                    if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT){
                        final Intent intent = new Intent();
                        /* 开启Pictures画面Type设定为image */
                        intent.setType("image/*");
                        /* 使用Intent.ACTION_GET_CONTENT这个Action */
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        /* 取得相片后返回本画面 */
                        startActivityForResult(Intent.createChooser(intent, null), 2);
                    }else {
                        final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, 2);
                    }
                }else if(!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    new CommonDialog(this).showWithButtons(true, true, "权限请求", "", "确定", "取消", new PermissionRequestClickListener(this), null);
                }else{
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            case R.id.user_info_tag:
                // Sends the signature as currently shown, not the cached user field, to the editor
                // under request 5.
                Intent intent = new Intent(this, UserTagActivity.class);
                intent.putExtra("tag", tag.getText().toString());
                startActivityForResult(intent, 5);
                break;
            case R.id.user_info_name_lay:
                // Nickname editor: an EditText with 10 dp side and 5 dp top and bottom margins,
                // converted to pixels. It is prefilled with the shown name, with the cursor at its
                // end.
                final CommonDialog nameDialog = new CommonDialog(this);
                EditText edit = new EditText(nameDialog.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(UiUtil.dpToPx(appContext, 10.0F), UiUtil.dpToPx(appContext, 5.0F), UiUtil.dpToPx(appContext, 10.0F), UiUtil.dpToPx(appContext, 5.0F));
                edit.setLayoutParams(params);
                edit.setBackgroundResource(R.drawable.fillet_border_fff);
                edit.setText(userName.getText());
                edit.setSelection(userName.getText().length());
                // SaveNameClickListener gets the EditText, so the save path can read the typed
                // name.
                nameDialog.showWithButtons(true, false, "请输入昵称", "", "保存", "取消",new SaveNameClickListener(this,edit), null);
                // The custom content is set after showWithButtons, which puts the EditText into
                // the dialog that is already shown.
                nameDialog.setCustomContent(edit);
                break;
            case R.id.user_info_city_lay:
                // Clears the previous selection so values from an earlier opening do not carry
                // over.
                cityName="";
                provinceName="";
                cityCode="";
                provinceCode="";
                String title = "请选择所在城市";
                // Province and city wheels come from wheelcity_cities_layout. That layout is later
                // placed inside the dialog body.
                View view = LayoutInflater.from(this).inflate(R.layout.wheelcity_cities_layout, null);
                final WheelView country = (WheelView) view.findViewById(R.id.wheelcity_province);
                final WheelView city = (WheelView) view.findViewById(R.id.wheelcity_city);
                final List<JSONObject> provinceList = new ArrayList<>();
                final List<JSONObject> cityList = new ArrayList<>();
                try {
                    // Reads the raw provinces JSON in one read sized by available(). Each entry is
                    // an object with "id", "name" and a "citys" array.
                    InputStream in = getResources().openRawResource(R.raw.provinces);
                    byte[] buffer;
                    try {
                        int length = in.available();
                        buffer = new byte[length];
                        in.read(buffer);
                    } finally {
                        in.close();
                    }
                    String res = new String(buffer, "UTF-8");
                    JSONArray mArray = new JSONArray(res);
                    for (int i = 0; i < mArray.length(); i++) {
                        provinceList.add(mArray.getJSONObject(i));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Presets the selection to the first province so that confirming without scrolling
                // still yields values.
                provinceCode = DeviceUtil.getJsonValue("id", provinceList.get(0));
                provinceName = DeviceUtil.getJsonValue("name", provinceList.get(0));
                country.setViewAdapter(new CountryAdapter(this, provinceList));
                try {
                    // cityList is one list shared by the city adapter and both listeners. It is
                    // cleared and refilled in place whenever the province changes.
                    cityList.clear();
                    JSONArray citys = provinceList.get(0).getJSONArray("citys");
                    for (int i = 0; citys != null && i < citys.length(); i++) {
                        cityList.add(citys.getJSONObject(i));
                    }
                    // Each city entry is a single-key object whose key is taken as the city code
                    // and whose value under that key is taken as the city name.
                    cityCode = cityList.get(0).keys().next();
                    cityName = DeviceUtil.getJsonValue(cityCode, cityList.get(0));
                    setCityAdapter(city, cityList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Changing the province records its id and name, reloads that province's cities,
                // and resets the city selection to the new first city. The city wheel then gets a
                // fresh adapter.
                country.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        try {
                            provinceCode = DeviceUtil.getJsonValue("id", provinceList.get(newValue));
                            provinceName = DeviceUtil.getJsonValue("name", provinceList.get(newValue));
                            cityList.clear();
                            JSONArray citys = provinceList.get(newValue).getJSONArray("citys");
                            for (int i = 0; citys != null && i < citys.length(); i++) {
                                cityList.add(citys.getJSONObject(i));
                            }
                            cityCode = cityList.get(0).keys().next();
                            cityName = DeviceUtil.getJsonValue(cityCode, cityList.get(0));
                            setCityAdapter(city, cityList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Changing the city only updates the city fields. The index refers to cityList,
                // which always holds the cities of the province currently shown.
                city.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        try {
                            cityCode = cityList.get(newValue).keys().next();
                            cityName = DeviceUtil.getJsonValue(cityCode, cityList.get(newValue));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // 构建城市选择对话框
                LoginSession session = new LoginSession(this);
                // Builds the city dialog from the generic alert layout. It starts with title,
                // body, both buttons and the divider hidden, and the show flags below then turn on
                // the parts this dialog uses.
                View dialogView = LayoutInflater.from(session.context).inflate(R.layout.toast_view_alertdialog, null);
                session.bgLayout = (LinearLayout) dialogView.findViewById(R.id.lLayout_bg);
                session.titleText = (TextView) dialogView.findViewById(R.id.txt_title);
                session.titleText.setVisibility(View.GONE);
                session.groupLayout = (LinearLayout) dialogView.findViewById(R.id.dialog_Group);
                session.groupLayout.setVisibility(View.GONE);
                session.marBottom = (ImageView) dialogView.findViewById(R.id.dialog_marBottom);
                session.negButton = (TextView) dialogView.findViewById(R.id.btn_neg);
                session.negButton.setVisibility(View.GONE);
                session.posButton = (TextView) dialogView.findViewById(R.id.btn_pos);
                session.posButton.setVisibility(View.GONE);
                session.lineImage = (ImageView) dialogView.findViewById(R.id.img_line);
                session.lineImage.setVisibility(View.GONE);
                session.dialog = new Dialog(session.context, R.style.styleDialog);
                session.dialog.setContentView(dialogView);
                // The dialog body is 85% of the display width, with height wrapping its content.
                session.bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (session.display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
                session.showTitle = true;
                // An empty title would fall back to a default. Here the title is fixed, so the
                // given text is always used.
                if ("".equals(title)) {
                    session.titleText.setText("标题");
                } else {
                    session.titleText.setText(title);
                }
                session.showLayout = true;
                // The inflated wheel layout fills the group area, which the showLayout check below
                // then makes visible.
                if (view == null) {
                    session.showLayout = false;
                } else {
                    session.groupLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Touching outside dismisses the dialog without confirming.
                session.dialog.setCanceledOnTouchOutside(true);
                String btnDoneTitle="确定";
                // The confirm action is SaveLocationClickListener, which gets this activity and
                // the session, wrapped in ChooseDialogOkListener on the positive button.
                SaveLocationClickListener locationListener = new SaveLocationClickListener(this,session);
                session.showPosButton = true;
                if ("".equals(btnDoneTitle)) {
                    session.posButton.setText("确定");
                } else {
                    session.posButton.setText(btnDoneTitle);
                }
                session.posButton.setOnClickListener(new ChooseDialogOkListener(session, locationListener));
                // showTitle was set above, so only the branch that shows the given title runs.
                if (!session.showTitle) {
                    session.titleText.setText("提示");
                    session.titleText.setVisibility(View.VISIBLE);
                }
                if (session.showTitle) {
                    session.titleText.setVisibility(View.VISIBLE);
                }
                // With a body present, the bottom margin image is hidden.
                if (session.showLayout) {
                    session.groupLayout.setVisibility(View.VISIBLE);
                    session.marBottom.setVisibility(View.GONE);
                }
                // showNegButton is not set here, so whether the cancel button and divider also
                // appear depends on its value in LoginSession. The positive button is shown either
                // way.
                if (!session.showPosButton && !session.showNegButton) {
                    session.posButton.setText("确定");
                    session.posButton.setVisibility(View.VISIBLE);
                    session.posButton.setOnClickListener(new ChooseDialogCancelListener(session));
                }
                if (session.showPosButton && session.showNegButton) {
                    session.posButton.setVisibility(View.VISIBLE);
                    session.negButton.setVisibility(View.VISIBLE);
                    session.lineImage.setVisibility(View.VISIBLE);
                }
                if (session.showPosButton && !session.showNegButton) {
                    session.posButton.setVisibility(View.VISIBLE);
                }
                if (!session.showPosButton && session.showNegButton) {
                    session.negButton.setVisibility(View.VISIBLE);
                }
                session.dialog.show();
        }
    }

    /**
     * A new CityAdapter is built for each city list, with its item text size set to 18 before it
     * is attached, so the city wheel redraws from the refilled list.
     */
    private void setCityAdapter(WheelView city, List<JSONObject> list) {
        CityAdapter adapter = new CityAdapter(this, list);
        adapter.textSize = 18;
        city.setViewAdapter(adapter);
    }

    /**
     * The country adapter
     */
    private final class CountryAdapter extends AbstractWheelAdapter {

        /**
         * Province objects shown by this wheel. The same list object is also read by the province
         * listener by index.
         */
        private List<JSONObject> items;

        /**
         * Uses the wheelcity_country_layout item layout. The items list is assigned after
         * the item text view is set.
         */
        protected CountryAdapter(Context context, List<JSONObject> list) {
            super(context, R.layout.wheelcity_country_layout);
            setItemTextResource(R.id.wheelcity_country_name);
            items = list;
        }

        @Override
        public final View getView(int index, View cachedView, ViewGroup parent) {
            View view = super.getView(index, cachedView, parent);
            return view;
        }

        /**
         * A null list counts as no rows.
         */
        @Override
        public final int getItemsCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Shows each province's "name". Any lookup failure shows an empty label instead.
         */
        @Override
        protected final CharSequence getItemText(int index) {
            String val = "";
            try {
                val = DeviceUtil.getJsonValue("name", items.get(index));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return val;
        }
    }

    /**
     * The city adapter
     */
    public final class CityAdapter extends AbstractWheelAdapter {

        /**
         * The shared cityList is held by reference, so clearing and refilling it changes what this
         * adapter reads.
         */
        private List<JSONObject> items;

        public CityAdapter(Context context, List<JSONObject> list) {
            super(context);
            items = list;
        }

        /**
         * Returns the value under the entry's single key, which is the city name. Out-of-range
         * indexes give null.
         */
        @Override
        public final CharSequence getItemText(int index) {
            if (index >= 0 && index < items.size()) {
                String key = items.get(index).keys().next();
                return DeviceUtil.getJsonValue(key, items.get(index));
            }
            return null;
        }

        /**
         * A null list counts as no rows.
         */
        @Override
        public final int getItemsCount() {
            return items == null ? 0 : items.size();
        }
    }
}
