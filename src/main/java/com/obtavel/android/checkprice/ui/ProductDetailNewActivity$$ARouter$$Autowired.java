/*
 * Injects routed arguments into the product detail activity. inject casts the target and copies
 * the intent's parcelable extra stored under "bundle" into its extras field, which is the key the
 * activity's launch method fills. Before that, it looks up ARouter's serialization service.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDetailNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailNewActivity substitute = (ProductDetailNewActivity)target;
    substitute.extras = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
