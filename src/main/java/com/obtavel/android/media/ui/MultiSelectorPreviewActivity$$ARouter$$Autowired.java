/*
 * ARouter injector for MultiSelectorPreviewActivity: inject casts the target and copies its
 * Parcelable "bundle" extra into the public bundle field, looking up the SerializationService
 * first on every call.
 */
package com.obtavel.android.media.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MultiSelectorPreviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MultiSelectorPreviewActivity substitute = (MultiSelectorPreviewActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
