/*
 * Posted by CommentSubmitThread when posting yields no result; it shows a short failure toast on
 * the main thread.
 */
package com.obtavel.android.personal.ui;

import android.widget.Toast;

class ReplyFailedToast implements Runnable {
	final CommentSubmitThread thread;

	ReplyFailedToast(CommentSubmitThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Toast.makeText(this.thread.owner,"抱歉，回复不成功", Toast.LENGTH_SHORT).show();
	}
}
