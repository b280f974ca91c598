/*
 * Arranges one inflated tag view per text item in wrapped left-to-right rows, moving to a new row
 * when the next view would pass the available width. setTextList replaces the items and rebuilds
 * the children. onMeasure measures the visible children, splits them into the lines list and
 * derives the height from the row count, and onLayout positions children from that list, so it
 * relies on the preceding measure. Every row uses the first child's height.
 */
package com.obtavel.android.checkprice.newcheckprice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ViewFlowLayout extends ViewGroup {
    public static final int UNLIMITED = -1;
    /**
     * 上下间距
     */
    public static int defaultVerticalSpacing;
    /**
     * 左右间距
     */
    public static int defaultHorizontalSpacing;
    /**
     * 最大行数
     */
    public static int defaultMaxLines;
    /**
     * 选中项
     */
    private int defaultSelection;
    /**
     * 内边距
     */
    public static int defaultTextPadding;
    /**
     * The row cap that onMeasure applies: UNLIMITED, or a count after which the remaining children
     * are given no row.
     */
    private int maxLines;
    private float horizontalSpacing;
    private float verticalSpacing;
    private float extraSpacing;
    private int itemMinWidth;
    private int itemMinHeight;
    private int fixedItemWidth;
    private int fixedItemHeight;

    private List<FlowTextItem> textItems = new ArrayList<>();

    /**
     * Rows from the latest measure pass, each listing its children in order; onLayout reads it.
     */
    private List<List<View>> lines = new ArrayList<>();
    private Context context;

    public ViewFlowLayout(Context context) {
        this(context, null);
    }

    public ViewFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default fields are static, so each construction resets them for every instance; this
     * instance copies 5 dp spacing and UNLIMITED from them.
     */
    public ViewFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        defaultHorizontalSpacing = DensityUtil.dp2px(5);
        defaultVerticalSpacing = DensityUtil.dp2px(5);
        defaultMaxLines = UNLIMITED;
        defaultSelection = -1;
        defaultTextPadding = DensityUtil.dp2px(5);
        horizontalSpacing = defaultHorizontalSpacing;
        verticalSpacing = defaultVerticalSpacing;
        maxLines = defaultMaxLines;
    }

    /**
     * 判断当前行剩余的空间是否能容纳下一个view
     *
     * @param viewList 当前行view的集合
     * @param view     要容纳的view
     * @return true说明能放得下
     */
    private boolean canFitInLine(List<View> viewList, View view, int maxWidth) {
        // 子view的宽度+左右边距
        int width = view.getMeasuredWidth();
        // Adds a leading spacing and left padding, each child in the row plus one spacing, then
        // the candidate plus a trailing spacing and right padding. With spacing 10, no padding and
        // maxWidth 150, children of 40 and 40 plus a candidate of 50 give 10 + 50 + 50 + 50 + 10 =
        // 170, so the candidate goes to a new row.
        int widthOfViews = (int) horizontalSpacing + getPaddingLeft();
        for (View v : viewList) {
            widthOfViews = (int) (widthOfViews + v.getMeasuredWidth() + horizontalSpacing);
        }
        widthOfViews = (int) (widthOfViews + width + horizontalSpacing + getPaddingRight());

        boolean isFit = false;
        if (widthOfViews <= maxWidth) {
            isFit = true;
        }
        return isFit;
    }

    /**
     * 从新创建自己的子view
     */
    private void rebuildChildren() {
        removeAllViews();
        for (int i = 0; i < textItems.size(); i++) {
            // Inflated against this layout without attaching, so the item's root layout attributes
            // are resolved; addView attaches it.
            FrameLayout tagTextView = (FrameLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_flow_tag_text, this, false);
            TextView textView = tagTextView.findViewById(R.id.tv_item);
            textView.setText(textItems.get(i).getText());
            addView(tagTextView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // With no children nothing is placed, and the row height below comes from child 0.
        if(getChildAt(0)==null){
            return;
        }
        int cl = (int) horizontalSpacing + getPaddingLeft();
        int ct = (int) verticalSpacing + getPaddingTop();
        int cr = (int) horizontalSpacing + getPaddingLeft();
        int cb = (int) verticalSpacing + getPaddingTop()+getChildAt(0).getMeasuredHeight();
        // 遍历所有view，通过之前measure的宽度高度以及当前关于分行的判断，重新计算每个子view所在的位置
        for (List<View> viewList : lines) {
            for (View view : viewList) {
                cr = cr + view.getMeasuredWidth();
                // A child wider than the space left is clipped to end one spacing before the
                // measured width.
                if (cr > getMeasuredWidth() - horizontalSpacing) {
                    cr = getMeasuredWidth() - (int) horizontalSpacing;
                }
                view.layout(cl, ct, cr, cb);
                cl = cr + (int) horizontalSpacing;
                cr = cr + (int) horizontalSpacing;
            }
            // Each row restarts at the left edge and moves down one child height plus one spacing.
            cl = (int) horizontalSpacing + getPaddingLeft();
            cr = (int) horizontalSpacing + getPaddingLeft();
            cb = cb + getChildAt(0).getMeasuredHeight() + (int) verticalSpacing;
            ct = ct + getChildAt(0).getMeasuredHeight() + (int) verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();

        if (count == 0) {
            return;
        }
        lines.clear();
        List<View> lineViews = new ArrayList<>();
        lines.add(lineViews);

        // Children may measure up to the layout's full spec size; onLayout clamps any that
        // overflow.
        int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.AT_MOST);
        int cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.AT_MOST);

        //对所有子view进行测量，并为其分行
        label:
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            // Layout params are replaced only when both fixed sizes are positive, and the sizes
            // are converted from dp.
            if (fixedItemWidth > 0 && fixedItemHeight > 0) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(fixedItemWidth),
                        DensityUtil.dp2px(fixedItemHeight));
                child.setLayoutParams(lp);
            }

            // Children that are not VISIBLE get no row and are never laid out.
            if (child.getVisibility() == VISIBLE) {
                measureChild(child, cWidthMeasureSpec, cHeightMeasureSpec);

                //第一个 子view
                if (lineViews.size() == 0) {
                    lineViews.add(child);
                } else {
                    boolean fit = canFitInLine(lineViews, child, specWidthSize);
                    if (!fit) {
                        // Once the row count has reached maxLines, the loop ends and this child
                        // and all later ones are left out of lines.
                        if (maxLines == UNLIMITED || lines.size() < maxLines) {
                            //如果放不下了就为其换行
                            lineViews = new ArrayList<>();
                            lines.add(lineViews);
                        } else {
                            //超出最大行数后，直接退出循环，不在显示新的子view
                            break label;
                        }
                    }
                    lineViews.add(child);
                }
            }
        }

        // For n rows: n times child 0's height plus n+1 spacings plus padding; 3 rows of 30 with
        // spacing 10 give 90 + 40 = 130.
        int height = getChildAt(0).getMeasuredHeight() * lines.size() + (lines.size()+1)* (int) verticalSpacing + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(specWidthSize,height);
    }


    /**
     * 设置最大行数
     * @param maxLinse 最大行数
     */
    public void setMaxLines(int maxLinse){
        // Takes effect at the next measure pass; this setter does not request one.
        this.maxLines = maxLinse;
    }

    /**
     * The elements must be FlowTextItem instances, because rebuildChildren calls getText on each
     * one.
     */
    public void setTextList(Collection tags) {
        textItems.clear();
        textItems.addAll(tags);
        rebuildChildren();
    }
}
