/*
 * Binds one account association row. An item model with ten LiveData properties plus plain getters
 * drives the name, avatar, account, reasons and action button views, and a view model receives
 * clicks. Setting the item or view model, calling invalidateAll, or any LiveData change only sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes the flags under a lock,
 * re-registers observers for the item's LiveData and updates just the views whose bits are set. A
 * click on textName goes through the shared PositionClickListener to onItemClick, which forwards
 * the view and current item to the view model.
 */
package com.obtavel.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;

public class UserAccountAssociationItemBinding extends UserCreatorAccountAssociationItemBinding implements com.obtavel.android.ui.click.PositionClickListener.ItemClickCallback {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two views without binding expressions are mapped by id. Slots 1 to 6 are found
        // through the tags the layout gives bound views, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 7);
        sViewsWithIds.put(R.id.name_info, 8);
    }
    /**
     * Bits 0x1 to 0x200 mark the ten item LiveData properties in local field order 0 to 9; 0x400
     * marks the item, 0x800 the view model and 0x1000 a full invalidate. The initial -1 makes
     * everything pending until the constructor narrows it.
     */
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the item's account name; its visibility follows accountNameVisible.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the item's reasons text; its visibility follows reasonsVisible.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Created once in the constructor and attached to textName on a full rebind, so every click on
     * it reaches onItemClick.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public UserAccountAssociationItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects nine views, slots 0 through 8, from the row hierarchy.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserAccountAssociationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten observed local fields back the ten item LiveData properties that executeBindings
        // registers under ids 0 to 9. The array slots fill the parent's view fields in its
        // constructor order.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.obtavel.android.widget.roundview.RoundTextView) bindings[3]
            );
        // Clears the tag each bound view got from the layout, which mapBindings used to find it.
        this.textName.setTag(null);
        this.imageAvatar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.textAccount.setTag(null);
        this.buttonAction.setTag(null);
        setRootTag(root);
        // A single listener shared by the button. Source id 1 is handed back to
        // onItemClick, which does not look at it.
        mCallback1 = new com.obtavel.android.ui.click.PositionClickListener(this, 1);
        // Schedules the first full bind, which is also the pass that attaches mCallback1 to
        // textName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x1000. Every update check in executeBindings
                // includes that bit, so all views refresh.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the item and view model ids, the same ids their setters pass to
        // notifyPropertyChanged. Any other id is ignored and reported with false, and a value of
        // the wrong type throws ClassCastException.
        if (24 == variableId) {
            setItem((com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem) variable);
        }
        else if (73 == variableId) {
            setViewModel((com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem Item) {
        // Stores the item and marks 0x400, so the next bind reads every item getter and
        // re-registers every LiveData; it then notifies property listeners and schedules the
        // rebind.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel ViewModel) {
        // Bit 0x800 lies outside the 0x17ff mask, so a new view model alone changes no view; the
        // view model is only read when textName is clicked.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by local field id, the id executeBindings used in
        // updateLiveDataRegistration, to the handler that sets that property's dirty bit.
        // Returning true tells the runtime a rebind is needed.
        switch (localFieldId) {
            case 0 :
                // Each cast assumes the type registered under that id, so ids and handlers must
                // stay in step with executeBindings.
                return onReasonsVisibleChange((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onAssociationBackChange((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onStatusBackChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onEnableChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStatusInfoChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onAssociationTextColorChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onStatusVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onStatusTextColorChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onAssociationTextChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onAccountNameVisibleChange((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onReasonsVisibleChange(androidx.lifecycle.MutableLiveData<Integer> ViewModelReasonsVisible, int fieldId) {
        // LiveData observers report field id 0, so only that id marks reasonsVisible (bit 0x1)
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssociationBackChange(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAssociationBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusBackChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusBack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by the 0x1408 checks, which re-read enable and update textName's
     * enabled state.
     */
    private boolean onEnableChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusInfoChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssociationTextColorChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAssociationTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStatusTextColorChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssociationTextChange(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAssociationText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds the 0x1600 checks, which touch only the account name visibility.
     */
    private boolean onAccountNameVisibleChange(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAccountNameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving during the bind set
            // fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item once into a local so every property below comes from the same item even
        // if setItem runs meanwhile.
        com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem item = this.item;
        int itemReasonsVisible = 0;
        Drawable itemAssociationBack = null;
        java.lang.String itemStatusBack = null;
        boolean itemEnable = false;
        java.lang.String itemStatusInfo = null;
        int itemAssociationTextColor = 0;
        int itemStatusVisible = 0;
        int itemStatusTextColor = 0;
        java.lang.String itemAssociationText = null;
        int itemAccountNameVisible = 0;
        java.lang.String itemAccountName = null;
        java.lang.String itemMediaIcon = null;
        java.lang.String itemReasons = null;
        java.lang.String itemMediaName = null;

        // 0x17ff covers the ten LiveData bits, the item and a full invalidate, so a view model
        // change alone reads nothing.
        if ((dirtyFlags & 0x17ffL) != 0) {

            // Plain getters are read only when the item or everything is dirty, since nothing
            // signals their changes. For example, a statusInfo change alone gives flags 0x10,
            // which fails this test and leaves these four texts untouched.
            if ((dirtyFlags & 0x1400L) != 0 && item != null) {
                itemAccountName = item.getAccountName();
                itemMediaIcon = item.getMediaIcon();
                itemReasons = item.getReasons();
                itemMediaName = item.getMediaName();
            }
            // Re-registering under id 0 moves the observer to the current item's LiveData, or
            // drops it when the item or property is null, so a replaced item stops triggering this
            // binding.
            if ((dirtyFlags & 0x1401L) != 0) {
                LiveData<Integer> reasonsVisible = null;
                if (item != null) {
                    reasonsVisible = item.reasonsVisible;
                }
                updateLiveDataRegistration(0, reasonsVisible);
                // safeUnbox turns a null value into 0, which setVisibility treats as VISIBLE.
                itemReasonsVisible = ViewDataBinding.safeUnbox(reasonsVisible != null ? reasonsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                LiveData<Drawable> associationBack = null;
                if (item != null) {
                    associationBack = item.associationBack;
                }
                updateLiveDataRegistration(1, associationBack);
                // A null LiveData or value leaves the drawable null, which removes textName's
                // background.
                if (associationBack != null) {
                    itemAssociationBack = associationBack.getValue();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                LiveData<String> statusBack = null;
                if (item != null) {
                    statusBack = item.statusBack;
                }
                updateLiveDataRegistration(2, statusBack);
                if (statusBack != null) {
                    itemStatusBack = statusBack.getValue();
                }
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                LiveData<Boolean> enable = null;
                if (item != null) {
                    enable = item.enable;
                }
                updateLiveDataRegistration(3, enable);
                // A missing value unboxes to false, so textName stays disabled until enable holds
                // true.
                itemEnable = ViewDataBinding.safeUnbox(enable != null ? enable.getValue() : null);
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                LiveData<String> statusInfo = null;
                if (item != null) {
                    statusInfo = item.statusInfo;
                }
                updateLiveDataRegistration(4, statusInfo);
                if (statusInfo != null) {
                    itemStatusInfo = statusInfo.getValue();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                LiveData<Integer> associationTextColor = null;
                if (item != null) {
                    associationTextColor = item.associationTextColor;
                }
                updateLiveDataRegistration(5, associationTextColor);
                // A null color unboxes to 0, which setTextColor applies as fully transparent.
                itemAssociationTextColor = ViewDataBinding.safeUnbox(associationTextColor != null ? associationTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                LiveData<Integer> statusVisible = null;
                if (item != null) {
                    statusVisible = item.statusVisible;
                }
                updateLiveDataRegistration(6, statusVisible);
                itemStatusVisible = ViewDataBinding.safeUnbox(statusVisible != null ? statusVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData<Integer> statusTextColor = null;
                if (item != null) {
                    statusTextColor = item.statusTextColor;
                }
                updateLiveDataRegistration(7, statusTextColor);
                itemStatusTextColor = ViewDataBinding.safeUnbox(statusTextColor != null ? statusTextColor.getValue() : null);
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                LiveData<String> associationText = null;
                if (item != null) {
                    associationText = item.associationText;
                }
                updateLiveDataRegistration(8, associationText);
                if (associationText != null) {
                    itemAssociationText = associationText.getValue();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                LiveData<Integer> accountNameVisible = null;
                if (item != null) {
                    accountNameVisible = item.accountNameVisible;
                }
                updateLiveDataRegistration(9, accountNameVisible);
                itemAccountNameVisible = ViewDataBinding.safeUnbox(accountNameVisible != null ? accountNameVisible.getValue() : null);
            }
        }

        // Each view update tests the same mask as the read above it, so a view changes only when
        // its source, the item or a full invalidate is dirty.
        if ((dirtyFlags & 0x1402L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textName, itemAssociationBack);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.textName.setEnabled(itemEnable);
        }
        // The listener never changes, so it is set only on a full invalidate, not when the item is
        // replaced.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.textName.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, itemAssociationText);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            this.textName.setTextColor(itemAssociationTextColor);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // These four use plain getters and so share the item mask 0x1400.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.imageAvatar, itemMediaIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemReasons);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAccount, itemMediaName);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            this.mboundView4.setVisibility(itemAccountNameVisible);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.mboundView6.setVisibility(itemReasonsVisible);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonAction, itemStatusInfo);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            this.buttonAction.setTextColor(itemStatusTextColor);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            this.buttonAction.setVisibility(itemStatusVisible);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            this.buttonAction.setBackgroundColor(itemStatusBack);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {

        // Copies the fields into locals so the null check and the call see the same view model. A
        // null view model makes the click do nothing, while a null item is passed on as is.
        com.obtavel.android.personal.vm.UserCreatorAccountAssociationViewModel viewModel = this.viewModel;
        com.obtavel.android.personal.bean.UserCreatorAccountAssociationItem itemViewModel = this.item;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {


            viewModel.onItemClick(callbackArg_0, itemViewModel);
        }
    }

}
