/*
 * Gives screens that share this ViewModel four LiveData slots: a RecyclerView, a View, a Fragment
 * and an Integer count. Each getter creates its MutableLiveData on first call and returns that
 * same instance afterwards, so one side can post a value and another observe it through the same
 * getter.
 */
package com.obtavel.android.personal.personalmain.network;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

public class PersonalViewModel extends ViewModel {

    private MutableLiveData<RecyclerView> recyclerLiveData;

    private MutableLiveData<View> viewLiveData;

    private MutableLiveData<Fragment> fragmentLiveData;

    /**
     * Holds the count slot; like the others it stays null until its getter runs.
     */
    private MutableLiveData<Integer> countLiveData;

    public MutableLiveData<RecyclerView> getRecyclerLiveData(){
        if(recyclerLiveData == null){
            recyclerLiveData = new MutableLiveData<>();
        }
        return recyclerLiveData;
    }

    public MutableLiveData<View> getViewLiveData() {
        if(viewLiveData == null){
            viewLiveData = new MutableLiveData<>();
        }
        return viewLiveData;
    }

    public MutableLiveData<Fragment> getFragmentLiveData() {
        if(fragmentLiveData == null){
            fragmentLiveData = new MutableLiveData<>();
        }
        return fragmentLiveData;
    }

    public MutableLiveData<Integer> getCountLiveData() {
        if(countLiveData == null){
            countLiveData = new MutableLiveData<>();
        }
        return countLiveData;
    }
}
