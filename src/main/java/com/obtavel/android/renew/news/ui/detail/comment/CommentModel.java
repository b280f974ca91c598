/*
 * Comment-screen model whose one operation reads the body of a URL as a string stream through
 * NetContent.
 */
package com.obtavel.android.renew.news.ui.detail.comment;

import com.obtavel.android.renew.news.ui.detail.DetailModel;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class CommentModel extends DetailModel {
    public Flowable<String> fetchContent(String url) {
        return NetContent.getStringRx(url);
    }

}
