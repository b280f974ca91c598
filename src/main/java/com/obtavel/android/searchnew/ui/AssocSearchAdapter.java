/*
 * Binds each search-suggestion row. It colours the matched prefix and the rest of the suggestion,
 * loads an optional icon, caps the text width to the screen, and then fits as many child tags as
 * the remaining width allows into a horizontal row. Tag taps and the "more" row both send URLs
 * through ws.handleUrl. The more row uses the URL taken from the item bound at position 0, so it
 * depends on that row having been bound first. key is set from outside and is used for the more
 * label and, with a tag's content appended, for OnFlagClickListener callbacks.
 */
package com.obtavel.android.searchnew.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obtavel.android.R;
import com.obtavel.android.common.BindingViewHolder;
import com.obtavel.android.common.MultiTypeAdapter;
import com.obtavel.android.databinding.ItemAssocSearchBinding;
import com.obtavel.android.databinding.ItemSuggestTagBinding;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringUtil;
import com.obtavel.android.util.WebViewShouldUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/*新搜索联想*/
public class AssocSearchAdapter extends MultiTypeAdapter<SuggestContentWordInfo> {
    /**
     * Optional callback for tag taps; when null, a tag tap still hands its URL to ws but reports
     * nothing.
     */
    private OnFlagClickListener listener;
    private WebViewShouldUtil ws;
    private LayoutInflater inflate;
    /**
     * Supplied through setKey; shown in the last row's more label and used as the prefix of the
     * string passed to onFlagClick.
     */
    private String key;
    /**
     * Only stored and returned through setTotal/getTotal; the binding code never reads it.
     */
    private int total;
    private Context context;
    private List<SuggestContentWordInfo> list;
    public interface OnFlagClickListener {
        void onFlagClick(String key);
    }

    /**
     * Empty until position 0 is bound, then overwritten each time that row is rebound; the more
     * row's click reads whatever value it holds at tap time.
     */
    private String firstNavigateUrl = "";

    /**
     * The list and click handler go to the superclass; the context is kept for Glide and for
     * inflating tag views, and is also used to build ws.
     */
    public AssocSearchAdapter(Context context,
                              @NotNull ArrayList list,
                              @NotNull Function2<? super SuggestContentWordInfo,
                                      ? super Integer, Unit> clickHandler) {
        super(list, clickHandler);
        inflate = LayoutInflater.from(context);
        ws = new WebViewShouldUtil(context);
        this.context = context;
    }

    public String getKey() {
        return key;
    }

