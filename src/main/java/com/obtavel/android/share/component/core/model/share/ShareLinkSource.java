/*
 * Exposes the link URL of a shareable model; ArticalAdvanceShareModel implements it.
 */
package com.obtavel.android.share.component.core.model.share;

public interface ShareLinkSource {
    String getLinkUrl();
}
