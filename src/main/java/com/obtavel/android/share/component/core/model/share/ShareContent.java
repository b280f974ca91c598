/*
 * Text and URL values a model offers to share channels: a browser URL, command text and a
 * ready-made system share string.
 */
package com.obtavel.android.share.component.core.model.share;

public interface ShareContent {
    String shareExplorerUrl();

    String shareCommandInfo();

    String shareSystemContent();
}
