/*
 * Order hub screen with rows for dealer orders, reservations, mall orders and a customer-service
 * phone line. Dealer orders open in MyWebActivity only when a session ssid is stored. Reservations
 * and mall orders open fixed H5 pages in XBWebViewActivity, and the phone row dials a fixed
 * service number. After each click, onClick reports a non-empty eventId to StatisticsUtil.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.DialUtils;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 订单界面
 */

public class MyOrdersActivity extends ZHActivity implements View.OnClickListener {

    /**
     * Passed unchanged to DialUtils.callPhone by callService.
     */
    private final String phoneNumber = "010-55501234,1000";
    private TextView titleView;
    private View dealerLayout;
    private View reservationLayout;
    private View mallLayout;
    private View phoneLayout;

    private void initViews() {
        titleView = findViewById(R.id.title);
        dealerLayout = findViewById(R.id.dealer_layout);
        reservationLayout = findViewById(R.id.reservation_layout);
        mallLayout = findViewById(R.id.mall_layout);
        phoneLayout = findViewById(R.id.phone_layout);
        // The layout's back button is hidden, so the title view, wired to finish in onClick, is
        // the only in-layout close control.
        findViewById(R.id.back).setVisibility(View.GONE);
        titleView.setText(R.string.personal_my_orders);
    }

    private void callService() {
        DialUtils.callPhone(this, phoneNumber);
    }

    /**
     * Sends the url together with a textLength extra of 20 to MyWebActivity.
     */
    private void openWebPage(String mUrl) {
        Intent intent = new Intent(this, MyWebActivity.class);
        intent.putExtra("url", mUrl);
        intent.putExtra("textLength", 20);
        startActivity(intent);
    }

    private void registerActivity() {
        MAppliction.getInstance().attachSwipeBack(this);
    }

    private void bindListeners() {
        titleView.setOnClickListener(this);
        dealerLayout.setOnClickListener(this);
        reservationLayout.setOnClickListener(this);
        mallLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
    }

    /**
     * Does nothing when no ssid is stored, so a logged-out user gets no page. onClick still
     * reports the dealer event in that case.
     */
    private void openWebPageIfLoggedIn(String url) {
        if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
            openWebPage(url);
        }
    }

    @Override
    public void onClick(View v) {
        // An empty eventId means no statistics event. The title and reservation cases leave it
        // empty, so only the dealer, mall and phone taps are reported.
        String eventId = "";
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            case R.id.dealer_layout:
                openWebPageIfLoggedIn("http://m.shop.example/index.php?c=Shop_OrderManage&a=DealerList");
                eventId = "geren_order_dealer";
                break;
            case R.id.reservation_layout:
                XBWebViewActivity.startWithTitle(this, "https://h5.shop.example/2167487/my/reservation.html?sence=app");
                break;
            case R.id.mall_layout:
                XBWebViewActivity.startWithTitle(this, "https://h5.shop.example/2167487/my/order.html?sence=app");
                eventId = "1019";
                break;
            case R.id.phone_layout:
                callService();
                eventId = "1035";
                break;
        }
        if (!TextUtils.isEmpty(eventId)) {
            StatisticsUtil.onEvent(this, eventId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // Runs after setContentView and before the views are looked up. initViews must precede
        // bindListeners, which uses the fields it assigns.
        registerActivity();
        initViews();
        bindListeners();
    }
}
