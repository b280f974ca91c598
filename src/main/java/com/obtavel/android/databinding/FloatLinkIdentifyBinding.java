/*
 * Wraps an inflated float_link_identify tree. mapBindings fills an eleven-slot array by id. The
 * private constructor reads slot 0 as the root FloatViewGroup and slots 1 to 10 as the panel's
 * input, buttons and result views. setViewModel, reached directly or through setVariable with id
 * 73, only wires the close image to a listener; the model itself is not stored in any field. The
 * remaining binding hooks do nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.LinkIdentifyFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

/**
 * Binding of R.layout.float_link_identify, the editors' link panel (LinkIdentifyFloatView): the
 * close button calls the view model's onCloseClick; the view model drives the other views.
 */
public class FloatLinkIdentifyBinding extends ViewDataBinding {

    /**
     * Ten ids, at slots 1 to 10. Slot 0 is read as the root and is not listed in the table, so the
     * array size is 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bootom_view, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.link_input, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.identify_button, 5);
        sViewsWithIds.put(R.id.result_layout, 6);
        sViewsWithIds.put(R.id.product_image, 7);
        sViewsWithIds.put(R.id.product_name, 8);
        sViewsWithIds.put(R.id.confirm_layout, 9);
        sViewsWithIds.put(R.id.confirm_button, 10);
    }

    @NonNull public final FloatViewGroup mScrollParentView;
    @NonNull public final LinearLayout bootomView;
    @NonNull public final ImageView closeImage;
    @NonNull public final EditText linkInput;
    @NonNull public final ImageView clearButton;
    @NonNull public final TextView identifyButton;
    @NonNull public final LinearLayout resultLayout;
    @NonNull public final ImageView productImage;
    @NonNull public final TextView productName;
    @NonNull public final LinearLayout confirmLayout;
    @NonNull public final TextView confirmButton;

    public FloatLinkIdentifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FloatLinkIdentifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // If slot 0 holds a view of any other type, this cast throws ClassCastException.
        mScrollParentView = (FloatViewGroup) bindings[0];
        bootomView = (LinearLayout) bindings[1];
        closeImage = (ImageView) bindings[2];
        linkInput = (EditText) bindings[3];
        clearButton = (ImageView) bindings[4];
        identifyButton = (TextView) bindings[5];
        resultLayout = (LinearLayout) bindings[6];
        productImage = (ImageView) bindings[7];
        productName = (TextView) bindings[8];
        confirmLayout = (LinearLayout) bindings[9];
        confirmButton = (TextView) bindings[10];
        setRootTag(root);
    }

    @NonNull
    public static FloatLinkIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null component and skips bind, so each call builds a new binding over a new
        // tree. With no parent, the root gets no layout params from one.
        return new FloatLinkIdentifyBinding(null, inflater.inflate(R.layout.float_link_identify, null, false));
    }

    public void setViewModel(@Nullable LinkIdentifyFloatViewModel viewModel) {
        // The listener is a method reference bound to this model, so the model stays reachable
        // from the view until the listener is replaced. Passing null clears the listener, and a
        // later call replaces the earlier one.
        closeImage.setOnClickListener(viewModel == null ? null : viewModel::onCloseClick);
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
        // Only id 73 is accepted; other ids return false. A value of another type fails at the
        // cast before the listener changes.
        if (73 == variableId) {
            setViewModel((LinkIdentifyFloatViewModel) variable);
            return true;
        }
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
