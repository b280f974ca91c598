/*
 * Posts a reply to the comment API off the main thread and hands the result to the main handler.
 * It posts ReplySucceededRunnable when the result map is non-empty and ReplyFailedRunnable
 * otherwise, including after an exception.
 */
package com.obtavel.android.ui.pictour;

import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.UserInfoStore;

import java.util.Map;

class ReplySubmitThread extends Thread {
  final String content;
  final GraphicShowActi activity;
  /**
   * Stays null if postComment throws, which routes the finally block to the failure runnable.
   */
  Map<String, String> result = null;

  ReplySubmitThread(GraphicShowActi activity, String content)
  {
    this.activity = activity;
    this.content = content;
  }

  public void run() {
    try {
      this.activity.showProgressDialog();
      // Angle brackets are escaped before sending: "a<b>" becomes "a&lt;b&gt;".
      String escapedContent = this.content.replaceAll(">", "&gt;").replaceAll("<", "&lt;");
      String articleId = this.activity.articleId;
      // Uses the same "d" prefix rule for proType "0" as the comment screen, so the reply lands on
      // the same thread.
      if (this.activity.proType.equals("0")) {
        articleId = "d" + this.activity.articleId;
      }
      this.result = ApiUrls.postComment(this.activity, escapedContent, articleId, "", UserInfoStore.getSsid(), null);
      this.activity.closeProgressDialog();
      this.activity.replying = false;
    } catch (Exception e) {
      e.printStackTrace();
      this.activity.closeProgressDialog();
      this.activity.replying = false;
    } finally {
      // Cleared in every path so a later submitReply is not blocked after a failure.
      this.activity.replying = false;
      if ((this.result != null) && (this.result.size() != 0))
      {
        this.activity.handler.post(new ReplySucceededRunnable(this));
        this.activity.closeProgressDialog();
      }
      else {
    	  this.activity.handler.post(new ReplyFailedRunnable(this)); 
      }
    }
  }
}
