/*
 * Shows filter entries as text labels with a selection mark, and reports each tap to an optional
 * listener with the row's layout position. A checked entry is drawn selected and bold. The checked
 * entry whose label equals one fixed string instead gets an optional count suffix and a trailing
 * icon, and its mark is hidden. selectedCount is the state behind that suffix: setData resets it
 * to zero, updateData and setSelectedCount set it, and only updateData redraws rows afterward.
 */
package com.obtavel.android.checkprice.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.FilterProduct;
import com.obtavel.android.listener.ItemClickListener2;

import java.util.List;

public class FilterProductAdapter2 extends RecyclerView.Adapter<FilterProductAdapter2.FilterViewHolder> {
    private List<FilterProduct> items;
    private ItemClickListener2 listener;

    /**
     * This number is appended to the special label only when it is greater than zero; zero or a
     * negative value leaves the label bare.
     */
    private int selectedCount;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView selectImage;


        public FilterViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            selectImage = itemView.findViewById(R.id.select_image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        // Reports the row's position from the latest layout pass; without a
                        // listener, taps are ignored.
                        listener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }

    public FilterProductAdapter2(List<FilterProduct> items, ItemClickListener2 listener) {
        this.items = items;
        this.listener = listener;
    }

    private void setBold(TextView tv, boolean bold) {
        // Fake bold changes this TextView's paint, so it has to be reset on unselected rows
        // because holders are reused.
        tv.getPaint().setFakeBoldText(bold);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void updateData(List<FilterProduct> product, int firstReportPosition, int allProductPosition) {
        // The data is replaced only when a list was already set; with a null list, both the new
        // data and the count are dropped. Only firstReportPosition and the last row of the new
        // list are redrawn, so other changed rows keep their old rendering until they are rebound.
        if (null != items) {
            this.items = product;
            // The value passed as allProductPosition is stored as the count shown on the special
            // label.
            selectedCount = allProductPosition;
            super.notifyItemChanged(firstReportPosition);
            super.notifyItemChanged(items.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int i) {
        FilterProduct filterProduct = items.get(i);
        if (null != filterProduct) {
            String name = filterProduct.getPricekey();
            holder.nameView.setText(name);
            if (filterProduct.isCheck()) {
                holder.nameView.setSelected(true);
                setBold(holder.nameView, true);
                // Only the checked row whose label equals the fixed string gets the suffix and
                // icon; other checked rows show the selection mark instead.
                if (!TextUtils.isEmpty(name) && name.equals("全部品牌")) {
                    SpannableStringBuilder s = new SpannableStringBuilder(name);
                    if (selectedCount > 0) {
                        s.append("(已选" + selectedCount + "个)");
                        // The color span runs from name.length() to the end, so only the appended
                        // count text is recolored.
                        s.setSpan(new ForegroundColorSpan(MAppliction.getInstance().getResources().getColor(R.color.price_product_item_pinglun_color)), name.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    int length = s.length();
                    // Three spaces are appended, and the image replaces the third one (from
                    // length+2 to length+3), leaving two spaces before the icon. For a 4-character
                    // label with no suffix, the icon covers index 6 to 7.
                    s.append("   ");
                    Drawable dr = MAppliction.getInstance().getResources().getDrawable(R.drawable.bbs_board_more);
                    // An ImageSpan draws using the drawable's bounds, so the bounds are first set
                    // to its intrinsic size.
                    dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight());
                    s.setSpan(new ImageSpan(dr, ImageSpan.ALIGN_BASELINE), length + 2, length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.nameView.setText(s);
                    holder.selectImage.setVisibility(View.GONE);
                } else {
                    holder.selectImage.setVisibility(View.VISIBLE);
                }
            } else {
                // Unchecked rows reset selection, bold and the mark, undoing whatever a reused
                // holder showed before.
                holder.nameView.setSelected(false);
                setBold(holder.nameView, false);
                holder.selectImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_main_filter_item, viewGroup, false);
        FilterViewHolder holder = new FilterViewHolder(view);
        return holder;
    }

    public void setData(List<FilterProduct> items) {
        this.items = items;
        // A new list starts with no count before the full refresh.
        selectedCount = 0;
        notifyDataSetChanged();
    }

    public void setSelectedCount(int selectedCount) {
        // Stores the count without notifying, so the label changes only when its row is next
        // bound.
        this.selectedCount = selectedCount;
    }
}
