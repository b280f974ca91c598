/*
 * Deprecated tab whose list is driven by PersonalListViewModel2: onCreateView reads the category
 * item, position and target id from the arguments, inflates a data-bound layout and builds the
 * view model from them plus the host activity and this fragment. Lifecycle, visibility and refresh
 * calls are forwarded to the view model only once it exists.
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

import com.obtavel.android.databinding.PersonalSublistViewBinding;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalListViewModel2;

@Deprecated
public class PersonalQuestionFragment extends Fragment {

    private PersonalSublistViewBinding binding;
    private PersonalListViewModel2 viewModel;
    private ChoiceTopCategoryItem category;
    private int position;
    private String targetId;

    public void refresh() {
        if (viewModel != null) {
            viewModel.refreshList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must be present; a missing "position" reads as 0, and missing object entries
        // read as null.
        category = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        binding = PersonalSublistViewBinding.inflate(getLayoutInflater());
        viewModel = new PersonalListViewModel2(binding, ((AppCompatActivity) getActivity()), targetId, this, category, position);
        // Bound through setPersonalListModel, the variable name this layout uses, before the
        // pending bindings run.
        binding.setPersonalListModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Tears down the view model when the fragment is destroyed, not when only its view is.
     */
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
            viewModel.onHiddenChanged(hidden);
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

    /**
     * ViewPager adapters can call this before onCreateView, and the change is then dropped because
     * viewModel is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onUserVisibleChanged(isVisibleToUser);
        }
    }
}
