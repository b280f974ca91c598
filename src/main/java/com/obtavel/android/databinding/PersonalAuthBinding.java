/*
 * Ties the dialog's thirteen mapped views to a PersonalAuthViewModel's LiveData. The constructor
 * maps views into slots 1–13, stores the binding on the root and marks it dirty. setViewModel,
 * directly or through setVariable, stores the model and invalidates. executeBindings then reads
 * sixteen LiveData through read, registering each in its own slot 0–15, so a later change to any
 * of them reaches onFieldChange, sets dirty and brings another full pass. Every pass also rewires
 * the click listeners to the current model.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.login.bean.ValidateCodeResult;
import com.obtavel.android.personal.walletv2.PersonalAuthViewModel;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

/**
 * Holds the views of R.layout.personal_auth (the SMS check dialog, PhoneCodeDialog) and its
 * viewModel variable (id 73): title, masked phone and button texts; the image code (tap to fetch
 * another), the SMS code button with its countdown, each field's clear button and error line.
 */
public class PersonalAuthBinding extends ViewDataBinding {

    /**
     * Maps thirteen ids to slots 1–13, the indexes cast in the private constructor; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.tv_dialog_phone, 2);
        sViewsWithIds.put(R.id.et_validate_code, 3);
        sViewsWithIds.put(R.id.iv_clear_image_code, 4);
        sViewsWithIds.put(R.id.iv_image_code, 5);
        sViewsWithIds.put(R.id.tv_image_code_tip, 6);
        sViewsWithIds.put(R.id.tv_image_code_error, 7);
        sViewsWithIds.put(R.id.et_phone_code, 8);
        sViewsWithIds.put(R.id.iv_clear_phone_code, 9);
        sViewsWithIds.put(R.id.tv_get_phone_code, 10);
        sViewsWithIds.put(R.id.tv_phone_code_error, 11);
        sViewsWithIds.put(R.id.tv_dialog_cancel, 12);
        sViewsWithIds.put(R.id.tv_dialog_confirm, 13);
    }

    /**
     * Read once at the start of each pass, so a change only shows after the next pass.
     */
    @Nullable
    protected PersonalAuthViewModel viewModel;
    /**
     * One flag rather than bits: any change reruns the whole pass. It starts true so the binding
     * is pending before the first pass.
     */
    private boolean dirty = true;

    @NonNull
    public final TextView tvDialogTitle;
    @NonNull
    public final TextView tvDialogPhone;
    @NonNull
    public final EditText etValidateCode;
    @NonNull
    public final ImageView ivClearImageCode;
    @NonNull
    public final ImageView ivImageCode;
    @NonNull
    public final TextView tvImageCodeTip;
    @NonNull
    public final TextView tvImageCodeError;
    @NonNull
    public final EditText etPhoneCode;
    @NonNull
    public final ImageView ivClearPhoneCode;
    @NonNull
    public final TextView tvGetPhoneCode;
    @NonNull
    public final TextView tvPhoneCodeError;
    @NonNull
    public final TextView tvDialogCancel;
    @NonNull
    public final TextView tvDialogConfirm;

