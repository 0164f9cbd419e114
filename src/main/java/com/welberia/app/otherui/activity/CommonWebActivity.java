/*
 * Full-screen web page viewer driven by the "url" extra. All setup happens in onCreate, while the
 * BaseActivity hooks stay empty: it hides the header parts not used here, shows a spinning loading
 * overlay, configures the WebView and loads the page. ProgressWebChromeClient updates the
 * overlay's percent text, removes the overlay at 100 percent and puts the page title in the
 * header. Two listed addresses go to CommonWebHandler instead of being loaded directly.
 */
package com.welberia.app.otherui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welberia.lcq.hlh.R;
import com.welberia.lcq.hlh.base.BaseActivity;
import com.welberia.lcq.hlh.base.ViewUtils;

public class CommonWebActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout loadInfoLayout;
    private TextView titleText,loadInfoText;
    WebView webView;
    String url;

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.common_web_activity);
        ViewUtils.setStatusBarPadding((RelativeLayout) findViewById(R.id.root),this);

        //top bar
        LinearLayout headerLeftLay = (LinearLayout) findViewById(R.id.content_header_left_lay);
        findViewById(R.id.content_header_right_lay);
        // Both the left layout and the left image get this listener, but onClick acts only on the
        // image id, so taps on the surrounding layout do nothing.
        headerLeftLay.setOnClickListener(this);
        AutoCompleteTextView headerCenterEdit = (AutoCompleteTextView) findViewById(R.id.content_header_center_edit);
        headerCenterEdit.setVisibility(View.GONE);
        ImageView headerLeftImg = (ImageView) findViewById(R.id.content_header_left_img);
        headerLeftImg.setOnClickListener(this);
        headerLeftImg.setImageResource(R.drawable.back_selector);
        ImageView headerRightImg = (ImageView) findViewById(R.id.content_header_right_img);
        headerRightImg.setVisibility(View.INVISIBLE);
        titleText = (TextView) findViewById(R.id.content_header_center_text);
        TextView headerRightText = (TextView) findViewById(R.id.content_header_right_text);
        headerRightText.setVisibility(View.INVISIBLE);
        TextView headerCenterText2 = (TextView) findViewById(R.id.content_header_center_text2);
        headerCenterText2.setVisibility(View.GONE);

        loadInfoLayout = (LinearLayout) findViewById(R.id.load_info_lay);
        loadInfoText = (TextView) findViewById(R.id.load_info);
        loadInfoLayout.setVisibility(View.VISIBLE);
        // The spinner is created in code and inserted at index 0, ahead of the overlay's existing
        // children.
        ImageView imageView = new ImageView(CommonWebActivity.this);
        imageView.setImageResource(R.drawable.publicloading);
        Animation animation = AnimationUtils.loadAnimation(CommonWebActivity.this, R.anim.loading_animation);
        loadInfoLayout.addView(imageView, 0);
        imageView.startAnimation(animation);

        webView = (WebView) findViewById(R.id.common_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSaveFormData(false);
        webSettings.setSupportZoom(false);
        webSettings.setBlockNetworkImage(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app. Network images stay blocked from the settings above until progress reaches
        // 100.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new ProgressWebChromeClient());
        // Missing extras make getExtras() return null. The exception is caught and url stays null,
        // so no page is loaded.
        try {
            url = this.getIntent().getExtras().getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url != null) {
            // These two exact addresses are not loaded here; message 0 is sent to the handler
            // instead. Any other non-null url loads directly.
            if(url.equals("http://m.weibo.cn/d/example_account")||url.equals("http://blog.app.example/")){
                handler.sendEmptyMessage(0);
            }else {
                webView.loadUrl(url);
            }
        }

        // The interface object is registered after the load call and is exposed to page scripts
        // under the name appInterface.
        webView.addJavascriptInterface(new AppJsInterface(this),"appInterface");
    }

    public final class AppJsInterface {
        Context context;

        AppJsInterface(Context c) {
            context=c;
        }
    }

    /**
     * The handler is created when the activity object is built, so it already exists when onCreate
     * sends to it.
     */
    @SuppressLint("HandlerLeak")
	private Handler handler = new CommonWebHandler(this);

    @Override
    protected final void initListeners() {
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void initData() {
    }

    @Override
    protected final void initViews() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.content_header_left_img:
                this.finish();
                break;
            default:
                break;
        }
    }

    private final class ProgressWebChromeClient extends WebChromeClient {

		/**
		 * The three script dialog hooks only defer to WebChromeClient's default handling.
		 */
		@Override
		public final boolean onJsAlert(WebView view, String url, String message,
				JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public final boolean onJsConfirm(WebView view, String url, String message,
				JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public final boolean onJsPrompt(WebView view, String url, String message,
				String defaultValue, JsPromptResult result) {
			
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public final void onProgressChanged(WebView view, int newProgress) {
			// For example, progress 45 shows the text followed by a tab and 45%.
			loadInfoText.setText("玩命加载中\t" + newProgress +"%");
			// Progress of 100 or more hides the overlay for good, since nothing in this class
			// shows it again.
			if (newProgress >= 100){
				loadInfoLayout.setVisibility(View.GONE);
				//等加载完全好才显示图片
				webView.getSettings().setBlockNetworkImage(false);
			}
		}

		@Override
		public final void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			// Each title the page reports replaces the header text.
			titleText.setText(title);
		}
	}
}
