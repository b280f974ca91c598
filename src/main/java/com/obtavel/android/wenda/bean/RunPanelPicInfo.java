/*
 * Pairs a RecyclerView with a MyPicAdapterV2 so the two can be passed around as one value.
 */
package com.obtavel.android.wenda.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.wenda.vm.MyPicAdapterV2;

public class RunPanelPicInfo {

    private RecyclerView recyclerView;
    private MyPicAdapterV2 myPicAdapterV2;

    public RunPanelPicInfo( RecyclerView recyclerView,MyPicAdapterV2 myPicAdapterV2) {
        this.recyclerView = recyclerView;
        this.myPicAdapterV2 = myPicAdapterV2;
    }

    public MyPicAdapterV2 getMyPicAdapterV2() {
        return myPicAdapterV2;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * These setters only replace the stored references; they do not attach the adapter to the
     * RecyclerView.
     */
    public void setMyPicAdapterV2(MyPicAdapterV2 myPicAdapterV2) {
        this.myPicAdapterV2 = myPicAdapterV2;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
