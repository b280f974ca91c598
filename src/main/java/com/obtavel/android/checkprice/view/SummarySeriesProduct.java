/*
 * Shows a product-series section made of a header, a "more" link and a ListView of products, each
 * with image, name, attention count, price and a compare toggle. addItem must run first: it stores
 * the Handler and subcategory ID that the click handlers use, replaces any earlier content, and
 * binds CustListViewAdapter to the given list. Tapping a row opens ProductDetailsActivity with a
 * ProductPlain built from that item, and a one-second guard drops repeat taps. The compare toggle
 * adds or removes the product through PriceAccessor and posts the tap's screen position to the
 * Handler. refreshContrast re-reads the compare state for the attached rows after outside changes.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.api.PriceAccessor;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductDetailsActivity;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.List;

/**
 * 类描述：相关额系列产品
 */
public class SummarySeriesProduct extends LinearLayout {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The list most recently passed to addItem; the row-click handler and refreshContrast both
     * read it, and the adapter holds the same reference.
     */
    private List<ProductItem> list;
    private ListView listView;
    /**
     * Receives a what=0 message each time the compare toggle succeeds; it is null until addItem is
     * called.
     */
    private Handler mHandler;
    /**
     * Stored as each row's tag so that getView and refreshContrast can reach a row's child views
     * without searching for them again.
     */
    static class ViewHolder {
        ImageView pic;
        TextView mName;
        TextView mPrice;
        TextView mAttention;
        RelativeLayout mContrast;
        ImageView mContrastImg, line;
        TextView mContrastText;
    }

    private MAppliction mApp;
    /**
     * Set by addItem, then passed into the ProductPlain sent to the details screen and into
     * compare inserts.
     */
    private String mSubcateID;
    /**
     * Length in milliseconds of the window after a row tap during which further row taps are
     * ignored.
     */
    private final int clickTime = 1000;
    /**
     * True while a row tap will be accepted; the row-click handler clears it and a delayed task
     * sets it back.
     */
    private boolean mClickSign = true;

