/*
 * Mutable event holding a ContentType and, for picture events, a PictureInfo payload; data stays
 * null until setData is called.
 */
package com.obtavel.android.ui.event.message;

import com.obtavel.android.ui.event.ContentType;
import com.obtavel.android.ui.event.model.PictureInfo;

public class ContentEvent {
    private ContentType type;
    private PictureInfo data;

    public ContentEvent(ContentType type) {
        this.type = type;
    }

    public PictureInfo getData() {
        return data;
    }

    public ContentType getType() {
        return type;
    }

    public void setData(PictureInfo data) {
        this.data = data;
    }

    public void setType(ContentType type) {
        this.type = type;
    }
}
