/*
 * Collects the values for a live subscription screen on one shared instance through chained
 * setters. It then packs them into an Intent extras Bundle and starts ProductLiveSubscription.
 * There are two launch paths: one carries the product as a Parcelable, the other carries the event
 * id instead. Both carry the message status, the push status and the title.
 */
package com.obtavel.android.checkprice.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductLiveSubscription;

public class LiveSubscriptionIntentBuilder {
    private String messageStatus;
    private ProductPlain product;
    private String pushStatus;
    /*直播标题*/
    private String liveTitle;

    private String eventId;

    /**
     * Created lazily and shared, and the fields live on it, so a value set for one launch is still
     * there for the next unless it is set again.
     */
    private static LiveSubscriptionIntentBuilder instance = null;

    @Deprecated
    private LiveSubscriptionIntentBuilder(Context context) {
    }

    private LiveSubscriptionIntentBuilder() {
    }

    public static LiveSubscriptionIntentBuilder getInstance() {
        if (instance == null)
            instance = new LiveSubscriptionIntentBuilder();
        return instance;
    }

    @Deprecated
    public static LiveSubscriptionIntentBuilder getInstanceWithContext(Context context) {
        if (instance == null)
            instance = new LiveSubscriptionIntentBuilder(context);
        return instance;
    }

    private Intent buildIntent(Context context) {
        Intent intent = new Intent(context, ProductLiveSubscription.class);
        Bundle data = new Bundle();
        // The product travels under the key "prp"; eventId is not included on this path.
        data.putParcelable("prp", product);
        data.putString("message_status", messageStatus);
        data.putString("push_status", pushStatus);
        data.putString("live_title", liveTitle);
        intent.putExtras(data);
        return intent;
    }

    public Intent buildEventIntent(Context context) {
        Intent intent = new Intent(context, ProductLiveSubscription.class);
        Bundle data = new Bundle();
        data.putString("message_event_id", eventId);
        data.putString("message_status", messageStatus);
        data.putString("push_status", pushStatus);
        data.putString("live_title", liveTitle);

        intent.putExtras(data);
        return intent;
    }

    public LiveSubscriptionIntentBuilder setLiveTitle(String liveTitle) {
        // Each setter returns the shared instance, which is the only object the private
        // constructors produce, so the calls can be chained.
        this.liveTitle = liveTitle;
        return instance;
    }


    public LiveSubscriptionIntentBuilder setMessageStatus(String messageStatus) {
        this.messageStatus = messageStatus;
        return instance;
    }

    public LiveSubscriptionIntentBuilder setProduct(ProductPlain product) {
        this.product = product;
        return instance;
    }

    public LiveSubscriptionIntentBuilder setEventId(String eventId) {
        this.eventId = eventId;
        return instance;
    }

    public LiveSubscriptionIntentBuilder setPushStatus(String pushStatus) {
        this.pushStatus = pushStatus;
        return instance;
    }

    /**
     * @Description: 去预约
     */
    public void startSubscription(Context context) {
        // Any launch failure, such as an ActivityNotFoundException, is swallowed without a log.
        try {
            context.startActivity(buildIntent(context));
        } catch (Exception e) {
        }
    }

    public void startEventSubscription(Context context) {
        try {
            context.startActivity(buildEventIntent(context));
        } catch (Exception e) {
        }
    }

}
