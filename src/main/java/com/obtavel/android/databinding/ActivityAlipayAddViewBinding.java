/*
 * Maps the seven views of the Alipay account form by id and stores an AlipayViewModel2 without
 * binding any expression. invalidateAll does nothing and hasPendingBindings is always false, so
 * the form's texts and edit fields are reached only through the public fields.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.walletv2.vm.AlipayViewModel2;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Holds the views of R.layout.activity_alipay_add_view (AlipayAddActivity) and its viewModel
 * variable (id 73). The page drives the views itself; no expression is bound.
 */
public class ActivityAlipayAddViewBinding extends ViewDataBinding {

    /**
     * Id-to-slot table read by mapBindings; the slot numbers match the casts in the private
     * constructor, so adding a view means adding both.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.id_number_text, 3);
        sViewsWithIds.put(R.id.alipay_number_edit, 4);
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.phone_edit, 6);
        sViewsWithIds.put(R.id.commit_button, 7);
    }

    @Nullable
    protected AlipayViewModel2 viewModel;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView idNumberText;
    @NonNull
    public final EditText alipayNumberEdit;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final RoundTextView commitButton;

    public ActivityAlipayAddViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAlipayAddViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        backButton = (ImageView) bindings[1];
        nameText = (TextView) bindings[2];
        idNumberText = (TextView) bindings[3];
        alipayNumberEdit = (EditText) bindings[4];
        deleteButton = (ImageView) bindings[5];
        phoneEdit = (EditText) bindings[6];
        commitButton = (RoundTextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Nullable
    public AlipayViewModel2 getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable AlipayViewModel2 viewModel) {
        // Stores the model only; no rebind is requested because no view depends on it.
        this.viewModel = viewModel;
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
        // The single accepted id is 73; any other returns false so the caller knows it was
        // ignored.
        if (73 == variableId) {
            setViewModel((AlipayViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: with nothing bound there is nothing to write to the views.
     */
    @Override
    protected void executeBindings() {
    }
}
