/*
 * A form dialog for the name and link of either a coupon or an activity, backed by an
 * EditGoodPriceViewModel taken from the hosting context. The view model's activityEditing flag
 * picks the mode: true edits saleInfo with coupon labels, false edits activityInfo with activity
 * labels. setup fetches the view model, inflates the layout, wires the buttons and fills the
 * inputs, so the flag and the stored info must be set before construction. Save validates both
 * inputs, writes them back and hides the form, while clear sets the current info to null.
 */
package com.obtavel.android.editor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.obtavel.android.R;
import com.obtavel.android.databinding.EditGoodPriceDialogBinding;
import com.obtavel.android.editor.bean.ActivityInfo;
import com.obtavel.android.editor.bean.GoodsSaleInfo;
import com.obtavel.android.editor.vm.EditGoodPriceViewModel;

/**
 * 编辑优惠券/活动的名称与链接
 */
public class EditGoodPriceDialog extends Dialog {
    /**
     * Obtained from the host's ViewModelStoreOwner, so values written here are seen by every other
     * user of the same view model instance.
     */
    public EditGoodPriceViewModel viewModel;
    public EditGoodPriceDialogBinding binding;

    public EditGoodPriceDialog(@NonNull Context context) {
        super(context, R.style.dialog_soft_input);
        setup(context);
    }

