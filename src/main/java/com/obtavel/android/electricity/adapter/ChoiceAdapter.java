/*
 * Binds a list of ChoiceItem goods to rows of a list view and reuses each row's child views
 * through a ViewHolder kept as the row's tag. setList swaps in the data and triggers a redraw, and
 * getView then fills the status, name, prices and type labels. getView also sizes the
 * strike-through line and the picture for each row. The picture is fetched only when the
 * application allows image loading and the owning fragment reports that loading has started;
 * otherwise a placeholder background is shown.
 */
package com.obtavel.android.electricity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.electricity.modle.ChoiceItem;
import com.obtavel.android.electricity.ui.ElectricityFragment;
import com.obtavel.android.util.CommonUtils;
import com.obtavel.android.util.image.AsyncImageLoader;

import java.util.List;

public class ChoiceAdapter extends BaseAdapter {

    private List<ChoiceItem> mList;
    private Context mContext;
    private MAppliction mApp;
    /**
     * Width and height for the item picture: imgWidth minus 21dp in pixels becomes the icon's
     * layout width, and both are run through dip2px again as the loader's target size.
     */
    private int imgWidth;
    private int imgHeight;
    private ElectricityFragment mFragment;

    public ChoiceAdapter(Context mContext, MAppliction mApp, int imgWidth, int imgHeight, ElectricityFragment fragment) {
        this.mContext = mContext;
        this.mApp = mApp;
        this.imgWidth = imgWidth;
        this.imgHeight = imgHeight;
        this.mFragment = fragment;
    }

    /**
     * Stores the given list reference, and null is allowed because getCount then reports 0 rows.
     * notifyDataSetChanged makes the list call getCount and getView again.
     */
    public void setList(List<ChoiceItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across a setList call.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view != null) {
            // A recycled row already holds its ViewHolder, so the findViewById lookups run only
            // once per inflated row.
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder();
            // attachToRoot is false because the list view adds the returned row itself.
            view = LayoutInflater.from(mContext).inflate(R.layout.choice_item, viewGroup, false);
            holder.item_icon = view.findViewById(R.id.electricity_choice_icon);
            holder.item_time = view.findViewById(R.id.electricity_choice_time);
            holder.item_name = view.findViewById(R.id.electricity_choice_name);
            holder.item_now_price = view.findViewById(R.id.electricity_choice_now_price);
            holder.item_market_price = view.findViewById(R.id.electricity_choice_market_price);
            holder.item_panic = view.findViewById(R.id.electricity_choice_panic);
            holder.item_type = view.findViewById(R.id.electricity_choice_type);
            holder.item_market_line = view.findViewById(R.id.electricity_choice_market_price_line);
            holder.item_time_layout  = view.findViewById(R.id.electricity_choice_time_layout);
            // The keyed tag holding the icon lives beside the plain tag that holds the ViewHolder,
            // and neither overwrites the other.
            view.setTag(R.string.tag_view_key, holder.item_icon);
            view.setTag(holder);
        }

        if(i<mList.size()) {
            ChoiceItem item = mList.get(i);

            //time
            if(TextUtils.isEmpty(item.getStatus())) {
                // An empty or null status hides the whole time layout, not just the text.
                holder.item_time_layout.setVisibility(View.GONE);

            } else {
                holder.item_time_layout.setVisibility(View.VISIBLE);
                holder.item_time.setText(item.getStatus());
            }

            //name
            holder.item_name.setText(item.getGoodName());

            //NowPrice
            holder.item_now_price.setText(item.getSalePrice());

            // market price, hidden when equal to the sale price
            if( !TextUtils.isEmpty(item.getMarketPrice()) && !TextUtils.isEmpty(item.getSalePrice())
                    && item.getMarketPrice().equals(item.getSalePrice())) {
                // The market price is hidden only when both strings are non-empty and exactly
                // equal. For example, "99" and "99.00" differ, so both prices stay visible.
                holder.item_market_price.setVisibility(View.GONE);
                holder.item_market_line.setVisibility(View.GONE);
            } else {
                holder.item_market_price.setVisibility(View.VISIBLE);
                holder.item_market_line.setVisibility(View.VISIBLE);
                holder.item_market_price.setText(String.format(mContext.getString(R.string.ele_market_price), item.getMarketPrice()));
            }

            //goodsType
            if(item.getGoodType() == 1) {
                // A goodType of 1 selects the offered/customers labels, and any other value
                // selects the buy/mall labels.
                holder.item_panic.setText(mContext.getResources().getString(R.string.ele_offered));
                holder.item_type.setText(mContext.getResources().getString(R.string.ele_customers));

            } else  {
                holder.item_panic.setText(mContext.getResources().getString(R.string.ele_buy));
                holder.item_type.setText(mContext.getResources().getString(R.string.ele_mall));


            }

            // The strike-through width follows the displayed market-price text: 12dp plus 6dp per
            // character. For example, 6 characters give 12 + 36 = 48dp, converted to pixels by
            // dip2px.
            int length = holder.item_market_price.getText().toString().length();

            if(length>0) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(CommonUtils.dip2px(mContext, 12f + 6 * length), CommonUtils.dip2px(mContext, 1f));
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                holder.item_market_line.setLayoutParams(lp);
            }

            // 图片设置
            RelativeLayout.LayoutParams lp5d = new RelativeLayout.LayoutParams(imgWidth - CommonUtils.dip2px(mContext, 21),imgHeight);
            lp5d.addRule(RelativeLayout.CENTER_HORIZONTAL);
            holder.item_icon.setLayoutParams(lp5d);

            // 加载图片
            if (mApp.canLoadImage() && mFragment  != null) {
                if(mFragment.ismStartLoad()) {
                    AsyncImageLoader.setViewImage(holder.item_icon, item.getPicUrl(), CommonUtils.dip2px(mContext, imgWidth), CommonUtils.dip2px(mContext,imgHeight));
                } else {
                    // 未开始加载时清除图片并显示占位图
                    holder.item_icon.setImageBitmap(null);
                    // Clearing the bitmap first makes the placeholder background visible.
                    holder.item_icon.setBackgroundResource(R.drawable.bplaceholder_head);
                }
            }
            // The picture URL is tagged on every bound row, whether or not the image was
            // requested.
            view.setTag(R.string.tag_value_key, item.getPicUrl());

        }

        return view;
    }
    /**
     * Caches a row's child views so that binding avoids repeated lookups.
     */
    static class ViewHolder {
        ImageView item_icon;
        ImageView item_market_line;
        TextView item_time;
        TextView item_name;
        TextView item_now_price;
        TextView item_market_price;
        TextView item_panic;
        TextView item_type;
        LinearLayout item_time_layout;
    }


}
