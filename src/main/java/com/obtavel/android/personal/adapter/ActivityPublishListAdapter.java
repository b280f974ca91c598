/*
 * Shows ActivityPricePublishDetailBean rows in a RecyclerView, filling in only each row's name.
 * The row style depends on position: the first row has less top padding, and rows alternate
 * between grey and transparent backgrounds. setData swaps the whole list and redraws it. The
 * holder reads the adapter's list and context directly when it binds.
 */
package com.obtavel.android.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.personal.bean.ActivityPricePublishDetailBean;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class ActivityPublishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty.
     */
    private List<ActivityPricePublishDetailBean> items;
    private Context context;

    public ActivityPublishListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PublishViewHolder) holder).bind(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve without
        // adding the view twice.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_activity_publish_price_list_layout, parent, false);
        return new PublishViewHolder(itemView);
    }

    public void setData(List<ActivityPricePublishDetailBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so bind can reach the adapter's items and context.
     */
    class PublishViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private LinearLayout rootLayout;
        private TextView phoneView;
        private TextView addressView;

        public PublishViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            rootLayout = itemView.findViewById(R.id.ll_item_root);
            phoneView = itemView.findViewById(R.id.tv_phone);
            addressView = itemView.findViewById(R.id.tv_address);
        }

        /**
         * Looks up the bean by position in the adapter's current list, so the list must not have
         * changed since the last notify.
         */
        public void bind(int position) {
            ActivityPricePublishDetailBean itemBean = items.get(position);
            nameView.setText(itemBean.getName());
// 第一个item朝顶部padding 0 dp，其他的10dp
            if (position == 0) {
                // Horizontal padding is 20dp on every row; position 0 gets (20, 0, 20, 10) dp and
                // any other position (20, 10, 20, 10). Both branches set padding because a
                // recycled view keeps what it had.
                nameView.setPadding(
                        DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(0.0F),
                        DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(10.0F)
                );
            } else {
                nameView.setPadding(
                        DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(10.0F),
                        DensityUtils.dpToPx(20.0F), DensityUtils.dpToPx(10.0F)
                );
            }
// 偶数行背景色为灰色
            if (position % 2 != 0) {
                // Odd positions (1, 3, 5, the second, fourth and sixth rows) get the grey
                // background. Even positions are set back to transparent so a recycled grey row
                // does not keep its colour.
                rootLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.color_f2f2f2));
            } else {
                rootLayout.setBackgroundColor(
                        context.getResources().getColor(R.color.transparent_color));
            }
        }
    }
}
