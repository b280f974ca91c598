/*
 * Shows a titled panel for a SummaryRelate: each addItem call replaces the view's children with
 * one inflated panel holding the relate's name, a "more" link and a ListView of its items. A tap
 * on "more" is passed to the listener registered through setOnMoreClickListener. A tap on an item
 * logs an analytics event and opens NewsContentActivity with that item's id as "articleID". The
 * list field is shared by the item click handler and the adapter that draws each row. Item taps
 * are throttled by a flag that a Handler sets back after a delay.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.List;

public class SummarySpecialtyEvealuatingView extends LinearLayout {
	private LayoutInflater mInflater;
	private Context mContext;
	private MoreListener mMoreListener;
	private SummaryRelate mRelate;
	private List<SummaryRelateItem> list;
    /**
     * Gate for item taps: it is cleared on a tap and set back after clickTime milliseconds, so
     * further taps in that window are ignored.
     */
    private boolean mClickSign=true;
	/**
	 * Delay in milliseconds before another item tap is accepted.
	 */
	private final int clickTime = 1000;

	public SummarySpecialtyEvealuatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
    }
    @TargetApi(11)
	public SummarySpecialtyEvealuatingView(Context context, AttributeSet attrs,int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
	}
    public SummarySpecialtyEvealuatingView(Context context) {
    	this(context, null);
    	mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
    }
    /**
     * A null relate leaves the current content as it is. Otherwise the old children are removed
     * first, so repeated calls swap the panel instead of stacking panels.
     */
    public void addItem(SummaryRelate relate) {
    	if (relate != null) {
    		mRelate = relate;
    		this.removeAllViews();
    		View view = mInflater.inflate(
    				R.layout.summary_specialty_evaluating, SummarySpecialtyEvealuatingView.this, false);
    		TextView name = view.findViewById(R.id.summary_pecialty_evealuating_name);
    		name.setText(relate.getName());
    		TextView pecialtyEvealuatingMore = view.findViewById(R.id.summary_pecialty_evealuating_more);
    		pecialtyEvealuatingMore.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					// The listener is read at tap time, so one set after addItem still works; with
					// no listener the tap does nothing.
					if (mMoreListener != null) {
						mMoreListener.onClick();
				    }
				}
			});
    		// Kept in a field so the item click handler looks up the tapped position in the same
    		// list the adapter shows.
    		list = relate.getmList();
			ListView listView=view.findViewById(R.id.summary_pecialty_evealuating_group);
			CustListViewAdapter custadapter=new CustListViewAdapter(list);//创建适配器对象
			listView.setAdapter(custadapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					// For example, with taps at 0, 300 and 1100 ms, the first opens an article and
					// clears the flag, the second is dropped, and the third is accepted because
					// the flag was reset at 1000 ms.
					if(mClickSign){
						mClickSign=false;
						Handler mHandler = new Handler();
						mHandler.postDelayed(new Runnable() {
							public void run() {
								mClickSign=true;
							}
						}, clickTime);
						// A Context is needed to log the event and start the activity.
						if((list==null||position<list.size())&&mContext!=null){
							MobclickAgent.onEvent(mContext,"chanpinku_zhuanyepc","wenzhang");
							Intent intent = new Intent(mContext, NewsContentActivity.class);
							intent.putExtra("articleID",
									list.get(position).getId());
							mContext.startActivity(intent);
						}
					}
				}
			});
			addView(view);
    	}
    }
    /**
     * Adapter over the list passed in; a null list reports zero rows.
     */
    private class CustListViewAdapter extends BaseAdapter {

		List<SummaryRelateItem> list = null;

		public CustListViewAdapter(List<SummaryRelateItem> mlist) {

			this.list = mlist;

		}
		/**
		 * @see android.widget.ListAdapter#getCount()
		 */
		public int getCount() {
			return list != null ? list.size() : 0;
		}
		/**
		 * @see android.widget.ListAdapter#getItem(int)
		 */
		public Object getItem(int position) {

			return list.get(position);
		}
		/**
		 * @see android.widget.ListAdapter#getItemId(int)
		 */
		public long getItemId(int position) {

			// The row position doubles as its id.
			return position;
		}
		/**
		 * @see android.widget.ListAdapter#getView(int, android.view.View,
		 *      android.view.ViewGroup)
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// 下面的convertView是ListView的适配器提供的用于复用的view对象
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = View.inflate(mContext,R.layout.summary_price_evaluate, null);
				holder.title = convertView.findViewById(R.id.summary_price_evaluate_item_title);
				holder.date = convertView.findViewById(R.id.summary_price_evaluate_item_date);
				holder.comment = convertView.findViewById(R.id.summary_price_evaluate_item_comment);
				holder.pic = convertView.findViewById(R.id.summary_price_evaluate_item_image);
				holder.line = convertView.findViewById(R.id.summary_price_evaluate_item_line);
				convertView.setTag(holder);

			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			// A position past the end of the list returns the row without filling it.
			if (position<list.size()) {
				SummaryRelateItem relateItem = (SummaryRelateItem)list.get(position);
				holder.title.setText(relateItem.getName());
				holder.date.setText(relateItem.getData());
				// An empty review count shows a fixed string; otherwise the count is formatted
				// into the comment template.
				if (TextUtils.isEmpty(relateItem.getReviewNum())) {
					holder.comment.setText(R.string.price_evaluate_home_list_item_sofa);
				}else{
					holder.comment.setText(String.format(getResources().getString(R.string.price_evaluate_home_list_item_comment), relateItem.getReviewNum()));
				}
				// Pictures load only when the application-wide flag allows it, at a requested size
				// of 200 by 155.
				if (MAppliction.getInstance().canLoadImage()) {
					AsyncImageLoader.setViewImage(holder.pic, relateItem.getPic(),200,155);
				}
				// The divider is hidden only under the last row. With three items, rows 0 and 1
				// show it and row 2 hides it. Setting VISIBLE explicitly matters because a
				// recycled row may arrive with it hidden.
				if (position == list.size()-1) {
					holder.line.setVisibility(View.GONE);
				}else {
					holder.line.setVisibility(View.VISIBLE);
				}
			}
			return convertView;
		}
	}
    static class ViewHolder {
    	TextView title;
    	TextView date;
    	TextView comment;
    	ImageView pic;
    	ImageView line;
    }
    /**
     * Replaces any earlier listener; null makes the "more" link do nothing.
     */
    public void setOnMoreClickListener(final MoreListener l) {
    	mMoreListener = l;
    }
	/**
	 * Callback for taps on the "more" link; it carries no data.
	 */
	public static interface MoreListener {
        public void onClick();
    }
}
