/*
 * Arranges one inflated text item per entry of a collection in left-to-right rows, starting a new
 * row when the next item would pass the available width. setTextList replaces the items and
 * rebuilds the child views. onMeasure then measures each visible child, groups the children into
 * the lines list and sizes the layout from the row count. onLayout places children row by row from
 * that same list, so it depends on the measure pass that ran before it. Every row takes the height
 * of the first child, and a divider view inside each item is hidden only on the first item.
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

public class OnlyTextFlowLayout extends ViewGroup {
    /**
     * Marks maxLines as having no row limit; onMeasure checks for this value before it compares
     * the row count.
     */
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
     * The row cap that onMeasure applies. It is UNLIMITED or a count such as 2; once that many
     * rows exist, no further children get a row.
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
     * Rows built by the latest onMeasure, each holding its children in order; onLayout reads this
     * list.
     */
    private List<List<View>> lines = new ArrayList<>();
    private Context context;

    public OnlyTextFlowLayout(Context context) {
        this(context, null);
    }

    public OnlyTextFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The default fields are static, so every new instance rewrites them for all instances. This
     * instance's spacing and maxLines are then copied from them: 5 dp each, and UNLIMITED.
     */
    public OnlyTextFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        defaultHorizontalSpacing = DensityUtil.dp2px(5);
        defaultVerticalSpacing = DensityUtil.dp2px(5);
        defaultMaxLines = UNLIMITED;
        horizontalSpacing = defaultHorizontalSpacing;
        verticalSpacing = defaultVerticalSpacing;
        maxLines = defaultMaxLines;
        defaultSelection = -1;
        defaultTextPadding = DensityUtil.dp2px(5);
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
        // The total is a leading spacing plus left padding, then each child already in the row
        // plus one spacing, then the candidate plus a trailing spacing and right padding. With
        // spacing 10, no padding, maxWidth 200, row children of 50 and 60 and a candidate of 60:
        // 10 + 60 + 70 + 60 + 10 = 200, which is not above 200, so the candidate fits.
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
            FrameLayout tagTextView = (FrameLayout) LayoutInflater.from(getContext())
                    .inflate(R.layout.item_flow_text, this, false);
            TextView textView = tagTextView.findViewById(R.id.tv_item);
            View vLine = tagTextView.findViewById(R.id.vLine);

            // Only the first item hides vLine, so a divider appears between items but not before
            // the first one.
            if(i==0){
                vLine.setVisibility(GONE);
            }else {
                vLine.setVisibility(VISIBLE);
            }
            textView.setText(textItems.get(i).getText());
            addView(tagTextView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Without children there is nothing to place, and the row height below is read from child
        // 0.
        if(getChildAt(0)==null){
            return;
        }
        // cl and cr track the current left and right edges and start one spacing plus the left
        // padding in; ct and cb bound a row that is as tall as child 0.
        int cl = (int) horizontalSpacing + getPaddingLeft();
        int ct = (int) verticalSpacing + getPaddingTop();
        int cr = (int) horizontalSpacing + getPaddingLeft();
        int cb = (int) verticalSpacing + getPaddingTop()+getChildAt(0).getMeasuredHeight();
        // 遍历所有view，通过之前measure的宽度高度以及当前关于分行的判断，重新计算每个子view所在的位置
        for (List<View> viewList : lines) {
            for (View view : viewList) {
                cr = cr + view.getMeasuredWidth();
                // A child measured wider than the space left is clipped to end one spacing short
                // of the layout's width.
                if (cr > getMeasuredWidth() - horizontalSpacing) {
                    cr = getMeasuredWidth() - (int) horizontalSpacing;
                }
                view.layout(cl, ct, cr, cb);
                cl = cr + (int) horizontalSpacing;
                cr = cr + (int) horizontalSpacing;
            }
            // Each new row returns to the left edge and moves down by one child height plus one
            // spacing.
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

        // Children are measured AT_MOST the layout's own spec sizes, so one child can measure as
        // wide as the whole layout; onLayout then clamps it.
        int cWidthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidthSize, MeasureSpec.AT_MOST);
        int cHeightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeightSize, MeasureSpec.AT_MOST);

        //对所有子view进行测量，并为其分行
        label:
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (fixedItemWidth > 0 && fixedItemHeight > 0) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtil.dp2px(fixedItemWidth),
                        DensityUtil.dp2px(fixedItemHeight));
                child.setLayoutParams(lp);
            }

            // Children that are not VISIBLE are neither measured nor added to a row, so onLayout
            // never positions them.
            if (child.getVisibility() == VISIBLE) {
                measureChild(child, cWidthMeasureSpec, cHeightMeasureSpec);

                //第一个 子view
                if (lineViews.size() == 0) {
                    lineViews.add(child);
                } else {
                    boolean fit = canFitInLine(lineViews, child, specWidthSize);
                    if (!fit) {
                        // Once the row count has reached maxLines, the loop stops, and this child
                        // and every child after it stay out of lines.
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

        // Height is n rows of child 0's height plus n+1 spacings plus vertical padding. For
        // example, 2 rows of 40 with spacing 10 and no padding give 80 + 30 = 110.
        int height = getChildAt(0).getMeasuredHeight() * lines.size() + (lines.size()+1)* (int) verticalSpacing + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(specWidthSize,height);
    }


    /**
     * 设置最大行数
     * @param maxLinse 最大行数
     */
    public void setMaxLines(int maxLinse){
        // The new value takes effect at the next measure pass; this setter does not request one.
        this.maxLines = maxLinse;
    }

    /**
     * The elements must be FlowTextItem instances, because rebuildChildren reads each one through
     * getText.
     */
    public void setTextList(Collection tags) {
        textItems.clear();
        textItems.addAll(tags);
        rebuildChildren();
    }
}
