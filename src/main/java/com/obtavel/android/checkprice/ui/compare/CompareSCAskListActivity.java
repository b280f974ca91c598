/*
 * Shows the question list for a product comparison as a web page under a native title bar with
 * back and share buttons. start passes the comparison and subcategory ids as extras, and initView
 * copies them into fields. getPageUrl and getStatParams are built from those fields. initListener
 * inflates the layout and adds the web view's root, which initData needs before it attaches the
 * button listeners.
 */
package com.obtavel.android.checkprice.ui.compare;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.mvpframe.BaseMVPWebViewActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.page.PkEvents;

import org.json.JSONObject;

public class CompareSCAskListActivity extends BaseMVPWebViewActivity {

    /**
     * A null context starts nothing. The extra keys must match the ones initView reads.
     */
    public static void start(Context activtiy, String pkId, String subId) {
        if (activtiy == null)
            return;
        Intent intent = new Intent();
        intent.setClass(activtiy, CompareSCAskListActivity.class);
        intent.putExtra("pk_id", pkId);
        intent.putExtra("subId", subId);

        activtiy.startActivity(intent);
    }

    @Override
    public String getPageUrl() {
        // subId fills subcateId and pkId fills productIds, in that order.
        return  String.format("https://api.example/Web/PkSocial/AskList/V1?subcateId=%s&productIds=%s" ,
                 subId, pkId);
    }

    @Override
    public ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String url) {
        // Uses the same "pk_ask_list" tag as the detail activity.
        return PkEvents.pkSocialFromEvent("pk_ask_list", url);
    }



    private String pkId;
    private String subId;
    private String subTitle;
    @Override
    public void initView() {
        pkId = getIntent().getStringExtra("pk_id");
        subId = getIntent().getStringExtra("subId");
    }

    private TextView titleView;
    private ImageView menuButton;

    @Override
    public void initListener() {
        setContentView(R.layout.compare_sc_ask_list_layout);

        MAppliction.getInstance().attachSwipeBack(this);
        titleView = findViewById(R.id.title);
        titleView.setText("问答列表");


        findViewById(R.id.head_bottom_line).setVisibility(View.GONE);
        menuButton = findViewById(R.id.button_menu);
        menuButton.setBackgroundResource(R.drawable.icon_topicarticle_comment_share);
        ((FrameLayout) findViewById(R.id.webview_layout)).addView(getRootView());
    }

    private JSONObject requestParams;

    @Override
    public JSONObject getStatParams() {
        // Created on the first call and reused afterwards. The same ids fill both the "from" and
        // "to" keys, and a failed put is ignored.
        if (requestParams == null)
            buildRequestParams();
        return requestParams;
    }

    private  void buildRequestParams() {
        requestParams = new JSONObject();
        try {
            requestParams.put("from_subcate_id", subId);
            requestParams.put("to_subcate_id", subId);
            requestParams.put("from_pk_pros_id", pkId);
            requestParams.put("to_pk_pros_id", pkId);
        } catch (Exception e) {}
    }

    @Override
    public void initData() {
        super.initData();


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // menuButton is assigned in initListener, so that method must have run before this one.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                triggerShare();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
