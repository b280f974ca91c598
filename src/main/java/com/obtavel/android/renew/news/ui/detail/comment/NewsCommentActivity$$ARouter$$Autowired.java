/*
 * Fills the bundle field of a NewsCommentActivity from its launching Intent when ARouter injects
 * into that activity.
 */
package com.obtavel.android.renew.news.ui.detail.comment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NewsCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any other target type; a missing "bundle" extra leaves the field null,
    // and none of the NewsCommentActivity start helpers put that extra.
    NewsCommentActivity substitute = (NewsCommentActivity)target;
    substitute.bundle = (android.os.Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
