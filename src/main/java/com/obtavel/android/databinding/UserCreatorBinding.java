/*
 * Binds a UserCreatorViewModel to a creator panel that embeds two included layouts, a header and a
 * number section. The view model supplies a LiveData of styled text for mRoundText and two click
 * handlers, one for containerLayout and one for actionLayout. executeBindings updates this layout
 * from a snapshot of the dirty mask and then runs the passes of both included bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are likewise forwarded to the children,
 * so the header and footer follow this binding's state.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.widget.roundview.RoundRelativeLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class UserCreatorBinding extends UserCreatorLayoutBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots in total. Slot 1 (mLinear) contains the header_layout_binding include, whose
        // binding is stored in slot 6, and slot 2 (mRoundRelative) contains user_creator_number,
        // whose binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"header_layout_binding"},
            new int[] {6},
            new int[] {com.obtavel.android.R.layout.header_layout_binding});
        sIncludes.setIncludes(2,
            new String[] {"user_creator_number"},
            new int[] {7},
            new int[] {com.obtavel.android.R.layout.user_creator_number});
        // title_layout, title and tip carry no bound expressions and reach slots 8 to 10 through
        // this id map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.tip, 10);
    }
    // views
    @androidx.annotation.NonNull
    private final FrameLayout mFrame;
    @androidx.annotation.NonNull
    private final LinearLayout mLinear;
    @androidx.annotation.NonNull
    private final RoundRelativeLayout mRoundRelative;
    @androidx.annotation.NonNull
    private final RoundTextView mRoundText;
    // listeners
    private ActionClickListener mEntryListener;
    /**
     * Lazily created listener holders, each reused across view model changes. mEntryListener holds
     * the ActionClickListener that calls onAddAccountClick, and mActionListener holds the
     * EntryClickListener that calls onCreatorHomeClick.
     */
    private EntryClickListener mActionListener;
    /**
     * Bit 0x1 is the timeExplainText LiveData, 0x2 and 0x4 are the number and header bindings, 0x8
     * is the view model and 0x10 is a full invalidate.
     */
    private long mDirtyFlags = -1L;

    /**
     * Marks 0x8, notifies property id 73 (the id setVariable accepts) and schedules a rebind. That
     * pass re-reads the LiveData and re-points both click listeners at the new model.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable com.obtavel.android.personal.vm.UserCreatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setViewModel((com.obtavel.android.personal.vm.UserCreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public UserCreatorBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UserCreatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots: 0 for the LiveData, and 1 and 2 for the number and header
        // bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[4]
            , (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[6]
            , (com.obtavel.android.databinding.UserCreatorNumberBinding) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[5]
        );
        this.containerLayout.setTag(null);
        // setContainedBinding makes this binding the parent of each included binding, so a child's
        // rebind requests are routed through this one.
        setContainedBinding(this.headerBinding);
        this.mFrame = (android.widget.FrameLayout) bindings[0];
        this.mFrame.setTag(null);
        this.mLinear = (android.widget.LinearLayout) bindings[1];
        this.mLinear.setTag(null);
        this.mRoundRelative = (com.obtavel.android.widget.roundview.RoundRelativeLayout) bindings[2];
        this.mRoundRelative.setTag(null);
        this.mRoundText = (com.obtavel.android.widget.roundview.RoundTextView) bindings[3];
        this.mRoundText.setTag(null);
        setContainedBinding(this.footerBinding);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10, which every mask in executeBindings includes. It also
                // invalidates both included bindings, so the whole panel is redrawn on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child pass counts as pending here too, because executeBindings is what runs
        // the children.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children because LiveData bindings observe only while a
        // lifecycle owner is set. Without one, the text here and any LiveData in the children
        // would not update.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives the LiveData registered in slot 0, which executeBindings takes from
     * viewModel.timeExplainText. Field id 0 sets bit 0x1 and requests a rebind.
     */
    private boolean onChangeTipText(androidx.lifecycle.MutableLiveData<android.text.SpannableString> tipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The slot 1 callback sets bit 0x2 on a whole-object change of the number binding. The number
     * section's own views are refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeNumberBinding(com.obtavel.android.databinding.UserCreatorNumberBinding numberBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The slot 2 callback does the same for the header binding, setting bit 0x4.
     */
    private boolean onChangeHeaderBinding(com.obtavel.android.databinding.HeaderLayoutBinding headerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot id; an unknown id returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeTipText((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onChangeNumberBinding((com.obtavel.android.databinding.UserCreatorNumberBinding) object, fieldId);
            case 2 :
                return onChangeHeaderBinding((com.obtavel.android.databinding.HeaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask under the lock, so changes arriving mid-pass get a pass of
        // their own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString tipTextGet = null;
        ActionClickListener viewModelActionAdd = null;
        androidx.lifecycle.LiveData<android.text.SpannableString> viewModelTimeExplainText = null;
        EntryClickListener viewModelCreator = null;
        com.obtavel.android.personal.vm.UserCreatorViewModel viewModel = this.viewModel;

        // 0x19 means a full invalidate, a new view model or a LiveData change. For example, if the
        // LiveData posts new text, only 0x1 is set, so this block and the setText on mRoundText
        // run while both click listeners stay as they were.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeExplainText
                    viewModelTimeExplainText = viewModel.timeExplainText;
                }
                // Moves the slot 0 observer to the current view model's LiveData, or drops it when
                // the model is null. The value read is null until the LiveData holds one, and a
                // null value clears mRoundText's text.
                updateLiveDataRegistration(0, viewModelTimeExplainText);


                if (viewModelTimeExplainText != null) {
                    // read viewModel.timeExplainText.getValue()
                    tipTextGet = viewModelTimeExplainText.getValue();
                }
        }
        // 0x18 means a full invalidate or a new view model. The listeners do not depend on the
        // LiveData, so a text change does not rebuild them.
        if ((dirtyFlags & 0x18L) != 0) {


                // For a null model both listeners stay null, and the casts below pass null to
                // setOnClickListener, removing the handlers.
                if (viewModel != null) {
                    // read viewModel::onAddAccountClick
                    viewModelActionAdd = ((mEntryListener == null) ? (mEntryListener = new ActionClickListener()) : mEntryListener).setValue(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onCreatorHomeClick
                    viewModelCreator = ((mActionListener == null) ? (mActionListener = new EntryClickListener()) : mActionListener).setValue(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            this.containerLayout.setOnClickListener(((android.view.View.OnClickListener) viewModelActionAdd));
            this.actionLayout.setOnClickListener(((android.view.View.OnClickListener) viewModelCreator));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mRoundText, tipTextGet);
        }
        // Runs each included binding's own pass after this layout's views are set, on every call.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
    // Listener Stub Implementations
    public  static  class  ActionClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.personal.vm.UserCreatorViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so a null model yields no click
         * handler.
         */
        public ActionClickListener setValue(com.obtavel.android.personal.vm.UserCreatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on containerLayout to the model's onAddAccountClick.
            this.value.onAddAccountClick(arg0); 
        }
    }
    public  static  class  EntryClickListener implements android.view.View.OnClickListener{
        private com.obtavel.android.personal.vm.UserCreatorViewModel value;
        public EntryClickListener setValue(com.obtavel.android.personal.vm.UserCreatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on actionLayout to the model's onCreatorHomeClick.
            this.value.onCreatorHomeClick(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.timeExplainText
        flag 1 (0x2L): footerBinding
        flag 2 (0x4L): headerBinding
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
