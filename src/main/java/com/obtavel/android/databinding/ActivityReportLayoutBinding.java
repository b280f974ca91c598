/*
 * Exposes the report page's views as typed fields: a back title bar, text views, two edit fields,
 * two linear containers and a SwiptRecyclerView. The constructor maps sixteen ids to slots 1 to
 * 16, wraps the title bar view in its own BackTitleBarBinding, casts the rest, and tags the root.
 * No inflate or bind helper is present, and no data flows through the binding, so its hooks do
 * nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.image.view.SwiptRecyclerView;

/**
 * Holds the views of R.layout.activity_report_layout (ReportActivity). The page drives the views
 * itself; no expression is bound, and its viewModel variable (id 73) is not kept.
 */
public class ActivityReportLayoutBinding extends ViewDataBinding {

    /**
     * Each id's slot is the index the constructor reads its view from. Field names follow the ids:
     * for example, R.id.content_fragment in slot 6 becomes contentFragment, an EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.handler, 1);
        sViewsWithIds.put(R.id.pop_list_layout, 2);
        sViewsWithIds.put(R.id.cropped, 3);
        sViewsWithIds.put(R.id.error_message, 4);
        sViewsWithIds.put(R.id.filter_manu_text, 5);
        sViewsWithIds.put(R.id.content_fragment, 6);
        sViewsWithIds.put(R.id.page_name, 7);
        sViewsWithIds.put(R.id.post_type, 8);
        sViewsWithIds.put(R.id.filter_manu_view, 9);
        sViewsWithIds.put(R.id.param_filter_item, 10);
        sViewsWithIds.put(R.id.back_close_page_enable, 11);
        sViewsWithIds.put(R.id.question_content, 12);
        sViewsWithIds.put(R.id.edit_report_contact_info, 13);
        sViewsWithIds.put(R.id.equipment_result, 14);
        sViewsWithIds.put(R.id.content_id, 15);
        sViewsWithIds.put(R.id.page_event_key, 16);
    }

    @NonNull
    public final BackTitleBarBinding handler;
    @NonNull
    public final TextView popListLayout;
    @NonNull
    public final LinearLayout cropped;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final TextView filterManuText;
    @NonNull
    public final EditText contentFragment;
    @NonNull
    public final TextView pageName;
    @NonNull
    public final TextView postType;
    @NonNull
    public final TextView filterManuView;
    @NonNull
    public final SwiptRecyclerView paramFilterItem;
    @NonNull
    public final TextView backClosePageEnable;
    @NonNull
    public final LinearLayout questionContent;
    @NonNull
    public final EditText editReportContactInfo;
    @NonNull
    public final TextView equipmentResult;
    @NonNull
    public final TextView contentId;
    @NonNull
    public final TextView pageEventKey;

    public ActivityReportLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 plus slots 1 to 16 for the ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityReportLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The title bar slot holds a plain view, and BackTitleBarBinding is constructed over it
        // directly.
        handler = new BackTitleBarBinding(bindingComponent, (View) bindings[1]);
        popListLayout = (TextView) bindings[2];
        cropped = (LinearLayout) bindings[3];
        errorMessage = (TextView) bindings[4];
        filterManuText = (TextView) bindings[5];
        contentFragment = (EditText) bindings[6];
        pageName = (TextView) bindings[7];
        postType = (TextView) bindings[8];
        filterManuView = (TextView) bindings[9];
        // The list is cast to SwiptRecyclerView, so the layout must use that class at this id or
        // construction throws ClassCastException.
        paramFilterItem = (SwiptRecyclerView) bindings[10];
        backClosePageEnable = (TextView) bindings[11];
        questionContent = (LinearLayout) bindings[12];
        editReportContactInfo = (EditText) bindings[13];
        equipmentResult = (TextView) bindings[14];
        contentId = (TextView) bindings[15];
        pageEventKey = (TextView) bindings[16];
        setRootTag(root);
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
        // Only variable id 73 is reported as accepted. The value passed in is neither stored nor
        // used, and any other id gets false.
        return 73 == variableId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
