/*
 * Narrows ArticleFeedAdapter to a list layout. It inherits the backing list and its append,
 * prepend and clear methods, and keeps the same view-type rule: an ad ArrayList gives
 * LIST_VIEW_TYPE3, a small-video group gives 999, and otherwise the ArticleBean's content type is
 * used. It inflates different layouts, though: ad groups and small-video groups become horizontal
 * inner lists rebuilt on each bind, while articles of types 3, 11, 12, 9, 10 and 18 bind directly.
 * Types 4, 5 and 6, which the parent shows as small-video cards, fall to the empty layout here.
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
import com.obtavel.android.databinding.ItemContentNormalArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewNullLayoutBinding;
import com.obtavel.android.databinding.ItemContentSmallVideoLayoutBinding;
import com.obtavel.android.databinding.ItemContentWebArticleBinding;
import com.obtavel.android.databinding.LiveArticleItemBinding;
import com.obtavel.android.databinding.JdAdItemBinding;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoListBean;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsArticleAdapterV2 extends ArticleFeedAdapter {

    /**
     * Same value as the parent's LIST_VIEW_TYPE, so the inherited rule and this override agree on
     * ad groups.
     */
    public static final int LIST_VIEW_TYPE3 = 65535;

    /**
     * Private, so this copy is separate from the parent's helper of the same name. Each call sets
     * a fresh horizontal manager and JdAdAdapter on the inner list.
     */
    private void bindHorizontalCards(RecyclerView recyclerView, ArrayList data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        JdAdAdapter agendaAdapter = new JdAdAdapter();
        recyclerView.setAdapter(agendaAdapter);
        agendaAdapter.setData(data);
    }

    /**
     * Feeds the group's getSvList into a new SmallVideoAdapter on a horizontal inner list.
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
     * Three-across cell size: (screen width - 40dp) / 3 wide, and two thirds of that high with
     * integer division done first.
     */
    private void applyGridItemSize(LinearLayout.LayoutParams params) {
        if (params != null) {
            int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(40.0F)) / 3f);
            int itemHeight = itemWidth / 3 * 2;
            params.width = itemWidth;
            params.height = itemHeight;
        }
    }

    public NewsArticleAdapterV2() {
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
        // Same rule as the parent: an exact ArrayList gives the ad type, a SmallVideoListBean
        // gives 999, and anything else is cast to ArticleBean for its content type; failures give
        // -1.
        try {
            String cn = getData().get(position).getClass().getName();
            if (cn.equals("java.util.ArrayList")) {
                return LIST_VIEW_TYPE3;
            }else if(cn.equals(SmallVideoListBean.class.getName())){
                return Integer.valueOf("999");
            }
            return ((ArticleBean)getData().get(position)).getContentType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            BindingViewHolder viewHolder = (BindingViewHolder)holder;
            // Each cast of the entry relies on onCreateViewHolder having inflated this binding
            // class for that entry's view type.
            if (viewHolder.getBinding() instanceof ItemContentNormalArticleLayoutBinding) {
                ((ItemContentNormalArticleLayoutBinding) viewHolder.getBinding()).setArticle((ArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof LiveArticleItemBinding){
              ((LiveArticleItemBinding)viewHolder.getBinding()).setArticle((ArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof JdAdItemBinding){
                // The ad list is rebuilt as a horizontal strip on each bind, unlike the parent's
                // fixed four-slot layout.
                bindHorizontalCards(((JdAdItemBinding)viewHolder.getBinding()).recyclerView,(ArrayList) getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemContentWebArticleBinding){
              ((ItemContentWebArticleBinding)viewHolder.getBinding()).setArticle((ArticleBean)getData().get(position));
            }else if(viewHolder.getBinding() instanceof ItemContentSmallVideoLayoutBinding){
                ((ItemContentSmallVideoLayoutBinding)viewHolder.getBinding()).setBean((SmallVideoListBean)getData().get(position));
                // The bean is set on the binding first, then its getSvList fills a new inner
                // adapter.
                bindSmallVideos(((ItemContentSmallVideoLayoutBinding)viewHolder.getBinding()).recyclerView, (SmallVideoListBean) getData().get(position));
            }
            if(null != viewHolder.getBinding()){
                // Applies the variables set above now, so the row is measured with the new data.
                viewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 3, 11 and 12 size the second to fourth images as three equal cells, for example
        // 320 by 212 on a 1080px screen with 40dp at 120px.
        if( viewType == 3 || viewType ==11||viewType ==12){
            ItemContentNormalArticleLayoutBinding itemBinding = ItemContentNormalArticleLayoutBinding.inflate(inflater);
            binding = itemBinding;
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) itemBinding.secondImage.getLayoutParams();
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) itemBinding.thirdImage.getLayoutParams();
            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) itemBinding.fourthImage.getLayoutParams();
            applyGridItemSize(params1);
            applyGridItemSize(params2);
            applyGridItemSize(params3);
        }else if(viewType == 9||viewType ==10){
           LiveArticleItemBinding itemBinding = LiveArticleItemBinding.inflate(inflater);
            binding = itemBinding;
            // The cast requires containerLayout to sit in a RelativeLayout; its height is a third
            // of the screen width.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.containerLayout.getLayoutParams();
            int width = Utils.getScreenWidth(MAppliction.getInstance()) / 3;
            params.height = width;
        } else if (viewType == LIST_VIEW_TYPE3) {
            binding = JdAdItemBinding.inflate(inflater);
        }else if(viewType== 18){
            binding = ItemContentWebArticleBinding.inflate(inflater);
        }else if(viewType== Integer.valueOf("999")){
            binding = ItemContentSmallVideoLayoutBinding.inflate(inflater);
        }else {
            // Any other type, including -1 and the parent's types 4 to 6, gets the empty layout.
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
