/*
 * Feeds report models to a list-style view through data binding, showing no more than the first
 * five. addItems appends models and triggers a refresh. getView inflates a row once per recycled
 * view and rebinds it to the report at each position.
 */
package com.obtavel.android.publictry.ptdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obtavel.android.R;
import com.obtavel.android.databinding.ItemReportBinding;
import com.obtavel.android.publictry.ptdetail.model.ReportModel;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseAdapter {
    private List<ReportModel> items;

    public ReportAdapter() {
        items = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate. Null or empty input adds nothing
     * but still notifies the view.
     */
    public void addItems(List<ReportModel> models) {
        if (models != null && models.size() > 0) {
            items.addAll(models);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the row count at five: 8 reports give 5 rows, 3 give 3. getItem itself is not
        // capped.
        return items.size()<=5?items.size():5;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder reportViewHolder = null;
        if(convertView != null){
            reportViewHolder = (ReportViewHolder) convertView.getTag();
        }
        // A recycled view without a holder tag is treated like no view at all and inflated afresh.
        if (convertView == null || reportViewHolder == null) {
            ItemReportBinding binding = ItemReportBinding.inflate(LayoutInflater.from(parent.getContext()),
                    null, false);
            convertView = binding.getRoot();
            reportViewHolder = new ReportViewHolder(convertView);
            convertView.setTag(reportViewHolder);
        }
        // The binding is looked up from the root view rather than kept on the holder.
        // executePendingBindings applies the new report immediately, so a reused row does not show
        // its old data.
        ItemReportBinding rowBinding = DataBindingUtil.getBinding(convertView);
        rowBinding.setReport(items.get(position));
        rowBinding.executePendingBindings();
        return convertView;
    }

    class ReportViewHolder {
        protected ImageView cover;
        protected TextView name;
        protected TextView title;

        public ReportViewHolder(View convertView) {
            cover = convertView.findViewById(R.id.iv_cover);
            name = convertView.findViewById(R.id.name);
            title = convertView.findViewById(R.id.tv_title);
        }
    }
}
