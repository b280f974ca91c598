/*
 * Gives PictureRootView a text view's height so it can measure the text overflow.
 */
package com.obtavel.android.renew.news.ui.view.picture.listener;

public interface TextListener {

    int getTextViewHeight();

}
