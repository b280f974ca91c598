/*
 * Finds six id-tagged views of a dialog layout, four of them text actions, and exposes them as
 * fields. No variable or observable field exists, so no binding pass ever changes a view. Both
 * inflate methods route through bind, which returns the binding already tagged on the view when
 * its type matches and otherwise builds one with the default component.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;

/**
 * Holds the views of R.layout.equip_dialog, the share/quote panel of an equipment list (EquipListMoreView). No variable is bound.
 */
public class EquipDialogBinding extends ViewDataBinding {

    /**
     * Ids fill slots 1 to 6 of the seven-slot array; dialog_yinyong takes slot 5 and dialog_cancel
     * slot 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.translate_view, 1);
        sViewsWithIds.put(R.id.outside_view, 2);
        sViewsWithIds.put(R.id.dialog_share, 3);
        sViewsWithIds.put(R.id.dialog_collect, 4);
        sViewsWithIds.put(R.id.dialog_yinyong, 5);
        sViewsWithIds.put(R.id.dialog_cancel, 6);
    }

    @NonNull
    public final View translateView;
    @NonNull
    public final View outsideView;
    @NonNull
    public final TextView dialogShare;
    @NonNull
    public final TextView dialogCollect;
    @NonNull
    public final TextView dialogYinyong;
    @NonNull
    public final TextView dialogCancel;

    public EquipDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EquipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        translateView = (View) bindings[1];
        outsideView = (View) bindings[2];
        dialogShare = (TextView) bindings[3];
        dialogCollect = (TextView) bindings[4];
        dialogYinyong = (TextView) bindings[5];
        dialogCancel = (TextView) bindings[6];
        setRootTag(root);
    }

    @NonNull
    public static EquipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the root element are not resolved and
        // the view is not attached.
        return bind(inflater.inflate(R.layout.equip_dialog, null, false));
    }

    @NonNull
    public static EquipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is attached only when both root is non-null and attachToRoot is true; otherwise
        // the caller receives it detached.
        View view = inflater.inflate(R.layout.equip_dialog, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EquipDialogBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // Repeated bind calls on the same view return the same instance, because the view's
        // existing binding is reused when it is of this type.
        return bound instanceof EquipDialogBinding ? (EquipDialogBinding) bound : new EquipDialogBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no state can ever be marked dirty here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is accepted, whatever its id or value.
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
