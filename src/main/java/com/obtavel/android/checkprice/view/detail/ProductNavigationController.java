/*
 * Keeps two tab bars, one inside the content and one sticky, in step with a ScrollView that shows
 * product detail sections. Scroll offsets given to onScrollPosition show or hide the sticky bar
 * and select the tab whose section contains a probe point. Tab taps work the other way and
 * smooth-scroll to the section's top. The content and sticky views must be set through
 * setContentViews and setStickyViews, followed by setTags and setNavEntities, because the scroll
 * and tag paths dereference those fields.
 */
package com.obtavel.android.checkprice.view.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.flyco.tablayout.CommonTabLayout;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.TabEntity;
import com.obtavel.android.checkprice.model.ProductDetailNavigeEntity;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductNavigationController {
    /**
     * Set by a tab tap, so that the scroll callback landing exactly on scrollTarget is ignored
     * once and the tapped tab stays selected.
     */
    private boolean fromTabClick = false;
    // 列表参数相关
    private CommonTabLayout tabLayout;// 内容中的导航
    private CommonTabLayout stickyTabLayout;// 悬浮中的导航
    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabItems = new ArrayList<com.flyco.tablayout.listener.CustomTabEntity>();
    /**
     * Computed on the first scroll that gives a positive result; later calls reuse it.
     */
    private int stickyThreshold;// 悬浮导航栏的滚动位置,第一次获取
    private LinearLayout contentLayout, stickyLayout;// 主参数的内容部分，导航层
    private ScrollView scrollView;// 滚动布局
    /**
     * The 86dp the navigation is taken to cover; it is added to scrollY to probe which section
     * sits just below the bar.
     */
    private int navOffset;// 计算滚动偏移量
    private int scrollTarget = -1;// 滚动目标值

    // 详情的一些参数相关
    private List<String> tagNames;// 标签，用于点击，切换，跳转
    private List<ProductDetailNavigeEntity> navEntities = new ArrayList<ProductDetailNavigeEntity>();
    /**
     * Starts at 0, so selectTag ignores index 0 until another tab has been selected.
     */
    private int selectedIndex; // 自定义的悬浮上拉栏的选中位置
    private ProductDetailTracker statTracker;

    public ProductNavigationController(ScrollView scrollView, ProductDetailTracker statTracker) {
        this.scrollView = scrollView;
        navOffset = DensityUtils.dpToPx(86);
        this.statTracker = statTracker;
    }

    /**
     * Finds the first non-empty tag equal to tag and, if it differs from the current selection,
     * selects it in both bars and records the change; unknown tags are ignored.
     */
    private void selectTag(String tag) {
        if(tagNames == null) {
            return;
        }
        // 获取真实的位置
        int index = -1;
        for (int i = 0; i < tagNames.size(); i++) {
            String item = tagNames.get(i);
            if (TextUtils.isEmpty(item))
                continue;
            if (item.equals(tag)) {
                index = i;
                break;
            }
        }
        // 转换成索引位置
        if (index >= 0 && selectedIndex != index) {
            tabLayout.setCurrentTab(index);
            selectStickyTab(index);
            selectedIndex = index;
            statTracker.trackTabChange(tag);
        }
    }

    private void selectStickyTab(int index) {
        stickyTabLayout.setCurrentTab(index);
    }

    private void syncTabOnScroll(int scrollY) {
        // 判断是否滚动到底部
        if (scrollView.getChildAt(0).getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
            if (tagNames != null && tagNames.size() > 0) {
                selectTag(tagNames.get(tagNames.size() - 1));
            }
        } else {
            String tag = null;
            // For example, at scrollY 1000 with navOffset 258, sections are probed at y 1258, and
            // the first visible one whose top-to-bottom range contains 1258 supplies the tag.
            int checkY = scrollY + navOffset;
            // Skips one callback after a tab tap once the scroll has reached its target, then
            // clears the flag.
            if (fromTabClick && scrollY == scrollTarget) {
                fromTabClick = false;
                return;
            }
            // Above the sticky threshold, the product tag is used without probing any sections.
            if (scrollY < stickyThreshold) {
                tag = MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_product);
            } else {
                for (int i = 0; i < navEntities.size(); i++) {
                    ProductDetailNavigeEntity tabType = navEntities.get(i);
                    if (tabType != null) {
                        // 顺序判断可见性与触碰区域
                        TrackableView view = tabType.getView();
                        if (view == null) {
                            continue;
                        }
                        if (view.getVisibility() == View.VISIBLE) {
                            if (checkY >= view.getTop() && checkY <= view.getBottom()) {
                                tag = tabType.getLableName();
                                break;
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(tag)) {
                selectTag(tag);
            }
        }
    }

    /**
     * 点击导航滚动到对应的位置
     */
    public void scrollToTag(String tag) {
        // The product tag scrolls to the very top. Other tags need a visible entity with that
        // name; otherwise targetPos stays -1 and nothing scrolls.
        if (TextUtils.isEmpty(tag))
            return;

        int targetPos = -1;
        if (tag.equals(MAppliction.getInstance().getResources().getString(R.string.product_detail_tag_product))) {
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        } else {
            for (int i = 0; i < navEntities.size(); i++) {
                ProductDetailNavigeEntity tabEntity = navEntities.get(i);
                if (tabEntity == null) {
                    continue;
                }
                String name = tabEntity.getLableName();
                TrackableView view = tabEntity.getView();
                if (view != null && tag.equals(name) && view.getVisibility() == View.VISIBLE) {
                    targetPos = view.getTop();
                    break;
                }
            }
        }
        if (targetPos >= 0) {
            // 需要刨去上部的导航高度
            // 预留一部分高度
            targetPos = targetPos - navOffset + DensityUtils.dpToPx(7);
            scrollTarget = targetPos;
            // Posted so the scroll runs after pending layout; scrollTarget is read when the
            // runnable runs, so a later tap made before it runs takes effect.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, scrollTarget);
                }
            });
        }
    }

    /**
     * 可被调用的滚动事件
     *
     * @param scrollY
     */
    public void onScrollPosition(int scrollY) {
        // Does nothing until the in-content tab bar and container are set and the bar is visible.
        if (tabLayout == null || contentLayout == null || tabLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (stickyThreshold <= 0) {
            // For example, a content top of 800 and a height of 300 give a threshold of 500; a
            // zero or negative result is recomputed on the next call.
            stickyThreshold = contentLayout.getTop()-contentLayout.getHeight();
        }
        if (scrollY >= stickyThreshold) {
            stickyLayout.setVisibility(View.VISIBLE);
        } else {
            stickyLayout.setVisibility(View.GONE);
        }
        syncTabOnScroll(scrollY);
    }

    public void setNavEntities(List<ProductDetailNavigeEntity> navEntities) {
        this.navEntities = navEntities;
    }

    public void setTags(List<String> tags) {

        // Null or empty tags hide the inline tabs and the sticky bar. Tab items are appended to
        // tabItems, so a second call adds the new tags after the old ones.
        if (tags == null || tags.size() == 0) {
            tabLayout.setVisibility(View.GONE);
            stickyLayout.setVisibility(View.GONE);
            return;
        }
        tagNames = tags;
        // 刷新导航
        for (int i = 0; i < tagNames.size(); i++) {
            tabItems.add(new TabEntity(tagNames.get(i), -1, -1));
        }
        tabLayout.setTabData(tabItems);
        stickyTabLayout.setTabData(tabItems);
        // Both bars route taps to scrollToTag with fromTabClick set, after checking that the
        // position lies within tagNames.
        stickyTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (tagNames != null && tagNames.size() > position) {
                    fromTabClick = true;
                    scrollToTag(tagNames.get(position));
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
        tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                fromTabClick = true;
                if (tagNames != null && tagNames.size() > position) {
                    fromTabClick = true;
                    scrollToTag(tagNames.get(position));
                }
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public void setContentViews(LinearLayout jvContainer, CommonTabLayout productNavigation) {
        this.contentLayout = jvContainer;
        this.tabLayout = productNavigation;
    }

    public void setStickyViews(LinearLayout productStickyNavigationBar, CommonTabLayout productStickyNavigation) {
        this.stickyLayout = productStickyNavigationBar;
        this.stickyTabLayout = productStickyNavigation;
    }
}
