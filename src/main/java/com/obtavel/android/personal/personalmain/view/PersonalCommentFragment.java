/*
 * Hosts a tab whose list is driven by PersonalHaojiaViewModel: the category item, position, target
 * id and page type come from the arguments, a data-bound layout is inflated, and the view model is
 * built from these plus the host activity and this fragment. Lifecycle and visibility events go to
 * that view model once it exists, and refresh asks it to scroll back to the top and reload.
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

import com.obtavel.android.databinding.FragmentPersonalHaojialistViewBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHaojiaViewModel;

public class PersonalCommentFragment extends Fragment {
    private FragmentPersonalHaojialistViewBinding binding;
    private ChoiceTopCategoryItem category;
    private int position;
    private String targetId;
    private PersonalHaojiaViewModel viewModel;
    private PersonalPageType type;

    /**
     * Does nothing until onCreateView has run; after that it delegates both the scroll and the
     * reload to the view model.
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.scrollToTopAndRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        category = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        // The "type" entry must hold a PersonalPageType or null, since the cast fails on any other
        // Serializable.
        type = (PersonalPageType) getArguments().getSerializable("type");
        binding = FragmentPersonalHaojialistViewBinding.inflate(getLayoutInflater());
        viewModel = new PersonalHaojiaViewModel(binding, ((AppCompatActivity) getActivity()), targetId, this, category, position, type);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * Releases the view model only when the fragment itself is destroyed, not when just its view
     * goes away.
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel != null) {
            viewModel.onVisibleChanged(isVisibleToUser);
        }
    }
}
