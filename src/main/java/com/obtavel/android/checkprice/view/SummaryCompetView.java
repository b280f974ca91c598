/*
 * Shows a header with two tabs, competitors and accessories, over a row list of products. addItem
 * builds the header, shows only the tabs whose data flags are set, wires the tab, refresh and more
 * buttons, then hands the row list to refreshView. refreshView chooses up to three items: a
 * rotating page for more than three competitors, or the first three accessories. It keeps the
 * chosen rows in newList and saveList, so switching tabs restores the last competitor page.
 * setOnClick binds each row's compare toggle and detail navigation, and refreshContrast later
 * re-syncs the compare labels against PriceAccessor.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.api.PriceAccessor;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.SummaryRelate;
import com.obtavel.android.checkprice.model.SummaryRelateItem;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.image.AsyncImageLoader;
import com.obtavel.statistics.Statistic;

import java.util.ArrayList;
import java.util.List;

public class SummaryCompetView extends LinearLayout {

    /**
     * Callback taking a product id and a position; setOnItemClickListener stores one in
     * mItemClickListener.
     */
    public interface ItemClickListener{
        public void onClick(String proId,int position);
    }
	private MAppliction mApp;
	private Handler mHandler;
	private Context mContext;
	private ItemClickListener mItemClickListener;
	private LayoutInflater mInflater;
	/**
	 * Competitor page counter used by refreshView: 0 means the next page starts at the first item,
	 * and it is reset to 0 after the last page is shown.
	 */
	private int mCount;
    /**
     * mRelate supplies the subcategory id for compare inserts and detail pages; mFitting supplies
     * the accessory rows and the more URL.
     */
    private SummaryRelate mRelate;
    private SummaryRelate mFitting;
    private boolean isClickCompet=true; // true 点击的是竞品
    private boolean isShowCompet=true;// true展示是竞品
    private List<SummaryRelateItem> newList;  // 竞品列表的最新数据某品的list集合
    private List<SummaryRelateItem> saveList; //某某竞品的list集合

    private List<TextView> textList; // 竞品的加入对比文字集合
    private List<ImageView> imgList;  //竞品的加入对比图片集合
	/**
	 * Delegates to the two-argument constructor so the inflater is obtained in one place.
	 */
	public SummaryCompetView(Context context) {
		this(context, null);
	}

	public SummaryCompetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public SummaryCompetView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// 自定义的点击接口
	public void setOnItemClickListener(ItemClickListener clickListener)
	{
		mItemClickListener = clickListener;
	}

	/**
	 * addItem
	 *
	 * @param relate 竞品
	 * @param app  global
	 * @param handler  动画Hnadler
     * @param fitting 配件
     * @param isCompetingData  是否竞品有数据
     * @param isFittingData 是否配件有数据
     */
	public void addItem(final SummaryRelate relate,MAppliction app,Handler handler,final SummaryRelate fitting,final boolean isCompetingData, final boolean isFittingData)
	{
		// Stored even when relate is null; mApp gates image loading in refreshView and mHandler
		// receives the compare animation messages.
		mApp=app;
		mHandler=handler;
		// With a null relate nothing is rebuilt and the current children stay as they are.
		if(relate!=null)
		{
			mRelate=relate;
            mFitting=fitting;
			// 移除子视图
			this.removeAllViews();
			// Inflated without attaching so it can be filled and wired first, then added once at
			// the end with addView.
			View view = mInflater.inflate(R.layout.summary_compet_view, this, false);

			final TextView name=view.findViewById(R.id.summary_compet_name);
			final TextView parts=view.findViewById(R.id.summary_compet_parts);

			final ImageView summaryCompet=view.findViewById(R.id.summary_compet);
            // When both tabs exist the competitor label starts black and the accessory label uses
            // price_main_select_text_color; with competitors alone the competitor label takes that
            // color.
            if(isCompetingData){
                name.setText(relate.getName());
                name.setVisibility(View.VISIBLE);
                isShowCompet=true;
                if(isFittingData){
                    name.setTextColor(mContext.getResources().getColor(R.color.black));
                }else{
                    name.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                }

            }else{
                name.setVisibility(View.GONE);
                isShowCompet=false;
            }
            // The divider image next to the accessory label is shown only when both tabs are
            // present.
            if(isFittingData){
                if(isCompetingData){
                    parts.setText(fitting.getName());
                    summaryCompet.setVisibility(View.VISIBLE);
                    isShowCompet=false;
                    parts.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                }else{
                    parts.setText(fitting.getName());
                    summaryCompet.setVisibility(View.GONE);
                    isShowCompet=false;
                }
                parts.setVisibility(VISIBLE);
            }else{
                parts.setVisibility(View.GONE);
                summaryCompet.setVisibility(View.GONE);
            }

			final RelativeLayout more=view.findViewById(R.id.summary_compet_more);
			final TextView refresh=view.findViewById(R.id.summary_compet_refresh);
			final LinearLayout group=view.findViewById(R.id.summary_compet_group);
			final TextView moreFilters=view.findViewById(R.id.more_filters);
			final ImageView moreFiltersImage=view.findViewById(R.id.more_filters_image);
            // The competitor tab is the initial view whenever it has data; the see-more label and
            // its arrow are cleared because they apply only to accessories.
            if(isCompetingData){
                final List<SummaryRelateItem> list = relate.getmList();
                moreFilters.setText("");
                moreFiltersImage.setVisibility(View.GONE);
                // isRefresh is false, so a non-empty saveList from an earlier build is shown again
                // instead of advancing the page.
                refreshView(relate, group, true, false);
                MobclickAgent.onEvent(mContext, "chanpinku_qiehuan","jingpin");

                // Paging only makes sense with more than three competitors, so the refresh button
                // is wired only then and hidden otherwise.
                if(list.size()>3)
                {
                    refresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTrace.onClickEvent(view);
                            moreFilters.setText("");
                            moreFiltersImage.setVisibility(View.GONE);
                            refreshView(relate, group, true, true);
                        }
                    });
                }else{
                    refresh.setVisibility(View.GONE);
                }
                isShowCompet=true;

            }else{
                // With neither competitors nor accessories the method returns before addView,
                // leaving this layout empty after removeAllViews.
                if(!isFittingData){
                    return;
                }
                MobclickAgent.onEvent(mContext, "chanpinku_qiehuan","peijian");
                refreshView(relate, group, false, false);
                refresh.setVisibility(View.GONE);
                moreFilters.setText("查看更多配件");
                moreFiltersImage.setVisibility(View.VISIBLE);
                isShowCompet=false;
            }

			// Switching to competitors restores the saved page rather than advancing it, and shows
			// the refresh button again when there are more than three items.
			name.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					MobclickAgent.onEvent(mContext, "chanpinku_qiehuan","jingpin");
					refreshView(relate, group, true,false);
					// 显示刷新的按钮
                    if(relate.getmList().size()>3){
                        refresh.setVisibility(View.VISIBLE);
                    }
					// 清空查看更多
					moreFilters.setText("");
					moreFiltersImage.setVisibility(View.GONE);

                    isClickCompet=true;
                    isShowCompet=true;
					if(isFittingData){
                        name.setTextColor(mContext.getResources().getColor(R.color.black));
                        parts.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                    }else {
                        name.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                    }
				}
			});

			// Before switching to accessories, the competitor rows currently shown are kept in
			// saveList, but only if the competitor tab was the last one chosen. A second accessory
			// click must not overwrite it with accessory rows.
			parts.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
					MobclickAgent.onEvent(mContext, "chanpinku_qiehuan","peijian");
                    if(isClickCompet){
                        saveList=newList;
                    }
                    if(isCompetingData){
                        parts.setTextColor(mContext.getResources().getColor(R.color.black));
                        name.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                    }else{
                        parts.setTextColor(mContext.getResources().getColor(R.color.price_main_select_text_color));
                    }
                    isClickCompet=false;
                    isShowCompet=false;
					refreshView(relate, group, false, false);
					// 影藏刷新按钮
					refresh.setVisibility(View.GONE);
					// 显示查看更多配件
					moreFilters.setText("查看更多配件");
					moreFiltersImage.setVisibility(View.VISIBLE);
				}
			});

			// Opens the accessory more URL in MyWebActivity only while accessories are shown and
			// mFitting has a non-empty URL; on the competitor tab this click does nothing.
			more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTrace.onClickEvent(v);
                    if(isFittingData){
                        if(!isShowCompet){
                            if (mFitting != null) {
                                String pullUrl = mFitting.getMoreUrl();
                                if (!TextUtils.isEmpty(pullUrl)) {
                                    Intent intent = new Intent(mContext, MyWebActivity.class);
                                    intent.putExtra("url", mFitting.getMoreUrl());
                                    intent.putExtra("comefrom", "product_fitting");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }

				}
			});
			addView(view);
		}
	}

	/**
	 * refreshView
	 *
     *  @param relate
	 * @param group
	 * @param isCompet
	 * @param isRefresh
     */
	private void refreshView(final SummaryRelate relate,final LinearLayout group, boolean isCompet,boolean isRefresh)
	{
        // The competitor list comes from the relate argument and the accessory list from mFitting.
        // A null list leaves the current rows untouched.
        final List<SummaryRelateItem> list ;
        if(isCompet){
            list=relate.getmList();
        }else{
            list=mFitting.getmList();
        }
		if(list!=null)
		{
			newList=new ArrayList<SummaryRelateItem>();
			// Competitor paging by threes using mCount. With 7 items, calls give items 0,1,2, then
			// 3,4,5, then 6,0,1, and mCount resets. With 8 items the third page is 6,7,0. With 6
			// items the second page is 3,4,5 and mCount resets at once.
			if(list.size()>3&&isCompet)
			{
                // A plain switch back to competitors reuses the last page; only the refresh button
                // passes isRefresh true to advance.
                if(!isRefresh && (saveList!=null && saveList.size()>0)){
                    newList=saveList;
                }else{
                    mCount++;
                    if(list.size()-mCount*3>0){
                        newList.add(list.get((mCount-1)*3));
                        newList.add(list.get((mCount-1)*3+1));
                        newList.add(list.get((mCount-1)*3+2));
                    }else if(list.size()-mCount*3==0)
                    {
                        newList.add(list.get((mCount-1)*3));
                        newList.add(list.get((mCount-1)*3+1));
                        newList.add(list.get((mCount-1)*3+2));
                        mCount=0;
                    }else{
                        // A short last page is padded from the start of the list so three rows are
                        // always shown.
                        if(mCount*3-list.size()==1)
                        {
                            newList.add(list.get((mCount-1)*3));
                            newList.add(list.get((mCount-1)*3+1));
                            newList.add(list.get(0));
                        }else if(mCount*3-list.size()==2)
                        {
                            newList.add(list.get((mCount-1)*3));
                            newList.add(list.get(0));
                            newList.add(list.get(1));

                        }
                        mCount=0;
                    }
                    saveList=newList;
                }
			}else{
                // Three or fewer competitors are all shown and saved as the current page;
                // accessories are cut to the first three and never saved.
                if(isCompet){
                    newList.addAll(list);
                    saveList=newList;
                }else{
                    if(newList!=null){
                        newList.clear();
                        if(list.size()>3){
                            newList.addAll(list.subList(0,3));
                        }else{
                            newList.addAll(list);
                        }
                    }
                }
			}


			// textList and imgList are rebuilt in step with newList, so index i in all three
			// refers to the same row, which refreshContrast relies on.
			group.removeAllViews();
            textList=new ArrayList<TextView>();
            imgList=new ArrayList<ImageView>();
            for(int i=0;i<newList.size();i++)
			{
				final SummaryRelateItem  relateItem= newList.get(i);
				View itemView = mInflater.inflate(
						R.layout.summary_compet_view_item, SummaryCompetView.this,
						false);

                final RelativeLayout contrast=itemView.findViewById(R.id.summary_compet_item_contrast_layout);
                final TextView contrastText=itemView.findViewById(R.id.summary_compet_item_contrast_text);
                final ImageView contrastImg=itemView.findViewById(R.id.summary_compet_item_contrast_img);

                textList.add(contrastText);
                imgList.add(contrastImg);

				ImageView itemImg=itemView.findViewById(R.id.summary_compet_item_img);
				TextView itemName=itemView.findViewById(R.id.summary_compet_item_name);
				TextView itemPrice=itemView.findViewById(R.id.summary_compet_item_price);
				TextView itemAttention=itemView.findViewById(R.id.summary_compet_item_attention);
                ImageView itemDriver=itemView.findViewById(R.id.summary_compet_item_driver);

                itemName.setText(relateItem.getName());
                itemPrice.setText(relateItem.getPrice());
				itemAttention.setText(String.format(mContext.getString(R.string.price_summary_praise),newList.get(i).getAttention()));
                // Product images load only when the application allows it, at a size of 206 by 154
                // dp converted to pixels.
                if(mApp.canLoadImage()){
                    AsyncImageLoader.setViewImage(itemImg,relateItem.getPic(), CommonUtils.dip2px(mContext, 206), CommonUtils.dip2px(mContext, 154));
                }
                // The last row hides its divider.
                if(i==newList.size()-1){
                    itemDriver.setVisibility(GONE);
                }

                // Accessory rows hide the compare control, but setOnClick still runs so the row
                // click still opens the product details.
                if(isCompet){
                    contrast.setVisibility(VISIBLE);
                    setOnClick(itemView,contrast, contrastText, contrastImg,relateItem);
                }else{
                    contrast.setVisibility(GONE);
                    setOnClick(itemView,contrast, contrastText, contrastImg,relateItem);
                }

				group.addView(itemView);
			}
		}
	}

    /**
     * Sets the initial compare label from PriceAccessor.queryProExists, then binds two clicks: the
     * compare control and the whole row.
     */
    private void setOnClick(View view,final RelativeLayout contrast,final TextView contrastText,final ImageView contrastImg,final SummaryRelateItem relateItem){

        boolean status = PriceAccessor.queryProExists(mContext, relateItem.getId());
        if(status){
            contrastImg.setVisibility(View.VISIBLE);
            contrastText.setText(mContext.getString(R.string.price_product_detail_series_item_comparison));
        }else{
            contrastImg.setVisibility(View.GONE);
            contrastText.setText(mContext.getString(R.string.price_product_detail_series_item_no_comparison));
        }

        contrast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                long resultStatus;
                boolean isAdd;
                // The branch is chosen by querying again at click time, not by the label state set
                // when the row was built.
                if(PriceAccessor.queryProExists(mContext, relateItem.getId())){
                    resultStatus = PriceAccessor.insertCompareData(mContext, relateItem.getId(), relateItem.getName(), relateItem.getPic(), mRelate.getSubcateId(), 1, System.currentTimeMillis()+"");
                    isAdd = true;
                }else{
                    resultStatus = PriceAccessor.delCompare(mContext,relateItem.getId());
                    isAdd = false;
                }

                // A positive result updates the label and posts an animation message; -2 shows the
                // add_contrast_prompt toast and any other value the failure toast.
                if(resultStatus>0){
                    if(isAdd){
                        contrastText.setText(mContext.getString(R.string.price_product_detail_series_item_no_comparison));
                        contrastImg.setVisibility(View.GONE);
                    }else{
                        contrastText.setText(mContext.getString(R.string.price_product_detail_series_item_comparison));
                        contrastImg.setVisibility(View.VISIBLE);
                    }
                    // The tapped view's screen position goes to mHandler as x and y with what 0,
                    // and isAnimation carries whether this was the add branch.
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putFloat("x", location[0]);
                    data.putFloat("y", location[1]);
                    data.putBoolean("isAnimation",isAdd);
                    msg.setData(data);
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }else if(resultStatus==-2){
                    Toast.makeText(mContext,mContext.getString(R.string.add_contrast_prompt),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext,mContext.getString(R.string.add_contrast_failed),Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The row click opens ProductDetailsActivity with a ProductPlain built from the row item.
        // Price and series id are left empty, and the subcategory is taken from mRelate. The click
        // is then recorded as statistic 1100.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(mContext,ProductDetailsActivity.class);
                ProductPlain product = new ProductPlain();
                product.setProID(relateItem.getId());
                product.setName(relateItem.getName());
                product.setPrice("");
                product.setSeriesID("");
                product.setSubcateID(mRelate.getSubcateId());
                product.setPic(relateItem.getPic());
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_extra_data",product);
                bundle.putBoolean("intent_extra_data_ismore_product",false);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                Statistic.insert("1100", mContext);
                MobclickAgent.onEvent(mContext, "1100");

            }
        });
    }
    /**
     * Re-reads the compare state for each saved competitor row and updates its label and icon by
     * index. It runs only while the competitor tab is shown.
     */
    public void refreshContrast(){
        if(saveList!=null && isShowCompet){
            for (int i=0;i<saveList.size();i++){
                boolean status = PriceAccessor.queryProExists(mContext, saveList.get(i).getId());
                if(status){
                    imgList.get(i).setVisibility(View.VISIBLE);
                    textList.get(i).setText(mContext.getString(R.string.price_product_detail_series_item_comparison));
                }else{
                    imgList.get(i).setVisibility(View.GONE);
                    textList.get(i).setText(mContext.getString(R.string.price_product_detail_series_item_no_comparison));
                }

            }
        }
    }
}
