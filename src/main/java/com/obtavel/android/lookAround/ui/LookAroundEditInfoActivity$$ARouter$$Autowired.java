/*
 * Copies the "bundle" Parcelable extra of the activity's current intent into
 * LookAroundEditInfoActivity.extraBundle whenever ARouter injection is run on it, which the
 * activity does in onCreate and again in onNewIntent.
 */
package com.obtavel.android.lookAround.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookAroundEditInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookAroundEditInfoActivity substitute = (LookAroundEditInfoActivity)target;
    substitute.extraBundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