    public PersonalAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PersonalAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 observed field slots, one for each read in executeBindings; read slot numbers must
        // stay in 0–15.
        super(bindingComponent, root, 16);
        // Each cast must match the view type under that slot's id, or construction throws
        // ClassCastException.
        tvDialogTitle = (TextView) bindings[1];
        tvDialogPhone = (TextView) bindings[2];
        etValidateCode = (EditText) bindings[3];
        ivClearImageCode = (ImageView) bindings[4];
        ivImageCode = (ImageView) bindings[5];
        tvImageCodeTip = (TextView) bindings[6];
        tvImageCodeError = (TextView) bindings[7];
        etPhoneCode = (EditText) bindings[8];
        ivClearPhoneCode = (ImageView) bindings[9];
        tvGetPhoneCode = (TextView) bindings[10];
        tvPhoneCodeError = (TextView) bindings[11];
        tvDialogCancel = (TextView) bindings[12];
        tvDialogConfirm = (TextView) bindings[13];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks dirty, but while no view model is set the pass returns before touching a view.
        invalidateAll();
    }

    @NonNull
    public static PersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil so the binding registered for R.layout.personal_auth is
        // built; attachToRoot behaves as in LayoutInflater.inflate.
        return DataBindingUtil.inflate(inflater, R.layout.personal_auth, root, attachToRoot);
    }

    @Nullable
    public PersonalAuthViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable PersonalAuthViewModel viewModel) {
        // A null model also invalidates; that pass then returns early and the views keep their
        // last values.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the flag change is synchronized; requestRebind runs outside the lock.
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 73 is accepted. Any other variable type throws ClassCastException, while null
        // passes and clears the model.
        if (73 == variableId) {
            setViewModel((PersonalAuthViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every registered LiveData, whatever its slot, sets the same flag. Returning true makes
        // the base class request a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    private <T> T read(int slot, LiveData<T> data) {
        // Replaces whatever LiveData this slot held before. Data binding only delivers LiveData
        // changes once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(slot, data);
        // A null LiveData reads as a null value.
        return data == null ? null : data.getValue();
    }

    private static int shownIf(boolean shown) {
        // GONE rather than INVISIBLE, so a hidden view takes no space.
        return shown ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before any read, so a change that lands during the pass sets it again and
            // brings one more pass.
            dirty = false;
        }
        PersonalAuthViewModel vm = viewModel;
        // No model: the views keep what an earlier pass gave them.
        if (vm == null) {
            return;
        }
        tvDialogTitle.setText(read(0, vm.getDialogTitle()));
        tvDialogPhone.setText(read(1, vm.getDialogPhone()));
        tvDialogCancel.setText(read(2, vm.getDialogCancel()));
        tvDialogConfirm.setText(read(3, vm.getDialogConfirm()));
        ValidateCodeResult imageCode = read(4, vm.getGetImageCodeResult());
        // A null result leaves the previous image in place.
        if (imageCode != null) {
            ImageBindingAdapter.loadImage(ivImageCode, imageCode.getGraphVerifyCode());
        }
        // safeUnbox turns a null Boolean into false, so the tip stays GONE until the LiveData
        // holds true.
        tvImageCodeTip.setVisibility(shownIf(safeUnbox(read(5, vm.getImageCodeTipShow()))));
        tvImageCodeError.setVisibility(shownIf(safeUnbox(read(6, vm.getImageCodeError()))));
        tvImageCodeError.setText(read(7, vm.getImageCodeErrorInfo()));
        // Negated: clearImageCodeNoShow true gives GONE, while false or null gives VISIBLE.
        ivClearImageCode.setVisibility(shownIf(!safeUnbox(read(8, vm.getClearImageCodeNoShow()))));
        tvGetPhoneCode.setText(read(9, vm.getPhoneCodeFindView()));
        // A null value unboxes to false, which leaves the button disabled.
        tvGetPhoneCode.setEnabled(safeUnbox(read(10, vm.getPhoneCodeClickable())));
        tvPhoneCodeError.setVisibility(shownIf(safeUnbox(read(11, vm.getPhoneCodeError()))));
        tvPhoneCodeError.setText(read(12, vm.getPhoneCodeErrorInfo()));
        ivClearPhoneCode.setVisibility(shownIf(!safeUnbox(read(13, vm.getClearPhoneCodeNoShow()))));
        // TextViewBindingAdapter.setText skips text that is unchanged, so the cursor is not reset
        // while the user types.
        TextViewBindingAdapter.setText(etValidateCode, read(14, vm.getImageCode()));
        TextViewBindingAdapter.setText(etPhoneCode, read(15, vm.getPhoneCode()));
        // The listeners are set again on every pass and point at the model read at the start of
        // that pass.
        ivImageCode.setOnClickListener(vm::getImageCode);
        tvImageCodeTip.setOnClickListener(vm::getImageCode);
        ivClearImageCode.setOnClickListener(vm::clearImageCodeInput);
        ivClearPhoneCode.setOnClickListener(vm::clearPhoneCodeInput);
        tvGetPhoneCode.setOnClickListener(vm::getPhoneCode);
    }
}
