package com.obtavel.android.renew.news.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.news.NewsValueHolder;
import com.obtavel.android.db.cache.SubscribeCache;
import com.obtavel.android.follow.api.FollowApi;
import com.obtavel.android.follow.api.MediaJsonParser;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.PhotoShowSettings;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.NewsImg;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.statistics.NewsStatistics;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.glide_image.GlideCircleTransform;
import com.obtavel.android.util.net.NetContent;
import com.obtavel.android.util.net.volley.Response;
import com.obtavel.android.util.net.volley.VolleyError;
import com.obtavel.android.util.nettools.CacheFileUtil;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

/**
 * 新闻列表适配器
 * */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {

	private static final String TAG = "BaseNewsListRecyleAdapt";

	private HeaderHolder headerHolder;
	private ArrayList<NewsItem> filteredItems;
	private String channelTag;
	private FooterHolder extraHolder;
	private LRecyclerViewAdapter scienceAdapter;
	private ArrayList<SubscribeItem> bannerList;
	private boolean hasFooter;
	private LRecyclerViewAdapter loadingView;
	private final int TYPE_NO_IMAGE;
	private final int TYPE_DEFAULT;
	private final int TYPE_BIG_IMAGE;
	private final int TYPE_ROAD_BLOCK;
	private final int TYPE_ZHIBO;
	private final int TYPE_TOPIC_BIG_IMAGE;
	private final int TYPE_AD_GDT;
	private final int TYPE_TECHNOLOGY_PACKAGE;
	private final int TYPE_PLAY_VIDEO;
	private final int TYPE_DYNAMIC_ONE_IMAGE;
	private final int TYPE_PRODUCT;
	private final int TYPE_NATIVE_AD;
	private final int TYPE_NATIVE_AD_ALT;
	private boolean autoPlay;
	private int loadMoreThreshold;
	private int pageIndex;
	private int playingPosition;
	private boolean hasMore2;
	private int lastItemIndex;
	private Map<Integer, BaseNewsHolder> holderCache;
	private Context context;
	private String channelId;
	private ArrayList<NewsItem> newsList;// 新闻列表

	class VideoAdViewHolder extends NewsViewHolder {
		private ViewGroup rootLayout;
		private View videoAdTag;
		private View lineView;

		public VideoAdViewHolder(View itemView) {
			super(itemView);
			rootLayout = (ViewGroup) itemView.findViewById(com.obtavel.android.R.id.root);
			videoAdTag = itemView.findViewById(com.obtavel.android.R.id.video_ad_tag);
			lineView = itemView.findViewById(com.obtavel.android.R.id.line);
			videoAdTag.setOnClickListener(null);
			rootLayout.setOnClickListener(null);
		}

		public void bindAd(NewsValueHolder holder) {
			// A null holder or value returns before the clearing step, leaving the previous views
			// in place.
			if (null == holder)
				return;
			if (null == holder.getValue()) {
				return;
			}
			// A recycled holder is emptied so no view from an earlier ad remains.
			if (rootLayout.getChildCount() > 0) {
				rootLayout.removeAllViews();
			}

			if (!TextUtils.isEmpty(channelId)) {
				// Channel "9" shows the ad tag instead of the divider line. An empty channelId
				// hides the tag but leaves lineView as it was.
				if (channelId.equals("9")) {
					lineView.setVisibility(View.GONE);
					videoAdTag.setVisibility(View.VISIBLE);
				} else {
					lineView.setVisibility(View.VISIBLE);
					videoAdTag.setVisibility(View.GONE);
				}
			} else {
				videoAdTag.setVisibility(View.GONE);
			}
		}

	}

	/*****************************************************************
	 * **************新闻基本信息
	 ******************************************************************/
	class NewsViewHolder extends RecyclerView.ViewHolder {

		public NewsViewHolder(View itemView) {
			super(itemView);
		}
	}

	/*****************************************************************
	 * **************加载合集列表
	 ******************************************************************/
	private void loadPackageList(final int pageIndex, NewsItem newsItem) {
		// Each getter here supplies one query value, taken as it stands: getShortTitle is the pack
		// type, and the other three are the ids appended below.
		final String type = newsItem.getShortTitle();
		final String siteId = newsItem.getExtraOne();
		final String handId = newsItem.getIconUrl();
		final String module_id = newsItem.getLogoUrl();
		// The request uses this parameter for page. The callback instead tests the pageIndex field
		// when the response arrives, so first-page clearing and caching follow the field, not the
		// page that was asked for.
		String url = String.format("https://lib.newsapp.example/ipj/package/?v=2.0&pack_type=%s&page=%s", type,
				Integer.valueOf(pageIndex));
		// getShortTitle must not be null here. String.format above would print "null", but this
		// equals call would throw. Each pack type adds at most one extra id, and only when that id
		// is not blank.
		if (type.equals("2")) {
			if (StringUtils.isNotBlank(siteId)) {
				url += "&site_id=" + siteId;
			}
		} else if (type.equals("3")) {
			if (StringUtils.isNotBlank(handId)) {
				url += "&hand_id=" + handId;
			}
		} else if (type.equals("4") && StringUtils.isNotBlank(module_id)) {
			url += "&module_id=" + module_id;
		}
		// channelTag is the cache key for the first-page write below. The callback reads it when
		// the response arrives, so it holds the URL of the latest request issued.
		channelTag = url;
		NetContent.getStringWithPv(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				// A blank response is ignored entirely: the header visibility and filteredItems
				// stay as they were.
				if (StringUtils.isNotBlank(result)) {
					headerHolder.headerLayout.setVisibility(View.VISIBLE);
					ArrayList<NewsItem> tempItems = new ArrayList<>();
					tempItems = NewsParser.parseArticleList(result);
					// On page 1 the list is cleared even when parsing yields nothing, so an empty
					// first page shows an empty list. An empty later page keeps what is already
					// loaded.
					if (tempItems != null && tempItems.size() > 0) {
						if (NewsListAdapter.this.pageIndex == 1) {
							filteredItems.clear();
						}
						filteredItems.addAll(tempItems);
						// The change is announced through the loadingView wrapper adapter.
						loadingView.notifyDataSetChanged();
					} else {
						if (NewsListAdapter.this.pageIndex == 1) {
							filteredItems.clear();
						}
						loadingView.notifyDataSetChanged();
					}
					// Only a non-empty first page is cached, so an empty response never overwrites
					// a good cache entry.
					if (NewsListAdapter.this.pageIndex == 1 && tempItems != null && tempItems.size() > 0) {
						CacheFileUtil.writeCache(channelTag, result);
					}
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(context, "网络加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/*************************************************************
	 * *******************加载图片
	 ************************************************************/
	private void loadThumbnail(String urlStr, final ImageView icon) {
		// With photo display off, no network load is made and a fixed drawable is shown. Otherwise
		// Glide shows a 10%-size preview first and uses the placeholder on failure.
		if (PhotoShowSettings.getInstance().isPhotoShowEnabled()) {
			Glide.with(context).asBitmap().load(urlStr)
					.thumbnail(0.1f)
					.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
					.error(com.obtavel.android.R.drawable.pdplaceholder)
					.dontAnimate()
					.centerCrop()
					.into(icon);
		} else {
			icon.setImageResource(com.obtavel.android.R.drawable.no_wifi_img);
		}
	}

	/**************************************************************
	 * ***************加载科技号订阅列表
	 *************************************************************/
	private void loadScienceList(final TechnologyNumPackageRecyleAdapter mediaAdapter) {
		String url = "https://direct.newsapp.example/ipj/scienceList/packageScience/?v=1.0";
		NetContent.postJsonWithImei(url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject result) {
				if (StringUtils.isNotBlank(result.toString())) {
					extraHolder.headerLayout.setVisibility(View.VISIBLE);
					Map<String, Object> map = MediaJsonParser.parseMediaMapWithTotal(result.toString(), channelId);
					// The list is read from the "medialist" key with an unchecked cast. If the key
					// is missing, the value is null and nothing below runs.
					bannerList = (ArrayList<SubscribeItem>) map.get("medialist");
					if (null != bannerList && bannerList.size() > 0) {
						// The cache for channelId is replaced, delete then save, only when the new
						// list is non-empty, so an empty response keeps the old cached entries.
						SubscribeCache.deleteByKey(channelId);
						SubscribeCache.saveAll(bannerList);
						mediaAdapter.setMediaList(bannerList);
						scienceAdapter.notifyDataSetChanged();
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				Toast.makeText(context, "网络加载失败", Toast.LENGTH_SHORT).show();
			}
		}, FollowApi.buildSubscribeListParams(UserInfoStore.getSsid(),
				DeviceInfo.getInstance().channel,
				1,
				SubscribePrefs.getSavedSubscribeIds()));
	}

	/*****************************************************************
	 * **************计算出标题行数
	 ******************************************************************/
	private int countTitleLines(NewsItem item) {
		// The text measured is whatever getNewsId returns. A blank value gives 0 lines.
		String title = item.getNewsId();
		int lines = 0;
		if (StringUtils.isNotBlank(title)) {
			TextPaint paint = new TextPaint();
			// The count is only as accurate as this paint matches the rendered text: 17sp, default
			// typeface, spacing multiplier 1.0 and no added spacing.
			paint.setTextSize(DensityUtils.spToPx(17));
			DisplayMetrics displayMetrics = context.getResources()
					.getDisplayMetrics();
			int width =0;
				if (StringUtils.isNotBlank(item.getTime())) {
					// Widths are scaled from a 720-px-wide layout: 416/720 of the screen when a
					// time is present, else 660/720. On a 1080-px screen that gives 624 px or 990
					// px.
					width = (int) (416 * displayMetrics.widthPixels / 720f);
				} else {
					width = (int) (660 * displayMetrics.widthPixels / 720f);

				}
			lines = new StaticLayout(title, paint, width,
					Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false)
					.getLineCount();
		}
		return lines;
	}

	/************************************************************
	 * *******************获取视频地址后播放视频
	 ***********************************************************/
	@SuppressLint("CheckResult")
	private void loadContentThenBind(String url, final ArticleHolder holderArticle, final NewsItem item,
									 final int position, final int viewType) {
		l_2<String> observable = null;
		observable = NewsParser.loadVideoUrl(url);
		// A null source means the video is never played from here.
		if (null != observable) {
			observable.i6(new g_2<String>() {
				@Override
				public void accept(String s) throws Exception {
					// An empty URL stops here without playing. An error still plays, using
					// whatever URL the item already had.
					if (TextUtils.isEmpty(s))
						return;
					if (!TextUtils.isEmpty(s)) {
						// position indexes newsList when the value arrives, so the list must still
						// hold this item at that index.
						newsList.get(position).setExtraSeventeen(s);
					}
					playVideo(holderArticle, item, position, viewType);
				}
			}, new g_2<Throwable>() {
				@Override
				public void accept(Throwable throwable) throws Exception {
					playVideo(holderArticle, item, position, viewType);
				}
			});
		}

	}

	/*****************************************************************
	 * **************动态点赞上报，结果不处理
	 ******************************************************************/
	private void requestDynamicThumb(String dynamicId, String state) {
		// The arguments must follow the placeholder order of NEWS_DYNAMIC_THUMB_URL: dynamic id,
		// channel, state. Failures are silent and not retried.
		NetContent.getStringWithPv(String.format(NewsAccessor.NEWS_DYNAMIC_THUMB_URL, dynamicId,
				DeviceInfo.getInstance().channel, state), new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			}
		});
	}

	/*****************************************************************
	 * **************根据前后条目类型切换多图条目的分割线
	 ******************************************************************/
	private void updateThreeImageDividers(ThreeImageHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		// The last row, which has no next item, skips every update, so a recycled holder keeps the
		// divider state of its previous row.
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int typeId = newsList.get(position).getTypeId();
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				// lastItemIndex 0 means no boundary is set. Otherwise the row just before that
				// index gets the thin line and no bold line.
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				}
			}
			// This block runs after the status block and overwrites both lines, so it decides
			// boldLineBelow. The position block further down then overwrites itemLine again.
			int nextTypeId = nextItem.getTypeId();
			// Any next type outside 5, 29, 30, 31 and 10 gets a bold line below when this row's
			// type is 10 or 29, and a thin line otherwise.
			if (nextTypeId != 5 && nextTypeId != 29 && nextTypeId != 30 && nextTypeId != 31 && nextTypeId != 10) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				}
			} else if (nextTypeId == 29) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 30) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			// The first row and the row at lastItemIndex show neither the thin line nor the bold
			// line above.
			if (position != 0 && position != lastItemIndex) {
				if (typeId == 10) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineAbove.setVisibility(View.VISIBLE);
				} else if (typeId == 29) {
					holder.itemLine.setVisibility(View.GONE);
					holder.boldLineAbove.setVisibility(View.VISIBLE);
				} else {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineAbove.setVisibility(View.GONE);
				}
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换单图条目的分割线
	 ******************************************************************/
	private void updateSinglePicDividers(SinglePicHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			int nextTypeId = nextItem.getTypeId();
			if (nextTypeId != 5 && nextTypeId != 29 && nextTypeId != 30 && nextTypeId != 31 && nextTypeId != 10) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 29) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else if (nextTypeId == 30) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			// Any other row always shows the bold line above, whatever the neighbouring types are.
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************设置带颜色的新闻标签，颜色格式为 #RRGGBB
	 ******************************************************************/
	private void setNewsTag(TextView view, String text, String color) {
		if (StringUtils.isNotBlank(text) && StringUtils.isNotBlank(color)) {
			// Only the 7-character #RRGGBB form is accepted. #AARRGGBB or short forms hide the
			// tag, because the alpha prefix added below assumes no alpha is present.
			if (color.startsWith("#") && color.length() == 7) {
				try {
					view.setText(text);
					view.setTextColor(Color.parseColor(color));
					view.setBackgroundResource(com.obtavel.android.R.drawable.news_type_white_bg);
					Drawable background = view.getBackground();
					if (background != null && background instanceof GradientDrawable) {
						GradientDrawable gradientBackground = (GradientDrawable) view.getBackground();
						// 背景使用同色 10% 透明度
						String lightColor = color.replace("#", "#1A");
						gradientBackground.setStroke(0, Color.parseColor(lightColor));
						gradientBackground.setColor(Color.parseColor(lightColor));
					}
					view.setVisibility(View.VISIBLE);
				} catch (Exception e) {
					// A color that passes the length check but is not hex makes parseColor throw.
					// The text may then already be set while visibility is left unchanged.
					e.printStackTrace();
				}
			} else {
				view.setText("");
				view.setVisibility(View.GONE);
			}
		} else {
			view.setText("");
			view.setVisibility(View.GONE);
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换媒体条目的分割线
	 ******************************************************************/
	private void updateMediaDividers(MediaViewHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			// Only a next item of type 32 keeps the thin line. Any other type gets the bold line
			// below, unless this row sits just before lastItemIndex.
			if (nextItem.getTypeId() != 32) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************根据后一条目类型切换商品条目的分割线
	 ******************************************************************/
	private void updateProductDividers(ProductViewHolder holder, int position) {
		int size = newsList.size();
		int nextPosition = position + 1;
		if (size > nextPosition) {
			NewsItem nextItem = newsList.get(nextPosition);
			int nextStatus = nextItem.getStatus();
			if (nextStatus == 4 && nextStatus == 14) {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.itemLine.setVisibility(View.VISIBLE);
					holder.boldLineBelow.setVisibility(View.GONE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			}
			if (nextItem.getTypeId() != 32) {
				holder.itemLine.setVisibility(View.GONE);
				if (lastItemIndex != 0 && position == lastItemIndex - 1) {
					holder.boldLineBelow.setVisibility(View.GONE);
					holder.itemLine.setVisibility(View.VISIBLE);
				} else {
					holder.boldLineBelow.setVisibility(View.VISIBLE);
				}
			} else {
				holder.itemLine.setVisibility(View.VISIBLE);
				holder.boldLineBelow.setVisibility(View.GONE);
			}
			if (position != 0 && position != lastItemIndex) {
				holder.boldLineAbove.setVisibility(View.VISIBLE);
			} else {
				holder.itemLine.setVisibility(View.GONE);
				holder.boldLineAbove.setVisibility(View.GONE);
			}
		}
	}

	/*****************************************************************
	 * **************绑定多图条目
	 ******************************************************************/
	private void bindThreeImageItem(BaseNewsHolder baseHolder, int position) {
		ThreeImageHolder holder = (ThreeImageHolder) baseHolder;
		final NewsItem item = newsList.get(position);
		int typeId = item.getTypeId();
		List<NewsImg> images = getImages(item);
		if (images != null && !images.isEmpty()) {
			int size = images.size();
			// Fewer images than slots only fill the first slots. The remaining image views keep
			// whatever a recycled holder last loaded.
			if (size == 1 && images.get(0) != null) {
				loadListImage(images.get(0).getUrl(), holder.imageA);
			} else if (size == 2) {
				if (images.get(0) != null) {
					loadListImage(images.get(0).getUrl(), holder.imageA);
				}
				if (images.get(1) != null) {
					loadListImage(images.get(1).getUrl(), holder.imageB);
				}
			} else if (size >= 3) {
				if (images.get(0) != null && images.get(0) != null) {
					loadListImage(images.get(0).getUrl(), holder.imageA);
				}
				if (images.get(1) != null && images.get(1) != null) {
					loadListImage(images.get(1).getUrl(), holder.imageB);
				}
				if (images.get(2) != null && images.get(2) != null) {
					loadListImage(images.get(2).getUrl(), holder.imageC);
				}
			} else {
				holder.imageLayout.setVisibility(View.GONE);
			}
		}
		if (StringUtils.isNotEmpty(item.getPicNum())) {
			// The count is shown with the suffix "图", for example "12图".
			holder.picNum.setText(item.getPicNum() + "图");
			holder.picNumLayout.setVisibility(View.VISIBLE);
		} else {
			holder.picNum.setText("");
			holder.picNumLayout.setVisibility(View.GONE);
		}
		if (typeId == 30) {
			holder.headerLayout.setVisibility(View.GONE);
			item.getUserId();
			String userName = item.getUserName();
			String logoUrl = item.getUserLogo();
			String thumbUpNum = item.getThumbUpNum();
			if (StringUtils.isNotEmpty(thumbUpNum)) {
				holder.commentNum.setText(thumbUpNum + "赞");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				// A count of "0" hides the view but its text is still set.
				if (thumbUpNum.equals("0")) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + thumbUpNum);
			}
			if (StringUtils.isNotEmpty(logoUrl)) {
				holder.headerLayout.setVisibility(View.GONE);
				holder.userLogo.setVisibility(View.VISIBLE);
				Glide.with(context).asBitmap()
						.load(logoUrl).transform(new GlideCircleTransform())
						.placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder).thumbnail(0.5F).dontAnimate().into(holder.userLogo);
				if (StringUtils.isNotEmpty(userName)) {
					holder.userName.setVisibility(View.VISIBLE);
					holder.userName.setText(userName);
				} else {
					holder.userName.setVisibility(View.GONE);
					holder.userName.setText("");
				}
			} else {
				holder.userName.setVisibility(View.GONE);
			}
		} else if (typeId == 29) {
			item.getContentText();
			item.getPraiseState();
			String thumbUpNum = item.getThumbUpNum();
			item.getUserName();
			item.getUserLogo();
			if (StringUtils.isNotEmpty(thumbUpNum)) {
				holder.commentNum.setText(thumbUpNum + "赞");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				if (thumbUpNum.equals("0")) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + thumbUpNum);
			}
			holder.headerLayout.setVisibility(View.GONE);
		} else if (typeId == 10) {
			item.getUserName();
			item.getUserLogo();
			int replyCount = item.getReplyCount();
			if (StringUtils.isNotEmpty("" + replyCount)) {
				holder.commentNum.setText(replyCount + "回帖");
				holder.commentNum.setTextColor(Color.parseColor("#A0A0A0"));
				// Zero replies hide the count, so "0回帖" is never shown.
				if (replyCount == 0) {
					holder.commentNum.setVisibility(View.GONE);
				} else {
					holder.commentNum.setVisibility(View.VISIBLE);
				}
			} else {
				holder.commentNum.setVisibility(View.GONE);
				holder.commentNum.setText("" + replyCount);
			}
			holder.headerLayout.setVisibility(View.GONE);
		} else {
			holder.headerLayout.setVisibility(View.GONE);
		}
		String hotComment = item.getHotComment();
		if (StringUtils.isNotEmpty(hotComment)) {
			holder.hotCommentLayout.setVisibility(View.VISIBLE);
			holder.hotCommentContent.setText(hotComment);
			String logoUrl = item.getUserLogo();
			if (StringUtils.isNotEmpty(logoUrl)) {
				Glide.with(context).asBitmap().load(logoUrl)
						.thumbnail(0.1F).placeholder(com.obtavel.android.R.drawable.pdplaceholder)
						.error(com.obtavel.android.R.drawable.pdplaceholder).dontAnimate().into(holder.hotCommentUserLogo);
			}
			// The listener is replaced on every bind, so it always targets the item bound at this
			// position. The value from getNewsId is passed as the article title.
			holder.hotCommentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("articleID", item.getArticleId());
					intent.putExtra("articleTitle", item.getNewsId());
					intent.putExtra("fromHotComment", true);
					intent.putExtra("type", "" + item.getTypeId());
					NewsNavigator.startDetail(context, intent, "" + item.getTypeId());
					// The click is reported after navigation starts, with the same item fields
					// used for the intent.
					NewsStatistics.reportArticleClick(context, item.getArticleId(), item.getNewsId(), item.getColumnId(),
							item.getTime(), item.getEditor(), item.getKeywords());
				}
			});
		} else {
			holder.hotCommentLayout.setVisibility(View.GONE);
		}
	}
}
