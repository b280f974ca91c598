/*
 * Binds a recommendation header: a title whose left drawable shows a checked or unchecked image, a
 * follow button, and one click handler shared by both. setViewModel sets bit 0x2. The view model's
 * allCheckedState LiveData is registered as local field 0, and its updates set bit 0x1 through
 * onFieldChange. invalidateAll sets 0x4. executeBindings resolves the drawable whenever any of
 * these bits is set, but re-points the listener only for the view-model or full-refresh bit. A
 * single RecommendClickListener is created lazily and reused across binds.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundTextView;

public class LoginGuideRecommendBinding extends LoginGuideRecommendCommunityBinding {

    @androidx.annotation.Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
        private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title and rv_community are looked up by id into slots 3 and 4, which the constructor
        // passes up as the TextView and the RecyclerView.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rv_community, 4);
    }
    // views
    @androidx.annotation.NonNull
        private final android.widget.LinearLayout root;
    // listeners
    private RecommendClickListener recommendClickListener;
    private long dirtyFlags = -1;
    public LoginGuideRecommendBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginGuideRecommendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the allCheckedState LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (RoundTextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.titleView.setTag(null);
        this.followButton.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reached from onFieldChange for local field 0; fieldId 0 sets 0x1 so the drawable is
     * re-resolved.
     */
    private boolean onChangeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> checked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable viewModelAllCheckedStateBooleanTitleViewAndroidContentContextDrawableLoginGuideRecomment = null;
        com.obtavel.android.login.vm.LoginGuideRecommentViewModel viewModel = this.viewModel;
        java.lang.Boolean allCheckedStateGet = null;
        LiveData<java.lang.Boolean> allCheckedState = null;
        RecommendClickListener recommendClickListenerAndroidViewViewOnClickListener = null;

        // 0x7 covers the LiveData value 0x1, the view model 0x2 and the full refresh 0x4, so the
        // drawable is re-resolved on any of them.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.allCheckedState
                    allCheckedState = viewModel.allCheckedState;
                }
                // Observes the current LiveData as local field 0, replacing any LiveData from an
                // earlier view model, so later values trigger onChangeChecked.
                updateLiveDataRegistration(0, allCheckedState);


                if (allCheckedState != null) {
                    // read viewModel.allCheckedState.getValue()
                    allCheckedStateGet = allCheckedState.getValue();
                }
                // safeUnbox turns a null value, whether from a null view model, a null LiveData or
                // an unset value, into false, which selects the unchecked drawable.
                boolean allCheckedStateChecked = ViewDataBinding.safeUnbox(allCheckedStateGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(allCheckedStateChecked) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // read viewModel.allCheckedState.getValue() ? @drawable/login_guide_recomment_community_check : @drawable/login_guide_recomment_community_uncheck
            viewModelAllCheckedStateBooleanTitleViewAndroidContentContextDrawableLoginGuideRecomment = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), ((allCheckedStateChecked) ? 
            (R.drawable.login_guide_recomment_community_check) : (R.drawable.login_guide_recomment_community_uncheck)));
                // 0x6 = 0x2 | 0x4, because the listener depends only on the view model, so a
                // change in the LiveData alone leaves it untouched.
                if((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onViewClick
                            if (recommendClickListener == null) {
                                recommendClickListener = new RecommendClickListener();
                            }
                            // A null view model keeps this local at null, so both views lose their
                            // click handler.
                            recommendClickListenerAndroidViewViewOnClickListener = recommendClickListener.setViewModel(viewModel);
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a LiveData value of true gives the check drawable, while false or null
            // gives the uncheck drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.titleView, viewModelAllCheckedStateBooleanTitleViewAndroidContentContextDrawableLoginGuideRecomment);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The title and the follow button share one listener, so a click on either calls
                // the view model's onViewClick.
                this.titleView.setOnClickListener(recommendClickListenerAndroidViewViewOnClickListener);
                this.followButton.setOnClickListener(recommendClickListenerAndroidViewViewOnClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 73 is the id for viewModel, and any other id returns false.
        if (73 == variableId) {
            setViewModel((com.obtavel.android.login.vm.LoginGuideRecommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.login.vm.LoginGuideRecommentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x7 and 0x6 masks, so it refreshes both the drawable and the
            // listener.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so the first pass after construction sets everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered here, so any other slot returns false without a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): viewModel.allCheckedState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.allCheckedState.getValue() ? @drawable/login_guide_recomment_community_check : @drawable/login_guide_recomment_community_uncheck
        flag 4 (0x10L): viewModel.allCheckedState.getValue() ? @drawable/login_guide_recomment_community_check : @drawable/login_guide_recomment_community_uncheck
    flag mapping end*/

    public static class RecommendClickListener implements android.view.View.OnClickListener{
                private com.obtavel.android.login.vm.LoginGuideRecommentViewModel value;
        /**
         * A null view model gives null, so the views get no listener; otherwise it returns this
         * instance, now pointing at the view model.
         */
        public RecommendClickListener setViewModel(com.obtavel.android.login.vm.LoginGuideRecommentViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whichever view model the last setViewModel call stored.
            this.value.onViewClick(arg0); 
        }
    }
}
