/*
 * Fills the activity's public bundle field from the Parcelable intent extra named "bundle" when
 * ARouter injects it. The target passed to inject must be an AskAnswerContentActivity, or the cast
 * throws.
 */
package com.obtavel.android.wenda;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AskAnswerContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskAnswerContentActivity substitute = (AskAnswerContentActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
