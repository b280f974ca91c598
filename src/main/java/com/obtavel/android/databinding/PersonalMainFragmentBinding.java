/*
 * Binds a PersonalFansFollowViewModel to a status view, a refresh view, a recycler view and an
 * included header binding. The fields for these views and for the view model come from
 * FollowListBinding. Observable changes and setViewModel set bits in dirtyFlags under the instance
 * lock and request a rebind. executeBindings then snapshots and clears those bits, and it writes
 * only the views whose mask overlaps them. Observables are registered again on each pass under
 * local ids 1 to 3, and onFieldChange maps those ids back to the handlers; id 0 is the header.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obtavel.android.R;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalFansFollowViewModel;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.view.DataStatusView;

public class PersonalMainFragmentBinding extends FollowListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots match the 5 passed to mapBindings. The root at index 0 holds the
    // header_layout_binding include, whose binding goes into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"header_layout_binding"}, new int[]{4},
        new int[]{R.layout.header_layout_binding});
    // Null means no views are mapped by id in addition to the tagged ones.
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Created the first time it is needed in executeBindings, then reused on later passes and
   * pointed at the current view model each time.
   */
  private PersonalMainClickListener listener;
  /**
   * Pending work as bits: 1 header, 2 empty, 4 loading, 8 status, 16 view model, 32 full
   * invalidate. It starts with every bit set, and the constructor's invalidateAll then replaces it
   * with 32.
   */
  private long dirtyFlags = -1L;

  public PersonalMainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  /**
   * Handler for local field 2 (viewModel.loading). Only field id 0 sets bit 4 and returns true, so
   * a rebind follows. Any other id returns false.
   */
  private boolean onChangeViewModelShowLoading(ObservableBoolean ViewModelShowLoading,
      int fieldId) {
    if(fieldId != 0){
      return false;
    }
    synchronized(this) {
      dirtyFlags |= 4L;
      return true;
    }
  }

  /**
   * Same pattern for local field 1 (viewModel.empty), setting bit 2.
   */
  private boolean onChangeViewModelShowEmpty(ObservableBoolean ViewModelShowEmpty, int fieldId) {
    if(fieldId == 0){
      synchronized (this){
        dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Same pattern for local field 3 (viewModel.dataStatus), setting bit 8.
   */
  private boolean onChangeViewModelStatus(ObservableField<DataStatusView.Status> ViewModelStatus, int fieldId) {
    if(fieldId == 0){
      synchronized (this){
        dirtyFlags |= 8L;
        return true;
      }
    }
   return false;
  }

  /**
   * Same pattern for local field 0, the header, setting bit 1. No mask in executeBindings includes
   * bit 1, so a header change only reaches executeBindingsOn(header).
   */
  private boolean onChangeHeader(HeaderLayoutBinding header, int fieldId) {
    if(fieldId == 0){
      synchronized (this){
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override protected void executeBindings() {
    long localDirtyFlags;
    // Snapshot and clear under the lock. A change that arrives during this pass then sets fresh
    // bits for the next pass instead of being lost.
    synchronized (this){
      localDirtyFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    PersonalFansFollowViewModel viewModel = this.viewModel;
    DataStatusView.Status viewModelDataStatus = null;
    LRecyclerViewAdapter viewAdapter;
    PersonalMainClickListener statusClickListener;
    LRecyclerView.ScrollListener scrollListener;
    int refreshViewVisibility;
    int dataStatusViewVisibility;
    // 0x3e covers bits 2, 4, 8, 16 and 32, which is everything except the header. When none of
    // them is set, the defaults in the else branch are never applied, because every write below is
    // guarded by a sub-mask of 0x3e.
    if ((0x3eL & localDirtyFlags) != 0L) {
      // The listener, adapter and scroll listener depend only on the view model (16) or a full
      // invalidate (32). With a null view model they stay null, so the views are cleared.
      if ((localDirtyFlags & 0x30L) != 0L && viewModel != null) {
        PersonalMainClickListener clickListener = this.listener;
        if (clickListener == null) {
          clickListener = new PersonalMainClickListener();
          this.listener = clickListener;
        }
        statusClickListener = clickListener.setValue(viewModel);
        scrollListener = viewModel.recyclerListener;
        viewAdapter = viewModel.wrapperAdapter;
      } else {
        statusClickListener = null;
        viewAdapter = null;
        scrollListener = null;
      }

      // Example: if only empty changed, flags are 2. 2 & 0x32 is nonzero, so this block runs,
      // while 2 & 0x34 and 2 & 0x38 are 0, so loading and status are left alone.
      long showEmptyDirty = localDirtyFlags & 0x32L;
      if (showEmptyDirty != 0L) {
        ObservableBoolean viewModelShowEmpty;
        if (viewModel != null) {
          viewModelShowEmpty = viewModel.empty;
        } else {
          viewModelShowEmpty = null;
        }
        // Moves the slot-1 listener to the current empty observable, or removes it when that is
        // null, so the old view model's observable is no longer watched.
        updateRegistration(1, viewModelShowEmpty);
        boolean showEmpty;
        if (viewModelShowEmpty != null) {
          showEmpty = viewModelShowEmpty.get();
        } else {
          showEmpty = false;
        }
        if (showEmptyDirty != 0L) {
          // Records the branch taken: bit 512 for true, bit 256 for false.
          localDirtyFlags |= showEmpty ? 512L : 256L;
        }
        // 8 is View.GONE and 0 is View.VISIBLE. The status view shows only while empty is true,
        // and a missing observable counts as false.
        if (!showEmpty) {
          dataStatusViewVisibility = 8;
        } else {
          dataStatusViewVisibility = 0;
        }
      } else {
        // Placeholder only. Visibility is written only under the same 0x32 mask that computes it.
        dataStatusViewVisibility = 0;
      }

      long showLoadingDirty = localDirtyFlags & 0x34L;
      if (showLoadingDirty != 0L) {
        ObservableBoolean viewModelShowLoading;
        if (viewModel != null) {
          viewModelShowLoading = viewModel.loading;
        } else {
          viewModelShowLoading = null;
        }
        // Same registration swap for loading, in slot 2.
        updateRegistration(2, viewModelShowLoading);
        boolean showLoading;
        if (viewModelShowLoading != null) {
          showLoading = viewModelShowLoading.get();
        } else {
          showLoading = false;
        }
        if (showLoadingDirty != 0L) {
          localDirtyFlags |= showLoading ? 128L : 64L;
        }
        // The refresh view is visible only while loading is true. A null view model hides it.
        if (!showLoading) {
          refreshViewVisibility = 8;
        } else {
          refreshViewVisibility = 0;
        }
      } else {
        refreshViewVisibility = 0;
      }

      // A null view model or observable leaves viewModelDataStatus null, and that null is still
      // passed to bindStatus.
      if ((localDirtyFlags & 0x38L) != 0L) {
        ObservableField<DataStatusView.Status> viewModelStatus;
        if (viewModel != null) {
          viewModelStatus = viewModel.dataStatus;
        } else {
          viewModelStatus = null;
        }
        updateRegistration(3, viewModelStatus);
        if (viewModelStatus != null) {
          viewModelDataStatus = viewModelStatus.get();
        }
      }
    } else {
      viewModelDataStatus = null;
      statusClickListener = null;
      scrollListener = null;
      viewAdapter = null;
      refreshViewVisibility = 0;
      dataStatusViewVisibility = 0;
    }

    // Each view is written only when its mask overlaps the snapshot. For example, a loading-only
    // change (flags 4) writes just refreshView.
    if ((localDirtyFlags & 0x38L) != 0L) {
      BindingAdapters.bindStatus(dataStatusView, viewModelDataStatus);
    }
    // Null values are passed through as well, which detaches the previous view model's listener,
    // adapter and scroll listener.
    if ((0x30L & localDirtyFlags) != 0L) {
      dataStatusView.setOnClickListener(statusClickListener);
      recyclerView.setAdapter(viewAdapter);
      BindingAdapters.bindLScrollListener(recyclerView, scrollListener);
    }
    if ((0x32L & localDirtyFlags) != 0L) {
      dataStatusView.setVisibility(dataStatusViewVisibility);
    }
    if ((localDirtyFlags & 0x34L) != 0L) {
      refreshView.setVisibility(refreshViewVisibility);
    }
    // Runs the header's own pending bindings after this layout's, on every pass.
    executeBindingsOn(header);
  }

  /**
   * True while either this binding or the included header has changes not yet applied.
   */
  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Bit 16 is in every view mask, so all views rebind from the new model. 14 is also the only id
   * that setVariable accepts.
   */
  @Override
  public void setViewModel(@Nullable PersonalFansFollowViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 16L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  /**
   * Assigns rather than ORs, because 32 alone reaches every view mask. The header is invalidated
   * separately because no mask covers it.
   */
  @Override public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 32L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the updateRegistration slots, plus 0 for the header. Unknown ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HeaderLayoutBinding) object, fieldId);
      case 1 :
        return onChangeViewModelShowEmpty((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelShowLoading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelStatus((ObservableField<DataStatusView.Status>) object, fieldId);
    }
    return false;
  }

  @Override public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the header the same lifecycle owner.
    header.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Any id other than 14 returns false and sets nothing. A value of the wrong type fails the cast.
   */
  @Override public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setViewModel((PersonalFansFollowViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Binding slots: 0 root, 1 recycler, 2 refresh, 3 status view, 4 header. The 4 passed to super
   * is the number of local observable fields, ids 0 to 3.
   */
  private PersonalMainFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4,
        (com.obtavel.android.view.DataStatusView) bindings[3],
        (com.obtavel.android.databinding.HeaderLayoutBinding) bindings[4],
        (com.obtavel.android.side.ui.view.RefreshView) bindings[2],
        (com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView) bindings[1]);

    // Clears the layout tags that mapBindings used to find these views.
    dataStatusView.setTag(null);
    setContainedBinding(header);

    rootLayout = (RelativeLayout)bindings[0];
    rootLayout.setTag(null);
    refreshView.setTag(null);
    recyclerView.setTag(null);

    // Stores this binding on root so it can be looked up from the view.
    setRootTag(root);
    // Must come last: it sets bit 32 and requests the first full bind once every field is
    // assigned.
    invalidateAll();
  }

  public static class PersonalMainClickListener implements View.OnClickListener {

    private PersonalFansFollowViewModel viewModel;

    /**
     * Returns null for a null view model, so the result can go straight to setOnClickListener and
     * clear it.
     */
    public PersonalMainClickListener setValue(PersonalFansFollowViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel == null ? null : this;
    }

    /**
     * Forwards to whichever view model the last setValue stored.
     */
    @Override public void onClick(View arg0) {
      viewModel.onStatusClick(arg0);
    }
  }
}
