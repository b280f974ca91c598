/*
 * ARouter injector for ProductMasterEvaluatingActivity. inject casts the target to that activity,
 * so any other type throws ClassCastException. It then copies the intent's Parcelable extra
 * "bundle" into the activity's arguments field, which is set to null when the extra is absent.
 */
package com.obtavel.android.checkprice.newcheckprice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductMasterEvaluatingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductMasterEvaluatingActivity substitute = (ProductMasterEvaluatingActivity)target;
    substitute.arguments = substitute.getIntent().getParcelableExtra("bundle");
  }
}
