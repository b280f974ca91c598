/*
 * Shows an article's comment thread in a WebView and lets the user post or reply. onCreate reads
 * the article id and title from the Intent and sets up the header, night-mode colours and two
 * JavaScript bridges before loading the page. After each page finishes, the stored user id and
 * session id are pushed into page globals. The post button, or the page calling Webjs.floor for a
 * chosen floor, leads to postComment. It sends a user with no session to Login and otherwise opens
 * ConmentReply. onActivityResult continues to the reply screen after login or reloads the thread
 * after a reply, using the shared replyid field.
 */
package com.obtavel.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.ui.Login;
import com.obtavel.android.util.Log;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.WebViewJS;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.statistics.Statistic;

@SuppressLint("SetJavaScriptEnabled")
public class ArticleComment extends ZHActivity implements View.OnClickListener {
	WebView article_comment;

	/**
	 * The two %s slots take the article id and imei in gotoUrl. The night-mode tag is appended
	 * after them in onCreate, so formatting still fills both.
	 */
	private String comment_url = "https://lib.wap.portal.example/ipj/doc_review3.0.php?id=%s&version=and330&imei=%s";

	public static final String RE_LOAD_JS = "javascript:window.location.reload()";

	private Context context;
	private MAppliction mApplication;
	private String title;
	/**
	 * Set from the page through floor(); it stays null until then, so a plain post carries a null
	 * reply id.
	 */
	private String replyid = null;// 用js同步，点哪个楼
	private String docId;
	private Handler handler;
	private String imei;
	private static final String TAG = "ArticleComment";
	private ProgressBar mProgressBar = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		handler = new Handler();
		this.setContentView(R.layout.article_comment);
		mApplication = (MAppliction) this.getApplication();
		mProgressBar = findViewById(R.id.progress);

		String backname = getIntent().getStringExtra("backname");
		Object[] buttons = StaticMethod.initHead2(this, true, true, false,
				backname, null, null);
		Button back = (Button) buttons[0];
		back.setOnClickListener(this);
		Button refresh = (Button) buttons[2];
		StaticMethod.setNavButtonBg(this, refresh, 2);
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				article_comment.reload();
			}
		});

		title = getIntent().getStringExtra("articleTitle");
		docId = getIntent().getStringExtra("articleID");

		if (StaticMethod.isNightMode1(this)) {
			comment_url += "&tag=1";
		}

		article_comment = findViewById(R.id.comment_web);

		TextView reply = findViewById(R.id.reply_num);
		reply.setOnClickListener(this);

		TextView post = this.findViewById(R.id.post);
		post.setOnClickListener(this);

		MAppliction app = (MAppliction) this.getApplication();

		this.imei = MAppliction.imei;

		final RelativeLayout bufferview = findViewById(R.id.bufferview);
		if (StaticMethod.isNightMode1(this)) {
			// Opaque dark grey in night mode and white otherwise, for the view shown while the
			// page loads.
			bufferview.setBackgroundColor(0xff1F1F1F);
		} else {
			bufferview.setBackgroundColor(Color.WHITE);
		}
		article_comment.getSettings().setJavaScriptEnabled(true);
		article_comment.addJavascriptInterface(new JsWeb(), "Webjs");

		final WebViewJS webViewJS = new WebViewJS(handler, bufferview);

		article_comment.addJavascriptInterface(webViewJS, "WebviewJS");
		article_comment.setWebChromeClient(new MyWebChromeClient());
		article_comment.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// Globals are injected on every finished load, including reloads, because
				// navigation resets page script state. An empty user id is sent when none is
				// stored.
				mProgressBar.setVisibility(View.INVISIBLE);
				String userName = getSharedPreferences("Login",
						MODE_PRIVATE).getString("userid", "");
				String ssid = ((MAppliction) getApplication())
						.getSsid();
				article_comment.loadUrl("javascript:APPUSERID='" + userName
						+ "';APPSESSIONID='" + ssid + "';APPVERSION='3.4.1'");
				super.onPageFinished(view, url);
				// The buffer view is closed only once the page has finished.
				webViewJS.closeBufferView();
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				mProgressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}
		});
		gotoUrl();
	}

	private void gotoUrl() {
		// Formatting from the template on each call leaves comment_url unchanged, so gotoUrl can
		// run again after a reply.
		String url = String.format(comment_url, docId, imei);
		Log.i(TAG, url);
		article_comment.loadUrl(url);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		switch (v.getId()) {
		case R.id.back:
			this.buttonKeyBack();
			this.finish();
			break;
		case R.id.reply_num:
			this.finish();
			break;
		case R.id.post:
			postComment(replyid);
			break;
		default:
			break;
		}
	}

	private void postComment(String replyid) {
		String ssid = ((MAppliction) this.getApplication()).getSsid();
		// A null session means the user is not logged in. Login opens with COMEFROM 10 under
		// request code 1, and the reply screen opens only after onActivityResult sees result code
		// 10.
		if (ssid == null) {
			Intent login = new Intent(this, Login.class);
			Bundle bundle = new Bundle();
			bundle.putInt(Login.COMEFROM, 10);
			login.putExtras(bundle);
			startActivityForResult(login, 1);
		} else {
			Intent post_comment = new Intent(context, ConmentReply.class);
			post_comment.putExtra("articleID", docId);
			post_comment.putExtra("replyid", replyid);
			post_comment.putExtra("ssid", mApplication.getSsid());
			post_comment.putExtra("backname", "文章评论");
			post_comment.putExtra("title", title);
			Statistic.insert("167", context);

			// Whatever screen returns, a result code of 111 makes onActivityResult reload the
			// thread.
			startActivityForResult(post_comment, 111);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Branches on resultCode only, not requestCode. Code 10 repeats the injection done in
		// onPageFinished, now that a session exists, then opens the reply screen as postComment
		// would.
		if (resultCode == 10) {
			String userName = getSharedPreferences("Login", MODE_PRIVATE)
					.getString("userid", "");
			String ssid = ((MAppliction) this.getApplication()).getSsid();
			article_comment.loadUrl("javascript:APPUSERID='" + userName
					+ "';APPSESSIONID='" + ssid + "';APPVERSION='3.4.1'");
			Intent post_comment = new Intent(context, ConmentReply.class);
			post_comment.putExtra("articleID", docId);
			post_comment.putExtra("replyid", replyid);
			post_comment.putExtra("ssid", mApplication.getSsid());
			post_comment.putExtra("backname", "文章评论");
			post_comment.putExtra("title", title);
			Statistic.insert("167", context);

			startActivityForResult(post_comment, 111);
		} else if (resultCode == 111) {
			gotoUrl();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class JsWeb {
		@JavascriptInterface
		public void floor(String name, String rd) {
			// A throwaway View carrying the post id is routed through onClick, so a reply started
			// from the page goes through the same login check as the post button. The name
			// argument is only logged.
			View view = new View(context);
			view.setId(R.id.post);
			Log.i(TAG, name + "--" + rd);
			replyid = rd;
			onClick(view);
		}
	}

	class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// newProgress runs from 0 to 100 and is mirrored on the progress bar.
			mProgressBar.setProgress(newProgress);
			super.onProgressChanged(view, newProgress);
		}
	}
	
}
