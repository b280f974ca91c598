/*
 * Read-only view of a text share, giving its link, title and description.
 */
package com.obtavel.android.share.component.core.model.share;

public interface TextShareModel {

    String getLinkUrl();

    String getTitle();

    String getDescription();
}
