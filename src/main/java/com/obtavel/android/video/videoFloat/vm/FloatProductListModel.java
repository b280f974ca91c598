/*
 * Drives a product recommendation overlay shown over a short video. It fills a recycler list from
 * the products passed in, plays an enter animation, and closes on header taps or on swipe gestures
 * from FloatViewGroup. The public products list mirrors the adapter's items, so an item click
 * position can be resolved to a ProductInfo; refreshProducts and showProducts update both
 * together. A close sets isClosing, plays an exit animation, then hides the root layout and posts
 * an IntHolder carrying FLAG_PRODUCT on the default EventBus. As a ProductRecommendView it
 * receives further product pages, and every result sets the footer to TheEnd.
 */
package com.obtavel.android.video.videoFloat.vm;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.obtavel.android.R;
import com.obtavel.android.databinding.FloatProductListViewBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.UrlReporter;
import com.obtavel.android.video.presenter.IntHolder;
import com.obtavel.android.video.presenter.ProductRecommendPresenter;
import com.obtavel.android.video.player.SmallVideoPagerController;
import com.obtavel.android.statistics.shortvideo.ShortVideoEventTracker;
import com.obtavel.android.video.videoFloat.adapter.ProductInfoAdapter;
import com.obtavel.android.video.videoFloat.bean.ProductInfo;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：处理视频商品推荐浮层
 */
public class FloatProductListModel extends BaseSubfragmentViewModel implements ProductRecommendPresenter.ProductRecommendView {
    private Context context;
    private LinearLayout rootLayout;
    private FloatProductListViewBinding binding;

    /**
     * Given to the adapter as its page source when the list is built. refreshProducts overwrites
     * it with the category.
     */
    private String contentId;
    private List<ProductInfo> initialProducts;
    /**
     * Kept in the same order as the adapter's items, because the item click handler reads the
     * product at the clicked position from this list.
     */
    public List<ProductInfo> products = new ArrayList<>();

    private ProductInfoAdapter adapter;
    private LRecyclerViewAdapter recyclerAdapter;

    private ProductRecommendPresenter presenter28;

    /**
     * Set while an exit animation runs. It drops repeated close calls and blocks the enter
     * animation, and it is cleared only at the end of the exit animation.
     */
    private boolean isClosing = false;

    /**
     * Fields are assigned first because initRecyclerView reads contentId and initialProducts.
     * initListeners must run after initRecyclerView, since it registers on the recyclerAdapter
     * that method creates.
     */
    public FloatProductListModel(Context context, LinearLayout rootLayout, FloatProductListViewBinding binding, String contentId, List<ProductInfo> initialProducts) {
        this.contentId = contentId;
        this.binding = binding;
        this.initialProducts = initialProducts;
        this.context = context;
        this.rootLayout = rootLayout;
        initRecyclerView();
        initListeners();
        showEnterAnimation();
    }


    // ==================== 公共方法 ====================

    /**
     * 播放浮层出场动画
     */
    public void showEnterAnimation() {
        // Skipped while a close is in progress or when ClickThrottle reports that its interval has
        // not elapsed. Both views start together with the same 400 ms duration.
        if (ClickThrottle.isIntervalElapsed() && !isClosing) {
            FloatAnimator.startViewAnimation(context, R.anim.renew_int_alpha, 400, binding.floatContainer, null);
            FloatAnimator.startViewAnimation(context, R.anim.news_setting_dialog_pop_bottom, 400, binding.dragContainer, null);
        }
    }

    /**
     * 设置底部加载状态
     */
    public void setFooterState(LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(binding.productList, state);
    }

    /**
     * 刷新商品数据并重置列表状态
     */
    public void refreshProducts(String category, List<ProductInfo> products) {
        // The new category replaces contentId, but the adapter keeps the page source it was given
        // at construction.
        this.contentId = category;
        // Returns to the top and clears the list's tracked vertical scroll before the items are
        // swapped.
        binding.productList.scrollToPosition(0);
        binding.productList.resetTotalDy();
        // Both the adapter and the mirror list are cleared before appending, so positions stay
        // aligned.
        adapter.clearItems();
        this.products.clear();
        this.initialProducts = products;
        adapter.appendItems(products);
        // The mirror list skips null, since ArrayList.addAll(null) throws NullPointerException.
        if (products != null) {
            this.products.addAll(products);
        }
        // Replays the entry animation for the new content, under the same throttle and closing
        // checks.
        showEnterAnimation();
    }

