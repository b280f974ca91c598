/*
 * Shows the wallet summary card, with balance, cumulative income, cumulative withdrawal, expected
 * return and counts, or an empty-state view when there is nothing to show. A host calls
 * updateSummary to choose the filled or empty state and calls setCalendarTime to change the period
 * label. The flags those states set decide which taps in onClick open detail screens. While
 * attached, the view listens on the default EventBus for HeightEvent and resizes the empty-state
 * view to fill the space left under the window's head and apply views. Taps start other activities
 * through the view's Context, which must be an Activity.
 */
package com.obtavel.android.personal.wallet.wallet_apply.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.wallet.wallet_apply.CalendarTime;
import com.obtavel.android.personal.wallet.wallet_apply.OrderStatus;
import com.obtavel.android.personal.wallet.wallet_apply.model.WalletSummary;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MainWalletCalendarActivity;
import com.obtavel.android.personal.wallet.wallet_apply.ui.MyApplyActivity;
import com.obtavel.android.personal.wallet.withdrawcash.ui.WithdrawalCashActivity;
import com.obtavel.android.personal.wallet.withdrawcash.ui.WithdrawalCashRecordsActivity;
import com.obtavel.android.ui.view.layout.HeightEvent;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainWalletHeadeView extends RelativeLayout implements View.OnClickListener {
    private TextView cashWithdrawalBalance, cumulativeIncome, cumulativeCashWithdrawal, expectedReturn;
    private TextView earningsNum, rebateCoinNum, cumulativeIncomeTemp;
    private TextView tiXianInfo;
    private View noInfoView, earningsDetailLayout, cumulativeIncomeLayout, cumulativeCashWithdrawalLayout, expectedReturnLayout, withdrawLayout;
    private TextView calendar;
    private View tempLayout;
    private View headView, applyView;
    /**
     * Period shown on the calendar label. It starts as ALL, is replaced by setCalendarTime, and is
     * passed to the calendar screen when that screen opens.
     */
    private CalendarTime calendarTime = CalendarTime.ALL;
    /**
     * These three are always set together: all true after setInfo, and all false after setNoInfo
     * or before either runs. While false, the three summary layouts ignore taps.
     */
    private boolean hasEarnings, hasCumulativeWithdrawal, hasExpectedReturn;

    public MainWalletHeadeView(Context context) {
        super(context);
        initViews();
    }

    public MainWalletHeadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainWalletHeadeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = 21)

    public MainWalletHeadeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * EventBus delivers this only between onAttachedToWindow and onDetachedFromWindow; a null
     * event is ignored.
     */
    @Subscribe
    public void rootViewHeightChange(HeightEvent event) {
        if (event != null) {
            adjustNoInfoHeight(event.getHeight());
        }
    }

    /**
     * 根据屏幕高宽和，head及apply的高，调整该页面无记录的背景高
     */
    private void adjustNoInfoHeight(int rootViewHeight) {
        if (rootViewHeight < 0) return;
        // Both views are looked up in the window's decor view in initViews and may be absent; in
        // that case the height set earlier stays.
        if (headView != null && applyView != null) {
            // The empty-state view takes whatever is left of the root height after the head view,
            // the apply view and its own top offset. For example, a 2000 px root with a 200 px
            // head, a 150 px apply view and a top of 600 px gives 1050 px.
            int height = rootViewHeight - headView.getHeight() - applyView.getHeight() - noInfoView.getTop();
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) noInfoView.getLayoutParams();
            layoutParams.height = height;
            noInfoView.requestLayout();
        }
    }

    /**
     * 使用手机的宽高，调整该页面无记录的背景高
     */
    private void setDefaultNoInfoHeight() {
        // Fallback used until a HeightEvent arrives: 55% of the screen height minus the status
        // bar, e.g. (2340 - 80) * 0.55 = 1243 px.
        int height = (int) ((DisplayUtil.getScreenSize()[1] - DisplayUtil.getStatusBarHeight()) * 0.55);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noInfoView.getLayoutParams();
        layoutParams.height = height;
        noInfoView.requestLayout();
    }

    private void openCalendar() {
        // The y passed on is the label's bottom edge in screen coordinates, found by adding the
        // label's height to its on-screen top.
        int[] yx = DisplayUtil.getViewLocationOnScreen(calendar);
        int y = yx[1] + calendar.getHeight();
        Intent intent = new Intent(getContext(), MainWalletCalendarActivity.class);
        intent.putExtra("key_y", y);
        // The cast needs the CalendarTime value to be Parcelable so it can go into the Intent.
        intent.putExtra("key_choice_calendar", (Parcelable) calendarTime);
        getContext().startActivity(intent);
    }

    private void initViews() {
        inflate(getContext(), R.layout.main_wallet_heade_layout, this);
        cashWithdrawalBalance = this.findViewById(R.id.cash_withdrawal_balance);
        cumulativeIncome = this.findViewById(R.id.cumulative_income);
        cumulativeCashWithdrawal = this.findViewById(R.id.cumulative_cash_withdrawal);
        expectedReturn = this.findViewById(R.id.expected_return_2);
        earningsNum = this.findViewById(R.id.get_shou_yi_num);
        rebateCoinNum = this.findViewById(R.id.fan_xian_bi_shu_num);
        tiXianInfo = findViewById(R.id.ti_xian_info);
        withdrawLayout = this.findViewById(R.id.li_ji_ti_xian);
        calendar = this.findViewById(R.id.calendar);
        cumulativeIncomeTemp = this.findViewById(R.id.lei_ji_shou_yi_temp_2);
        tempLayout = this.findViewById(R.id.temp_layout);
        noInfoView = this.findViewById(R.id.no_info);
        earningsDetailLayout = this.findViewById(R.id.shou_yi_ming_xi_layout);
        cumulativeIncomeLayout = this.findViewById(R.id.cumulative_income_layout);
        cumulativeCashWithdrawalLayout = this.findViewById(R.id.cumulative_cash_withdrawal_layout);
        expectedReturnLayout = this.findViewById(R.id.expected_return_2_layout);
        // The Context is cast to Activity, so this view must be inflated with an Activity context.
        // The head and apply views belong to the surrounding screen, not to this view's own
        // layout.
        View view = ((Activity) getContext()).getWindow().getDecorView();
        headView = view.findViewById(R.id.head);
        applyView = view.findViewById(R.id.apply);

        tiXianInfo.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        calendar.setOnClickListener(this);
        cumulativeIncomeLayout.setOnClickListener(this);
        cumulativeCashWithdrawalLayout.setOnClickListener(this);
        expectedReturnLayout.setOnClickListener(this);
    }

    /**
     * 设置卡片的圆角
     */
    private void applyCardBackground() {
        // mutate() gives this view its own drawable state, so changing the radius does not alter
        // other views that share the same background resource. Backgrounds that are not a
        // GradientDrawable are left as they are.
        Drawable drawable = tempLayout.getBackground().mutate();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(12.0F));
        }
    }

    private void openWithdrawal() {
        // The withdrawal screen opens only when a user id is stored; otherwise the tap does
        // nothing.
        if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
            Intent intent = new Intent(getContext(), WithdrawalCashActivity.class);
            getContext().startActivity(intent);
        }
    }

    private void openWithdrawalRecords() {
        Intent intent = new Intent(getContext(), WithdrawalCashRecordsActivity.class);
        getContext().startActivity(intent);
    }

    private void openApplyList(OrderStatus status) {
        // A null status opens nothing; otherwise the status travels as a Parcelable extra under
        // key_choice.
        if (status != null) {
            Intent intent = new Intent(getContext(), MyApplyActivity.class);
            intent.putExtra("key_choice", (Parcelable) status);
            getContext().startActivity(intent);
        }
    }

    private void setInfo(WalletSummary summary) {
        // Turning the three flags on lets onClick open the withdrawal records and the two order
        // lists.
        hasEarnings = true;
        hasCumulativeWithdrawal = true;
        hasExpectedReturn = true;
        earningsDetailLayout.setVisibility(VISIBLE);
        noInfoView.setVisibility(GONE);

        // Empty amounts display as 0.00. The withdraw button is shown only when the balance string
        // itself is non-empty, so a 0.00 shown because the balance was empty also hides the
        // button.
        boolean hasCashWithdrawalBalance = !TextUtils.isEmpty(summary.getBalance());
        cashWithdrawalBalance.setText(hasCashWithdrawalBalance ? summary.getBalance() : "0.00");
        cumulativeIncome.setText(!TextUtils.isEmpty(summary.getCumulativeIncome()) ? summary.getCumulativeIncome() : "0.00");
        cumulativeCashWithdrawal.setText(!TextUtils.isEmpty(summary.getCumulativeWithdrawal()) ? summary.getCumulativeWithdrawal() : "0.00");
        expectedReturn.setText(!TextUtils.isEmpty(summary.getExpectedReturn()) ? summary.getExpectedReturn() : "0.00");
        earningsNum.setText(summary.getEarningsCount());
        rebateCoinNum.setText(summary.getRebateCount() + "笔");
        CharSequence s = MAppliction.getInstance().getResources().getString(R.string.wallet_mine_str_1);
        // The resource string is used as a format pattern and filled with the income tip.
        cumulativeIncomeTemp.setText(String.format(s + "", summary.getIncomeTip()));
        withdrawLayout.setVisibility(hasCashWithdrawalBalance ? VISIBLE : GONE);
        // The withdrawal tip is shown, with its first number highlighted, only when it is
        // non-empty.
        if (!TextUtils.isEmpty(summary.getWithdrawalTip())) {
            setTiXianInfo(summary.getWithdrawalTip());
            tiXianInfo.setVisibility(VISIBLE);
        } else {
            tiXianInfo.setVisibility(GONE);
        }
    }

    private void setNoInfo(WalletSummary summary) {
        // Clearing the flags makes taps on the three summary layouts do nothing, and the
        // empty-state view replaces the detail area.
        hasEarnings = false;
        hasCumulativeWithdrawal = false;
        hasExpectedReturn = false;
        tiXianInfo.setVisibility(GONE);
        earningsDetailLayout.setVisibility(GONE);
        withdrawLayout.setVisibility(GONE);
        noInfoView.setVisibility(VISIBLE);
    }

    private void setTiXianInfo(String tixian) {
        if (!TextUtils.isEmpty(tixian)) {
            SpannableString spannableString = new SpannableString(tixian);
            int start = 0;
            int end = 0;
            // The pattern is digits, any single character, then digits. In a tip containing 12.50
            // the span covers those five characters. Only the first match is styled, and a lone
            // digit such as 5 matches nothing.
            Pattern p = Pattern.compile("\\d+" + "." + "\\d+");
            Matcher m = p.matcher(tixian);
            if (m.find() || m.matches()) {
                start = m.start();
                end = m.end();
            }
            // With no match both bounds stay 0, and the text is set without a span.
            if (end > start && end > 0) {
                spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.text_color_0888f5), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tiXianInfo.setText(spannableString);
        }
    }

    public void updateSummary(WalletSummary summary, boolean hasInfo) {
        // A null summary leaves the view unchanged; otherwise the card corners are reapplied on
        // every update.
        if (summary == null) return;
        applyCardBackground();
        if (hasInfo) {
            setInfo(summary);
        } else {
            setNoInfo(summary);
            // The empty state first gets the screen-based height; a later HeightEvent replaces it
            // with the exact remaining space.
            setDefaultNoInfoHeight();
        }
    }

    public void setCalendarTime(CalendarTime time) {
        // The call is ignored before the views are inflated or when time is null, so calendarTime
        // and the label always change together.
        if (calendar != null && time != null) {
            this.calendarTime = time;
            calendar.setText(time.getName());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Checking isRegistered first avoids the exception EventBus throws when one subscriber
        // registers twice, because the view can be attached more than once.
        if (!EventBus
                .getDefault().isRegistered(this)) {
            EventBus
                    .getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops height events from reaching a view that is no longer in a
        // window.
        if (EventBus
                .getDefault().isRegistered(this)) {
            EventBus
                    .getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar:
                openCalendar();
                break;
            case R.id.li_ji_ti_xian:
                openWithdrawal();
                break;
            case R.id.cumulative_cash_withdrawal_layout:
                // The three summary layouts react only while the filled state is shown.
                if (hasCumulativeWithdrawal) {
                    openWithdrawalRecords();
                }
                break;
            case R.id.expected_return_2_layout:
                if (hasExpectedReturn) {
                    openApplyList(OrderStatus.ORDER_APPLINGL);
                }
                break;
            case R.id.cumulative_income_layout:
                if (hasEarnings) {
                    openApplyList(OrderStatus.ORDER_OVER);
                }
                break;
            default:
                break;
        }
    }
}
