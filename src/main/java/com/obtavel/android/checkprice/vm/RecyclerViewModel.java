package com.obtavel.android.checkprice.vm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewModel extends ViewModel {

    /**
     * 用于传递recyclerView
     */
    private MutableLiveData<RecyclerView> recyclerView;
    private MutableLiveData<Integer> scrollPosition;

    private MutableLiveData<Integer> itemCount;

    public MutableLiveData<RecyclerView> recyclerView() {
        if (recyclerView == null) {
            recyclerView = new MutableLiveData<>();
        }
        return recyclerView;
    }

    public MutableLiveData<Integer> scrollPosition() {
        if (scrollPosition == null) {
            scrollPosition = new MutableLiveData<>();
        }
        return scrollPosition;
    }

    public MutableLiveData<Integer> itemCount() {
        if (itemCount == null) {
            itemCount = new MutableLiveData<>(0);
        }
        return itemCount;
    }

}
