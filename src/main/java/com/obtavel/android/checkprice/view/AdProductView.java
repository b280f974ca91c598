/*
 * Lays out one or two ad product tiles side by side with a divider and tags each with tab-specific
 * analytics labels. bindData accepts only lists of one or two models; null, empty or longer lists
 * return early and leave whatever was shown before. The global ProductTabConstants.currentType
 * selects the left and right labels, and every tile shares the event id chanpinku_tupian_detail.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.model.AdProductModel;
import com.obtavel.android.checkprice.utils.ProductTabConstants;

import java.util.List;

public class AdProductView extends RelativeLayout {

    private AdProductItemView itemLeft;
    private AdProductItemView itemRight;
    private View dividerLine;

    public AdProductView(Context context) {
        super(context);
        initViews();
    }

    public AdProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AdProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AdProductView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Hides only the right tile and its divider; the left tile stays visible.
     */
    private void hideItems() {
        dividerLine.setVisibility(View.GONE);
        itemRight.setVisibility(View.GONE);
    }

    private void initViews() {
        inflate(getContext(), R.layout.ad_product_layout, this);
        itemLeft = findViewById(R.id.ad1);
        itemRight = findViewById(R.id.ad2);
        dividerLine = findViewById(R.id.line2);
    }

    public void bindData(List<AdProductModel> dataList) {
        // A list of three models is rejected entirely rather than showing the first two.
        if (dataList == null || dataList.isEmpty() || dataList.size() > 2) return;
        if (dataList.size() == 1) {
            hideItems();
            String leftEventLabel;
            // On any other tab the label is empty, which makes the tile's reportEvent skip the
            // analytics call.
            if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.TUI_JIAN) leftEventLabel = "tuijian_left";
            else if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.WAI_GUAN) leftEventLabel = "waiguan_left";
            else leftEventLabel = "";
            itemLeft.setEventInfo("chanpinku_tupian_detail", leftEventLabel);
            itemLeft.setData(dataList.get(0));
        }else {
            // These must be shown again because an earlier single-item bind may have set them GONE
            // on this same view.
            dividerLine.setVisibility(View.VISIBLE);
            itemRight.setVisibility(View.VISIBLE);
            String leftEventLabel;
            String rightEventLabel;
            if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.TUI_JIAN) {
                leftEventLabel = "tuijian_left";
                rightEventLabel = "tuijian_right";
            }else if (ProductTabConstants.currentType == ProductTabConstants.ProductTabType.WAI_GUAN) {
                leftEventLabel = "waiguan_left";
                rightEventLabel = "waiguan_right";
            }else {
                leftEventLabel = "";
                rightEventLabel = "";
            }
            itemLeft.setEventInfo("chanpinku_tupian_detail", leftEventLabel);
            itemRight.setEventInfo("chanpinku_tupian_detail", rightEventLabel);
            itemLeft.setData(dataList.get(0));
            itemRight.setData(dataList.get(1));
        }
    }

}
