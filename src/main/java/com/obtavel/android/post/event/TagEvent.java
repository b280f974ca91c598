/*
 * Carries an untyped payload that the receiver casts by type: VideoPostViewModel expects a Product
 * for TYPE_PRODUCT and a TopicSubData for TYPE_TOPIC.
 */
package com.obtavel.android.post.event;

public class TagEvent {
    public final static int TYPE_TOPIC=1;
    public final static int TYPE_PRODUCT=2;
    private Object payload;
    public int type;

    public TagEvent(Object payload, int type) {
        this.payload = payload;
        this.type = type;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }


}
