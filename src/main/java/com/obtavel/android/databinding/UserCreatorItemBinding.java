/*
 * Binds the user creator statistics row to a UserCreatorItem. setUserCreatorItem or setVariable
 * stores the item and flags bit 0x1, and invalidateAll flags 0x2. When either bit is set,
 * executeBindings copies five count strings from the item into five TextViews. No observable
 * fields are tracked, so changes inside an item show up only after the item is set again or the
 * binding is invalidated.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.personal.bean.UserCreatorItem;

public class UserCreatorItemBinding extends UserCreatorNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These layouts are found by id only. They sit at slots 6 to 10 of the 11 slots
        // mapBindings fills, after the root at slot 0 and the five bound texts at slots 1 to 5.
        sViewsWithIds.put(R.id.works_number_layout, 6);
        sViewsWithIds.put(R.id.read_layout, 7);
        sViewsWithIds.put(R.id.play_layout, 8);
        sViewsWithIds.put(R.id.comment_layout, 9);
        sViewsWithIds.put(R.id.zan_layout, 10);
    }

    private long dirtyFlags = -1;

    public UserCreatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserCreatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout at slot 0 is passed to the parent with the other views. The local
        // field count is 0 because no observable is registered.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[5]
        );
        // Clears the binding tags mapBindings used to find these views.
        this.followersCount.setTag(null);
        this.followingCount.setTag(null);
        this.postsCount.setTag(null);
        this.likesLayout.setTag(null);
        this.likesCount.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass rewrites all five texts.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled, the id the setter also notifies; any other id returns
        // false. A value of another type would throw ClassCastException at the cast.
        if (24 == variableId) {
            setUserCreatorItem((UserCreatorItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserCreatorItem(@Nullable UserCreatorItem UserCreatorItem) {
        this.userCreatorItem = UserCreatorItem;
        synchronized (this) {
            // 0x1 also falls inside the 0x3 mask, so setting an item, even the same one, refreshes
            // every text.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserCreatorItem Obj = this.userCreatorItem;
        String CommentNumberGet = null;
        String PraiseNumberGet = null;
        String ReadNumberGet = null;
        String PlayNumberGet = null;
        String WorksNumberGet = null;

        // Both flag bits lead to the same full refresh. A null item leaves all five strings null,
        // which clears the texts.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Obj != null) {
                // read userCreatorItem.commentNumber
                CommentNumberGet = Obj.getCommentNumber();
                // read userCreatorItem.praiseNumber
                PraiseNumberGet = Obj.getPraiseNumber();
                // read userCreatorItem.readNumber
                ReadNumberGet = Obj.getReadNumber();
                // read userCreatorItem.worksNumber
                WorksNumberGet = Obj.getWorksNumber();
                // read userCreatorItem.playNumber
                PlayNumberGet = Obj.getPlayNumber();
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts are matched by getter, not by view name: followersCount shows commentNumber,
            // followingCount playNumber, postsCount readNumber, likesCount worksNumber and
            // headerText praiseNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersCount, CommentNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingCount, PlayNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postsCount, ReadNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesCount, WorksNumberGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, PraiseNumberGet);
        }
    }
}
