/*
 * Fills the routed NewsDetailActivity's bundle field from its launching intent when ARouter
 * injects it, after first looking up ARouter's serialization service.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewsDetailActivity substitute = (NewsDetailActivity)target;
    // A missing "bundle" extra leaves the field null, and a target that is not a
    // NewsDetailActivity fails the cast above.
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}
