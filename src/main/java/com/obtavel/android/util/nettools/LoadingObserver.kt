/*
 * Shows the activity's progress dialog on true and closes it on false.
 */
package com.obtavel.android.util.nettools

import androidx.lifecycle.Observer

class LoadingObserver(private val activity: BaseBVMActivity<*, *>) : Observer<Boolean> {
  override fun onChanged(t: Boolean) {
    if (t) {
      activity.showProgressDialog()
    } else {
      activity.closeProgressDialog()
    }
  }
}
