/*
 * Once ARouter has looked up its SerializationService, copies the Parcelable intent extra named
 * "bundle" into the target activity's public bundle field.
 */
package com.obtavel.android.webviewdetail;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunitySubjectDetailActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunitySubjectDetailActivity substitute = (CommunitySubjectDetailActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
