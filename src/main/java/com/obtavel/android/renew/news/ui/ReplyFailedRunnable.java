/*
 * Posted to the activity's handler when the comment post returned nothing, it shows a short
 * failure toast.
 */
package com.obtavel.android.renew.news.ui;

import android.widget.Toast;

class ReplyFailedRunnable implements Runnable {
    final CommentSubmitThread thread;

    ReplyFailedRunnable(CommentSubmitThread thread) {
        this.thread = thread;
    }

    public void run() {
        Toast.makeText(thread.activity, "抱歉，回复不成功",
                Toast.LENGTH_SHORT).show();
    }
}
