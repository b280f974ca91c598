/*
 * Fills the @Autowired fields of LogInBindPhoneActivity from the extras of its launching intent
 * when ARouter injection runs.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogInBindPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogInBindPhoneActivity substitute = (LogInBindPhoneActivity)target;
    // bundle becomes null when the intent has no "bundle" extra.
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
    // The field's current value is passed as the default, so isRegister stays unchanged when the
    // extra is absent.
    substitute.isRegister = substitute.getIntent().getBooleanExtra("isRegister", substitute.isRegister);
  }
}
