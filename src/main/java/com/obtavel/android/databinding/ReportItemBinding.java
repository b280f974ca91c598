/*
 * Binds a report row to a ReportModel. setReport stores the model and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings reads the model's icon, nickName and title fields
 * and writes them to the icon and two text views. A ReportClickListener, created once and
 * retargeted on each pass, makes the whole row forward clicks to the current model. mDirtyFlags is
 * the state shared between setter and pass and is touched only under the instance lock.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.publictry.ptdetail.model.ReportModel;

public class ReportItemBinding extends ItemReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout container;
    // listeners
    private ReportClickListener mListener;

    public ReportItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root RelativeLayout in 0 and the tagged icon and two text views in 1 to
        // 3; no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, slot 3 goes to title and slot 2 to content, in the superclass
        // parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        // The root is kept as container because the click listener is attached to it.
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 32 is handled; other ids return false and leave mReport unchanged.
        if (32 == variableId) {
            setReport((ReportModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReport(@Nullable ReportModel Report) {
        this.mReport = Report;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setReport racing with this pass is
            // applied in a later pass rather than lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Report
        ReportModel report = mReport;
        java.lang.String reportIcon = null;
        java.lang.String reportNickName = null;
        ReportClickListener reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener = null;
        java.lang.String reportTitle = null;


        // Either bit satisfies 0x3; with a null model the three strings and the listener stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (report != null) {
                // read Report.icon
                reportIcon = report.icon;
                // read Report.nickName
                reportNickName = report.nickName;
                // Reused across passes so a recycled row does not allocate a new listener on each
                // bind.
                if ((mListener) == (null)) {
                    reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener = (mListener = new ReportClickListener());
                } else {
                    reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener = mListener;
                }
                reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener = (reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener).setItem(report);
                // read Report.title
                reportTitle = report.title;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.obtavel.android.util.BindingAdapters.bindUrlImage(this.icon, reportIcon);
            // Null when the model is null, which clears any handler left from the previous row.
            this.container.setOnClickListener(reportJavaLangObjectNullComZolAndroidPublictryPtdetailUiReportItemBindingReportClickListenerMListener);
            // The title view shows the nickname and the content view shows the model's title, as
            // wired here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reportNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, reportTitle);
        }
    }

    // Listener Stub Implementations
    public static class ReportClickListener implements android.view.View.OnClickListener {
        private ReportModel value;

        public ReportClickListener setItem(ReportModel value) {
            this.value = value;
            // Null for a null model so no listener is attached; otherwise this.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's own onClick.
            this.value.onClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
