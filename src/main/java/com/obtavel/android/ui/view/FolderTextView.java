/*
 * TextView that cuts long text to foldLine lines ending in "..." plus a clickable "查看详情" label. In
 * TYPE_TOGGLE mode that label expands the full text, which then ends with a "收缩" label to fold it
 * again. setText stores the caller's text in originalText and clears needsRedraw. The next onDraw
 * rebuilds the shown spannable from originalText and sets it through setUpdateText, whose
 * updatingText flag stops that internal setText from replacing originalText. Fold lines, mode and
 * label color come from XML attributes.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.AppResources;

/**
 * 点击显示全部/收起的TextView
 */
public class FolderTextView extends TextView {
    /**
     * 显示省略的字符串
     */
    private final static String ELLIPSIS = "...";
    /**
     * 收起的字符串
     */
    private final static String COLLAPSE_LABEL = "收缩";
    /**
     * 显示全部的字符串
     */
    private final static String EXPAND_LABEL = "查看详情";
    /**
     * 默认折叠行数
     */
    private final static int DEFAULT_FOLD_LINE = 4;

    private final static float DEFAULT_LINE_SPACING_MULTIPLIER = 1.0f;
    private final static float DEFAULT_LINE_SPACING_EXTRA = 0.0f;
    /**
     * TYPE_TOGGLE lets the label expand and collapse; with TYPE_FOLD, the default, text is only
     * folded.
     */
    private final static int TYPE_TOGGLE = 1;
    private final static int TYPE_FOLD = 2;

    /**
     * Default label color when the attribute is absent.
     */
    private final static int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#FF0000");
    /**
     * 折叠的行数
     */
    private int foldLine = DEFAULT_FOLD_LINE;
    /**
     * 行间距倍数
     */
    private float lineSpacingMultiplier = DEFAULT_LINE_SPACING_MULTIPLIER;
    /**
     * 行间距的额外大小
     */
    private float lineSpacingExtra = DEFAULT_LINE_SPACING_EXTRA;
    /**
     * 记录原始的文字内容
     */
    private String originalText;

    /**
     * 该TextView的展开闭合状态
     */
    private boolean expanded = false;
    /**
     * 为false时在下次绘制前重新处理文字
     */
    private boolean needsRedraw = false;

    /**
     * 标识当前是否在重新设置文字内容
     */
    private boolean updatingText = false;
    /**
     * 高亮颜色
     */
    private int highlightColor = DEFAULT_HIGHLIGHT_COLOR;

