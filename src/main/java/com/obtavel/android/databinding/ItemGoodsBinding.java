/*
 * Binds one goods item onto a row view. setGoodsBean stores the bean and marks it dirty, and the
 * framework later runs executeBindings, which reads six string getters from the bean. Five of the
 * strings go to text views and one to the image loader. Dirty bit 0x1 means a new bean and 0x2 a
 * full invalidation; both pass the single 0x3 mask, so any rebind rewrites all six views.
 */
package com.obtavel.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.model.newbean.GoodsBean;

public class ItemGoodsBinding extends SubscribeGoodsItemBinding {
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 7 to 10 hold views that have an id but no binding expression; slots 1 to 6 are the
    // bound views and 0 is the root, giving the 11 views passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.option_view, 7);
    sViewsWithIds.put(R.id.zan_image, 8);
    sViewsWithIds.put(R.id.tv_zan, 9);
    sViewsWithIds.put(R.id.goods_line, 10);
  }

  @androidx.annotation.NonNull
  private final RelativeLayout mRoot;

  private long mDirtyFlags = -1L;

  public ItemGoodsBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemGoodsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 tells the superclass there are no observable local fields, which is why onFieldChange
    // can simply return false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        );
    // Clearing the tags the layout carried for mapBindings frees each bound view's tag for other
    // use.
    this.titleText.setTag(null);
    this.coverImage.setTag(null);
    this.priceText.setTag(null);
    this.priceTypeText.setTag(null);
    this.couponText.setTag(null);
    this.mRoot = (android.widget.RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    this.orderCountText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setGoodsBean(@androidx.annotation.Nullable GoodsBean GoodsBean) {
    this.mItem = GoodsBean;
    synchronized(this) {
      // Setting a bit instead of writing views at once lets several calls before the next frame
      // collapse into one pass; notifyPropertyChanged uses the same variable id that setVariable
      // accepts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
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
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x2 alone still passes the 0x3 mask, so every view
        // is rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
      // Id 6 is the only variable handled; any other id returns false, so the caller knows it was
      // not consumed.
      if (6 == variableId) {
        setGoodsBean((com.obtavel.android.renew.news.model.newbean.GoodsBean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setGoodsBean call during the writes below sets
      // a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String goodsPromo = null;
    java.lang.String goodsTitle = null;
    java.lang.String goodsPrice = null;
    java.lang.String goodsPicture = null;
    java.lang.String goodsCommentNumFormat = null;
    java.lang.String goodsPublishDate = null;
    com.obtavel.android.renew.news.model.newbean.GoodsBean goodsBean = this.mItem;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null bean leaves every local null, so all five text views get null text and
            // loadImage receives a null picture.
            if (goodsBean != null) {
                // read goodsBean.goodsPicture
                goodsPicture = goodsBean.getGoodsPicture();
                // read goodsBean.goodsTitle
                goodsTitle = goodsBean.getGoodsTitle();
                // read goodsBean.goodsPromo
                goodsPromo = goodsBean.getGoodsPromo();
                // read goodsBean.goodsPrice
                goodsPrice = goodsBean.getGoodsPrice();
                // read goodsBean.publishDate
                goodsPublishDate = goodsBean.getPublishDate();
                // read goodsBean.commentNumFormat
                goodsCommentNumFormat = goodsBean.getCommentNumFormat();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The pairing is fixed here: titleText receives commentNumFormat, couponText the goods
        // title, priceTypeText the promo, and orderCountText the publish date.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, goodsCommentNumFormat);
        com.obtavel.android.renew.news.ui.v750.bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, goodsPicture);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceTypeText, goodsPromo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, goodsTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, goodsPublishDate);
    }
  }
}
