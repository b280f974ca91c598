/*
 * Keeps a search keyword in LiveData, which observers of this ViewModel can watch and update.
 */
package com.obtavel.android.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchKeywordViewModel extends ViewModel {

    public MutableLiveData<String> keyword = new MutableLiveData<>();
}
