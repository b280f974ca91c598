/*
 * Fills the routed field of a CommunityListActivity from the Intent that launched it. inject looks
 * up a SerializationService through ARouter, then copies the Parcelable extra stored under
 * "bundle" into the activity's bundle field.
 */
package com.obtavel.android.community;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommunityListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommunityListActivity substitute = (CommunityListActivity)target;
    // If no "bundle" extra was sent, the field stays null, and onCreate checks for that.
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
