/*
 * Binds a detail screen's views to a view model that exposes eighteen observable fields plus an
 * adapter and a click handler. Changes arrive in two ways: setData marks the whole model dirty,
 * and onFieldChange marks one bit per observable field; each is followed by a rebind request.
 * executeBindings then takes and clears the dirty word under the lock and reads only the fields
 * whose own bit or a model bit is set. It re-registers listeners on those fields and writes text,
 * images, visibility, the list adapter and click listeners to the matching views. One
 * click-listener object is reused and repointed at the current model.
 */
package com.obtavel.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtavel.android.R;
import com.obtavel.android.publictry.ptdetail.MyListView;
import com.obtavel.android.publictry.ptdetail.adapter.ReportAdapter;
import com.obtavel.android.publictry.ptdetail.viewmodel.PublicTestDetailViewModel;
import com.obtavel.android.util.BindingAdapters;

public class ReportBinding extends ActivityPublicTestDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 21 to 29 are found by view id. mapBindings fills the remaining slots below 21 from
        // the layout's binding tags, with slot 0 as the root.
        sViewsWithIds.put(R.id.top_bar, 21);
        sViewsWithIds.put(R.id.sv, 22);
        sViewsWithIds.put(R.id.ll_pages, 23);
        sViewsWithIds.put(R.id.ll_state, 24);
        sViewsWithIds.put(R.id.tv_report_title, 25);
        sViewsWithIds.put(R.id.tab_test, 26);
        sViewsWithIds.put(R.id.vp_test, 27);
        sViewsWithIds.put(R.id.bottom_bar, 28);
        sViewsWithIds.put(R.id.fl_left, 29);
    }

    // views
    @NonNull
    private final RelativeLayout rootRelative;
    @NonNull
    private final ImageView imageIcon;
    @NonNull
    private final TextView textTitle;
    @NonNull
    private final TextView textSubtitle;
    @NonNull
    private final TextView textTag;
    @NonNull
    private final ImageView imageArrow;
    @NonNull
    private final TextView textDesc;
    @NonNull
    private final TextView textContent;
    @NonNull
    private final TextView textExtra;
    @NonNull
    private final TextView textFooter;
    /**
     * Created the first time executeBindings needs it and then kept, so each rebind repoints the
     * same object at the current model instead of allocating a new listener.
     */
    private OnClickListenerImpl mOnClickListener;
    // one bit per observable field of the view model, 0x40000 for the view model itself, 0x80000 for a full rebind
    private long mDirtyFlags = -1L;

    public ReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots, indices 0 to 29, matching the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable fields this binding can watch, one for each local field
        // id 0 to 17 used by updateRegistration and onFieldChange. The casts that follow index the
        // same array and must match the view types in the layout, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 18
                , (RelativeLayout) bindings[28]
                , (FrameLayout) bindings[29]
                , (ImageView) bindings[1]
                , (ImageView) bindings[19]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (MyListView) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ScrollView) bindings[22]
                , (SlidingTabLayout) bindings[26]
                , (RelativeLayout) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[12]
                , (TextView) bindings[25]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ViewPager) bindings[27]
        );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // tag free for other code.
        this.iconBottom.setTag(null);
        this.iconMiddle.setTag(null);
        this.iconTop.setTag(null);
        this.layoutBottom.setTag(null);
        this.listView.setTag(null);
        this.rootRelative = (RelativeLayout) bindings[0];
        this.rootRelative.setTag(null);
        this.imageIcon = (ImageView) bindings[14];
        this.imageIcon.setTag(null);
        this.textTitle = (TextView) bindings[15];
        this.textTitle.setTag(null);
        this.textSubtitle = (TextView) bindings[16];
        this.textSubtitle.setTag(null);
        this.textTag = (TextView) bindings[17];
        this.textTag.setTag(null);
        this.imageArrow = (ImageView) bindings[3];
        this.imageArrow.setTag(null);
        this.textDesc = (TextView) bindings[6];
        this.textDesc.setTag(null);
        this.textContent = (TextView) bindings[7];
        this.textContent.setTag(null);
        this.textExtra = (TextView) bindings[8];
        this.textExtra.setTag(null);
        this.textFooter = (TextView) bindings[9];
        this.textFooter.setTag(null);
        this.listViewHead.setTag(null);
        this.tvContent.setTag(null);
        this.tvMiddleName.setTag(null);
        this.tvMiddleTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTopRight.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every bound view and
        // registers listeners on all observable fields of whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each mask in executeBindings includes 0x80000, so this value alone passes all of
            // them: a full rebind reads every field and writes every view.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the -1 starting value, a model bit or
            // the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 73 is the only one accepted. The value is cast to the view model type and
        // handed to setData, which also schedules a rebind.
        if (73 == variableId) {
            setData((PublicTestDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the index passed to updateRegistration in executeBindings, so the
        // cast here must match the type registered at that index. A true result makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeDataImageVisibility((ObservableInt) object, fieldId);
            case 1:
                return onChangeDataTitleVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeDataStatusText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDataTagText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeDataTipText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeDataShowTip((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeDataContentText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeDataSubtitleVisibility((ObservableInt) object, fieldId);
            case 8:
                return onChangeDataImageUrl((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeDataArrowImage((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeDataDescText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeDataFooterText((ObservableField<Spanned>) object, fieldId);
            case 12:
                return onChangeDataShowHeader((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeDataTitleText((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeDataSubtitleViewText((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeDataExtraText((ObservableField<Spanned>) object, fieldId);
            case 16:
                return onChangeDataTagVisibility((ObservableInt) object, fieldId);
            case 17:
                return onChangeDataNameText((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 17 changes nothing and returns false, so no rebind is scheduled.
        return false;
    }

    // field id 0 means the whole observable changed
    private boolean onChangeDataImageVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Each field's bit is 1 shifted left by its local field id: id 0 gives 0x1, id 3
                // gives 0x8 and id 17 gives 0x20000. The lock is this binding object, the same one
                // executeBindings takes.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTitleVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataStatusText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTagText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTipText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShowTip(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataContentText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSubtitleVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataImageUrl(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataArrowImage(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataDescText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataFooterText(ObservableField<Spanned> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataShowHeader(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTitleText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataSubtitleViewText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataExtraText(ObservableField<Spanned> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataTagVisibility(ObservableInt field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDataNameText(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Field 17 is the last. The next bit, 0x40000, belongs to the model itself, so a
                // new observable field would need the model and full-rebind bits and every mask
                // moved up.
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable PublicTestDetailViewModel Data) {
        // The model is stored first so the rebind it triggers reads the new value. The 0x40000 bit
        // makes every read block in executeBindings run, which moves the field listeners from the
        // old model's observables onto the new one's.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // Property listeners are notified under id 73, then the rebind is scheduled directly
        // rather than waiting for a field change.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The word is taken and cleared inside one lock. A field change that lands while views
            // are being written therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setData is called meanwhile.
        PublicTestDetailViewModel data = mData;
        ReportAdapter dataAdapter = null;
        OnClickListenerImpl dataOnClickListener = null;
        // These defaults reach a view only when its block runs but the model or field is null.
        // Text and images then get null, and a visibility gets 0, which is View.VISIBLE.
        int tipVisibility = 0;
        String imageUrl = null;
        String nameText = null;
        int tagVisibility = 0;
        String subtitleViewText = null;
        String statusText = null;
        String tipText = null;
        int titleVisibility = 0;
        int bottomVisibility = 0;
        String contentText = null;
        int headerVisibility = 0;
        int subtitleVisibility = 0;
        String arrowImage = null;
        Spanned footerText = null;
        int imageVisibility = 0;
        Spanned extraText = null;
        String tagText = null;
        String titleText = null;
        String descText = null;

        // 0xfffff covers bits 0 to 19: the eighteen field bits plus the model and full-rebind
        // bits. If none of them is set, nothing is read.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each read block tests its own field bit together with 0xc0000, the model and
            // full-rebind bits. For example, if only the tag text changed, dirtyFlags is 0x8. This
            // block gives 0x8 & 0xc0001 = 0 and is skipped, while the 0xc0008 block reads tagText,
            // and only textTag is written later.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableInt dataImageVisibility = null;
                if (data != null) {
                    dataImageVisibility = data.imageVisibility;
                }
                // Registration runs even when the field is null, so a listener left on a previous
                // model's field at index 0 is detached instead of still marking this binding
                // dirty.
                updateRegistration(0, dataImageVisibility);
                // A null field leaves imageVisibility at 0, so the icon is shown when the model
                // has no such observable.
                if (dataImageVisibility != null) {
                    imageVisibility = dataImageVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableInt dataTitleVisibility = null;
                if (data != null) {
                    dataTitleVisibility = data.titleVisibility;
                }
                updateRegistration(1, dataTitleVisibility);
                if (dataTitleVisibility != null) {
                    titleVisibility = dataTitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<String> dataStatusText = null;
                if (data != null) {
                    dataStatusText = data.statusText;
                }
                updateRegistration(2, dataStatusText);
                if (dataStatusText != null) {
                    statusText = dataStatusText.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableField<String> dataTagText = null;
                if (data != null) {
                    dataTagText = data.tagText;
                }
                updateRegistration(3, dataTagText);
                if (dataTagText != null) {
                    tagText = dataTagText.get();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> dataTipText = null;
                if (data != null) {
                    dataTipText = data.tipText;
                }
                updateRegistration(4, dataTipText);
                if (dataTipText != null) {
                    tipText = dataTipText.get();
                }
            }
            // The adapter and click listener are not observable. They are refreshed only when the
            // model itself is replaced or everything is rebound, and only if a model is present;
            // otherwise both stay null.
            if ((dirtyFlags & 0xc0000L) != 0 && data != null) {
                dataAdapter = data.reportAdapter;
                if (mOnClickListener == null) {
                    mOnClickListener = new OnClickListenerImpl();
                }
                // Because data is non-null here, bindListener returns the shared listener, now
                // pointing at this model.
                dataOnClickListener = mOnClickListener.bindListener(data);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableBoolean dataShowTip = null;
                if (data != null) {
                    dataShowTip = data.showTip;
                }
                updateRegistration(5, dataShowTip);
                boolean showTip = false;
                if (dataShowTip != null) {
                    showTip = dataShowTip.get();
                }
                if (showTip) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }
                // One flag drives two opposite visibilities. showTip true gives bottomVisibility 8
                // (GONE) and tipVisibility 0 (VISIBLE); false gives the reverse, and a missing
                // field counts as false.
                bottomVisibility = showTip ? View.GONE : View.VISIBLE;
                tipVisibility = showTip ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableField<String> dataContentText = null;
                if (data != null) {
                    dataContentText = data.contentText;
                }
                updateRegistration(6, dataContentText);
                if (dataContentText != null) {
                    contentText = dataContentText.get();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                ObservableInt dataSubtitleVisibility = null;
                if (data != null) {
                    dataSubtitleVisibility = data.subtitleVisibility;
                }
                updateRegistration(7, dataSubtitleVisibility);
                if (dataSubtitleVisibility != null) {
                    subtitleVisibility = dataSubtitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<String> dataImageUrl = null;
                if (data != null) {
                    dataImageUrl = data.imageUrl;
                }
                updateRegistration(8, dataImageUrl);
                if (dataImageUrl != null) {
                    imageUrl = dataImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<String> dataArrowImage = null;
                if (data != null) {
                    dataArrowImage = data.arrowImage;
                }
                updateRegistration(9, dataArrowImage);
                if (dataArrowImage != null) {
                    arrowImage = dataArrowImage.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableField<String> dataDescText = null;
                if (data != null) {
                    dataDescText = data.descText;
                }
                updateRegistration(10, dataDescText);
                if (dataDescText != null) {
                    descText = dataDescText.get();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableField<Spanned> dataFooterText = null;
                if (data != null) {
                    dataFooterText = data.footerText;
                }
                updateRegistration(11, dataFooterText);
                if (dataFooterText != null) {
                    footerText = dataFooterText.get();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableBoolean dataShowHeader = null;
                if (data != null) {
                    dataShowHeader = data.showHeader;
                }
                updateRegistration(12, dataShowHeader);
                boolean showHeader = false;
                if (dataShowHeader != null) {
                    showHeader = dataShowHeader.get();
                }
                dirtyFlags |= showHeader ? 0x200000L : 0x100000L;
                // A missing or false showHeader hides the list header with GONE, so it takes no
                // space in the layout.
                headerVisibility = showHeader ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> dataTitleText = null;
                if (data != null) {
                    dataTitleText = data.titleText;
                }
                updateRegistration(13, dataTitleText);
                if (dataTitleText != null) {
                    titleText = dataTitleText.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableField<String> dataSubtitleViewText = null;
                if (data != null) {
                    dataSubtitleViewText = data.subtitleViewText;
                }
                updateRegistration(14, dataSubtitleViewText);
                if (dataSubtitleViewText != null) {
                    subtitleViewText = dataSubtitleViewText.get();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<Spanned> dataExtraText = null;
                if (data != null) {
                    dataExtraText = data.extraText;
                }
                updateRegistration(15, dataExtraText);
                if (dataExtraText != null) {
                    extraText = dataExtraText.get();
                }
            }
            // The tag visibility mask 0xd0000 is its field bit 0x10000 plus the model and
            // full-rebind bits. The name text mask 0xe0000 below is 0x20000 plus the same pair.
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableInt dataTagVisibility = null;
                if (data != null) {
                    dataTagVisibility = data.tagVisibility;
                }
                updateRegistration(16, dataTagVisibility);
                if (dataTagVisibility != null) {
                    tagVisibility = dataTagVisibility.get();
                }
            }
            if ((dirtyFlags & 0xe0000L) != 0) {
                ObservableField<String> dataNameText = null;
                if (data != null) {
                    dataNameText = data.nameText;
                }
                updateRegistration(17, dataNameText);
                if (dataNameText != null) {
                    nameText = dataNameText.get();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc0000L) != 0) {
            // The write phase reuses each read block's mask, so a view is touched only when its
            // value was read in this pass. Here the icons and the text views share one listener,
            // or get null when no model is bound.
            this.iconBottom.setOnClickListener(dataOnClickListener);
            this.iconMiddle.setOnClickListener(dataOnClickListener);
            this.iconTop.setOnClickListener(dataOnClickListener);
            // Gets null when no model is bound, because dataAdapter keeps its default.
            BindingAdapters.bindListAdapter(this.listView, dataAdapter);
            this.tvContent.setOnClickListener(dataOnClickListener);
            this.tvMiddleName.setOnClickListener(dataOnClickListener);
            this.tvMiddleTime.setOnClickListener(dataOnClickListener);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The bottom layout and tvMiddleTime are set from the one showTip value, so in each
            // pass one of them is visible and the other gone.
            this.layoutBottom.setVisibility(bottomVisibility);
            this.tvMiddleTime.setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // imageIcon has two independent inputs: the URL load here runs on bit 0x100 and its
            // visibility below runs on bit 0x1, so changing one does not redo the other.
            BindingAdapters.bindUrlImage(this.imageIcon, imageUrl);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            this.imageIcon.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // The library setText returns early when the new text equals the current text, so
            // unchanged values do not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, titleText);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.textTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.textSubtitle.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTag, tagText);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.textTag.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            BindingAdapters.bindCoverImage(this.imageArrow, arrowImage);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc, descText);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, contentText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            // Spanned values keep their styling. The same adapter compares them with equals before
            // setting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textExtra, extraText);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFooter, footerText);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.listViewHead.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddleName, subtitleViewText);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            // tvMiddleTime takes its text from tipText and its visibility from showTip, two
            // separately tracked fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMiddleTime, tipText);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nameText);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopRight, statusText);
        }
    }

    /**
     * Click listener that forwards each click to the view model it was last bound to. The binding
     * keeps one instance and repoints it on each model change.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PublicTestDetailViewModel value;

        public OnClickListenerImpl bindListener(PublicTestDetailViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the views' listeners instead
            // of attaching one that has nothing to call.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this object is attached, since executeBindings calls
            // bindListener only with a non-null model.
            this.value.onClick(arg0);
        }
    }
}
