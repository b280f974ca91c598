package com.obtavel.android.business.product.calendar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.common.BindingViewHolder;
import com.obtavel.android.databinding.LayoutCalendarStickyTitleBinding;
import com.obtavel.android.databinding.ProductRlvItemV3Binding;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The new-product calendar's conference list: each day's title row (its startDate) followed by
 * its conferences, pages appended by {@link #addData}, and an end row once {@link #loadMoreEnd}
 * says there are no more. A conference row opens its page and hands its want-see button to the
 * {@link ConferenceActionListener}.
 */
public class ProductCalendarAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONFERENCE = 1;
    private static final int TYPE_END = 2;

    private final Context context;
    private final ConferenceActionListener listener;
    /** A day's title (String) or a conference (ProductConferenceInfo). */
    private final List<Object> rows = new ArrayList<>();
    /** The title rows of the days of the page added last, by their index in that page. */
    private final List<Integer> pageGroupPositions = new ArrayList<>();
    private boolean loadEnd;

    public ProductCalendarAdapter(Context context, ConferenceActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Appends a page of days; a day that goes on the last day shown gets no second title. */
    public void addData(List<ProductConferenceDay> days) {
        int start = rows.size();
        pageGroupPositions.clear();
        for (ProductConferenceDay day : days) {
            if (rows.isEmpty() || !day.getStartDate().equals(getGroupTitle(rows.size() - 1))) {
                rows.add(day.getStartDate());
            }
            int title = rows.size() - 1;
            while (!isGroupTitle(title)) {
                title--;
            }
            pageGroupPositions.add(title);
            for (ProductConferenceInfo info : day.getConferenceInfo()) {
                info.setStartDate(day.getStartDate());
                rows.add(info);
            }
        }
        notifyItemRangeInserted(start, rows.size() - start);
    }

    /** The title row of the day at index dayIndex of the page added last. */
    public int getGroupPosition(int dayIndex) {
        return dayIndex < pageGroupPositions.size() ? pageGroupPositions.get(dayIndex) : 0;
    }

    /** No more pages: the list ends with an end row. */
    public void loadMoreEnd() {
        loadEnd = true;
        notifyDataSetChanged();
    }

    public void clear() {
        rows.clear();
        pageGroupPositions.clear();
        loadEnd = false;
        notifyDataSetChanged();
    }

    /** The day (startDate) of the row at position; null for the end row. */
    public String getGroupTitle(int position) {
        if (position < 0 || position >= rows.size()) {
            return null;
        }
        Object row = rows.get(position);
        return row instanceof String ? (String) row : ((ProductConferenceInfo) row).getStartDate();
    }

    public boolean isGroupTitle(int position) {
        return position >= 0 && position < rows.size() && rows.get(position) instanceof String;
    }

    /** Marks the conference reserved (1) or not (0) after its state changed elsewhere. */
    public void updateReserveStatus(String conferenceId, int reserveStatus) {
        for (int i = 0; i < rows.size(); i++) {
            Object row = rows.get(i);
            if (row instanceof ProductConferenceInfo && conferenceId.equals(((ProductConferenceInfo) row).getConferenceId())) {
                ((ProductConferenceInfo) row).setYuYueStatus(reserveStatus);
                notifyItemChanged(i);
            }
        }
    }

    /** The pictures of the users who want to see a conference, in a row. */
    public void showWantSeeUsers(LinearLayout head, List<WantSeeUserList> users) {
        head.removeAllViews();
        if (users == null) {
            return;
        }
        int size = DensityUtil.dp2px(20f);
        for (WantSeeUserList user : users) {
            ImageView photo = new ImageView(head.getContext());
            head.addView(photo, new LinearLayout.LayoutParams(size, size));
            Glide.with(head.getContext()).load(user.getPhoto()).circleCrop().into(photo);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size() + (loadEnd && !rows.isEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= rows.size()) {
            return TYPE_END;
        }
        return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONFERENCE;
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_CONFERENCE ? R.layout.product_rlv_item_v3 : R.layout.layout_calendar_sticky_title;
        return new BindingViewHolder(DataBindingUtil.inflate(inflater, layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        if (holder.getBinding() instanceof LayoutCalendarStickyTitleBinding) {
            ((LayoutCalendarStickyTitleBinding) holder.getBinding()).tvGroupTitle
                    .setText(position < rows.size() ? (String) rows.get(position) : "没有更多了");
            return;
        }
        ProductRlvItemV3Binding binding = (ProductRlvItemV3Binding) holder.getBinding();
        ProductConferenceInfo info = (ProductConferenceInfo) rows.get(position);
        binding.tvTitle.setText(info.getSubjectTitle());
        binding.tvTime.setText(info.getStartTimeStr() + "  " + info.getConferenceStatusName());
        Glide.with(context).load(info.getSubjectPic()).into(binding.ivPic);
        boolean reserved = info.getYuYueStatus() == 1;
        binding.tvXiangkan.setText(reserved ? "已想看" : "想看");
        binding.tvXiangkan.setTextColor(context.getResources().getColor(reserved ? R.color.white : R.color.color_ff27b2e7));
        binding.tvXiangkan.setCompoundDrawablesWithIntrinsicBounds(reserved ? R.drawable.icon_yixiangkan : R.drawable.icon_xiangkan, 0, 0, 0);
        binding.llXiangkan.setBackgroundResource(reserved ? R.drawable.shape_xiangkan_selected : R.drawable.shape_xiangkan_unselect);
        binding.llXiangkan.setVisibility("Reserve".equals(info.getLiveYuyueShow()) ? View.VISIBLE : View.GONE);
        binding.llXiangkan.setOnClickListener(v -> listener.onWantSeeClick(info.getYuYueStatus() == 1 ? 0 : 1,
                info.getSpuId(), info.getConferenceId(), binding.tvXiangkan, binding.llXiangkan, info, binding));
        boolean noneWantSee = TextUtils.isEmpty(info.getWantSeeNumStr());
        binding.llWantSee.setVisibility(noneWantSee ? View.GONE : View.VISIBLE);
        binding.tvNoWantSee.setVisibility(noneWantSee ? View.VISIBLE : View.GONE);
        binding.tvWantSeeNum.setText(info.getWantSeeNumStr());
        if (!noneWantSee) {
            showWantSeeUsers(binding.llHead, info.getWantSeeUserList());
        }
        binding.getRoot().setOnClickListener(v -> new WebViewShouldUtil(v.getContext()).handleUrl(info.getConferenceNavigateUrl()));
    }
}
