/*
 * ViewModel holding a lazily created LiveData list of CSGProductItem. setProductList replaces the
 * holder, so observers of the previous LiveData stop seeing new values.
 */
package com.obtavel.android.editor.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtavel.android.editor.bean.CSGProductItem;

import java.util.List;

public class CsgProductViewModel extends ViewModel {
    private MutableLiveData<List<CSGProductItem>> productList;

   public MutableLiveData<List<CSGProductItem>> getProductList() {
        if (productList == null) {
            productList = new MutableLiveData<>();
        }
        return productList;
    }

    public void setProductList(MutableLiveData<List<CSGProductItem>> productList) {
        this.productList = productList;
    }

}
