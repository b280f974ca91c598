/*
 * ContentEvent subtype, so subscribers can listen for graphic events on their own.
 */
package com.obtavel.android.ui.event.message;

import com.obtavel.android.ui.event.ContentType;

public class GraphicEvent extends ContentEvent {
    public GraphicEvent(ContentType type) {
        super(type);
    }
}
