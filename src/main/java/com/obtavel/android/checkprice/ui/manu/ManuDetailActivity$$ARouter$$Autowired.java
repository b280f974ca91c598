/*
 * Copies the "manuId", "subId" and "sourcePage" string extras of the launching Intent into the
 * matching fields of ManuDetailActivity.
 */
package com.obtavel.android.checkprice.ui.manu;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ManuDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManuDetailActivity substitute = (ManuDetailActivity)target;
    // getStringExtra returns null for a missing extra, so absent keys leave these fields null.
    substitute.manuId = substitute.getIntent().getStringExtra("manuId");
    substitute.subId = substitute.getIntent().getStringExtra("subId");
    substitute.sourcePage = substitute.getIntent().getStringExtra("sourcePage");
  }
}
