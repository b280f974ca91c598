package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.common.UserAgentBuilder;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.NetworkMonitor;
import com.obtavel.android.push.ZOLGTIntentService;
import com.obtavel.android.receiver.VideoFullScreenBroadcastReceiver;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.NestedScrollWebView;
import io.reactivex.functions.Consumer;
import java.util.Map;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements
		View.OnClickListener {

	/**
	 * Static and shared by all instances. initIntentData overwrites it each time an article opens.
	 */
	public static String articleType = "";

	protected NestedScrollWebView webView;
	private WebSettings webSettings;
	private View overlayView;
	private String articleTitle;
	private Button shareButton;
	protected String articleId;
	private boolean isReady = false;
	private String commentCount = "0";
	public static String classId;
	private String backName = null;
	private String isWeiXin = "";
	private boolean fromQuanwang = false;
	private int commentStatus = 0;
	TextView nightModeView;
	private String keyFrom;
	Button replyButton;
	InputComplateEditext commentInput;
	private FrameLayout articleNumberLayout;
	String jsMethodName = "";
	RelativeLayout bottomBar2;
	private RelativeLayout contentLayout;
	private String replyUrl;
	private MonitorIMMLayout keyboardLayout;
	private boolean commentInputShown;
	Button articleShareButton;
	String replyId;
	RelativeLayout inputContainer;
	private String productId;
	private String pageSource;
	String bid;
	TextView fontSizeView;
	private TextView commentCountView;
	private TextView moreButton;
	private boolean fromXiaomi = false;
	private TextView titleView;
	/**
	 * Set once when the class loads and shared by every instance and report call.
	 */
	private static long startTime = System.currentTimeMillis();
	public static int pageNumber = 1;
	private boolean fromHotComment = false;
	private VideoFullScreenBroadcastReceiver mScreenStatus;
	private String videoUrl;
	private boolean isInputShown = false;
	private int imageWidth;
	private int imageHeight;
	boolean isFromVideoRelatedActivity;
	private TextView headMediaName;
	private ImageView headMediaIcon;
	Context context;
	Handler handler;
	private String coverUrl;
	private String mediaId;
	private ProgressBar progressBar = null;
	private int pageIndex = 1;

	/**
	 * Reports an article event with a page source. "9" maps to video_article, "5" to live_article,
	 * and any other non-empty type to common_article.
	 */
	public static void reportArticleEvent(String actionEvent,
			String pageSource, String eventPos, String articleId, String videoId) {
		try {
			String eventName = "common_article";
			JSONObject extendsJson = new JSONObject();
			if (StringUtils.isNotEmpty(articleId)) {
				extendsJson.put("from_article_id", articleId);
			}

			if (StringUtils.isNotEmpty(videoId)) {
				extendsJson.put("from_video_id", videoId);
			} else {
				// Without a video id, the article id is sent as the video id.
				extendsJson.put("from_video_id", articleId);
			}
			// Reads the static articleType, so the result depends on the last article opened by
			// any instance.
			if (StringUtils.isNotEmpty(NewsContentActivity.articleType)) {
				if (NewsContentActivity.articleType.equals("9")) {
					eventName = "video_article";
				} else if (NewsContentActivity.articleType.equals("5")) {
					eventName = "live_article";
				} else {
					eventName = "common_article";
				}
			} else if (videoId.contains("v")) {
				eventName = "video_article";
			}
			StatisticsReporter.reportWithSource(actionEvent, eventName,
					pageSource, eventPos, startTime,
					pageNumber, extendsJson);
		} catch (Exception e) {

		}
	}

	private void initIntentData() {
		Intent intent = getIntent();
		articleId = intent.getStringExtra("articleID");
		classId = intent.getStringExtra("pcClassId");
		articleTitle = intent.getStringExtra("articleTitle");
		coverUrl = intent.getStringExtra("imgsrcUrl");
		backName = intent.getStringExtra("backname");
		bid = intent.getStringExtra("bid");
		fromQuanwang = intent.getBooleanExtra("quanwang", false);
		mediaId = intent.getStringExtra("mediaId");
		keyFrom = intent.getStringExtra("key_from");
		replyUrl = intent.getStringExtra("replyUrl");
		commentStatus = intent.getIntExtra("videoOrSubject", 0);
		isWeiXin = intent.getStringExtra("isWeiXin");
		articleType = intent.getStringExtra("type");
		fromHotComment = intent.getBooleanExtra("fromHotComment", false);
		imageWidth = intent.getIntExtra("imgsrcWidth", 0);
		imageHeight = intent.getIntExtra("imgsrcHeight", 0);
		videoUrl = intent.getStringExtra("videoUrl");
		coverUrl = intent.getStringExtra("imgsrcUrl");
		productId = intent.getStringExtra("product_id");
		isFromVideoRelatedActivity = intent.getBooleanExtra(
				"isFromVideoRelatedActivity", false);
		pageSource = intent.getStringExtra("sourcePage");
		boolean isFromNotification = intent.getBooleanExtra(
				"isFromNotification", false);
		String taskId = intent.getStringExtra(ZOLGTIntentService.KEY_TASK_ID);
		String messageId = intent
				.getStringExtra(ZOLGTIntentService.KEY_MESSAGE_ID);
		// Push feedback is sent only for notification launches that carry both a task id and a
		// message id.
		if (isFromNotification && StringUtils.isNotEmpty(taskId)
				&& StringUtils.isNotEmpty(messageId)) {
			PushManager.getInstance().sendFeedbackMessage(this, taskId,
					messageId, MAppliction.pushActionId);
		}
		// deep link from search: /{articleId}/{type}/{title}
		Uri data = getIntent().getData();
		if (data != null) {
			String host = data.getHost();
			if (!TextUtils.isEmpty(host)
					&& host.equals("newscontent.partner.example")) {
				// For a path like "/123/9/title", split gives ["", "123", "9", "title"]. Index 0
				// is always the empty piece before the first slash, so the id is at 1 and the type
				// at 2.
				String[] segments = data.getPath().split("/");
				fromXiaomi = true;
				// The id and type are taken only when both segments exist. A path with just an id
				// keeps the values from the extras.
				if (segments.length > 2) {
					articleId = segments[1];
					articleType = segments[2];
					if (segments.length > 3) {
						articleTitle = segments[3];
					}
					MobclickAgent.onEvent(this, "xiaomi_search_openzol",
							"article");
				}
			}
		}
		// A null id becomes "" so that replaceAll below and later string use do not throw.
		if (articleId == null) {
			articleId = "";
		}
		// these articles always carry a single leading "h" in their id
		if (isType21()) {
			// replaceAll strips every "h", not only a leading one, and then one "h" is put back in
			// front. For example, "123" and "h123" both become "h123", and "1h2" becomes "h12".
			articleId = articleId.replaceAll("h", "");
			articleId = "h" + articleId;
		}
	}

	/**
	 * Same mapping as reportArticleEvent, but the type is passed in and no page source is sent.
	 */
	public static void reportArticleStat(String actionEvent, String articleId,
			String videoId, String type) {
		try {
			String eventName = "common_article";
			JSONObject extendsJson = new JSONObject();
			if (StringUtils.isNotEmpty(articleId)) {
				extendsJson.put("from_article_id", articleId);
			}
			if (StringUtils.isNotEmpty(videoId)) {
				extendsJson.put("from_video_id", videoId);
			} else {
				extendsJson.put("from_video_id", articleId);
			}
			if (StringUtils.isNotEmpty(type)) {
				if (type.equals("9")) {
					eventName = "video_article";
				} else if (type.equals("5")) {
					eventName = "live_article";
				} else {
					eventName = "common_article";
				}
			} else if (videoId.contains("v")) {
				eventName = "video_article";
			}
			StatisticsReporter.report(actionEvent, eventName, startTime,
					pageNumber, extendsJson);
		} catch (Exception e) {

		}
	}

	private void configureUserAgent() {
		String ua = this.webSettings.getUserAgentString();
		// Runs only when a network is connected but it is not Wi-Fi.
		if (NetworkUtil.isNetworkConnected(context)
				&& !NetworkMonitor.getInstance().isWifiConnected()) {
			NetworkUtil.handleMobileNetwork(context);
		}
		SharedPreferences settings = getSharedPreferences("Settings",
				Context.MODE_PRIVATE);
		int mTextSize = settings.getInt("web_text_size", 2);
		String isComment = "0";
		if (fromHotComment) {
			isComment = "1";
		} else {
			isComment = "0";
		}
		String medias = SubscribePrefs.getSavedSubscribeIds();
		UserAgentBuilder builder = new UserAgentBuilder();
		// The result looks like "<built agent> medias/<saved ids> goComment/1", where 1 means
		// opened from a hot comment.
		ua = builder.buildUserAgent(this, ua) + " medias/" + medias + " goComment/"+isComment;
		this.webSettings.setUserAgentString(ua);
	}

	private int retryCount2 = 0;

private void updateArticleHeight(final boolean reportDuration) {
	// evaluateJavascript needs API 19 or higher. On older versions neither the height update nor
	// reportReadDuration runs.
	if (Build.VERSION.SDK_INT>18) {
		this.webView.evaluateJavascript("javascript:appGetArticleContentHeight()",
						new ValueCallback<String>() {

							@Override
							public void onReceiveValue(String value) {
								int height = 0;
								try {
									height = Integer.parseInt(value);
								} catch (Exception mE) {
									height = 0;
								}
								// The stored height only grows. A result that does not parse as a
								// number counts as 0 and leaves it unchanged.
								if (height > articleContentHeight) {
									articleContentHeight = height;
								}
								if (reportDuration) {
									reportReadDuration();
								}
							}
						});
	}
}
	private int computePageNumber() {
		try {

			// The viewport height is cached on the first call. If it is still 0, the division
			// throws ArithmeticException, the page falls back to 1, and the cache stays 0, so the
			// next call measures again.
			if (retryCount2 == 0)
				retryCount2 = webView.getHeight();
			// Page is 1 plus the whole number of viewport heights scrolled. With a height of 1000
			// and scrollY 2500, the page is 3.
			pageNumber = 1 + webView.getScrollY() / retryCount2;
			return pageNumber;
		} catch (Exception e) {
			pageNumber = 1;
			return pageNumber;
		}
	}

	private void loadVideoContent() {
		if (isSpecialType()) {
			isInputShown = false;
			// Intent data is used directly only when the URL, cover and both non-zero sizes are
			// all present. Otherwise the video info is fetched.
			if (StringUtils.isNotEmpty(videoUrl)
					&& StringUtils.isNotEmpty(coverUrl) && imageWidth != 0
					&& imageHeight != 0) {
				// Work is deferred to the next layout pass so that views are laid out before
				// adjustVideoLayout runs.
				bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(
						new ViewTreeObserver.OnGlobalLayoutListener() {

							@Override
							public void onGlobalLayout() {

								// The listener removes itself first, so the body runs once and not
								// on every later layout.
								bottomBar.getViewTreeObserver()
										.removeGlobalOnLayoutListener(this);
								try {
									adjustVideoLayout(imageWidth, imageHeight);
									// Opened from the related-video screen, showVideo2 gets false
									// instead of true.
									if (isFromVideoRelatedActivity) {
										showVideo2(false);
									} else {
										showVideo2(true);
									}
								} catch (Exception e) {

								}
							}
						});
			} else {
				String videoInfoUrl = NewsAccessor.getVideoNewsContentDetailUrl(
						articleId);
				NetContent.getStringWithPv(videoInfoUrl,
						new Response.Listener<String>() {

							@Override
							public void onResponse(String response) {
								if (StringUtils.isNotEmpty(response)) {
									final Map<String, Object> videoinfomap = NewsParser
											.parseVideoInfo(response);
									if (videoinfomap != null
											&& !videoinfomap.isEmpty()) {
										final NewsItem video = (NewsItem) videoinfomap
												.get("videoInfo");

										videoUrl = video.getExtraSeventeen();
										// A listener is attached only while isReady is false.
										if (video != null && !isReady) {
											bottomBar.getViewTreeObserver()
													.addOnGlobalLayoutListener(
															new ViewTreeObserver.OnGlobalLayoutListener() {

																@Override
																public void onGlobalLayout() {

																	bottomBar.getViewTreeObserver()
																			.removeGlobalOnLayoutListener(
																					this);
																	try {

																		videoUrl = video
																				.getExtraSeventeen();
																		coverUrl = video
																				.getTime();
																		// The parsed item supplies the cover width through
																		// getPageIndex and the height through getLikeCount.
																		int imgsrcWidth = video
																				.getPageIndex();
																		int imgsrcHeight = video
																				.getLikeCount();
																		adjustVideoLayout(
																				imgsrcWidth,
																				imgsrcHeight);
																		String sohuId = video
																				.getExtraTwenty();
																		if (!TextUtils
																				.isEmpty(sohuId)) {
																			// With a non-empty id here, the video is shown only
																			// after the observable yields a non-empty URL. An
																			// empty value or an error leaves it unshown.
																			io.reactivex.Flowable<String> observable = NewsParser
																					.loadVideoUrl(sohuId);
																			if (observable != null) {
																				observable
																						.i6(
																								new Consumer<String>() {

																									@Override
																									public void accept(
																											String s)
																											throws Exception {
																										if (!TextUtils
																												.isEmpty(s)) {
																											videoUrl = s;
																											showVideo2(true);
																										}
																									}

																								},
																								new Consumer<Throwable>() {

																									@Override
																									public void accept(
																											Throwable throwable)
																											throws Exception {

																									}

																								});
																			}
																		} else {
																			showVideo2(true);
																		}

																	} catch (Exception e) {

																	}
																}
															});
										}
									}
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
							}
						});
			}
		}
	}

	/**
	 * Closes the comment input, clears the reply target, restores the bottom bar and hides the
	 * keyboard.
	 */
	final void hideReplyPanel() {
		this.commentInputShown = false;
		this.setStatusBarColor(-1);
		this.inputContainer.setVisibility(View.GONE);

		if (this.commentCount.equals("0")) {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		} else {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		}

		this.replyId = null;

		// For type "5", the reply target bid is dropped on close unless commentStatus is 5.
		if ("5".equals(articleType) && commentStatus != 5) {
			this.bid = null;
		}

		if (this.isVideoType())
			this.bottomBar2.setVisibility(View.GONE);
		else {
			this.bottomBar2.setVisibility(View.VISIBLE);
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if ((imm != null) && (view != null))
			imm.hideSoftInputFromWindow(view.getWindowToken(), 2);

		closeProgressDialog();
	}

	/**
	 * Unlike hideReplyPanel, this keeps replyId and bid, so a reply target survives the keyboard
	 * closing.
	 */
	private void resetReplyPanel() {
		this.commentInputShown = false;

		setStatusBarColor(-1);
		this.inputContainer.setVisibility(View.GONE);
		if (this.commentCount.equals("0")) {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		} else {
			this.commentInput.setHint("优质评论还有机会获得勋章~");
		}

		if (this.isVideoType()) {
			this.bottomBar2.setVisibility(View.GONE);
		} else {
			this.bottomBar2.setVisibility(View.VISIBLE);
		}

		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getCurrentFocus();
		if ((imm != null) && (view != null))
			imm.hideSoftInputFromWindow(view.getWindowToken(), 2);

		closeProgressDialog();
	}

	/**
	 * Unlock, screen-off and Home all set isInputShown to true. Screen-on leaves it unchanged.
	 */
	private void registerVideoReceiver() {
		mScreenStatus = new VideoFullScreenBroadcastReceiver(this);
		mScreenStatus
				.start(new VideoFullScreenBroadcastReceiver.ScreenListener() {
					@Override
					public void onUserPresent() {
						isInputShown = true;
					}

					@Override
					public void onScreenOff() {
						isInputShown = true;
					}

					@Override
					public void onScreenOn() {
					}

					@Override
					public void onHomeKeyPressed() {
						isInputShown = true;
					}
				});
	}



	private void bindArticleHeader(String mediaName, String iconUrl,
			final String subScribeId) {
		if (StringUtils.isNotEmpty(mediaName)) {
			headMediaName.setVisibility(View.VISIBLE);
			headMediaName.setText(mediaName);
		} else {
			headMediaName.setVisibility(View.GONE);
			headMediaName.setText("");
		}

		if (StringUtils.isNotEmpty(iconUrl)) {
			headMediaIcon.setVisibility(View.VISIBLE);
			Glide.with(this)
					.asBitmap()
					.load(iconUrl)
					.transform(new CircleCropTransform()).thumbnail(0.1f)
					.placeholder(R.drawable.icon_default_detail)
					.error(R.drawable.icon_default_detail).dontAnimate()
					.into(headMediaIcon);
		} else {
			headMediaIcon.setVisibility(View.GONE);
		}
		// The count view is shown only when there is a subscribe id. Otherwise it is hidden and
		// cleared.
		if(StringUtils.isNotEmpty(subScribeId)){
			commentCountView.setVisibility(View.VISIBLE);
			updateSubscribeState(subScribeId);
		}else{
			commentCountView.setVisibility(View.GONE);
			commentCountView.setText("");
		}
	}

	class ShareClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			NewsContentActivity.this.checkShareAndShare("");
			MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article",
					"zixun_article_share");
		}
	}

	private void initViews2() {
		this.inputContainer = ((RelativeLayout) findViewById(R.id.replyView));
		this.commentInput = ((InputComplateEditext) this.inputContainer
				.findViewById(R.id.replyText));
		this.replyButton = ((Button) this.inputContainer
				.findViewById(R.id.replyBtn));

		// Comments are capped at 500 characters.
		commentInput.addTextChangedListener(new LengthLimitWatcher(
				NewsContentActivity.this, commentInput, 500, "评论已达到上限500字"));

		this.bottomBar2 = ((RelativeLayout) findViewById(R.id.showReView));
		this.fontSizeView = ((TextView) this.bottomBar2
				.findViewById(R.id.showReText));
		this.titleView = ((TextView) this.bottomBar2
				.findViewById(R.id.criticalNum));
		this.commentPanel = ((LinearLayout) findViewById(R.id.topic_show_ReView));
		this.nightModeView = ((TextView) findViewById(R.id.topic_showReText));
		this.nightModeView.setOnClickListener(this);
		this.shareButton = ((Button) findViewById(R.id.topicArticleShareBtn));
		this.shareButton.setOnClickListener(this);
		// For these articles the topic comment panel replaces the normal bottom bar.
		if (this.isType21()) {
			this.commentPanel.setVisibility(View.VISIBLE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		if (this.commentStatus == 4) {
			findViewById(R.id.show1).setVisibility(View.GONE);
		}
		if (this.commentStatus == 5) {
			this.commentPanel.setVisibility(View.VISIBLE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		this.articleShareButton = ((Button) this.bottomBar2
				.findViewById(R.id.articleShareBtn));
		this.moreButton = ((TextView) this.bottomBar2
				.findViewById(R.id.articleMoreBtn));
		this.overlayView = findViewById(R.id.articleMore);
		this.articleNumberLayout = ((FrameLayout) this.bottomBar2
				.findViewById(R.id.article_number_layout));

		// This runs after the type 21 and status 5 checks, so a video type always ends with both
		// the input and the bar hidden.
		if (isVideoType()) {
			this.inputContainer.setVisibility(View.GONE);
			this.bottomBar2.setVisibility(View.GONE);
		}

		this.inputContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideReplyPanel();
			}
		});

		this.replyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitComment();
			}
		});

		this.articleShareButton.setOnClickListener(new ShareClickListener());

		this.fontSizeView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showCommentInput();
			}
		});
		this.fontSizeView.setLongClickable(false);

		this.moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showComments();
				MobclickAgent.onEvent(NewsContentActivity.this, "zixun_article",
						"zixun_article_comment");
			}
		});

		this.overlayView.setOnClickListener(this);

		this.keyboardLayout
				.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
					@Override
					public void onSoftInputChanged(boolean hasFocus) {
						// Reacts only when the keyboard goes away while the comment input is
						// showing.
						if ((hasFocus) || (!commentInputShown))
							return;
						// A zero delay still posts the reset, so it runs after the current input
						// event finishes.
						keyboardLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								resetReplyPanel();
							}
						}, 0L);
					}
				});

		// The bar's text changes only when the server returns a non-empty "info". Otherwise the
		// layout text stays.
		NetContent.getStringWithPv(NewsAccessor.NEWS_CONTENT_COMMENT_ADS_URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (StringUtils.isNotEmpty(response)) {
							try {
								String info = "";
								JSONObject obj = new JSONObject(response);
								if (obj.has("info")) {
									info = obj.optString("info");
								}
								if (StringUtils.isNotEmpty(info)) {
									fontSizeView.setText(info);
								}
							} catch (Exception e) {

							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				});
	}

	private RelativeLayout bottomBar;
	LinearLayout commentPanel;
	private int articleContentHeight = 0;

}
