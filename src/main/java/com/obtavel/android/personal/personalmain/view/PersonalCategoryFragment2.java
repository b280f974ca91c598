/*
 * Hosts one works-list page whose view and behavior live in a PersonalZuoPinViewModel.
 * onCreateView reads the "model", "position", "targetId" and "type" arguments, inflates the
 * binding and builds the view model from them. Refresh, destroy, hide, pause, resume and
 * user-visibility callbacks are forwarded to that view model. Each forward is guarded by a null
 * check because the view model exists only after onCreateView.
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

import com.obtavel.android.databinding.FragmentPersonalZuopinlistBinding;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.bean.ChoiceTopCategoryItem;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalZuoPinViewModel;

public class PersonalCategoryFragment2 extends Fragment {

    private PersonalZuoPinViewModel viewModel;
    private FragmentPersonalZuopinlistBinding binding;
    private ChoiceTopCategoryItem item;
    private int position;
    private String targetId;
    private PersonalPageType type;

    /**
     * Lets a host reload the list; a call that arrives before the view exists is dropped.
     */
    public void refreshData() {
        if (viewModel != null) {
            viewModel.refreshList();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        item = getArguments().getParcelable("model");
        position = getArguments().getInt("position");
        targetId = getArguments().getString("targetId");
        // The "type" entry must be a PersonalPageType or be absent; an absent key yields null,
        // which is passed on to the view model unchanged.
        type= (PersonalPageType) getArguments().getSerializable("type");
        binding = FragmentPersonalZuopinlistBinding.inflate(getLayoutInflater());
         // getActivity() is cast to AppCompatActivity, so the fragment must be hosted by one; the
         // fragment itself is passed as the owner.
         viewModel = new PersonalZuoPinViewModel(binding, (AppCompatActivity) getActivity(), targetId, this, item, position,type);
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
            // Forwards the flag as given, so true here means the fragment has just been hidden.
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
            // A pager can call setUserVisibleHint before onCreateView, and the null check drops
            // such early calls.
            viewModel.onUserVisibleChanged(isVisibleToUser);
        }
    }
}