    public int getTotal() {
        return total;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setListener(OnFlagClickListener listener) {
        this.listener = listener;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Does nothing unless the holder's binding is an ItemAssocSearchBinding and info is non-null.
     */
    @Override
    public void bindData(@NotNull BindingViewHolder bvh, int position, SuggestContentWordInfo info) {
        if (bvh.getBinding() instanceof ItemAssocSearchBinding && info != null) {
            ItemAssocSearchBinding binding = (ItemAssocSearchBinding) bvh.getBinding();
            // Records the first row's URL so the more row, shown only on the last row, can open it
            // later.
            if (position == 0){
                firstNavigateUrl = info.getNavigateUrl();
            }
            String markKey = info.getFirstContent();
            // Appending an empty string gives a non-null String, which the HTML text and the width
            // measurement both use.
            String lastContent = info.getContent() + "";
            // The prefix is drawn in the highlight colour and the rest in the dark text colour,
            // within one Spanned built by Html.fromHtml.
            String text = "<font color='#27b2e7'>" + markKey + "</font>" +
                    "<font color='#040f29'>" + lastContent + "</font>";
            binding.tvContent.setText(Html.fromHtml(text));
            // The icon is shown only when its URL is non-empty; otherwise the view is set to GONE
            // so it takes no space, and on a failed load Glide shows the grey shape instead.
            if (StringUtil.isNotEmpty(info.getIcon())) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(info.getIcon())
                        .error(R.drawable.shape_grey_bg)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.ivIcon);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }
            // Measures the full text at 14sp to decide whether tvContent needs a fixed width
            // instead of wrap-content.
            Paint paint = new Paint();
            paint.setTextSize(DensityUtil.sp2px(14));
            float textWidth = paint.measureText(markKey + lastContent);
            // -2 is WRAP_CONTENT; resetting it first keeps a recycled row from keeping the fixed
            // width set for an earlier, longer suggestion.
            binding.tvContent.getLayoutParams().width = -2;
            binding.tvContent.requestLayout();
            // The reserved space is 85dp with an icon and 52dp without; the width is fixed only
            // when the measured text is wider than the screen minus that space.
            if (StringUtil.isNotEmpty(info.getIcon())) {
                int maxWidth = DensityUtil.getScreen().getWidth() - DensityUtil.dp2px(85);
                if (textWidth > maxWidth) {
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    p.width = maxWidth;
                    binding.tvContent.setLayoutParams(p);
                }
            } else {
                int maxWidth = DensityUtil.getScreen().getWidth() - DensityUtil.dp2px(52);
                if (textWidth > maxWidth) {
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    p.width = maxWidth;
                    binding.tvContent.setLayoutParams(p);
                }
            }

            // Tags are rebuilt from scratch on every bind, so a recycled row never keeps tags from
            // an earlier item.
            binding.llTags.removeAllViews();
            if (info.getList() != null && info.getList().size() > 0) {
                Paint tagPaint = new Paint();
                tagPaint.setTextSize(DensityUtil.sp2px(14));
                // Width already taken on the row: the suggestion text, plus 32dp when an icon is
                // shown.
                Float labelWidth = null;
                if (StringUtil.isNotEmpty(info.getIcon())) {
                    labelWidth = tagPaint.measureText(markKey + lastContent) + DensityUtil.dp2px(32);
                } else {
                    labelWidth = tagPaint.measureText(markKey + lastContent);
                }
                // Budget left for tags is the screen width minus 58dp minus labelWidth; it can be
                // zero or negative, and then no tag fits.
                Float assocWidth = DensityUtil.getScreen().getWidth() - DensityUtil.dp2px(58) - labelWidth;
                tagPaint.setTextSize(DensityUtil.sp2px(12));
                // devide is padding counted into each tag's width; tagMargin is the start margin
                // between tags and is counted only once a tag has been placed.
                int devide = DensityUtil.dp2px(16);
                int tagMargin = DensityUtil.dp2px(8);
                int height = DensityUtil.dp2px(28);
                // Each tag is placed greedily in list order, and a tag that does not fit is
                // skipped rather than ending the loop. Example with a budget of 506px, devide 48
                // and tagMargin 24: a first tag with 120px of text costs 168 (fits, 338 left); a
                // 150px tag costs 222 (fits, 116 left); a 90px tag costs 162 and is skipped; a
                // 30px tag costs 102 and still fits.
                for (int i = 0; i < info.getList().size(); i++) {
                    float tagWidth = 0;
                    float gap;
                    // For the first placed tag the cost is text + 2×devide. Each later tag costs
                    // text + devide + tagMargin on top of that, which matches the start margin
                    // given to it below.
                    if (binding.llTags.getChildCount() == 0) {
                        tagWidth = tagPaint.measureText(info.getList().get(i).getContent());
                        gap = devide;
                    } else {
                        tagWidth = tagPaint.measureText(info.getList().get(i).getContent()) + devide;
                        gap = tagMargin;
                    }
                    tagWidth = tagWidth + gap;
                    // The check is strict, so a tag exactly as wide as the remaining budget is
                    // left out.
                    if (tagWidth < assocWidth) {
                        ItemSuggestTagBinding tagBinding = ItemSuggestTagBinding.inflate(LayoutInflater.from(context));
                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
                        if (binding.llTags.getChildCount() != 0) {
                            p.setMarginStart(tagMargin);
                        }
                        // Captured per iteration so each click listener refers to its own tag
                        // item.
                        SuggestContentWordInfo clickItem = info.getList().get(i);
                        tagBinding.tvTag.setText(info.getList().get(i).getContent());
                        // The flag callback fires only after the URL has been handed to ws, and
                        // only when ws is non-null.
                        tagBinding.tvTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ws != null) {
                                    ws.handleUrl(clickItem.getNavigateUrl());
                                    if (listener != null) {
                                        listener.onFlagClick(key + clickItem.getContent());
                                    }
                                }
                            }
                        });
                        binding.llTags.addView(tagBinding.tvTag, p);
                        // The budget shrinks by the full cost, margin included, so later tags are
                        // checked against the space actually left.
                        assocWidth = assocWidth - tagWidth;
                    }
                }
            }

            // The more row appears only on the last adapter position and shows the current key.
            if (position == (getItemCount() - 1)) {
                binding.llMore.setVisibility(View.VISIBLE);
                binding.tvMoreKey.setText(key);
            } else {
                binding.llMore.setVisibility(View.GONE);
            }
            // The listener is attached on every row, hidden or not; a tap opens the URL taken from
            // the position 0 row, which is still empty if that row was never bound.
            binding.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ws != null) {
                        ws.handleUrl(firstNavigateUrl);
                    }
                }
            });
        }
    }



}
