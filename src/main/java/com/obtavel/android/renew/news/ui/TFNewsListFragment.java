/*
 * Renders each news row in one of three layouts, chosen by how many image URLs the item carries,
 * and reuses inflated rows through a Holder kept in the view tag. getSubView fills in the title,
 * the time cut from sdate and the comment text, then loads images. It then decides the date
 * header, icon and background by comparing the row's month-day label with the labels of its
 * neighbours in newsList. loadNewsDate must run before loadItemIcon and loadItemBg, because both
 * branch on its result. Images load only when the application allows it, and past page 2 only once
 * mStartLoad is set.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The lint check is silenced because of the extra constructor that takes categoryId.
 */
@SuppressLint("ValidFragment")
public class TFNewsListFragment extends NewsListFragment {

	/**
	 * Type ids 0 to 2 line up with ITEM_TYPE_COUNT, so adding a layout means raising the count as
	 * well.
	 */
	private final int ITEM_TYPE_COUNT = 3;
	private final int ITEM_TYPE_NONE_IMG = 0;
	private final int ITEM_TYPE_ONE_IMG = 1;
	private final int ITEM_TYPE_THREE_IMG = 2;

	public TFNewsListFragment() {
		super();
	}

	public TFNewsListFragment(int categoryId) {
		super(categoryId);
	}
	
	@Override
	public int getSubViewTypeCount() {
		return ITEM_TYPE_COUNT;
	}

	@Override
	public int getSubItemViewType(int position) {
		// A null image list, or a size other than 1 or 3 (for example 2), falls back to type 0,
		// the layout with no images.
		int type = 0;
		NewsItem item = newsList.get(position);
		if (item.getImgs() != null) {
			int size = item.getImgs().size();
			if (size == 1) {
				type = ITEM_TYPE_ONE_IMG;
			} else if (size == 3) {
				type = ITEM_TYPE_THREE_IMG;
			}
		}
		return type;
	}

