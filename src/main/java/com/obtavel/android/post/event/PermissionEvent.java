/*
 * An event naming a permission flow; VideoPostViewModel calls equals on type, so type must be set.
 */
package com.obtavel.android.post.event;

public class PermissionEvent {

    public static final String TYPE_RECORD = "RECORD";
    public static final String TYPE_LIB = "LIB";
    public String type;

    public PermissionEvent() {
    }

    public PermissionEvent(String type) {
        this.type = type;
    }
}
