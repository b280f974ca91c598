/*
 * Copies the Parcelable extra named "bundle" from the target activity's launching intent into its
 * bundle field. The target must be an EditGoodPriceActivity, or the cast throws
 * ClassCastException.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class EditGoodPriceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditGoodPriceActivity substitute = (EditGoodPriceActivity)target;
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle") ;
  }
}
