/*
 * List view model that adds a footer load state, starting at Normal, and a refreshComplete signal.
 * setFooterViewState hands a state to LoadingFooterHelper for the given RecyclerView.
 */
package com.obtavel.android.mvvm.core;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.ui.recycler.LoadingFooterHelper;
import com.obtavel.android.ui.recyleview.view.LoadingFooter;

public abstract class ListViewModel<R> extends MVVMViewModel<R> {
    public MutableLiveData<LoadingFooter.State> loadStatus = new MutableLiveData<>(LoadingFooter.State.Normal);
    public MutableLiveData<Void> refreshComplete = new MutableLiveData<>();

    public void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        LoadingFooterHelper.setFooterState(recyclerView, state);
    }
}
