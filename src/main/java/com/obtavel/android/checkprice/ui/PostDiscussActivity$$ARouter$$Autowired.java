/*
 * Copies launch data into a PostDiscussActivity: it looks up the router's SerializationService,
 * casts the target, and reads the Parcelable extra keyed "bundle" into the activity's bundle
 * field.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostDiscussActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostDiscussActivity substitute = (PostDiscussActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
