/*
 * Turns a live event's start time, given as a string of epoch seconds, into UI state. Both binders
 * compute dateOver as the current time minus the start time in milliseconds. A value at or below
 * zero means the start is still ahead, and each binder picks a branch by how far away the start
 * is. bindLiveStatus only restyles a list row's texts. bindLiveActions also derives a LiveStatus
 * and wires click listeners that hand that status and the LiveInfo to a LiveActionListener.
 * formatLiveTime supplies the date text for starts that are far off.
 */
package com.obtavel.android.checkprice.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.adapter.ProductListAdapter2;
import com.obtavel.android.checkprice.model.LiveInfo;
import com.obtavel.android.checkprice.ui.LiveStatus;
import com.obtavel.android.checkprice.view.TimeTextView;
import com.obtavel.android.listener.LiveActionListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveStatusUtils {

    /**
     * @param liveTime
     * @Description: 格式化liveTime(10位字符串时间戳) 为 MM-dd HH:mm(String)
     */
    public static String formatLiveTime(String liveTime) {
        // Stays 0 when the text is null or not a number, and the input is then returned unchanged:
        // "abc" comes back as "abc" and "0" as "0".
        long timer = 0;
        try {
            timer = Long.parseLong(liveTime);
        } catch (Exception e) {
        }
        if (timer != 0) {
            try {
                Date date = new Date();
                try {
                    // The value is in seconds, so it is scaled to milliseconds; the formatter uses
                    // the device's default locale and time zone.
                    date.setTime(Long.parseLong(liveTime) * 1000);
                } catch (Exception e) {
                }
                SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
                liveTime = df.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return liveTime;
    }

    /**
     * @param holder
     * @param liveInfo
     * @Description: 设置直播状态文案
     */
    public static void bindLiveStatus(ProductListAdapter2.ProductViewHolder holder, LiveInfo liveInfo) {
        // An unparsable start leaves timer at 0, so dateOver becomes the current epoch
        // milliseconds and the row takes the live branch.
        long timer = 0;
        try {
            timer = Long.parseLong(liveInfo.getLiveStartTime());
        } catch (Exception e) {
        }
        try {
            long dateOver = System.currentTimeMillis() - timer * 1000;
            // Every call first restores the default look of both texts, and the branches below
            // change only what differs, so a holder styled by an earlier call does not keep that
            // style.
            holder.liveingText.setTextColor(Color.parseColor("#FF3700"));
            holder.liveingText.setBackgroundResource(R.color.transparent_color);
            holder.liveingText.setPadding(0, 0, 0, 0);
            holder.liveSubscribe.setBackgroundResource(R.color.transparent_color);
            holder.liveSubscribe.setText("预约观看发布会");
            holder.liveSubscribe.setTextColor(Color.WHITE);
            holder.liveSubscribe.setVisibility(View.VISIBLE);
            holder.liveSubscribe.setPadding(8, 0, 8, 0);
            holder.liveSubscribe.setCompoundDrawables(null, null, null, null);
            Drawable drawable = MAppliction.getInstance().getResources().getDrawable(R.drawable.product_detail_live_subscribe);
            // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
            // drawable's own minimum size; the icon is attached only in the two nearest branches.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Zero counts as not yet started; the sign is then dropped so the thresholds below
            // compare a positive distance.
            if (dateOver <= 0) {
                dateOver = Math.abs(dateOver);
                StringBuilder stringBuilder = new StringBuilder();
                // Under one minute away the start-soon text gets the highlighted background, and
                // the icon is placed on the subscribe text.
                if (dateOver < 60 * 1000) {
                    stringBuilder.append("即将开始");
                    holder.liveingText.setBackgroundResource(R.drawable.product_list_liveing);
                    holder.liveingText.setPadding(8, 0, 8, 0);
                    holder.liveingText.setTextColor(Color.WHITE);
                    holder.liveSubscribe.setBackgroundColor(Color.WHITE);
                    holder.liveSubscribe.setTextColor(Color.parseColor("#0888F5"));
                    holder.liveSubscribe.setCompoundDrawables(null, null, drawable, null);
                } else if (dateOver < 1000 * 60 * 60) {
                    // Whole minutes, rounded down: 30 min 59 s ahead is 1,859,000 ms, which gives
                    // 30; the % 60 leaves any value below 60 unchanged.
                    dateOver = dateOver / 1000 / 60 % 60;
                    stringBuilder.append(dateOver + "分钟后正式发布");
                    holder.liveingText.setBackgroundResource(R.drawable.product_list_liveing);
                    holder.liveingText.setPadding(8, 0, 8, 0);
                    holder.liveingText.setTextColor(Color.WHITE);
                    holder.liveSubscribe.setBackgroundColor(Color.WHITE);
                    holder.liveSubscribe.setTextColor(Color.parseColor("#0888F5"));
                    holder.liveSubscribe.setCompoundDrawables(null, null, drawable, null);
                } else if (dateOver < 1000 * 60 * 60 * 10) {
                    // Whole hours, rounded down: 90 minutes ahead is 5,400,000 ms, which gives 1.
                    // This branch and the ones after it keep the plain live text and give the
                    // subscribe text the purple background.
                    dateOver = dateOver / 1000 / 60 / 60 % 60;
                    stringBuilder.append(dateOver + "小时后正式发布");
                    holder.liveSubscribe.setBackgroundResource(R.drawable.product_list_live_purple);
                    holder.liveSubscribe.setPadding(8, 0, 8, 0);
                } else if (dateOver < 1000 * 60 * 60 * 72 && dateOver >= 1000 * 60 * 60 * 10) {
                    Double dates = dateOver / 1000.0 / 60 / 60 / 24;
                    int date = (int) Math.ceil(dates);
                    stringBuilder.append("距" + formatLiveTime(liveInfo.getLiveStartTime()) + "发布");
                    stringBuilder.append("还有" + date + "天");
                    holder.liveSubscribe.setBackgroundResource(R.drawable.product_list_live_purple);
                    holder.liveSubscribe.setPadding(8, 0, 8, 0);
                } else {
                    // 72 hours or more ahead: only the formatted start time is shown.
                    stringBuilder.append(formatLiveTime(liveInfo.getLiveStartTime()) + " 正式发布");
                    holder.liveSubscribe.setBackgroundResource(R.drawable.product_list_live_purple);
                    holder.liveSubscribe.setPadding(8, 0, 8, 0);
                }
                holder.liveingText.setText(stringBuilder.toString());
            } else if (dateOver > 1000) {
                holder.liveingText.setText("发布会直播中");
                holder.liveSubscribe.setText("立即观看发布会");
                holder.liveSubscribe.setBackgroundResource(R.drawable.product_list_liveing);
                holder.liveSubscribe.setPadding(8, 0, 8, 0);
                holder.liveLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param liveTime
     * @param rootView
     * @param liveInfo
     * @param listener
     * @Description: 根据liveTime 绑定直播预约和跳转连接的点击事件
     */
    public static void bindLiveActions(String liveTime, View rootView, final LiveInfo liveInfo, final LiveActionListener listener) {
        // Without a root there are no views to find, so nothing is bound and no listener is set.
        if (null == rootView) {
            return;
        }
        LiveStatus liveStatus;
        // All views are looked up by id under rootView, so the layout passed in must contain each
        // of these ids.
        LinearLayout comingSoonLayout = rootView.findViewById(R.id.coming_soon_layout);
        final TextView downInfo = rootView.findViewById(R.id.live_info);
        final TextView liveSubscribe = rootView.findViewById(R.id.live_subscribe);
        TextView liveTimeText = rootView.findViewById(R.id.live_time);
        liveSubscribe.setText("立即预约");

        LinearLayout liveDownTimeLayout = rootView.findViewById(R.id.live_down_time_layout);
        TimeTextView liveDownTimeText = rootView.findViewById(R.id.live_down_time);
        TextView liveDownDataText = rootView.findViewById(R.id.live_down_data);
        TextView liveSubscribeDownTime = rootView.findViewById(R.id.live_subscribe_down_time);
        liveSubscribeDownTime.setText("立即预约");
        LinearLayout forecastParamLayout = rootView.findViewById(R.id.forecast_param_layout);
        long startTime = 0;
        try {
            // A missing or non-numeric time leaves startTime 0. That makes dateOver larger than 72
            // h, so the playback branch marks the event as PLAYBACK.
            startTime = Long.parseLong(liveTime);
        } catch (Exception e) {
        }
        try {
            // Same sign rule as bindLiveStatus: zero or below means the start is still ahead.
            long dateOver = System.currentTimeMillis() - startTime * 1000;
            if (dateOver <= 0) {
                // SUBSCRIBE is the default for any future start; only the nearest band replaces
                // it.
                liveStatus = LiveStatus.SUBSCRIBE;
                dateOver = Math.abs(dateOver);
                // Within 30 minutes, for example 1,200,000 ms for 20 minutes, the countdown view
                // gets the remaining milliseconds, the second button switches to the discussion
                // text and the status becomes DISCUSSION.
                if (dateOver < 1000 * 60 * 30) {
                    liveDownTimeLayout.setVisibility(View.VISIBLE);
                    liveDownTimeText.setDownTime(dateOver);
                    liveSubscribeDownTime.setText("参与直播讨论");
                    liveStatus = LiveStatus.DISCUSSION;
                } else if (dateOver < 1000 * 60 * 60 * 10) {
                    liveDownTimeLayout.setVisibility(View.VISIBLE);
                    liveDownTimeText.setDownTime(dateOver);
                } else if (dateOver < 1000 * 60 * 60 * 72 && dateOver >= 1000 * 60 * 60 * 10) {
                    liveDownTimeLayout.setVisibility(View.VISIBLE);
                    // Days are rounded up: 50 hours is about 2.08 days and shows 3, and the
                    // day-unit label is made visible beside it.
                    Double dates = dateOver / 1000.0 / 60 / 60 / 24;
                    int date = (int) Math.ceil(dates);
                    liveDownTimeText.setText(date + "");
                    liveDownDataText.setVisibility(View.VISIBLE);
                } else {
                    // 72 hours or more ahead: the coming-soon layout with the stay-tuned text.
                    comingSoonLayout.setVisibility(View.VISIBLE);
                    downInfo.setText("敬请期待");
                }
            } else if (dateOver > 1000 * 60 * 60 * 10) {
                // More than 10 hours past the start counts as playback; the countdown text and the
                // forecast are cleared or hidden, and the root gets the live background.
                comingSoonLayout.setVisibility(View.VISIBLE);
                downInfo.setVisibility(View.GONE);
                liveSubscribe.setText("直播回看");
                liveStatus = LiveStatus.PLAYBACK;
                liveDownTimeText.setText("");
                liveDownTimeText.setBackgroundResource(R.drawable.product_live_down_time);
                forecastParamLayout.setVisibility(View.GONE);
                liveTimeText.setVisibility(View.INVISIBLE);
                rootView.setBackgroundResource(R.drawable.product_liveing_back);
            } else {
                // Up to 10 hours after the start, including the first millisecond past it, the
                // event counts as live.
                comingSoonLayout.setVisibility(View.VISIBLE);
                downInfo.setText("直播进行中··");
                liveSubscribe.setText("观看直播");
                liveStatus = LiveStatus.LIVEING;
                liveDownTimeText.setText("");
                liveDownTimeText.setBackgroundResource(R.drawable.product_live_down_time);
                forecastParamLayout.setVisibility(View.GONE);
                liveTimeText.setVisibility(View.INVISIBLE);
                rootView.setBackgroundResource(R.drawable.product_liveing_back);
            }
            // Copied into a final local so that the anonymous listeners below can capture it.
            final LiveStatus currentStatus = liveStatus;

            // Both buttons report the same status; with a null listener their clicks do nothing.
            liveSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onLiveSubscribe(currentStatus, liveInfo);
                    }
                }
            });
            liveSubscribeDownTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onLiveSubscribe(currentStatus, liveInfo);
                    }
                }
            });

            // The root view gets a click listener only when an article id exists; otherwise its
            // click listener is not touched.
            if (!TextUtils.isEmpty(liveInfo.getLiveArticleID())) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != listener) {
                            // For this click SUBSCRIBE is reported as COUNT_DOWN; every other
                            // status passes through unchanged.
                            if (currentStatus == LiveStatus.SUBSCRIBE) {
                                listener.onLiveUnsubscribe(LiveStatus.COUNT_DOWN, liveInfo);
                            } else {
                                listener.onLiveUnsubscribe(currentStatus, liveInfo);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            // An exception thrown before the listeners are set leaves them unset; it is only
            // printed.
            e.printStackTrace();
        }
    }


}
