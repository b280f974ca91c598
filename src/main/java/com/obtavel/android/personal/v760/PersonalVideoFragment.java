/*
 * Fragment that inflates a video list layout and gives its recycler view and the tab title to a
 * SubscribeListViewModel bound as the layout's view model. The model is created in onCreateView
 * and destroyed in onDestroyView. It is marked active on resume and told about visibility changes
 * through setUserVisibleHint.
 */
package com.obtavel.android.personal.v760;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentPersonalSmallVideoBinding;
import com.obtavel.android.personal.v760.articles.SubscribeListViewModel;

public class PersonalVideoFragment extends Fragment {

    private SubscribeListViewModel presenter;

    private String title;

    /**
     * Used on system recreation; title stays null in that case because it is not kept in the
     * arguments.
     */
    public PersonalVideoFragment(){

    }
    @SuppressLint("ValidFragment")
    public PersonalVideoFragment(String title){
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPersonalSmallVideoBinding personalListFragmentBinding = FragmentPersonalSmallVideoBinding.inflate(inflater);
        // A fresh model is built on every view creation, so the state it holds does not outlive
        // the view.
        presenter = new SubscribeListViewModel(personalListFragmentBinding.recyclerView,title);
        personalListFragmentBinding.setViewModel(presenter);
        personalListFragmentBinding.executePendingBindings();
        return personalListFragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null){
            presenter.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.markActive();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(presenter != null){
            presenter.onVisibilityChanged(getActivity(),isVisibleToUser);
        }
    }
}
