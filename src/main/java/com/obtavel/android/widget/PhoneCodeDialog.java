/*
 * Sets up a PersonalAuthViewModel scoped to the dialog, copies the arguments into its LiveData,
 * binds the layout and requests the image code. Confirm calls submitAuthInfo with the event name
 * taken from "dialog_confirm_event". The dialog hears close and error events only while it is
 * registered, between onStart and onStop, so events posted while it is stopped are missed.
 */
package com.obtavel.android.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.databinding.PersonalAuthBinding;
import com.obtavel.android.personal.walletv2.PersonalAuthViewModel;
import com.obtavel.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * SMS check dialog of the wallet pages, filled from its arguments: "dialog_title", "dialog_phone"
 * (shown), "dialog_phone_real" (the number the codes go to), "dialog_cancel", "dialog_confirm" and
 * "businessCode". It fetches an image code at once; confirm posts the entered SMS code as a
 * {@link DialogEvent} of type "dialog_confirm_event". The page answers with "dialog_close", or with
 * "phone_code_err" and the message to show under the code.
 */
public class PhoneCodeDialog extends DialogFragment {

    private PersonalAuthViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments an empty Bundle is used, so each text field gets "" and businessCode
        // gets null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The fragment is the owner, so the view model lives as long as the dialog;
        // NewInstanceFactory needs a no-argument constructor.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(PersonalAuthViewModel.class);
        viewModel.getDialogTitle().setValue(args.getString("dialog_title", ""));
        viewModel.getDialogPhone().setValue(args.getString("dialog_phone", ""));
        viewModel.getDialogPhoneReal().setValue(args.getString("dialog_phone_real", ""));
        viewModel.getDialogCancel().setValue(args.getString("dialog_cancel", ""));
        viewModel.getDialogConfirm().setValue(args.getString("dialog_confirm", ""));
        viewModel.getBusinessCode().setValue(args.getString("businessCode"));
        // The caller's argument chooses the name passed to submitAuthInfo; it is "" when the
        // argument is absent.
        String event = args.getString("dialog_confirm_event", "");

        PersonalAuthBinding binding = PersonalAuthBinding.inflate(inflater, container, false);
        viewModel.initViewSupport(binding);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        // The dialog, not the view lifecycle, owns this observer; empty messages show no toast.
        viewModel.totastInfo.observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showCenterToast(getContext(), message);
            }
        });
        binding.tvDialogCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvDialogConfirm.setOnClickListener(v -> viewModel.submitAuthInfo(event));
        // The image code is requested each time the view is created, for example again after a
        // configuration change.
        viewModel.getImageCodeInfo(inflater.getContext());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogEvent event) {
        // isAdded keeps a late close event from dismissing a dialog that is no longer attached.
        if ("dialog_close".equals(event.getType()) && isAdded()) {
            dismissAllowingStateLoss();
        } else if ("phone_code_err".equals(event.getType())) {
            viewModel.getPhoneCodeError().setValue(true);
            // An empty message still sets the error flag but leaves the previous error text in
            // place.
            if (!TextUtils.isEmpty(event.getValue())) {
                viewModel.getPhoneCodeErrorInfo().setValue(event.getValue());
            }
        }
    }
}
