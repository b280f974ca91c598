/*
 * Shows the sub-topic list for one category. The factory stores the category id in the fragment
 * arguments. onCreateView reads that id back, inflates the bound layout and hands its recycler
 * view and the id to a TopicSubViewModel, which the layout binds against.
 */
package com.obtavel.android.post;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentTopicSubLayoutBinding;
import com.obtavel.android.post.ui.TopicSubViewModel;

public class CategoryFragment extends Fragment {

    private String cateId;
    private TopicSubViewModel presenter;

    /**
     * The id goes into the arguments Bundle rather than a field, because the system restores
     * fragment arguments when it recreates the fragment.
     */
    public static CategoryFragment newInstance(String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, cateId stays null and that null is what the view model receives.
        if (getArguments() != null) {
            cateId = getArguments().getString("cateId");
        }
        FragmentTopicSubLayoutBinding binding = FragmentTopicSubLayoutBinding.inflate(inflater);
        presenter = new TopicSubViewModel(binding.recyclerView,cateId);
        binding.setViewModel(presenter);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
