package com.obtavel.android.checkprice.vm;

import androidx.lifecycle.c0;
import androidx.lifecycle.s;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewModel extends c0 {

    /**
     * 用于传递recyclerView
     */
    private s<RecyclerView> recyclerView;
    private s<Integer> scrollPosition;

    private s<Integer> itemCount;

    public s<RecyclerView> recyclerView() {
        if (recyclerView == null) {
            recyclerView = new s<>();
        }
        return recyclerView;
    }

    public s<Integer> scrollPosition() {
        if (scrollPosition == null) {
            scrollPosition = new s<>();
        }
        return scrollPosition;
    }

    public s<Integer> itemCount() {
        if (itemCount == null) {
            itemCount = new s<>(0);
        }
        return itemCount;
    }

}