	@Override
	protected View getSubView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// A recycled convertView is cast from its tag without a type check, so it is expected to
		// have this row's layout type.
		int itemViewType = getSubItemViewType(position);
		if (convertView == null) {
			holder = new Holder();
			if (itemViewType == ITEM_TYPE_NONE_IMG) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.renew_tf_news_newslist_item_none_img, parent,
						false);
				holder.newsComment = (TextView) convertView
						.findViewById(R.id.tf_news_comment);
			} else if (itemViewType == ITEM_TYPE_ONE_IMG) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.renew_tf_news_newslist_item_one_img, parent,
						false);
				holder.newsComment = (TextView) convertView
						.findViewById(R.id.tf_news_comment);
				holder.newsImags[0] = (ImageView) convertView
						.findViewById(R.id.tf_news_one_img);
			} else if (itemViewType == ITEM_TYPE_THREE_IMG) {
				convertView = LayoutInflater.from(getActivity()).inflate(
						R.layout.renew_tf_news_newslist_item_three_img, parent,
						false);
				// The three-image layout looks up no comment view, so newsComment stays null for
				// these rows; this is checked further down.
				holder.newsImags[0] = (ImageView) convertView
						.findViewById(R.id.tf_news_one_img);
				holder.newsImags[1] = (ImageView) convertView
						.findViewById(R.id.tf_news_two_img);
				holder.newsImags[2] = (ImageView) convertView
						.findViewById(R.id.tf_news_three_img);
				holder.newsImageLayout = convertView.findViewById(R.id.tf_news_img_layout);
			}
			holder.newsDate = convertView.findViewById(R.id.tf_date);
			holder.newsTime = (TextView) convertView
					.findViewById(R.id.tf_news_time);
			holder.newsTitle = (TextView) convertView
					.findViewById(R.id.tf_news_title);
			holder.newsIcon = (ImageView) convertView
					.findViewById(R.id.tf_news_icon);
			holder.newsItemLayout = convertView.findViewById(R.id.tf_item_layout);
			holder.newsItemRootLayout = convertView.findViewById(R.id.tf_item_root_layout);
			// The image array is stored under its own key as well as inside the holder.
			convertView.setTag(R.string.tag_view_key_tf_news_pics,
					holder.newsImags);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		NewsItem newsItem = newsList.get(position);
		holder.newsTitle.setText(newsItem.getStitle());
		// getHM returns the first whitespace-prefixed H:M match, keeping the leading space: "3-8
		// 9:05" gives " 9:05". With no match, sdate is shown unchanged.
		holder.newsTime.setText(getHM(newsItem.getSdate()));
		if (holder.newsComment != null) {
			int commentCount = newsItem.getComment_num();
			// A count of zero shows fixed placeholder text; otherwise the count gets a suffix, so
			// 12 becomes "12评论".
			String commentStr = commentCount == 0 ? "抢沙发" : (commentCount
					+ "评论");
			holder.newsComment.setText(commentStr);
		}
		loadImg(holder, itemViewType, newsItem);

		// The date result must be computed before the icon and background are chosen, since both
		// depend on it.
		boolean showNewsDate = loadNewsDate(position, holder);

		loadItemIcon(position, holder, showNewsDate);

		loadItemBg(position, holder, showNewsDate);

		// The bound item is stored on the view so that code holding only the view can read it.
		convertView.setTag(R.string.tag_value_key, newsItem);

		return convertView;
	}

	/**
	 * Row 0 gets the title background with top padding. A row starting a new day gets top padding.
	 * Other rows get no top padding, and the bottom background when they end their day. For labels
	 * A, A, B, row 1 gets the bottom background.
	 */
	private void loadItemBg(int position, Holder holder, boolean showNewsDate) {
		int padding = DensityUtil.dip2px(5);
		if (position == 0) {
			holder.newsItemLayout
					.setBackgroundResource(R.drawable.news_roadblock_title_bg);
			holder.newsItemRootLayout
					.setPadding(padding, padding, padding, 0);
		} else if (showNewsDate) {
			holder.newsItemLayout
					.setBackgroundResource(R.drawable.news_recommend_item_bg_xml);
			holder.newsItemRootLayout
					.setPadding(padding, padding, padding, 0);
		} else {
			boolean needBottomBg = false;
			if (position > 0) {
				if (position == newsList.size() - 1) {
					needBottomBg = true;
				} else {
					NewsItem currentNewsItem = newsList.get(position);
					NewsItem nextNewsItem = newsList.get(position + 1);
					// Rows are grouped by getMD labels; when parsing falls back, the compared
					// strings come from the fallback path instead.
					String currenrTime = getMD(currentNewsItem.getSdate());
					String nextTime = getMD(nextNewsItem.getSdate());
					if (!currenrTime.equals(nextTime)) {
						needBottomBg = true;
					}
				}

				if (needBottomBg) {
					holder.newsItemLayout
							.setBackgroundResource(R.drawable.news_recommend_item_bottom_bg_xml);
				} else {
					holder.newsItemLayout
							.setBackgroundResource(R.drawable.news_recommend_item_bg_xml);
				}
				holder.newsItemRootLayout
						.setPadding(padding, 0, padding, 0);
			}
		}
	}

	/**
	 * Rows are classed as one- or three-image only when the list has exactly that size, so the
	 * indexed reads stay in range. When canLoadImage is false, the image views are left untouched.
	 */
	private void loadImg(Holder holder, int itemViewType, NewsItem newsItem) {
		if (MAppliction.getInstance().canLoadImage()) {
			if (itemViewType == ITEM_TYPE_ONE_IMG) {
				loadImg(holder.newsImags[0], newsItem.getImgs().get(0));
			} else if (itemViewType == ITEM_TYPE_THREE_IMG) {
				loadImg(holder.newsImags[0], newsItem.getImgs().get(0));
				loadImg(holder.newsImags[1], newsItem.getImgs().get(1));
				loadImg(holder.newsImags[2], newsItem.getImgs().get(2));
			}
		}
	}

	/**
	 * 通过正则表达式获取字符串
	 * 
	 * @param regularExpression
	 *            正则表达式字符串
	 * @param data
	 *            需要匹配的字符串
	 * @return 正确即返回字符串，错误，返回data
	 */
	private String getStrByRegular(String regularExpression, String data) {
		// Returns the first substring that matches the pattern. Empty data, an empty pattern or no
		// match returns data unchanged, which may be null. The pattern is compiled again on every
		// call.
		String result = data;
		if (!TextUtils.isEmpty(data)
				&& !TextUtils.isEmpty(regularExpression)) {
			Pattern p = Pattern
					.compile(regularExpression);
			Matcher m = p.matcher(data);
			if (m.find() || m.matches()) {
				result = m.group();
			}
		}
		return result;
	}

	private String getHM(String sdate) {
		return getStrByRegular("\\s\\d{1,2}:\\d{1,2}", sdate);
	}

	/**
	 * 获取最终显示要闻日期格式
	 * 
	 * @param sdate
	 *            获取的要闻信息的日期
	 * @return xx月xx日要闻
	 */
	private String getMD(String sdate) {
		// Example: "x-3-08 9:05" matches "-3-08 ", which becomes "3-08 " and then "3-08". That
		// splits to 3 and 8, giving "3月8日要闻". If the parse fails, dashes become 月 and the first
		// whitespace becomes 日. With no match, the first character of sdate is dropped before
		// these steps. A null sdate is caught and returns null.
		String result = sdate;
		try {
			String StrMD = getStrByRegular("-\\d{1,2}-\\d{1,2}\\s", sdate);
			StrMD = StrMD.substring(1);
			try {
				String replace = StrMD.replaceFirst("\\s", "");
				String string[] = replace.split("-");
				int month = Integer.valueOf(string[0]);
				int day = Integer.valueOf(string[1]);
				result = month + "月" + day + "日要闻";
			} catch (Exception e) {
				StrMD = StrMD.replace("-", "月");
				result = StrMD.replaceFirst("\\s", "日");
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 加载日期，返回是否有改变
	 */
	private boolean loadNewsDate(int position, Holder holder) {
		// Row 0 never shows a header and returns false. A later row shows one only when its day
		// label differs from the previous row's.
		String currentDate = "";
		boolean hasShowNewsDate = false;
		if (position > 0) {
			NewsItem lastNewsItem = newsList.get(position - 1);
			NewsItem currentNewsItem = newsList.get(position);
			String lastTime = getMD(lastNewsItem.getSdate());
			String currenrTime = getMD(currentNewsItem.getSdate());
			if (!currenrTime.equals(lastTime)) {
				hasShowNewsDate = true;
				currentDate = currenrTime;
			}
		}

		if (!TextUtils.isEmpty(currentDate)) {
			holder.newsDate.setText(currentDate);
			holder.newsDate
					.setBackgroundResource(R.drawable.news_recommend_top_bg);
			holder.newsDate.setVisibility(View.VISIBLE);
		} else {
			// The header is hidden explicitly because a recycled row may still show the one from
			// its earlier row.
			holder.newsDate.setVisibility(View.GONE);
		}
		return hasShowNewsDate;
	}

	/**
	 * Every branch sets visibility, so a recycled row never keeps the icon from its earlier row.
	 */
	private void loadItemIcon(int position, Holder holder, boolean hasShowNewsDate) {
		if (position == 0) {
			holder.newsIcon
					.setImageResource(R.drawable.icon_tf_news_itme_today);
			holder.newsIcon.setVisibility(View.VISIBLE);
		} else if (hasShowNewsDate) {
			holder.newsIcon
					.setImageResource(R.drawable.icon_tf_news_itme_otherday);
			holder.newsIcon.setVisibility(View.VISIBLE);
		} else {
			holder.newsIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the row's child views. Views absent from a layout stay null, such as newsComment in
	 * the three-image row and newsImageLayout outside it.
	 */
	class Holder {
		TextView newsComment;
		TextView newsDate;
		TextView newsTime;
		TextView newsTitle;
		ImageView newsIcon;
		View newsItemLayout;
		View newsItemRootLayout;
		ImageView[] newsImags = new ImageView[3];
		LinearLayout newsImageLayout;
	}

	/**
	 * On pages up to 2, images always load at 90x70 dp. Later pages load only once mStartLoad is
	 * set; otherwise the bitmap is cleared so a recycled row does not show a stale image.
	 */
	private void loadImg(ImageView imgView, String url) {
		if (page <= 2) {
			AsyncImageLoader.setViewImage(imgView, url,
					DensityUtil.dip2px(90), DensityUtil.dip2px(70));
		} else {
			if (mStartLoad) {
				AsyncImageLoader.setViewImage(imgView, url,
						DensityUtil.dip2px(90), DensityUtil.dip2px(70));
			} else {
				imgView.setImageBitmap(null);
			}
		}
	}
}
