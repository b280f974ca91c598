/*
 * Posts a comment off the main thread and hands the outcome back through the activity's handler. A
 * non-empty result map goes to CommentResultRunnable; a null or empty one goes to
 * ReplyFailedToast, including after any exception.
 */
package com.obtavel.android.personal.ui;

import com.obtavel.android.data.ApiUrls;

import java.util.Map;

class CommentSubmitThread extends Thread {
	final PersonalHomePageActivity owner;
	final String content;
	Map<String, String> result = null;

	CommentSubmitThread(PersonalHomePageActivity owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public void run() {
		try {
			this.owner.showProgressDialog();
			// Sends the live input text, not content, with angle brackets turned into entities;
			// for example "a<b>" becomes "a&lt;b&gt;".
			String esg = owner.replyText.getText().toString().replaceAll(">",
					"&gt;").replaceAll("<", "&lt;");
			result = ApiUrls.postComment(owner, esg, owner.docId, owner.replyId,
					owner.sessionId, owner.replySource);
			this.owner.closeProgressDialog();
			this.owner.submitting = false;
		} catch (Exception e) {
			this.owner.submitting = false;
			e.printStackTrace();
			this.owner.closeProgressDialog();
		} finally {
			this.owner.submitting = false;
			if (result != null && result.size() != 0) {
				this.owner.handler.post(new CommentResultRunnable(this));// 回调提交结果
				this.owner.closeProgressDialog();
			} else {
				this.owner.handler.post(new ReplyFailedToast(this)); // 回复失败
				return;
			}
		}
	}
}
