/*
 * Binds the create-order screen layout. The constructor maps 36 views from the inflated tree in
 * one pass, hands them to the parent binding class, and then wires one piece of data: the click
 * listener on the content layout. A long of dirty bits records what changed: 0x1 for the header
 * binding, 0x4 for the activity and 0x8 for a full invalidation. Setters and invalidateAll set
 * bits and request a rebind. executeBindings later reads and clears the bits and rebinds only what
 * they cover. The included header binding is invalidated, queried, given the lifecycle owner and
 * executed together with this binding.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuMainView;
import com.obtavel.android.checkprice.newcheckprice.view.ProductDetailSkuRecomView;
import com.obtavel.android.favorites.MyFavoriteViewModel;
import com.obtavel.android.favorites.MyFavoritesActivity;
import com.obtavel.android.widget.NoScrollViewPager;
import com.obtavel.android.widget.roundview.RoundTextView;

public class ActivityCreateOrderBinding extends ActivityMyFavoritesLayoutBinding  {

    /**
     * Describes which layouts are included and where their bindings land in the mapped array.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to a fixed slot in the mapped array, from 4 through 35. Slots 0 to 2 have
     * no id here, and slot 3 is filled by the include.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final FrameLayout frameLayout;
    @androidx.annotation.NonNull
    private final LinearLayout linearLayout;
    // listeners
    private OnClickListenerImpl clickHandler;
    // dirty flag
    private  long dirtyFlags = -1L;
    static{
        // The capacity 36 matches the total number of slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Index 1 includes common_header_layout, whose binding is stored at slot 3.
        sIncludes.setIncludes(1, new String[]{"common_header_layout"},
                new int[]{3},
                new int[]{R.layout.common_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl_layout, 4);
        sViewsWithIds.put(R.id.vp_layout, 5);
        sViewsWithIds.put(R.id.ll_complete_product_info, 6);
        sViewsWithIds.put(R.id.iv_add_product_close, 7);
        sViewsWithIds.put(R.id.tv_add_product_title, 8);
        sViewsWithIds.put(R.id.tv_add_product_confirm, 9);
        sViewsWithIds.put(R.id.ll_time, 10);
        sViewsWithIds.put(R.id.tv_buy_time, 11);
        sViewsWithIds.put(R.id.ll_price, 12);
        sViewsWithIds.put(R.id.tv_buy_price_title, 13);
        sViewsWithIds.put(R.id.tv_price_unit, 14);
        sViewsWithIds.put(R.id.tv_buy_price, 15);
        sViewsWithIds.put(R.id.tv_buy_price_tip, 16);
        sViewsWithIds.put(R.id.ll_price_input, 17);
        sViewsWithIds.put(R.id.root_container, 18);
        sViewsWithIds.put(R.id.tv_price_title, 19);
        sViewsWithIds.put(R.id.et_price_input, 20);
        sViewsWithIds.put(R.id.tv_price_confirm, 21);
        sViewsWithIds.put(R.id.ll_order_list, 22);
        sViewsWithIds.put(R.id.tv_order_list_title, 23);
        sViewsWithIds.put(R.id.iv_order_list_close, 24);
        sViewsWithIds.put(R.id.rv_order_list, 25);
        sViewsWithIds.put(R.id.ll_order_create, 26);
        sViewsWithIds.put(R.id.cl_create_order_container, 27);
        sViewsWithIds.put(R.id.iv_order_create_back, 28);
        sViewsWithIds.put(R.id.tv_order_create_title, 29);
        sViewsWithIds.put(R.id.tv_order_create_confirm, 30);
        sViewsWithIds.put(R.id.ll_order_title, 31);
        sViewsWithIds.put(R.id.et_order_title, 32);
        sViewsWithIds.put(R.id.et_order_desc, 33);
        sViewsWithIds.put(R.id.float_product_recom_view, 34);
        sViewsWithIds.put(R.id.float_product_sku_view, 35);
    }

    public ActivityCreateOrderBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root once and returns 36 entries, indexed as set up in the static
        // block. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the header binding, which
        // onFieldChange routes by that index. Each cast must match the view type at that index, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[27]
                , (CommonHeaderBinding) bindings[3]
                , (EditText) bindings[33]
                , (EditText) bindings[32]
                , (EditText) bindings[20]
                , (ProductDetailSkuRecomView) bindings[34]
                , (ProductDetailSkuMainView) bindings[35]
                , (ImageView) bindings[7]
                , (ImageView) bindings[28]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[31]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[18]
                , (RecyclerView) bindings[25]
                , (SlidingTabLayout) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[23]
                , (RoundTextView) bindings[21]
                , (TextView) bindings[19]
                , (TextView) bindings[14]
                , (NoScrollViewPager) bindings[5]
        );
        // Clearing the tag removes the marker mapBindings used to locate a view that has no id.
        this.contentLayout.setTag(null);
        // Registers the header binding as contained in this one, so it is rebound through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Sets bit 0x8, so the first binding pass sets the click listener. The listener stays null
        // until setActivity supplies an activity.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is assigned rather than ORed in. It lies inside the listener mask 0xc, so
                // the next pass rebinds the listener. The header keeps its own flags and is
                // invalidated separately.
                dirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or the header does. The
            // initial -1L also counts as pending until invalidateAll replaces it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 73 and 39 are binding variable ids. Any other id returns false, so the caller knows this
        // layout does not take that variable.
        if (73 == variableId) {
            setViewModel((MyFavoriteViewModel) variable);
        }
        else if (39 == variableId) {
            setActivity((MyFavoritesActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable MyFavoriteViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable com.obtavel.android.favorites.MyFavoritesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0xc. For example, flags 0x0 become 0x4, and 0x4 & 0xc =
            // 0x4, so the next pass replaces the click listener.
            dirtyFlags |= 0x4L;
        }
        // Reports variable id 39, the same id that setVariable routes to this method.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the header observes data under the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onHeaderStateChanged((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderStateChanged(CommonHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            // Only header field id 0 sets bit 0x1, and returning true signals that a rebind is
            // needed. The bit lies outside mask 0xc, so it never rebinds the listener, but
            // hasPendingBindings reports it.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a setter running at the same time marks
        // bits for a following pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnClickListenerImpl activityCreateOrderListener = null;
        MyFavoritesActivity activity = this.activity;
        // Example: after setActivity the flags are 0x4, and 0x4 & 0xc is nonzero. With a non-null
        // activity, the cached listener is pointed at it. A header-only change gives 0x1 & 0xc =
        // 0, which skips this step.
        if ((dirtyFlags & 0xcL) != 0 && activity != null) {
            // the listener instance is reused across rebinds
            OnClickListenerImpl clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new OnClickListenerImpl();
                this.clickHandler = clickHandler;
            }
            activityCreateOrderListener = clickHandler.setValue(activity);
        }
        // When the activity is null the listener stays null, so this call clears any earlier click
        // handler on the content layout.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setOnClickListener(activityCreateOrderListener);
        }

        // The header's bindings run after this binding's own work.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are forwarded to; it is replaced on each rebind.
         */
        private MyFavoritesActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the activity's createOrder. executeBindings installs
            // this listener only after setValue has been given a non-null activity.
            this.value.createOrder(arg0);
        }
        public OnClickListenerImpl setValue(MyFavoritesActivity value){
            this.value = value;
            // Returning null for a null activity lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
    }
}
