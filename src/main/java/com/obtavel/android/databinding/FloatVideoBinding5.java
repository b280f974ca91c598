/*
 * Binds a floating small-video screen to a SmallVideoPagerController. The public constructor maps
 * the inflated view tree into an eight-slot array, hands most slots to the superclass and keeps
 * the root layout itself. Setting the view model sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits, then wires the image's click to the controller
 * and passes the controller's page change listener to the vertical pager. After construction,
 * mDirtyFlags is the state shared between the setters and the binding pass, and it is changed only
 * inside synchronized(this).
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;

public class FloatVideoBinding5 extends SmallVideoActivityBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slot indexes 3 to 7 in the bindings array; slots 0 to 2 have no id entry
     * here.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 3);
        sViewsWithIds.put(R.id.float_product_list_view, 4);
        sViewsWithIds.put(R.id.float_video_comment_view, 5);
        sViewsWithIds.put(R.id.float_video_comment_detail, 6);
        sViewsWithIds.put(R.id.replyView, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private FloatClickListener vmClickListenerAndroidViewViewOnClickListener;

    public FloatVideoBinding5(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the slot count, one more than the highest index (7) used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FloatVideoBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing observable is tracked, which matches onFieldChange
        // always returning false. Each cast depends on the slot layout: a view of another type in
        // a slot fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.obtavel.android.video.videoFloat.view.FloatProductListView) bindings[4]
            , (com.obtavel.android.video.videoFloat.view.FloatVideoCommentDetail) bindings[6]
            , (com.obtavel.android.video.videoFloat.view.FloatVideoCommentView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.obtavel.android.ui.view.ReplyView2) bindings[7]
            , (com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout) bindings[3]
            , (fr.castorflex.android.verticalviewpager.VerticalViewPager) bindings[1]
            );
        // Clears the tags of the three views held from slots 0 to 2 (image, root layout and pager)
        // once they are stored in fields.
        this.image.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every field is set. Because it sets bit 0x2, the first binding pass
        // applies everything even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. This does no harm
                // because the 0x3 mask treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 72 is handled. Any other id returns false, so the caller can tell the
        // value was not applied.
        if (72 == variableId) {
            // A value that is not a SmallVideoPagerController throws ClassCastException. A null
            // value is passed through and later leaves both listeners null.
            setViewModel((com.obtavel.android.video.player.SmallVideoPagerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.video.player.SmallVideoPagerController ViewModel) {
        // The model field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 72 that setVariable accepts.
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step. A setter that runs during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so the whole pass uses one controller even if setViewModel runs
        // meanwhile.
        com.obtavel.android.video.player.SmallVideoPagerController viewModel = this.mViewModel;
        FloatClickListener viewModelClickListenerAndroidViewViewOnClickListener = null;
        ViewPager.SimpleOnPageChangeListener viewModelPageChangeListener = null;

        // The mask 0x3 covers both bits. For example, after setViewModel the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the listeners are recomputed; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both locals stay null, so the steps below remove the image's
                // click listener and pass null to the pager helper. With a non-null model, one
                // FloatClickListener is created on first use and reused, and only its target
                // changes.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelClickListenerAndroidViewViewOnClickListener = (((vmClickListenerAndroidViewViewOnClickListener == null) ? (vmClickListenerAndroidViewViewOnClickListener = new FloatClickListener()) : vmClickListenerAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.pageChangeListener
                    viewModelPageChangeListener = viewModel.pageChangeListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.image.setOnClickListener(viewModelClickListenerAndroidViewViewOnClickListener);
            com.obtavel.android.util.BindingAdapters.bindVerticalPageChangeListener(this.viewPager, viewModelPageChangeListener);
        }
    }
    // Listener Stub Implementations
    public static class FloatClickListener implements android.view.View.OnClickListener{
        /**
         * Target that clicks are forwarded to, replaced each time setValue runs.
         */
        private com.obtavel.android.video.player.SmallVideoPagerController value;
        public FloatClickListener setValue(com.obtavel.android.video.player.SmallVideoPagerController value) {
            this.value = value;
            // Returns null for a null controller, so the image ends up with no listener rather
            // than one that forwards to nothing. Otherwise it returns this, so the call can feed
            // setOnClickListener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view unchanged to the controller's onClick.
            this.value.onClick(view); 
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
