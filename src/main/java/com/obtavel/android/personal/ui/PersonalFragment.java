/*
 * Hosts a data-bound layout whose view model is built from the hosting activity, the binding and
 * this fragment's arguments. newInstance stores the given string under "userId", so the view model
 * receives it through getArguments(). Each onCreateView destroys any earlier view model before
 * creating a new one, onResume marks the current one active, and onDestroy destroys it.
 */
package com.obtavel.android.personal.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.PersonalQaLayoutBinding;
import com.obtavel.android.personal.vm.PersonalQAViewModel;

public class PersonalFragment extends Fragment {

    private PersonalQaLayoutBinding binding;

    private PersonalQAViewModel viewModel;

    public static PersonalFragment newInstance(String data) {
        PersonalFragment personalFragment = new PersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", data);
        personalFragment.setArguments(bundle);
        return personalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PersonalQaLayoutBinding.inflateLayout(inflater);
        // The view can be recreated while the fragment lives on, so the previous view model is
        // destroyed before it is replaced.
        if (viewModel != null) {
            viewModel.destroy();
        }
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        viewModel = new PersonalQAViewModel((AppCompatActivity) getActivity(), binding, getArguments());
        binding.setViewModel(viewModel);
        // Applies the bindings now rather than on the next frame, so the returned root already
        // shows bound values.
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
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.markActive();
        }
    }
}
