/*
 * Gives the publish menu typed access to its panel and six text views, looked up once by id at
 * construction. There are no expressions, so the rebind hooks do nothing and the fields never
 * change after the constructor.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

/**
 * Holds the views of R.layout.ask_select (AskSelectActivity, the publish menu): the sliding panel,
 * the registration days and the five entries. There is no bindable variable.
 */
public class AskSelectBinding extends ViewDataBinding {

    /**
     * Slots 1 to 7 follow the field order below, and slot 0 is the root. Changing a slot number
     * here needs the matching cast in the private constructor to move with it, or a view is cast
     * to the wrong type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_panel, 1);
        sViewsWithIds.put(R.id.equipment_result, 2);
        sViewsWithIds.put(R.id.edit_subject_view, 3);
        sViewsWithIds.put(R.id.edit_content_view, 4);
        sViewsWithIds.put(R.id.write_question_view, 5);
        sViewsWithIds.put(R.id.filter_manu_text, 6);
        sViewsWithIds.put(R.id.route_book_view, 7);
    }

    @NonNull
    public final LinearLayout contentPanel;
    @NonNull
    public final TextView equipmentResult;
    @NonNull
    public final TextView editSubjectView;
    @NonNull
    public final TextView editContentView;
    @NonNull
    public final TextView writeQuestionView;
    @NonNull
    public final TextView filterManuText;
    @NonNull
    public final TextView routeBookView;

    public AskSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 holds the root and the seven listed views. An id missing from the inflated
        // layout leaves its slot null, and the @NonNull field then holds that null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AskSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable is tracked, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0);
        contentPanel = (LinearLayout) bindings[1];
        equipmentResult = (TextView) bindings[2];
        editSubjectView = (TextView) bindings[3];
        editContentView = (TextView) bindings[4];
        writeQuestionView = (TextView) bindings[5];
        filterManuText = (TextView) bindings[6];
        routeBookView = (TextView) bindings[7];
        // Tags the root with this binding so that DataBindingUtil.getBinding can find it again
        // from the view.
        setRootTag(root);
    }

    @NonNull
    public static AskSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return new AskSelectBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.ask_select, null, false));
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
