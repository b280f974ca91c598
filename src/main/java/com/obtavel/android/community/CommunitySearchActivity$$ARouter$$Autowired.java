/*
 * Fills the routed field of a CommunitySearchActivity from its launching Intent. inject fetches a
 * SerializationService through ARouter, then copies the Parcelable extra under "bundle" into the
 * activity's bundle field, or null if that extra is absent.
 */
package com.obtavel.android.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunitySearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunitySearchActivity substitute = (CommunitySearchActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
