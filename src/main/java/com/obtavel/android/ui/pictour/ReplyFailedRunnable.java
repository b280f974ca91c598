/*
 * Toasts a reply-failure message on the thread's activity; ReplySubmitThread posts it to the main
 * handler.
 */
package com.obtavel.android.ui.pictour;

import android.widget.Toast;

class ReplyFailedRunnable implements Runnable {
	
	private final ReplySubmitThread thread;
	
	ReplyFailedRunnable(ReplySubmitThread thread) {
		this.thread = thread;
	}
	
	public void run() {
		Toast.makeText(this.thread.activity, "抱歉，回复不成功", Toast.LENGTH_SHORT).show();
	}
}
