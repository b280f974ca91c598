/*
 * Abstract base for converters that turn a share model of type S into a media object of type V for
 * one share type, kept in the protected type field.
 */
package com.obtavel.android.share.component.core.converter;

import com.obtavel.android.share.component.core.ShareType;

/**
 * 将分享模型转换为友盟分享媒体对象
 */
public abstract class Converter<S, V> {

    protected ShareType type = ShareType.NONE;

    public Converter(ShareType type) {
        this.type = type;
    }

    protected abstract V convert(S what);
}
