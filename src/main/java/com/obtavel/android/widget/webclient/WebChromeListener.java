/*
 * Hooks that a chrome client calls with load progress, page titles and touch-icon urls.
 */
package com.obtavel.android.widget.webclient;

public interface WebChromeListener {
    void onProgressChanged(int newProcess);

    void onReceivedTitle(String title);

    void onReceivedTouchIconUrl(String iconUrl);

}
