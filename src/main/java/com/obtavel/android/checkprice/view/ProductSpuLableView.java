/*
 * A wrapping row container that builds one item view per ProductSpuLableItem and lets the user
 * select items in none, single or multi mode. updateLabels rebuilds every child from a list and
 * stores each child's list index as its tag. onClick reads that tag to look up the item and,
 * depending on SelectType, calls setItemSelected, which restyles the child and keeps selectLabels
 * in step with each child's selected flag. onMeasure and onLayout share lineMargin and wordMargin
 * and apply a similar wrap rule. Margins, mode, limit, items and selected indexes are saved to a
 * Bundle and restored from it.
 */
package com.obtavel.android.checkprice.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.AppResources.StyleableAttrs;
import com.obtavel.android.checkprice.model.ProductSpuLableItem;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductSpuLableView extends ViewGroup implements View.OnClickListener {

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; KEY_SUPER_STATE holds
     * the ViewGroup's own saved state inside the same Bundle.
     */
    private static final String KEY_LINE_MARGIN_STATE = "key_line_margin_state";
    private static final String KEY_LABELS_STATE = "key_labels_state";
    private static final String KEY_MAX_SELECT_STATE = "key_max_select_state";
    private static final String KEY_SELECT_LABELS_STATE = "key_select_labels_state";
    private static final String KEY_SELECT_TYPE_STATE = "key_select_type_state";
    private static final String KEY_SUPER_STATE = "key_super_state";
    private static final String KEY_WORD_MARGIN_STATE = "key_word_margin_state";
    /**
     * 支持的选择模式
     */
    private SelectType selectType;
    /**
     * 多选模式下，是否限制多选个数
     */
    private int maxSelect;
    /**
     * flow layout模式下的行间距
     */
    private int lineMargin;
    /**
     * flow layout模式下的字间距
     */
    private int wordMargin;
    /**
     * When true, onMeasure reports only the last row's height as content height, instead of every
     * row's height plus the line margins between rows.
     */
    private boolean ignoreLineMargin;
    /**
     * label点击回调接口
     */
    private OnLabelClickListener labelClickListener;
    /**
     * label选中状态改变回调接口
     */
    private OnLabelSelectChangeListener labelSelectChangeListener;

    /**
     * Kept for Glide image loads in addLabelView.
     */
    private Context context;

    private LayoutInflater inflater;

    /**
     * 数据
     */
    private ArrayList<ProductSpuLableItem> labels = new ArrayList<>();
    /**
     * 选中的数据对应的index
     */
    private ArrayList<Integer> selectLabels = new ArrayList<>();

    /**
     * Code-only constructor: no attributes are read, so selectType stays null and maxSelect and
     * both margins stay zero until their setters are called.
     */
    public ProductSpuLableView(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public ProductSpuLableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        readAttributes(context, attrs);
    }

    public ProductSpuLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflater = LayoutInflater.from(context);
        readAttributes(context, attrs);
    }

    /**
     * The cast truncates the fraction, so the pixel result is rounded down for positive sizes.
     */
    public static int spToPx(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 添加每一项
     *
     * @param pa                         每一项的实体
     * @param position
     * @param isNotifyCheckStateListener 是否刷新回调
     */
    private void addLabelView(ProductSpuLableItem pa, int position, boolean isNotifyCheckStateListener) {
        // attachToRoot is false so the item gets layout params from this parent, while it is only
        // added by addView at the end, after it is configured.
        View root = inflater.inflate(R.layout.product_detail_spu_lable_item_view, this, false);
        updateItemStyle(root, pa.isCheck());
        // Items already marked checked go straight into selectLabels by position, without
        // setItemSelected, so no select-change callback fires; onLabelChecked fires only when the
        // caller asked for it.
        if (pa.isCheck()) {
            selectLabels.add(position);
            if (labelClickListener != null && isNotifyCheckStateListener) {
                labelClickListener.onLabelChecked(position);
            }
        }

        ImageView image = root.findViewById(R.id.image);
        // A null or empty image URL hides the thumbnail, and so does an exception thrown while the
        // Glide request is set up; override asks Glide to decode the image at 64 by 48 pixels.
        if (TextUtils.isEmpty(pa.getImage())) {
            image.setVisibility(View.GONE);
        } else {
            try {
                Glide.with(context).load(pa.getImage()).override(64, 48).into(image);
                image.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                image.setVisibility(View.GONE);
            }
        }
        TextView name = root.findViewById(R.id.name);
        name.setText(pa.getTitle());
        ImageView line = root.findViewById(R.id.line);
        // Runs after updateItemStyle, so its text color replaces the one set there.
        updateItemTextColor(pa, name,line);
        //绑定数据索引
        root.setTag(position);
        root.setOnClickListener(this);
        //添加到父容器
        addView(root);
    }

    /**
     * Stroke width is in pixels and the corner radius is 4dp. Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private GradientDrawable createItemBackground(int strokeWidh, String strokeColor, String fillColor) {
        ///圆角加描边
        GradientDrawable g = new GradientDrawable();
        g.setStroke(strokeWidh, Color.parseColor(strokeColor));
        g.setColor(Color.parseColor(fillColor));
        g.setCornerRadius(DensityUtils.dpToPx(4.0F));
        return g;
    }

    /**
     * 读取属性
     *
     * @param context
     * @param attributeSet
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            // Runs only for XML inflation, and the values are read by index from the styleable
            // array. The select type defaults to 1, which fromValue maps to NONE, and maxSelect
            // defaults to 0, which means no limit in multi mode.
            TypedArray array = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ProductSpuLableView);
            selectType = SelectType.fromValue(array.getInt(10, 1));
            maxSelect = array.getInteger(9, 0);
            lineMargin = array.getDimensionPixelOffset(8, 0);
            wordMargin = array.getDimensionPixelOffset(11, 0);
            ignoreLineMargin = array.getBoolean(1, false);
            array.recycle();
        }
    }

    /**
     * 根据模式计算高度
     *
     * @param heightMeasureSpec
     * @param contentHeight
     * @return
     */
    private int measureHeight(int heightMeasureSpec, int contentHeight) {
        // EXACTLY keeps the spec size. Otherwise the size is content plus vertical padding, capped
        // by the spec size for AT_MOST and uncapped for UNSPECIFIED, and it is never less than the
        // suggested minimum. Example: AT_MOST 300 with content 250 and padding 10 top and 10
        // bottom gives 270; content 400 gives 300.
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int resultHeight = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            resultHeight = contentHeight + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                resultHeight = Math.min(resultHeight, specSize);
            }
        }
        resultHeight = Math.max(resultHeight, getSuggestedMinimumHeight());
        return resultHeight;
    }

    /**
     * 根据模式计算宽度
     *
     * @param widthMeasureSpec
     * @param contentWidth
     * @return
     */
    private int measureWidth(int widthMeasureSpec, int contentWidth) {
        // Same rule as measureHeight, applied to width with horizontal padding.
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int resultWidth = specSize;

        if (specMode != MeasureSpec.EXACTLY) {
            resultWidth = contentWidth + getPaddingLeft() + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                resultWidth = Math.min(resultWidth, specSize);
            }
        }
        resultWidth = Math.max(resultWidth, getSuggestedMinimumWidth());
        return resultWidth;
    }

    private void updateItemStyle(View root, boolean isSelect) {
        TextView name = root.findViewById(R.id.name);
        // The selected flag set here is the state that setItemSelected and onClick later compare
        // against.
        root.setSelected(isSelect);
        if (isSelect) {
            root.setBackgroundDrawable(createItemBackground(1, "#0888F5", "#F2F9FE"));
            name.setTextColor(MAppliction.getInstance().getResources().getColor(R.color
                    .color_0888F5));
        } else {
            root.setBackgroundDrawable(createItemBackground(1, "#F6F6F6", "#F6F6F6"));
            name.setTextColor(MAppliction.getInstance().getResources().getColor(R.color
                    .color_222222));
        }
    }

    /**
     * 设置选中状态
     *
     * @param itemView
     * @param isSelect
     */
    private void setItemSelected(RelativeLayout itemView, boolean isSelect) {

        // Only an actual change acts, so repeated calls add no duplicate index and fire no second
        // callback.
        if (itemView.isSelected() != isSelect) {
            updateItemStyle(itemView, isSelect);
            if (isSelect) {
                selectLabels.add((Integer) itemView.getTag());
            } else {
                // The cast to Integer makes this remove(Object), which removes the stored index
                // value. With tag 3, the entry 3 is removed, not the fourth entry.
                selectLabels.remove((Integer) itemView.getTag());
            }

            //回调改变接口
            if (labelSelectChangeListener != null) {
                // The text argument is the item view's toString(), not the item's title.
                labelSelectChangeListener.onLabelSelectChanged(itemView, itemView.toString(), isSelect, (Integer) itemView.getTag());
            }
        }
    }

    /**
     * Here isSelect marks whether the item can be picked at all. Items that can be picked use the
     * checked or the normal color and hide the line image. Items that cannot be picked get the
     * muted color and show the line.
     */
    private void updateItemTextColor(ProductSpuLableItem pa, TextView itemTextView, ImageView line) {
        if (pa.isSelect()) {
            if(pa.isCheck()){
                itemTextView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.color_0888F5));
            } else {
                itemTextView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.color_222222));
            }
            line.setVisibility(GONE);
        } else {
            itemTextView.setTextColor(MAppliction.getInstance().getResources().getColor(R.color.color_A0A0A0));
            line.setVisibility(VISIBLE);
        }
    }

    /**
     * 清理
     */
    public void clearSelection() {
        // Assumes children and labels match one to one by index, as updateLabels builds them.
        // Every data item is unchecked, and each child that was selected fires a select-change
        // callback before the index list is emptied.
        int length = labels.size();
        for (int i = 0; i <  length; i++) {
            labels.get(i).setCheck(false);
           setItemSelected((RelativeLayout) getChildAt(i), false);
        }
        selectLabels.clear();
    }

    // ------------------------------------------------------- getter and setter -------------------------------------------------------

    /**
     * 获取所有items
     *
     * @return
     */
    public ArrayList<ProductSpuLableItem> getLabels() {
        // Returns the live list held by the view, so a caller's changes alter the view's data
        // without rebuilding children.
        return labels;
    }

    public int getLineMargin() {
        return lineMargin;
    }

    /**
     * 获取最大并选数量
     *
     * @return
     */
    public int getMaxSelect() {
        return maxSelect;
    }

    /**
     * Live list of selected indexes, in the order they were selected.
     */
    public ArrayList<Integer> getSelectLabels() {
        return selectLabels;
    }

    public SelectType getSelectType() {
        return selectType;
    }

    public int getWordMargin() {
        return wordMargin;
    }

    /**
     * reset all labels
     *
     * @param list
     */
    public void replaceLabels(List<? extends ProductSpuLableItem> list) {
        // Rebuilds without onLabelChecked callbacks; setLabels does the same rebuild with
        // callbacks.
        updateLabels(list, false);
    }

    /**
     * 更新list
     *
     * @param list
     * @param isNotifyCheckStateListener
     */
    public void updateLabels(List<? extends ProductSpuLableItem> list, boolean isNotifyCheckStateListener) {

        // Everything is cleared first, so positions restart at zero and each tag matches its index
        // in labels. A null list leaves the view empty.
        this.removeAllViews();

        this.labels.clear();
        this.selectLabels.clear();

        if (list != null) {
            this.labels.addAll(list);
            int length = list.size();
            for (int i = 0; i < length; i++) {
                addLabelView(list.get(i), i, isNotifyCheckStateListener);
            }
        }
    }

    // ------------------------------------------------------- override -------------------------------------------------------

    @Override
    public void onClick(View view) {

        // Only RelativeLayout item roots are handled. An item whose isSelect is false is ignored
        // entirely, and no click callback fires for it.
        if (view instanceof RelativeLayout) {
            int position = (int) view.getTag();
            //不可选中的元素 不允许点击
            if (labels != null && labels.size() > 0 && !labels.get(position).isSelect()) {
                return;
            }
            RelativeLayout itemView = (RelativeLayout) view;
            // In NONE mode selection never changes, but the click callback still fires. In any
            // other mode, clicking a selected item deselects it.
            if (selectType != SelectType.NONE) {
                if (itemView.isSelected()) {
                    setItemSelected(itemView, false);
                } else {
                    // In SINGLE mode every item is cleared first, so at most one item stays
                    // selected.
                    if (selectType == SelectType.SINGLE) {
                        //如果是单选模式，先清空
                        clearSelection();
                        setItemSelected(itemView, true);
                    } else if (selectType == SelectType.MULTI) {//如果是多选模式，判断是否超过最大个数
                        // In MULTI mode, a maxSelect of 0 or less means no limit. With maxSelect 2
                        // and two items already selected, a third click selects nothing, but
                        // onLabelClick still fires.
                        if (maxSelect <= 0 ||//=0不限制
                                (maxSelect > 0 &&//>0进行限制
                                        maxSelect > selectLabels.size())) {
                            setItemSelected(itemView, true);
                        }
                    }
                }
            }
            //回调click
            if (labelClickListener != null) {
                // Fires after any selection change made above.
                labelClickListener.onLabelClick(itemView, itemView.toString(), (int) view.getTag());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed in order. A row wraps when the next child's right edge plus the
        // right padding would exceed the width r - l, and the new row starts below the previous
        // row's tallest child plus lineMargin. Example: width 300, padding 10 on each side,
        // children 120 wide, wordMargin 10. The first child spans 10 to 130 and the second 140 to
        // 260. The third would need 270 + 120 + 10 = 400 > 300, so it wraps to left 10.
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        int lineHeight = 0;

        View childView;

        int sumWidth = r - l;

        int length = getChildCount();

        for (int index = 0; index < length; index++) {
            childView = getChildAt(index);
            if (sumWidth < childLeft + childView.getMeasuredWidth() + getPaddingRight()) {
                childLeft = getPaddingLeft();
                childTop += lineHeight + lineMargin;
                lineHeight = 0;
            }
            childView.layout(childLeft, childTop, childLeft + childView.getMeasuredWidth(), childTop + childView.getMeasuredHeight());

            childLeft += childView.getMeasuredWidth() + wordMargin;
            lineHeight = Math.max(lineHeight, childView.getMeasuredHeight());

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Each child is measured with the parent's specs. Row width grows by each child's width
        // plus wordMargin between children. A row ends when the inner width is less than the row
        // width plus the child's width plus wordMargin. With the layout example, the inner width
        // is 280, and the third child needs 250 + 120 + 10 = 380 > 280, so it wraps here as well.
        // Finished rows add their height plus lineMargin, and maxWidth tracks the widest row.
        int count = getChildCount();
        int sumHeight = 0;
        int maxWidth = 0;
        int lineHeight = 0;
        int lineWidth = 0;
        // Makes sure no wordMargin is counted before the first child of a row.
        boolean newLine = true;
        int length = count;
        int sumWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        View childView = null;
        for (int i = 0; i < length; i++) {
            childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            if (sumWidth < lineWidth + childView.getMeasuredWidth() + wordMargin) {
                //已经在最右边了  不再尝试添加
                sumHeight += lineHeight + lineMargin;
                lineHeight = 0;
                maxWidth = Math.max(maxWidth, lineWidth);
                lineWidth = 0;
                newLine = true;
            }
            lineHeight = Math.max(lineHeight, childView.getMeasuredHeight());
            if (!newLine) {
                lineWidth += wordMargin;
            } else {
                newLine = false;
            }
            lineWidth += childView.getMeasuredWidth();
        }
        // The last row is not added inside the loop, so it is added here.
        if (!ignoreLineMargin) {
            sumHeight += lineHeight;
        } else {
            sumHeight = lineHeight;
        }
        maxWidth = Math.max(maxWidth, lineWidth);
        int widthResult = measureWidth(widthMeasureSpec, maxWidth);
        int heightResult = measureHeight(heightMeasureSpec, sumHeight);

        setMeasuredDimension(widthResult, heightResult);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Unpacks only a Bundle and restores the super state from it first. Margins, mode and
        // limit are applied before the items, and setSelectType or setMaxSelect may clear
        // selection on the current children. Items are then rebuilt without onLabelChecked
        // callbacks, and setSelects runs last so the saved indexes refer to the new children.
        if (state instanceof Bundle) {

            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));

            // A missing key falls back to the current value, so the field is left as it was.
            setWordMargin(bundle.getInt(KEY_WORD_MARGIN_STATE, wordMargin));
            setLineMargin(bundle.getInt(KEY_LINE_MARGIN_STATE, lineMargin));
            if (bundle.containsKey(KEY_SELECT_TYPE_STATE)) {
                setSelectType(SelectType.fromValue(bundle.getInt(KEY_SELECT_TYPE_STATE)));
            }
            setMaxSelect(bundle.getInt(KEY_MAX_SELECT_STATE, maxSelect));

            ArrayList<ProductSpuLableItem> list = bundle.getParcelableArrayList(KEY_LABELS_STATE);
            // A missing or empty list keeps the items currently shown.
            if (list != null && !list.isEmpty()) {
                replaceLabels(list);
            }

            ArrayList<Integer> selects = bundle.getIntegerArrayList(KEY_SELECT_LABELS_STATE);
            if (selects != null && !selects.isEmpty()) {
                int length = selects.size();
                // setSelects takes int varargs, so the Integer list is copied into an array.
                int[] selectIds = new int[length];
                for (int i = 0; i < length; i++) {
                    selectIds[i] = selects.get(i);
                }
                setSelects(selectIds);
            }

        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        Bundle bundle = new Bundle();

        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        bundle.putInt(KEY_WORD_MARGIN_STATE, wordMargin);
        bundle.putInt(KEY_LINE_MARGIN_STATE, lineMargin);
        // The select type and empty lists are left out of the Bundle; on restore, a missing key
        // leaves the current value unchanged.
        if (selectType != null) {
            bundle.putInt(KEY_SELECT_TYPE_STATE, selectType.value);
        }
        bundle.putInt(KEY_MAX_SELECT_STATE, maxSelect);

        if (!labels.isEmpty()) {
            bundle.putParcelableArrayList(KEY_LABELS_STATE, labels);
        }
        if (!selectLabels.isEmpty()) {
            bundle.putIntegerArrayList(KEY_SELECT_LABELS_STATE, selectLabels);
        }
        return bundle;
    }

    public void setLabels(List<? extends ProductSpuLableItem> list) {
        updateLabels(list, true);
    }

    /**
     * set line margin value (dimension in pixels)
     *
     * @param pixelsLineMargin
     */
    public void setLineMargin(int pixelsLineMargin) {
        // requestLayout is called only for an actual change, and it remeasures and re-lays out the
        // rows.
        if (lineMargin != pixelsLineMargin) {
            lineMargin = pixelsLineMargin;
            requestLayout();
        }
    }

    /**
     * 设置最大并选数 当selectType为SelectType.MULTI生效
     *
     * @param maxSelect 最大被选数 0表示无限制
     */
    public void setMaxSelect(int maxSelect) {

        // In MULTI mode, a new limit clears every selection, so no earlier selection is carried
        // over under the new limit.
        if (this.maxSelect != maxSelect) {
            this.maxSelect = maxSelect;

            if (selectType == SelectType.MULTI) {
                //清理
                clearSelection();
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener labelClickListener) {
        this.labelClickListener = labelClickListener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener labelSelectChangeListener) {
        this.labelSelectChangeListener = labelSelectChangeListener;
    }

    public void setSelectType(SelectType selectType) {
        if (this.selectType != selectType) {
            // Any change of mode clears every selection.
            this.selectType = selectType;
            //清理
            clearSelection();
        }
    }

    /**
     * 手动选择某几个options
     *
     * @param indexes
     */
    public void setSelects(int... indexes) {

        // In NONE mode nothing is selected. Children at the given indexes are selected in order,
        // and indexes at or above the child count or repeated are skipped. The loop stops once
        // checkCount children are chosen: 1 for SINGLE, maxSelect for MULTI, and no cap when the
        // count is 0 or less. Example: SINGLE with indexes 4 and 2 selects only child 4.
        if (selectType == SelectType.NONE) {
            return;
        }

        RelativeLayout itemView = null;
        ArrayList<RelativeLayout> list = new ArrayList<RelativeLayout>();
        final int count = getChildCount();
        //check count
        int checkCount = selectType == SelectType.SINGLE ? 1 : maxSelect;
        for (int index : indexes) {
            if (index < count) {
                itemView = (RelativeLayout) getChildAt(index);
                if (!list.contains(itemView)) {
                    setItemSelected(itemView, true);
                    list.add(itemView);
                }
                // 选满checkCount个元素了 就退出
                if (checkCount > 0 && list.size() == checkCount) {
                    break;
                }
            }
        }
        //清理非点中
        for (int i = 0; i < count; i++) {
            itemView = (RelativeLayout) getChildAt(i);
            if (!list.contains(itemView)) {
                setItemSelected(itemView, false);
            }
        }
    }

    public void setWordMargin(int pixelsWordMargin) {
        if (wordMargin != pixelsWordMargin) {
            wordMargin = pixelsWordMargin;
            requestLayout();
        }
    }

    //  ------------------------------------------------------- listeners -------------------------------------------------------

    public interface OnLabelClickListener {
        /**
         * onLabelChecked fires from addLabelView for items added already checked, when
         * notification was requested; onLabelClick fires after each handled click.
         */
        void onLabelChecked(int position);
        void onLabelClick(View label, String text, int position);
    }

    public interface OnLabelSelectChangeListener {
        /**
         * Fires from setItemSelected, once for each actual change in selection.
         */
        void onLabelSelectChanged(View label, String text, boolean isSelect, int position);
    }

    //  ------------------------------------------------------- enums -------------------------------------------------------

    public enum SelectType {

        /**
         * The int values are used by the XML attribute and the saved state; fromValue maps 1 and
         * any unknown value to NONE.
         */
        NONE(1),
        SINGLE(2),
        MULTI(3);

        int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType fromValue(int value) {
            switch (value) {
                case 2:
                    return SINGLE;
                case 3:
                    return MULTI;
                case 1:
                default:
                    return NONE;
            }
        }
    }

}
