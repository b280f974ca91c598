/*
 * Copies the Bundle stored under the intent extra "bundle" into EditorContentActivity's
 * extrasBundle field when ARouter injects the activity, after first looking up ARouter's
 * SerializationService. The target passed in must be an EditorContentActivity, or the cast throws.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditorContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditorContentActivity substitute = (EditorContentActivity)target;
    substitute.extrasBundle = (Bundle)substitute.getIntent().getParcelableExtra("bundle");
  }
}
