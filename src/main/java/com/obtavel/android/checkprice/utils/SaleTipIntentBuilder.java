/*
 * Gathers the product, price, phone and status values for the arrival reminder screen on one
 * shared instance through chained setters. It then packs them into an Intent Bundle and starts
 * ProductSaleTipActivity.
 */
package com.obtavel.android.checkprice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductSaleTipActivity;

public class SaleTipIntentBuilder {
    private String messageStatus;
    private String phoneNumber;
    private String custPrice;
    private ProductPlain product;
    private String pushStatus;

    /**
     * Created lazily and shared by all callers; values set for one launch remain for the next
     * unless they are overwritten.
     */
    private static SaleTipIntentBuilder instance = null;

    @Deprecated
    private SaleTipIntentBuilder(Context context) {
    }

    private SaleTipIntentBuilder() {
    }

    public static SaleTipIntentBuilder getInstance() {
        if (instance == null)
            instance = new SaleTipIntentBuilder();
        return instance;
    }

    @Deprecated
    public static SaleTipIntentBuilder getInstanceWithContext(Context context) {
        if (instance == null)
            instance = new SaleTipIntentBuilder(context);
        return instance;
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ProductSaleTipActivity.class);
        Bundle data = new Bundle();
        // Each field travels under its own string key, and a field that was never set travels as
        // null.
        data.putParcelable("product", product);
        data.putString("message_status", messageStatus);
        data.putString("push_status", pushStatus);
        data.putString("cust_price", custPrice);
        data.putString("phone_number", phoneNumber);
        intent.putExtras(data);
        return intent;
    }

    public SaleTipIntentBuilder setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
        return instance;
    }

    public SaleTipIntentBuilder setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return instance;
    }

    public SaleTipIntentBuilder setCustPrice(String custPrice) {
        this.custPrice = custPrice;
        return instance;
    }

    public SaleTipIntentBuilder setProduct(ProductPlain product) {
        this.product = product;
        return instance;
    }

    public SaleTipIntentBuilder setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
        return instance;
    }
    /**
     * @Description: 启动到货提醒
     */
    public void startSaleTip(Context context) {
        // Failure to launch is logged.
        Intent intent = buildIntent(context);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("SaleTipIntentBuilder", "Unable to start sale tip activity", e);
        }
    }
}