    // ==================== 内部方法 ====================
    private void initRecyclerView() {
        adapter = new ProductInfoAdapter();
        adapter.setPageSource(contentId);

        recyclerAdapter = new LRecyclerViewAdapter(context, adapter);
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(context);

        binding.productList.setLayoutManager(mLayoutManager);
        binding.productList.setAdapter(recyclerAdapter);
        // Pull-to-refresh is turned off, so the list only changes through refreshProducts and
        // showProducts.
        binding.productList.setPullRefreshEnabled(false);
        binding.productList.setRefreshing(false);
        adapter.appendItems(initialProducts);
        if (initialProducts != null) {
            products.addAll(initialProducts);
        }
    }

    private void initListeners() {
        binding.floatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBottom();
            }
        });
        // A horizontal swipe-to-finish closes toward the left and a vertical one closes toward the
        // bottom. Position changes are ignored.
        binding.floatContainer.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                closeLeft();
            }

            @Override
            public void onVerticalFinish() {
                closeBottom();
            }

            @Override
            public void onPositionChanged(int left, int top, int right, int bottom) {

            }
        });
        binding.floatHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBottom();
            }
        });
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions at or beyond products.size() are ignored. A valid click sends a page
                // view tagged with the seller name, then a click event with the inherited
                // lastActiveTime and the goods id, and then opens the product's detail URL.
                if (products.size() > position) {
                    UrlReporter.sendPv("app_android_shortvideo_detail_product_" + products.get(position).getSalerName());
                    ShortVideoEventTracker.reportProductListClick(lastActiveTime, products.get(position).getGoodsId());
                    new WebViewShouldUtil(view.getContext()).handleUrl(FloatProductListModel.this.products.get(position).getDetailWebUrl());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Every callback is empty and pull-down is refused, so scrolling triggers no paging or
        // refresh here.
        binding.productList.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onBottom() {
            }

            @Override
            public void onRefresh() {
            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });

    }

    /**
     * 底部关闭弹窗
     */
    public void closeBottom() {
        // Only the first close call while idle starts an exit animation. Later calls do nothing
        // until onAnimationEnd clears isClosing.
        if (!isClosing) {
            isClosing = true;
            animateOut(R.anim.news_setting_dialog_exit_bottom);
        }
    }

    /**
     * 左部关闭弹窗
     */
    public void closeLeft() {
        if (!isClosing) {
            isClosing = true;
            animateOut(R.anim.news_setting_dialog_exit_left);
        }

    }

    /**
     * 根据退出动画资源播放关闭动画
     */
    private void animateOut(int animRes) {
        // The outer container and the draggable panel animate out together over 400 ms. Only the
        // panel's animation has a listener, so the teardown is tied to its end.
        FloatAnimator.startViewAnimation(context, R.anim.renew_out_alpha, 400, binding.floatContainer, null);
        FloatAnimator.startViewAnimation(context, animRes, 400, binding.dragContainer, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The order in teardown matters. The root is hidden and the panel is put back at
                // its original position, so the next show starts undragged. Listeners are then
                // told the product panel closed, and isClosing is cleared last so a new open can
                // animate.
                rootLayout.setVisibility(View.GONE);
                binding.floatContainer.restorePosition();
                EventBus.getDefault().post(new IntHolder(SmallVideoPagerController.FLAG_PRODUCT));
                isClosing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

// ==================== MVP 回调 ====================


    @Override
    public void showProducts(List<ProductInfo> products) {
        // A null or empty page only ends the footer. Otherwise the items go to the mirror list and
        // the adapter in the same order. Both branches set TheEnd, so the footer never switches
        // back to loading here.
        if (products == null || products.size() == 0) {
            setFooterState(LoadingFooter.State.TheEnd);
        } else {
            // The items are appended to both the products field and the adapter.
            this.products.addAll(products);
            adapter.appendItems(products);
            setFooterState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(String message) {
    }
}
