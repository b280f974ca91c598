package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentFavoriteEvents;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.widget.NestedScrollWebView;
import java.util.Map;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {

    public static String classId;
	private int pageOffset;
	private ImageView headMediaIcon;
	protected NestedScrollWebView webView;
	private TextView commentCountView,headMediaName ,commentCountView2;
	private ImageView moreIcon;
	private ImageView favoriteIcon;
	private ProgressBar progressBar = null;
	protected String articleId;
	private String channelId;
	private boolean isReady = false;
	private View rootView ;

	private int currentPage = -1;
	private WebSettings webSettings;
	/*---------------------------视频参数----------------------------*/
	private VideoSuperPlayer videoPlayer;
	public static String videoId = "";
	public static String articleType = "";
	private String videoUrl;
	private RelativeLayout bottomBar;
	RelativeLayout bottomBar2;
	LinearLayout bottomLayout;
	private AudioManager audioManager;
	private String articleTitle;
	private ImageView mHeadBackImageView;
	private LinearLayout headMediaLayout;
	private String backName = null;
	private FrameLayout articleNumberLayout,videoContainer;
	boolean isCommenting = false;
	private View overlayView;
	Handler handler;
	InputComplateEditext commentInput;
	private MonitorIMMLayout keyboardLayout;

	private boolean isFavorite = true;
	private boolean isTaskRunning = false;
	private boolean isContentLoaded = false;
	private FavoriteTask collectTask;
	private ProgressDialog progressDialog;
	private int displayMode = 1;
    private String videoAdName = "";
    private String videoAdPrice = "";
    private String videoAdUrl = "";
    private String videoAdImage = "";
	private int headAlpha = 0;
	private boolean isFollowed = false;
    private int scrollThreshold = 300;
	private int maxVideoHeight = 0;
	String jsMethodName = "";

	private RelativeLayout contentLayout;

	private void showVideo2(boolean isOrigin) {
        bottomBar.setVisibility(View.VISIBLE);
        if(  articleType.equals("9")){
            rootView.setVisibility(View.VISIBLE);
        }else{
            videoPlayer.setVideoClose(View.VISIBLE);
        }
        reportArticleStat( classId, articleId,videoId, articleType);
		if (ActivityUtil.isNetworkAvailable(this)) {
			isReady=true;
			playVideo(isOrigin);
            loadVideoAd();
		}

	}

	private void updateCollectIcon() {
		int icon = isFavorite ? R.drawable.icon_articl_cuanji_un_collect
				: R.drawable.icon_articl_cuanji_collect;
		overlayView.setBackgroundResource(icon);
	}

    private int retryCount2 = 0;
	private void updateHeadAlpha(int scrollY) {
		if (scrollY >= scrollThreshold ) {
			headMediaLayout.setVisibility(View.VISIBLE);
			headAlpha = scrollY - scrollThreshold + 15;
			if (headAlpha>=255) {
				headAlpha = 255;
			}
			headMediaName.setTextColor(Color.argb(headAlpha, 51, 51, 51));
			headMediaIcon.setAlpha(headAlpha);
			Drawable background = commentCountView.getBackground();
			if (background != null) {
				background.mutate().setAlpha(headAlpha);
			}
			if (isFollowed) {

				commentCountView.setTextColor(Color.argb(headAlpha, 153, 153,
						153));
			}else{
				commentCountView.setTextColor(Color.argb(headAlpha, 255, 255,
						255));
			}
		}else{
			headAlpha=0;
			headMediaName.setTextColor(Color.argb(headAlpha, 51, 51, 51));
			headMediaIcon.setAlpha(headAlpha);
			Drawable background = commentCountView.getBackground();
			if (background != null) {
				background.mutate().setAlpha(headAlpha);
			}
			if (isFollowed) {

				commentCountView.setTextColor(Color.argb(headAlpha, 153, 153,
						153));
			}else{
				commentCountView.setTextColor(Color.argb(headAlpha, 255, 255,
						255));
			}
		}
	}

	private void initViews() {
		progressBar = (ProgressBar) findViewById(R.id.progress);
		progressBar.setVisibility(View.VISIBLE);
		webView = (NestedScrollWebView) findViewById(R.id.article_web);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		if (backName == null) {
			backName = "";
		}
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		videoContainer = (FrameLayout) findViewById(R.id.head_layout);
		videoContainer.setBackgroundResource(R.color.bg_color_3);
		videoContainer.setOnClickListener(this);
        videoContainer.setVisibility(View.VISIBLE);
		ImageView backButton = (ImageView) findViewById(R.id.back);
		backButton.setImageResource(R.drawable.news_content_head_back);
		backButton.setOnClickListener(this);
		View header = findViewById(R.id.button_menu);
		header.setVisibility(View.VISIBLE);
		header.setOnClickListener(this);
		keyboardLayout = (MonitorIMMLayout)findViewById(R.id.root_layout);
		contentLayout = (RelativeLayout)findViewById(R.id.news_content_layout);
		headMediaLayout = (LinearLayout) findViewById(R.id.head_media_layout);
		headMediaName = (TextView) findViewById(R.id.head_media_name);
		headMediaIcon = (ImageView) findViewById(R.id.head_media_icon);
		commentCountView = (TextView) findViewById(R.id.head_media_state);

		commentCountView.setOnClickListener(this);

		moreIcon  = (ImageView) findViewById(R.id.mVideoViewIconFinish);
		commentCountView2  = (TextView) findViewById(R.id.replayTextView);
		favoriteIcon  = (ImageView) findViewById(R.id.play_btn);
        rootView = findViewById(R.id.show_video_close_view);
        rootView.setOnClickListener(this);

		mHeadBackImageView = (ImageView) findViewById(R.id.mVideoViewIcon);
		mHeadBackImageView.setOnClickListener(this);
		videoPlayer = (VideoSuperPlayer) findViewById(R.id.video);
		bottomBar =  (RelativeLayout) findViewById(R.id.video_layout);

		DisplayMetrics dm2 = MAppliction.getInstance().getResources().getDisplayMetrics();

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
		layoutParams.width = dm2.widthPixels;
		layoutParams.height = (int) (layoutParams.width * 0.5625f);
		bottomBar.setLayoutParams(layoutParams);

        if (isSpecialType ()){
            videoContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else{
            videoContainer.setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,R.id.head_layout);
            contentLayout.setLayoutParams(layoutParams);
            bottomBar.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,R.id.head_layout);
            bottomBar.setLayoutParams(layoutParams);
        }

	}

	private boolean checkShareParams() {
		boolean isChecked = false;
		try {
			ShareChecks.checkNotNull(articleType);
			ShareChecks.checkNotNull(articleId);
			isChecked = true;
		} catch (ShareException e) {
			e.printStackTrace();
		}

		return isChecked;
	}

	private void openComplain() {
		Intent intent = new Intent(NewsContentActivity.this,
				NewsComplainActivity.class);
		intent.putExtra("docId", articleId);
		startActivity(intent);

	}

	private boolean checkShareModel() {
		boolean isChecked = false;
		try {
			ShareChecks.checkNotNull(shareConstructor);
			ShareChecks.checkNotNull(shareConstructor.getNormalModel());
			isChecked = true;
		} catch (ShareException e) {
			e.printStackTrace();
		}
		return isChecked;
	}

	private void openFontSizeSettings() {
		startActivity(new Intent(NewsContentActivity.this,
				SetFontSizeActivity.class));
	}

	private void setSoftInputAdjustResize() {
		WindowManager.LayoutParams attibutes = getWindow().getAttributes();
		if ((attibutes.softInputMode | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
				!= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) {
			attibutes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
			getWindow().setAttributes(attibutes);
		}
	}

	private void playVideo(boolean isOrigin) {
		if(VideoPlayerFacade.playbackBlocked)return;
		if( commentCountView2.getVisibility()==View.VISIBLE ){
			reportArticleEvent( classId, "replay", "", articleId, videoId);

		}else{
			reportArticleEvent( classId, "video_playing", "", articleId, videoId);

		}
		mHeadBackImageView.setVisibility(View.GONE);
		commentCountView2.setVisibility(View.GONE);
		favoriteIcon.setVisibility(View.GONE);
		moreIcon.setVisibility(View.GONE);
		videoPlayer.setVisibility(View.VISIBLE);
		videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		int curr;
		if (StringUtils.isNotEmpty(articleId)
				&& StateCodeMap.stateCodes.containsKey(articleId)) {
			curr = StateCodeMap.stateCodes.get(articleId);
		}else{
			curr = 0;
		}
        if(!isOrigin){
            if (curr == 0) {
                videoPlayer.loadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), videoUrl, curr);
            } else {
                videoPlayer.reloadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), isOrigin, videoUrl, curr);
            }
        }else{
            videoPlayer.loadAndPlay(buildExitPlayingJson(articleType, articleId, videoId), videoUrl,
                    curr);
        }
		videoPlayer.setVideoPlayCallback(new VideoPlayerListener(mHeadBackImageView, videoPlayer, moreIcon,  commentCountView2 ));
		videoPlayer.setNewsContent(true);
		videoPlayer.showNoWifiTip(NewsContentActivity.this, 0);
		videoPlayer.setResetVideoSizeImp(new VideoSuperPlayer.ResetVideoSizeListener() {
			@Override
			public void resetVideoSize(MediaPlayer mp) {
			}
		});

		videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {

			@Override
			public void onRotateCounterClockwise(int ration,
												 VideoSuperPlayer.ScreenOrientation screenorientation) {
				currentPage = ration;
			}

			@Override
			public void onRotateClockwise(int ration,
										 VideoSuperPlayer.ScreenOrientation screenorientation) {
				if (isReady) {
					if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
						if (currentPage == ration) {
							return;
						}
						MobclickAgent.onEvent(NewsContentActivity.this, "zixun_video_fullscreen", "auto");
                        reportArticleEvent( classId, "fullscreen_on", "", articleId, videoId);
						Intent intent = new Intent(NewsContentActivity.this, FullVideoActivity.class);
						if (screenorientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
							intent.putExtra("isVerticalVideo", true);
						} else {
							intent.putExtra("isVerticalVideo", false);
						}
						NewsItem mNewsItem = new NewsItem();
						mNewsItem.setAuthor(articleId);
						mNewsItem.setExtraSeventeen(videoUrl);
						mNewsItem.setNewsId(articleTitle);
						intent.putExtra("mNewsItem", mNewsItem);
                        intent.putExtra("videoId", videoId);
						intent.putExtra("playTime", videoPlayer.getCurrentPosition() );
						intent.putExtra("listPlayPosition", -1);
						intent.putExtra("fromPageName", getLocalClassName());
						intent.putExtra("videoAdName", videoAdName);
						intent.putExtra("videoAdPrice", videoAdPrice);
						intent.putExtra("videoAdUrl", videoAdUrl);
						intent.putExtra("videoAdImage", videoAdImage);
						NewsContentActivity.this.startActivity(intent);// 跳入全屏界面
						if (screenorientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
							NewsContentActivity.this.overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);//disappear渐变消失
						}
						currentPage = ration;
					}
				}
			}
		});
	}

	/**
	 * 验证用户是否登录，如果登录了就进行添加收藏或取消收藏操作、否则跳转到登录页面
	 */
	private void checkLoginAndPost() {
		if (!LoginHelper.isLoggedIn()){
			LoginHelper.ensureLoginForResult(this, 24);
		}else {
			toggleCollect();
		}
	}

	private void shareToPlatform(SHARE_MEDIA platform, String share_media, String arg_2) {
		try {
			ShareChecks.checkNotNull(platform);
			ShareHelper2.reportShare(platform.name(), share_media, arg_2, articleId);
		} catch (ShareException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void toggleCollect() {
		if(isTaskRunning){
			return;
		}
		if (isContentLoaded && (articleTitle == null || articleTitle.length()==0)) {
			Toast.makeText(this,
					getResources().getString(R.string.load_towait),
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (collectTask != null && collectTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		isTaskRunning = true;
		collectTask = new FavoriteTask();

		if (isFavorite) {
            collectTask.execute(1);
            if (isSpecialType ()){
                addCollect(this);
            }
		} else {
            collectTask.execute(0);
            if (isSpecialType ()){
                cancelCollect(this);
            }
		}
	}

	private void pauseVideo() {
		isReady = false;
		videoPlayer.pauseVideo();
		int position = 0;
		if (videoPlayer != null) {
			position = videoPlayer.getCurrentPosition();
		}
		StateCodeMap.stateCodes.put(articleId, position);
		VideoPlayerFacade.releaseAndReport(buildExitPlayingJson(articleType,articleId,videoId ));
		mHeadBackImageView.setVisibility(View.VISIBLE);
		videoPlayer.setVisibility(View.GONE);
		favoriteIcon.setVisibility(View.VISIBLE);
		commentCountView2.setVisibility(View.GONE);
		moreIcon.setVisibility(View.VISIBLE);
		videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PAUSE);
        if (isSpecialType ()){
            bottomBar.setVisibility(View.VISIBLE);
        }else {
            bottomBar.setVisibility(View.GONE);
        }
	}
	private void addCollect(Context context) {
		Map<String , Object> data=ContentFavoriteEvents.buildContentFavoriteParams("","",articleId,"", UserInfoStore.getUserId());
		ContentFavoriteEvents.reportContentFavorite(context, data);
	}

	private void pauseVideoIfNeeded() {
		if (isSpecialType ()){
			pauseVideo();
		}
	}
	final void closeProgressDialog() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				try {
					if (progressDialog != null) {
						progressDialog.cancel();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}
	private NewsTopicPostActivity.OnReplyListener createPostCallback() {
		return new NewsTopicPostActivity.OnReplyListener() {
			@Override
			public void onReplySuccess(JSONObject data) {
				try {
					commentInput.setText("");
					if (Build.VERSION.SDK_INT > 18) {
						webView.evaluateJavascript("javascript:reloadComments('" + data + "')", new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) {

							}
						});
					} else {
						webView.loadUrl("javascript:reloadComments('"+data+"')");
					}
					jsMethodName= "";
					isCommenting = false;
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	private void cancelCollect(Context context) {
		Map<String , Object> data=ContentFavoriteEvents.buildContentUnfavoriteParams("","",articleId,"", UserInfoStore.getUserId());
		ContentFavoriteEvents.reportContentUnfavorite(context, data);
	}
	private void runJavascript(String script) {
		if ((webView  == null) || TextUtils.isEmpty(script)) {
			return;
		}
		if (Build.VERSION.SDK_INT > 18) {
			webView.evaluateJavascript(script, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {

				}
			});
		}else{
			webView.loadUrl(script);
		}
	}


	public static String urlDecode(String str) {
		StringBuffer sb = new StringBuffer();
		int i = 0;
		int len = str.length();
		int bNum = -1;
		int v = 0;
		while (i < len) {
			int b = str.charAt(i++);
			if (b == '%') {
				char c = (char) str.charAt(i++);
				if (Character.isDigit(c)) {
					b = (c - '0');
				} else {
					b = 10 + (Character.toLowerCase(c) - 'a');
				}
				b &= 0xF;
				b <<= 4;

				c = (char) str.charAt(i++);
				if (Character.isDigit(c)) {
					b |= (c - '0') & 0xF;
				} else {
					b |= (10 + (Character.toLowerCase(c) - 'a')) & 0xF;
				}
			} else if (b == '+') {
				b = ' ';
			}

			if ((b & 0xc0) == 0x80) {
				v <<= 6;
				v |= b & 0x3f;
				bNum--;
				if (bNum == 0) {
					sb.append((char) v);
				}
			} else {
				if ((b & 0x80) == 0) {
					sb.append((char) b);
				} else if ((b & 0xe0) == 0xc0) {
					v = b & 0x1f;
					bNum = 1;
				} else if ((b & 0xf0) == 0xe0) {
					v = b & 0x0f;
					bNum = 2;
				} else if ((b & 0xf8) == 0xf0) {
					v = b & 0x07;
					bNum = 3;
				} else if ((b & 0xfc) == 0xf8) {
					v = b & 0x03;
					bNum = 4;
				} else {
					v = b & 0x01;
					bNum = 5;
				}
			}
		}

		return sb.toString();
	}


	private void shareArticle(String share_media) {
		if (shareConstructor!=null) {
			if (shareConstructor.getNormalModel() != null && (TextUtils.isEmpty(shareConstructor.getNormalModel().getShareUrl()) ||
					TextUtils.isEmpty(shareConstructor.getNormalModel().getSubtitle2()) || TextUtils.isEmpty(shareConstructor.getNormalModel().getShareUrl()) || TextUtils.isEmpty(shareConstructor.getNormalModel().getMediaType()))) {
				Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
				return;
			}
			if (!TextUtils.isEmpty(share_media)&&( share_media.equals("0")||share_media.equals("2")||share_media.equals("3")||share_media
					.equals("4") ||share_media.equals("5")  ) ){
				if (share_media.equals("2") ||share_media.equals("3")  ){
					if(!ShareHelper2.isQqSsoSupported(this)){
						ToastUtils.showLongToastText(this,"");
						return;
					}
				}
				if(share_media.equals("0") ||share_media.equals("5") ){
					if(!ShareHelper2.isWeChatInstalled()){
						ToastUtils.showLongToastText(this,"");
						return;
					}
				}
				if (!share_media.equals("0") && !share_media.equals("2") &&!share_media.equals("3") &&!share_media.equals("5")) {
					startShare();
				} else {
					ShareType platform = null;

					if( share_media.equals("0") ){
						platform = ShareType.WEICHAT_CYCLE;
					}else if( share_media.equals("2") ){
						platform = ShareType.QQ_ZONE;
					}else if( share_media.equals("3") ){
						platform = ShareType.QQ;
					}else if( share_media.equals("5") ){
						platform = ShareType.WEICHAT;
					}
					if( platform!=null ){
						ShareLauncher.create( this)
								.setPlatform( platform )
								.setShareConfig( shareConstructor )
								.setShareListener( new ShareListener<ShareType, ShareResult>() {
									@Override
									public void start( ShareType o ) {

									}

									@Override
									public void share( ShareResult shareResult ) {
										ShareResultNotifier.showShareResult( shareResult );
									}
								} )
								.shareFast();
					}
				}
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.um_share_toast, Toast.LENGTH_SHORT).show();
		}
	}

	private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;

}
