/*
 * Shows banner items in a RecyclerView and works out the current page from scroll geometry. While
 * scrolling, the share of the first visible item still on screen decides the page. When scrolling
 * settles on a single visible item, that item becomes current. Page changes update the indicator,
 * and scroll-driven ones also notify an optional listener. Adapters come from a caller-supplied
 * factory when it returns one, otherwise from BannerAdapter. While the view is attached,
 * BannerState events on the default EventBus switch autoplay.
 */
package com.obtavel.android.publictry.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.ui.view.manager.NestedLinearLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.obtavel.android.publictry.banner.state.BannerState;

/**
 * Banner that derives the current page from scroll position and accepts a caller-supplied adapter;
 * autoplay follows BannerState while attached.
 */
public class RecyclerViewBannerV2 extends RecyclerViewBannerBase<LinearLayoutManager, RecyclerView.Adapter> {
    private OnPageSelectedListener listener;
    private AdapterFactory adapterFactory;

    public RecyclerViewBannerV2(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewBannerV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> bannerList, RecyclerViewBannerBase.OnBannerClickListener bannerAdapterFactory) {
        return buildAdapter(context, bannerList, bannerAdapterFactory);
    }

    /**
     * 接收轮播开关事件，切换自动播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannerLooper(BannerState order) {
        setAutoPlaying(order.getEnabled());
    }

    public OnPageSelectedListener getListener() {
        return listener;
    }

    @Override
    protected void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Acts only when exactly one item is visible, so the scroll has come to rest on a whole
        // page; this path updates the indicator without calling the listener.
        if (currentPosition != firstPosition && firstPosition == lastPosition) {
            currentPosition = firstPosition;
            updateIndicator();
        }
    }

    @Override
    protected void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With fewer than two items there is no other page to switch to.
        if (itemCount < 2) {
            return;
        }

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View childView = layoutManager.findViewByPosition(firstPosition);
        boolean vertical = layoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
        float width = vertical ? getHeight() : getWidth();

        // Before layout the size is zero or the first item has no view, so the ratio cannot be
        // computed.
        if (width == 0 || childView == null) {
            return;
        }
        // For example, a right edge at 900 in a 1000-pixel banner gives 0.9, so that item is
        // current. A right edge at 150 gives 0.15, so the next item is current. Between 0.2 and
        // 0.8 nothing changes.
        double rate = (vertical ? childView.getBottom() : childView.getRight()) / width;

        if (rate > 0.8) {
            if (currentPosition != firstPosition) {
                currentPosition = firstPosition;
                notifyPageSelected();
                updateIndicator();
            }
        } else if (rate < 0.2) {
            // The pre-increment makes the item after the first visible one the candidate page.
            if (currentPosition != ++firstPosition) {
                currentPosition = firstPosition;
                notifyPageSelected();
                updateIndicator();
            }

        }
    }

    public void setAdapterFactory(AdapterFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    public RecyclerView.Adapter buildAdapter(Context context, List<? extends BannerItem> bannerList,
                                             RecyclerViewBannerBase.OnBannerClickListener adapterFactory) {
        RecyclerView.Adapter adapter = null;
        // If the factory is missing or returns null, a BannerAdapter is built with the base
        // class's itemSpacing and loop settings.
        if (this.adapterFactory != null) {
            adapter = this.adapterFactory.createAdapter(context, bannerList, adapterFactory);
        }

        if (adapter != null) {
            return adapter;
        } else {
            return new BannerAdapter(context, bannerList, adapterFactory, itemSpacing, loop);
        }

    }

    @Override
    protected LinearLayoutManager createLayoutManager(Context context, int direction) {
        return new NestedLinearLayoutManager(context, direction, false);
    }

    /**
     * Jumps without animation and does not set currentPosition or notify the listener itself.
     */
    public void setCurrentPage(int index) {
        recyclerView.scrollToPosition(index);
    }

    public void setListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    public void notifyPageSelected() {
        if (listener != null) {
            listener.onPageSelected(currentPosition);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registration follows window attachment, so events stop once the view is detached;
            // exceptions here and in unregister are swallowed so attach and detach carry on.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int index);
    }

    public interface AdapterFactory {
        RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> bannerList, RecyclerViewBannerBase.OnBannerClickListener adapterFactory);
    }

}