    public EditGoodPriceDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.dialog_soft_input);
        setup(context);
    }

    protected EditGoodPriceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setup(context);
    }

    private void populateFields() {
        // getValue() is unboxed directly, so activityEditing must hold a non-null Boolean before
        // the dialog is built.
        if (viewModel.activityEditing.getValue()) {
            GoodsSaleInfo goodsSaleInfo = viewModel.saleInfo.getValue();
            binding.nameLabel.setText("优惠券名称");
            binding.urlLabel.setText("优惠券链接");
            // An existing coupon fills both inputs; with none, both are emptied and hints asking
            // for the coupon name and link are shown.
            if (goodsSaleInfo != null) {
                binding.nameInput.setText(goodsSaleInfo.getName());
                binding.urlInput.setText(goodsSaleInfo.getUrl());
            } else {
                binding.nameInput.setText("");
                binding.urlInput.setText("");
                binding.nameInput.setHint("请输入优惠券名称");
                binding.urlInput.setHint("请输入优惠券链接");
            }
        } else {
            ActivityInfo activityInfo = viewModel.activityInfo.getValue();
            binding.nameLabel.setText("活动名称");
            binding.urlLabel.setText("活动链接");
            if (activityInfo != null) {
                binding.nameInput.setText(activityInfo.getName());
                binding.urlInput.setText(activityInfo.getUrl());
            } else {
                binding.nameInput.setText("");
                binding.urlInput.setText("");
                binding.nameInput.setHint("请输入活动名称");
                binding.urlInput.setHint("请输入活动链接");
            }
        }
    }

    public void setup(Context context) {
        setCanceledOnTouchOutside(false);

        // The context is cast to ViewModelStoreOwner, so the dialog must be created from such an
        // owner; NewInstanceFactory builds the view model on first request and the provider
        // returns the stored instance afterwards.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context, new ViewModelProvider.NewInstanceFactory()).get(EditGoodPriceViewModel.class);
        binding = EditGoodPriceDialogBinding.inflate(LayoutInflater.from(context));
        binding.executePendingBindings();
        setContentView(binding.getRoot());

        bindClickListeners();
        // The fields are filled only once, here, so later view model changes are not reflected
        // while the dialog is open.
        populateFields();

    }

    public void bindClickListeners() {
        // Close and cancel both dismiss without touching the view model; only clear and save
        // change it.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAndDismiss();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveInfo();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    public void clearAndDismiss() {
        // Clears only the entry for the current mode: coupon mode nulls saleInfo and activity mode
        // nulls activityInfo, leaving the other entry as it was.
        if (viewModel.activityEditing.getValue()) {
            viewModel.saleInfo.setValue(null);
        } else {
            viewModel.activityInfo.setValue(null);
        }
        dismiss();
    }

    /**
     * Same effect as clearAndDismiss, in a form that takes a View so it can serve as a click
     * handler.
     */
    public void onClearClick(View view) {
        if (viewModel.activityEditing.getValue()) {
            viewModel.saleInfo.setValue(null);
        } else {
            viewModel.activityInfo.setValue(null);
        }
        dismiss();
    }

    /**
     * Same validation and write-back as saveInfo, in a View-taking form for click handlers.
     */
    public void onSaveClick(View view) {
        String name = binding.nameInput.getText().toString();
        String url = binding.urlInput.getText().toString();
        if (viewModel.activityEditing.getValue()) {
            if (TextUtils.isEmpty(name)) {
                viewModel.totastInfo.setValue("优惠券名称不能为空");
                return;
            } else if (TextUtils.isEmpty(url)) {
                viewModel.totastInfo.setValue("优惠券链接不能为空");
                return;
            } else {
                GoodsSaleInfo goodsSaleInfo = viewModel.saleInfo.getValue();
                if (goodsSaleInfo == null) {
                    goodsSaleInfo = new GoodsSaleInfo();
                }
                goodsSaleInfo.setName(name);
                goodsSaleInfo.setUrl(url);
                viewModel.saleInfo.setValue(goodsSaleInfo);
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                viewModel.totastInfo.setValue("活动名称不能为空");
                return;
            } else if (TextUtils.isEmpty(url)) {
                viewModel.totastInfo.setValue("活动链接不能为空");
                return;
            } else {
                ActivityInfo activityInfo = viewModel.activityInfo.getValue();
                if (activityInfo == null) {
                    activityInfo = new ActivityInfo();
                }
                activityInfo.setName(name);
                activityInfo.setUrl(url);
                viewModel.activityInfo.setValue(activityInfo);
            }
        }

        viewModel.activityFormVisible.setValue(false);
        dismiss();
    }

    /**
     * Checks the name before the link, so with both empty only the name message is posted to
     * totastInfo and the dialog stays open. Example in coupon mode: a filled name with an empty
     * link posts the coupon-link message, while with both filled the saleInfo gets both values and
     * is set again.
     */
    public void saveInfo() {
        String name = binding.nameInput.getText().toString();
        String url = binding.urlInput.getText().toString();
        if (viewModel.activityEditing.getValue()) {
            if (TextUtils.isEmpty(name)) {
                viewModel.totastInfo.setValue("优惠券名称不能为空");
                return;
            } else if (TextUtils.isEmpty(url)) {
                viewModel.totastInfo.setValue("优惠券链接不能为空");
                return;
            } else {
                GoodsSaleInfo goodsSaleInfo = viewModel.saleInfo.getValue();
                // Reuses the stored object when one exists, so any other fields it holds are kept;
                // setValue is still called so observers are notified even when the same instance
                // is passed.
                if (goodsSaleInfo == null) {
                    goodsSaleInfo = new GoodsSaleInfo();
                }
                goodsSaleInfo.setName(name);
                goodsSaleInfo.setUrl(url);
                viewModel.saleInfo.setValue(goodsSaleInfo);
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                viewModel.totastInfo.setValue("活动名称不能为空");
                return;
            } else if (TextUtils.isEmpty(url)) {
                viewModel.totastInfo.setValue("活动链接不能为空");
                return;
            } else {
                ActivityInfo activityInfo = viewModel.activityInfo.getValue();
                if (activityInfo == null) {
                    activityInfo = new ActivityInfo();
                }
                activityInfo.setName(name);
                activityInfo.setUrl(url);
                viewModel.activityInfo.setValue(activityInfo);
            }
        }
        // Reached only after a successful save, because each failed check returns early; the form
        // flag is turned off in the view model before dismissing.
        viewModel.activityFormVisible.setValue(false);
        dismiss();
    }

}
