/*
 * Gives typed access to the six views of the go_score layout. inflate always builds a new binding
 * over a freshly inflated view that has no parent. Every binding hook does nothing.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;

/** Binds R.layout.go_score, the review panel of GoScoreView and DiyGropyGoScoreView. */
public class GoScoreBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root and the six views take slots 1 to 6, hence the 7 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vPlace, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.imageClose, 3);
        sViewsWithIds.put(R.id.tabRecyclerView, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.tvGo, 6);
    }

    @NonNull
    public final View vPlace;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView imageClose;
    @NonNull
    public final RecyclerView tabRecyclerView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView tvGo;

    public GoScoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GoScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // vPlace is held as a plain View, so any view type in the layout fits this cast.
        this.vPlace = (View) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.imageClose = (ImageView) bindings[3];
        this.tabRecyclerView = (RecyclerView) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.tvGo = (TextView) bindings[6];
        // Tags the root with this binding so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
    }

    @NonNull
    public static GoScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent means the root's XML layout params are not applied until
        // the caller adds the view to a parent. Because each call inflates a new view, no existing
        // binding is looked up.
        return new GoScoreBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.go_score, null, false));
    }

    /**
     * Nothing is bound, so invalidation has nothing to schedule.
     */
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
