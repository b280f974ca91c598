/*
 * Shows a description with topic labels that folds to a set number of lines, ending in an ellipsis
 * and a tappable unfold label, and unfolds to the full text with a collapse label. Text passed to
 * setText is kept as the raw source. onDraw rebuilds the displayed spannable from it through
 * refreshText whenever needsRedraw has been cleared, either by new text or by a toggle tap.
 * buildFoldText and buildUnfoldText measure candidate strings with createLayout at the view's
 * current width, and ellipsizeText trims the text until the unfold label fits. Spans send taps to
 * the toggle, to the content listener or to each label's navigate URL, and LinkMovementMethod
 * makes them clickable.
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
import android.view.ViewParent;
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
 * 显示行数默认为2行，超出部分显示为(...展开)，支持手动定义
 * 点击展开则显示全部内容，点击收起则折叠至原先行数
 */
public class FolderTextView extends AppCompatTextView {
    /**
     * Raw description last set from outside, from which every displayed version is rebuilt; an
     * internal rebuild replaces it only while it is empty.
     */
    private String text;
    private boolean hidden = false;
    private boolean hideFoldText = false;
    private boolean forbidFold = false;
    /**
     * True means the full, unfolded text is shown; toggleSpan flips it and refreshText reads it.
     */
    public boolean folded = false;
    /**
     * Cleared when the source text changes or the toggle is tapped; onDraw rebuilds the text only
     * while it is false and then sets it, so each change costs one rebuild rather than one per
     * frame.
     */
    private boolean needsRedraw = false;
    /**
     * These three strings are static. setEllipsize, setUnfoldText and setFoldText therefore
     * change them for every FolderTextView instance.
     */
    private static String ellipsis = "...";//展开前文字部分与收起分需要的连接符
    private static String unfoldText = "  展开";//展开时，紧跟在文字后面的标识，可以改成箭头样式。
    private static String foldText = "  收起";//同上
    private int foldLines = 2;//折叠时候显示的行数
    private int foldColor = Color.parseColor("#FFF4F6FA");//展开与折叠文字的颜色
    private float lineSpacingMultiplier = 1;//行距比例
    private float lineSpacingExtra = 0;//行距增量
    /**
     * Set by setUpdateText just before an internal setText so the override keeps the raw source;
     * reset at the end of onDraw.
     */
    private boolean updatingText = false;
    private FoldChangeListener folderSpanListener;//展开/收起点击事件
    private ContentClickListener contentSpanListener;//文字主体点击事件
    public List<VideoDataModel.SubjectListDTO> labels; //标签

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isFolded() {//是否展开
        return folded;
    }

    public boolean isHidden() {//展开后是否隐藏收起标识
        return hidden;
    }


    public void setFold(boolean fold) {
        this.folded = fold;
    }


