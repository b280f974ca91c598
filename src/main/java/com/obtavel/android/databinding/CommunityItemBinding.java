/*
 * Binds one CommunityItem to a row view. It shows the item's category name, and its
 * isSelectObservable flag switches the title colour, the tag's visibility and the row background.
 * Setting the item ORs bit 0x2 into mDirtyFlags, and a change of the observed flag ORs bit 0x1.
 * executeBindings reads and clears those bits under the lock before writing the views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.widget.roundview.RoundTextView;

public class CommunityItemBinding extends EditSubjectLeftItemBinding {

    /**
     * There are no includes and no id-only views, so every view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommunityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root is at 0, the tag view at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommunityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single local observable slot, which is used for isSelectObservable.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (RoundTextView) bindings[1]
                );
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectLeftTitle.setTag(null);
        this.subjectLeftTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 isSelectObservable changed, 0x2 item replaced, 0x4 full invalidation.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setCommunityItem((CommunityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityItem(@Nullable CommunityItem CommunityItem) {
        this.communityItem = CommunityItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIsSelectObservable((ObservableField<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeIsSelectObservable(ObservableField<Boolean> IsSelectObservable, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when it is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String communityItemCateName = null;
        ObservableField<java.lang.Boolean> communityItemIsSelectObservable = null;
        boolean communityItemIsSelectObservableGet = false;
        int subjectLeftTitleAndroidColorWhiteSubjectLeftTitleAndroidColorBlueB979ba5 = 0;
        int subjectLeftTagAndroidVisibilitySubjectLeftTagAndroidVisibilityGone = 0;
        com.obtavel.android.editor.bean.CommunityItem communityItem = this.communityItem;
        int rootLayoutAndroidColorWhiteRootLayoutAndroidColorColorF4f6fa = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // The category name is read only when the item itself changes or everything is
            // invalidated (0x6); a flag change alone leaves the text as it is.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (communityItem != null) {
                        // read communityItem.cateName
                        communityItemCateName = communityItem.getCateName();
                    }
            }
            if (communityItem != null) {
                // read communityItem.isSelectObservable
                communityItemIsSelectObservable = communityItem.isSelectObservable;
            }
            // Registering slot 0 on every pass moves observation to the current item's field, or
            // stops it when the item or the field is null.
            updateRegistration(0, communityItemIsSelectObservable);


            // safeUnbox maps a null Boolean to false, so an unset flag renders the row as
            // unselected.
            if (communityItemIsSelectObservable != null) {
                // read communityItem.isSelectObservable.get()
                communityItemIsSelectObservableGet = ViewDataBinding.safeUnbox(communityItemIsSelectObservable.get());
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(communityItemIsSelectObservableGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // A selected item gives title colour R.color.color_040F29, a VISIBLE tag and
            // background R.color.white. An unselected one gives R.color.color_979ba5, a GONE tag
            // and background R.color.color_f4f6fa.
            subjectLeftTitleAndroidColorWhiteSubjectLeftTitleAndroidColorBlueB979ba5 = ViewDataBinding.getColorFromResource(this.subjectLeftTitle, communityItemIsSelectObservableGet ? R.color.color_040F29 : R.color.color_979ba5);
            subjectLeftTagAndroidVisibilitySubjectLeftTagAndroidVisibilityGone = communityItemIsSelectObservableGet ? View.VISIBLE : View.GONE;
            rootLayoutAndroidColorWhiteRootLayoutAndroidColorColorF4f6fa = communityItemIsSelectObservableGet ? ViewDataBinding.getColorFromResource(this.rootLayout, R.color.white) : ViewDataBinding.getColorFromResource(this.rootLayout, R.color.color_f4f6fa);
        }
        // All three style writes run on any dirty bit, because the flag is reread on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutAndroidColorWhiteRootLayoutAndroidColorColorF4f6fa));
            this.subjectLeftTitle.setTextColor(subjectLeftTitleAndroidColorWhiteSubjectLeftTitleAndroidColorBlueB979ba5);
            this.subjectLeftTag.setVisibility(subjectLeftTagAndroidVisibilitySubjectLeftTagAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null item or a null name is passed to setText as null.
            TextViewBindingAdapter.setText(this.subjectLeftTitle, communityItemCateName);
        }
    }
}
