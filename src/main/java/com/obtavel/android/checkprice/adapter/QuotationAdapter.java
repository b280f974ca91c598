/*
 * Displays quotation data as one flat list that mixes section titles and key/value parameter rows,
 * chosen by each item's getType. Type 0 becomes a parameter row and every other type becomes a
 * section row. A section at position 0 carries a clickable notice whose clicks go to the listener
 * from setWarnClickListener, and its underline follows setWarnVisible. setItems redraws, but
 * setWarnVisible does not, so its value applies from the next bind.
 */
package com.obtavel.android.checkprice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.QuotationItem;

import java.util.List;

public class QuotationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<QuotationItem> items;
    /**
     * Read only when binding a section row at position 0.
     */
    private boolean warnVisible;

    /**
     * 设置首个分组标题的下划线是否显示
     *
     * @param visible true 显示 false 不显示
     */
    public void setWarnVisible(boolean visible) {
        warnVisible = visible;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the item; onCreateViewHolder treats 0 as a parameter row
        // and any other value as a section.
        return items.get(position).getType();
    }

    /**
     * 提示文字的点击监听器
     */
    public interface OnWarnClickListener {
        void onWarnClick(View view);
    }

    /**
     * Public and read at click time, so it may be set or replaced after rows are bound; when it is
     * null, notice clicks do nothing.
     */
    public OnWarnClickListener warnClickListener;

    public void setWarnClickListener(OnWarnClickListener warnClickListener) {
        this.warnClickListener = warnClickListener;
    }

    public void setItems(List<QuotationItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuotationItem item = items.get(position);
        // A null item leaves the reused holder showing its previous contents.
        if (item == null) {
            return;
        }
        int itemViewType = getItemViewType(position);
        // Folds every non-zero type into 1 so the cast matches the SectionHolder that
        // onCreateViewHolder built; for example, type 2 takes the section branch.
        switch (itemViewType == 0 ? 0 : 1) {
            case 0:
                ParamHolder paramHolder = (ParamHolder) holder;
                paramHolder.keyView.setText(item.getName());
                paramHolder.valueView.setText(item.getContent());
                break;
            case 1:
                SectionHolder sectionHolder = (SectionHolder) holder;
                //只有首个分组标题显示提示文字
                if (position == 0) {
                    // Only here does the underline follow warnVisible; every later section always
                    // shows its underline and hides the notice.
                    if (warnVisible) {
                        sectionHolder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        sectionHolder.lineView.setVisibility(View.GONE);
                    }
                    sectionHolder.warnView.setVisibility(View.VISIBLE);
                } else {
                    sectionHolder.lineView.setVisibility(View.VISIBLE);
                    sectionHolder.warnView.setVisibility(View.GONE);
                }
                sectionHolder.titleView.setText(item.getName());
                break;
            // Types other than 0 get a section holder and are bound as case 1 above.
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_parameters_item, parent, false);
            return new ParamHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_parameters_title_item, parent, false);
            return new SectionHolder(view);
        }
    }

    public class ParamHolder extends RecyclerView.ViewHolder {

        TextView keyView;
        TextView valueView;

        public ParamHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.product_details_parameter_key);
            valueView = itemView.findViewById(R.id.product_details_parameter_value);
        }
    }

    public class SectionHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        ImageView lineView;//下划线
        TextView warnView;//报价信息提示

        public SectionHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_name);
            lineView = itemView.findViewById(R.id.title_line);
            warnView = itemView.findViewById(R.id.product_param_warn);
            // Only the notice text gets a click handler here; the rest of the section row has
            // none.
            warnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (warnClickListener != null) {
                        warnClickListener.onWarnClick(v);
                    }
                }
            });

        }
    }

}
