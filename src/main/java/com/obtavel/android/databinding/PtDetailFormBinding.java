/*
 * Keeps four editable text fields in two-way sync with four ObservableField<String> values of an
 * ApplyTryViewModel, and routes clicks on three views to that model. The mDirtyFlags bit set
 * records what changed: setDetail and the field-change callbacks set bits, and executeBindings
 * snapshots and clears them. It then re-reads only the flagged fields and pushes them into the
 * views. In the other direction, four InverseBindingListener fields are attached as text watchers
 * in the first pass and copy edited text back into the model. Observers sit in slots 0–3 through
 * updateRegistration, and onFieldChange maps each slot back to its bit.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.R;
import com.obtavel.android.publictry.ptdetail.viewmodel.ApplyTryViewModel;

public class PtDetailFormBinding extends ActivityTryApplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reused across passes, so only one listener object ever exists. It is repointed at the
     * current view model rather than recreated.
     */
    private ClickListener mClickListener;
    private InverseBindingListener etApplicantTextChanged;
    private InverseBindingListener etPriceTextChanged;
    private InverseBindingListener etRemarkTextChanged;
    private InverseBindingListener etRequestTextChanged;
    /**
     * Bits 1, 2, 4 and 8 mark the phone, qq, name and reason fields, watched in slots 0–3. Bit 16
     * marks a new model from setDetail and bit 32 marks invalidateAll. Each mask in
     * executeBindings adds 16 and 32 to its own bit, for example 49 = 32 + 16 + 1 for phone.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;

    public static class ClickListener implements View.OnClickListener {
        private ApplyTryViewModel value;

        /**
         * Returns null for a null model, so the caller installs a null click listener. That clears
         * clicks instead of leaving a listener whose onClick would dereference a null model.
         */
        public ClickListener setDetail(ApplyTryViewModel applyTryViewModel) {
            this.value = applyTryViewModel;
            if (applyTryViewModel == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // A model is always present here, because setDetail hands back null rather than this
            // object when given null.
            this.value.onClick(view);
        }
    }

    static {
        sViewsWithIds.put(R.id.tv_name_start, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.tv_name_start1, 10);
        sViewsWithIds.put(R.id.tv_mp, 11);
        sViewsWithIds.put(R.id.tv_name_start2, 12);
        sViewsWithIds.put(R.id.tv_qq, 13);
        sViewsWithIds.put(R.id.tv_name_start3, 14);
        sViewsWithIds.put(R.id.tv_reason, 15);
    }

    public PtDetailFormBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 0, which executeBindings registers to the phone
     * field. Setting bit 1 makes the next pass re-read the phone text. Only fieldId 0, a
     * whole-value change, counts; any other id returns false, so no rebind is requested.
     */
    private boolean onNameChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Reached for slot 2, which is registered to the name field, so bit 4 refreshes the name text.
     * It follows the same fieldId rule as onNameChanged.
     */
    private boolean onReasonChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        ClickListener clickListener;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ApplyTryViewModel applyTryViewModel = this.mDetail;
        String phone = null;
        // A listener is produced only when bit 16 or 32 is set and a model exists. Example: after
        // setDetail(null) the flags are 16, which passes both mask tests, but the null model
        // leaves clickListener null, and the three views below receive null.
        if ((63 & dirtyFlags) == 0 || (dirtyFlags & 48) == 0 || applyTryViewModel == null) {
            clickListener = null;
        } else {
            ClickListener clickListener2 = this.mClickListener;
            if (clickListener2 == null) {
                clickListener2 = new ClickListener();
                this.mClickListener = clickListener2;
            }
            clickListener = clickListener2.setDetail(applyTryViewModel);
        }
        String qq = null;
        if ((49 & dirtyFlags) != 0) {
            ObservableField<String> phoneField = applyTryViewModel != null ? applyTryViewModel.phone : null;
            // Registering on every pass moves the slot 0 observer from the old model's field to
            // the current one. When the model or field is null, the observer is dropped.
            updateRegistration(0, phoneField);
            if (phoneField != null) {
                phone = phoneField.get();
            }
        }
        if ((50 & dirtyFlags) != 0) {
            ObservableField<String> qqField = applyTryViewModel != null ? applyTryViewModel.qq : null;
            updateRegistration(1, qqField);
            if (qqField != null) {
                qq = qqField.get();
            }
        }
        String name = null;
        if ((52 & dirtyFlags) != 0) {
            ObservableField<String> nameField = applyTryViewModel != null ? applyTryViewModel.name : null;
            updateRegistration(2, nameField);
            if (nameField != null) {
                name = nameField.get();
            }
        }
        String reason = null;
        if ((56 & dirtyFlags) != 0) {
            ObservableField<String> reasonField = applyTryViewModel != null ? applyTryViewModel.reason : null;
            updateRegistration(3, reasonField);
            if (reasonField != null) {
                reason = reasonField.get();
            }
        }
        // Click listeners change only with the model (16) or a full pass (32), so a field edit
        // alone leaves them in place.
        if ((dirtyFlags & 48) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.itemAsterModuleSubHeadMore.setOnClickListener(clickListener);
            this.itemAsterModuleSubHeadTitle.setOnClickListener(clickListener);
        }
        // TextViewBindingAdapter.setText skips the call when the text is unchanged, which keeps
        // the watcher-to-model-to-view cycle from looping.
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.itemHeadLinesContent, phone);
        }
        // Watchers are attached only on a full pass (bit 32), which runs once after construction
        // via invalidateAll. They read mDetail each time they fire, so a later setDetail needs no
        // reattachment.
        if ((32 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.itemHeadLinesContent, null, null, null, this.etApplicantTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.etAdDescriber, null, null, null, this.etPriceTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.haveLieEtText, null, null, null, this.etRemarkTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.itemOneHourRvLayout, null, null, null, this.etRequestTextChanged);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.etAdDescriber, name);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.haveLieEtText, qq);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.itemOneHourRvLayout, reason);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Storing the model sets bit 16, which every mask in executeBindings includes.
     * notifyPropertyChanged uses the same variable id 73 that setVariable accepts, and
     * requestRebind then schedules executeBindings.
     */
    @Override // com.obtavel.android.databinding.ActivityTryApplyBinding
    public void setDetail(@Nullable ApplyTryViewModel applyTryViewModel) {
        this.mDetail = applyTryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 is contained in every mask in executeBindings, so one pass rebinds all values,
            // installs the click listeners and attaches the watchers.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot numbers are those passed to updateRegistration: 0 phone, 1 qq, 2 name, 3 reason.
        // Each handler sets the bit matching its slot (1, 2, 4, 8), so the matching text is
        // re-read.
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField) obj, fieldId);
            case 1:
                return onMpChanged((ObservableField) obj, fieldId);
            case 2:
                return onReasonChanged((ObservableField) obj, fieldId);
            case 3:
                return onQqChanged((ObservableField) obj, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Any other id returns false, which reports that this binding has no such variable.
        if (73 != variableId) {
            return false;
        }
        setDetail((ApplyTryViewModel) obj);
        return true;
    }

    /**
     * Handles slot 1, which is registered to the qq field, so bit 2 refreshes haveLieEtText.
     */
    private boolean onMpChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 3, which is registered to the reason field, so bit 8 refreshes
     * itemOneHourRvLayout.
     */
    private boolean onQqChanged(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private PtDetailFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 is the number of observable slots used by updateRegistration. Array indices come
        // from mapBindings with 16 slots: 0 is the root and 8–15 are the ids in sViewsWithIds,
        // while 1–7 are not listed there.
        super(dataBindingComponent, view, 4, (ImageView) objArr[1], (Button) objArr[7], (Button) objArr[6], (EditText) objArr[3], (EditText) objArr[2], (EditText) objArr[4], (EditText) objArr[5], (TextView) objArr[11], (TextView) objArr[9], (TextView) objArr[8], (TextView) objArr[10], (TextView) objArr[12], (TextView) objArr[14], (TextView) objArr[13], (TextView) objArr[15]);
        // Copies the text of itemHeadLinesContent into the model's phone field. With no model or
        // field it returns early, so edits made before setDetail stay only in the view.
        this.etApplicantTextChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> field;
                String text = TextViewBindingAdapter.getTextString(PtDetailFormBinding.this.itemHeadLinesContent);
                ApplyTryViewModel applyTryViewModel = PtDetailFormBinding.this.mDetail;
                if (applyTryViewModel == null || (field = applyTryViewModel.phone) == null) {
                    return;
                }
                field.set(text);
            }
        };
        // Copies the text of etAdDescriber into the model's name field, skipping the copy when no
        // model or field is set.
        this.etPriceTextChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> field;
                String text = TextViewBindingAdapter.getTextString(PtDetailFormBinding.this.etAdDescriber);
                ApplyTryViewModel applyTryViewModel = PtDetailFormBinding.this.mDetail;
                if (applyTryViewModel == null || (field = applyTryViewModel.name) == null) {
                    return;
                }
                field.set(text);
            }
        };
        // Copies the text of haveLieEtText into the model's qq field, skipping the copy when no
        // model or field is set.
        this.etRemarkTextChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> field;
                String text = TextViewBindingAdapter.getTextString(PtDetailFormBinding.this.haveLieEtText);
                ApplyTryViewModel applyTryViewModel = PtDetailFormBinding.this.mDetail;
                if (applyTryViewModel == null || (field = applyTryViewModel.qq) == null) {
                    return;
                }
                field.set(text);
            }
        };
        // Copies the text of itemOneHourRvLayout into the model's reason field, skipping the copy
        // when no model or field is set.
        this.etRequestTextChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                ObservableField<String> field;
                String text = TextViewBindingAdapter.getTextString(PtDetailFormBinding.this.itemOneHourRvLayout);
                ApplyTryViewModel applyTryViewModel = PtDetailFormBinding.this.mDetail;
                if (applyTryViewModel == null || (field = applyTryViewModel.reason) == null) {
                    return;
                }
                field.set(text);
            }
        };
        // Every bit is set so the binding counts as pending until invalidateAll replaces the value
        // with 32.
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.itemAsterModuleSubHeadMore.setTag(null);
        this.itemAsterModuleSubHeadTitle.setTag(null);
        this.itemHeadLinesContent.setTag(null);
        this.etAdDescriber.setTag(null);
        this.haveLieEtText.setTag(null);
        this.itemOneHourRvLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        // Requests the first full pass, which fills the texts and attaches the four text watchers.
        invalidateAll();
    }
}
