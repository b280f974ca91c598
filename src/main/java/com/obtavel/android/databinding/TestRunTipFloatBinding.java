/*
 * Holds the views of a floating tip panel and connects one of them to a view model. mapBindings
 * fills five slots, root first, and the constructor casts each slot to its field; inflate builds
 * the view tree with no parent and no binding component. setVariable routes id 73 to setViewModel,
 * which sets or removes the close image's click listener; setInfo only stores the info. With no
 * dirty flags, executeBindings does nothing and hasPendingBindings is always false.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.editor.vm.TestRunTipFloatViewModel;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;
import com.obtavel.android.wenda.request.TestRunTipInfo;

/**
 * Binding of R.layout.test_run_tip_float, the benchmark tip panel (TestRunTipFloatView): the close
 * button calls the view model's onCloseClick; the view model fills the description lines and the
 * benchmark apps from the info.
 */
public class TestRunTipFloatBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bootom_view, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.desc_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    @NonNull public final FloatViewGroup mScrollParentView;
    @NonNull public final LinearLayout bootomView;
    @NonNull public final ImageView closeImage;
    @NonNull public final LinearLayout descLayout;
    @NonNull public final RecyclerView recyclerView;
    @Nullable
    private TestRunTipInfo mInfo;

    public TestRunTipFloatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TestRunTipFloatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mScrollParentView = (FloatViewGroup) bindings[0];
        bootomView = (LinearLayout) bindings[1];
        closeImage = (ImageView) bindings[2];
        descLayout = (LinearLayout) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
    }

    @NonNull
    public static TestRunTipFloatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the panel's own root,
        // unattached; the root's XML layout params are not applied until a parent is given.
        return new TestRunTipFloatBinding(null, inflater.inflate(R.layout.test_run_tip_float, null, false));
    }

    public void setInfo(@Nullable TestRunTipInfo info) {
        mInfo = info;
    }

    public void setViewModel(@Nullable TestRunTipFloatViewModel viewModel) {
        // The listener captures this view model; a null argument removes any earlier listener, so
        // the close image stops responding to clicks.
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
        // Any other id returns false, telling the caller the variable is unknown here; a non-null
        // value of another type under id 73 fails the cast.
        if (73 == variableId) {
            setViewModel((TestRunTipFloatViewModel) variable);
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
