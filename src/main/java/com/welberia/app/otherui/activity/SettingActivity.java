/*
 * Builds the settings screen directly in onCreate and leaves the BaseActivity hooks empty. It sets
 * up the shared header, wires every setting row and the logout button to this activity's onClick,
 * and labels the cache row with the size of the image cache directory in megabytes. onClick
 * dispatches on view id. It opens web pages and other activities, dials support, shows the WeChat
 * id in a dialog, clears caches and logs out. The clear and logout branches set
 * UserFragment.sNeedRefresh to true.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ConfigStore;
import com.welberia.lcq.hlh.base.ViewUtils;
import com.welberia.lcq.hlh.mainui.UserFragment;
import com.welberia.lcq.hlh.util.UiUtil;
import com.welberia.lcq.hlh.widgets.CommonDialog;

import java.io.File;
import java.math.BigDecimal;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private TextView helpText, suggestText, kefuText, aboutText, weixinText,
			weiboText, clearText;
	private Button logoutButton;

	@SuppressLint("HandlerLeak")
	Handler handler = new FollowResultHandler(this);
	UserManager userManager = UserManager.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		RelativeLayout root = (RelativeLayout) this.findViewById(R.id.root);
		ViewUtils.setStatusBarPadding(root, this);
		LinearLayout backH = (LinearLayout) this
				.findViewById(R.id.content_header_left_lay);
		LinearLayout rightH = (LinearLayout) this
				.findViewById(R.id.content_header_right_lay);
		// Both header layouts report to onClick, but their ids have no case there, so clicks on
		// them do nothing; only the left header image finishes the activity.
		backH.setOnClickListener(this);
		rightH.setOnClickListener(this);
		// header
		AutoCompleteTextView text6 = (AutoCompleteTextView) this
				.findViewById(R.id.content_header_center_edit);
		text6.setVisibility(View.GONE);
		ImageView leftimg = (ImageView) this
				.findViewById(R.id.content_header_left_img);
		leftimg.setOnClickListener(this);
		leftimg.setImageResource(R.drawable.back_selector);
		ImageView iv2 = (ImageView) this
				.findViewById(R.id.content_header_right_img);
		iv2.setVisibility(View.GONE);
		TextView text4 = (TextView) this
				.findViewById(R.id.content_header_center_text);
		text4.setText("设置");
		TextView text5 = (TextView) this
				.findViewById(R.id.content_header_right_text);
		text5.setVisibility(View.INVISIBLE);
		TextView text7 = (TextView) this
				.findViewById(R.id.content_header_center_text2);
		text7.setVisibility(View.GONE);

		// init value here
		helpText = (TextView) this.findViewById(R.id.setting_help);
		// The help row is hidden yet still gets a listener below, so its case runs only if the row
		// is shown again.
		helpText.setVisibility(View.GONE);
		suggestText = (TextView) this.findViewById(R.id.setting_surgest);
		kefuText = (TextView) this.findViewById(R.id.setting_kefu);
		aboutText = (TextView) this.findViewById(R.id.setting_about);
		logoutButton = (Button) this.findViewById(R.id.setting_logout);
		weixinText = (TextView) this.findViewById(R.id.setting_weixin);
		weiboText = (TextView) this.findViewById(R.id.setting_weibo);
		clearText = (TextView) this.findViewById(R.id.setting_clear);
		File imgDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), ConfigStore.imagesDir);
		long imgSize = calculateDirSize(imgDir);
        // Converts bytes to megabytes: the cast makes the division floating point, and rounding
        // half up to two places turns, for example, 1,500,000 bytes into 1.4305… and then 1.43.
        BigDecimal bd = new BigDecimal((float) imgSize/(1024*1024));
        float numf = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		clearText.setText("清除缓存（" + numf + "M)");

		// set listener
		helpText.setOnClickListener(this);
		suggestText.setOnClickListener(this);
		kefuText.setOnClickListener(this);
		aboutText.setOnClickListener(this);
		weixinText.setOnClickListener(this);
		weiboText.setOnClickListener(this);
		clearText.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// Logout is offered only to a logged-in user.
		if (userManager.isLoggedIn())
			logoutButton.setVisibility(View.VISIBLE);
		else
			logoutButton.setVisibility(View.GONE);
	}

	@Override
	protected final void initViews() {
	}

	@Override
	protected final void initData() {
	}

	@Override
	protected final void initListeners() {

	}

	@Override
	protected final void loadData() {
	}

	/**
	 * Sums file lengths recursively through subdirectories; for a directory holding a 100-byte
	 * file and a subdirectory with a 50-byte file it returns 150, and an empty directory gives 0.
	 */
	private long calculateDirSize(File dir) {
		long size = 0;
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				size += calculateDirSize(files[i]);
			}
			else {
				size += files[i].length();
			}
		}
		return size;

	}

	private void deleteDir(File dir) {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					deleteDir(f);
				} else {
					f.delete();
				}
			}
		}
		dir.delete();
	}

	@Override
	public void onClick(View v) {
		Bundle b;
		switch (v.getId()) {
		case R.id.content_header_left_img: {
			finish();
			break;
		}

		case R.id.setting_help: {
			b = new Bundle();
			b.putString("url", "http://blog.app.example/");
			UiUtil.startActivity(SettingActivity.this, CommonWebActivity.class, b);
			break;
		}
		case R.id.setting_surgest: {
			UiUtil.startActivity(SettingActivity.this, SuggestActivity.class, null);
			break;
		}
		case R.id.setting_kefu: {
			Intent iCall = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:000-00000000"));
			startActivity(iCall);
			break;
		}
		case R.id.setting_about: {
			UiUtil.startActivity(SettingActivity.this, AboutActivity.class, null);
			break;
		}
		case R.id.setting_weixin: {
			final CommonDialog commonDialog = new CommonDialog(SettingActivity.this);
			String weixinTitle = "示例应用微信号";
			// The dialog shows the app's saved WeChat account as its message, with a copy button on
			// the left and an empty right label; CopyWeixinClickListener receives the dialog as
			// well as this activity.
			String serviceNum = appContext.getShareInfo().weixin;
			String leftButton = "复制";
			String rightButton = "";
			commonDialog.showWithButtons(true, false, weixinTitle, // title
					serviceNum, // message
					leftButton, rightButton, // buttons
					new CopyWeixinClickListener(
							this, commonDialog), null);

			break;
		}
		case R.id.setting_weibo: {
			b = new Bundle();
			b.putString("url", appContext.getShareInfo().weiboAction);
			UiUtil.startActivity(SettingActivity.this, CommonWebActivity.class, b);
			break;
		}
		case R.id.setting_clear: {
			File imgDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), ConfigStore.imagesDir);
			// Size is measured before clearing, so the toast reports the amount the clear removed,
			// while the label below is recomputed afterwards from whatever remains.
			long imgSize = calculateDirSize(imgDir);
			BigDecimal bd = new BigDecimal((float) imgSize / (1024 * 1024));
			float num = bd.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
			// empty the image loader caches
			ImageLoader loader = ImageLoader.getInstance();
			loader.getMemoryCache().clear();
			ImageLoader loaderForDisk = ImageLoader.getInstance();
			loaderForDisk.getDiskCache().clear();
			// The camera directory is removed only if it exists.
			File cameraDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), ConfigStore.cameraDir);
			if (cameraDir.exists()) {
				deleteDir(cameraDir);
			}
			userManager.clearCache();
			UiUtil.showToast(this, "清除缓存 (" + num + "M)");
			UserFragment.sNeedRefresh = true;
			long newSize = calculateDirSize(imgDir);
			BigDecimal newbd = new BigDecimal((float) newSize / (1024 * 1024));
			float newnum = newbd.setScale(2, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			clearText.setText("清除缓存 (" + newnum+ "M)");
			break;
		}
		case R.id.setting_logout: {
			userManager.logout();
			// Visibility is recomputed after logout, but finish follows right away.
			if (userManager.isLoggedIn())
				logoutButton.setVisibility(View.VISIBLE);
			else
				logoutButton.setVisibility(View.GONE);

			UserFragment.sNeedRefresh = true;
			finish();
			break;
		}
		}

	}
}
