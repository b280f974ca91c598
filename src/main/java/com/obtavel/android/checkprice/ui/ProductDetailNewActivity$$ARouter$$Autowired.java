package com.obtavel.android.checkprice.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import f.a.a.a.f.a;

public class ProductDetailNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a.i().o(SerializationService.class);
    ProductDetailNewActivity substitute = (ProductDetailNewActivity)target;
    substitute.extras = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}
