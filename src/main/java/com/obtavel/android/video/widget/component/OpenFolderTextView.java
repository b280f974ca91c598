/*
 * Shows a description that folds to a set number of lines with an ellipsis and a tappable unfold
 * label, and when unfolded shows the text followed by clickable topic labels. setText keeps the
 * raw source, and onDraw rebuilds the displayed spannable through refreshText whenever needsRedraw
 * has been cleared by new text or a toggle tap. buildFoldText adds no labels and no content span.
 * buildUnfoldText appends the labels and the collapse label, which is empty by default. Measuring
 * goes through createLayout at the view's current width, and ellipsizeText trims the text until
 * the unfold label fits.
 */
package com.obtavel.android.video.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obtavel.android.common.AppLogger;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.video.model.VideoDataModel;

import java.util.List;

/**
 * 此类用于显示视频描述，继承自{@link androidx.appcompat.widget.AppCompatTextView}.
 * 支持标签支持点击事件
 */
public class OpenFolderTextView extends AppCompatTextView {
    /**
     * Raw description last set from outside, the source for every rebuild; an internal update
     * replaces it only while it is empty.
     */
    private String text;
    private boolean hidden = false;
    private boolean forbidFold = false;
    public boolean folded = false;
    /**
     * Cleared by new text or a toggle tap; onDraw rebuilds only while it is false and then sets
     * it.
     */
    private boolean needsRedraw = false;
    private static String ellipsis = "...";//展开前文字部分与收起分需要的连接符
    private static String unfoldText = "  展开";//展开时，紧跟在文字后面的标识，可以改成箭头样式。
    /**
     * Empty by default, so unfolded text ends with no collapse label and its toggle span covers no
     * characters.
     */
    private static String foldText = "";//同上
    private int foldLines = 2;//折叠时候显示的行数
    private int foldColor = Color.parseColor("#FFF4F6FA");//展开与折叠文字的颜色
    private float lineSpacingMultiplier = 1;//行距比例
    private float lineSpacingExtra = 0;//行距增量
    /**
     * True only between setUpdateText and the end of onDraw, marking the text being set as a
     * rebuild.
     */
    private boolean updatingText = false;
    private FoldChangeListener folderSpanListener;//展开/收起点击事件
    private ContentClickListener contentSpanListener;//文字主体点击事件
    public List<VideoDataModel.SubjectListDTO> labels; //标签

    public OpenFolderTextView(Context context) {
        super(context);
    }

    public OpenFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OpenFolderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isFolded() {//是否展开
        return folded;
    }

    public boolean isHidden() {
        return hidden;
    }


    public void setFold(boolean fold) {
        this.folded = fold;
    }


    private ClickableSpan toggleSpan = new ClickableSpan() {//文字后的标识点击事件
        @Override
        public void onClick(View widget) {
            if (folderSpanListener != null) {
                // Reports the state from before the flip.
                folderSpanListener.onFoldChanged(folded);
            }
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(
                        getResources().getColor(android.R.color.transparent));//去掉背景色
            }

            // Clearing needsRedraw and invalidating make the next draw rebuild for the new state.
            folded = !folded;
            needsRedraw = false;
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {//文字颜色
            // Color 0 falls back to the paint's link color.
            if (foldColor != 0) {
                ds.setColor(foldColor);
            } else {
                ds.setColor(ds.linkColor);
            }
        }
    };

    private ClickableSpan contentSpan = new ClickableSpan() {//文字主体点击事件
        @Override
        public void onClick(@NonNull View widget) {
            if (contentSpanListener != null) {
                contentSpanListener.onClick();
            }
            AppLogger.INSTANCE.log("点击");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#ffffff"));
            ds.setUnderlineText(false);
        }
    };

