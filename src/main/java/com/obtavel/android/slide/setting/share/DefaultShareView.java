/*
 * Implements ShareView and adds no members of its own.
 */
package com.obtavel.android.slide.setting.share;

public class DefaultShareView implements ShareContract.ShareView {

  public DefaultShareView() {

  }
}
