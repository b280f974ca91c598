/*
 * Shows a group of evaluation videos: bindEvaluateGroup replaces the view's content with a titled
 * block, a "more" header and a ListView filled by the inner EvaluateAdapter. Taps on the header
 * and on rows are logged to Umeng and forwarded to OnMoreClickListener. The header passes isMore
 * true and no item, while a row passes false with the tapped item and its position. Row taps share
 * one clickEnabled flag that a Handler resets after clickIntervalMs, and the adapter reads the
 * same list stored in videoItems.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.EvaluateGroup;
import com.obtavel.android.checkprice.model.VideoItem;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtil;

import java.util.List;

public class SummaryVideoView extends LinearLayout {
	private List<VideoItem> videoItems;
	private EvaluateGroup evaluateGroup;
	private Context context;
	private LayoutInflater inflater;
	private OnMoreClickListener moreListener;
	/**
	 * False for clickIntervalMs after an accepted row tap; taps in that window are dropped.
	 */
	private boolean clickEnabled = true;
	private final int clickIntervalMs = 1000;

	public SummaryVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@TargetApi(11)
	public SummaryVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public SummaryVideoView(Context context) {
		this(context, null);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public interface OnMoreClickListener {

		void onVideoClick(boolean isMore, VideoItem videoItem, int pos);
	}

	static class ViewHolder {
		TextView titleView;
		TextView durationView;
		TextView commentView;
		ImageView imageView;
		ImageView lineView;
	}

	public void bindEvaluateGroup(final EvaluateGroup group) {
		new DensityUtil(MAppliction.getInstance());
		// A null group leaves the current content and state unchanged.
		if (group != null) {
			this.evaluateGroup = group;
			// Removes the previous block so rebinding replaces content instead of stacking it.
			removeAllViews();
			View view = inflater.inflate(R.layout.summary_specialty_evaluating, this, false);
			TextView titleView = view.findViewById(R.id.summary_pecialty_evealuating_name);
			titleView.setText(group.getName());
			RelativeLayout moreBack = view.findViewById(R.id.summary_pecialty_evealuating_more);
			moreBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (moreListener != null){
						MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "gengduo");
						moreListener.onVideoClick(true, null, 0);
					}
				}
			});
			videoItems = group.getVideoList();
			ListView listView = view.findViewById(R.id.summary_pecialty_evealuating_group);
			EvaluateAdapter adapter = new EvaluateAdapter(videoItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// 防止短时间内重复点击
					if (clickEnabled) {
						// The flag is cleared before the delayed reset is posted, so a second tap
						// within 1000 ms is ignored even if the first tap hit no item.
						clickEnabled = false;
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								clickEnabled = true;
							}
						}, clickIntervalMs);
						// Positions at or past the list size are not reported.
						if ((videoItems == null || position < videoItems.size()) && null != context) {
							MobclickAgent.onEvent(context, "chanpinku_zhuanyepc", "wenzhang");
							if (null != moreListener) {
								moreListener.onVideoClick(false, videoItems.get(position), position);
							}
						}
					}
				}
			});
			addView(view);
		}
	}

	public void setOnMoreClickListener(OnMoreClickListener listener) {
		this.moreListener = listener;
	}

	private class EvaluateAdapter extends BaseAdapter {
		List<VideoItem> items = null;

		public EvaluateAdapter(List<VideoItem> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public Object getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused through ViewHolder; the rounded translucent background for the
			// duration label is built only when a row is first inflated.
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(context, R.layout.summary_price_evaluate, null);
				holder.titleView = convertView.findViewById(R.id.summary_price_evaluate_item_title);
				holder.durationView = convertView.findViewById(R.id.video_time);
				holder.commentView = convertView.findViewById(R.id.summary_price_evaluate_item_comment);
				holder.imageView = convertView.findViewById(R.id.summary_price_evaluate_item_image);
				holder.lineView = convertView.findViewById(R.id.summary_price_evaluate_item_line);
				GradientDrawable myGrad = new GradientDrawable();
				myGrad.setColor(Color.parseColor("#59000000"));
				myGrad.setCornerRadius(DensityUtil.dpToPx(8.0F));
				holder.durationView.setBackgroundDrawable(myGrad);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Every field is set on each bind, including the empty cases, so reused rows do not
			// keep the previous item's text or image.
			if (position < items.size()) {
				VideoItem vItem = items.get(position);
				if (StringUtil.isNotEmpty((CharSequence) vItem.getTitle())) {
					holder.titleView.setText(vItem.getTitle());
				} else {
					holder.titleView.setText("");
				}
				if (TextUtils.isEmpty(vItem.getDuration())) {
					holder.durationView.setVisibility(View.GONE);
				} else {
					holder.durationView.setVisibility(View.VISIBLE);
					holder.durationView.setText(vItem.getDuration());
				}
				if (StringUtil.isNotEmpty((CharSequence) vItem.getHits())) {
					// Hits that fail to parse count as 0 here.
					int hit = 0;
					try {
						hit = Integer.parseInt(vItem.getHits());
					} catch (Exception ex) {

					}
					// For example, "12345" parses to 12345, which is at least 10000, giving
					// "1.2万次播放"; "800" gives "800次播放".
					String hitStr = hit >= 10000 ? String.format("%.1f", hit / 10000f) + "万次播放" : vItem.getHits() + "次播放";
					// A zero or unparsable count uses the string resource instead, filled with the
					// raw hits text.
					if (hit == 0) {
						holder.commentView.setText(String.format(MAppliction.getInstance().getResources().getString(R.string.price_evaluate_video_hits), vItem.getHits()));
					} else {
						holder.commentView.setText(String.format(hitStr));
					}
				} else {
					holder.commentView.setText("");
				}
				if (StringUtil.isNotEmpty((CharSequence) vItem.getImageUrl())) {
					try {
						// Images are scaled to 216x144, with the placeholder shown while loading
						// and on error; a load that throws is swallowed.
						com.bumptech.glide.Glide.with(context).load(vItem.getImageUrl()).placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder).override(216, 144).dontAnimate().into(holder.imageView);
					} catch (Exception ex) {

					}
				} else {
					// Clearing first stops a load started for an earlier item from landing in this
					// reused row.
					com.bumptech.glide.Glide.with(context).clear(holder.imageView);
					holder.imageView.setImageDrawable(null);
					holder.imageView.setBackgroundResource(R.drawable.price_evaluate_home_list_item_empty);
				}
				// The divider is hidden only under the last row.
				if (position == items.size() - 1)
					holder.lineView.setVisibility(View.GONE);
				else
					holder.lineView.setVisibility(View.VISIBLE);
			}
			return convertView;
		}
	}
}
