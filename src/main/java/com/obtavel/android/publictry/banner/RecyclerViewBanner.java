/*
 * Concrete banner on a LinearLayoutManager that tracks the current page from scroll callbacks and
 * moves the indicator to it. Adapters come from an optional AdapterFactory, falling back to
 * BannerAdapter when none is set or the factory returns null. While attached to a window, the view
 * is registered on the default EventBus. A BannerState event delivered on the main thread then
 * switches auto play on or off through setAutoPlaying.
 */
package com.obtavel.android.publictry.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.checkprice.ui.view.manager.NestedLinearLayoutManager;
import com.obtavel.android.publictry.banner.state.BannerState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * RecyclerView实现的banner
 * 可通过 setAdapterCreator 设置自定义的adapter
 */
public class RecyclerViewBanner extends RecyclerViewBannerBase<LinearLayoutManager, RecyclerView.Adapter> {

    private RecyclerViewBanner.AdapterFactory adapterCreator;

    @Override
    protected RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> items, RecyclerViewBannerBase.OnBannerClickListener clickListener) {
        return buildAdapter(context, items,clickListener);
    }

    /**
     * Only received between onAttachedToWindow and onDetachedFromWindow, since registration
     * follows attachment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bannerLooper(BannerState state) {
        setAutoPlaying(state.getEnabled());
    }

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }


    public RecyclerViewBanner(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Runs on every scroll-state change. A page becomes current only when a single item fills
        // the view, so a state reported mid-swipe with two pages visible is ignored.
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int endItemPosition = layoutManager.findLastVisibleItemPosition();
        if (currentPosition != firstItemPosition && firstItemPosition == endItemPosition) {
            currentPosition = firstItemPosition;
            updateIndicator();
        }
    }

    @Override
    protected void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With fewer than two items there is nothing to move to, and updateIndicator would do
        // nothing anyway.
        if (itemCount < 2) return;
        int currFirstItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(currFirstItemPosition);
        float fullWidth = getWidth();
        //宽度为0或首个可见项不存在时不处理
        if (fullWidth == 0 || firstView == null) return;
        // This is the fraction of the banner width at which the first visible page ends. With a
        // 1000 px banner and a right edge at 850, the value is 0.85 and that page is current. At
        // 150 (0.15), the next page is current. Between 0.2 and 0.8, the last choice is kept.
        double rightCoordinate = firstView.getRight() / fullWidth;
        //大于0.8时当前项为首个可见项，小于0.2时为下一项
        if (rightCoordinate > 0.8) {
            if (currentPosition != currFirstItemPosition) {
                currentPosition = currFirstItemPosition;
                updateIndicator();
            }
        } else if (rightCoordinate < 0.2) {
            int nextItemPosition = currFirstItemPosition + 1;
            if (currentPosition != nextItemPosition) {
                currentPosition = nextItemPosition;
                updateIndicator();
            }
        }
    }

    public void setAdapterCreator(AdapterFactory adapterCreator) {
        this.adapterCreator = adapterCreator;
    }

    /**
     * The factory result wins when non-null. The fallback BannerAdapter receives itemSpacing as
     * its corner radius and the banner's loop flag.
     */
    public RecyclerView.Adapter buildAdapter(Context context, List<? extends BannerItem> items, RecyclerViewBannerBase.OnBannerClickListener clickListener){
        if (adapterCreator != null) {
            final RecyclerView.Adapter adapter = adapterCreator.createAdapter(context, items, clickListener);
            if (adapter != null) return adapter;
        }
        return new BannerAdapter(context, items, clickListener, itemSpacing, loop);
    }

    @Override
    protected LinearLayoutManager createLayoutManager(Context context, int orientation) {
        // Called from the base constructor, before this subclass's field initializers run, so it
        // must not depend on subclass state.
        return new NestedLinearLayoutManager(context, orientation,  false);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Register on attach and unregister on detach, so BannerState events reach only
            // attached banners. Any exception from either call is dropped.
            EventBus.getDefault().register(this);
        }catch (Exception e){
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
        }

    }

    /**
     * May return null to fall back to the default BannerAdapter.
     */
    public interface AdapterFactory {
        RecyclerView.Adapter createAdapter(Context context, List<? extends BannerItem> items, RecyclerViewBannerBase.OnBannerClickListener clickListener);
    }


}
