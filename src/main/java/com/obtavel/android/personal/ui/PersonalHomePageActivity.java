package com.obtavel.android.personal.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsTopicPostActivity;
import com.obtavel.android.renew.news.ui.ShareTask;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.view.pulltorefresh.PullToRefreshBase;
import com.obtavel.android.view.pulltorefresh.PullToRefreshWebView;
import com.obtavel.image.crop.CropHelper;
import com.obtavel.image.crop.CropHelper2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class PersonalHomePageActivity extends ZHActivity implements View.OnClickListener{
	// 返回按钮
	private ImageView backView;
	private MAppliction app;
	private MonitorIMMLayout rootLayout;
	private PullToRefreshWebView pullToRefresh;
	private WebSettings webSettings ;
	WebView webView;
	// 属主页个人信息
	private RelativeLayout headLayout;
	private ImageView backgroundImage;
	private ImageView editButton;
	private CircleImageView avatarImage; 
	private ProgressDialog progressDialog;
	private String picUrl;
	/**
	 * Session id read from UserInfoStore at start; CommentSubmitThread sends it with each comment,
	 * and CommentResultRunnable passes it to TaskRewardTask.
	 */
	String sessionId;
	private String nickname;
	private String photoUrl;
	private String backgroundPath;
	private SharedPreferences preferences;
	private PostDialog2 popupDialog;
	// 用户id
	private String userId;
	private TextView nicknameView;
	/**
	 * Main-thread handler created in onCreate before any view setup; CommentSubmitThread, the JS
	 * bridge and the progress dialog helpers post their UI work through it.
	 */
	Handler handler;
	private RelativeLayout replyLayout;
	EditText replyText;
	private Button replyButton;
	String docId;
	private final int retryCount = 4;
	private final int retryDelayMs = 1000;
	private boolean clickAllowed = true;
	private ImageView backButton;
	private TextView titleView;
	private View headView;
	private boolean editable = false;
	/**
	 * Second segment of a comment URL. It is reset to null once NewsTopicPostActivity has been
	 * launched, so the post listener takes the reply id from its result instead.
	 */
	String replyId = null;
	/**
	 * Fourth segment of a comment URL; "21" switches handleCommentUrl to post mode (see
	 * isPostMode). It keeps its previous value when a URL is shorter.
	 */
	private String replyType = "0";
	String replySource = "0";
	/**
	 * Fifth segment of a comment URL; a value starting with "js" makes submitComment call that
	 * page function instead of posting to the server.
	 */
	String jsCallback = "";
	/**
	 * Sixth segment of a comment URL, URL-decoded. A "hint:" prefix supplies the input hint and,
	 * once stripped, the usernick sent to commentCallback.
	 */
	String hintText = null;
	/**
	 * Guard against double submission; set in submitComment and cleared by CommentSubmitThread,
	 * CommentResultRunnable and the post listener.
	 */
	boolean submitting = false;
	/**
	 * Last URL loaded by loadHomePage; its host decides which pages receive the APPUSERID and
	 * APPSESSIONID globals.
	 */
	private String homePageUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTintManager.setStatusBarTintEnabled(true);
		mTintManager.setStatusBarTintResource(R.color.status_pic_show_bar_bg);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			window.setStatusBarColor(getResources().getColor(R.color.status_pic_show_bar_bg));
		}
		handler = new Handler();
		preferences = getSharedPreferences("Login", MODE_PRIVATE);
		setContentView(R.layout.personal_home_page_layout);
		MAppliction.getInstance().attachSwipeBack(this);
		// Order matters: initViews creates the views that the async header callback from initData
		// and bindListeners touch. initWebView comes last because it loads a URL built from the
		// userId set in initData.
		initViews();
		initData();
		bindListeners();
		initWebView();
	}
	/**
	 * 加载页面的时候初始化数据
	 */
	private void initData(){
		// 获取个人信息用于设置昵称和头像
		app = MAppliction.getInstance();
		sessionId = UserInfoStore.getSsid();
		userId = getIntent().getStringExtra("userid");
		loadUserInfo();
	}
	/**
	 * 加载个人主页用户头像背景相关信息
	 */
	private void loadUserInfo() {
		// Fetches header data for userId. Keys missing from the reply keep their previous values,
		// and network errors are ignored, leaving the header as it is.
		String url = String.format(UserUrls.USER_BACKPIC_URL, userId);
		NetContent.getStringWithPv(url, new Response.Listener<String>(){

			@Override
			public void onResponse(String jsonStr) {
				if (StringUtils.isNotBlank(jsonStr)) {
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						if (jsonObject.has("picurl")) {
							picUrl = jsonObject.getString("picurl");
						}
						if (jsonObject.has("nickname")) {
							nickname = jsonObject.getString("nickname");
						}
						if (jsonObject.has("photo")) {
							photoUrl = jsonObject.getString("photo");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Reached even after a JSONException, so the header shows whatever was parsed
					// before the failure; this path always shows the header as not editable.
					editable = false;
					updateHeadInfo(nickname, photoUrl, picUrl, editable);
				}
			}}, new Response.ErrorListener(){

				@Override
				public void onErrorResponse(VolleyError error) {
				}});
	}
	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		pullToRefresh = findViewById(R.id.personal_home_page_webView);
		webView = pullToRefresh.getRefreshableView();
		rootLayout = findViewById(R.id.root_layout);
		headLayout = findViewById(R.id.personal_home_page_head);
		headView = findViewById(R.id.personal_home_page_head_view);
		// Hidden until the page has scrolled past the header; updateTitleAlpha shows it and sets
		// its opacity.
		headLayout.setVisibility(View.GONE);
		backView = findViewById(R.id.personal_home_page_back);
		titleView = findViewById(R.id.personal_home_page_username);
		initReplyView();
		View headLayoutView = View.inflate(this, R.layout.personal_home_page_head_layout, null);
		backgroundImage = headLayoutView.findViewById(R.id.personal_home_page_bg);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundImage.getLayoutParams();
		params.width = this.getResources().getDisplayMetrics().widthPixels;
		// Integer arithmetic: for example, a maxCounter of 1920 gives 453 * 1920 / 1280 = 679
		// pixels. loadHomePage and updateTitleAlpha derive their value from the same formula.
		params.height = 453 * AppPaths.maxCounter / 1280;
		backgroundImage.setLayoutParams(params);
		headLayoutView.setLayoutParams(params);
		editButton = headLayoutView.findViewById(R.id.personal_home_page_edit);
		avatarImage = headLayoutView.findViewById(R.id.personal_home_page_avatar_img);
		nicknameView = headLayoutView.findViewById(R.id.personal_home_page_nickname);
		backButton = headLayoutView.findViewById(R.id.personal_home_page_back_btn);
		editButton.setVisibility(View.GONE);
		webView.addView(headLayoutView);

	}
	/**
	 * 初始化评论布局控件
	 */
	private void initReplyView() {
		replyLayout = findViewById(R.id.personal_home_page_replyView);
		replyText = replyLayout.findViewById(R.id.replyText);
		replyButton = replyLayout.findViewById(R.id.replyBtn);
		replyLayout.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {		
				hideReplyPanel();
				String replyString = replyText.getText().toString();
				if(!TextUtils.isEmpty(replyString)){
					String reply = replyText.getText().toString()+"";
					replyText.setText(reply);					
				}			
			}

		});
		replyButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				submitComment();
			}
		});
		
		// Two watchers sit on replyText: this limiter at 500, and ReplyTextWatcher from
		// bindListeners, which toasts when the length is exactly 500.
		replyText.addTextChangedListener(new LengthLimitWatcher(this,
				replyText, 500, "评论已达到上限500字"));
	}
	/**
	 * 初始化WebView
	 */
	private void initWebView(){
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		setUserAgent();
		// The same JsBridge API is exposed to page scripts under two names, Webjs and zolandroid.
		webView.addJavascriptInterface(new JsBridge(), "Webjs");
		webView.addJavascriptInterface(new JsBridge(), "zolandroid");
		webView.setWebChromeClient(new ProgressChromeClient());
		WebViewUtils.removeWebViewJsInterfaces(webView);
		webView.setWebViewClient(new WebViewClient(){

			@Override
			public void onPageFinished(WebView view, String url) {
				// These values are read fresh on each page load, so a login since the last load is
				// reflected; the local sessionId shadows the field.
				final String usedId = UserInfoStore.getUsername();
				final String sessionId = UserInfoStore.getSsid();
				int currentapiVersion = android.os.Build.VERSION.SDK_INT;
				// 设置手机系统中用户id等信息到页面
				if (isHomePageHost(url)) {
					// evaluateJavascript is available from API 19; older versions run the same
					// assignments through a javascript: URL.
					if(currentapiVersion>Build.VERSION_CODES.JELLY_BEAN_MR2){
						webView.evaluateJavascript("javascript:APPUSERID='" +  usedId+"'" + ";APPSESSIONID='"
								+ sessionId+"'"+";APPVERSION='3.4.1'", new ValueCallback<String>() {

									@Override
									public void onReceiveValue(String value) {
										
										
									}
								});
					} else {
						webView.loadUrl("javascript:APPUSERID='" +  usedId+"'" + ";APPSESSIONID='"
								+ sessionId+"'"+";APPVERSION='3.4.1'");
					}
				}
				pullToRefresh.onRefreshComplete();
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// 当出错时加载错误页面展示
				view.loadUrl("file:///android_asset/failure.html");
			}

			@Override
			public void onReceivedSslError(WebView view,
					final SslErrorHandler handler, SslError error) {
				// Every choice in this dialog (positive, negative or Back) calls cancel on the SSL
				// handler.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						PersonalHomePageActivity.this);
				builder.setMessage("ssl证书验证失败");
				builder.setPositiveButton("继续",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								handler.cancel();
							}
						});
				builder.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								handler.cancel();
							}
						});
				builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						if (event.getAction() == KeyEvent.ACTION_UP
								&& keyCode == KeyEvent.KEYCODE_BACK) {
							handler.cancel();
							dialog.dismiss();
							return true;
						} else {
							return false;
						}
					}
				});
				AlertDialog dialog = builder.create();
				dialog.setOwnerActivity(PersonalHomePageActivity.this);
				Activity owner = dialog.getOwnerActivity();
				if (owner != null && !owner.isFinishing()) {
					dialog.show();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The whole URL is decoded before the prefix checks; handleCommentUrl decodes the
				// hint segment a second time.
				url = URLDecoder.decode(url);
				if (url.startsWith("comment://")) { // 评论
					MobclickAgent.onEvent(app, "geren_zhuye", "geren_zhuye_comment");
					 handleCommentUrl(url);
					return true;
				} else if (url.startsWith("app://share/")) { // 点击分享
					MobclickAgent.onEvent(app, "geren_zhuye", "geren_zhuye_share");
					String[] elements = url.split("/");
					String replyId = elements[3];
					String type = null;
					if (elements.length == 5) {
						type = elements[4];
					}
					new ShareTask(PersonalHomePageActivity.this, replyId, type)
							.execute();
					return true;
				} else if (url.startsWith("app://newscontent/jumptarget/")) { // 点击文章
					MobclickAgent.onEvent(app, "geren_zhuye", "geren_zhuye_wenzhang");
					// Indexes 4, 5 and 6 hold the article id, type and title; index 7 holds an
					// optional allow_pic flag, and index 8 onward an embedded URL.
					String[] urls = url.split("/");
					if (urls.length >= 5) {
						String articleID = urls[4];
						String type = urls[5];
						String title = urls[6];
						String loadUrl = "";
						String allow_pic = "";
						if (urls.length == 8) {
							allow_pic = urls[7];
						}
						if (urls.length >= 9) {
							allow_pic = urls[7];
							// The embedded URL keeps its own slashes: everything from the first
							// occurrence of its first segment to the end of the decoded URL is
							// taken.
							loadUrl = url.substring(url.indexOf(urls[8]));
						}
						Intent intent = new Intent();
						intent.putExtra("articleID", articleID);
						intent.putExtra("articleTitle", title);
						intent.putExtra("type", type);
						intent.putExtra("allow_pic", allow_pic);
						// Type "6" opens a picture tour and discards the prepared intent, "18"
						// opens MyWebActivity on the embedded URL, and other types go to
						// NewsNavigator.
						if (type.equals("6")) {
							intent = new Intent();
							if (Integer.valueOf(android.os.Build.VERSION.SDK) > 4) {
								PicTourLauncher.openPicTour(articleID, title, loadUrl, "1", PersonalHomePageActivity.this);
							}
						} else if (type.equals("18")) {
							intent.setClass(PersonalHomePageActivity.this,
									MyWebActivity.class);
							intent.putExtra("url", loadUrl);
							intent.putExtra("textLength", 20);
							PersonalHomePageActivity.this.startActivity(intent);
						} else {
							NewsNavigator.startNewsDetail(PersonalHomePageActivity.this, intent, type);
						}
					}
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

		});
		loadHomePage();
	}
	
	/**
	 * Listener handed to NewsTopicPostActivity in post mode. It mirrors CommentResultRunnable: it
	 * sends the posted content to the page's commentCallback, then clears jsCallback and
	 * submitting.
	 */
	private NewsTopicPostActivity.OnReplyListener createReplyCallback() {
		return new NewsTopicPostActivity.OnReplyListener() {
			@Override
			public void onReplySuccess(JSONObject result) {
				int currentapiVersion = android.os.Build.VERSION.SDK_INT;
				try {
					String content = result.has("content") ? result
							.getString("content") : "";
					String replyid = result.has("replyid") ? result
							.getString("replyid") : "";
					String sid = result.has("sid") ? result.getString("sid")
							: "";
					// A post carrying pictures is shown in the page with a " 【图片】" marker appended
					// to its text.
					final String esgFinal = (result.has("pics")) ? content + " 【图片】" : content;
					final String replyidFinal = replyid;
					final String sidFinal = sid;
					hideReplyPanel();
					String hint_extra = "";
					if (StringUtils.isNotBlank(hintText)) {
						hint_extra = hintText.replace("hint:", "");
					}
					if (StringUtils.isNotBlank(hint_extra)) {
						if (currentapiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
							webView.evaluateJavascript("javascript:commentCallback("
									+ buildCommentJson(
											docId,
											replyidFinal,
											sidFinal,
											hint_extra,
											StringHelper.escapeQuotes(esgFinal))
									+ ")", new ValueCallback<String>() {

								@Override
								public void onReceiveValue(String value) {
								}
							});
						} else {
							webView.loadUrl("javascript:commentCallback("
									+ buildCommentJson(
											docId,
											replyidFinal,
											sidFinal,
											hint_extra,
											StringHelper.escapeQuotes(esgFinal))
									+ ")");
						}
					} else {
						if (currentapiVersion > Build.VERSION_CODES.JELLY_BEAN_MR2) {
							webView.evaluateJavascript("javascript:commentCallback("
									+ buildCommentJson(
											docId,
											replyidFinal,
											sidFinal,
											"",
											StringHelper.escapeQuotes(esgFinal))
									+ ")", new ValueCallback<String>() {

								@Override
								public void onReceiveValue(String value) {
								}
							});
						} else {
							webView.loadUrl("javascript:commentCallback("
									+ buildCommentJson(
											docId,
											replyidFinal,
											sidFinal,
											"",
											StringHelper.escapeQuotes(esgFinal))
									+ ")");
						}
					}
					jsCallback = "";
					submitting = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}
	private void handleCommentUrl(String url) {
		String[] parameters = url.substring("comment://".length()).split("/");
		if (parameters != null && parameters.length > 0) {
			for (int i = 0; i < parameters.length; i++) {
				if (i == 0) {
					docId = parameters[i];
					// The hint is cleared at the first segment, so a URL without a sixth segment
					// drops any earlier hint; the other fields keep their old values when their
					// segments are missing.
					hintText = "";
				} else if (i == 1) {
					replyId = parameters[i];
				} else if (i == 2) {
					replySource = parameters[i];
				} else if (i == 3) {
					replyType = parameters[i];
					// Post mode uses NewsTopicPostActivity, so the inline panel is hidden; any
					// other type opens it.
					if (replyType.equals("21"))
						hideReplyPanel();
					else
						showReplyPanel();
				} else if (i == 4) {
					jsCallback = parameters[i];
				} else if (i == 5) {
					hintText = parameters[i];
					try {
						hintText = URLDecoder.decode(hintText, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// Only a "hint:" prefix changes the input hint; any other sixth segment, or none, falls
		// back to the default text.
		if (hintText != null && hintText.startsWith("hint:")) {
			String hint = hintText.replace("hint:", "");
			replyText.setHint(hint);
		} else {
			replyText.setHint("优质评论还有机会获得勋章~");
		}

		if (isPostMode()) {
			// Derives the post screen title from the hint by removing "回复" and then the last
			// character; for example "回复abc:" becomes "abc".
			String hint = replyText.getHint().toString().replace("回复", "");
			hint = hint.substring(0, hint.length() - 1);
			if (!LoginHelper.isLoggedIn()) {
				LoginHelper.launchLoginForResult(PersonalHomePageActivity.this,
						1);
				// Marks a submission as in progress while login runs; login is requested with code
				// 1, which onActivityResult handles.
				submitting = true;
			} else {
				// The listener is set before the activity starts, so it is in place when the post
				// completes.
				NewsTopicPostActivity.setReplyListener(createReplyCallback());
				Intent intent = new Intent(this, NewsTopicPostActivity.class);
				intent.putExtra("docid", docId);
				intent.putExtra("replyId", replyId);
				intent.putExtra("title", hint);
				intent.putExtra("allow_pic", "1");
				startActivity(intent);
				replyId = null;
			}
		} else {
			showReplyPanel();
		}
	}
	/**
	 * 提交评论
	 */
	private void submitComment(){
		String commentText = replyText.getText().toString();
		// Blank or whitespace-only text is rejected first, then the no-network case, then text of
		// 6 bytes or less as measured by StringHelper.getByteLength.
		if (commentText.trim() == "" || commentText.trim().equals("")
				|| commentText == null) {
			Toast.makeText(PersonalHomePageActivity.this, "请输入有效内容",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (!NetworkUtil
				.isNetworkAvailable(PersonalHomePageActivity.this)) {
			Toast.makeText(PersonalHomePageActivity.this,
					R.string.errcode_network_unavailable, Toast.LENGTH_SHORT)
					.show();
			return;
		} else if (StringHelper.getByteLength(commentText) <= 6) {
			Toast.makeText(PersonalHomePageActivity.this, "再多写点内容吧", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// 防止重入
		if (submitting) {
			return;
		} else {
			submitting = true;
		}

		// 执行JS回调
		if (jsCallback != "" && jsCallback.startsWith("js")) {
			webView.loadUrl("javascript:"
					+ jsCallback.replace("js:", "") + "('"
					+ StringHelper.escapeQuotes(commentText) + "')");
			jsCallback = "";
			submitting = false;
			return;
		}
		if (!LoginHelper.isLoggedIn()) {
			LoginHelper.launchLogin(PersonalHomePageActivity.this);
			submitting = false;
			return;
		}
		// The thread posts the live replyText content, while commentText travels as content for
		// the page callback.
		new CommentSubmitThread(PersonalHomePageActivity.this, commentText).start();	
	}
	
	private void loadHomePage(){
		// Same header height as in initViews but with float division; it is converted to dp and
		// sent in the page URL together with userId.
		int intersection=DensityUtils.pxToDp(453 * AppPaths.maxCounter / 1280f);
		String url = String.format(UserUrls.USER_INDEX_URL, userId,intersection);
		homePageUrl = url;
		webView.loadUrl(url);
		// Every load, including pull-down refresh and the page's reloading() call, closes the
		// reply panel.
		hideReplyPanel();
	}

	private boolean isHomePageHost(String url) {
		if (homePageUrl == null || url == null) {
			return false;
		}
		// Case-insensitive host match; a null URL, an unset homePageUrl, or a URL whose host is
		// null or different gives false.
		String host = Uri.parse(url).getHost();
		String homeHost = Uri.parse(homePageUrl).getHost();
		return host != null && host.equalsIgnoreCase(homeHost);
	}
	/**
	 * 裁剪选中的背景图片
	 */
	private void startCrop(Uri source) {
		// Crops into "cropped" in the cache directory; onActivityResult passes request code 6709
		// to handleCropResult whatever its result code.
		CropHelper.createRequest(source,
				Uri.fromFile(new File(getCacheDir(), "cropped")))
				.configure().withOptions().start(PersonalHomePageActivity.this);
	}
	
	/**
	 * Uploads the cropped background image at backgroundPath as multipart data with the user id
	 * and a hashed token; an exception yields an empty string.
	 */
	class UploadAvatarTask extends AsyncTask<Object, Object, String>{

		@Override
		protected String doInBackground(Object... params) {
			String userid = UserInfoStore.getUserId();
			String result="";
			try {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userid", userid);
				map.put("token", HashUtil.hash(userid + "TOKEN_SALT_PLACEHOLDER"));
				Map<String, File> files = new HashMap<String, File>();
				File file = new File(backgroundPath);
				// If the crop file is missing, the request is still sent, without files.
				if (file.exists())
					files.put(file.getName(), file);
				result = MultipartUploader.upload("http://direct.example/bbs/uploadUserBackpic1.0.php", map,
						files, true);
			} catch (Exception e) {
			e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null or empty result counts as failure: the picture dialog is dismissed and a
			// toast is shown.
			if (result == null || result.equals("")) {
				if (popupDialog != null && popupDialog.isShowing()) {
					popupDialog.dismiss();
				}
				Toast.makeText(PersonalHomePageActivity.this, "保存修改失败",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// 解析返回的json数据
			try {
				JSONObject json = new JSONObject(result);
				if (json.has("info")) {
					String info = json.getString("info");
					// On "ok" with a picurl, the new background is shown and saved as
					// homepage_url, which onActivityResult reads back for request code 1. A reply
					// without "info" changes nothing.
					if (info.equals("ok")) {
						if (json.has("picurl")) {
							picUrl = json.getString("picurl");
							// 加载背景图片
							loadBackground(picUrl);
							SharedPreferences.Editor editor = preferences.edit();
							editor.putString("homepage_url", picUrl);
							editor.commit();
						}
					} else {
						if (popupDialog != null && popupDialog.isShowing()) {
							popupDialog.dismiss();
						}
						Toast.makeText(PersonalHomePageActivity.this, "保存修改失败",
								Toast.LENGTH_SHORT).show();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are handled, except request code 6709, which also reaches
		// handleCropResult on failure so crop errors can be shown.
		if (resultCode == Activity.RESULT_OK || requestCode == 6709) {
			switch (requestCode) {
			case 0:
				if (resultCode == Activity.RESULT_OK) {
					finish();
				}
				break;
			case 6709:
				handleCropResult(resultCode, data);
				break;
			// 选择背景图片后裁剪
			case 4:
				// Request code 4 comes from the image picker started in onClick; the chosen image
				// is cropped next.
				Uri uri = data.getData();
				startCrop(uri);
				break;
			case 1:
				// Request code 1 is used both by the login launched from handleCommentUrl and by
				// MyProfileActivity. Either success refreshes the header from UserInfoStore and
				// preferences and makes it editable.
				if(resultCode==Activity.RESULT_OK){
					nickname = UserInfoStore.getUsername();
					photoUrl = UserInfoStore.getPhotoUrl();
					picUrl = preferences.getString("homepage_url", "");
					editable = true;
					updateHeadInfo(nickname,photoUrl,picUrl,editable);
				}
				break;
			default:
				break;
			}
		}
	}

	private void handleCropResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			uploadCroppedImage(data);
		} else if (resultCode == 404) {
			Throwable error = CropHelper.getError(data);
			Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Builds the argument passed to the page's commentCallback. usernick is added only when
	 * non-blank, and JSONObject.put drops a key whose value is null; for example, a null replyid
	 * gives {"docid":"1","sid":"","content":"hi"}. Returns an empty string if building the JSON
	 * fails.
	 */
	final String buildCommentJson(String docid, String replyid, String sid, String usernick, String content) {
		String json = "";
		try {
			JSONObject obj = new JSONObject();
			obj.put("docid", docid);
			obj.put("replyid", replyid);
			obj.put("sid", sid);
			if (StringUtils.isNotBlank(usernick))
				obj.put("usernick", usernick);
			obj.put("content", content);
			json = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Closing the panel also restores the default hint, so a hint from a comment URL lasts only
	 * until the panel is hidden. It also hides the keyboard for whichever view has focus.
	 */
	final void hideReplyPanel() {
		replyText.setHint("优质评论还有机会获得勋章~");
		replyLayout.setVisibility(View.GONE);
		closeProgressDialog();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focusView = getCurrentFocus();
		if (imm != null && focusView != null) {
			imm.hideSoftInputFromWindow(focusView.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		closeProgressDialog();
	}
	
	private void showReplyPanel(){
			replyLayout.setVisibility(View.VISIBLE);
			replyText.requestFocus();

			// 弹出软键盘
			handler.postDelayed(new Runnable() {
				public void run() {
					InputMethodManager inputManager = (InputMethodManager) PersonalHomePageActivity.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(replyText, 1);
				}
			}, 100L);
		
	}
	/**
	 * Cancels the dialog on the main thread half a second later. It does nothing if no dialog has
	 * been created yet, which can happen when the runnable posted by showProgressDialog has not
	 * run.
	 */
	final void closeProgressDialog() {
		if (progressDialog != null) {
			handler.postDelayed(new Runnable() {
				public void run() {
					try {
						if (progressDialog != null) {
							progressDialog.cancel();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 500L);
		}
	}
	final void showProgressDialog() {
		// Posted so that CommentSubmitThread can call it; a new cancelable dialog replaces the
		// field only when none is showing.
		handler.post(new Runnable() {
			public void run() {
				try {
					if (progressDialog == null || !progressDialog.isShowing()) {
						progressDialog = ProgressDialog.show(
								PersonalHomePageActivity.this, null,
								getString(R.string.wait));
						progressDialog.setCancelable(true);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	
	private void uploadCroppedImage(Intent data) {
		if (data == null)
			return;

		Uri uri = CropHelper.getResultUri(data);
		new CropImageTask().execute(uri);
	}
	class CropImageTask extends AsyncTask<Object, Object, Bitmap>{

		@Override
		protected Bitmap doInBackground(Object... params) {
			// Crops into a fixed file in the userinfo folder of the app directory and records it
			// in backgroundPath for UploadAvatarTask. The upload starts only when cropping
			// succeeds; exceptions end the task silently.
			Uri uri = (Uri) params[0];
			try {
				backgroundPath = ImageFileUtils.getAppDirectory() + "userinfo"
						+ File.separator + "personalhomepagebg.jpg";
				ImageFileUtils.makeDirectories(ImageFileUtils.getAppDirectory()
						+ "userinfo");
				boolean suc = CropHelper2.cropToFile(PersonalHomePageActivity.this, uri, backgroundPath);
				if (suc) {
					new UploadAvatarTask().execute();
				}
			} catch (Exception e) {
			}
			return null;
		}
		
	}
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backgroundImage.setOnClickListener(this);
		editButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		backView.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		replyText.addTextChangedListener(new ReplyTextWatcher());
		// Releasing a touch on the page closes the reply panel; returning false lets the WebView
		// handle the touch as usual.
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					hideReplyPanel();
				}
				return false;
			}
		});
		MyProfileActivity.setProfileChangeListener(new MyProfileActivity.ProfileChangeListener(){

			@Override
			public void onProfileChanged(boolean changed) {
				if (changed) {
					finish();
				}
			}
			});
		// When the soft keyboard goes away, the panel is closed on the next pass of the view's
		// message queue.
		rootLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
			
			@Override
			public void onSoftInputChanged(boolean isImmActive) {
				if (!isImmActive) {
					rootLayout.postDelayed(new Runnable() {
						@Override
						public void run() {
							hideReplyPanel();
						}
					}, 0);
				}
			}
		});
		pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<WebView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
				loadHomePage();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

			}


		});
		pullToRefresh.setWebViewMoveListener(new PullToRefreshWebView.WebViewMoveListener(){

			@Override
			public void move(int y) {
				updateTitleAlpha(y);
				
			}
			
		});
		

	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onPause() {
		super.onPause();
		webView.onPause();
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		// Shared by the listeners set in bindListeners and by JsBridge.floor.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.personal_home_page_back:
			finish();
			break;
//			更换背景
		case R.id.personal_home_page_bg:
			MobclickAgent.onEvent(app, "geren_zhuye", "geren_zhuye_beijing");
			View dialogView = getLayoutInflater().inflate(
					R.layout.bbs_post_pic_dialog, null);
			
			dialogView.findViewById(R.id.bbs_post_dialog_ok).setVisibility(
					View.GONE);
			dialogView.findViewById(R.id.bbs_post_dialog_delete_pic)
					.setVisibility(View.GONE);
			dialogView.findViewById(R.id.bbs_post_dialog_delete_pic_line)
					.setVisibility(View.GONE);
			popupDialog = new PostDialog2(PersonalHomePageActivity.this,
					dialogView, 2, false);

			popupDialog
					.setListener(new PostDialog2.OnDialogButtonClickListener() {
						@Override
						public void onClick(int dialogId) {
							// Only the button with the cancel id does more than close the dialog:
							// it opens the gallery picker under request code 4. Any button
							// dismisses the dialog.
							if (dialogId == R.id.bbs_post_dialog_cancel) {
								Intent i = new Intent(Intent.ACTION_PICK,
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
								PersonalHomePageActivity.this.startActivityForResult(i, 4);
							}
							if (popupDialog != null && popupDialog.isShowing()) {
								popupDialog.dismiss();
							}
						}
					});

			popupDialog.show();
			break;
		case R.id.personal_home_page_back_btn:
			finish();
			break;
		case R.id.personal_home_page_edit:
			// Ignores repeat taps within one second of the previous accepted one.
			if (!clickAllowed) {
				return;
			}
			clickAllowed = false;
			new Handler().postDelayed(new Runnable() {
				public void run() {
					clickAllowed = true;
				}
			}, 1000);
			MobclickAgent.onEvent(app, "geren_zhuye", "gerenziliao");
			Intent intent = new Intent(this, MyProfileActivity.class);
			// Request code 1: a RESULT_OK return refreshes the header in onActivityResult.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * 加载个人背景
	 */
	private void loadBackground(String picUrl){
		// Glide is asked for the screen width by one third of the screen height, both passed
		// through DensityUtils.pxToDp; a blank URL leaves the current image.
		int width=DisplayUtil.getScreenSize()[0];
		int height=DisplayUtil.getScreenSize()[1];
		if (StringUtils.isNotBlank(picUrl)) {
			Glide.with(this)
			.load(picUrl)
			.placeholder(R.drawable.personal_bg)
			.error(R.drawable.personal_bg)
			.override(DensityUtils.pxToDp(width), DensityUtils.pxToDp(height / 3))
			.dontAnimate()
			.into(backgroundImage);
			backgroundImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 更新用户信息
	 */
	private void updateHeadInfo(String nickname, String photo, String picUrl,boolean editable) {
		// editable decides whether the background and edit button respond to taps and whether the
		// edit button is visible; a blank nickname or empty photo keeps the current values.
		backgroundImage.setClickable(editable);
		editButton.setClickable(editable);
		if (!editable) {
			editButton.setVisibility(View.GONE);
		} else {
			editButton.setVisibility(View.VISIBLE);
		}
		if (StringUtils.isNotBlank(nickname)) {
			nicknameView.setText(nickname);
			titleView.setText(nickname);
		}
		if (!StringUtils.isEmpty(photo)) {
			Glide.with(this)
			.load(photo)
			.placeholder(R.drawable.personal_default_avatar_01)
			.error(R.drawable.personal_default_avatar_01)
			.override(100, 100)
			.dontAnimate()
			.into(avatarImage);
		}
		loadBackground(picUrl);
		
	}
	@Override
	public void onDestroy() {
		webView.stopLoading();
		webView.destroy();
		super.onDestroy();
	}
	
	class ReplyTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Toasts only when the length is exactly 500, the same limit LengthLimitWatcher
			// enforces from initReplyView.
			if (s.length() == 500) {
				Toast.makeText(PersonalHomePageActivity.this, "评论已达到上限500字",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

	}
	private float minAlpha=0.0f;
	private float maxAlpha=1.0f;
	/**
	 * 处理headLayout透明度
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void updateTitleAlpha(int y) {
		 // The threshold comes from the header height formula, in dp. For example, with minY 300:
		 // y from 0 to 300 hides the bar, y 450 gives alpha 0.5 and opacity 127, and y of 600 or
		 // more, or below 0, gives full opacity.
		 float minY = DensityUtils.pxToDp(453 * AppPaths.maxCounter / 1280f);
		 if(y<=minY && y >=0){
			 headLayout.setVisibility(View.GONE);	 
		 }else {
			float dy = y -minY;
			float alpha =dy/minY;
			headLayout.setVisibility(View.VISIBLE);
			
			if(alpha<minAlpha||alpha>maxAlpha){
		    	headView.getBackground().mutate().setAlpha(255);
		    	titleView.setTextColor(Color.argb(255, 255, 255, 255));
		    }else{
		    	float fraction = alpha;
		    	Drawable d = headView.getBackground().mutate();
		    	d.setAlpha((int)(fraction*255));
		    	titleView.setTextColor(Color.argb((int)(fraction*255), 255, 255, 255));

		    }
		 }	
	}
	
	/**
	 * Methods called from page scripts run off the main thread, so each posts its work to handler.
	 * floor stores txt as replyId and sends a view with id R.id.post to onClick; reloading reloads
	 * the home page.
	 */
	class JsBridge {
		/* 以下方法为js中调用android 中的方法  */
		@JavascriptInterface
		public void floor(final String id, final String txt) {
			// 回复楼层
			handler.post(new Runnable() {
				public void run() {
					View v = new View(PersonalHomePageActivity.this);
					// 适配回帖的按钮
					v.setId(R.id.post);
					replyId = txt;
					onClick(v);
				}
			});
		}
		@JavascriptInterface
		public void reloading() {
			handler.post(new Runnable() {
				public void run() {
					loadHomePage();
				}
			});
		}
		
	}
	
	class ProgressChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

	}
	private void setUserAgent() {
		String userAgent = webSettings.getUserAgentString();
		// When the network is available and NetworkMonitor reports no Wi-Fi, NetworkUtil shows a
		// network dialog while the WebView is being set up.
		if (NetworkUtil.isNetworkAvailable(PersonalHomePageActivity.this)) {
			NetworkMonitor nm=NetworkMonitor.getInstance();
			if(!nm.isWifiConnected()){
				NetworkUtil.showNetworkDialog(PersonalHomePageActivity.this);
			}
		}

		// The default WebView user agent is passed to UserAgentBuilder, and its result is
		// installed.
		userAgent = new UserAgentBuilder().buildUserAgent(PersonalHomePageActivity.this, userAgent);
		webSettings.setUserAgentString(userAgent);
	}
	/**
	 * 检查是否需要发帖
	 */
	public boolean isPostMode() {
		// Post mode means replyType is "21", as set from the fourth segment of a comment URL; a
		// null replyType means inline reply.
		if (replyType != null)
			return replyType.equals("21");
		else
			return false;
	}
}
