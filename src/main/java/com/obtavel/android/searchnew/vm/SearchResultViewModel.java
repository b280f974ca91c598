/*
 * Exposes a LiveData list of SearchKeyBean entries for observers to watch and update; it adds no
 * other state or behavior.
 */
package com.obtavel.android.searchnew.vm;

import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.searchnew.bean.SearchKeyBean;

import java.util.List;

public class SearchResultViewModel extends MVVMViewModel<Void> {
    public MutableLiveData<List<SearchKeyBean>> keyBeanList = new MutableLiveData();
}
