/*
 * Requests list creation through iRequest.creaateList with five empty strings, adding the
 * subscription to compositeDisposable.
 */
package com.obtavel.android.checkprice.ui.detail.list

import com.obtavel.android.mvvm.core.MVVMViewModel

class CreateListViewModel : MVVMViewModel<CreateListRequest>() {
    fun createList(){
      compositeDisposable.add(  observe(iRequest.creaateList("","","","",""))
          .subscribe { t ->
              var albumModel =  t.data
          })
    }
}
