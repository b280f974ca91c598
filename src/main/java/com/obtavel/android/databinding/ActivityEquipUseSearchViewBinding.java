/*
 * Lets the equipment-use search page reach its content column, back button, search bar and
 * fragment container as typed fields. bind either returns the binding already tagged on a view or
 * builds one, mapping the four ids to slots 1 to 4 and casting each. Both inflate overloads end in
 * bind. Nothing is bound, so every binding hook is empty or returns false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obtavel.android.R;
import com.obtavel.android.searchnew.ui.CommonSearchBarView;

/**
 * Holds the views of R.layout.activity_equip_use_search_view (EquipUseSearchActivity). The page drives the views itself; no variable is bound.
 */
public class ActivityEquipUseSearchViewBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.question_content, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.content_fragment, 4);
    }

    @NonNull
    public final LinearLayout questionContent;
    @NonNull
    public final ImageView backButton;
    /**
     * This field's name differs from the id it comes from: topSearchBar holds the view with
     * R.id.search_bar, in slot 3.
     */
    @NonNull
    public final CommonSearchBarView topSearchBar;
    @NonNull
    public final FrameLayout contentFragment;

    public ActivityEquipUseSearchViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityEquipUseSearchViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        questionContent = (LinearLayout) bindings[1];
        backButton = (ImageView) bindings[2];
        topSearchBar = (CommonSearchBarView) bindings[3];
        contentFragment = (FrameLayout) bindings[4];
        setRootTag(root);
    }

    @NonNull
    public static ActivityEquipUseSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return bind(inflater.inflate(R.layout.activity_equip_use_search_view, null, false));
    }

    @NonNull
    public static ActivityEquipUseSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_equip_use_search_view, root, false);
        // Attaches explicitly after inflating with attachToRoot false, so the view is added at
        // most once.
        if (root != null && attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityEquipUseSearchViewBinding bind(@NonNull View view) {
        // Reusing the tagged binding keeps one binding per root view. A null or foreign binding
        // leads to a new one built with the default component.
        ViewDataBinding bound = DataBindingUtil.getBinding(view);
        return bound instanceof ActivityEquipUseSearchViewBinding ? (ActivityEquipUseSearchViewBinding) bound : new ActivityEquipUseSearchViewBinding(DataBindingUtil.getDefaultComponent(), view);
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
