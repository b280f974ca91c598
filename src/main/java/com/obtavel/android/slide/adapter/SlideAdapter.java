/*
 * Shows community posts as a grid of cards in a RecyclerView, all built from one layout. The
 * constructor works out a square cover size from the screen width and prepares the like and unlike
 * icons. onCreateViewHolder passes that size to each ItemViewHolder, which makes the cover square.
 * onBindViewHolder hands each non-null model to bindItem, which fills the title, cover, author and
 * like count, loading images with Glide through the owning fragment. setItems swaps the whole
 * list, and refreshItem redraws one row after its model has changed.
 */
package com.obtavel.android.slide.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.side.been.CommunityDetailModel;
import com.obtavel.android.side.been.CommunityUserInfo;
import com.obtavel.android.util.glide_image.CircleCropTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Replaced by reference in setItems and may be set to null; getItemCount and refreshItem both
   * treat null as an empty list.
   */
  private List<CommunityDetailModel> items = new ArrayList<>();

  private int selectedPosition = -1;
  /**
   * Held weakly so the adapter does not keep the fragment alive; Glide.with reads it on each bind.
   */
  private WeakReference<Fragment> fragmentRef;
  private int itemWidth;
  private Drawable likeIcon;
  private Drawable unlikeIcon;

  public SlideAdapter(Fragment fragment) {
    Resources data = MAppliction.getInstance().getResources();
    // Two cards per row with three margins between and around them: on a 1080 px screen with a 30
    // px margin, 1080 - 90 = 990, then 990 / 2 = 495 px per card.
    int left = (int) data.getDisplayMetrics().widthPixels;
    left -= data.getDimension(R.dimen.sild_root_left) * 3;
    itemWidth = left / 2;
    likeIcon = MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_sild_like);
    unlikeIcon = MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_sild_unlike);
    // Bounds are set here because setCompoundDrawables draws with the drawable's existing bounds,
    // which would otherwise be empty.
    if(likeIcon!=null) {
      likeIcon.setBounds(0, 0, likeIcon.getMinimumWidth(), likeIcon.getMinimumHeight());
    }
    if(unlikeIcon!=null) {
      unlikeIcon.setBounds(0, 0, unlikeIcon.getMinimumWidth(), unlikeIcon.getMinimumHeight());
    }
    fragmentRef = new WeakReference<>(fragment);
  }

  /**
   * The holder is always an ItemViewHolder, since onCreateViewHolder creates no other type.
   */
  private void bindItem(final RecyclerView.ViewHolder holder, CommunityDetailModel item, int pos){

    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    itemViewHolder.titleText.setText(item.getTitle());
    // A post with no picture drops the cover entirely (GONE), so the card shrinks to its text.
    if(TextUtils.isEmpty(item.getArticlePic())){
      itemViewHolder.coverImage.setVisibility(View.GONE);
    }else{
      itemViewHolder.coverImage.setVisibility(View.VISIBLE);
      try {
        // Loads at itemWidth by itemWidth to match the square size set in ItemViewHolder; the
        // placeholder shows while loading and again on error.
        Glide.with(fragmentRef.get()).load(item.getArticlePic()).
                placeholder(R.drawable.bplaceholder).
                override(itemWidth,itemWidth).
                error(R.drawable.bplaceholder).
                into(itemViewHolder.coverImage);
      }catch (Exception e){
      }
    }

    CommunityUserInfo userInfo  = item.getCommunityUserInfo();
    // INVISIBLE rather than GONE keeps the author row's space, so cards with and without an author
    // line up.
    if(userInfo == null){
      itemViewHolder.userIconImage.setVisibility(View.INVISIBLE);
      itemViewHolder.userNameText.setVisibility(View.INVISIBLE);
    }else{
      itemViewHolder.userIconImage.setVisibility(View.VISIBLE);
      itemViewHolder.userNameText.setVisibility(View.VISIBLE);
      itemViewHolder.userNameText.setText(userInfo.getName());
      try {
        Glide.with(fragmentRef.get()).load(userInfo.getPicUrl()).transform(new CircleCropTransform())
                .placeholder(R.drawable.bplaceholder).error(R.drawable.bplaceholder)
                .into(itemViewHolder.userIconImage);
      }catch (Exception e){
      }
    }

    String count = item.getLikeNumber();
    // A count of "0" shows as empty text next to the icon; "12" shows as is, and an empty count
    // stays empty.
    if(!TextUtils.isEmpty(count) && "0".equals(count)){
      count = "";
    }
    itemViewHolder.likeCountText.setText(count);
    // Only the exact string "1" shows the liked icon; anything else, including an empty value,
    // shows the unliked one.
    if(!TextUtils.isEmpty(item.getIsLike()) && item.getIsLike().equals("1")){
      itemViewHolder.likeCountText.setCompoundDrawables(likeIcon, null, null, null);
    } else {
      itemViewHolder.likeCountText.setCompoundDrawables(unlikeIcon, null, null, null);
    }
  }

  @Override
  public int getItemCount() {
    return items!=null?items.size():0;
  }

  /**
   * Calls with a position past the end of the list are ignored; a changed model at a valid
   * position is rebound through onBindViewHolder.
   */
  public void refreshItem(int pos){
    if(items!=null && items.size() > pos) {
      notifyItemChanged(pos);
    }
  }

  /**
   * Any list change redraws every row, because single-item updates are not tracked.
   */
  public void setItems(List<CommunityDetailModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    // A null entry is not bound, so a recycled row keeps whatever it showed before.
    CommunityDetailModel item = items.get(position);
    if(item!=null) {
      bindItem(holder, item, position);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
    // attachToRoot is false because RecyclerView attaches the row itself, while the parent still
    // supplies the layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comminity_layout, parent, false);
    ItemViewHolder itemViewHolder = new ItemViewHolder(view, itemWidth);
    return itemViewHolder;
  }

  private static class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Caches the row's child views and forces the cover to a square itemWidth on each side.
   */
  private static class ItemViewHolder extends BaseViewHolder {
    private ImageView coverImage;
    private TextView titleText;
    private TextView userNameText;
    private ImageView userIconImage;
    private TextView likeCountText;
    public ItemViewHolder(View itemView, int itemWidth) {
      super(itemView);
      coverImage = itemView.findViewById(R.id.img);
      titleText = itemView.findViewById(R.id.content);
      userNameText = itemView.findViewById(R.id.user_name);
      userIconImage = itemView.findViewById(R.id.user_icon);
      likeCountText = itemView.findViewById(R.id.like);
      // The cast requires the cover's parent in the layout to be a RelativeLayout.
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
      params.width = itemWidth;
      params.height = itemWidth;
      coverImage.setLayoutParams(params);
    }
  }
}
