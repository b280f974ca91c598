package com.obtavel.android.api;

import com.obtavel.android.share.component.core.model.share.ShareConstructor;

import java.lang.ref.WeakReference;

/**
 * The share data of a page that has no content of its own to share (the self-drive route book).
 * The code gives no address for it, so no request is made and the callback never gets a share
 * constructor: the page keeps its share button without data, as it does until one arrives.
 */
public class ShareConfigApi {

    /** Holds its host weakly, like the other share callbacks; onLoaded gets the page's share data. */
    public abstract static class ShareConfigCallback<T> {
        private final WeakReference<T> referent;

        public ShareConfigCallback(T referent) {
            this.referent = new WeakReference<>(referent);
        }

        protected abstract void onLoaded(ShareConstructor shareConstructor);
    }

    public static <T> void requestShareConfig(ShareConfigCallback<T> callback) {
    }
}
