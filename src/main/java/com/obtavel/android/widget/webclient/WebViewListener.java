/*
 * Callbacks a web view client exposes. handleUrl decides whether a navigation is consumed (true)
 * or loaded, and the rest report page start, page finish, refresh requests and share setup.
 */
package com.obtavel.android.widget.webclient;

import android.graphics.Bitmap;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;

public interface WebViewListener {
    boolean handleUrl(String url);

    void pageFinished(String url);

    void refreshPage();

    void pageStarted(String url, Bitmap favicon);

    void configureShare(ShareConstructor<NormalShareModel, IShareBaseModel> shareConstructor);
}
