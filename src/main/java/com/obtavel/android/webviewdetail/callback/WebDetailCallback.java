/*
 * Contract to push content JSON in, report a load state for an id, and supply the content id.
 */
package com.obtavel.android.webviewdetail.callback;

public interface WebDetailCallback {

    void setContent(String json);

    void onStateChanged(boolean load, String id);

    String getContentId();

}
