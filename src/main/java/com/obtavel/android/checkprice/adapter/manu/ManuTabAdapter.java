/*
 * Shows ManuSubInfo names as tab chips and keeps a single selected entry; each item's select flag
 * drives its text colour, fake-bold text and background.
 */
package com.obtavel.android.checkprice.adapter.manu;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.util.TextBoldUtil;
import com.obtavel.android.widget.roundview.RoundTextView;

import java.util.List;

public class ManuTabAdapter extends BaseQuickAdapter<ManuSubInfo, BaseDataBindingHolder> {
    /**
     * Index of the selected entry, or -1 when nothing is selected.
     */
    public int selectedPosition = -1;

    public ManuTabAdapter(@Nullable List<ManuSubInfo> data) {
        super(R.layout.manu_tab_flex_item, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, ManuSubInfo item) {
        RoundTextView roundTextView = (RoundTextView) helper.getDataBinding().getRoot();
        String baseText = item.getName();
        if (TextUtils.isEmpty(baseText) == false) {
            baseText = baseText.trim();
            // After trimming, names longer than five characters are cut to five plus "...";
            // "Galaxy Series" becomes "Galax...".
            if (baseText.length() > 5) baseText = baseText.substring(0, 5) + "...";
        }
        roundTextView.setText(baseText);
        // Selection state is stored on the item, so it survives rebinding and scrolling.
        roundTextView.setTextColor(Color.parseColor(item.isSelect() ? "#4BA7FF" : "#040f29"));
        TextBoldUtil.setFakeBold(roundTextView, item.isSelect());
        roundTextView.setBackgroundColor(Color.parseColor(item.isSelect() ? "#264BA7FF" : "#F4F6FA"));
    }

    public void selectItem(int position) {
        // Out-of-range positions and reselecting the current entry do nothing. The old entry is
        // cleared only if it is still within the data, and both rows are refreshed so their
        // colours update.
        if (getData().size() > position && selectedPosition != position) {
            if (selectedPosition != -1 && getData().size() > selectedPosition) {
                getData().get(selectedPosition).setSelect(false);
                notifyItemChanged(selectedPosition);
            }
            getData().get(position).setSelect(true);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }
}
