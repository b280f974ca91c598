package com.obtavel.android.renew.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.AddSubscribeActivity;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.renew.news.ui.MyFollowMediaListActivity;
import com.obtavel.android.renew.news.ui.SynSubscribeDialog;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.renew.news.ui.view.fitpopupwindow.NoInterestPopup;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.db.cache.SubscribeCache;
import com.obtavel.android.db.cache.VideoNewsCache;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.util.DateUtils2;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.nettools.CachedContent;
import com.obtavel.android.request.sign.RequestSigner;

import app.json.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 新闻列表 adapter
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {

	private static final String TAG = "BaseNewsListRecyleAdapt";
	private final int TYPE_NO_IMAGE;
	private final int TYPE_DEFAULT;
	private final int TYPE_BIG_IMAGE;
	private final int TYPE_THREE_IMAGE;
	private final int TYPE_ROAD_BLOCK;
	private final int TYPE_ZHIBO;
	private final int TYPE_VIDEO;
	private final int TYPE_AD_BIG_PICTURE;
	private final int TYPE_TOPIC_BIG_IMAGE;
	private final int TYPE_AD_GDT;
    private final int TYPE_TECHNOLOGY_PACKAGE;
    private final int TYPE_PLAY_VIDEO;
    private final int TYPE_NATIVE_AD;
	private final int TYPE_NATIVE_AD_ALT;

	private Context context;
	private int playingPosition;
	private String channelId;
	private int pageIndex2;

	private LRecyclerViewAdapter loadingView;
	private LRecyclerViewAdapter emptyView;
	private ArrayList<NewsItem> newsList;
	private ArrayList<NewsItem> filteredItems;
	private ArrayList<SubscribeItem> bannerList;
	/**
	 * Static, so every adapter instance shares one flag; it holds the subscription state of the
	 * most recently bound or clicked media header. True shows road_block_more and opens the media
	 * page; false shows road_block_subscribe_state and subscribes on click.
	 */
	public static boolean isLoadingEnabled = false;

	private boolean hasFooter;
	private MAppliction application;
	private boolean hasMore2;

	private HeaderHolder headerHolder;
	private FooterHolder extraHolder;

	private String channelTag;
	public static ItemRemovedListener callback;
	private boolean autoPlay;

	class BaseViewHolder extends RecyclerView.ViewHolder {
		public BaseViewHolder(View view) {
			super(view);
		}
	}

	/**
	 * 媒体号选项进行的数据加载
	 *
	 * @param item     item
	 */
	private void bindMediaPackage(final int pos, int pageInde, final NewsItem item) {
		// A fresh empty list on every bind, so the synchronous parse below always runs before
		// loadPackageList.
		filteredItems = new ArrayList<NewsItem>();
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		headerHolder.recyclerView.setLoadMoreEnabled(true);
		headerHolder.recyclerView.setLayoutManager(layoutManager);
		final ToutiaoNewsAdapter adapter = new ToutiaoNewsAdapter(context, filteredItems, channelId);
		emptyView = new LRecyclerViewAdapter(context, adapter);
		headerHolder.recyclerView.setAdapter(emptyView);
		final LoadingFooter adHeadLoadingView = new LoadingFooter(context);

		AdapterPositionHelper.addHeader(headerHolder.recyclerView, adHeadLoadingView);
		headerHolder.recyclerView.setPullRefreshEnabled(false);
		bindScrollListeners(layoutManager, adapter, headerHolder.recyclerView, item);

		String pageIndex = item.getShortTitle();
		String siteId = item.getExtraOne(); //站点id获取订阅信息用
		String handId = item.getIconUrl(); //专题id
		String moduleId = item.getLogoUrl();
		final String mediaId = item.getTime();
		final MAppliction app = MAppliction.getInstance();
		if (StringUtils.isNotBlank(pageIndex)) {
			if (filteredItems != null && filteredItems.size() == 0) {
				// For example, pack type "2", page 1 and siteId "55" give
				// "...pack_type=2&page=1&site_id=55". Each extra parameter is appended only when
				// its value is not blank.
				String url = String.format("https://lib.wap.example/ipj/package/?v=2.0&pack_type=%s&page=%s", pageIndex, pageInde);
				if (pageIndex.equals("2")) { //订阅类型的头部数据
					refreshItem(pos);
					if (StringUtils.isNotBlank(siteId)) {
						url = url + "&site_id=" + siteId;
					}
				} else if (pageIndex.equals("3")) { //专题类型的头部数据
					if (StringUtils.isNotBlank(handId)) {
						url = url + "&hand_id=" + handId;
					}
				} else if (pageIndex.equals("4")) { //分栏
					if (StringUtils.isNotBlank(moduleId)) {
						url = url + "&module_id=" + moduleId;
					}
				}

				CachedContent in = getNetToolInfo(url);
				if (in != null) {
					ArrayList<NewsItem> moreList = NewsParser.parseArticleList(in.getContent());
					if ((null != moreList) && (moreList.size() > 0)) {
						filteredItems.addAll(moreList);
						emptyView.notifyDataSetChanged();
					}
				}
			}

			loadPackageList(pageInde, item);

			if (pageIndex.equals("2")) {
				//对订阅元素添加订阅事件
				headerHolder.subscribeButton.setVisibility(View.VISIBLE);
				if (StringUtils.isNotBlank(UserInfoStore.getSsid())) {
					String urlado = String.format("https://direct.wap.example/ipj/rss/checkSub/?v=1.0&media_id=%s&ssid=%s", siteId, UserInfoStore.getSsid());
					NetContent.getStringWithPv(urlado, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							if (StringUtils.isNotBlank(response)) {
								try {
									JSONObject jsonObject = new JSONObject(response);
									if (jsonObject.has("state")) {
										String state = jsonObject.getString("state");
										// A "state" of "0" means not subscribed and any other
										// value means subscribed. A parse failure also counts as
										// not subscribed. A blank response or a missing "state"
										// key changes nothing.
										if (state.equals("0")) {
											isLoadingEnabled = false;
											headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
										} else {
											isLoadingEnabled = true;
											headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
										}
									}
								} catch (Exception e) {
									isLoadingEnabled = false;
									headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
									e.printStackTrace();
								}
							}
						}

					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							isLoadingEnabled = false;
							headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
						}

					});
				} else {
					// The saved ids are a comma-separated list compared exactly with siteId. If
					// ids exist but none matches, neither the flag nor the button background is
					// changed, so they keep their last values.
					String ids = SubscribePrefs.getSavedSubscribeIds();
					String idString = SubscribePrefs.extractSubscribeIds(ids);
					if (!TextUtils.isEmpty(idString)) {
						String[] id = idString.split(",");
						for (int m = 0; m < id.length; m++) {
							if (id[m] != null) {
								if (id[m].equals(siteId)) {
									headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
									isLoadingEnabled = true;
									break;
								}
							}
						}
					} else {
						isLoadingEnabled = false;
						headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
					}
				}
				headerHolder.headImage.setVisibility(View.VISIBLE);

	            Glide.with(context)
						.asBitmap()
	                    .load(mediaId)
						.thumbnail(0.1f)
	                    .transform(new CircleCropTransform())
	                    .placeholder(com.obtavel.android.R.drawable.pdplaceholder)
	                    .error(com.obtavel.android.R.drawable.pdplaceholder) //设置错误图片
	                    .dontAnimate() //防止闪动
	                    .into(headerHolder.headImage);


				headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MobclickAgent.onEvent(app, "zixun_toutiao", "zixun_toutiao_baoban_title");
						// Passes true on purpose, so tapping the header always opens the media
						// page whatever the subscription state. Only the button follows the real
						// flag.
						onSubscribeClick(true, item);
					}
				});
				headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onSubscribeClick(isLoadingEnabled, item);
					}
				});

			} else {
				//对品牌的类型进行处理
				int type = item.getCommentCount();
				String author = item.getAuthor();
				String linkUrl = item.getThumbnail();
				// The type is read from getCommentCount: 99 hides the button, and 18 links only
				// when getThumbnail is not blank.
				if (type == 99) { //表示是品牌栏目数据  隐藏更多和文字
					headerHolder.subscribeButton.setVisibility(View.GONE);
					// The headerHolder is reused across binds, so hidden buttons still get empty
					// listeners. These replace any click handler installed by an earlier bind.
					headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
					headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
				} else if (type == 18) { //表示是CP大咖
					if (StringUtils.isNotBlank(linkUrl)) { //表示有链接
						headerHolder.subscribeButton.setVisibility(View.VISIBLE);
						headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
						headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
						headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});

					} else {
						headerHolder.subscribeButton.setVisibility(View.GONE);
						headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
						headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
					}
				} else {
					// A blank author or "0" means there is nothing to open, so both click targets
					// do nothing.
					if (StringUtils.isBlank(author) || author.equals("0")) {
						headerHolder.subscribeButton.setVisibility(View.GONE);
						headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
						headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
					} else {
						headerHolder.subscribeButton.setVisibility(View.VISIBLE);
						headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
						headerHolder.subscribeButton.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
						headerHolder.headerLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								NewsNavigator.openArticle(context, item);
							}
						});
					}

				}
				// The round head image is shown only for pack type "2".
				headerHolder.headImage.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * 科技产品包首页处理   科技产品包Adapter
	 */
	private void bindTechnologyPackage(final int pos, final NewsItem item) {
		// Assigned non-null here, so the cache lookups below always run for both channel branches.
		bannerList = new ArrayList<>();

		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		extraHolder.recyclerView.setLoadMoreEnabled(true);
		extraHolder.recyclerView.setLayoutManager(layoutManager);
		final TechnologyNumPackageRecyleAdapter adapter = new TechnologyNumPackageRecyleAdapter(context);
		loadingView = new LRecyclerViewAdapter(context, adapter);
		extraHolder.recyclerView.setAdapter(loadingView);
		final LoadingFooter adHeadLoadingView = new LoadingFooter(context);
		AdapterPositionHelper.addHeader(extraHolder.recyclerView, adHeadLoadingView);
		extraHolder.recyclerView.setPullRefreshEnabled(false);

		if (StringUtils.isNotEmpty(channelId)) {
			if (channelId.equals("0")) {
				extraHolder.moreText.setText("我的关注");

			} else {
				extraHolder.moreText.setText("更多");
			}
		}

		extraHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isNotEmpty(channelId)) {
					if (channelId.equals("0")) {
						Intent indent = new Intent(context, MyFollowMediaListActivity.class);  //进我关注界面
						indent.putExtra("media_from_classid", channelId);
						context.startActivity(indent);
					} else {
						Intent indent = new Intent(context, AddSubscribeActivity.class);  //进编辑界面
						indent.putExtra("media_from_classid", channelId);
						context.startActivity(indent);
					}
				}
			}
		});

		// channelId is dereferenced directly here, so it must be non-null by the time this holder
		// is bound.
		if (channelId.equals("10")) {
			if (bannerList != null) {
				bannerList = (ArrayList<SubscribeItem>) SubscribeCache.findListByKey(channelId);
				if (isListEmpty()) {
					setLoading(false); //请求数据
					loadScienceList(adapter);
				} else {
					if ((bannerList != null) && (bannerList.size() > 0)) {
						adapter.setMediaList(bannerList);
						loadingView.notifyDataSetChanged();
					} else {
						setLoading(false); //请求数据
						loadScienceList(adapter);
					}
				}

			} else {
				//去请求数据
				if (isListEmpty()) {
					setLoading(false);
					loadScienceList(adapter);
				}
			}
		} else {//每天更新一次科技产品包，不是同一天则重新请求
			boolean isRefresh = false;
			// Dates are compared as formatted day strings. If either string is empty, the list is
			// refreshed.
			String tPackageDate = SubscribePrefs.getTechnologyPackageDate();
			String currentTime = DateUtils2.formatDay(System.currentTimeMillis());
			if (StringUtils.isNotEmpty(tPackageDate) && StringUtils.isNotEmpty(currentTime) && tPackageDate.equals(currentTime)) {

			} else
				isRefresh = true; //需要重新发起请求

			if (bannerList != null) {
				// The date is saved before the request is made. Later binds on the same day
				// therefore read the cache, and they only request again when the cached list is
				// empty.
				bannerList = (ArrayList<SubscribeItem>) SubscribeCache.findListByKey(channelId);
				if (isRefresh) {
					SubscribePrefs.saveTechnologyPackageDate(currentTime);
					loadScienceList(adapter);
				} else {
					if ((bannerList != null) && (bannerList.size() > 0)) {
						adapter.setMediaList(bannerList);
						loadingView.notifyDataSetChanged();
					} else {
						SubscribePrefs.saveTechnologyPackageDate(currentTime);
						loadScienceList(adapter);
					}
				}

			} else {
				if (isRefresh) {
					SubscribePrefs.saveTechnologyPackageDate(currentTime);
					loadScienceList(adapter);
				}
			}
		}
	}

	/**
	 * 获取屏幕高度
	 */
	private int getScreenHeight() {
		int height;
		// A positive stored height wins; zero or less falls back to the default display's metrics.
		if (AppPaths.maxCounter > 0) {
			height = AppPaths.maxCounter;
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			height = dm.heightPixels;
		}

		return height;
	}

	/**
	 * 视频播放
	 */
	private void playVideo(ArticleHolder articleHolder, NewsItem item, int pos, int seekPosition) {
		if (item == null) {
			return;
		}
		// The playing position is recorded before loading, so it already points at pos while the
		// player starts.
		setPlayingPosition(pos);
		articleHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		articleHolder.videoPlayer.loadAndPlay(item.getAuthor(), item.getExtraSeventeen(), seekPosition);
		articleHolder.videoPlayer.setVideoPlayCallback(new VideoPlayCallback2(articleHolder, item, pos));
		//监听屏幕方向，
		articleHolder.videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {
			// lastState is set once the portrait-to-fullscreen launch happens and is never reset.
			// Later rotations only start another fullscreen activity after playVideo installs a
			// new listener.
			int lastState = -1;

			@Override
			public void onRotateClockwise(int isRotate, VideoSuperPlayer.ScreenOrientation type) {
				// Casts context to Activity, so this adapter must be built with an Activity
				// context.
				if (((Activity) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					// 如果当前是竖屏状态
					if (lastState == 1) {
						return;
					}
					lastState = 1;
					MobclickAgent.onEvent(context, "zixun_video_fullscreen", "auto");
					Intent intent = new Intent((Activity) context, FullVideoActivity.class);
					if (type == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {//竖屏视频
						intent.putExtra("isVerticalVideo", true);
					} else {
						intent.putExtra("isVerticalVideo", false);
					}
					intent.putExtra("mNewsItem", item);
					intent.putExtra("playTime", articleHolder.videoPlayer != null ? articleHolder.videoPlayer.getCurrentPosition() : 0);
					intent.putExtra("listPlayPosition", pos);
					// For channelId "10", the page name ends in "Other10".
					intent.putExtra("fromPageName", ((Activity) context).getLocalClassName() + "Other" + channelId);
					((Activity) context).startActivity(intent);
				}
			}

			@Override
			public void onRotateCounterClockwise(int isRotate, VideoSuperPlayer.ScreenOrientation type) {

			}
		});
		MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
	}

	/**
	 * 获取屏幕宽度
	 */
	private int getScreenWidth() {
		int width;
		// A positive stored width wins; zero or less falls back to the default display's metrics.
		if (AppPaths.counter > 0) {
			width = AppPaths.counter;
		} else {
			DisplayMetrics dm = new DisplayMetrics();
			((WindowManager) MAppliction.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
		}

		return width;
	}

	/**
	 * 列表小视频播放
	 */
	private void playSilentVideo(boolean isFiles, VideoHolder videoHolder, NewsItem item, int pos, int seekPosition) {
		if (item == null) {
			return;
		}

		setPlayingPosition(pos);
		videoHolder.videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
				VideoMediaController.PlayState.PLAY);
		videoHolder.videoPlayer.setAlwaysHideController(true);
		// When isFiles is false the player is reloaded with reloadAndPlay; otherwise loadAndPlay
		// is used. In both cases the controller stays hidden and the sound is muted.
		if (!isFiles) {
			videoHolder.videoPlayer.reloadAndPlay(InformationTracker.buildVideoJson(item.getAuthor(), item.getAuthor()), false,
					item.getExtraSeventeen(), seekPosition);
		} else {
			videoHolder.videoPlayer.loadAndPlay(InformationTracker.buildVideoJson(item.getAuthor(), item.getAuthor()),
					item.getExtraSeventeen(), seekPosition);
		}
		videoHolder.videoPlayer.setSilence(true);
		videoHolder.videoPlayer.setVideoPlayCallback(new VideoPlayCallback(videoHolder, item, pos));
		MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_play");
	}

	/**
	 * 弹出不感兴趣选项
	 */
	private void showNoInterestPopup(View view, final int pos, String data) {
		NoInterestPopup popup = new NoInterestPopup((Activity) context, data);
		popup.show(view);
		// The listener is attached after show, so the popup must not report a choice before this
		// line runs.
		popup.setOnItemClickListener(new NoInterestPopup.OnItemClickListener() {
			@Override
			public void onItemClick(String reason, String reasonId) {
				reportNoInterest(pos, reason, reasonId);
			}
		});
	}

	/**
	 * 已订阅时进入媒体主页，未订阅时进行订阅
	 */
	private void onSubscribeClick(boolean isSubscribed, final NewsItem item) {
		// isSubscribed only decides between the page and the subscribe request. The
		// "media_has_mark" extra comes from the shared static flag, which can differ when the
		// header passes true.
		if (isSubscribed) {
			Intent intent = new Intent(context, HomePageMediaNewsListActivity.class);
			intent.putExtra("media_id", item.getExtraOne());
			intent.putExtra("media_name", item.getMediaName());
			intent.putExtra("media_icon_url", item.getTime());
			if (isLoadingEnabled) {
				intent.putExtra("media_has_mark", true);
			} else {
				intent.putExtra("media_has_mark", false);
			}
			context.startActivity(intent);
		} else if (UserInfoStore.getSsid() != null) {
			//已登录，请求服务器订阅
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Prepares a Looper on this new worker thread, so code run from here can
					// create Handlers. A thread may call this only once.
					Looper.prepare();
					try {
						final boolean success = MediaJsonParser.isSubscribeSuccess(NewsAccessor.subscribeOption(UserInfoStore.getSsid(),
								"and" + DeviceInfo.getInstance().versionName, item.getExtraOne(), true));
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (success) {
									// Views are only touched inside runOnUiThread, but
									// isLoadingEnabled is also written directly on the worker
									// thread in the IOException branch, without changing the
									// button.
									isLoadingEnabled = true;
									headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
								} else {
									isLoadingEnabled = false;
									headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_subscribe_state);
								}
							}
						});
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						// Only an IOException resets the flag; a JSONException leaves both the
						// flag and the button unchanged.
						isLoadingEnabled = false;
					}
				}
			}).start();
		} else {
			//未登录，订阅保存在本地
			SubscribePrefs.saveSubscribeId(item.getExtraOne(), "1");
			headerHolder.subscribeButton.setBackgroundResource(com.obtavel.android.R.drawable.road_block_more);
			isLoadingEnabled = true;
			if (SubscribePrefs.shouldShowSyncDialog()) {
				context.startActivity(new Intent(context, SynSubscribeDialog.class));
				SubscribePrefs.markSyncDialogShown();
			}
		}
	}

	/**
	 * 重新获取视频信息并替换列表中对应位置的数据
	 */
	private void refreshVideoItem(NewsItem item, final int pos) {
		String articleId = item.getAuthor();
		if (StringUtils.isNotEmpty(articleId)) {
			NetContent.getStringWithPv(String.format("https://apicloud.example/index.php?c=Article_VideoSimpleInfo&id=%s&%s", articleId,
					RequestSigner.getSignParams()), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					if (StringUtils.isNotEmpty(response)) {
						try {
							JsonObject json = new JsonObject(response);
							if (json.has("videoInfo")) {
								JsonObject videoInfo = json.getObject("videoInfo");
								if (videoInfo != null) {
									NewsItem newItem = NewsParser.parseNewsItem(videoInfo, "");
									// pos is captured when the request starts, so the item
									// replaced is whatever sits at that index when the response
									// arrives. An index at or past the end is ignored, and every
									// parse error is swallowed.
									if (newItem != null && newsList != null && newsList.size() > pos) {
										newsList.remove(pos);
										newsList.add(pos, newItem);
										// The whole list is pushed back through setData after the
										// replacement, and the new item is also written to
										// VideoNewsCache.
										setData(newsList);
										VideoNewsCache.saveNews(newItem);
									}
								}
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
	}

	//打开相关新闻列表
	private void openRelatedNews(Context context, final VideoHolder holder, final NewsItem item) {
		int distanceX;
		int distanceY;
		// 保存当前控制条的状态码
		int[] distance = new int[2];

		holder.videoPlayer.getLocationOnScreen(distance);
		distanceX = distance[0];
		distanceY = distance[1];

		int currentPosition = holder.videoPlayer.getCurrentPosition();
		String articleID = item.getAuthor();
		// Stores the current play position under the article id before leaving. The player's
		// on-screen coordinates go along with the intent.
		StateCodeMap.stateCodes.put(articleID, currentPosition);
		Intent intent = new Intent(this.context,
				VideoRelatedNewsListActivity.class);
		intent.putExtra("articleID", articleID);
		intent.putExtra("distanceX", distanceX);
		intent.putExtra("distanceY", distanceY);
		context.startActivity(intent);
	}

	/**
	 * 加载图片
	 */
	private void loadImage(final String url, final ImageView imageView) {
		// Only URLs ending in ".gif.webp" take the GIF path. Everything else, including null or
		// empty URLs, goes straight to loadThumbnail.
		if (!TextUtils.isEmpty(url) && url.endsWith(".gif.webp")) {
			if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
				Glide.with(context)
						.asGif()
						.load(url)
						.thumbnail(0.1f)
						.diskCacheStrategy(DiskCacheStrategy.DATA) //缓存格式
						.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder) //设置错误图片
						.dontAnimate() //防止闪动
						.centerCrop() //充满控件大小
						.listener(new RequestListener<GifDrawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
								try {
									if (!TextUtils.isEmpty(url)) {
										// Removes every ".webp" occurrence, so "a.gif.webp" is
										// retried as "a.gif". Returning false still lets Glide
										// show the error drawable.
										String nowUrl = url.replace(".webp", "");
										loadThumbnail(nowUrl, imageView);
									}
								} catch (Exception e1) {

								}
								return false;
							}

							/**
							 * 资源准备就绪时
							 */
							@Override
							public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
						}).into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                        if (resource != null) {
                            // Only the first frame is shown, as a static bitmap, so the GIF never
                            // animates in the list.
                            Bitmap bitpam = resource.getFirstFrame();
                            imageView.setImageBitmap(bitpam);
                        }
                    }
                });

			} else {
				// When photo display is turned off, GIFs are replaced by a fixed image and nothing
				// is requested.
				imageView.setImageResource(com.obtavel.android.R.drawable.no_wifi_img);
			}

		} else {
			loadThumbnail(url, imageView);
		}
	}

}
