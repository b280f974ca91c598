/*
 * Video controller built on the player library that only passes its constructors through and
 * overrides two hooks. It returns layout id 0, which names no resource, and false when asked
 * whether to show a network warning.
 */
package com.obtavel.android.video.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class SmallVideoController extends BaseVideoController {

  public SmallVideoController(@NonNull Context context) {
    super(context);
  }

  public SmallVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SmallVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return 0;
  }

  @Override
  public boolean showNetWarning() {
    return false;
  }
}
