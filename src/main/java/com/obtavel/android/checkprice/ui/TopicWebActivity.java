package com.obtavel.android.checkprice.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.WebViewUtils;

/**
 * 专题详情
 */
public class TopicWebActivity extends ZHActivity implements View.OnClickListener {

	/**
	 * Request code for TopicPostActivity. A RESULT_OK answer reloads the page.
	 */
	public static final int REQUEST_REPLY = 1;

	/**
	 * Values of the "type" extra. Any other value sets no title and builds no address.
	 */
	public static final int TYPE_TOPIC = 1;
	public static final int TYPE_RANK = 2;

	private Button backButton;
	private TextView titleView;
	private WebView webView;
	private ProgressBar progressBar;
	private LinearLayout refreshView;
	private LinearLayout replyLayout;
	private TextView replyEdit;
	private Button shareButton;
	private String topicId;
	private String parentId = "0";
	private String pendingNote;
	private String replyTitle;
	private String title;
	private String imageUrl;

	private String url;
	private int type;

	private MAppliction app;

	private void initViews() {
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		titleView = findViewById(R.id.title);
		titleView.setOnClickListener(this);
		webView = findViewById(R.id.topic_webView);
		progressBar = findViewById(R.id.topic_progressBar);
		refreshView = findViewById(R.id.topic_refreshView);
		replyLayout = findViewById(R.id.topic_reply_layout);
		replyEdit = findViewById(R.id.topic_reply_edit);
		replyEdit.setOnClickListener(this);
		shareButton = findViewById(R.id.topic_reply_shareBtn);
		shareButton.setOnClickListener(this);

		WebSettings settings = webView.getSettings();
		// The user agent is built from the WebView's default string before any page loads, so the
		// first request already carries it.
		applyUserAgent();//设置UA
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new TopicWebViewClient());
		
		WebViewUtils.removeWebViewJsInterfaces(webView);

		switch (type) {
		case TYPE_TOPIC:
			titleView.setText(getString(R.string.summary_topic));
			// Only the topic case sets topicId, title and imageUrl, which reply and share rely on.
			topicId = getIntent().getExtras().getString("topicId");
			title = getIntent().getExtras().getString("title");
			imageUrl = getIntent().getExtras().getString("imageUrl");
			url = String.format("http://wap.portal.example/topic/%s.html?src=client&vs=and521", topicId);
			break;
		case TYPE_RANK:
			titleView.setText(getString(R.string.summary_mouth));
			url = String.format("http://wap.portal.example/reviewrank/%s/%s.html?src=client",
					getIntent().getExtras().getString("subcateId"),
					getIntent().getExtras().getString("urlType"));
			// Rank pages hide the reply bar, so reply and share can't be reached there.
			replyLayout.setVisibility(View.GONE);
			break;
		}

		webView.loadUrl(url);
	}

	//设置UA
	private void applyUserAgent(){
		String originalUA=webView.getSettings().getUserAgentString();
		String userAgent=new UserAgentBuilder().buildUserAgent(this,originalUA);
		webView.getSettings().setUserAgentString(userAgent);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_REPLY:
			if (resultCode == RESULT_OK) {
				// Reloads to show the new post and resets the target to the topic level.
				webView.reload();
				parentId = "0";
				replyTitle = "";
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
		case R.id.title:
			finish();
			break;
		case R.id.topic_reply_edit:
			if (LoginHelper.isLoggedIn()) {
				Intent intent = new Intent(this, TopicPostActivity.class);
				// Replies to the topic use the topic title; replies to a comment use the title
				// from its link.
				if (parentId.equals("0")) {
					intent.putExtra("title", title);
				} else {
					intent.putExtra("title", replyTitle);
				}
				intent.putExtra("topicId", topicId);
				intent.putExtra("parentId", parentId);
				startActivityForResult(intent, REQUEST_REPLY);
			} else {
				LoginHelper.launchLogin(this);
			}
			break;
		case R.id.topic_reply_shareBtn:
			if (isFinishing()) {
				return;
			}
			// The share address comes from the page address by swapping its src=client parameter,
			// which both page types contain.
			String shareUrl = url.replace("src=client", "come=share");
			NormalShareModel model = new NormalShareModel();
			model.setTitle(title);
			model.setContent(title);
			model.setUrl(shareUrl);
			model.setImageUrl(imageUrl);
			model.setShareUrl(shareUrl);
			ShareConstructor shareConstructor = new ShareConstructor<>();
			shareConstructor.setNormalModel(model);
			ShareLauncher.create(this)
					.setShareConfig(shareConstructor).setShareListener(new ShareListener<ShareType, ShareResult>() {
				@Override
				public void start(ShareType shareType) {

				}

				@Override
				public void share(ShareResult shareResult) {
					if (TopicWebActivity.this != null) {

						ShareResultNotifier.showShareResult(shareResult);

					}
				}
			})
					.shareNormal();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.topic_web);
		app = MAppliction.getInstance();
		// Read before initViews, which switches on it.
		type = getIntent().getExtras().getInt("type");
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back steps through the page history first and closes the screen only when there is
			// none left.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private class TopicWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
			// Each way out of this dialog calls handler.cancel(), including both buttons and the
			// back key, so the load with the failing certificate never goes on.
			AlertDialog.Builder builder = new AlertDialog.Builder(TopicWebActivity.this);
			builder.setMessage("ssl证书验证失败");
			builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.cancel();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					handler.cancel();
				}
			});
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
						handler.cancel();
						dialog.dismiss();
						return true;
					}
					return false;
				}
			});
			android.app.AlertDialog dialog = builder.create();
			dialog.setOwnerActivity(TopicWebActivity.this);
			Activity owner = dialog.getOwnerActivity();
			// The dialog is shown only while its owner activity is not finishing.
			if (owner != null && !owner.isFinishing()) {
				dialog.show();
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("review://")) {
				url = url.substring(9);
				String[] data = url.split("/");
				ProductPlain product = new ProductPlain();
				Bundle bundle = new Bundle();
				if (data[1].equals("series")) {
					// 传参
					product.setProID(data[3]);
					product.setSeriesID(data[2]);
					product.setSubcateID(data[4]);
					bundle.putBoolean("intent_extra_data_ismore_product", true);
				} else {
					// 传参
					product.setProID(data[2]);
					product.setSubcateID(data[3]);
					bundle.putBoolean("intent_extra_data_ismore_product", false);
				}

				bundle.putParcelable("intent_extra_data", product);
				ARouter.getInstance().build("/product/newDetail").withBundle("bundle", bundle).navigation();
				return true;
			}

			if (url.startsWith("topic://comment")) {
				url = url.substring(8);
				final String[] data = url.split("/");
				parentId = data[2];
				replyTitle = data[3];
				webView.loadUrl(String.format("http://wap.portal.example/topic/detail_%s_%s.html?src=client", data[1], data[2]));
				return true;
			}

			if (url.startsWith("topic://reply")) {
				if (LoginHelper.isLoggedIn()) {
					try {
						// Uses the same layout as comment links: data[2] is the parent and data[3]
						// is the title. A link with too few parts throws inside the try and is
						// only printed.
						url = url.substring(8);
						final String[] data = url.split("/");
						Intent intent = new Intent(TopicWebActivity.this, TopicPostActivity.class);
						intent.putExtra("title", data[3]);
						intent.putExtra("topicId", topicId);
						intent.putExtra("parentId", data[2]);
						startActivityForResult(intent, REQUEST_REPLY);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					LoginHelper.launchLogin(TopicWebActivity.this);
				}
				return true;
			}
			// Every other address falls through to the default WebView handling.
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

}
