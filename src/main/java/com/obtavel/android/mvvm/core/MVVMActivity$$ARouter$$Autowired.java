/*
 * ARouter injector for MVVMActivity: ARouter.inject on the activity calls inject. inject copies
 * the Parcelable extra "bundle", as put by MVVMViewModel.intentByRouter, into the bundle field,
 * which is null when the extra is absent.
 */
package com.obtavel.android.mvvm.core;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MVVMActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MVVMActivity substitute = (MVVMActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