    private ClickableSpan toggleSpan = new ClickableSpan() {//文字后的标识点击事件
        @Override
        public void onClick(View widget) {
            if (folderSpanListener != null) {
                // The listener receives the state from before the flip, so true means the view is
                // about to fold.
                folderSpanListener.onFoldChanged(folded);
            }
            if (widget instanceof TextView) {
                ((TextView) widget).setHighlightColor(
                        getResources().getColor(android.R.color.transparent));//去掉背景色
            }
            // This records, for this instance only, whether the collapse label is hidden.
            // hidden is only read on this click.
            if (hidden) {
                hideFoldText = true;
            } else {
                hideFoldText = false;
            }
            // Clearing needsRedraw and invalidating makes the next onDraw rebuild the text for the
            // new state.
            folded = !folded;
            needsRedraw = false;
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {//文字颜色
            // A fold color of 0 falls back to the paint's link color.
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

    /**
     * Each label becomes "#name ", so labels A and B give "#A #B ". The fit test includes the
     * unfold label, so text that fits only without it is still folded.
     */
    private SpannableString buildFoldText(String originText) {//构建带展开标识的文本
        StringBuilder labelBuilder=new StringBuilder();//标签
        if (labels!=null){
            for (int i = 0; i <labels.size() ; i++) {
                labelBuilder.append("#"+labels.get(i).getSubjectName());
                labelBuilder.append(" ");
            }
        }

        Layout tmpLayout = createLayout(originText + labelBuilder + unfoldText);
        // Fits: text plus labels with no unfold label, the original part clickable as content and
        // the label part colored.
        if (tmpLayout.getLineCount() <= foldLines) {

            SpannableString spannableString = new SpannableString(originText + labelBuilder);
            addTagSpans(originText, spannableString);
            spannableString.setSpan(new ForegroundColorSpan
                            (Color.parseColor("#01AEF4")),
                    originText.length(),
                    originText.length() + labelBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//标签文字颜色
            spannableString.setSpan(contentSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return new SpannableString(spannableString);
        } else {
            // Too long: text and labels are trimmed together so the result, ending in the ellipsis
            // and unfold label, fits foldLines.
            String fullText = ellipsizeText(originText + labelBuilder);

            // ellipsizeText ends its result with unfoldText, so the toggle span covers its last
            // unfoldText.length() characters.
            int toggleStartIndex = fullText.length() - unfoldText.length();
            int toggleEndIndex = fullText.length();
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(toggleSpan, toggleStartIndex, toggleEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // After ellipsizing, the string can be shorter than originText. The content span then
            // ends where the unfold label begins so setSpan stays within bounds.
            int contentEndIndex = Math.min(originText.length(), toggleStartIndex);
            if (contentEndIndex > 0) {
                spannableString.setSpan(contentSpan, 0, contentEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置点击事件
            }
            // Labels are colored and linked only when the trim left text past the original; the
            // color runs from the end of the original up to the unfold label.
            if (labelBuilder.length() > 0 && toggleStartIndex > originText.length()) {
                addTagSpans(originText, spannableString);
                spannableString.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#01AEF4")),
                        originText.length(),
                        toggleStartIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//标签文字颜色
                spannableString.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#ffffff")),
                        toggleStartIndex, toggleEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//展开标识颜色
                AppLogger.INSTANCE.log("===========  " + originText + " , " + "====== " + fullText);
            }

            return spannableString;
        }


    }

    /**
     * Unless hideFoldText is set, the collapse label follows the text and labels.
     */
    private SpannableString buildUnfoldText(String originText) {//构建带收起标识的全部文本
        StringBuilder labelBuilder=new StringBuilder();//标签
        if (labels!=null){
            for (int i = 0; i <labels.size() ; i++) {
                labelBuilder.append("#"+labels.get(i).getSubjectName());
                labelBuilder.append(" ");
            }
        }
        String shownFoldText = hideFoldText ? "" : foldText;
        String fullText = originText + labelBuilder+shownFoldText;
        Layout tmpLayout = createLayout(fullText);


        // When originText, labels and foldText together fit in foldLines, originText and the
        // labels are shown, without the collapse label.
        if (tmpLayout.getLineCount() <= foldLines) {
            //不足折叠行数时显示原文与标签
            SpannableString spannableString = new SpannableString(originText + labelBuilder);
            if (labelBuilder.length() > 0) {
                addTagSpans(originText, spannableString);
                spannableString.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#01AEF4")),
                        originText.length(),
                        originText.length() + labelBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//标签文字颜色
            }
            spannableString.setSpan(contentSpan, 0, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        } else {

            // The collapse label is the suffix, so with hideFoldText the toggle span is empty; the
            // label color below then starts at originText.length(), because the labels sit just
            // before it.
            int toggleStartIndex = fullText.length() - shownFoldText.length();
            int toggleEndIndex = fullText.length();

            SpannableString spannableString = new SpannableString(fullText);
            StyleSpan bss = new StyleSpan(Typeface.BOLD);
            if (labelBuilder.length() > 0) {
                addTagSpans(originText, spannableString);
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
     * Measures with the view's paint, its width inside the padding and the same line spacing the
     * view draws with, so line counts match what is shown.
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
     * Adds a link span over each "#name" in a string laid out as the original text followed by
     * "#name " per label.
     */
    private void addTagSpans(String originText, SpannableString spannableString) {//设置点击文本跳转
        if (labels == null) return;
        StringBuilder text=new StringBuilder();
        // The prefix before label j is the original text, then " #name" for each earlier label,
        // which has the same length as "#name " in the target string.
        for (int j = 0; j < labels.size(); j++) {
            if (j==0){
                text.append(originText);
            }else {
                text.append(" #"+labels.get(j-1).getSubjectName());
            }
            AppLogger.INSTANCE.log("================= "+text);
            AppLogger.INSTANCE.log("================= "+ text+labels.get(j).getSubjectName());
            AppLogger.INSTANCE.log("================= "+ spannableString);
            // The span covers '#' plus the name, clamped to the string end. For "abc" with labels
            // A and B in "abc#A #B ": label 0 spans 3 to 5 and label 1 spans 6 to 8.
            int spanEndIndex=text.length()+labels.get(j).getSubjectName().length()+1>spannableString.length()?
                    spannableString.length():text.length()+labels.get(j).getSubjectName().length()+1;
            // A label that starts at or past the string end, cut off by trimming, gets no span.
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
        // Empty input yields an empty string.
        if (originText == null || originText.length() == 0) return "";

        // check if the end of the text is too long and need to be shortened
        String showingText = originText + ellipsis + unfoldText;

        Layout layout = createLayout(showingText);
        // 超出折叠行数时截短原文后重新拼接
        if (layout.getLineCount() > foldLines) {
            // getLineEnd(foldLines) is the end of the first line past the limit; clamped to the
            // original length and reduced by one, each call drops at least one character and
            // recurses until it fits. Example: a 100-character text whose suffix pushes that line
            // end to 105 is retried with 99 characters.
            int cutIndex = layout.getLineEnd(foldLines);
            cutIndex = originText.length() < cutIndex ? originText.length() : cutIndex;
            // A cut index of 0 makes substring throw, and the untrimmed showingText is returned.
            try {
                return ellipsizeText(originText.substring(0, cutIndex - 1));
            } catch (Exception e) {
                return showingText;
            }

        }
        return showingText;
    }


    /**
     * Marks the next setText as internal so the raw source text is kept.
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
        // forbidFold keeps the folded form whatever folded says.
        CharSequence newText = forbidFold ? buildFoldText(targetText) : (folded ? buildUnfoldText(targetText) : buildFoldText(targetText));
        setUpdateText(newText);
        // LinkMovementMethod is what delivers taps to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setHide(boolean show) {//展开后是否隐藏收起标识
        this.hidden = show;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (!needsRedraw) {
            refreshText();
        }
        super.onDraw(canvas);
        // Set after drawing so the invalidate caused by the internal setText does not trigger a
        // second rebuild.
        needsRedraw = true;
        updatingText = false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Outside text, or any text while the source is empty, replaces the source and forces a
        // rebuild on the next draw; internal rebuilds pass through without touching it.
        if (TextUtils.isEmpty(this.text) || !updatingText) {
            needsRedraw = false;
            this.text = text == null ? "" : text.toString();
        }
        super.setText(text, type);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {//防止父控件拦截滑动事件
            ViewParent parent = getParent();
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }


    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept so createLayout measures with the spacing the view actually draws with.
        this.lineSpacingExtra = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    public void setUnfoldText(String unfoldText) {
        FolderTextView.unfoldText = unfoldText;
    }

    public void setFoldText(String foldText) {
        FolderTextView.foldText = foldText;
    }

    /**
     * Like setLabel, this takes effect only at the next rebuild, after new text or a toggle tap.
     */
    public void setFoldLine(int foldLine) {
        this.foldLines = foldLine;
    }

    public void setFolderSpanClickListener(FoldChangeListener foldListener) {
        this.folderSpanListener = foldListener;
    }

    public void setContentSpanClickListener(ContentClickListener contentClickListener) {
        this.contentSpanListener = contentClickListener;
    }

    public void setEllipsize(String ellipsisText) {
        FolderTextView.ellipsis = ellipsisText;
    }

    public void setFoldColor(int foldColor) {
        this.foldColor = foldColor;

    }

    /**
     * Labels are read only when the text is rebuilt.
     */
    public void setLabel(List<VideoDataModel.SubjectListDTO> labels) {
        this.labels = labels;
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