    private SpannableString buildFoldText(String originText) {//构建带展开标识的文本
        // Measured with the unfold label appended, so text that fits only without it is still
        // folded; labels play no part in the folded form.
        Layout tmpLayout = createLayout(originText + unfoldText);
        if (tmpLayout.getLineCount() <= foldLines) {

            // Fits: plain text with no spans, so nothing in it is clickable.
            SpannableString spannableString = new SpannableString(originText);
            return spannableString;
        } else {
            // ellipsizeText ends its result with unfoldText, whose characters become the toggle
            // span.
            String fullText = ellipsizeText(originText);
            int toggleStartIndex = fullText.length() - unfoldText.length();
            int toggleEndIndex = fullText.length();
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(toggleSpan, toggleStartIndex, toggleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    /**
     * Each label becomes "#name ", and foldText follows the last one.
     */
    private SpannableString buildUnfoldText(String originText) {//构建带收起标识的全部文本
        StringBuilder labelBuilder=new StringBuilder();//标签
        if (labels!=null){
            for (int i = 0; i <labels.size() ; i++) {
                labelBuilder.append("#"+labels.get(i).getSubjectName());
                labelBuilder.append(" ");
            }
        }
        String fullText = originText + labelBuilder+foldText;
        Layout tmpLayout = createLayout(fullText);


        // Fits: only the original text is shown, clickable as content, without labels.
        if (tmpLayout.getLineCount() <= foldLines) {
            //不足折叠行数时只显示原文
            SpannableString spannableString = new SpannableString(originText);
            spannableString.setSpan(contentSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        } else {

            // With the default empty foldText, start and end are equal.
            int toggleStartIndex = fullText.length() - foldText.length();
            int toggleEndIndex = fullText.length();

            SpannableString spannableString = new SpannableString(fullText);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            if (labelBuilder.length() > 0) {
                addTagSpans(originText, spannableString);
                // The labels sit right before the collapse label, so their color runs from
                // originText.length() up to it.
                spannableString.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#01AEF4")),
                        toggleStartIndex-labelBuilder.length(),
                        toggleStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//标签文字颜色
            }
            spannableString.setSpan(toggleSpan, toggleStartIndex, toggleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(contentSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件

            return spannableString;
        }
    }

    /**
     * Uses the view's paint, inner width and stored line spacing so measured line counts match
     * drawing.
     */
    private Layout createLayout(String text) {
        return new StaticLayout(
                text,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                lineSpacingMultiplier,
                lineSpacingExtra,
                false);
    }

    /**
     * Links each "#name" in a string laid out as the original text, then "#name " per label.
     */
    private void addTagSpans(String originText, SpannableString spannableString) {//设置点击文本跳转
        if (labels == null) return;
        StringBuilder text=new StringBuilder();
        // The prefix before label j is the original text, then " #name" per earlier label, equal
        // in length to "#name " in the target. For "ab" with labels X and Y in "ab#X #Y ", label 0
        // spans 2 to 4 and label 1 spans 5 to 7.
        for (int j = 0; j < labels.size(); j++) {
            if (j==0){
                text.append(originText);
            }else {
                text.append(" #"+labels.get(j-1).getSubjectName());
            }
            AppLogger.INSTANCE.log("================= "+text);
            AppLogger.INSTANCE.log("================= "+ text+labels.get(j).getSubjectName());
            AppLogger.INSTANCE.log("================= "+ spannableString);
            // The span end is clamped to the string length.
            int spanEndIndex=text.length()+labels.get(j).getSubjectName().length()+1>spannableString.length()?
                    spannableString.length():text.length()+labels.get(j).getSubjectName().length()+1;
            // A label that starts at or past the string end gets no span.
            if (text.length()<spannableString.length()&&
                    text.length()<=text.length()+labels.get(j).getSubjectName().length()){
                final int index=j;
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Tapping a label hands its navigate URL to WebViewShouldUtil.
                        new WebViewShouldUtil(widget.getContext()).handleUrl(labels.get(index).getNavigateUrl());

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, text.length(),
                        spanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }

    }

    /**
     * 拼接折叠文字，在原文基础上添加展开/闭合标识
     */
    private String ellipsizeText(String originText) {
        if (originText == null || originText.length() == 0) return "";

        // check if the end of the text is too long and need to be shortened
        String showingText = originText + ellipsis + unfoldText;

        Layout layout = createLayout(showingText);
        // 超出折叠行数时截短原文后重新拼接
        if (layout.getLineCount() > foldLines) {
            // Each pass cuts at the end of the first overflowing line, clamps that to the original
            // length, subtracts one and recurses until it fits; a 100-character text whose suffix
            // spills to 105 is retried with 99 characters.
            int cutIndex = layout.getLineEnd(foldLines);
            cutIndex = originText.length() < cutIndex ? originText.length() : cutIndex;
            // A cut index of 0 makes substring throw, and the untrimmed string is returned.
            try {
                return ellipsizeText(originText.substring(0, cutIndex - 1));
            } catch (Exception e) {
                return showingText;
            }

        }
        return showingText;
    }


    /**
     * Flags the setText as internal so the raw source is kept.
     */
    private void setUpdateText(CharSequence charSequence) {//更新文本
        updatingText = true;
        setText(charSequence);
    }

    /**
     * Refresh text by fold and unfold.
     */
    public void refreshText() {
        String targetText = text;
        // forbidFold forces the folded form.
        CharSequence newText = forbidFold ? buildFoldText(targetText) : (folded ? buildUnfoldText(targetText) : buildFoldText(targetText));
        setUpdateText(newText);
        // Needed for the ClickableSpans to receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHide(boolean show) {
        this.hidden = show;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (!needsRedraw) {
            refreshText();
        }
        super.onDraw(canvas);
        // Set after drawing so the invalidate caused by the internal setText does not rebuild
        // again.
        needsRedraw = true;
        updatingText = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Outside text, or any text while the source is empty, becomes the source and forces a
        // rebuild on the next draw.
        if (TextUtils.isEmpty(this.text) || !updatingText) {
            needsRedraw = false;
            this.text = text == null ? "" : text.toString();
        }
        super.setText(text, type);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a move changes behavior, by asking the parent not to intercept; down, up and cancel
        // are passed on with nothing added but logging.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AppLogger.INSTANCE.log("======== up or cancel");
                break;
            case MotionEvent.ACTION_MOVE:
                //防止父控件拦截滑动事件
                getParent().requestDisallowInterceptTouchEvent(true);
                AppLogger.INSTANCE.log("======== move");
                break;
        }

        return super.onTouchEvent(event);
    }


    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so createLayout measures with the drawn spacing.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    /**
     * The unfold, fold and ellipsis strings are static, so this setter, setFoldText and
     * setEllipsize change them for every instance.
     */
    public void setUnfoldText(String unfoldText) {
        OpenFolderTextView.unfoldText = unfoldText;
    }

    public void setFoldText(String foldText) {
        OpenFolderTextView.foldText = foldText;
    }

    public void setFoldLine(int foldLine) {
        // Takes effect at the next rebuild, after new text or a toggle tap.
        this.foldLines = foldLine;
    }

    public void setFolderSpanClickListener(FoldChangeListener foldListener) {
        this.folderSpanListener = foldListener;
    }

    public void setContentSpanClickListener(ContentClickListener contentClickListener) {
        this.contentSpanListener = contentClickListener;
    }

    public void setEllipsize(String ellipsisText) {
        OpenFolderTextView.ellipsis = ellipsisText;
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;

    }

    public void setLabel(List<VideoDataModel.SubjectListDTO> labels) {
        this.labels = labels;
        AppLogger.INSTANCE.log("========  labels:  "+this.labels.size());
    }


    /**
     * Receives the fold state from before the tap.
     */
    public interface FoldChangeListener {
        void onFoldChanged(boolean isFolder);
    }

    public interface ContentClickListener {
        void onClick();
    }


}
