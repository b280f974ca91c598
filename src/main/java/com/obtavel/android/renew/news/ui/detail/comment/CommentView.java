/*
 * Comment-screen view type that adds nothing to DetailView.
 */
package com.obtavel.android.renew.news.ui.detail.comment;

import com.obtavel.android.renew.news.ui.detail.DetailView;

public interface CommentView extends DetailView {

}
