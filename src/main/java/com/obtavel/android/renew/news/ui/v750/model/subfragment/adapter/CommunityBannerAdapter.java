/*
 * Feeds a looping horizontal banner of hot-community cards to a RecyclerView. getItemCount reports
 * Integer.MAX_VALUE for any list except one of exactly one item, and onBindViewHolder folds each
 * adapter position back into the list with a modulo, so the items repeat as the user scrolls. Each
 * bind sets the data-binding bean, loads the card picture with Glide at a size derived from the
 * screen width, gives the image and tag views that size, and then applyItemStyle picks one of
 * three visual themes by list index. setData replaces the list and redraws every visible card.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.databinding.CommunityBannerItemBinding;
import com.obtavel.android.publictry.banner.BannerItem;
import com.obtavel.android.publictry.banner.RecyclerViewBannerBase;
import com.obtavel.android.renew.news.model.newbean.CommunityBean;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.glide_image.RoundCornerTransform;
import com.obtavel.android.util.image.Utils;

import java.util.List;

/**
 * 热门社区轮播
 */
public class CommunityBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //单个元素的宽=屏幕宽-32dp，高=宽/3
    private final int itemWidth = Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(32f);
    /**
     * Both sizes are computed once, when the adapter is built. Worked example: on a 1080 px wide
     * screen where 32 dp is 96 px, itemWidth is 984 and itemHeight is 984 / 3 = 328 with integer
     * division.
     */
    private int itemHeight = itemWidth / 3;
    /**
     * Read by getItemCount and onBindViewHolder and replaced by setData; each element is cast to
     * CommunityBean.HotCommunityBean when bound.
     */
    private List<? extends BannerItem> items;
    private RecyclerViewBannerBase.OnBannerClickListener listener;
    private Context context;

    /**
     * Keeps the caller's list reference itself, so later changes to that list appear after a
     * notify call.
     */
    public CommunityBannerAdapter(Context c, List<? extends BannerItem> list,
                                  RecyclerViewBannerBase.OnBannerClickListener listener) {
        this.context = c;
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Only a list of exactly one item stops the looping; a null list or any other size reports
        // Integer.MAX_VALUE.
        if (items != null && items.size() == 1) {
            return 1; // 数据为1个时不滚动
        }
        // 其余情况返回Integer.MAX_VALUE，以便循环轮播
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                 int position) {
        // Any exception raised while binding is printed and swallowed, so the row keeps whatever
        // it showed before.
        try
        {
            BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
            final CommunityBannerItemBinding binding = (CommunityBannerItemBinding) bindingViewHolder.getBinding();
            // Maps the huge looping position onto the real list. Example: with 3 items, position 7
            // gives index 1 and position 9 gives index 0.
            final int index = position % items.size(); // 实际在items集合的位置
            if (index < items.size()) {
                binding.setCommunityBean((CommunityBean.HotCommunityBean)items.get(index));
                //设置图片地址
                String imgUrl = items.get(index).pic();
                // The URL is stored on the view so the Glide callback below can tell whether this
                // view still belongs to the same item after recycling.
                binding.topImage.setTag(imgUrl);
                //使用glide加载图片
                try {
                    //对glide设置属性
                    RequestOptions mRequestOptions = new RequestOptions().transform(new RoundCornerTransform(4));//圆角
                    // Decodes a bitmap scaled to the card size with 4-radius rounded corners, and
                    // delivers it to a SimpleTarget so the result is applied by hand rather than
                    // straight into the view.
                    Glide.with(binding.topImage.getContext())
                            .asBitmap()
                            .load(imgUrl)
                            .override(itemWidth, itemHeight)
                            .apply(mRequestOptions)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // A reference comparison, so only the exact String object
                                    // stored by setTag matches; a bitmap that arrives after the
                                    // view was rebound to another URL is dropped.
                                    if (binding.topImage.getTag() == imgUrl) {
                                        binding.topImage.setImageBitmap(resource);
                                    }
                                }
                            });
                }catch (Exception e){
                }
                //布局宽高参数
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);


                // These margins are raw pixels, not dp, so their visual size changes with screen
                // density.
                mLayoutParams.leftMargin = 5;
                mLayoutParams.rightMargin = 5;
                //设置全局布局的宽高
                binding.topImage.setLayoutParams(mLayoutParams);
                // The tag overlay gets the same width and height as the picture so it covers it
                // exactly.
                binding.tagView.setLayoutParams(mLayoutParams);
                //副标题宽度单独计算
                binding.subtitleText.setWidth(itemWidth - binding.titleText.getResources().getDimensionPixelSize(R.dimen.community_banner_marginRight));
                //主标题宽度再减去左边距
                binding.titleText.setWidth(itemWidth - binding.titleText.getResources().getDimensionPixelSize(R.dimen.community_banner_marginRight) -
                        binding.titleText.getResources().getDimensionPixelSize(R.dimen.community_banner_marginLeft));
                // The theme depends on the list index, not the adapter position, so an item keeps
                // the same look on every loop; indexes 0, 3 and 6 share the first theme.
                applyItemStyle(binding,index);
            }
            // The root tag holds the raw adapter position, not the list index.
            binding.getRoot().setTag(position);
            if(bindingViewHolder.getBinding()!=null){
                // Applies the bean set above at once, so a reused row shows its new data in this
                // frame rather than on the next binding pass.
                bindingViewHolder.getBinding().executePendingBindings();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Cycles three themes by index % 3. Each branch sets the tag view's gradient end, start and
     * center colors, the left drawable of the action text, and the cover and avatar backgrounds;
     * remainder 0 uses the bg222, bg22 and bg2 drawables, 1 uses the 333 set, and 2 uses the 111
     * set.
     */
    private void applyItemStyle(CommunityBannerItemBinding binding, int index) {
        if (index % 3 == 0) {
            binding.tagView.getGradientDrawableDelegate().setEndColor(Color.parseColor(""));
            binding.tagView.getGradientDrawableDelegate().setStartColor(Color.parseColor(""));
            binding.tagView.getGradientDrawableDelegate().setCenterColor(Color.parseColor(""));
            setTitleDrawable(binding.actionView, com.obtavel.android.R.drawable.community_bg222);
            binding.coverImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg22);
            binding.avatarImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg2);
        } else if (index % 3 == 1) {
            binding.tagView.getGradientDrawableDelegate().setEndColor(Color.parseColor("#ffafafe6"));
            binding.tagView.getGradientDrawableDelegate().setStartColor(Color.parseColor(""));
            binding.tagView.getGradientDrawableDelegate().setCenterColor(Color.parseColor(""));
            setTitleDrawable(binding.actionView, com.obtavel.android.R.drawable.community_bg333);
            binding.coverImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg33);
            binding.avatarImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg3);
        } else {
            binding.tagView.getGradientDrawableDelegate().setEndColor(Color.parseColor(""));
            binding.tagView.getGradientDrawableDelegate().setStartColor(Color.parseColor(""));
            binding.tagView.getGradientDrawableDelegate().setCenterColor(Color.parseColor(""));
            setTitleDrawable(binding.actionView, com.obtavel.android.R.drawable.community_bg111);
            binding.coverImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg11);
            binding.avatarImage.setBackgroundResource(com.obtavel.android.R.drawable.community_bg1);
        }
    }

    /**
     * Puts the given drawable at the start of the text and the fixed arrow icon at the end, both
     * at their intrinsic sizes, with 3 dp between each icon and the text.
     */
    private void setTitleDrawable(TextView textView,int leftDrawableId){
        Drawable drawable = textView.getContext().getResources().getDrawable(leftDrawableId);
        Drawable jt = textView.getContext().getResources().getDrawable(com.obtavel.android.R.drawable.community_quanzi_jiantou_icon);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, jt, null);
        textView.setCompoundDrawablePadding(DensityUtils.dpToPx(3f));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int i) {
        ViewDataBinding viewDataBinding;
        BindingViewHolder bindingViewHolder = null;
        // Inflates without a parent view; the holder keeps the binding so onBindViewHolder can
        // cast it back to this binding type.
        viewDataBinding = CommunityBannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        if (viewDataBinding != null) {
            bindingViewHolder = new BindingViewHolder (viewDataBinding.getRoot ());
            bindingViewHolder.setBinding(viewDataBinding);
        }
        // The holder stays null only when inflate returns null.
        return (RecyclerView.ViewHolder) bindingViewHolder;
    }

    /**
     * A null or empty list leaves the current items in place, but notifyDataSetChanged still runs
     * and redraws every row.
     */
    public void setData(List<? extends BannerItem> data) {
        if (data != null && data.size() > 0) {
            this.items = data;
        }
        notifyDataSetChanged();
    }

}
