/*
 * Binds a PublicTryApplyViewModel to an apply screen: a header, an EditText kept two-way in sync
 * with viewModel.applyContent, and two buttons whose clicks go to viewModel.onClick. Dirty bit 0x1
 * comes from the applyContent LiveData (local field 0), 0x2 from setViewModel, and 0x4 from
 * invalidateAll. executeBindings pushes the LiveData value into the EditText, rewires listeners
 * only for a new view model or a full rebind, and attaches the text watcher only on a full rebind.
 * The watcher writes typed text back into applyContent, which then flows through onReasonChanged
 * into another pass.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.publictry.vm.PublicTryApplyViewModel;
import com.obtavel.android.util.BindingAdapters;
import com.obtavel.android.widget.HeaderView;
import com.obtavel.android.widget.roundview.RoundTextView;

@SuppressWarnings("unchecked")
public class PublicTryApplyBinding extends PublicTryApplyActivityBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tv_reason needs an id entry; the other views are found through binding tags.
    sViewsWithIds.put(R.id.tv_reason, 5);
  }
  // views
  @androidx.annotation.NonNull
  private final RelativeLayout rootLayout;
  /**
   * Shared by both buttons; it is created once and re-pointed by withViewModel.
   */
  private PublicTryApplyClickHandler clickHandler;
  // writes the edited text back into viewModel.applyContent
  private InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the EditText's current text as a String.
      String callbackArg0 = TextViewBindingAdapter.getTextString(inputEdit);
      // The view model is read when the change happens, so edits go to whichever model is set at
      // that moment.
      com.obtavel.android.publictry.vm.PublicTryApplyViewModel viewModel = PublicTryApplyBinding.this.viewModel;
      boolean viewModelJavaLangObjectNull = (viewModel != null);
      MutableLiveData<String> viewModelApplyContent = null;
      boolean viewModelApplyContentJavaLangObjectNull = false;

      // With no view model, or a null applyContent, the edit is dropped.
      if (viewModelJavaLangObjectNull) {



          viewModelApplyContent = viewModel.applyContent;
          viewModelApplyContentJavaLangObjectNull = (viewModelApplyContent != null);
          if (viewModelApplyContentJavaLangObjectNull) {




              // setValue must run on the main thread, which is where text watcher callbacks
              // arrive.
              viewModelApplyContent.setValue(callbackArg0);
          }
      }
    }
  };

  private long mDirtyFlags = -1L;

  public PublicTryApplyBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 6 slots are needed: the root at 0, four bound views, and tv_reason at 5.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PublicTryApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // One observable slot is reserved, used for applyContent.
      super(bindingComponent, root, 1
          , (RoundTextView) bindings[3]
          , (RoundTextView) bindings[4]
          , (EditText) bindings[2]
          , (HeaderView) bindings[1]
          , (TextView) bindings[5]
          );
      this.applyButton.setTag(null);
      this.submitButton.setTag(null);
      this.inputEdit.setTag(null);
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.headerView.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x4 is the only bit that also installs the text watcher.
              mDirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
      boolean variableSet = true;
    // Only id 73 is accepted, the same id that setViewModel notifies.
    if (73 == variableId) {
        setViewModel((PublicTryApplyViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable PublicTryApplyViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized(this) {
          // 0x2 rewires the click and header listeners (mask 0x6) and re-registers applyContent
          // (mask 0x7), but does not reinstall the text watcher.
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(73);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
          case 0 :
              // Local field 0 is the applyContent LiveData registered in executeBindings.
              return onReasonChanged((MutableLiveData<String>) object, fieldId);
      }
      return false;
  }
  private boolean onReasonChanged(MutableLiveData<String> Reason, int fieldId) {
      switch (fieldId) {
          case 0: {
              synchronized(this) {
                      mDirtyFlags |= 0x1L;
              }
              return true;
          }
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
    com.obtavel.android.publictry.vm.PublicTryApplyViewModel viewModel = this.viewModel;
    java.lang.String viewModelApplyContentGetValue = null;
    LiveData<java.lang.String> viewModelApplyContent = null;
      boolean viewModelApplyContentJavaLangObjectNull = false;
      HeaderView.ClickListener viewModelHeaderListener = null;
      com.obtavel.android.databinding.PublicTryApplyBinding.PublicTryApplyClickHandler viewModelOnClickAndroidViewView = null;

      if ((dirtyFlags & 0x7L) != 0) {



              if (viewModel != null) {
                  // read viewModel.applyContent
                  viewModelApplyContent = viewModel.applyContent;
              }
              // Observes applyContent as local field 0, and null stops observing; LiveData updates
              // only arrive while a lifecycle owner is set on the binding.
              updateLiveDataRegistration(0, viewModelApplyContent);


              // read viewModel.applyContent != null
              viewModelApplyContentJavaLangObjectNull = (viewModelApplyContent) != (null);
              // A null view model or a null LiveData leaves the text null, which empties the
              // EditText.
              if (viewModelApplyContentJavaLangObjectNull) {


                  // read viewModel.applyContent.getValue()
                  viewModelApplyContentGetValue = viewModelApplyContent.getValue();
              }
      }
      // Skipped on a pure text change: flags 0x1 give 0x1 & 0x6 = 0, so typing does not rebuild
      // the listeners.
      if ((dirtyFlags & 0x6L) != 0) {


              if (viewModel != null) {
                  // read viewModel::onClick
                  viewModelOnClickAndroidViewView = (((this.clickHandler == null) ? (this.clickHandler = new PublicTryApplyClickHandler()) : this.clickHandler).withViewModel(viewModel));
                  // read viewModel.headerListener
                  viewModelHeaderListener = viewModel.headerListener;
              }
      }
      if ((dirtyFlags & 0x6L) != 0) {

          // Both buttons share one handler; a null view model gives a null handler and clears both
          // listeners.
          this.applyButton.setOnClickListener(viewModelOnClickAndroidViewView);
          this.submitButton.setOnClickListener(viewModelOnClickAndroidViewView);
          BindingAdapters.bindHeadClick(this.headerView, viewModelHeaderListener);
      }
      if ((dirtyFlags & 0x7L) != 0) {

          // TextViewBindingAdapter.setText skips text equal to what the view already shows, so the
          // watcher's write-back does not start another text change.
          TextViewBindingAdapter.setText(this.inputEdit, viewModelApplyContentGetValue);
      }
      if ((dirtyFlags & 0x4L) != 0) {

          // Installed once per full rebind; the constructor's invalidateAll leaves the flags at
          // 0x4, so the first pass attaches it.
          TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textWatcher);
      }
  }

  /**
   * Forwards taps from either button to the view model, passing the tapped view.
   */
  @SuppressWarnings("unchecked")
  public static class PublicTryApplyClickHandler implements android.view.View.OnClickListener{
        private PublicTryApplyViewModel viewModel;
      public PublicTryApplyClickHandler withViewModel(PublicTryApplyViewModel viewModel) {
          this.viewModel = viewModel;
          // A null view model yields a null listener, which detaches the buttons.
          return (viewModel == null) ? null : this;
      }
     @Override
     public void onClick(android.view.View arg0) {
         this.viewModel.onClick(arg0);
     }
  }
}
