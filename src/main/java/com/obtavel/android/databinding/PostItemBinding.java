/*
 * Binds a post list-item layout with no variables or observed data. The public constructor gathers
 * a 24-slot view array, and the private constructor assigns the 23 named views to the parent's
 * fields. The flag methods only track whether the single pending pass has run.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;

public class PostItemBinding extends PersonalZuopinItemBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the named views fill slots 1 to 23. That is why mapBindings is
        // asked for 24 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_check_unpass, 1);
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.user_top_layout, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.more_menu, 7);
        sViewsWithIds.put(R.id.rl_content, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.single_img, 10);
        sViewsWithIds.put(R.id.ll_tag, 11);
        sViewsWithIds.put(R.id.rl_comment, 12);
        sViewsWithIds.put(R.id.bg_icon, 13);
        sViewsWithIds.put(R.id.tv_content, 14);
        sViewsWithIds.put(R.id.option_view, 15);
        sViewsWithIds.put(R.id.tv_share, 16);
        sViewsWithIds.put(R.id.tv_zan, 17);
        sViewsWithIds.put(R.id.zan_image, 18);
        sViewsWithIds.put(R.id.tv_star, 19);
        sViewsWithIds.put(R.id.collect_image, 20);
        sViewsWithIds.put(R.id.tv_comment, 21);
        sViewsWithIds.put(R.id.line_view, 22);
        sViewsWithIds.put(R.id.examine_ing, 23);
    }

    /**
     * Starts with every bit set, so the item reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public PostItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // A pass binds nothing and only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used, because nothing else can be dirty in this binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable slots given to the parent, no field change is ever handled and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slots appear out of
        // sequence. Slot 13 is first, slot 20 second and slot 18 last. A cast throws if a view's
        // type in the layout changes, for example if either animation view stops being a
        // LottieAnimationView.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[13],
                (com.airbnb.lottie.LottieAnimationView) bindings[20],
                (android.widget.TextView) bindings[23],
                (com.obtavel.android.util.image.RoundImageView) bindings[4],
                (android.view.View) bindings[22],
                (android.view.View) bindings[1],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.ImageView) bindings[7],
                (android.widget.LinearLayout) bindings[15],
                (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[12],
                (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[2],
                (com.obtavel.android.util.image.RoundAngleImageView) bindings[10],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[17],
                (android.widget.RelativeLayout) bindings[3],
                (com.airbnb.lottie.LottieAnimationView) bindings[18]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings read from the root. setRootTag then links the root back
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for its first pass.
        invalidateAll();
    }

}
