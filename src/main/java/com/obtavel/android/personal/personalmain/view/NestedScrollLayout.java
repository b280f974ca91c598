package com.obtavel.android.personal.personalmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.personal.personalmain.event.FlagHolder;
import com.obtavel.android.personal.personalmain.network.PersonalViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares vertical scrolling between an outer list (rootList) and an inner list (childList) below a
 * header. When the header's top reaches stopMarginTop (0 unless set), the header sticks there and
 * scrolling goes to the inner list; otherwise the outer list moves first.
 */
public class NestedScrollLayout extends FrameLayout {
	private View headerView;

	private OverScroller scroller;

	private RecyclerView rootList;
	private RecyclerView childList;

	private PersonalViewModel viewModel;

	private int stopMarginTop;

	public NestedScrollLayout(@NonNull Context context) {
		super(context);
		initScroller();
	}

	private void initScroller() {
		scroller = new OverScroller(getContext());
	}

	public NestedScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initScroller();
	}

	@Override
	public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
		// Claims only purely vertical nested scrolls.
		return nestedScrollAxes == SCROLL_AXIS_VERTICAL;
	}

	@Override
	public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
		return false;
	}

	@Override
	public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
		// Flings run on this layout's own scroller starting from 0, so lastScrollY restarts at 0.
		// Returning true consumes the fling before the target list gets it.
		lastScrollY = 0;
		scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
				Integer.MIN_VALUE, Integer.MAX_VALUE);
		invalidate();
		return true;
	}

	@Override
	public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
		// A new drag cancels any running fling.
		stopFling();
		if (headerView == null) {
			return;
		}
		if (target == rootList) {
			int y = headerView.getTop() - stopMarginTop;
			consumeScrollForChild(y, dy, consumed);
		} else {
			int y = headerView.getTop() - stopMarginTop;
			consumeScrollForHeader(y, dy, consumed);
		}
	}

	// Scroll started on the root list: once the header is pinned, hand it to the child list
	private void consumeScrollForChild(int top, int dy, int[] consumed) {
		if (top == 0) {
			if (dy > 0 && childList != null) {
				childList.scrollBy(0, dy);
				consumed[1] = dy;
				return;
			}
			if (childList != null && childList.canScrollVertically(dy)) {
				consumed[1] = dy;
				childList.scrollBy(0, dy);
			}
		} else {
			if (top < dy) {
				// Only the part of dy beyond top counts as consumed, e.g. top 30, dy 50 consumes
				// 20.
				consumed[1] = dy - top;
			}
		}
	}

	// Scroll started on the child list: move the root list until the header is pinned or revealed
	private void consumeScrollForHeader(int top, int dy, int[] consumed) {
		if (top == 0) {
			// Needs childList and rootList set. With the header pinned, upward scrolling reaches the
			// root list only once the child list is at its top.
			if (dy < 0 && !childList.canScrollVertically(dy)) {
				consumed[1] = dy;
				rootList.scrollBy(0, dy);
			}
		} else {
			if (dy >= 0) {
				if (top > dy) {
					consumed[1] = dy;
					rootList.scrollBy(0, dy);
				} else {
					consumed[1] = dy;
					// Moves the root list only as far as top but reports all of dy as consumed,
					// e.g. top 20, dy 50 scrolls 20 and consumes 50.
					rootList.scrollBy(0, top);
				}
			} else {
				consumed[1] = dy;
				rootList.scrollBy(0, dy);
			}
		}
	}

	@Override
	public void onStopNestedScroll(View child) {
		super.onStopNestedScroll(child);
	}

	private void postScrollState(boolean scrollAble) {
		EventBus.getDefault().post(new FlagHolder(scrollAble));
	}

	private int lastScrollY;

	private void stopFling() {
		scroller.forceFinished(true);
	}

	@Override
	public void computeScroll() {
		// Posts false on every frame. It posts true only after the scroller finishes and rootList
		// can still scroll by the final delta.
		postScrollState(false);
		if (scroller.computeScrollOffset()) {
			int finalY = scroller.getCurrY();
			// Scroller positions are absolute, so subtracting lastScrollY gives this frame's step,
			// e.g. 120 after 90 scrolls 30.
			int y = finalY - lastScrollY;
			lastScrollY = finalY;
			if (y != 0) {
				scrollContent(y);
			}
			invalidate();
		} else {
			int finalY = scroller.getCurrY();
			int y = finalY - lastScrollY;
			lastScrollY = finalY;
			if (rootList.canScrollVertically(y)) {
				postScrollState(true);
			}
		}
		super.computeScroll();
	}

	// Distributes a fling step between the root list and the child list
	private void scrollContent(int dy) {
		if (headerView != null) {
			int y = headerView.getTop() - stopMarginTop;
			if (y == 0) {
				if (dy > 0) {
					if (childList != null && childList.canScrollVertically(dy)) {
						childList.scrollBy(0, dy);
					} else {
						stopFling();
					}
				} else {
					if (childList != null && childList.canScrollVertically(dy)) {
						childList.scrollBy(0, dy);
					} else {
						rootList.scrollBy(0, dy);
					}
				}
			} else {
				if (dy > 0) {
					if (y > dy) {
						rootList.scrollBy(0, dy);
					} else {
						// Caps the step at top so the header stops at its stop instead of passing it.
						rootList.scrollBy(0, y);
					}

				} else {
					if (rootList.canScrollVertically(dy)) {
						rootList.scrollBy(0, dy);
					} else {
						stopFling();
					}
				}
			}
		} else {
			if (rootList.canScrollVertically(dy)) {
				rootList.scrollBy(0, dy);
			} else {
				stopFling();
			}
		}
	}

	/** Where the header stops and sticks, from this layout's top. */
	public void setStopMarginTop(int stopMarginTop) {
		this.stopMarginTop = stopMarginTop;
	}

	/** The header has reached its stop and sticks. */
	public boolean isSticky() {
		return headerView != null && headerView.getTop() <= stopMarginTop;
	}

	public void setRootList(RecyclerView rootList) {
		this.rootList = rootList;
	}

	/**
	 * Accepts only a FragmentActivity or Fragment. The header and child list stay null until their
	 * live data emits.
	 */
	public void setTarget(LifecycleOwner lifecycleOwner) {
		if (lifecycleOwner instanceof FragmentActivity) {
			viewModel = ViewModelProviders.of(((FragmentActivity) (lifecycleOwner))).get(PersonalViewModel.class);
		} else if (lifecycleOwner instanceof Fragment) {
			viewModel = ViewModelProviders.of(((Fragment) (lifecycleOwner))).get(PersonalViewModel.class);
		} else {
			throw new IllegalArgumentException("target must be FragmentActivity or Fragment");
		}
		viewModel.getViewLiveData().observe(lifecycleOwner, new Observer<View>() {
			@Override
			public void onChanged(@Nullable View view) {
				headerView = view;
			}
		});
		viewModel.getRecyclerLiveData().observe(lifecycleOwner, new Observer<RecyclerView>() {
			@Override
			public void onChanged(@Nullable RecyclerView rv) {
				childList = rv;
			}
		});
	}
}
