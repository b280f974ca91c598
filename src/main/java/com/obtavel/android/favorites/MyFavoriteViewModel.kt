package com.obtavel.android.favorites

import androidx.lifecycle.MutableLiveData
import com.obtavel.android.mvvm.core.GMVVMViewModel

/**
 * The favorites screen: which list is shown, whether it can be managed and the album panel.
 * createAlbumLayoutShow holds the join type the album panel was opened for, -1 once it closed.
 */
class MyFavoriteViewModel : GMVVMViewModel<MyFavoriteRequest>() {

    val currentTab = MutableLiveData(0)
    val manageShow = MutableLiveData(false)
    val createAlbumLayoutShow = MutableLiveData(0)

    /** A list reported whether it can be managed; only the shown list counts. */
    fun updateManageState(event: ProductMangeStateEvent) {
        if (event.type == (currentTab.value ?: 0) + 1) {
            manageShow.value = event.show
        }
    }

    fun createAlbum(title: String, desc: String, joinType: Int) {
        observeV2(iRequest.createAlbum(title, desc), {
            if (it.errcode == "0" && it.data != null) {
                createAlbumLayoutShow.value = -1
                sendEvent(AlbumResultEvent(joinType, it.data))
                sendEvent(FavoriteRefreshEvent(3, ""))
            } else {
                totastInfo.value = "创建清单失败"
            }
        }, {
            totastInfo.value = "创建清单失败"
        })
    }
}
