/*
 * Holds one boolean flag, set through the constructor or the setter; the no-argument constructor
 * leaves it false, the Java default for boolean fields.
 */
package com.obtavel.android.model.bottomreply;

public class BottomReplyCollectEvent {
    private boolean hadCollected;

    public boolean isHadCollected() {
        return hadCollected;
    }

    public void setHadCollected(boolean hadCollected) {
        this.hadCollected = hadCollected;
    }

    public BottomReplyCollectEvent(boolean hadCollected) {
        this.hadCollected = hadCollected;
    }

    public BottomReplyCollectEvent() {
    }
}
