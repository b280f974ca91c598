/*
 * Binds a detail screen's views to LiveData fields of a PublicTryDetailViewModel. The constructor
 * locates the layout's views, then calls invalidateAll so the first pass fills every view. When an
 * observed LiveData changes, onFieldChange routes its local field id to a handler that sets one
 * bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads only the LiveData whose bits are set, keeps each one registered under its id,
 * and writes only the views that depend on them. A single reusable click listener forwards view
 * clicks to the view model.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryDetailViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

/**
 * Binding for the detail layout: the parent type exposes the shared views as fields, and this
 * class adds the view model wiring plus six views that only it touches.
 */
public class PublicTryDetailBinding extends PublicTryDetailLayoutBinding {

    /**
     * Null because this layout's bindings array is filled from its own views only, so mapBindings
     * has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Views without a binding expression, mapped to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Indices 13 through 19 come from this map; the twenty-slot array built in the public
        // constructor leaves indices 0 to 12 for the views that carry binding expressions.
        viewIdToIndex.put(R.id.top_bar, 13);
        viewIdToIndex.put(R.id.webView, 14);
        viewIdToIndex.put(R.id.web_view_progress_bar, 15);
        viewIdToIndex.put(R.id.line, 16);
        viewIdToIndex.put(R.id.bottom_bar, 17);
        viewIdToIndex.put(R.id.fl_left, 18);
        viewIdToIndex.put(R.id.float_view, 19);
    }

    /**
     * Created on the first pass that has a view model, then reused on later passes; only its view
     * model reference is swapped.
     */
    private PublicTryClickListener clickListener;
    // One bit per observed LiveData, 0x4000 for the view model and 0x8000 for invalidateAll
    private long dirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0 of the bindings array; it is never changed after
     * construction.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout19;
    /**
     * Fed by two LiveData: the status object (bit 0x800) goes through BindingAdapters.bindStatus,
     * and dataStatusVisible (bit 0x1) drives its visibility.
     */
    @NonNull
    private final DataStatusView dataStatusView;
    /**
     * Gets its picture from the image URL (bit 0x80) through BindingAdapters.bindUrlImage and its
     * visibility from imageVisibility (bit 0x2).
     */
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Shows the subtitle LiveData text (bit 0x100), while its visibility follows titleVisibility
     * (bit 0x4).
     */
    @NonNull
    private final TextView titleText2;
    /**
     * Only its visibility is bound, from subtitleVisibility (bit 0x40); no text is written to it
     * here.
     */
    @NonNull
    private final TextView subtitleText;
    /**
     * Text comes from info (bit 0x8) and visibility from infoVisibility (bit 0x2000).
     */
    @NonNull
    private final TextView infoText;

