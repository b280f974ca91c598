/*
 * Injects ARouter route arguments into EditorSubjectActivity by fetching ARouter's
 * SerializationService and copying the intent's "bundle" parcelable extra into the activity's
 * routeBundle field.
 */
package com.obtavel.android.editor.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditorSubjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditorSubjectActivity substitute = (EditorSubjectActivity)target;
    // Yields null when the intent has no "bundle" extra; initView checks for that before reading
    // the subject.
    substitute.routeBundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
