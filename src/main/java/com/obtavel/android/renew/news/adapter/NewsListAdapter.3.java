package com.obtavel.android.renew.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.NewsTag;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.HomePageMediaNewsListActivity;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.ViewUtils;
import com.obtavel.android.util.glide_image.CircleCropTransform;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.BaseViewHolder> {

	private static final String TAG = "BaseNewsListRecyleAdapt";

	//Whether the media opened from a video card is subscribed
	public static boolean isLoadingEnabled;

	private NewsItem commentInfo;

	private HeaderHolder headerHolder;

	private ArrayList<NewsItem> filteredItems;

	private String channelTag;

	private FooterHolder extraHolder;

	private boolean loadingMore;

	private LRecyclerViewAdapter loadingView;

	private ArrayList<SubscribeItem> bannerList;

	private  boolean autoPlay;

	private final int TYPE_NO_IMAGE;
	private final int TYPE_DEFAULT;
	private final int TYPE_BIG_IMAGE;
	private final int TYPE_THREE_IMAGE;
	private final int TYPE_ROAD_BLOCK;
	private final int TYPE_ZHIBO;
	private final int TYPE_VIDEO;
	private final int TYPE_TECHNOLOGY_PACKAGE;
	private final int TYPE_DYNAMIC_ONE_IMAGE;
	private final int TYPE_PRODUCT;
	private final int TYPE_NATIVE_AD;
	private final int TYPE_NATIVE_AD_ALT;

	private boolean hasFooter;

	private int pageIndex;
	private int loadMoreThreshold;
	private int lastItemIndex;
	private boolean hasMore;

	private int playingPosition;

	private int rightMargin;
	private Map<Integer,BaseNewsHolder> holderCache;

	private Context context;

	private String channelId;

	private MAppliction application;

	private ArrayList<NewsItem> newsList;

	/**
	 * Holds the position captured at bind time. It marks that position as playing before it opens
	 * the item and loads its video info.
	 */
	class VideoItemClickListener implements View.OnClickListener {

		int position;
		VideoHolder holder;
		public VideoItemClickListener(VideoHolder holder, int position) {
			super();
			this.position = position;
			this.holder=holder;

		}

		@Override
		public void onClick(View v) {
			setPlayingPosition(position);

			NewsItem newsItem = newsList.get(position);
			openRelatedNews(context,holder,newsItem);
			loadVideoInfo(newsItem,position);
			if (StringUtils.isNotEmpty( channelId) && channelId.equals("9")){
				NewsClassItem channel = new NewsClassItem();
				channel.setId(channelId);
				channel.setName("视频");
			}
			MobclickAgent.onEvent(MAppliction.getInstance(),"zixun_article", "zixun_article_video");
			MobclickAgent.onEvent(MAppliction.getInstance(),"zixun_video_list", "zixun_video_list_detail");
		}
	}

	class BaseViewHolder extends RecyclerView.ViewHolder{
		public BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * The holder must be a VideoHolder, or the cast throws.
	 */
	private void bindVideoHolder(BaseNewsHolder holder, final int position) {
		final VideoHolder videoHolder = (VideoHolder) holder;
		// Keyed by adapter position. A put replaces the holder stored for that position, but a
		// recycled holder also stays under its old key until that key is bound again.
		holderCache.put(position,holder);
		final NewsItem newsItem22 = newsList.get(position);
		if (StringUtils.isNotBlank(newsItem22.getNewsId())) {
			videoHolder.b.setText(newsItem22.getNewsId());
			videoHolder.b.setTextColor(Color.parseColor("#ffffff"));

		}
		int commentCount=commentInfo.getSortOrder();

		if (!StringUtils.isEmpty("" + commentCount) && (commentCount != 0)) {
			holder. d.setText("" + commentCount);
			// Counts above 99 turn red except in channels "0", "15" and "8". channelId must not be
			// null here, or equals throws.
			if (commentCount > 99 && (!channelId.equals("0") && !channelId.equals("15") && !channelId.equals("8"))) {
				videoHolder.M.setTextColor(Color.parseColor("#ff6867"));
				videoHolder.N.setBackgroundResource(R.drawable.comment_num_red_icon);
			} else {
				videoHolder.M.setTextColor(Color.parseColor("#A6A6A6"));
				videoHolder.N.setBackgroundResource(R.drawable.comment_num_icon);

			}
			videoHolder.L.setVisibility(View.VISIBLE);
		}else {
			videoHolder.M.setText("" + commentCount);
			videoHolder.N.setBackgroundResource(R.drawable.comment_num_icon);
			videoHolder.L.setVisibility(View.INVISIBLE);
		}


		// Holders are recycled, so views another item may have shown are hidden on every bind.
		videoHolder.e.setVisibility(View.GONE);
		videoHolder.f.setVisibility(View.GONE);
		videoHolder.v.setVisibility(View.GONE);
		videoHolder.w.setVisibility(View.GONE);

		videoHolder.K.setVisibility(View.VISIBLE);
		videoHolder.K.setBackgroundResource(R.drawable.newplay);

		if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
			Glide.with(context).asBitmap().load(newsItem22.getTime()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(videoHolder.u);
		} else {
			videoHolder.u.setImageResource(R.drawable.no_wifi_img);
		}
		int downloadAppCount = newsItem22.getViewCount();
		String currentVideoCount = "";
		// Example: 9999 shows "9999次播放". 12345 becomes 1.2345 and "%.1f" gives "1.2万次播放". The
		// format uses the default locale, so the decimal mark can differ.
		if (downloadAppCount <10000){
			currentVideoCount = newsItem22.getViewCount() + "次播放";
		}else {
			currentVideoCount = String.format("%.1f",downloadAppCount / 10000f) + "万次播放";
		}
		videoHolder.I.setText(currentVideoCount);
		if (StringUtils.isNotBlank(newsItem22.getCommentUrl())) {
			videoHolder.D.setText(newsItem22.getCommentUrl());
		}else{
			videoHolder.D.setText("00:00");
		}

		videoHolder.t.setOnClickListener(new VideoItemClickListener(videoHolder,position));



		if (autoPlay){
			videoHolder.x.setPageState(VideoMediaController.PageType.SHRINK,VideoMediaController.PlayState.PLAY);
		}
		// The controller is hidden and reset on every bind, since this holder may have carried
		// another item's video.
		videoHolder.x.setVisibility(View.GONE);
		videoHolder.x.reset();
		if (videoHolder.x != null) {
			if (StringUtils.isNotBlank(newsItem22.getNewsId())) {
				videoHolder.x.setVideoTitle(newsItem22.getNewsId());
			}
			videoHolder.x.setVideoTitleBack(View.GONE);
		}
		int videoStyle = newsItem22.getSortIndex();
		// The media strip y needs both the icon URL and the name; otherwise it is hidden here.
		// Styles 2 and 3 below make y visible again even in that case.
		if (StringUtils.isNotEmpty(newsItem22.getExtraFour()) && StringUtils.isNotEmpty(newsItem22.getExtraThree())){
			Glide.with(context).asBitmap().load( newsItem22.getExtraFour()).thumbnail(0.1f).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(videoHolder.z);
			videoHolder.B.setText(newsItem22.getExtraThree());
		} else {
			videoHolder.y.setVisibility(View.GONE);
		}
		if (videoStyle == 1){
			videoHolder.y.setVisibility(View.GONE);
			videoHolder.B.setText("");
			videoHolder.B.setTextColor(Color.parseColor("#2f2f2f"));
			videoHolder.A.setBackgroundColor(Color.parseColor("#ffffff"));
		}else if (videoStyle == 2){
			videoHolder.y.setVisibility(View.VISIBLE);
			videoHolder.C.setVisibility(View.GONE);
			videoHolder.B.setText(newsItem22.getExtraThree());
			videoHolder.B.setTextColor(Color.parseColor("#2f2f2f"));
			videoHolder.A.setBackgroundColor(Color.parseColor("#ffffff"));
		}else if(videoStyle == 3){
			videoHolder.y.setVisibility(View.VISIBLE);
			videoHolder.C.setVisibility(View.VISIBLE);
			videoHolder.A.setBackgroundResource(R.drawable.biz_video_button_tips_bg);
		}
		videoHolder.y.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is read again at click time, so it is whatever sits at this index then,
				// not necessarily the item that was bound.
				NewsItem newsItem4 = newsList.get(position);
				int nullMediaStyle = newsItem4.getSortIndex();
				Intent intent = new Intent();
				// Style 1 does nothing, 2 opens the media page, 3 opens the article. Any other
				// value does nothing.
				switch (nullMediaStyle){
					case 1:
						break;
					case 2:
						intent.setClass(context, HomePageMediaNewsListActivity.class);
						intent.putExtra("media_id",newsItem4.getExtraOne());
						intent.putExtra("media_name",newsItem4.getExtraThree());
						intent.putExtra("media_icon_url",newsItem4.getExtraFour());
						// A non-blank ssid counts as logged in.
						boolean has_login = StringUtils.isNotBlank(UserInfoStore.getSsid());
						//登录之后，判断是否订阅
						if (has_login){
							String url = String.format("https://direct.wap.example/ipj/rss/checkSub/?v=1.0&media_id=%s&ssid=%s",newsItem4.getExtraOne(),UserInfoStore.getSsid());
							NetContent.getStringWithPv(url, new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
									if (StringUtils.isNotBlank(response)){
										try {
											JSONObject jsonObject = new JSONObject(response);
											if (jsonObject.has("state")){
												// State "0" means not subscribed and any other value
												// means subscribed. A missing state leaves the flag
												// as it was. A parse failure or network error clears
												// it.
												if (jsonObject.getString("state").equals("0")){
													isLoadingEnabled = false;
												}else {
													isLoadingEnabled = true;
												}
											}
										} catch (Exception e) {
											isLoadingEnabled = false;
											e.printStackTrace();
										}

									}

								}
							}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									isLoadingEnabled = false;
								}
							});
						}else {
							// Logged-out users are checked against the locally saved
							// comma-separated ids. A match sets the flag, and an empty list clears
							// it.
							String subscribedIds = SubscribePrefs.getSavedSubscribeIds();
							String localIds = SubscribePrefs.extractSubscribeIds(subscribedIds);
							if (!TextUtils.isEmpty(localIds)){
								String[] ids = localIds.split(",");
								for (int r = 0;r < ids.length;r++){
									if (ids[r] != null){
										if (ids[r].equals(newsItem4.getExtraOne())){
											isLoadingEnabled = true;
											break;
										}
									}
								}
							}else {
								isLoadingEnabled = false;
							}


						}
						if (isLoadingEnabled){
							intent.putExtra("media_has_mark",true);
						}else {
							intent.putExtra("media_has_mark",false);
						}
						MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_dingyue");
						context.startActivity(intent);
						break;
					case 3:
						NewsNavigator.openArticle(context, newsItem4);
						MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_dingyue");
						break;
				}
			}
		});
		videoHolder.J.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sharing needs a non-empty getAuthor value and an Activity context. With a
				// non-Activity context nothing is shared, but the share event is still logged.
				if(newsItem22!=null && !TextUtils.isEmpty(newsItem22.getAuthor())){
					if (context != null && context instanceof Activity) {
						Activity activity = (Activity) context;
						ShareRequestHelper.requestTypedShare(newsItem22.getAuthor(),
								String.valueOf(newsItem22.getCommentCount()),
								new ShareRequestHelper.ShareCallback<View.OnClickListener>(this) {
									@Override
									protected void onShareLoaded(ShareConstructor constructor) {
										ShareLauncher.create(activity).setShareConfig(constructor).setAdvanceModeSetter(new ShareModeListener() {
											@Override
											public void shareMode(ShareMode shareMode) {

											}
										}).setShareListener(new ShareListener<ShareType, ShareResult>() {
											@Override
											public void share(ShareResult shareResult) {
												// The result is shown only while a context is still
												// set.
												if(context!=null){
													ShareResultNotifier.showShareResult(shareResult);
												}
											}


											@Override
											public void start(ShareType type) {

											}
										}).shareByConfig();

									}
								});


					}
					MobclickAgent.onEvent(application, "zixun_video_list", "zixun_video_list_share");
				}else {
					Toast.makeText(context, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
				}


			}
		});

		// 业务模块信息展示（tag）
		videoHolder.F.setText("");
		videoHolder.G.setText("");
		videoHolder.H.setText("");

		videoHolder.F.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.G.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.H.setBackgroundColor(Color.parseColor("#ffffff"));
		videoHolder.F.setVisibility(View.GONE);
		videoHolder.G.setVisibility(View.GONE);
		videoHolder.H.setVisibility(View.GONE);
		//视图宽度限制
		int viewWidth = context.getResources().getDisplayMetrics().widthPixels - (videoHolder.y.getVisibility() == View.VISIBLE ? ViewUtils.getViewSize(videoHolder.y)[0] : 0) - (videoHolder.c.getVisibility() == View.VISIBLE ? ViewUtils.getViewSize(videoHolder.c)[0] : 0) - DensityUtils.dpToPx(25);
		//根据屏幕大小测定业务模块信息的宽度
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoHolder.E.getLayoutParams();
		layoutParams.width = viewWidth;
		videoHolder.E.setLayoutParams(layoutParams);
		List<NewsTag> tagList = loadMediaItems(newsItem22);
		if (tagList != null && !tagList.isEmpty()){
			final int TAG_COUNT = tagList.size();
			if (TAG_COUNT == 1){
				videoHolder.E.setVisibility(View.VISIBLE);
				videoHolder.F.setVisibility(View.VISIBLE);
				videoHolder.F.setText(tagList.get(0).getTagValue());
				videoHolder.F.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int padding = DensityUtils.dpToPx(5 + 25);
				int viewWidthLimit = videoHolder.F.getWidth();
				// A single tag needs 5dp plus its measured width; otherwise the whole row is
				// hidden.
				if (viewWidth <= DensityUtils.dpToPx(5) + ViewUtils.getViewSize(videoHolder.F)[0])
					videoHolder.E.setVisibility(View.GONE);
			}else if (TAG_COUNT == 2){
				videoHolder.E.setVisibility(View.VISIBLE);
				videoHolder.F.setVisibility(View.VISIBLE);
				videoHolder.G.setVisibility(View.VISIBLE);
				videoHolder.F.setText(tagList.get(0).getTagValue());
				videoHolder.F.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.G.setText(tagList.get(1).getTagValue());
				videoHolder.G.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int x1 = videoHolder.F.getWidth();
				int x2 = ViewUtils.getViewSize(videoHolder.F)[0];
				int x3 = videoHolder.G.getWidth();
				int x4 = ViewUtils.getViewSize(videoHolder.G)[0];
				// With two tags, both stay when viewWidth is above viewWidthLimit. Between the two
				// limits G is dropped, and below viewWidthLimit2 the whole row is hidden. Example:
				// x2 = 200, x4 = 150 and 5dp = 15 give 365; 12dp = 36 gives 236; a viewWidth of
				// 300 drops G. A width exactly equal to either limit hides nothing.
				int viewWidthLimit = DensityUtils.dpToPx(5) + x2 + x4;
				int viewWidthLimit2 = DensityUtils.dpToPx(12) + x2;
				if (viewWidth <= viewWidthLimit){
					if (viewWidth < viewWidthLimit && viewWidth > viewWidthLimit2){
						videoHolder.E.setVisibility(View.VISIBLE);
						videoHolder.G.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit2){
						videoHolder.E.setVisibility(View.GONE);
					}
				}
			}else if (TAG_COUNT == 3){
				videoHolder.E.setVisibility(View.VISIBLE);
				videoHolder.F.setVisibility(View.VISIBLE);
				videoHolder.G.setVisibility(View.VISIBLE);
				videoHolder.H.setVisibility(View.VISIBLE);
				videoHolder.F.setText(tagList.get(0).getTagValue());
				videoHolder.F.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.G.setText(tagList.get(1).getTagValue());
				videoHolder.G.setBackgroundResource(R.drawable.biz_video_tag_bg);
				videoHolder.H.setText(tagList.get(2).getTagValue());
				videoHolder.H.setBackgroundResource(R.drawable.biz_video_tag_bg);
				int x1 = videoHolder.F.getWidth();
				int x2 = ViewUtils.getViewSize(videoHolder.F)[0];
				int x3 = videoHolder.G.getWidth();
				int x4 = ViewUtils.getViewSize(videoHolder.G)[0];
				int x5 = videoHolder.H.getWidth();
				int x6 = ViewUtils.getViewSize(videoHolder.H)[0];
				// With three tags, the row keeps all three above viewWidthLimit. Between the
				// limits it drops H, then H and G. Below viewWidthLimit3 the row is hidden. A
				// width exactly equal to a limit changes nothing.
				int viewWidthLimit = DensityUtils.dpToPx(15) + x2 + x4 + x6;
				int viewWidthLimit2 = DensityUtils.dpToPx(12) + x2 + x4;
				int viewWidthLimit3 = DensityUtils.dpToPx(5) + x2;
				if (viewWidth <= viewWidthLimit){
					if (viewWidth < viewWidthLimit && viewWidth > viewWidthLimit2){
						videoHolder.H.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit2 && viewWidth > viewWidthLimit3){
						videoHolder.G.setVisibility(View.GONE);
						videoHolder.H.setVisibility(View.GONE);
					}else if (viewWidth < viewWidthLimit3){
						videoHolder.E.setVisibility(View.GONE);
					}
				}
			}
		}else {
			videoHolder.E.setVisibility(View.GONE);
		}

	}
	/**
	 * The holder must be a ReplyViewHolder, or the cast throws.
	 */
	private void bindReplyHolder(BaseNewsHolder holder, final int position) {
		final ReplyViewHolder answerHolder = (ReplyViewHolder) holder;
		final NewsItem newsItem = newsList.get(position);
		if (newsItem != null){
			// The comment count selects the layout: 29 and 27 are handled, and any other value
			// leaves the holder as last bound. A null item is also left as is.
			int entranceType = newsItem.getCommentCount();
			String content = "",extra_one = "",extra_two = "",extra_three = "",extra_four = "",extra_five = "";
			// For type 29 the content is ExtraSeven, the F label ExtraTwelve, likes ExtraFourteen,
			// the name ExtraNine and the avatar ExtraEleven.
			if (entranceType == 29){
				answerHolder.t.setVisibility(View.GONE);
				answerHolder.A.setVisibility(View.VISIBLE);
				answerHolder.H.setVisibility(View.GONE);
				answerHolder.D.setVisibility(View.GONE);
				answerHolder.F.setVisibility(View.VISIBLE);
				content = newsItem.getExtraSeven();
				extra_one = newsItem.getExtraTwelve();
				extra_two = newsItem.getExtraThirteen();
				extra_three = newsItem.getExtraFourteen();
				extra_four = newsItem.getExtraNine();
				extra_five = newsItem.getExtraEleven();
				if (StringUtils.isNotEmpty(extra_one)){
					answerHolder.F.setVisibility(View.VISIBLE);
					answerHolder.G.setText(extra_one);
				}else {
					answerHolder.F.setVisibility(View.GONE);
				}
				if (StringUtils.isNotEmpty(extra_three)){
					answerHolder.d.setText(extra_three+"赞");
					answerHolder.d.setTextColor(Color.parseColor("#A0A0A0"));
					// A count of "0" hides the counter even though its text is set.
					if (extra_three.equals("0")){
						answerHolder.d.setVisibility(View.GONE);
					}else {
						answerHolder.d.setVisibility(View.VISIBLE);
					}
				}else {
					answerHolder.d.setVisibility(View.GONE);
					answerHolder.d.setText(""+extra_three);
				}
				if (StringUtils.isNotEmpty(extra_five)){
					answerHolder.B.setVisibility(View.VISIBLE);
					Glide.with(context).asBitmap().load(extra_five).transform(new CircleCropTransform()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).dontAnimate().into(answerHolder.B);
					if (StringUtils.isNotEmpty(extra_four)){
						answerHolder.C.setVisibility(View.VISIBLE);
						answerHolder.C.setText(extra_four);
					}else {
						answerHolder.C.setVisibility(View.GONE);
						answerHolder.C.setText("");
					}

				}else {
					answerHolder.v.setVisibility(View.GONE);
				}
				if (StringUtils.isNotEmpty(content)){
					answerHolder.z.setVisibility(View.VISIBLE);
					answerHolder.z.setText(content);
				}else {
					answerHolder.z.setVisibility(View.GONE);
					answerHolder.z.setText("");
				}
			}else if (entranceType == 27){
				answerHolder.t.setVisibility(View.GONE);
				answerHolder.A.setVisibility(View.VISIBLE);
				answerHolder.D.setVisibility(View.GONE);
				answerHolder.H.setVisibility(View.VISIBLE);
				answerHolder.F.setVisibility(View.GONE);
				content = newsItem.getExtraSix();
				extra_one = newsItem.getExtraEleven();
				extra_two = newsItem.getExtraNine();
				extra_three = newsItem.getExtraEight();
				extra_four = newsItem.getExtraTen();
				if (StringUtils.isNotEmpty(content)){
					answerHolder.z.setVisibility(View.VISIBLE);
					answerHolder.z.setText(content);
				}else {
					answerHolder.z.setVisibility(View.GONE);
					answerHolder.z.setText("");
				}
				if (StringUtils.isNotEmpty(extra_three)){
					String s1 = context.getResources().getString(R.string.wenda_replay_num);
					answerHolder.d.setText(String.format(s1,extra_three));
					answerHolder.d.setTextColor(Color.parseColor("#A0A0A0"));
					if (extra_three.equals("0")){
						answerHolder.d.setVisibility(View.GONE);
					}else {
						answerHolder.d.setVisibility(View.VISIBLE);
					}
				}else {
					answerHolder.d.setVisibility(View.GONE);
					answerHolder.d.setText("");
				}
				if (StringUtils.isNotEmpty(extra_one)){
					answerHolder.B.setVisibility(View.VISIBLE);
					Glide.with(context).asBitmap().load(extra_one).transform(new CircleCropTransform()).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).dontAnimate().into(answerHolder.B);
					if (StringUtils.isNotEmpty(extra_two)){
						answerHolder.C.setVisibility(View.VISIBLE);
						answerHolder.C.setText(extra_two);
					}else {
						answerHolder.C.setVisibility(View.GONE);
						answerHolder.C.setText("");
					}

				}else {
					answerHolder.v.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * The holder must be a LiveHolder, or the cast throws.
	 */
	private void bindLiveHolder(BaseNewsHolder holder, final int position){
		LiveHolder liveHolder = (LiveHolder) holder;
		// The image is 0.9166667 of the screen width and a third of that high. Example: 1080 px
		// gives 990 x 330.
		final int execeptWidth = (int) (MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels *0.9166667f);
		final int execeptHeght=execeptWidth/3;
		final NewsItem newsItem = newsList.get(position);

		// Image fallback order: cover URL, then the alt of the first detail image, then getTime().
		String imgUrl = newsItem.getCoverUrl();
		if(TextUtils.isEmpty(imgUrl)){
			List<NewsImg> mImageAlt = loadDetailItems(newsItem);
			if (mImageAlt != null && mImageAlt.size() > 0){
				imgUrl = mImageAlt.get(0).getImgAlt();
			}
		}
		if (TextUtils.isEmpty(imgUrl)){
			imgUrl = newsItem.getTime();
		}

		// Only channels "15" and "-1" show the image and the participant count. Other channels
		// leave those views as last bound.
		if(channelId.equals("15") || channelId.equals("-1")){
			liveHolder.f.setVisibility(View.GONE);
			liveHolder.e.setVisibility(View.VISIBLE);
			liveHolder.B.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(newsItem.getCategory())){
				liveHolder.B.setText(newsItem.getCategory()+"人参与");
			}else{
				// With no category the text falls back to 100 participants.
				liveHolder.B.setText("100人参与");
			}

			if (StringUtils.isNotBlank(imgUrl)) {
				if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
					Glide.with(context).asBitmap().load(imgUrl).placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).thumbnail(0.5f).override(execeptWidth,execeptHeght).dontAnimate().into(liveHolder.t);
				} else {
					liveHolder.t.setImageResource(R.drawable.no_wifi_img);
				}
			}else {
				liveHolder.v.setVisibility(View.GONE);
			}
		}

		// The title goes to y for items that are not pushed and to x for pushed ones. The other
		// view is hidden.
		if (!newsItem.isPushed()){
			liveHolder.y.setText(newsItem.getNewsId());

			liveHolder.y.setVisibility(View.VISIBLE);
			liveHolder.x.setVisibility(View.GONE);
		}else {
			liveHolder.x.setText(newsItem.getNewsId());

			liveHolder.x.setVisibility(View.VISIBLE);
			liveHolder.y.setVisibility(View.GONE);
		}

		// getContent must not be null. Values "0" to "3" pick the state icon; any other value
		// keeps the previous background.
		if (newsItem.getContent().equals("0")){
			liveHolder.w.setBackgroundResource(R.drawable.icon_liveing);
		}else if (newsItem.getContent().equals("1")){
			liveHolder.w.setBackgroundResource(R.drawable.icon_live_done);
		}else if (newsItem.getContent().equals("2")){
			liveHolder.w.setBackgroundResource(R.drawable.icon_live_trailer);
		}else if (newsItem.getContent().equals("3")){
			liveHolder.w.setBackgroundResource(R.drawable.icon_live_will);
		}
		//获奖机会
		if (newsItem.isCommentEnabled()){
			liveHolder.A.setText("有奖");
			liveHolder.A.setVisibility(View.VISIBLE);
		}else {
			liveHolder.A.setVisibility(View.GONE);
		}

	}

}
