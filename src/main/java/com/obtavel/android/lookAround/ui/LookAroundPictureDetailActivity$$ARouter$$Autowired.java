/*
 * Copies the "bundle" Parcelable extra of the current intent into
 * LookAroundPictureDetailActivity.extraBundle when ARouter injection runs from onCreate; the field
 * stays null when the intent has no such extra.
 */
package com.obtavel.android.lookAround.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookAroundPictureDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookAroundPictureDetailActivity substitute = (LookAroundPictureDetailActivity)target;
    substitute.extraBundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
