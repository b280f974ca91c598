/*
 * Lays out and paints divider lines for a RecyclerView: getItemOffsets reserves a gap next to each
 * item, and onDraw paints divider drawables into those gaps. In vertical mode there is a line
 * under each item and optional lines above the first item and below the last; side insets on inner
 * lines are filled with a second, recolorable drawable. Instances come either from Builder, which
 * fixes drawables, colors, insets and edge sizes and stays vertical, or from the orientation
 * constructor, which uses the default drawables. Offsets and drawing both use the divider's
 * intrinsic size, so changing one without the other misaligns lines and gaps.
 */
package com.obtavel.android.publictry.ui.recy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * Attribute array passed to obtainStyledAttributes in the orientation constructor.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;

    public static final int VERTICAL = LinearLayoutManager.VERTICAL;
    /**
     * Main line drawable; its intrinsic height (vertical) or width (horizontal) sets both the
     * reserved gap and the painted line thickness.
     */
    private Drawable divider;//分割线落脚
    /**
     * Values above zero replace the first item's top gap; -1 or 0 falls back to the divider height
     * when showTop is set.
     */
    private int topSize = -1;

    /**
     * Builder constructor: color and useItemColor are read as color resource ids, and both
     * drawables are cast to GradientDrawable, so the supplied drawable and the divider_item
     * resource must be GradientDrawables or construction throws ClassCastException.
     */
    public DividerItemDecoration(Context context,
                                 int leftInset,
                                 int rightInset,
                                 Drawable drawable,
                                 Boolean showTop,
                                 Boolean showBottom,
                                 int color,
                                 int useItemColor,
                                 int topSize,
                                 int bottomSize) {
        this.leftInset = leftInset;
        this.rightInset = rightInset;
        this.drawable = drawable;
        this.showTop = showTop;
        this.showBottom = showBottom;
        this.color = color;
        this.topSize = topSize;
        this.bottomSize = bottomSize;
        this.useItemColor = useItemColor;
        if (drawable != null) {
            this.divider = drawable;
        } else {
            // With no drawable supplied, the shared divider resource is the default.
            this.divider = context.getResources().getDrawable(R.drawable.divider);
        }
        // mutate() gives this decoration its own drawable state, so the setColor calls below do
        // not recolor other users of the same resource.
        itemDivider = context.getResources().getDrawable(R.drawable.divider_item).mutate();
        // useItemColor is a switch; when it is positive, the side fills take the color resource,
        // otherwise they are white.
        if (this.useItemColor > 0) {
            ((GradientDrawable) itemDivider).setColor(context.getResources().getColor(color));
        } else {
            ((GradientDrawable) itemDivider).setColor(context.getResources().getColor(R.color.white));
        }
        // The main divider is only mutated and tinted when a color id is given; with color 0 it
        // keeps the drawable's own color.
        if (color > 0) {
            divider = divider.mutate();
            ((GradientDrawable) divider).setColor(context.getResources().getColor(color));
        }
    }


    /**
     * Fluent collector for the ten constructor values; unset sizes stay -1 and unset flags false,
     * which means no reserved edge space and default colors.
     */
    public static  class Builder {
        Context context;
        private  Drawable drawable;
        private boolean showTop;
        private boolean showBottom;
        private int color;
        private int topSize = -1;
        private int bottomSize = -1;
        private int useItemColor;
        private int leftInset;
        private int rightInset;

        public Builder(Context context) {
            this.context = context;
        }

        public DividerItemDecoration build() {
            // Passes the collected values in the constructor's parameter order; the boolean flags
            // are boxed into Boolean here.
            return new DividerItemDecoration(context, leftInset, rightInset, drawable, showTop, showBottom, color, useItemColor, topSize, bottomSize);
        }

        public Builder drawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }
        public Builder topSize(int topSize) {
            this.topSize = topSize;
            return this;
        }
        public Builder useItemColor(int useItemColor) {
            this.useItemColor = useItemColor;
            return this;
        }
        public Builder color(int color) {
            this.color = color;
            return this;
        }
        public Builder leftInset(int leftInset) {
            this.leftInset = leftInset;
            return this;
        }
        public Builder rightInset(int rightInset) {
            this.rightInset = rightInset;
            return this;
        }
        public Builder bottomSize(int bottomSize) {
            this.bottomSize = bottomSize;
            return this;
        }
        public Builder showTop(boolean showTop) {
            this.showTop = showTop;
            return this;
        }
        public Builder showBottom(boolean showBottom) {
            this.showBottom = showBottom;
            return this;
        }
    }

    /**
     * Filler drawn in the inset areas at the left and right of each inner divider, so the full row
     * width is covered.
     */
    private Drawable itemDivider; //item之间分割落脚
    private int useItemColor;
    private int color;
    private int leftInset;//左边距
    private int rightInset;//右边距
    /**
     * Same rule as topSize, for the last item's bottom gap.
     */
    private int bottomSize = -1;
    private Drawable drawable;
    private boolean showTop;
    private boolean showBottom;

    /**
     * Only setOrientation changes this; the Builder path always stays VERTICAL.
     */
    private int orientation = VERTICAL;


    /**
     * Compares adapter position with 0; a view with no adapter position gets
     * RecyclerView.NO_POSITION (-1) and is never first.
     */
    private boolean isFirstItem(View view, RecyclerView parent) {
        int postion = parent.getChildAdapterPosition(view);
        return postion == 0;
    }

    /**
     * Compares against the adapter's current item count, so it needs an attached adapter.
     */
    private boolean isLastItem(View view, RecyclerView parent) {
        int postion = parent.getChildAdapterPosition(view);
        return postion == parent.getAdapter().getItemCount() - 1;

    }

    /**
     * 绘制水平分割线
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // The vertical lines span the parent's height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Each line starts just right of the child's right margin, shifted by translationX so
            // it moves with the child during animations.
            final int left = child.getRight() + params.rightMargin
                    + Math.round(ViewCompat.getTranslationX(child));
            // Line width is the divider's intrinsic width, matching the right offset reserved in
            // getItemOffsets.
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * 绘制垂直分割线
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        // With exactly one item, both edge lines belong to the same child, so they are handled
        // together; this reads child 0 and assumes it is attached.
        if (parent.getAdapter().getItemCount() == 1) {
            final View child = parent.getChildAt(0);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            if (isLastItem(child, parent)&&showBottom) {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                // The line starts right under the child's bottom margin and follows its
                // translationY.
                final int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);

            }
            if (isFirstItem(child, parent)&&showTop) {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();
                // For the top line the child's top edge is the line's bottom, so the line sits in
                // the gap reserved above the child.
                final int bottom = child.getTop() - params.topMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

        } else {
            // Walks only the attached children; adapter positions decide which child counts as
            // first or last.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Total right indent of inner lines: parent right padding plus rightInset.
                int insert = parent.getPaddingRight() + rightInset;
                // The last item's bottom line runs the full padded width and ignores the insets.
                if (isLastItem(child, parent)) {
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int top = child.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    if (showBottom) {
                        int bottom = top + divider.getIntrinsicHeight();
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                        // Stops the loop after the last item's bottom line; with more than one
                        // item the last item cannot also be first, so no top line is skipped.
                        break;
                    }
                } else {
                    // Inner lines are indented, e.g. width 1080, no padding, leftInset 30,
                    // rightInset 30: the divider spans 30..1050 and the fills cover 0..30 and
                    // 1050..1080.
                    int left = parent.getPaddingLeft() + leftInset;
                    int right = parent.getWidth() - insert;
                    int top = child.getBottom() + params.bottomMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    int bottom = top + divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                    // The left fill runs from x = 0 to the line start, so it also covers the
                    // parent's left padding.
                    if (left > 0) {
                        itemDivider.setBounds(0, top, left, bottom);
                        itemDivider.draw(c);
                    }
                    // The right fill covers from the line end to right + insert, which equals the
                    // parent width.
                    if (insert > 0) {
                        itemDivider.setBounds(right, top, right + insert, bottom);
                        itemDivider.draw(c);
                    }
                }
                // Checked for every child, whether or not it is last, so the first item can get
                // its top line in the same pass.
                if (isFirstItem(child, parent)) {
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int bottom = child.getTop() - params.topMargin +
                            Math.round(ViewCompat.getTranslationY(child));
                    if (showTop) {
                        int top = bottom - divider.getIntrinsicHeight();
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);

                    }
                }
            }
        }

    }


    /**
     * Reserved space must match what drawVertical and drawHorizontal paint; when topSize or
     * bottomSize is set, the gap uses that size while the painted line keeps its intrinsic height,
     * e.g. bottomSize 20 with a 2px divider leaves 18px empty under the line.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            //预留几个dp的空间
            if (parent.getAdapter().getItemCount() == 1) {
                if (isLastItem(view, parent)) {
                    if (bottomSize > 0) {
                        outRect.bottom = bottomSize;
                    } else if (null != divider) {
                        // With no explicit bottomSize, the gap exists only when showBottom is set,
                        // so the line below the last item has room.
                        outRect.bottom = showBottom ? divider.getIntrinsicHeight() : 0;
                        Log.e("bottom",""+outRect.bottom);
                    }
                }
                if (isFirstItem(view, parent)) {
                    if (topSize > 0) {
                        outRect.top = topSize;
                    } else if (null != divider) {
                        outRect.top = showTop ? divider.getIntrinsicHeight() : 0;
                    }
                }
            } else {
                // The last item gets only its bottom-edge gap and returns early, so it never gets
                // the regular divider gap.
                if (isLastItem(view, parent)) {
                    if (bottomSize > 0) {
                        outRect.bottom = bottomSize;
                    } else if (null != divider) {
                        outRect.bottom = showBottom ? divider.getIntrinsicHeight() : 0;
                        Log.e("bottom",""+outRect.bottom);
                    }
                    return;
                }
                //预留几个dp的空间
                outRect.bottom = divider.getIntrinsicHeight();
                if (isFirstItem(view, parent)) {
                    if (topSize > 0) {
                        outRect.top = topSize;
                    } else if (null != divider) {
                        outRect.top = showTop ? divider.getIntrinsicHeight() : 0;
                    }
                }
            }
        } else {
            // Horizontal mode reserves only a right gap, the width of the vertical line drawn
            // there.
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
        Log.e("test",""+divider.getIntrinsicHeight());
    }

    /**
     * RecyclerView's three-argument onDraw delegates to this two-argument overload, so decorations
     * are painted under the item views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    /**
     * Loads the plain divider for both the main line and the side filler, without mutating or
     * tinting; insets stay 0 and both edge flags stay false.
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = context.getResources().getDrawable(R.drawable.divider);
        itemDivider = context.getResources().getDrawable(R.drawable.divider);
        a.recycle();
        setOrientation(orientation);
    }


    /**
     * Only LinearLayoutManager's two orientation constants are accepted; any other value throws
     * IllegalArgumentException and the current orientation is kept.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "invalid orientation");
        }
        this.orientation = orientation;
    }
}
