/*
 * Hosts one category page whose view and behavior come from a PersonalLikeViewModel. onCreateView
 * reads the "model", "position" and "targetId" arguments, inflates the binding and hands both to
 * the view model, and each later lifecycle or visibility callback is forwarded to it. The view
 * model is the only shared state, and each forward is skipped while it is still null, that is,
 * before onCreateView has run.
 */
package com.obtavel.android.personal.personalmain.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentPersonalLikelistViewBinding;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalLikeViewModel;

@Deprecated
public class ChoiceCategoryFragment extends Fragment {

    private PersonalLikeViewModel viewModel;
    private FragmentPersonalLikelistViewBinding binding;
    private ChoiceTopCategoryItem item;
    private int position;
    private String targetId;

    /**
     * Lets a host reload the list; it does nothing if called before the view has been created.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // carrying these keys or this line throws.
        item = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        binding = FragmentPersonalLikelistViewBinding.inflateView(getLayoutInflater());
         // getActivity() is cast to AppCompatActivity, so the fragment must be hosted by one.
         viewModel = new PersonalLikeViewModel(binding, (AppCompatActivity) getActivity(), targetId, this, item, position);
        binding.setViewModel(viewModel);
        // Applies the bindings now, so the returned root already reflects the view model.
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
            viewModel.onVisibilityChanged(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
            viewModel.onUserVisible(isVisibleToUser);
        }
    }
}