    /**
     * Builds a twenty-slot array of views from the root, index 0 to 19, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public PublicTryDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIdToIndex));
    }

    /**
     * Reached for local field id 4, which executeBindings registers to the view model's title. It
     * sets bit 0x10, and that bit makes the next pass write the title into submitButton. It reacts
     * only to BR._all; any other field id returns false and requests no rebind.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 1 (imageVisibility); bit 0x2 re-reads it and updates imageView's visibility
     * on the next pass.
     */
    private boolean onChangeViewModelImageVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelImageVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 3, which is registered to the view model's info LiveData. Only the bit
     * matters: 0x8 makes the next pass re-read info and set infoText.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 13 (infoVisibility); bit 0x2000 is the one covered by mask 0xe000 in
     * executeBindings.
     */
    private boolean onChangeViewModelInfoVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelInfoVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 6; bit 0x40 refreshes subtitleText's visibility.
     */
    private boolean onChangeViewModelSubtitleVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelSubtitleVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 10; bit 0x400 re-reads buttonVisibility and applies it to titleText.
     */
    private boolean onChangeViewModelButtonVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelButtonVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 8, registered to the subtitle LiveData; bit 0x100 rewrites titleText2's text.
     */
    private boolean onChangeViewModelInfo(androidx.lifecycle.MutableLiveData<String> ViewModelInfo, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 2; bit 0x4 drives titleText2's visibility.
     */
    private boolean onChangeViewModelTitleVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelTitleVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 0, registered to dataStatusVisible; bit 0x1 is the lowest, matching the rule
     * that id N always sets bit 1 << N.
     */
    private boolean onChangeViewModelStatusVisibility(androidx.lifecycle.MutableLiveData<Integer> ViewModelStatusVisibility, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 11; bit 0x800 passes the new status object to dataStatusView.
     */
    private boolean onChangeViewModelDataStatuses(androidx.lifecycle.MutableLiveData<DataStatusView.Status> ViewModelDataStatuses, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 7; bit 0x80 reloads imageView from the new URL string.
     */
    private boolean onChangeViewModelImage(androidx.lifecycle.MutableLiveData<String> ViewModelImage, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 12, registered to titleColor; bit 0x1000, caught by mask 0xd000, recolours
     * submitButton's background.
     */
    private boolean onChangeViewModelBackground(androidx.lifecycle.MutableLiveData<String> ViewModelBackground, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 9, registered to the button LiveData; bit 0x200 rewrites priceText.
     */
    private boolean onChangeViewModelButton(androidx.lifecycle.MutableLiveData<String> ViewModelButton, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for id 5, registered to showApplyBtn; bit 0x20 recomputes both bottomLayout and
     * submitButton visibility, because one boolean decides both.
     */
    private boolean onChangeViewModelFlag(androidx.lifecycle.MutableLiveData<Boolean> ViewModelFlag, int fieldId) {
        switch (fieldId) {
            case com.obtavel.android.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. The first reads values for every dirty bit and renews
     * the LiveData registrations; the second writes them to views. A view is written only when its
     * mask matches, so the 0 or null defaults given to unmatched locals never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock. A LiveData that changes while this pass runs
        // sets its bit in the field again, and the next pass handles it instead of the change
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so every block in this pass sees the same view model. When it is null, every
        // LiveData reference below becomes null, its registration is cleared, and views get 0,
        // null or false.
        PublicTryDetailViewModel viewModel = this.publicTryDetailViewModel;
        int viewModelDataStatusVisibleGetValue;
        int viewModelTitleVisibilityGetValue;
        int submitButtonVisibility;
        int viewModelSubtitleVisibilityGetValue;
        String viewModelTitleColorGetValue;
        String viewModelTitleGetValue;
        String viewModelImageGetValue;
        PublicTryClickListener viewModelOnClickListener;
        String viewModelButtonGetValue;
        int viewModelInfoVisibilityGetValue;
        String viewModelInfoGetValue;
        int viewModelImageVisibilityGetValue;
        DataStatusView.Status viewModelDataStatusesGetValue;
        int bottomLayoutVisibility;
        String viewModelSubtitleGetValue;
        int viewModelButtonVisibilityGetValue;

        // 0xffff covers bits 0 to 13 for the LiveData plus 0x4000 and 0x8000. With none of them
        // set, the else branch only gives the locals defaults, and no view is touched.
        if ((dirtyFlags & 0xffffL) != 0L) {
            // Each mask is the LiveData's own bit ORed with 0xc000, so a value is re-read when it
            // changed, when the view model was replaced, or after invalidateAll. For example,
            // 0xc001 is 0x8000 | 0x4000 | 0x1.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData viewModelDataStatusVisible;
                if (viewModel != null) {
                    viewModelDataStatusVisible = viewModel.dataStatusVisible;
                } else {
                    viewModelDataStatusVisible = null;
                }
                // Points local id 0 at this LiveData, or clears it when null, so later changes
                // arrive at onFieldChange case 0. The ids used here must stay in step with the
                // cases in onFieldChange.
                updateLiveDataRegistration(0, viewModelDataStatusVisible);
                // safeUnbox turns a missing value into 0, which equals View.VISIBLE, so an unset
                // visibility LiveData leaves the view shown.
                viewModelDataStatusVisibleGetValue = ViewDataBinding.safeUnbox(viewModelDataStatusVisible != null ? (Integer) viewModelDataStatusVisible.getValue() : null);
            } else {
                viewModelDataStatusVisibleGetValue = 0;
            }

            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData viewModelImageVisibility;
                if (viewModel != null) {
                    viewModelImageVisibility = viewModel.imageVisibility;
                } else {
                    viewModelImageVisibility = null;
                }
                updateLiveDataRegistration(1, viewModelImageVisibility);
                viewModelImageVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelImageVisibility != null ? (Integer) viewModelImageVisibility.getValue() : null);
            } else {
                viewModelImageVisibilityGetValue = 0;
            }

            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData viewModelTitleVisibility;
                if (viewModel != null) {
                    viewModelTitleVisibility = viewModel.titleVisibility;
                } else {
                    viewModelTitleVisibility = null;
                }
                updateLiveDataRegistration(2, viewModelTitleVisibility);
                viewModelTitleVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelTitleVisibility != null ? (Integer) viewModelTitleVisibility.getValue() : null);
            } else {
                viewModelTitleVisibilityGetValue = 0;
            }

            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData viewModelInfo;
                if (viewModel != null) {
                    viewModelInfo = viewModel.info;
                } else {
                    viewModelInfo = null;
                }
                // Registered as id 3; onFieldChange case 3 sets bit 0x8, which is the bit this
                // block tests.
                updateLiveDataRegistration(3, viewModelInfo);
                if (viewModelInfo != null) {
                    viewModelInfoGetValue = (String) viewModelInfo.getValue();
                } else {
                    viewModelInfoGetValue = null;
                }
            } else {
                viewModelInfoGetValue = null;
            }

            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }

            // Kept in a local because the same mask selects the block that reads the value and the
            // view writes that use the two computed visibilities.
            long showApplyBtnDirtyFlags = dirtyFlags & 0xc020L;
            if (showApplyBtnDirtyFlags != 0L) {
                LiveData viewModelShowApplyBtn;
                if (viewModel != null) {
                    viewModelShowApplyBtn = viewModel.showApplyBtn;
                } else {
                    viewModelShowApplyBtn = null;
                }
                updateLiveDataRegistration(5, viewModelShowApplyBtn);
                // A null or missing Boolean unboxes to false, which picks the second arm of each
                // choice below.
                boolean viewModelShowApplyBtnGetValue = ViewDataBinding.safeUnbox(viewModelShowApplyBtn != null ? (Boolean) viewModelShowApplyBtn.getValue() : null);
                if (showApplyBtnDirtyFlags != 0L) {
                    if (viewModelShowApplyBtnGetValue) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // Worked case: showApplyBtn true gives bottomLayout GONE and submitButton VISIBLE.
                // False or null gives the reverse, so exactly one of the two is shown.
                bottomLayoutVisibility = viewModelShowApplyBtnGetValue ? View.GONE : View.VISIBLE;
                submitButtonVisibility = viewModelShowApplyBtnGetValue ? View.VISIBLE : View.GONE;
            } else {
                bottomLayoutVisibility = 0;
                submitButtonVisibility = 0;
            }

            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData viewModelSubtitleVisibility;
                if (viewModel != null) {
                    viewModelSubtitleVisibility = viewModel.subtitleVisibility;
                } else {
                    viewModelSubtitleVisibility = null;
                }
                updateLiveDataRegistration(6, viewModelSubtitleVisibility);
                viewModelSubtitleVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelSubtitleVisibility != null ? (Integer) viewModelSubtitleVisibility.getValue() : null);
            } else {
                viewModelSubtitleVisibilityGetValue = 0;
            }

            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData viewModelImage;
                if (viewModel != null) {
                    viewModelImage = viewModel.image;
                } else {
                    viewModelImage = null;
                }
                updateLiveDataRegistration(7, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGetValue = (String) viewModelImage.getValue();
                } else {
                    viewModelImageGetValue = null;
                }
            } else {
                viewModelImageGetValue = null;
            }

            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                updateLiveDataRegistration(8, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (String) viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }

            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData viewModelButton;
                if (viewModel != null) {
                    viewModelButton = viewModel.button;
                } else {
                    viewModelButton = null;
                }
                updateLiveDataRegistration(9, viewModelButton);
                if (viewModelButton != null) {
                    viewModelButtonGetValue = (String) viewModelButton.getValue();
                } else {
                    viewModelButtonGetValue = null;
                }
            } else {
                viewModelButtonGetValue = null;
            }

            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData viewModelButtonVisibility;
                if (viewModel != null) {
                    viewModelButtonVisibility = viewModel.buttonVisibility;
                } else {
                    viewModelButtonVisibility = null;
                }
                updateLiveDataRegistration(10, viewModelButtonVisibility);
                viewModelButtonVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelButtonVisibility != null ? (Integer) viewModelButtonVisibility.getValue() : null);
            } else {
                viewModelButtonVisibilityGetValue = 0;
            }

            // Depends only on the view model bits, not on any LiveData. The same listener object
            // is reused, and setViewModel returns null for a null view model, so views then get no
            // listener.
            if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
                PublicTryClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new PublicTryClickListener();
                    this.clickListener = listener;
                }
                viewModelOnClickListener = listener.setViewModel(viewModel);
            } else {
                viewModelOnClickListener = null;
            }

            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData viewModelDataStatuses;
                if (viewModel != null) {
                    viewModelDataStatuses = viewModel.dataStatuses;
                } else {
                    viewModelDataStatuses = null;
                }
                updateLiveDataRegistration(11, viewModelDataStatuses);
                if (viewModelDataStatuses != null) {
                    viewModelDataStatusesGetValue = (DataStatusView.Status) viewModelDataStatuses.getValue();
                } else {
                    viewModelDataStatusesGetValue = null;
                }
            } else {
                viewModelDataStatusesGetValue = null;
            }

            // 0xd000 is 0x8000 | 0x4000 | 0x1000, so titleColor is read on its own bit 0x1000 as
            // well as on view model or full invalidation.
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData viewModelTitleColor;
                if (viewModel != null) {
                    viewModelTitleColor = viewModel.titleColor;
                } else {
                    viewModelTitleColor = null;
                }
                updateLiveDataRegistration(12, viewModelTitleColor);
                if (viewModelTitleColor != null) {
                    viewModelTitleColorGetValue = (String) viewModelTitleColor.getValue();
                } else {
                    viewModelTitleColorGetValue = null;
                }
            } else {
                viewModelTitleColorGetValue = null;
            }

            // 0xe000 is 0x8000 | 0x4000 | 0x2000, the infoVisibility bit plus the two full-refresh
            // bits.
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData viewModelInfoVisibility;
                if (viewModel != null) {
                    viewModelInfoVisibility = viewModel.infoVisibility;
                } else {
                    viewModelInfoVisibility = null;
                }
                updateLiveDataRegistration(13, viewModelInfoVisibility);
                viewModelInfoVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelInfoVisibility != null ? (Integer) viewModelInfoVisibility.getValue() : null);
            } else {
                viewModelInfoVisibilityGetValue = 0;
            }
        } else {
            // No bit was set, so every write below is skipped; these assignments exist only so
            // each local is definitely assigned before the second phase.
            viewModelImageVisibilityGetValue = 0;
            viewModelInfoVisibilityGetValue = 0;
            viewModelButtonVisibilityGetValue = 0;
            viewModelDataStatusVisibleGetValue = 0;
            viewModelTitleVisibilityGetValue = 0;
            viewModelDataStatusesGetValue = null;
            viewModelImageGetValue = null;
            viewModelSubtitleGetValue = null;
            bottomLayoutVisibility = 0;
            viewModelOnClickListener = null;
            submitButtonVisibility = 0;
            viewModelSubtitleVisibilityGetValue = 0;
            viewModelInfoGetValue = null;
            viewModelButtonGetValue = null;
            viewModelTitleGetValue = null;
            viewModelTitleColorGetValue = null;
        }
        // One listener serves all six views; a click on any of them reaches the view model's
        // onClick with the clicked view, so the view model tells them apart by the view itself.
        if ((dirtyFlags & 0xc000L) != 0L) {
            this.topImage.setOnClickListener(viewModelOnClickListener);
            this.shareImage.setOnClickListener(viewModelOnClickListener);
            this.backImage.setOnClickListener(viewModelOnClickListener);
            this.titleText.setOnClickListener(viewModelOnClickListener);
            this.priceText.setOnClickListener(viewModelOnClickListener);
            this.submitButton.setOnClickListener(viewModelOnClickListener);
        }
        // Both visibilities are written together because they are derived from the same boolean.
        if ((dirtyFlags & 0xc020L) != 0L) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.submitButton.setVisibility(submitButtonVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The status object, which can be null, goes through the shared BindingAdapters helper
            // instead of a direct setter.
            BindingAdapters.bindStatus(this.dataStatusView, viewModelDataStatusesGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            this.dataStatusView.setVisibility(viewModelDataStatusVisibleGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            // The URL string is passed as is, null included; loading is left to
            // BindingAdapters.bindUrlImage.
            BindingAdapters.bindUrlImage(this.imageView, viewModelImageGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            this.imageView.setVisibility(viewModelImageVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            // Text from the subtitle LiveData, read under bit 0x100; visibility for the same view
            // uses a different bit, 0x4.
            TextViewBindingAdapter.setText(this.titleText2, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            this.titleText2.setVisibility(viewModelTitleVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            this.subtitleText.setVisibility(viewModelSubtitleVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, viewModelInfoGetValue);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            this.infoText.setVisibility(viewModelInfoVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            this.titleText.setVisibility(viewModelButtonVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, viewModelButtonGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            // submitButton takes its label from the title LiveData, read under bit 0x10.
            TextViewBindingAdapter.setText(this.submitButton, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            // The colour is passed as the raw string read from titleColor.
            this.submitButton.setBackgroundColor(viewModelTitleColorGetValue);
        }
    }

    /**
     * Any leftover bit means a rebind is still owed. That includes the initial -1 value of
     * dirtyFlags, which holds until the constructor calls invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Storing the view model sets bit 0x4000, which every mask in executeBindings includes.
     * Replacing it therefore re-reads and re-registers all fourteen LiveData and resets the click
     * listener on the next pass.
     */
    @Override
    public void setPublicTryDetailViewModel(@Nullable PublicTryDetailViewModel viewModel) {
        this.publicTryDetailViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        // Uses the same variable id that setVariable checks, so observers of this binding hear
        // that the view model variable changed.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs, which is harmless: 0x8000 is in every mask, so the next pass
     * recomputes every value and any other pending bit would be redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Local field ids 0 to 13 match the ids passed to updateLiveDataRegistration; any other id
     * returns false and leaves the flags unchanged. The cast on each case relies on the type of
     * LiveData registered under that id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStatusVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelImageVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelTitleVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelSubtitleVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewModelImage((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeViewModelInfo((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeViewModelButton((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeViewModelButtonVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onChangeViewModelDataStatuses((androidx.lifecycle.MutableLiveData<DataStatusView.Status>) object, fieldId);
            case 12:
                return onChangeViewModelBackground((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeViewModelInfoVisibility((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Returns true only for the view model's variable id; any other id is ignored and reported as
     * not set, so callers can tell whether the variable was accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (73 == variableId) {
            setPublicTryDetailViewModel((PublicTryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Splits the bindings array between the parent's fields and this class's own views. Each index
     * must match where mapBindings put that view, otherwise a cast fails or a binding targets the
     * wrong view.
     */
    private PublicTryDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local field ids, matching ids 0 through 13 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 14
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[18]
                , (com.obtavel.android.publictry.ui.PublicTryTaskView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[16]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (com.obtavel.android.widget.roundview.RoundTextView) bindings[4]
                , (com.obtavel.android.widget.NestedScrollWebView) bindings[14]
                , (android.widget.ProgressBar) bindings[15]
        );
        // Clears the tags the layout left on bound views, so they start with no tag of their own.
        this.topImage.setTag(null);
        this.shareImage.setTag(null);
        this.backImage.setTag(null);
        this.bottomLayout.setTag(null);
        // Slots 0, 3, 6, 7, 8 and 9 hold the views that only this class binds, so they are kept in
        // its private final fields.
        this.rootLayout19 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout19.setTag(null);
        this.dataStatusView = (com.obtavel.android.view.DataStatusView) bindings[3];
        this.dataStatusView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.imageView.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[7];
        this.titleText2.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[9];
        this.infoText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.submitButton.setTag(null);
        // Tags the root with this binding, then invalidateAll sets 0x8000 so the first
        // executeBindings reads all fourteen LiveData and fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds the view model it forwards to and is replaced on each pass that sets 0x4000 or 0x8000
     * with a view model present.
     */
    public static class PublicTryClickListener implements android.view.View.OnClickListener {
        private PublicTryDetailViewModel viewModel;

        /**
         * Returns itself only when given a non-null view model. A null argument yields null, so
         * views get a null listener rather than one that would call through a null reference.
         */
        public PublicTryClickListener setViewModel(PublicTryDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        /**
         * Passes the clicked view straight to the view model, which decides what each of the six
         * views does.
         */
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onClick(view);
        }
    }
}
