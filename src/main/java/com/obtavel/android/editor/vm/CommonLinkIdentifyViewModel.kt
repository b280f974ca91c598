package com.obtavel.android.editor.vm

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.editor.bean.RelatedProductInfo
import com.obtavel.android.editor.request.ISearchRequest
import com.obtavel.android.mvvm.core.MVVMViewModel
import java.util.ArrayList

/**
 * Obtained per activity, so every float panel on that activity shares these selection fields.
 */
class CommonLinkIdentifyViewModel : MVVMViewModel<ISearchRequest>() {
    var selectedSkuIds = MutableLiveData<List<String>>(ArrayList())
    var selectedProduct = MutableLiveData<RelatedProductInfo>()
    var selectedCount = MutableLiveData<Int>(0)
    var linkSelected = MutableLiveData<Boolean>(false)
    /** The status bar colour a panel hands back to the page when it closes. */
    @JvmField
    var statusBarColor = MutableLiveData<Int>()
}
