/*
 * Fills a template content card from a ContentDetailInfo: the setters store a value, raise one
 * boolean dirty flag and request a rebind, and executeBindings clears the flag and writes the
 * title, the author's nickname and the cover from the latest contentInfo. Six views come from a
 * six-slot array, the root ConstraintLayout in slot 0 and the five mapped ids in slots 1 to 5.
 */
package com.obtavel.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.business.template.AuthorUserInfo;
import com.obtavel.android.business.template.CommonContentData;
import com.obtavel.android.business.template.ContentDetailInfo;

/**
 * Binds R.layout.item_model_card_layout, one content card of the template list, to its item and
 * contentInfo: the cover, the title and the author's name.
 */
public class ItemModelCardLayoutBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.content_title, 2);
        sViewsWithIds.put(R.id.user_button, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_name, 5);
    }

    @Nullable
    protected CommonContentData item;
    @Nullable
    protected ContentDetailInfo contentInfo;
    /**
     * Starts true, so a binding that has never run reports pending work; one flag covers both
     * setters, so each pass rewrites every view.
     */
    private boolean dirty = true;

    @NonNull
    public final ConstraintLayout mainView;
    @NonNull
    public final ImageView cardContainer;
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final LinearLayout userButton;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView userName;

    public ItemModelCardLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemModelCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mainView = (ConstraintLayout) bindings[0];
        cardContainer = (ImageView) bindings[1];
        contentTitle = (TextView) bindings[2];
        userButton = (LinearLayout) bindings[3];
        userAvatar = (ImageView) bindings[4];
        userName = (TextView) bindings[5];
        setRootTag(root);
    }

    @Nullable
    public CommonContentData getItem() {
        return item;
    }

    public void setItem(@Nullable CommonContentData item) {
        this.item = item;
        invalidateAll();
    }

    @Nullable
    public ContentDetailInfo getContentInfo() {
        return contentInfo;
    }

    public void setContentInfo(@Nullable ContentDetailInfo contentInfo) {
        this.contentInfo = contentInfo;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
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
        synchronized (this) {
            // The flag is cleared before the fields are read, so a setter called during this pass
            // sets it again and gets its own pass.
            dirty = false;
        }
        ContentDetailInfo info = contentInfo;
        // A null info makes user null too, so both texts are set to null rather than throwing.
        AuthorUserInfo user = info == null ? null : info.getUserInfo();
        contentTitle.setText(info == null ? null : info.getContentTitle());
        userName.setText(user == null ? null : user.getNickName());
        String cover = info == null ? null : info.getCoverImage();
        // Both a null and a zero-length cover take the else branch.
        if (!TextUtils.isEmpty(cover)) {
            // Glide.with(view) ties the load to that view, so a new load into a reused card
            // replaces the one before it; centerCrop fills the view and trims the overflow.
            Glide.with(cardContainer).load(cover).centerCrop().into(cardContainer);
        } else {
            // Clearing cancels any load still in flight for this view, so an earlier card's cover
            // cannot land after the view is blanked; the drawable is then removed outright.
            Glide.with(cardContainer).clear(cardContainer);
            cardContainer.setImageDrawable(null);
        }
    }
}
