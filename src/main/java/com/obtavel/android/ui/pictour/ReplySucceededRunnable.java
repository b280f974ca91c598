/*
 * Runs on the main thread after a reply returns a result. It toasts the server's "detail" text;
 * only when "esg" is "0" does it record reward and stat for fromToutiao reads, refresh the comment
 * count, and report the reply.
 */
package com.obtavel.android.ui.pictour;

import android.text.TextUtils;
import android.widget.Toast;

import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.ArticleStatHelper;
import com.obtavel.android.util.TaskRewardTask;

class ReplySucceededRunnable implements Runnable {
  final ReplySubmitThread thread;
  
  ReplySucceededRunnable(ReplySubmitThread thread)
  {
    this.thread = thread;
  }
  
  public void run() {
	Toast.makeText(this.thread.activity,
        this.thread.result.get("detail"), Toast.LENGTH_SHORT).show();
    if (this.thread.result.get("esg").equals("0")) {
      if (this.thread.activity.fromToutiao) {
	        String ssid = UserInfoStore.getSsid();
	        if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(this.thread.activity.articleId)) {
	          new TaskRewardTask(this.thread.activity, ssid, "comArticle", this.thread.activity.articleId).execute(new Void[0]);
	          ArticleStatHelper.recordStat(this.thread.activity, ArticleStatHelper.COMMENT_TYPE, this.thread.activity.articleId);
	        }
	      }
      // A new CommentCountTask reloads the count so the comment label shows the new reply.
      this.thread.activity.new CommentCountTask().execute(new Void[0]);
      this.thread.activity.saveReadRecord();
      this.thread.activity.reportReply();
    }
  }
}
