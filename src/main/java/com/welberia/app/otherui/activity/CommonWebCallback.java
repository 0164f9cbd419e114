/*
 * Handles the page fetched by CommonWebHandler. b shows a fetch-failed toast. a adds a local font
 * stylesheet to the HTML and loads the result into the activity's WebView.
 */
package com.welberia.app.otherui.activity;

import android.util.Log;
import android.widget.RelativeLayout;

import com.c.a.a.u;
import com.welberia.lcq.hlh.util.UiUtil;

final class CommonWebCallback extends u {
	final CommonWebHandler handler;

	CommonWebCallback(CommonWebHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void b(String content) {
		UiUtil.showToast(handler.activity, "服务器数据获取失败");
	}
	@Override
	public final void a(String html) {
		Log.i("htmltest1", html);
		String f = html;
		// inject the local font stylesheet into the page head
		if(html.contains("</head>")) {
			// replace swaps every "</head>" it finds. HTML without a "</head>" is loaded
			// unchanged.
			f = html.replace("</head>", "<link href=\"file:///android_asset/font.css\" rel=\"stylesheet\" type=\"text/css\" />" + "\n<" + "/head>");
		}
		Log.i("htmltest2", f);
		// Using the page URL as the base lets relative links and images resolve against it.
		handler.activity.webView.loadDataWithBaseURL(handler.activity.url, f, "text/html", "utf-8", "");
		// The cast requires the WebView to sit in a RelativeLayout. Wrapping the height lets the
		// view grow with the loaded page.
		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) handler.activity.webView.getLayoutParams();
		param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		handler.activity.webView.setLayoutParams(param);
		handler.activity.webView.scrollTo(1, 1);
	}
}
