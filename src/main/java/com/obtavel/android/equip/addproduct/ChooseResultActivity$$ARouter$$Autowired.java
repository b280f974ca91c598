/*
 * Copies the Parcelable extra named "bundle" from a ChooseResultActivity's launching intent into
 * its bundle field when ARouter injects the activity, after fetching ARouter's
 * SerializationService.
 */
package com.obtavel.android.equip.addproduct;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseResultActivity substitute = (ChooseResultActivity)target;
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
