/*
 * Fills the bundle field of LogInNormalActivity from the "bundle" extra of its launching intent
 * when ARouter injection runs.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LogInNormalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LogInNormalActivity substitute = (LogInNormalActivity)target;
    // With no such extra, bundle becomes null, and LogInNormalActivity then shows the phone-number
    // form.
    substitute.bundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
