/*
 * Binds an ActivityBean to a red packet overlay. setActivityBean stores the bean and invalidates,
 * and executeBindings writes the bean's nick name into the one bound text view. The close, avatar
 * and action views are exposed for calling code; nothing here sets them. One boolean holds the
 * whole dirty state.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.subject.bean.ActivityBean;

/**
 * Binds R.layout.share_hongbao, the red packet overlay of ShareHongbaoActivity: the inviter's
 * nick name of the activityBean, the avatar, the close and the action button.
 */
public class ShareHongbaoBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids take indices 1 to 4 after the root at 0, so the array size is 5.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.nick_name, 4);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View actionButton;
    @NonNull
    private final TextView nickName;
    @Nullable
    protected ActivityBean mActivityBean;
    /**
     * Starts true and is set again by the constructor's invalidateAll, so the first pass writes
     * the nick name even before any bean is set.
     */
    private boolean dirty = true;

    public ShareHongbaoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ShareHongbaoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        closeButton = (ImageView) bindings[1];
        avatarImage = (ImageView) bindings[2];
        actionButton = (View) bindings[3];
        nickName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ShareHongbaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent and no parent view.
        return new ShareHongbaoBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.share_hongbao, null, false));
    }

    public void setActivityBean(@Nullable ActivityBean activityBean) {
        mActivityBean = activityBean;
        // Any bean, including the same one set again, forces a full pass.
        invalidateAll();
    }

    @Nullable
    public ActivityBean getActivityBean() {
        return mActivityBean;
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
        // The bean comes in only through setActivityBean, so every id is declined here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the bean is read, so a bean set during the pass schedules another
            // pass.
            dirty = false;
        }
        // A null bean gives null text. TextViewBindingAdapter.setText leaves the view alone when
        // the text is unchanged.
        TextViewBindingAdapter.setText(nickName, mActivityBean == null ? null : mActivityBean.getNickName());
    }
}
