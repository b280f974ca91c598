/*
 * Binds a ContentBean to a live-content list item: the picture, the title's visibility, the watch
 * count, the subtitle, the live-status icon and the container's click listener. setContentBean, or
 * setVariable with id 6, stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2. executeBindings reads the bean once when either bit is set and writes all six view
 * properties. Container clicks go through one reused ContentClickHandler that forwards to the
 * bean's onClick.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtavel.android.renew.news.model.newbean.ContentBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter;
import com.obtavel.android.util.image.RoundAngleImageView;

@SuppressWarnings("unchecked")
public class ContentItemBinding2 extends RecommendItemListLiveBinding {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id table: every mapped view is bound, so mapBindings finds them through their
    // binding tags instead.
    sViewsWithIds = null;
  }
  // views
  @androidx.annotation.NonNull
  private final TextView watchNumberView;
  /**
   * Created on the first bind and reused afterwards; withContent points it at the current bean.
   */
  private ContentClickHandler clickHandler;

  private long mDirtyFlags = -1L;

  public ContentItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
      // 6 slots are needed: the root container at 0 and five bound views, with slot 5 kept here as
      // watchNumberView.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ContentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (RoundAngleImageView) bindings[1]
          , (TextView) bindings[2]
          , (LinearLayout) bindings[0]
          , (TextView) bindings[4]
          , (ImageView) bindings[3]
          );
      // Each bound view's tag is cleared after mapping has used it.
      this.picture.setTag(null);
      this.title.setTag(null);
      this.watchNumberView = (TextView) bindings[5];
      this.watchNumberView.setTag(null);
      this.container.setTag(null);
      this.subtitle.setTag(null);
      this.icon.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // 0x2 marks a full rebind and 0x1 a new bean; both fall under the 0x3 mask in
              // executeBindings.
              mDirtyFlags = 0x2L;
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
    // Only id 6 is accepted; any other id returns false, so the caller knows it was not applied.
    if (6 == variableId) {
        setContentBean((ContentBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContentBean(@androidx.annotation.Nullable ContentBean ContentBean) {
      // Stores the bean, marks it dirty, notifies listeners of id 6, then schedules the pass that
      // writes the views.
      this.contentBean = ContentBean;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(6);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }


  @Override
  protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Copies and clears the flags under the lock, so changes made during this pass set fresh
          // bits and cause another pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      // These are the defaults for a null bean: null texts and URL, live status 0, no click
      // handler, and isTop false, which hides the title.
      int contentBeanLiveStatus = 0;
    com.obtavel.android.renew.news.model.newbean.ContentBean contentBean = this.contentBean;
    java.lang.String contentBeanContentTitle = null;
    int bindViewGoneViewVisibleContentBeanIsTop = 0;
      boolean contentBeanIsTop = false;
      com.obtavel.android.databinding.ContentItemBinding2.ContentClickHandler contentBeanFContentClickHandler = null;
      java.lang.String contentBeanWatchNumberStr = null;
      java.lang.String contentBeanPicInfoUrl = null;

      if ((dirtyFlags & 0x3L) != 0) {


              // A null bean skips every read, so the views receive the defaults above instead of
              // keeping old data.
              if (contentBean != null) {
                  // read contentBean.contentTitle
                  contentBeanContentTitle = contentBean.getContentTitle();
                  // read contentBean.liveStatus
                  contentBeanLiveStatus = contentBean.getLiveStatus();
                  // read contentBean::onClick
                  contentBeanFContentClickHandler = (((this.clickHandler == null) ? (this.clickHandler = new ContentClickHandler()) : this.clickHandler).withContent(contentBean));
                  // read contentBean.watchNumberStr
                  contentBeanWatchNumberStr = contentBean.getWatchNumberStr();
                  // read contentBean.isTop
                  contentBeanIsTop = contentBean.getIsTop();
                  // read contentBean.picInfoUrl()
                  contentBeanPicInfoUrl = contentBean.picInfoUrl();
              }


              // read contentBean.isTop ? View.VISIBLE : View.GONE
              bindViewGoneViewVisibleContentBeanIsTop = ((contentBeanIsTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Either bit leads to writing every view; for example, flags 0x2 give 0x2 & 0x3 = 0x2, which
      // is nonzero.
      if ((dirtyFlags & 0x3L) != 0) {

          ImageBindingAdapter.loadFitImage(this.picture, contentBeanPicInfoUrl);
          // The title shows only for a pinned item: isTop true gives VISIBLE, while false or a
          // null bean gives GONE.
          this.title.setVisibility(bindViewGoneViewVisibleContentBeanIsTop);
          TextViewBindingAdapter.setText(this.watchNumberView, contentBeanWatchNumberStr);
          // A null handler, which comes from a null bean, removes the container's click listener.
          this.container.setOnClickListener(contentBeanFContentClickHandler);
          TextViewBindingAdapter.setText(this.subtitle, contentBeanContentTitle);
          // ContentBean.liveStatusView1 decides how the icon looks for the given live status.
          com.obtavel.android.renew.news.model.newbean.ContentBean.liveStatusView1(this.icon, contentBeanLiveStatus);
      }
  }

  /**
   * Adapts View.OnClickListener to the bean's onClick; one instance is kept per binding and
   * re-pointed at each new bean.
   */
  @SuppressWarnings("unchecked")
  public static class ContentClickHandler implements android.view.View.OnClickListener{
        private ContentBean content;
      public ContentClickHandler withContent(ContentBean content) {
          this.content = content;
          // Returns null for a null bean, so the listener is detached instead of forwarding to
          // null.
          return (content == null) ? null : this;
      }
     @Override
     public void onClick(android.view.View arg0) {
         // Passes the clicked view on to the bean.
         this.content.onClick(arg0);
     }
  }
}
