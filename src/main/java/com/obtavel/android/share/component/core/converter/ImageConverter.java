/*
 * Converts a BitmapSource into a UMImage by taking its bitmap from obtainBitmap and passing it,
 * with the share type given at construction, to ShareHelper2.createImageMedia.
 */
package com.obtavel.android.share.component.core.converter;

import com.umeng.socialize.media.UMImage;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.ShareHelper2;
import com.obtavel.android.share.component.core.model.share.BitmapSource;

public class ImageConverter extends Converter<BitmapSource, UMImage> {

    public ImageConverter(ShareType type) {
        super(type);
    }

    @Override
    protected UMImage convert(BitmapSource bitmapSource) {
        return ShareHelper2.createImageMedia(type, bitmapSource.obtainBitmap());
    }
}
