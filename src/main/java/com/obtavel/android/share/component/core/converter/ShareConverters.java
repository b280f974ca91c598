/*
 * Static entry points that build the matching converter for a share type and run it on a model,
 * giving image, web or mini program media. Each call creates a fresh converter, so no converter
 * state is shared between calls. All three go through ConverterRunner, which returns null instead
 * of throwing when a check or the conversion raises ShareException.
 */
package com.obtavel.android.share.component.core.converter;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.model.share.BitmapSource;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;
import com.obtavel.android.share.component.core.model.share.WebShareModel;

public class ShareConverters {

    public static UMImage toUMImage(BitmapSource bitmapSource, ShareType type) {
        return ConverterRunner.convert(new ImageConverter(type), bitmapSource);
    }

    public static UMWeb toUMWeb(WebShareModel webShareModel, ShareType type) {
        return ConverterRunner.convert(new WebConverter(type), webShareModel);
    }

    public static UMMin toUMMin(WXAappletShareModel miniProgramModel, ShareType type) {
        return ConverterRunner.convert(new MiniProgramConverter(type), miniProgramModel);
    }

    private static final class ConverterRunner {
        /** 校验参数后执行转换，校验或转换失败时返回 null */
        private static <D extends Converter<S, V>, S, V> V convert(D converter, S source) {
            V result = null;
            try {
                // Only ShareException is caught here; any other exception from the checks or from
                // the conversion still reaches the caller.
                ShareChecks.checkNotNull(converter);
                ShareChecks.checkNotNull(source);
                result = converter.convert(source);
            } catch (ShareException e) {
                e.printStackTrace();
            }
            return result;
        }
    }
}
