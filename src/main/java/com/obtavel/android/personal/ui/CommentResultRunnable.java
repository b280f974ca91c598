/*
 * Runs on the main thread after CommentSubmitThread posts it with a non-empty result map. It
 * always toasts the map's "detail" text and hides the reply panel. Only when "esg" is "0" does it
 * clear the input and, for non-blank content, pass a JSON description of the new comment to the
 * page's commentCallback, start a comArticle TaskRewardTask for docId and clear the submitting
 * flag. It reads the activity's package-private fields when it runs, so values set by a later
 * comment URL would be used instead of the ones current at submission.
 */
package com.obtavel.android.personal.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.TaskRewardTask;

class CommentResultRunnable implements Runnable {
	final CommentSubmitThread thread;
	CommentResultRunnable(CommentSubmitThread thread) {
		this.thread = thread;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void run() {
		int currentapiVersion = android.os.Build.VERSION.SDK_INT;
		Toast.makeText(this.thread.owner,
				this.thread.result.get("detail"), Toast.LENGTH_SHORT).show();
		this.thread.owner.hideReplyPanel();
		if (this.thread.result.get("esg").equals("0")) {
			this.thread.owner.replyText.setText("");
			if (this.thread.content != null
					&& this.thread.content.trim() != ""
					&& !this.thread.content.trim().equals("")) {
				String hint_extra = "";
				if (StringUtils.isNotBlank(thread.owner.hintText))
					hint_extra = thread.owner.hintText.replace("hint:", "");
				String sid = "";
				if (StringUtils.isNotBlank(this.thread.result.get("sid"))){
					sid = this.thread.result.get("sid");
				}
				if (StringUtils.isNotBlank(hint_extra)){
					// evaluateJavascript exists from API 19 (KITKAT), one above JELLY_BEAN_MR2;
					// older devices run the same script through loadUrl.
					if(currentapiVersion>Build.VERSION_CODES.JELLY_BEAN_MR2){
						this.thread.owner.webView.evaluateJavascript(("javascript:commentCallback(" + thread.owner.buildCommentJson(
								thread.owner.docId,
								this.thread.owner.replyId,sid,
								hint_extra,
										StringHelper.escapeQuotes(this.thread.content)) + ")"), new EmptyCallbackA(this));
					}else{
						this.thread.owner.webView.loadUrl(("javascript:commentCallback(" + thread.owner.buildCommentJson(
								thread.owner.docId,
								this.thread.owner.replyId, sid,hint_extra,
								StringHelper.escapeQuotes(this.thread.content)) + ")"));
					}
				}else{
					if(currentapiVersion>Build.VERSION_CODES.JELLY_BEAN_MR2){
					this.thread.owner.webView.evaluateJavascript(("javascript:commentCallback(" + thread.owner.buildCommentJson(
							thread.owner.docId,
							this.thread.owner.replyId,sid,"",
							StringHelper.escapeQuotes(this.thread.content)) + ")"), new EmptyCallbackB(this));
					}else{
						this.thread.owner.webView.loadUrl(("javascript:commentCallback(" + thread.owner.buildCommentJson(
								thread.owner.docId,
								this.thread.owner.replyId, sid, "",
								StringHelper.escapeQuotes(this.thread.content)) + ")"));
					}
							
				}
				this.thread.owner.jsCallback = "";
				if (!TextUtils.isEmpty(this.thread.owner.docId)) {
					new TaskRewardTask(
							this.thread.owner.getApplication(),
							this.thread.owner.sessionId, "comArticle",
							this.thread.owner.docId).execute();
				}
				this.thread.owner.hideReplyPanel();
				this.thread.owner.submitting = false;
			}
		}
	}
}
