/*
 * Shows each observed error message as a short toast on the given activity.
 */
package com.obtavel.android.util.nettools

import androidx.lifecycle.Observer
import com.obtavel.android.util.ToastUtils

class ErrorMessageObserver(private val activity: BaseBVMActivity<*, *>) : Observer<String> {
  override fun onChanged(msg: String) {
    ToastUtils.showShortToastText(activity, msg)

  }
}
