/*
 * Hosts a list page driven by PersonalListViewModel: onCreateView reads only a position from the
 * arguments, inflates a data-bound layout and builds the view model from it, the host activity and
 * this fragment. Later lifecycle, visibility and refresh calls go to that view model once it
 * exists, and the public selected flag is set by callers and cleared on every pause.
 */
package com.obtavel.android.personal.personalmain.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentPersonalCollectContentBinding;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel;

public class PersonalMainFragment extends Fragment {
    private FragmentPersonalCollectContentBinding binding;
    private PersonalListViewModel viewModel;
    private int position;
    public boolean selected;

    /**
     * Arguments start empty, so unless a caller adds a "position" entry, onCreateView's getInt
     * reads 0.
     */
    public static PersonalMainFragment newInstance() {
        Bundle args = new Bundle();
        PersonalMainFragment fragment = new PersonalMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void refresh() {
        if (viewModel != null) {
            viewModel.refreshList();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the inflater passed in with no parent, so container has no effect on the inflated
        // root.
        binding = FragmentPersonalCollectContentBinding.inflateLayout(inflater);
        position = getArguments().getInt("position");
        viewModel = new PersonalListViewModel(binding, ((AppCompatActivity) getActivity()), this,position);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (viewModel != null) {
            viewModel.onVisibilityChange(hidden);
        }
    }

    /**
     * selected is cleared before the view model is notified, so it stays false from the first
     * pause until a caller sets it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        selected = false;
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.markActive();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onRefreshVisible(isVisibleToUser);
        }
    }
}
