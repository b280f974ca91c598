/*
 * Supplies the shared assemble list with a paged request URL for one rank category, and reports an
 * analytics event when an item is picked under a known rank type. Both values come from the
 * two-argument constructor. The no-argument one leaves them null, so requests carry no category
 * parameter and selections report nothing.
 */
package com.obtavel.android.checkprice.ui.assemble;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.checkprice.model.AssembleRankCateItem;
import com.obtavel.android.checkprice.model.PriceAssembleItem;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.statistics.diy.DiyValueMapper;

@SuppressLint("ValidFragment")
public class ProductAssembleRankListFragment extends BaseAssembleFragment {
    private AssembleRankCateItem rankCateItem;
    private String rankType;

    @SuppressLint("ValidFragment")
    public ProductAssembleRankListFragment(AssembleRankCateItem cateItem, String rankType) {
        rankCateItem = cateItem;
        this.rankType = rankType;
    }

    @Override
    public boolean isCheckModeEnabled() {
        return true;
    }

    public ProductAssembleRankListFragment() {

    }

    @Override
    public String getRequestUrl(int page) {
        // Example: page 3 with a category item gives the rank base URL, then "&c=diyList", then
        // the item's own parameter string unchanged, then "&page=3".
        StringBuilder url = new StringBuilder(ProductUrls.ACCESSORIES_RANK_URL);
        url.append("&c=diyList");
        if (rankCateItem != null) {
            url.append(rankCateItem.getCateParam());
        }
        url.append("&page=" + page);
        return url.toString();
    }

    @Override
    public void onItemSelected(int position, PriceAssembleItem item) {
        // Only the three rank labels below map to an event value. An empty or unlisted label sends
        // nothing, and position and item are not used.
        if (!TextUtils.isEmpty(rankType)) {
            String type = null;
            if (rankType.equals("配置类型榜")) {
                type = "peizhileixing";
            } else if (rankType.equals("价格配置榜")) {
                type = "jiagepeizhi";
            } else if (rankType.equals("配件方案榜")) {
                type = "peijianfangan";
            }
            if (!TextUtils.isEmpty(type)) {
                MobclickAgent.onEvent(getActivity(), "chanpinku_cuanjiguangchang_paihang_detail", type);
            }
        }

    }

    @Override
    public String getPageName() {
        return DiyValueMapper.toListTypeKey(rankType);
    }
}
