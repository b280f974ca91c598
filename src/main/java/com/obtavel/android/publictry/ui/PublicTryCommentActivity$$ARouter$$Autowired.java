/*
 * Fills a PublicTryCommentActivity's bundle field from the Parcelable intent extra named "bundle",
 * after fetching ARouter's SerializationService.
 */
package com.obtavel.android.publictry.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublicTryCommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    PublicTryCommentActivity substitute = (PublicTryCommentActivity)target;
    // The field stays null when the intent carries no such extra.
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
