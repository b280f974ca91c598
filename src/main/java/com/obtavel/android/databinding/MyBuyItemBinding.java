/*
 * Binds one row of the bought-phone list from three variables, each with its own dirty bit: the
 * list view model, a BoughtPhoneBean and a BuyPhoneBean. executeBindings copies each variable
 * once. It then derives texts, visibilities and a text colour from the bean's deleted and
 * infoCompleted state. It writes the results in three groups, chosen by the masks 0xa (bought
 * phone), 0xc (buy phone) and 0x9 (view model), and bit 3 forces all three. The view model drives
 * two cached click listeners on tvTag and btnAction.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.favorites.BoughtPhoneBean;
import com.obtavel.android.favorites.BuyPhoneBean;
import com.obtavel.android.favorites.MyBuyListViewModel;
import com.obtavel.android.widget.roundview.RoundConstraintLayout;
import com.obtavel.android.widget.roundview.RoundTextView;

public class MyBuyItemBinding extends MyBuyPhoneItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // cl_phone_info is found by its id and stored in slot 16, the last of the 17 slots. All
        // other views are located by tag.
        sViewsWithIds.put(R.id.cl_phone_info, 16);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout10;
    /**
     * markView is shown only for entries whose bought phone is marked deleted.
     */
    @NonNull
    private final RoundTextView markView;
    /**
     * actionLayout is hidden for deleted entries.
     */
    @NonNull
    private final RoundConstraintLayout actionLayout;
    // variables
    private CompleteInfoListener mBuyListModelCompleteBoughtBeanInfoAndroidViewViewOnClickListener;
    private PublishNoteListener mBuyListModelPublishNoteAndroidViewViewOnClickListener;
    // bit 0: buyListModel, bit 1: boughtPhone, bit 2: buyPhone, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public MyBuyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds)
        );
    }

    private MyBuyItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The arguments are positional slot picks from mapBindings. Reordering them hands the
        // parent the wrong view, and a mismatched cast throws ClassCastException at runtime.
        super(
                bindingComponent,
                root,
                0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[13],
                (com.obtavel.android.widget.roundview.RoundTextView) bindings[14],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[9],
                (com.obtavel.android.widget.roundview.RoundTextView) bindings[15],
                (android.widget.TextView) bindings[12]
        );
        this.ivPhoto.setTag(null);
        this.ivLogo.setTag(null);
        // The root (slot 0), markView (slot 3) and actionLayout (slot 8) are kept in this class's
        // own fields.
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        this.markView = (com.obtavel.android.widget.roundview.RoundTextView) bindings[3];
        this.markView.setTag(null);
        this.actionLayout = (com.obtavel.android.widget.roundview.RoundConstraintLayout) bindings[8];
        this.actionLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSpec.setTag(null);
        this.tvTag.setTag(null);
        this.tvStatus.setTag(null);
        this.tvDate.setTag(null);
        this.tvCount.setTag(null);
        this.tvLabel.setTag(null);
        this.tvLink.setTag(null);
        this.btnAction.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 8 is bit 3. It is matched by all three masks (0x9, 0xa and 0xc), so a full
            // rebind rewrites every view group.
            mDirtyFlags = 8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 73, 43 and 27 go to the three setters. A value of the wrong type for its id throws
        // ClassCastException at the cast.
        if (73 == variableId) {
            setBuyListModel((MyBuyListViewModel) variable);
        } else if (43 == variableId) {
            setBoughtPhone((BoughtPhoneBean) variable);
        } else if (27 == variableId) {
            setBuyPhone((BuyPhoneBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBuyPhone(@Nullable BuyPhoneBean BuyPhone) {
        // Value 4 (bit 2) is tested only by the 0xc group, so a new BuyPhoneBean recomputes only
        // ivLogo's visibility.
        this.buyPhone = BuyPhone;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setBoughtPhone(@Nullable BoughtPhoneBean BoughtPhone) {
        // Value 2 (bit 1) reaches the 0xa group, which recomputes every text, visibility and
        // colour in the row.
        this.boughtPhone = BoughtPhone;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setBuyListModel(@Nullable MyBuyListViewModel BuyListModel) {
        // Value 1 (bit 0) reaches only the 0x9 group, which rebinds the two click listeners.
        this.buyListModel = BuyListModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyBuyListViewModel _const_BuyListModel = buyListModel;
        BoughtPhoneBean _const_BoughtPhone = boughtPhone;
        BuyPhoneBean _field_BuyPhone = buyPhone;
        CompleteInfoListener _const_CompleteInfoListener = null;
        PublishNoteListener _const_PublishNoteListener = null;
        java.lang.Boolean _const_BoughtPhoneIsSelect = null;
        java.lang.String _const_BoughtPhoneProductName = null;
        java.lang.String _const_BoughtPhonePic = null;
        java.lang.String _const_BoughtPhoneMark = null;
        boolean _const_BoughtPhoneDeleted = false;
        java.lang.String _const_BoughtPhoneBoughtDay = null;
        java.lang.String _const_BoughtPhoneBoughtPrice = null;
        java.lang.String _const_BoughtPhonePrice = null;
        boolean _field_BuyPhoneManging = false;
        int _const_actionLayoutVISIBLEGONE = 0;
        int _const_tvStatusVISIBLEGONE = 0;
        boolean _const_BoughtPhoneInfoCompleted = false;
        boolean _const_BoughtPhoneDeleted2 = false;
        int _const_tvNameVISIBLEGONE = 0;
        int _const_ivLogoVISIBLEGONE = 0;
        int _const_markViewVISIBLEGONE = 0;
        int _const_tvDateTextColor = 0;
        int _const_tvTagVISIBLEGONE = 0;
        boolean _const_BoughtPhoneIsSelectUnboxed = false;

        // listeners are created once and rebound to the current view model
        if ((dirtyFlags & 0x9L) != 0 && _const_BuyListModel != null) {
            // buyListModel::completeBoughtBeanInfo
            if (mBuyListModelCompleteBoughtBeanInfoAndroidViewViewOnClickListener == null) {
                mBuyListModelCompleteBoughtBeanInfoAndroidViewViewOnClickListener = new CompleteInfoListener();
            }
            // Both listeners target the same model. When buyListModel is null this block is
            // skipped and both locals stay null. The later setOnClickListener calls then remove
            // the click handlers from tvTag and btnAction.
            _const_CompleteInfoListener = mBuyListModelCompleteBoughtBeanInfoAndroidViewViewOnClickListener.setViewModel(_const_BuyListModel);
            // buyListModel::publishNote
            if (mBuyListModelPublishNoteAndroidViewViewOnClickListener == null) {
                mBuyListModelPublishNoteAndroidViewViewOnClickListener = new PublishNoteListener();
            }
            _const_PublishNoteListener = mBuyListModelPublishNoteAndroidViewViewOnClickListener.setViewModel(_const_BuyListModel);
        }

        // If boughtPhone is null, every local keeps its default. For example, deleted=false and
        // infoCompleted=false give: markView and tvStatus GONE; actionLayout, tvCount and tvLabel
        // VISIBLE; tvName's group VISIBLE; tvTag GONE; all texts null; tvDate coloured
        // color_040F29; safeUnbox(null) false, so ivLogo is unselected.
        if ((dirtyFlags & 0xaL) != 0) {
            if (_const_BoughtPhone != null) {
                // read boughtPhone.deleted
                _const_BoughtPhoneDeleted = _const_BoughtPhone.isDeleted();
                // read boughtPhone.pic
                _const_BoughtPhonePic = _const_BoughtPhone.getPic();
                // read boughtPhone.infoCompleted()
                _const_BoughtPhoneInfoCompleted = _const_BoughtPhone.infoCompleted();
                // read boughtPhone.mark
                _const_BoughtPhoneMark = _const_BoughtPhone.getMark();
                // read boughtPhone.price
                _const_BoughtPhonePrice = _const_BoughtPhone.getPrice();
                // read boughtPhone.deleted
                _const_BoughtPhoneDeleted2 = _const_BoughtPhone.isDeleted();
                // read boughtPhone.isSelect
                _const_BoughtPhoneIsSelect = _const_BoughtPhone.isSelect();
                // read boughtPhone.productName
                _const_BoughtPhoneProductName = _const_BoughtPhone.getProductName();
                // read boughtPhone.boughtPrice
                _const_BoughtPhoneBoughtPrice = _const_BoughtPhone.getBoughtPrice();
                // read boughtPhone.boughtDay
                _const_BoughtPhoneBoughtDay = _const_BoughtPhone.getBoughtDay();
            }


            // These extra bits are set only on the local copy. mDirtyFlags was already cleared, so
            // they never carry over to the next pass.
            if ((dirtyFlags & 0xaL) != 0) {
                if (_const_BoughtPhoneDeleted) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x4000L;
                }
            }

            // read boughtPhone.deleted ? View.VISIBLE : View.GONE
            _const_markViewVISIBLEGONE = ((_const_BoughtPhoneDeleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read boughtPhone.deleted ? @color/color_afb3ba : @color/color_040F29
            _const_tvDateTextColor = ((_const_BoughtPhoneDeleted) ? (ViewDataBinding.getColorFromResource(tvDate, R.color.color_afb3ba)) : (ViewDataBinding.getColorFromResource(tvDate, R.color.color_040F29)));

            // read boughtPhone.infoCompleted ? View.GONE : View.VISIBLE
            _const_tvNameVISIBLEGONE = ((_const_BoughtPhoneInfoCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // infoCompleted picks one of two complementary groups. When true, tvName and the views
            // sharing its visibility are GONE and tvTag is VISIBLE. When false, the reverse holds,
            // so exactly one group shows.
            if ((dirtyFlags & 0xaL) != 0) {
                if (_const_BoughtPhoneInfoCompleted) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            // read boughtPhone.infoCompleted ? View.VISIBLE : View.GONE
            _const_tvTagVISIBLEGONE = ((_const_BoughtPhoneInfoCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Both deleted locals hold isDeleted(). The first drives markView and tvDate's colour.
            // The second hides actionLayout, tvCount and tvLabel and shows tvStatus. For example,
            // deleted=true gives markView and tvStatus VISIBLE, actionLayout GONE, and tvDate
            // coloured color_afb3ba.
            if ((dirtyFlags & 0xaL) != 0) {
                if (_const_BoughtPhoneDeleted2) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // read boughtPhone.deleted ? View.GONE : View.VISIBLE
            _const_actionLayoutVISIBLEGONE = ((_const_BoughtPhoneDeleted2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read boughtPhone.deleted ? View.VISIBLE : View.GONE
            _const_tvStatusVISIBLEGONE = ((_const_BoughtPhoneDeleted2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read safeUnbox(boughtPhone.isSelect)
            _const_BoughtPhoneIsSelectUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(_const_BoughtPhoneIsSelect);
        }
        // The 0xc mask means a new buyPhone or a full rebind. A null buyPhone leaves manging
        // false, so ivLogo becomes GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            if (_field_BuyPhone != null) {
                // read buyPhone.manging
                _field_BuyPhoneManging = _field_BuyPhone.getManging();
            }


            if ((dirtyFlags & 0xcL) != 0) {
                if (_field_BuyPhoneManging) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read buyPhone.manging ? View.VISIBLE : View.GONE
            _const_ivLogoVISIBLEGONE = ((_field_BuyPhoneManging) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The picture URL goes to ImageBindingAdapter.loadImage even when it is null.
            com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.ivPhoto, _const_BoughtPhonePic);
            com.obtavel.android.util.BindingAdapters.bindSelected(this.ivLogo, _const_BoughtPhoneIsSelectUnboxed);
            this.markView.setVisibility(_const_markViewVISIBLEGONE);
            this.actionLayout.setVisibility(_const_actionLayoutVISIBLEGONE);
            // Texts are placed by slot, not by view name: tvName shows boughtPrice, tvSpec
            // boughtDay, tvDate productName, tvCount price and tvLabel mark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, _const_BoughtPhoneBoughtPrice);
            this.tvName.setVisibility(_const_tvNameVISIBLEGONE);
            // tvPrice, tvSpec, tvLink and tvFooter all reuse tvName's visibility value.
            this.tvPrice.setVisibility(_const_tvNameVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSpec, _const_BoughtPhoneBoughtDay);
            this.tvSpec.setVisibility(_const_tvNameVISIBLEGONE);
            this.tvTag.setVisibility(_const_tvTagVISIBLEGONE);
            this.tvStatus.setVisibility(_const_tvStatusVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, _const_BoughtPhoneProductName);
            this.tvDate.setTextColor(_const_tvDateTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, _const_BoughtPhonePrice);
            // tvCount and tvLabel copy actionLayout's visibility, so for deleted entries they hide
            // together with it.
            this.tvCount.setVisibility(_const_actionLayoutVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, _const_BoughtPhoneMark);
            this.tvLabel.setVisibility(_const_actionLayoutVISIBLEGONE);
            this.tvLink.setVisibility(_const_tvNameVISIBLEGONE);
            this.tvFooter.setVisibility(_const_tvNameVISIBLEGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // ivLogo's selected state comes from boughtPhone (0xa), but its visibility comes from
            // buyPhone (0xc). Either one can change without recomputing the other.
            this.ivLogo.setVisibility(_const_ivLogoVISIBLEGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // tvTag leads to completeBoughtBeanInfo and btnAction to publishNote. A null local
            // clears the view's handler.
            this.tvTag.setOnClickListener(_const_CompleteInfoListener);
            this.btnAction.setOnClickListener(_const_PublishNoteListener);
        }
    }

    // Listener Stub Implementations
    public static class CompleteInfoListener implements View.OnClickListener {
        private MyBuyListViewModel value;

        public CompleteInfoListener setViewModel(MyBuyListViewModel value) {
            this.value = value;
            // A null return for a null model is what gets installed, so onClick never runs with a
            // null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.completeBoughtBeanInfo(arg0);
        }
    }

    public static class PublishNoteListener implements View.OnClickListener {
        private MyBuyListViewModel value;

        public PublishNoteListener setViewModel(MyBuyListViewModel value) {
            this.value = value;
            // As with CompleteInfoListener, a null model yields no listener, which keeps
            // publishNote from being called on null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.publishNote(arg0);
        }
    }
}
