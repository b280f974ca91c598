/*
 * Feeds a RecyclerView from the list returned by getData, whose entries are article beans of
 * several classes, SmallVideoListBean groups and plain ArrayList ad groups. getItemViewType maps
 * each entry's exact class to a fixed view type. onCreateViewHolder inflates the matching
 * data-binding layout and sizes its images once per holder. onBindViewHolder picks its branch by
 * the binding's class, casts the entry at that position and, for small-video and ad groups, builds
 * a horizontal inner list. Errors in type lookup and binding are printed and swallowed, and
 * unknown types get the empty layout.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.ItemNewNormalArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewNullLayoutBinding;
import com.obtavel.android.databinding.ItemNewPictureArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewSmallVideoLayoutBinding;
import com.obtavel.android.databinding.ItemNewVideoArticleBinding;
import com.obtavel.android.databinding.ItemNewWebArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewAdLayoutBinding;
import com.obtavel.android.databinding.ItemNewDynamicArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewGoodStuffArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewGoodThingSayLayoutBinding;
import com.obtavel.android.databinding.NewHotSaleItemBinding;
import com.obtavel.android.databinding.JdAdItemBinding;
import com.obtavel.android.databinding.NewLiveArticleItemBinding;
import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.model.articlebean.HotSaleArticleBean;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoListBean;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsArticleAdapter extends ArticleListAdapter {

    /**
     * View type for entries whose class is exactly java.util.ArrayList, shown as a horizontal
     * JdAdAdapter strip. It has the same value as ArticleFeedAdapter.LIST_VIEW_TYPE.
     */
    public static final int LIST_VIEW_TYPE2 = 65535;
    /**
     * View type that onCreateViewHolder maps to the ItemNewAdLayoutBinding layout.
     */
    private int adViewType = 1111;

    /**
     * Puts the ad list in a horizontal strip. Each call installs a fresh LinearLayoutManager and
     * JdAdAdapter, so a recycled row does not keep the previous row's adapter.
     */
    private void bindHorizontalCards(RecyclerView recyclerView, ArrayList data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        JdAdAdapter agendaAdapter = new JdAdAdapter();
        recyclerView.setAdapter(agendaAdapter);
        agendaAdapter.setData(data);
    }

    /**
     * Works like bindHorizontalCards for a small-video group, feeding getSvList into a new
     * SmallVideoAdapter. A null group throws here, and the catch in onBindViewHolder absorbs it.
     */
    private void bindSmallVideos(RecyclerView recyclerView, SmallVideoListBean data) {
        List cards = data.getSvList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        SmallVideoAdapter agendaAdapter = new SmallVideoAdapter();
        recyclerView.setAdapter(agendaAdapter);
        agendaAdapter.setData(cards);
    }

    /**
     * Sizes one cell of a three-across row: the width is (screen width - 40dp) / 3, then the
     * height is width / 3 * 2 with the division done first. For example, a width of 320 gives a
     * height of 212. Null params are skipped.
     */
    private void applyGridItemSize(LinearLayout.LayoutParams params) {
        if (params != null) {
            int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(40.0F)) / 3f);
            int itemHeight = itemWidth / 3 * 2;
            params.width = itemWidth;
            params.height = itemHeight;
        }
    }

    public NewsArticleAdapter() {
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Matches the exact class name, so a subclass of any of these beans matches none and
            // ends at -1. Integer.valueOf on each literal just yields that number.
            String cn = getData().get(position).getClass().getName();
            if (cn.equals(NormalArticleBean.class.getName())) {
                return Integer.valueOf("0");
            } else if (cn.equals(PictureBrowseBean.class.getName())) {//图文
                return Integer.valueOf("6");
            }else if(cn.equals(LiveArticleBean.class.getName())){
                return Integer.valueOf("5");
            }else if(cn.equals(SingleVideoArticleBean.class.getName())){
                return Integer.valueOf("9");
            }else if(cn.equals(WebArticleBean.class.getName())){
                return Integer.valueOf("18");
            }else if(cn.equals(GoodThingsSayArticleBean.class.getName())){
                return Integer.valueOf("33");
            }else if(cn.equals(GoodStuffArticleBean.class.getName())){
                return Integer.valueOf("34");
            }else if(cn.equals(DynamicArticleBaen.class.getName())){
                return Integer.valueOf("32");
            }else if(cn.equals(SmallVideoListBean.class.getName())){
                return Integer.valueOf("999");
            }else if (cn.equals("java.util.ArrayList")) {
                return LIST_VIEW_TYPE2;
            }else if(cn.equals(HotSaleArticleBean.class.getName())){
                return Integer.valueOf("40");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for any unlisted class, a null entry or an out-of-range position; -1 gets the
        // empty layout.
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Each cast of the entry depends on getItemViewType and onCreateViewHolder having
            // paired that bean class with this binding class.
            BindingViewHolder viewHolder = (BindingViewHolder)holder;
            if (viewHolder.getBinding() instanceof ItemNewNormalArticleLayoutBinding) {
                ((ItemNewNormalArticleLayoutBinding) viewHolder.getBinding()).setNormalArticle((NormalArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewPictureArticleLayoutBinding){
                ((ItemNewPictureArticleLayoutBinding) viewHolder.getBinding()).setPictureBean((PictureBrowseBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof NewLiveArticleItemBinding){
                ((NewLiveArticleItemBinding) viewHolder.getBinding()).setLiveArticle((LiveArticleBean) getData().get(position));
                // Repeats the creation-time root height on every bind: a third of the screen
                // width, 360px on a 1080px screen.
                int width = Utils.getScreenWidth(MAppliction.getInstance()) / 3;
                ((NewLiveArticleItemBinding) viewHolder.getBinding()).rootLayout.getLayoutParams().height = width;
            }else if(viewHolder.getBinding() instanceof ItemNewVideoArticleBinding){
                ((ItemNewVideoArticleBinding) viewHolder.getBinding()).setVideo((SingleVideoArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewWebArticleLayoutBinding){
                ((ItemNewWebArticleLayoutBinding) viewHolder.getBinding()).setArticle((WebArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewGoodThingSayLayoutBinding){
                ((ItemNewGoodThingSayLayoutBinding) viewHolder.getBinding()).setGoodThingsSay((GoodThingsSayArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewGoodStuffArticleLayoutBinding){
                ((ItemNewGoodStuffArticleLayoutBinding)viewHolder.getBinding()).setGoodStuffBean((GoodStuffArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewDynamicArticleLayoutBinding){
                ((ItemNewDynamicArticleLayoutBinding) viewHolder.getBinding()).setDynamicArticle((DynamicArticleBaen) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemNewSmallVideoLayoutBinding){
                ((ItemNewSmallVideoLayoutBinding) viewHolder.getBinding()).setSmallVideoList((SmallVideoListBean) getData().get(position));
                // The inner horizontal list is rebuilt on each bind, so a recycled holder shows
                // this group's videos and not the previous group's.
                bindSmallVideos(((ItemNewSmallVideoLayoutBinding) viewHolder.getBinding()).recyclerView,(SmallVideoListBean) getData().get(position));
            } else if (viewHolder.getBinding() instanceof JdAdItemBinding) {
                // The ArrayList entry itself is the ad list handed to the strip.
                bindHorizontalCards(((JdAdItemBinding) viewHolder.getBinding()).recyclerView, (ArrayList) getData().get(position));
            } else if(viewHolder.getBinding() instanceof NewHotSaleItemBinding){
                ((NewHotSaleItemBinding) viewHolder.getBinding()).setArticle((HotSaleArticleBean) getData().get(position));
            }

            if(null != viewHolder.getBinding()){
                // Applies the variables set above immediately, so the row is measured with the new
                // data rather than the recycled values.
                viewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            // A failure in any branch is printed and the row is left partly bound; the list is not
            // touched.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is an int, so comparing it with Integer.valueOf unboxes and compares numbers,
        // which also holds for 999, 1111 and 65535. Type 0 sizes its second to fourth images as
        // three equal cells.
        if(viewType == Integer.valueOf("0")){
            ItemNewNormalArticleLayoutBinding itemBinding = ItemNewNormalArticleLayoutBinding.inflate(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.secondImage.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.thirdImage.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.fourthImage.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType == Integer.valueOf("6")){
            ItemNewPictureArticleLayoutBinding itemBinding = ItemNewPictureArticleLayoutBinding.inflate(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.secondImage.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.thirdImage.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.fourthImage.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType == Integer.valueOf("5")){
            NewLiveArticleItemBinding itemBinding = NewLiveArticleItemBinding.inflateView(inflater);
            binding = itemBinding;
            // The cast requires rootLayout's parent to be a RelativeLayout; its height becomes a
            // third of the screen width.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.rootLayout.getLayoutParams();
            int width = Utils.getScreenWidth(MAppliction.getInstance()) / 3;
            params.height = width;
        }else if(viewType==Integer.valueOf("9")){
            // Video and web articles keep the sizes from their layouts.
            binding = ItemNewVideoArticleBinding.inflate(inflater);
        }else if(viewType==Integer.valueOf("18")){
            binding = ItemNewWebArticleLayoutBinding.inflate(inflater);
        }else if(viewType == Integer.valueOf("33")){
            // Types 33, 34 and 32 each size three images with applyGridItemSize; only the view
            // names differ.
            ItemNewGoodThingSayLayoutBinding itemBinding = ItemNewGoodThingSayLayoutBinding.inflateLayout(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.coverImageTwo.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.coverImageThree.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.coverImageFour.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType == Integer.valueOf("34")){
            ItemNewGoodStuffArticleLayoutBinding itemBinding = ItemNewGoodStuffArticleLayoutBinding.inflate(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.imageFirst.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.imageSecond.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.imageThird.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType == Integer.valueOf("32")) {
            ItemNewDynamicArticleLayoutBinding itemBinding = ItemNewDynamicArticleLayoutBinding.inflate(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.imageTwo.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.imageThree.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.imageFour.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType==Integer.valueOf("999")){
            // Small-video group row; its inner list is filled in onBindViewHolder.
            binding = ItemNewSmallVideoLayoutBinding.inflateLayout(inflater);
        } else if (viewType == Integer.valueOf(adViewType)) {//广告
            binding = ItemNewAdLayoutBinding.inflate(inflater);
        } else if (viewType == LIST_VIEW_TYPE2) {
            // Ad groups get a layout holding an inner RecyclerView, which bindHorizontalCards
            // fills.
            binding = JdAdItemBinding.inflate(inflater);
        }else if(viewType == Integer.valueOf("40")){
            binding = NewHotSaleItemBinding.inflate(inflater);
        } else {
            // Unknown types, including -1, get the empty layout.
            binding = ItemNewNullLayoutBinding.inflateView(inflater);
        }

        BindingViewHolder viewHolder = null;
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }
}
