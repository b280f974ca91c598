/*
 * Stacks a zero-height text header above the subclass's scrolling view in a vertical LinearLayout.
 * onInterceptTouchEvent claims a gesture once it moves down past the touch slop while
 * isReadyForPullDown is true. onTouchEvent then sizes the header to half the finger travel and
 * switches its prompt at the refresh distance. headerState drives the prompt, isPullRefreshing and
 * the release decision, so no pull is intercepted while refreshing until onPullDownRefreshComplete
 * resets it.
 */
package com.obtavel.android.view.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A pull-to-refresh frame around a scrolling view (createRefreshableView): pulling down from the
 * top shows a header that, released far enough, starts a refresh (OnRefreshListener
 * onPullDownToRefresh); the page ends it with onPullDownRefreshComplete. Loading the next page
 * (onPullUpToRefresh) is started by the subclass, at the end of its content.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final TextView headerView;
    private final T refreshableView;
    private final int touchSlop;
    /**
     * The header height in pixels at which a release starts a refresh: 60dp, for example 180 px at
     * density 3.
     */
    private final int refreshDistance;
    private OnRefreshListener<T> refreshListener;
    private boolean pullRefreshEnabled = true;
    private boolean pullLoadEnabled = false;
    private boolean scrollLoadEnabled = false;
    private ILoadingLayout.State headerState = ILoadingLayout.State.NONE;
    private CharSequence lastUpdatedLabel = "";
    /**
     * Y of the last ACTION_DOWN, or -1 when no gesture is tracked, so a move cannot start a pull
     * without a down first.
     */
    private float downY = -1;
    private boolean pulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setVisibility(GONE);
        // Height 0 together with GONE keeps the header out of the layout until setHeaderHeight
        // gives it a positive height.
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // This runs inside the super constructor, so subclass field initialisers run after it and
        // would overwrite any field it sets that also has an initialiser.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the content stands at its top, so a downward pull is a refresh. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    protected OnRefreshListener<T> getRefreshListener() {
        return refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public boolean isPullRefreshing() {
        return headerState == ILoadingLayout.State.REFRESHING;
    }

    /** Shown under the header's prompt, e.g. "3分钟前更新". */
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label == null ? "" : label;
        // Redraws the current prompt so the new label shows at once.
        showHeaderState(headerState);
    }

    public void onPullDownRefreshComplete() {
        showHeaderState(ILoadingLayout.State.RESET);
        // RESET also ends isPullRefreshing, so the next pull can be intercepted again.
        setHeaderHeight(0);
    }

    public void onPullUpRefreshComplete() {
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled or refreshing, every touch goes straight to the content.
        if (!pullRefreshEnabled || isPullRefreshing()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move larger than the slop counts, and only while the content
                // sits at its top; other moves stay with the child.
                if (downY >= 0 && event.getY() - downY > touchSlop && isReadyForPullDown()) {
                    pulling = true;
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        // Half the finger travel, never negative. A finger 150 px below its down point gives a 75
        // px header, and a finger above that point gives 0.
        int distance = (int) Math.max(0, (event.getY() - downY) / 2);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(distance);
                // At density 2 the refresh distance is 120 px, so the prompt switches once the
                // finger is 240 px below its down point.
                showHeaderState(distance >= refreshDistance ? ILoadingLayout.State.RELEASE_TO_REFRESH
                        : ILoadingLayout.State.PULL_TO_REFRESH);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                downY = -1;
                // A release is judged by the last state shown while moving, not by where the
                // finger lifts.
                if (headerState == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                    // The header stays open at exactly the refresh distance while the listener
                    // works.
                    setHeaderHeight(refreshDistance);
                    showHeaderState(ILoadingLayout.State.REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onPullDownToRefresh(this);
                    }
                } else {
                    onPullDownRefreshComplete();
                }
                return true;
            default:
                return true;
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) headerView.getLayoutParams();
        params.height = height;
        headerView.setLayoutParams(params);
        // Visibility follows the height, so a zero-height header takes no space.
        headerView.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    private void showHeaderState(ILoadingLayout.State state) {
        headerState = state;
        String prompt;
        if (state == ILoadingLayout.State.RELEASE_TO_REFRESH) {
            prompt = "松开刷新";
        } else if (state == ILoadingLayout.State.REFRESHING) {
            prompt = "正在刷新...";
        } else {
            prompt = "下拉刷新";
        }
        // With an empty label only the prompt shows; otherwise the label goes on a second line.
        headerView.setText(lastUpdatedLabel.length() == 0 ? prompt : prompt + "\n" + lastUpdatedLabel);
    }
}
