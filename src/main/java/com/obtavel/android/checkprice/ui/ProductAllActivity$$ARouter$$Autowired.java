/*
 * Copies the launching intent's Parcelable extra "bundle" into ProductAllActivity.routeArguments
 * when ARouter injects that activity; the field is null when the extra is absent.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductAllActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductAllActivity substitute = (ProductAllActivity)target;
    substitute.routeArguments = substitute.getIntent().getParcelableExtra("bundle");
  }
}
