package com.obtavel.android.common

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

/**
 * Registers, for a page, the callback that gets the answer to a runtime-permission request: the
 * permissions asked for and whether every one was granted. Must be called before the page starts.
 */
class PermissionRequester {

    private var launcher: ActivityResultLauncher<Array<String>>? = null

    fun request(activity: FragmentActivity, callback: (List<String>, Boolean) -> Unit) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback(result.keys.toList(), result.isNotEmpty() && result.values.all { it })
        }
    }
}
