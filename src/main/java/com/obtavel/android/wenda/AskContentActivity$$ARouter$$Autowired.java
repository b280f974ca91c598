/*
 * Copies the launch options into AskContentActivity before its views are set up. inject casts the
 * target, looks up SerializationService through ARouter, and reads the intent's Parcelable extra
 * "bundle" into filterManuView.
 */
package com.obtavel.android.wenda;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AskContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskContentActivity substitute = (AskContentActivity)target;
    substitute.filterManuView = (android.os.Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
