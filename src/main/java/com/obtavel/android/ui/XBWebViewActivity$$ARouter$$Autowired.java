/*
 * Runs when ARouter injects into an XBWebViewActivity: it copies the Intent's "bundle" Parcelable
 * extra into the activity's bundle field. The target must be an XBWebViewActivity, or the cast
 * throws ClassCastException.
 */
package com.obtavel.android.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class XBWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    XBWebViewActivity substitute = (XBWebViewActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