    /**
     * Calls super with null attributes directly instead of delegating, and sets the same two
     * fields as the other constructors.
     */
    public SummarySeriesProduct(Context context) {
        super(context, null);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SummarySeriesProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SummarySeriesProduct(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The app, handler and subcategory ID are stored even when mList is null; a null list leaves
     * any earlier views and list untouched.
     */
    public void addItem(List<ProductItem> mList, MAppliction app, Handler handler,
            String subCateID) {
        mApp = app;
        mHandler = handler;
        mSubcateID = subCateID;
        if (mList != null) {
            list = mList;
            // Clearing first keeps repeated calls from stacking several headers and lists.
            removeAllViews();
            View basic = mInflater.inflate(R.layout.summary_series_product, this, false);
            TextView name = basic.findViewById(R.id.summary_series_product_name);
            name.setText("系列产品");
            TextView more = basic.findViewById(R.id.summary_series_product_more);
            // The tap is only passed on to clickListener, so it does nothing until
            // setClickListener has been called.
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTrace.onClickEvent(v);
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                }
            });
            listView = basic.findViewById(R.id.summary_series_product_group);
            CustListViewAdapter custadapter = new CustListViewAdapter(list);
            listView.setAdapter(custadapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position,
                        long id) {
                    // Example: taps at 0 ms and 400 ms, where the second is dropped because the
                    // flag is still false, and a tap at 1100 ms is accepted after the posted task
                    // resets the flag at 1000 ms. The new Handler posts to the current thread's
                    // looper.
                    if (mClickSign) {
                        mClickSign = false;
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                mClickSign = true;
                            }
                        }, clickTime);
                        // A position beyond the list size is ignored.
                        if (position < list.size()) {
                            MobclickAgent.onEvent(mContext, "chanpinku_xilie",
                                    "danpin");
                            ProductItem pPlain = list.get(position);
                            Intent intent = new Intent(mContext,
                                    ProductDetailsActivity.class);
                            // Only the ID, name, picture and subcategory come from real data;
                            // price and series ID are sent as empty strings.
                            ProductPlain productPlain = new ProductPlain();
                            productPlain.setProID(pPlain.getId());
                            productPlain.setName(pPlain.getName());
                            productPlain.setPrice("");
                            productPlain.setSeriesID("");
                            productPlain.setSubcateID(mSubcateID);
                            productPlain.setPic(pPlain.getPic());
                            Bundle extras = new Bundle();
                            // The product goes under "intent_extra_data", with
                            // "intent_extra_data_ismore_product" set to false.
                            extras.putParcelable(
                                    "intent_extra_data",
                                    productPlain);
                            extras.putBoolean(
                                    "intent_extra_data_ismore_product",
                                    false);
                            intent.putExtras(extras);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            addView(basic);
        }
    }

    /**
     * Adapts the product list to rows; it keeps its own reference to the list given at
     * construction.
     */
    private class CustListViewAdapter extends BaseAdapter {
        List<ProductItem> list = null;

        public CustListViewAdapter(List<ProductItem> mList) {
            list = mList;
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is never asked for a position.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated once and its holder is attached as the tag; a recycled
            // convertView reuses the holder it already carries.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.summary_series_product_item,
                        null);
                holder.pic = (ImageView) convertView
                        .findViewById(R.id.series_product_item_image);
                holder.mName = (TextView) convertView
                        .findViewById(R.id.series_product_item_name);
                holder.mAttention = (TextView) convertView
                        .findViewById(R.id.series_product_item_attention);
                holder.mPrice = (TextView) convertView
                        .findViewById(R.id.series_product_item_price);
                holder.mContrast = (RelativeLayout) convertView
                        .findViewById(R.id.series_product_item_contrast);
                holder.mContrastImg = (ImageView) convertView
                        .findViewById(R.id.series_product_item_contrast_img);
                holder.mContrastText = (TextView) convertView
                        .findViewById(R.id.series_product_item_contrast_text);
                holder.line = (ImageView) convertView
                        .findViewById(R.id.series_product_item_line);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position < list.size()) {
                ProductItem productItem = list.get(position);
                // Images are requested at 200 by 150 only when the application's canLoadImage
                // returns true.
                if (MAppliction.getInstance().canLoadImage()) {
                    AsyncImageLoader.setViewImage(holder.pic,
                            productItem.getPic(), 200, 150);
                }
                holder.mName.setText(productItem.getName());
                holder.mAttention.setText(String.format(mContext
                        .getString(R.string.product_list_item_attention),
                        productItem.getFocusNum()));
                holder.mPrice.setText(productItem.getPrice());

                // When queryProExists returns true, the label uses the comparison string and the
                // icon is visible; otherwise it uses the no_comparison string and the icon is
                // hidden.
                if (PriceAccessor.queryProExists(mContext,
                        productItem.getId())) {
                    holder.mContrastText.setText(mContext
                            .getString(R.string.price_product_detail_series_item_comparison));
                    /* 添加对比 */
                    holder.mContrastImg.setVisibility(View.VISIBLE);
                } else {
                    holder.mContrastText.setText(mContext
                            .getString(R.string.price_product_detail_series_item_no_comparison));
                    /* 移除对比 */
                    holder.mContrastImg.setVisibility(View.GONE);
                }
                // The divider line is hidden only on the last row; with 3 items, position 2 has no
                // line.
                if (position == list.size() - 1) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
                // The listener is re-bound on every getView call, so a recycled row acts on the
                // item it currently shows.
                setOnClick(holder.mContrast, holder.mContrastText,
                        holder.mContrastImg, productItem);
            }
            return convertView;
        }

    }

    /**
     * Optional; null until setClickListener is called, and the "more" click checks for null.
     */
    private ClicMorekListener clickListener;

    public void setClickListener(ClicMorekListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    /**
     * 监听更多按钮
     */
    public interface ClicMorekListener {
        public void onClick();
    }

    /**
     * 遍历改变对比的view
     */
    public void refreshContrast() {
        // List index i is paired with ListView child i. The loop returns at the first missing
        // child or null item, so rows after it are left as they were.
        if(list!=null&&list.size()>0){
            for (int i = 0; i < list.size(); i++) {
                View view = listView.getChildAt(i);
                if(view == null|| list.get(i)==null){
                    return;
                }
                if(PriceAccessor.queryProExists(mContext,
                        list.get(i).getId())){
                    // The tag check skips any child whose tag is not a ViewHolder.
                    if(view.getTag() instanceof ViewHolder ){
                        ViewHolder holder = (ViewHolder)view.getTag();
                        holder.mContrastText.setText(mContext
                                .getString(R.string.price_product_detail_series_item_comparison));
                        holder.mContrastImg.setVisibility(View.VISIBLE);
                    }
                        
                }else{
                    if(view.getTag() instanceof ViewHolder ){
                        ViewHolder holder = (ViewHolder)view.getTag();
                        holder.mContrastText.setText(mContext
                                .getString(R.string.price_product_detail_series_item_no_comparison));
                        holder.mContrastImg.setVisibility(View.GONE);
                    }

                }
            }
        }
       
    }

    /**
     * Binds the compare toggle for one row, and flips that row's label and icon only when the
     * PriceAccessor call reports success.
     */
    private void setOnClick(RelativeLayout contrast,
            final TextView mContrastText, final ImageView mContrastImg,
            final ProductItem productItem) {
        contrast.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                long res = -1;
                boolean result = false;
                // When queryProExists returns true, the click inserts compare data with count 1
                // and the current time in milliseconds as a string, and sets result to true;
                // otherwise it deletes the product's compare entry and sets result to false.
                if (PriceAccessor
                        .queryProExists(mContext, productItem.getId())) {
                    res = PriceAccessor.insertCompareData(mContext,
                            productItem.getId(), productItem.getName(),
                            productItem.getPic(), mSubcateID, 1,
                            System.currentTimeMillis() + "");
                    result = true;
                } else {
                    res = PriceAccessor.delCompare(mContext,
                            productItem.getId());
                    result = false;
                }
                // A positive result means success; the label flips to the opposite of what getView
                // shows for the state before the tap.
                if (res > 0) {
                    if (result) {
                        mContrastText
                                .setText(mContext
                                        .getString(R.string.price_product_detail_series_item_no_comparison));
                        mContrastImg.setVisibility(View.GONE);
                    } else {
                        mContrastText
                                .setText(mContext
                                        .getString(R.string.price_product_detail_series_item_comparison));
                        mContrastImg.setVisibility(View.VISIBLE);
                    }
                    // The tapped view's screen coordinates are sent as floats "x" and "y",
                    // together with "isAnimation" equal to result, so the handler only animates
                    // after an insert.
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putFloat("x", location[0]);
                    data.putFloat("y", location[1]);
                    data.putBoolean("isAnimation", result);
                    msg.setData(data);
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                } else if (res == -2) {
                    Toast.makeText(
                            mContext,
                            mContext.getString(R.string.add_contrast_prompt),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            mContext,
                            mContext.getString(R.string.add_contrast_failed),
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
