package com.obtavel.android.share.business.view;

/**
 * A share card's view that shows the date of the shared content: the advance share pages hand it
 * the content's time in milliseconds.
 */
public interface ArticleTimeDisplay {
    void setTime(long time);
}
