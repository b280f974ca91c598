/*
 * Contract for a float to read comment, author and id, set content and report image results.
 */
package com.obtavel.android.lookAround.view;

public interface LookAroundFloatCallback {
    String getCommentContent();
    String getAuthorName();
    String getId();
    void onResult(boolean success, String downloadImgUrl,String localUrl);
    void setContent(String content);
}
