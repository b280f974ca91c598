/*
 * Holds the title, message, cancel and ok texts of a tip dialog layout, cast from the five-slot
 * array mapBindings fills. inflate is the entry point: it builds the view tree without a parent
 * and passes the default binding component. Nothing is bound, so every rebind hook is empty and
 * hasPendingBindings is always false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.tip_dialog_new for TipDialogNew. There is no bindable variable: the
 * dialog sets the texts, colours and click handlers on these fields itself.
 */
public class TipDialogNewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        // Values are slots 1 to 4; slot 0 is reserved for the root, which gets no field here.
        sViewsWithIds.put(R.id.tv_ok, 4);
    }

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvOk;

    public TipDialogNewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TipDialogNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvTitle = (TextView) bindings[1];
        tvMessage = (TextView) bindings[2];
        tvCancel = (TextView) bindings[3];
        tvOk = (TextView) bindings[4];
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
    }

    @NonNull
    public static TipDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, with no parent to resolve its XML layout params against;
        // whoever shows it has to add it to a parent.
        return new TipDialogNewBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.tip_dialog_new, null, false));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
