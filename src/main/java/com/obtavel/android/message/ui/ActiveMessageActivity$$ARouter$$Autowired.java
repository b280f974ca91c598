/*
 * Fills ActiveMessageActivity's arguments field from the launching intent's "bundle" parcelable
 * extra, through ARouter's ISyringe inject hook.
 */
package com.obtavel.android.message.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveMessageActivity substitute = (ActiveMessageActivity)target;
    // Leaves arguments null when the extra is missing; ActiveMessageActivity then falls back to
    // the intent's extras.
    substitute.arguments = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
