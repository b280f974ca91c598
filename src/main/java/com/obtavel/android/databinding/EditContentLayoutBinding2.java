/*
 * Binds EditContentViewModel LiveData to the views of the edit-content screen, and writes text
 * typed into the two edit fields back into the model. Each reason to rebind is a bit in
 * mDirtyFlags. LiveData callbacks reach onFieldChange and set one bit per registration slot,
 * setViewModel sets 0x1000 and invalidateAll sets 0x2000, and each then schedules a rebind.
 * executeBindings later takes and clears the bits and re-registers and reads only the affected
 * LiveData. It then updates the matching views and runs the included bindings, plus the view
 * stub's binding once the stub has been inflated. The two inverse listeners fire on text changes
 * and push each field's text into the model's LiveData.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.android.R;
import com.obtavel.android.editor.view.DistinguishFloatView;
import com.obtavel.android.editor.view.EditContentFloatSubject;
import com.obtavel.android.editor.view.SearchFloatView;
import com.obtavel.android.editor.vm.EditContentViewModel;
import com.obtavel.android.widget.roundview.RoundLinearLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

/**
 * Concrete binding over EditContentLayoutBinding. The superclass holds the named view fields and
 * the viewModel field; this class supplies the flag bookkeeping and the update logic.
 */
public class EditContentLayoutBinding2 extends EditContentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 25 matches the size of the bindings array that mapBindings fills. Each setIncludes
        // call names the parent view slot, then the include tags, target slots and layout
        // resources, and these three arrays must stay index-aligned.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // View slot 2 hosts the includes placed at slots 11 and 12.
        sIncludes.setIncludes(2
                , new String[]{"edit_content_topic_view", "edit_content_community_view"}
                , new int[]{11, 12}
                , new int[]{R.layout.edit_content_topic_view, R.layout.edit_content_community_view});
        // View slot 8 hosts the include placed at slot 10.
        sIncludes.setIncludes(8
                , new String[]{"layout_edit_add_product"}
                , new int[]{10}
                , new int[]{R.layout.layout_edit_add_product});
        // Views that have an id but no binding tag, mapped to slots 9 and 13 to 24 so that
        // mapBindings can locate them by id instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_goods, 9);
        sViewsWithIds.put(R.id.cl_title_bar, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.edit_layout, 15);
        sViewsWithIds.put(R.id.recyclerView_layout, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.edit_title_layout, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.tv_desc_tip_max, 20);
        sViewsWithIds.put(R.id.search_float_view, 21);
        sViewsWithIds.put(R.id.distinguish_float_view, 22);
        sViewsWithIds.put(R.id.subject_float, 23);
        sViewsWithIds.put(R.id.post_successful_view, 24);
    }

    /**
     * The views at slots 0, 2 and 5 are tagged for binding but have no field in the superclass, so
     * they are kept here; mTitleView receives the hint text.
     */
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final RelativeLayout mTitleLayout;
    @NonNull
    private final TextView mTitleView;
    /**
     * Created lazily in executeBindings and reused on later passes; each one just forwards clicks
     * to whatever model it was last given.
     */
    private EditContentLayoutBinding2.SubmitClickListener mSubmitClickListener;
    private EditContentLayoutBinding2.ContentClickListener mContentClickListener;
    /**
     * Inverse binding for titleEdit. It reads that field's text and stores it in
     * viewModel.contentText, the same LiveData that executeBindings shows in titleEdit, so the
     * field and the model stay in step. viewModel is read when the change fires, so a later
     * setViewModel needs no new watcher. With no view model, or a null contentText, the typed text
     * is dropped.
     */
    private androidx.databinding.InverseBindingListener mContentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contentText.getValue()
            String contentTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditContentLayoutBinding2.this.titleEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.contentText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.contentText : null
            viewModelContentText = ((viewModelJavaLangObjectNull) ? (viewModel.contentText) : (null));

            boolean viewModelContentText_JavaLangObjectNull = false;
            viewModelContentText_JavaLangObjectNull = (viewModelContentText) != (null);
            if (viewModelContentText_JavaLangObjectNull) {

                viewModelContentText.setValue(((java.lang.String) (contentTextGet)));
            }
        }
    };
    /**
     * Same scheme for contentEdit, whose text goes into viewModel.titleText, the LiveData that
     * executeBindings shows in contentEdit.
     */
    private androidx.databinding.InverseBindingListener mTitleTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.titleText.getValue()
            String titleTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(EditContentLayoutBinding2.this.contentEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.titleText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null ? viewModel.titleText : null
            viewModelTitleText = ((viewModelJavaLangObjectNull) ? (viewModel.titleText) : (null));

            boolean viewModelTitleText_JavaLangObjectNull = false;
            viewModelTitleText_JavaLangObjectNull = (viewModelTitleText) != (null);
            if (viewModelTitleText_JavaLangObjectNull) {

                viewModelTitleText.setValue(((java.lang.String) (titleTextGet)));
            }
        }
    };
    /**
     * Bits 0x1 to 0x800 stand for the twelve observed slots of onFieldChange, 0x1000 for a new
     * view model and 0x2000 for a full refresh. Starting at -1 sets every bit; invalidateAll in
     * the constructor then replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public EditContentLayoutBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 25-element array, indexed by the slots
        // used in sIncludes and sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private EditContentLayoutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the count of observable slots handed to the base class, matching cases 0 to 11 of
        // onFieldChange. Slot 24 holds a ViewStub, wrapped in a ViewStubProxy so the layout it
        // inflates later can still be bound.
        super(bindingComponent, root, 12
                , (View) bindings[9]
                , (ConstraintLayout) bindings[13]
                , (DistinguishFloatView) bindings[22]
                , (EditText) bindings[6]
                , (RoundLinearLayout) bindings[15]
                , (EditText) bindings[4]
                , (RelativeLayout) bindings[18]
                , (EditAddProductBinding) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[3]
                , (View) bindings[19]
                , (RoundTextView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[24])
                , (LinearLayout) bindings[8]
                , (SwiptRecyclerView) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (EditContentCommunityBinding) bindings[12]
                , (SearchFloatView) bindings[21]
                , (EditContentFloatSubject) bindings[23]
                , (EditContentTopicViewBinding) bindings[11]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
        );
        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other use.
        this.titleEdit.setTag(null);
        this.contentEdit.setTag(null);
        // Included bindings are registered as children of this one so they rebind with it.
        setContainedBinding(this.addProductView);
        this.rightImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleLayout = (RelativeLayout) bindings[2];
        this.mTitleLayout.setTag(null);
        this.mTitleView = (TextView) bindings[5];
        this.mTitleView.setTag(null);
        this.submitText.setTag(null);
        // The stub proxy instead gets this binding as its container, so the layout it inflates
        // later is attached to it.
        this.contentBinding.setContainingBinding(this);
        this.bottomLayout.setTag(null);
        setContainedBinding(this.floatBinding);
        setContainedBinding(this.bottomBinding);
        this.leftText.setTag(null);
        setRootTag(root);
        // Runs last because it calls into the included bindings and schedules the first
        // executeBindings, so every field above must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 alone forces a full refresh, because every mask tested in executeBindings
            // contains it.
            mDirtyFlags = 0x2000L;
        }
        // The three included bindings are invalidated separately; then one rebind is requested for
        // the whole tree.
        this.addProductView.invalidateAll();
        bottomBinding.invalidateAll();
        floatBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here, or in any of the three included bindings, counts; the stub's
            // binding is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.addProductView.hasPendingBindings()) {
            return true;
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        if (floatBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 73 is the only variable id handled, the same id that setViewModel announces. Any other
        // id returns false, so the caller knows the value was not applied.
        if (73 == variableId) {
            setViewModel((EditContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditContentViewModel ViewModel) {
        // The model is stored before the bit is raised, so the pass that follows sees it. Bit
        // 0x1000 makes every LiveData slot re-register against the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe their LiveData against the same lifecycle.
        this.addProductView.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
        floatBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so each case number must
        // equal that slot. Go by executeBindings, not the handler names: slot 0 is registered with
        // viewModel.selectedIndex, slot 4 with selectedStatus, slot 6 with contentVisibility, slot
        // 10 with pickerVisibility and slot 11 with defaultVisibility. A true result means a bit
        // was set and a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeTitleCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeTopicSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeTopicBinding((EditContentTopicViewBinding) object, fieldId);
            case 4:
                return onChangeProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeProductInfo((EditAddProductBinding) object, fieldId);
            case 6:
                return onChangeCountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7:
                return onChangeContentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeEditorState((EditContentCommunityBinding) object, fieldId);
            case 10:
                return onChangeMaxLength((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11:
                return onChangeErrorCode((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTitleCount, int fieldId) {
        // Only fieldId 0 marks the bit; any other id returns false and schedules nothing. Every
        // handler below follows this pattern with its own bit.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTopicSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTopicSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The bits set for the three handlers typed as included bindings (0x8, 0x20 and 0x200) appear
     * in no mask of executeBindings. They only cause a pass, in which the included bindings update
     * their own views.
     */
    private boolean onChangeTopicBinding(EditContentTopicViewBinding TopicBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeProductInfo(EditAddProductBinding ProductInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeContentText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEditorState(EditContentCommunityBinding EditorState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMaxLength(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxLength, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeErrorCode(androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelErrorCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every value in this pass comes from the same model.
        EditContentViewModel viewModel = this.viewModel;
        int titleCountTextColor;
        String hintValue;
        int submitBackgroundColor;
        int selectedStatusVisibility;
        String contentTextValue;
        String titleTextValue;
        SubmitClickListener submitClickListener;
        ContentClickListener contentClickListener;
        int pickerVisibility;
        int defaultVisibility;
        String titleCountText;
        int contentVisibility;
        // 0x3dd7 is the union of the masks below: the two refresh bits plus 0x1, 0x2, 0x4, 0x10,
        // 0x40, 0x80, 0x100, 0x400 and 0x800. When none of them is set, the else branch gives
        // every value a default, and every view block further down skips its view.
        if ((dirtyFlags & 0x3dd7L) != 0) {
            // Each slot is recomputed when its own bit is set, or 0x1000 or 0x2000 is set, because
            // a new model or a full refresh can change which LiveData must be observed.
            long titleCountFlags = dirtyFlags & 0x3001L;
            if (titleCountFlags != 0) {
                LiveData viewModelTitleCount;
                if (viewModel != null) {
                    viewModelTitleCount = viewModel.selectedIndex;
                } else {
                    viewModelTitleCount = null;
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData, or
                // drops it when there is no model.
                updateLiveDataRegistration(0, viewModelTitleCount);
                Integer titleCount;
                if (viewModelTitleCount != null) {
                    titleCount = (Integer) viewModelTitleCount.getValue();
                } else {
                    titleCount = null;
                }
                // A null count gives the text "null", while safeUnbox turns null into 0 for the
                // limit test.
                titleCountText = "" + titleCount;
                // counts above 1000 are shown in red
                boolean overLimit = ViewDataBinding.safeUnbox(titleCount) > 1000;
                if (titleCountFlags != 0) {
                    dirtyFlags |= overLimit ? 0x8000L : 0x4000L;
                }
                // Example: 1001 takes color_ff5252, while 1000 or a null count (unboxed to 0)
                // takes color_c8cacf. The color is resolved against leftText.
                titleCountTextColor = overLimit ? getColorFromResource(this.leftText, R.color.color_ff5252)
                        : getColorFromResource(this.leftText, R.color.color_c8cacf);
            } else {
                titleCountTextColor = 0;
                titleCountText = null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                LiveData viewModelHint;
                if (viewModel != null) {
                    viewModelHint = viewModel.hint;
                } else {
                    viewModelHint = null;
                }
                // The hint is passed through as is; null clears mTitleView.
                updateLiveDataRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    hintValue = (String) viewModelHint.getValue();
                } else {
                    hintValue = null;
                }
            } else {
                hintValue = null;
            }
            long topicSelectedFlags = dirtyFlags & 0x3004L;
            if (topicSelectedFlags != 0) {
                LiveData viewModelTopicSelected;
                if (viewModel != null) {
                    viewModelTopicSelected = viewModel.topicSelected;
                } else {
                    viewModelTopicSelected = null;
                }
                updateLiveDataRegistration(2, viewModelTopicSelected);
                // A missing LiveData or a null value unboxes to false. So the submit background is
                // color_c8cacf until topicSelected holds true, and color_main_blue after that.
                boolean topicSelected = ViewDataBinding.safeUnbox(viewModelTopicSelected != null ? (Boolean) viewModelTopicSelected.getValue() : null);
                if (topicSelectedFlags != 0) {
                    dirtyFlags |= topicSelected ? 0x20000L : 0x10000L;
                }
                submitBackgroundColor = topicSelected ? getColorFromResource(this.submitText, R.color.color_main_blue)
                        : getColorFromResource(this.submitText, R.color.color_c8cacf);
            } else {
                submitBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData viewModelSelectedStatus;
                if (viewModel != null) {
                    viewModelSelectedStatus = viewModel.selectedStatus;
                } else {
                    viewModelSelectedStatus = null;
                }
                updateLiveDataRegistration(4, viewModelSelectedStatus);
                // The Integer is applied directly as a View visibility constant; null unboxes to
                // 0, which is View.VISIBLE. The other visibility slots below work the same way.
                selectedStatusVisibility = ViewDataBinding.safeUnbox(viewModelSelectedStatus != null ? (Integer) viewModelSelectedStatus.getValue() : null);
            } else {
                selectedStatusVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData viewModelContentVisibility;
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.contentVisibility;
                } else {
                    viewModelContentVisibility = null;
                }
                updateLiveDataRegistration(6, viewModelContentVisibility);
                contentVisibility = ViewDataBinding.safeUnbox(viewModelContentVisibility != null ? (Integer) viewModelContentVisibility.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData viewModelContentText;
                if (viewModel != null) {
                    viewModelContentText = viewModel.contentText;
                } else {
                    viewModelContentText = null;
                }
                updateLiveDataRegistration(7, viewModelContentText);
                if (viewModelContentText != null) {
                    contentTextValue = (String) viewModelContentText.getValue();
                } else {
                    contentTextValue = null;
                }
            } else {
                contentTextValue = null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData viewModelTitleText;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                updateLiveDataRegistration(8, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleTextValue = (String) viewModelTitleText.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            // Listeners are built only for a non-null model. Otherwise both stay null and the
            // click handlers set below are cleared. The cached instances are re-pointed at the
            // current model, so none keeps a replaced model.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                SubmitClickListener submitListener = mSubmitClickListener;
                if (submitListener == null) {
                    submitListener = new SubmitClickListener();
                    mSubmitClickListener = submitListener;
                }
                // setValue returns the same instance for a non-null model, so this is never null
                // here.
                submitClickListener = submitListener.setValue(viewModel);
                ContentClickListener contentListener = mContentClickListener;
                if (contentListener == null) {
                    contentListener = new ContentClickListener();
                    mContentClickListener = contentListener;
                }
                contentClickListener = contentListener.setValue(viewModel);
            } else {
                submitClickListener = null;
                contentClickListener = null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData viewModelPickerVisibility;
                if (viewModel != null) {
                    viewModelPickerVisibility = viewModel.pickerVisibility;
                } else {
                    viewModelPickerVisibility = null;
                }
                updateLiveDataRegistration(10, viewModelPickerVisibility);
                pickerVisibility = ViewDataBinding.safeUnbox(viewModelPickerVisibility != null ? (Integer) viewModelPickerVisibility.getValue() : null);
            } else {
                pickerVisibility = 0;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData viewModelDefaultVisibility;
                if (viewModel != null) {
                    viewModelDefaultVisibility = viewModel.defaultVisibility;
                } else {
                    viewModelDefaultVisibility = null;
                }
                updateLiveDataRegistration(11, viewModelDefaultVisibility);
                defaultVisibility = ViewDataBinding.safeUnbox(viewModelDefaultVisibility != null ? (Integer) viewModelDefaultVisibility.getValue() : null);
            } else {
                defaultVisibility = 0;
            }
        } else {
            defaultVisibility = 0;
            pickerVisibility = 0;
            titleCountText = null;
            titleCountTextColor = 0;
            contentVisibility = 0;
            submitBackgroundColor = 0;
            hintValue = null;
            selectedStatusVisibility = 0;
            contentTextValue = null;
            titleTextValue = null;
            submitClickListener = null;
            contentClickListener = null;
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Clicks on backgroundView and on the root of bottomBinding go to onActionClick;
            // clicks on submitText go to onSubmitClick.
            this.backgroundView.setOnClickListener(contentClickListener);
            this.submitText.setOnClickListener(submitClickListener);
            this.bottomBinding.getRoot().setOnClickListener(contentClickListener);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            this.backgroundView.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // text echoed back through the inverse listener does not feed another change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, contentTextValue);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Watchers are attached only on a full refresh, not on a model change, because the
            // listeners look up viewModel themselves when they fire.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, this.mContentTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, null, null, null, this.mTitleTextAttrChanged);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, titleTextValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // The pickerVisibility slot shows or hides the product include.
            this.addProductView.getRoot().setVisibility(pickerVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.rightImage.setVisibility(selectedStatusVisibility);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, hintValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // Color from the topicSelected slot, computed above.
            this.submitText.setBackgroundColor(submitBackgroundColor);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The defaultVisibility slot shows or hides the root of floatBinding.
            this.floatBinding.getRoot().setVisibility(defaultVisibility);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Text and color come from the same slot, so they are always applied together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, titleCountText);
            this.leftText.setTextColor(titleCountTextColor);
        }
        // Included bindings run after this binding's own views are set. The stub's binding runs
        // only once the stub has been inflated and bound.
        executeBindingsOn(this.addProductView);
        executeBindingsOn(bottomBinding);
        executeBindingsOn(floatBinding);
        if (contentBinding.getBinding() != null) {
            executeBindingsOn(contentBinding.getBinding());
        }
    }

    /**
     * Holds the model given by executeBindings and forwards clicks to onSubmitClick. It is
     * attached to a view only while it holds a non-null model, which onClick relies on.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private EditContentViewModel mValue;

        public SubmitClickListener setValue(EditContentViewModel value) {
            this.mValue = value;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener and so clear the click.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mValue.onSubmitClick(arg0);
        }
    }

    /**
     * Same scheme as SubmitClickListener, forwarding to onActionClick.
     */
    public static class ContentClickListener implements android.view.View.OnClickListener {
        private EditContentViewModel mValue;

        public ContentClickListener setValue(EditContentViewModel value) {
            this.mValue = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mValue.onActionClick(arg0);
        }
    }
}
