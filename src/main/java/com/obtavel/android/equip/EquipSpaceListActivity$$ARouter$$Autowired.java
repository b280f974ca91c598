/*
 * Copies intent extras into the contentId, equipId and sourcePage fields of an
 * EquipSpaceListActivity when ARouter injects it, and keeps each field's current value when its
 * extra is absent.
 */
package com.obtavel.android.equip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EquipSpaceListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EquipSpaceListActivity substitute = (EquipSpaceListActivity)target;
    substitute.contentId = substitute.getIntent().getIntExtra("contentId", substitute.contentId);
    substitute.equipId = substitute.getIntent().getIntExtra("equipId", substitute.equipId);
    // getIntExtra falls back to its default by itself, but the String extra is read through
    // getExtras(), which may be null, so that case keeps sourcePage unchanged.
    substitute.sourcePage = substitute.getIntent().getExtras() == null ? substitute.sourcePage : substitute.getIntent().getExtras().getString("sourcePage", substitute.sourcePage);
  }
}
