/*
 * New-product calendar screen on top of NewCalenderBaseActivity, which drives these hooks.
 * initListener sets the layout, a back handler and an option button that opens MyReadActivity.
 * onPause reports how long the page was open.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.mvpframe.NewCalenderBaseActivity;
import com.obtavel.android.stat.product.ProductEvents;

/**
 * <b>新的新品日历页面</b>
 * <p/>
 */
public class NewCalenderActivity extends NewCalenderBaseActivity {
    public final static String TAG = "NewCalenderActivity";
    /**
     * Adds nothing to the base class view setup.
     */
    @Override
    public void initView() {
        super.initView();
    }
    @Override
    public void initData() {
    }

    @Override
    public void loadData3() {

    }


    /**
     * Sets the content view here, so these findViewById calls find views in that layout.
     */
    @Override
    public void initListener() {
        //日历view
        setContentView(R.layout.new_calender_activity_layout);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.iv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(NewCalenderActivity.this,
                        MyReadActivity.class);
                // Passes position 1 for MyReadActivity to read.
                mIntent.putExtra("position", 1);
                startActivity(mIntent);
            }
        });

        // Attached after setContentView, once the layout is in place.
        MAppliction.getInstance().attachSwipeBack(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // The duration is the current time minus the inherited opemTime. Any exception is
            // caught and dropped, so a failed report never stops the pause.
            ProductEvents.reportProductPageView(NewCalenderActivity.this, ProductEvents.buildProductDurationParams("产品首页", "新品日历首页", "", System.currentTimeMillis() - opemTime));
        }catch (Exception e){

        }
    }
}
