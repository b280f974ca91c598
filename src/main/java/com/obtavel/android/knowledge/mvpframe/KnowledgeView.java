/*
 * Adds to the RequestView callbacks a showNetError call that carries an error message.
 */
package com.obtavel.android.knowledge.mvpframe;

import com.obtavel.android.mvpframe.RequestView;

public interface KnowledgeView extends RequestView {
    void showNetError(String msg);
}
