/*
 * Finds five id-tagged views of a dialog layout and exposes them as fields. Every binding hook is
 * empty or returns false, so the binding never schedules or runs a pass that changes a view. The
 * static inflate methods inflate the layout and go through bind, which reuses a binding already
 * attached to the view or creates one with the default component.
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
 * Holds the views of R.layout.equip_collect_dialog, the share panel of an equipment list (EquipListMoreView). No variable is bound.
 */
public class EquipCollectDialogBinding extends ViewDataBinding {

    /**
     * Ids fill slots 1 to 5 of the six-slot array; slot 0 is not mapped by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.translate_view, 1);
        sViewsWithIds.put(R.id.outside_view, 2);
        sViewsWithIds.put(R.id.dialog_share, 3);
        sViewsWithIds.put(R.id.dialog_collect, 4);
        sViewsWithIds.put(R.id.dialog_cancel, 5);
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
    public final TextView dialogCancel;

    public EquipCollectDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EquipCollectDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        translateView = (View) bindings[1];
        outsideView = (View) bindings[2];
        dialogShare = (TextView) bindings[3];
        dialogCollect = (TextView) bindings[4];
        dialogCancel = (TextView) bindings[5];
        setRootTag(root);
    }

    @NonNull
    public static EquipCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params of the root element have no parent to be resolved
        // against.
        return bind(inflater.inflate(R.layout.equip_collect_dialog, null, false));
    }

    @NonNull
    public static EquipCollectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates against root only for its layout params and adds the view by hand when root is
        // non-null and attachToRoot is true. For example, the arguments (null, true) return a
        // detached view.
        View view = inflater.inflate(R.layout.equip_collect_dialog, root, false);
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EquipCollectDialogBinding bind(@NonNull View view) {
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        // A view already tagged with this binding type returns that same object, so calling bind
        // twice does not create a second binding. A missing tag, or a binding of another type,
        // leads to a new one being constructed.
        return bound instanceof EquipCollectDialogBinding ? (EquipCollectDialogBinding) bound : new EquipCollectDialogBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Every variable id is refused with false.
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
