/*
 * A MultiType binder that renders one calendar event row from a TextViewBean: date, title, place,
 * article count, and a reserve button whose look follows a status string of "0", "1" or "2".
 * Tapping the detail area opens NewCalenderDetailActivity, but only when the article count is
 * present and not "0". Tapping the button goes to toggleOrder. If the user is logged in, it
 * cancels the reservation, makes one, or opens the detail page. It then writes the new status back
 * into the bean so later rebinds show the same state. Each reservation or detail visit is logged
 * to one of two statistics classes, chosen by type.
 */
package com.obtavel.android.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.personal.bean.TextViewBean;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.ui.NewCalenderDetailActivity;
import com.obtavel.android.statistics.newproduct.NewProductCalendarEvents;
import com.obtavel.android.statistics.newproduct.NewProductCalendarListEvents;

public class CalendarItemBinder extends me.drakeet.multitype.ItemViewBinder<TextViewBean, CalendarItemBinder.CalendarViewHolder> {
    /**
     * Used for strings and for starting activities; it must be an Activity when the user is not
     * logged in, because toggleOrder casts it.
     */
    private Context context;
    /**
     * Replaced with a new instance for the tapped event on every logged-in tap.
     */
    private LiveSubscribeUtil subscribeUtil;
    /**
     * A value of 1 routes statistics to NewProductCalendarListEvents; any other value routes them
     * to NewProductCalendarEvents.
     */
    private int type;

    public CalendarItemBinder(Context context, LiveSubscribeUtil subscribeUtil, int type) {
        this.context = context;
        this.subscribeUtil = subscribeUtil;
        this.type = type;
    }

    @Override
    protected void onBindViewHolder(@NonNull CalendarViewHolder holder, @NonNull TextViewBean textViewBean) {
// 设置数据
        final Resources resources = holder.orderButton.getContext().getResources();
        // The button text is set here and then overwritten by updateButtonStyle when the button is
        // shown.
        holder.orderButton.setText(textViewBean.getText());
        holder.dateView.setText(textViewBean.getDayInfo());
        holder.titleView.setText(textViewBean.getStitle());
        holder.placeView.setText(textViewBean.getSaddress());
        // An empty or "0" article count hides the count and shows the no-detail text. A count such
        // as "3" shows the number and the detail prompt.
        if (TextUtils.isEmpty(textViewBean.getArticleNum())
                || "0".equals(textViewBean.getArticleNum())) {
            holder.countView.setVisibility(View.GONE);
            holder.describeView.setText(context.getString(R.string.new_calender_no_detail));
            holder.detailLayout.setClickable(false);
        } else {
            holder.countView.setText(textViewBean.getArticleNum());
            holder.countView.setVisibility(View.VISIBLE);
            holder.describeView.setText(context.getString(R.string.new_calender_detail));
            holder.detailLayout.setClickable(true);
        }
        holder.dateTextView.setText(textViewBean.getSdate());
        // updateButtonStyle changes only the background, colour and text, not visibility.
        if (LiveSubscribeUtil.isShowNotReserveButton()) {
            updateButtonStyle(textViewBean.getStatus(), holder.orderButton, resources);
        } else {
            holder.orderButton.setVisibility(View.GONE);
        }
// 给详情设置点击事件
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event id and title travel as the EVENT_ID and EVENT_TITLE extras.
                Intent intent = new Intent(context, NewCalenderDetailActivity.class);
                intent.putExtra("EVENT_ID", textViewBean.getId());
                intent.putExtra("EVENT_TITLE", textViewBean.getStitle());
                context.startActivity(intent);
            }
        });
        // setOnClickListener makes a View clickable, so the rule from above is applied again here.
        // Without this, rows with no articles would still open the detail page.
        holder.detailLayout.setClickable(!TextUtils.isEmpty(textViewBean.getArticleNum())
                && !"0".equals(textViewBean.getArticleNum()));
// 给订阅设置点击事件
        holder.orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the orderButton, so the TextView casts in toggleOrder hold.
                toggleOrder(textViewBean, v, resources);
            }
        });
    }

