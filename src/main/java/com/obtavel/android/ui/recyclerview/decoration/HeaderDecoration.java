/*
 * Draws sticky-style headers for a RecyclerView. getItemOffsets reserves header-sized space, plus
 * margins, before each item whose header id differs from the previous item's, and onDrawOver draws
 * the header into that space. With pinning on, it also draws the first visible child's header,
 * clamped to the list's start and pushed back by the next group's header. Header views come from a
 * StickyHeaderProvider built on the adapter; invalidateHeaders clears its cache after the data
 * changes.
 */
package com.obtavel.android.ui.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recycler.sticky.StickyHeaderAdapter;
import com.obtavel.android.ui.recycler.sticky.calculation.HeaderOffsetCalculator;
import com.obtavel.android.ui.sticky.header.HeaderProvider;
import com.obtavel.android.ui.sticky.header.StickyHeaderProvider;
import com.obtavel.android.ui.sticky.orientation.LinearOrientationProvider;
import com.obtavel.android.ui.sticky.orientation.OrientationProvider;

/**
 * Item decoration for a StickyHeaderAdapter on a LinearLayoutManager: it leaves room before the
 * first item of each header group and draws the group's header there, so headers scroll with
 * their items. StickyHeaderDecoration also pins the header of the first visible group.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Can be true only through the protected constructor, which subclasses use.
     */
    private final boolean pinFirstHeader;
    private final OrientationProvider orientation = new LinearOrientationProvider();
    private final HeaderProvider headerProvider;
    private final com.obtavel.android.ui.sticky.decoration.StickyHeaderDecoration renderer;
    private final HeaderOffsetCalculator offsetCalculator = new HeaderOffsetCalculator();
    /**
     * A scratch rect reused for each header's margins; it is valid only until the next
     * computeOffsets call.
     */
    private final Rect margins = new Rect();

    public HeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, false);
    }

    protected HeaderDecoration(StickyHeaderAdapter adapter, boolean pinFirstHeader) {
        this.adapter = adapter;
        this.pinFirstHeader = pinFirstHeader;
        // The provider and the renderer share one orientation provider, so both measure along the
        // same axis.
        this.headerProvider = new StickyHeaderProvider(adapter, orientation);
        this.renderer = new com.obtavel.android.ui.sticky.decoration.StickyHeaderDecoration(orientation);
    }

    /** Drops the cached header views, so that they are built and bound again from new data. */
    public void invalidateHeaders() {
        headerProvider.clearCache();
    }

    /** True when the item at position is the first of its header group. */
    private boolean startsGroup(int position) {
        // Example: header ids 1, 1, 2 make positions 0 and 2 group starts, while position 1 is
        // not.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    private boolean isVertical(RecyclerView parent) {
        return orientation.getOrientation(parent) == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as items being removed, get no header space.
        if (position == RecyclerView.NO_POSITION || !startsGroup(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        View header = headerProvider.getHeaderView(parent, position);
        offsetCalculator.computeOffsets(margins, header);
        if (isVertical(parent)) {
            // Vertical lists get space above the item: a 48 px header with 8 px top and bottom
            // margins reserves 64 px. Horizontal lists reserve the width plus side margins on the
            // left.
            outRect.set(0, header.getHeight() + margins.top + margins.bottom, 0, 0);
        } else {
            outRect.set(header.getWidth() + margins.left + margins.right, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Only the first attached child can be pinned. Its header is drawn even in the middle
            // of a group.
            boolean pinned = i == 0 && pinFirstHeader;
            if (position == RecyclerView.NO_POSITION || !(pinned || startsGroup(position))) {
                continue;
            }
            View header = headerProvider.getHeaderView(parent, position);
            offsetCalculator.computeOffsets(margins, header);
            // Where the header sits before its own item.
            int left = vertical ? child.getLeft() + margins.left
                    : child.getLeft() - header.getWidth() - margins.right;
            int top = vertical ? child.getTop() - header.getHeight() - margins.bottom
                    : child.getTop() + margins.top;
            if (pinned) {
                if (vertical) {
                    // Keeps the pinned header from scrolling above the top padding. Example: a
                    // child at top -30 with a 48 px header and no margins gives -78, clamped to 0.
                    // A next header starting at 20 then gives min(0, 20 - 48) = -28.
                    top = Math.max(parent.getPaddingTop() + margins.top, top);
                    int nextTop = nextGroupHeaderStart(parent, i, true);
                    // The next group's header pushes the pinned one out as it arrives.
                    top = Math.min(top, nextTop - header.getHeight() - margins.bottom);
                } else {
                    left = Math.max(parent.getPaddingLeft() + margins.left, left);
                    int nextLeft = nextGroupHeaderStart(parent, i, false);
                    left = Math.min(left, nextLeft - header.getWidth() - margins.right);
                }
            }
            // The Rect takes the header's current measured size, placed at the computed corner.
            renderer.drawHeader(parent, canvas, header,
                    new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
        }
    }

    /** Where the header of the next visible group begins, or Integer.MAX_VALUE without one. */
    private int nextGroupHeaderStart(RecyclerView parent, int fromChild, boolean vertical) {
        // Scans the children after fromChild in order; the first one that starts a group decides
        // the result.
        for (int i = fromChild + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
                View next = headerProvider.getHeaderView(parent, position);
                // The returned start does not include the next header's own margins.
                return vertical ? child.getTop() - next.getHeight() : child.getLeft() - next.getWidth();
            }
        }
        // MAX_VALUE makes the Math.min in onDrawOver leave the pinned position unchanged.
        return Integer.MAX_VALUE;
    }
}