    private int foldType = TYPE_FOLD;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }


    /**
     * Spans are added only when computeFoldedText really truncated, i.e. the result ends with
     * "..." plus the label. They cover just the label, drawn at 0.82 of the text size.
     */
    private SpannableString buildFoldedText(String originalText) {
        String foldedText = computeFoldedText(originalText);
        SpannableString spannableString = new SpannableString(foldedText);
        if (foldedText.endsWith(ELLIPSIS + EXPAND_LABEL)) {
            int start = foldedText.length() - EXPAND_LABEL.length();
            int end = foldedText.length();
            spannableString.setSpan(toggleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);          //点击事件
            spannableString.setSpan(new RelativeSizeSpan(0.82f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);        //字体大小
        }


        return spannableString;
    }

    /**
     * With these constants the labels differ, so the collapse label is always appended and carries
     * toggleSpan.
     */
    private SpannableString buildExpandedText(String originalText) {
        if (!EXPAND_LABEL.equals(COLLAPSE_LABEL)) {
            originalText += COLLAPSE_LABEL;
        }
        int start = originalText.length() - COLLAPSE_LABEL.length();
        int end = originalText.length();
        SpannableString spannableString = new SpannableString(originalText);
        spannableString.setSpan(toggleSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Wraps at the view width minus horizontal padding, so the result is only meaningful once the
     * view has a width. Spacing values mirror those recorded by setLineSpacing so measured lines
     * match rendered ones.
     */
    private Layout buildLayout(String foldedText) {
        return new StaticLayout(foldedText, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, false);
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        // Index 2 is read into the fold line count, 1 into the fold type and 0 into the highlight
        // color.
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.FolderTextView);
        foldLine = a.getInt(2, DEFAULT_FOLD_LINE);
        foldType = a.getInt(1, TYPE_FOLD);
        highlightColor = a.getColor(0, DEFAULT_HIGHLIGHT_COLOR);

        a.recycle();
    }

    /**
     * Only TYPE_TOGGLE can show expanded text; TYPE_FOLD always shows the folded form.
     * LinkMovementMethod, set only in toggle mode, is what lets toggleSpan receive clicks.
     */
    private void applyText() {
        String originalText = this.originalText;
        SpannableString spannableString;
        if (foldType == TYPE_TOGGLE) {
            if (expanded) {
                spannableString = buildExpandedText(originalText);
            } else {
                spannableString = buildFoldedText(originalText);
            }
        } else {
            spannableString = buildFoldedText(originalText);

        }
        setUpdateText(spannableString);
        if (foldType == TYPE_TOGGLE) {
            setMovementMethod(LinkMovementMethod.getInstance());        //添加事件
        }


    }

    /**
     * 返回折叠之后的的字符串
     *
     * @param origin 原始的字符串
     * @return 折叠之后要显示的字符串
     */
    private String computeFoldedText(String origin) {
        // Measures origin plus "..." and the label; while that exceeds foldLine lines, it cuts
        // origin and recurses. With foldLine 4, a 6-line layout whose fourth line ends at offset
        // 120 cuts origin to 119 chars and measures again, until the suffixed text fits in 4
        // lines.
        String newText = origin + ELLIPSIS + EXPAND_LABEL;
        Layout layout = buildLayout(newText);
        int line = layout.getLineCount();
        if (line > getFoldLine()) {
            //需要折叠
            //获得折叠行的文字退位后的坐标值
            int offset = layout.getLineEnd(getFoldLine() - 1);
            // The offset can pass the end of origin when only the suffix spills over, so it is
            // clamped. Dropping one more char ensures each recursion shortens the text.
            if (origin.length() < offset) {
                offset = origin.length();
            }
            offset = offset - 1;

            return computeFoldedText(origin.substring(0, offset));
        } else {
            // Untruncated text that fits is returned without the suffix; truncated text gets "..."
            // and the label. The check compares against the originalText field.
            if (!originalText.equals(origin)) {
                return newText;
            }
        }
        return origin;
    }


    /**
     * The flag is raised before setText so the override keeps originalText; onDraw lowers it after
     * drawing.
     */
    private void setUpdateText(CharSequence charSequence) {
        updatingText = true;
        setText(charSequence);
    }

    public int getFoldLine() {
        return this.foldLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // After one draw, needsRedraw is true, so later draws reuse the text until setText or a
        // toggle clears it.
        if (!needsRedraw) {
            applyText();
        }

        super.onDraw(canvas);
        needsRedraw = true;
        updatingText = false;
    }

    /**
     * Only stored; it takes effect at the next rebuild, which setText or a toggle triggers.
     */
    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Recorded so buildLayout measures with the same spacing the TextView renders.
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Calls from outside (updatingText false) always replace originalText, and internal calls
        // do so only while it is still empty; null becomes "".
        if (TextUtils.isEmpty(originalText) || !updatingText) {
            needsRedraw = false;
            originalText = text == null ? "" : text.toString();
        }
        super.setText(text, type);

    }


    ClickableSpan toggleSpan = new ClickableSpan() {              //点击事件
        @Override
        public void onClick(View widget) {
            // Flips state only in toggle mode and invalidates so the next onDraw rebuilds the
            // text.
            if (foldType == TYPE_TOGGLE) {
                expanded = !expanded;
                needsRedraw = false;
                invalidate();
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the label in highlightColor with no underline, shadow or shader.
            ds.setColor(highlightColor);        //点击事件字体颜色
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
            ds.setShader(null);
        }
    };

}