/**
 * 根据当前状态，循环转换
 */
    private void toggleOrder(TextViewBean textViewBean, View v, Resources resources) {
        // Without a login nothing changes on the row; the login screen opens instead.
        boolean loggedIn = LoginHelper.isLoggedIn();
        if (loggedIn) {
            // Builds a fresh subscription helper for this bean's id and title before any action.
            subscribeUtil = new LiveSubscribeUtil(context, textViewBean.getId(), textViewBean.getStitle());
            // Status "1" (reserved) cancels the reservation and shows "0". Writing the status into
            // the bean keeps the change after the row is rebound.
            if ("1".equals(textViewBean.getStatus())) {
                subscribeUtil.cancelReserve();
                updateButtonStyle("0", (TextView) v, resources);
                textViewBean.setStatus("0");
            } else if ("0".equals(textViewBean.getStatus())) {
                // Status "0" reserves the event, shows "1" and logs the booking with the current
                // time in milliseconds.
                subscribeUtil.reserveEvent();
                updateButtonStyle("1", (TextView) v, resources);
                textViewBean.setStatus("1");
                if (this.type == 1) {
                    NewProductCalendarListEvents.liveBookCalendarList(System.currentTimeMillis(), textViewBean.getId());
                } else {
                    NewProductCalendarEvents.liveBookProductList(System.currentTimeMillis(), textViewBean.getId());
                }
            } else {
                // Any other status, "2" or null included, opens the detail page, sets "2" and logs
                // the visit.
                NewsNavigator.openCalenderDetail(context, textViewBean.getId(), textViewBean.getStitle());
                updateButtonStyle("2", (TextView) v, resources);
                textViewBean.setStatus("2");
                if (this.type == 1) {
                    NewProductCalendarListEvents.navigateCalendarProductDetail(System.currentTimeMillis(), textViewBean.getId());
                } else {
                    NewProductCalendarEvents.navigateProductList(System.currentTimeMillis(), textViewBean.getId());
                }
            }
        } else {
            // 未登录，调用登录功能
            LoginHelper.launchLoginForResult((Activity) context, 2);
        }
    }

/**
 * 更新订阅按钮的样式
 */
    private void updateButtonStyle(String status, TextView textView, Resources resources) {
        // A null status throws NullPointerException in a String switch. A value outside the three
        // cases leaves the button unchanged.
        switch (status) {
// 未订阅
            case "0":
                textView.setBackgroundResource(R.drawable.new_calender_order);
                textView.setTextColor(resources.getColor(R.color.white));
                textView.setText(resources.getText(R.string.new_calender_item_order));
                break;
// 已订阅
            case "1":
                textView.setBackgroundResource(R.drawable.new_calender_ordered);
                textView.setTextColor(resources.getColor(R.color.new_calender_order_color));
                textView.setText(resources.getText(R.string.new_calender_item_ordered));
                break;
            case "2":
// 回顾
                textView.setBackgroundResource(R.drawable.new_calender_huigu);
                textView.setTextColor(resources.getColor(R.color.white));
                textView.setText(resources.getText(R.string.new_calender_item_huigu));
                break;
        }
    }

    @NonNull
    @Override
    protected CalendarViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.new_calender_item_layout,parent,false);
        return new CalendarViewHolder(view);
    }

    /**
     * Caches the row's child views once per inflated layout so binding does no lookups.
     */
    static class CalendarViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final TextView dateView;
        final TextView orderButton;
        final RelativeLayout detailLayout;
        final TextView titleView;
        final TextView placeView;
        final TextView countView;
        final TextView dateTextView;
        final TextView describeView;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.new_calender_date);
            orderButton = itemView.findViewById(R.id.new_calender_order);
            detailLayout = itemView.findViewById(R.id.new_calender_item_detail);
            titleView = itemView.findViewById(R.id.new_calender_new_title);
            placeView = itemView.findViewById(R.id.new_calender_new_place);
            countView = itemView.findViewById(R.id.new_calender_item_count);
            dateTextView = itemView.findViewById(R.id.new_calender_new_date);
            describeView = itemView.findViewById(R.id.new_calender_describe);
        }
    }
}
