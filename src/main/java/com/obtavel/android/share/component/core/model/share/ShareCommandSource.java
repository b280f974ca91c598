package com.obtavel.android.share.component.core.model.share;

/**
 * A share that can have a cover picture. Implementations may return null when there is none.
 */
public interface ShareCommandSource {
    String getShareCover();
}
