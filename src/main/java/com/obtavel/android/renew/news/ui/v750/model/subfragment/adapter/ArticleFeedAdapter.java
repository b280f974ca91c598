/*
 * Feeds a RecyclerView from one mixed list holding ArticleBean articles, SmallVideoListBean groups
 * and plain ArrayList groups of JDADLoader.JDADModel ads. getItemViewType turns each entry into a
 * view type: the article's own content type, 999, or LIST_VIEW_TYPE. onCreateViewHolder inflates a
 * data-binding layout for that type and fixes its image sizes. onBindViewHolder then picks its
 * branch by the binding's class and casts the entry at that position to match. appendData,
 * prependData and clearData change the list and send the matching change notices, and errors in
 * type lookup or binding are printed and swallowed.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.ItemJdadLayoutBinding;
import com.obtavel.android.databinding.ItemContentNormalArticleWaterfallLayoutBinding;
import com.obtavel.android.databinding.ItemNewNullLayoutBinding;
import com.obtavel.android.databinding.SmallVideoWaterfallItemBinding;
import com.obtavel.android.databinding.ContentBrowseWaterfallItemBinding;
import com.obtavel.android.databinding.LiveArticleWaterfallItemBinding;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoListBean;
import com.obtavel.android.renew.news.model.newbean.ArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.CardSizes;
import com.obtavel.android.util.JDADLoader;
import com.obtavel.android.util.image.Utils;
import com.obtavel.android.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleFeedAdapter extends RecyclerView.Adapter {

    /**
     * View type for entries whose runtime class is exactly java.util.ArrayList; onCreateViewHolder
     * inflates these as the four-slot ad layout.
     */
    public static final int LIST_VIEW_TYPE = 65535;

    /**
     * Shows the given ad list as a horizontal strip. Each call installs a new horizontal
     * LinearLayoutManager and a new JdAdAdapter, so it replaces whatever adapter the inner
     * RecyclerView held before.
     */
    private void bindHorizontalCards(RecyclerView recyclerView, ArrayList data) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        JdAdAdapter agendaAdapter = new JdAdAdapter();
        recyclerView.setAdapter(agendaAdapter);
        agendaAdapter.setData(data);
    }

    /**
     * Works like bindHorizontalCards but for a small-video group: the inner list comes from
     * getSvList and feeds a new SmallVideoAdapter.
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
     * Sizes one cell of a three-across image row: the width is the screen width less 40dp, split
     * three ways, and the height is two thirds of that. Integer division runs before the multiply,
     * so on a 1080px screen with 40dp at 120px the width is 320 and the height is 320/3*2 = 212,
     * not 213. Null params are left alone.
     */
    private void applyGridItemSize(LinearLayout.LayoutParams params) {
        if (params != null) {
            int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(40.0F)) / 3f);
            int itemHeight = itemWidth / 3 * 2;
            params.width = itemWidth;
            params.height = itemHeight;
        }
    }

    /**
     * Chooses the cover height from the ratio text: "1:1" gives ITEM_WIDTH, "3:4" gives
     * ITEM_HEIGHT, anything else gives IMAGE_HEIGHT. A null ratio also gives IMAGE_HEIGHT.
     */
    private void applyImageRatioHeight(ViewGroup.LayoutParams params, ArticleBean articleBean) {
        String imageRatio = articleBean.getImageRatio();//图片宽高比例
        // A switch on a null String throws NullPointerException, so null is mapped to the empty
        // string, which reaches the default case.
        switch (imageRatio == null ? "" : imageRatio) {
            case "1:1":
                params.height = CardSizes.ITEM_WIDTH;
                break;
            case "3:4":
                params.height = CardSizes.ITEM_HEIGHT;
                break;
            default:
                params.height = CardSizes.IMAGE_HEIGHT;
                break;
        }
    }

    /**
     * Chooses the cover height from the image's own width and height text: a square image gives
     * ITEM_WIDTH, one taller than wide gives ITEM_HEIGHT, and one wider than tall gives
     * IMAGE_HEIGHT. For example, 720 by 1280 compares 720 < 1280 and takes ITEM_HEIGHT.
     */
    private void applyImageSizeHeight(ViewGroup.LayoutParams params, ArticleBean articleBean) {
        try {
            int imageWidth = Integer.valueOf(articleBean.getImageWidth());
            int imageHeight =  Integer.valueOf(articleBean.getImageHeight());
            if(imageWidth == imageHeight){
                params.height = CardSizes.ITEM_WIDTH;
            }else if(imageWidth < imageHeight){
                params.height = CardSizes.ITEM_HEIGHT;
            }else {
                params.height = CardSizes.IMAGE_HEIGHT;
            }
        }catch (NumberFormatException e){
            e.printStackTrace();
            params.height = CardSizes.ITEM_WIDTH;
        }
    }

    /**
     * Backing list for every row. Entries are ArticleBean, SmallVideoListBean or ArrayList, and
     * getItemViewType and onBindViewHolder both read it by position.
     */
    private List items = new ArrayList();


    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Adds entries at the end and announces only the new range. ArrayList.addAll returns false for
     * an empty list, so no notice is sent then. With 10 rows and 4 added, the notice starts at 14
     * - 4 = 10 and covers 4 rows.
     */
    public void appendData(List list) {
        if (items.addAll(list)) {
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it reach the adapter
     * without any change notice.
     */
    public List getData() {
        return items;
    }


    @Override
    public long getItemId(int position) {
        // Delegates to RecyclerView.Adapter, which returns NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the entry's exact class name, so a List class other than ArrayList
        // is not treated as an ad group; it falls through to the ArticleBean cast.
        try {
            String cn = getData().get(position).getClass().getName();
            if (cn.equals("java.util.ArrayList")) {
                return LIST_VIEW_TYPE;
            }else if(cn.equals(SmallVideoListBean.class.getName())){
                // Small-video groups get 999. This class has no branch for 999 in
                // onCreateViewHolder, so here they get the empty layout, while
                // NewsArticleAdapterV2 inflates a layout for them.
                return Integer.valueOf("999");
            }

            // Any other entry must be an ArticleBean, and its content type is used directly as the
            // view type, so onCreateViewHolder must have a branch for each content type the feed
            // sends.
            return ((ArticleBean)getData().get(position)).getContentType();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the position is out of range, the entry is null or the cast fails. A result
        // of -1 matches no branch in onCreateViewHolder and gets the empty layout.
        return -1;
    }

    /**
     * Inserts at the front and redraws everything, because every old entry moves down by
     * list.size() positions.
     */
    public void prependData(List list) {
        if (items.addAll(0, list)) {
            notifyDataSetChanged();
        }
    }

    public void clearData(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Each holder here is a BindingViewHolder built in onCreateViewHolder. Each branch
            // casts the entry at this position to the type its layout expects, relying on
            // getItemViewType and onCreateViewHolder having paired them.
            BindingViewHolder viewHolder = (BindingViewHolder)holder;
            if (viewHolder.getBinding() instanceof ItemContentNormalArticleWaterfallLayoutBinding) {
                ((ItemContentNormalArticleWaterfallLayoutBinding) viewHolder.getBinding()).setArticle((ArticleBean) getData().get(position));
            }else if(viewHolder.getBinding() instanceof LiveArticleWaterfallItemBinding){
                LiveArticleWaterfallItemBinding binding = (LiveArticleWaterfallItemBinding)viewHolder.getBinding();
                ArticleBean articleBean = (ArticleBean)items.get(position);
                binding.setArticle(articleBean);
                // The creation-time cover height of a third of the screen is replaced here by a
                // height from the article's image ratio, which is only known once the article is
                // bound.
                applyImageRatioHeight(binding.coverImage.getLayoutParams(), articleBean);
            } else if (viewHolder.getBinding() instanceof ItemJdadLayoutBinding) {
                ItemJdadLayoutBinding binding = (ItemJdadLayoutBinding) viewHolder.getBinding();
                ArrayList list = (ArrayList) items.get(position);
                // Slots one and two are read before the size check, so the list needs at least two
                // models. Exactly two hides slots three and four; any other size shows them and
                // reads indices 2 and 3, so it then needs four. A shorter list throws, and the
                // catch below leaves the row partly bound.
                binding.setJdadModel1((JDADLoader.JDADModel) list.get(0));
                binding.setJdadModel2((JDADLoader.JDADModel) list.get(1));
                if (list != null && list.size() == 2) {
                    binding.adLayout3.setVisibility(View.GONE);
                    binding.adLayout4.setVisibility(View.GONE);
                } else {
                    binding.adLayout3.setVisibility(View.VISIBLE);
                    binding.adLayout4.setVisibility(View.VISIBLE);
                    binding.setJdadModel3((JDADLoader.JDADModel) list.get(2));
                    binding.setJdadModel4((JDADLoader.JDADModel) list.get(3));
                }
            }else if(viewHolder.getBinding() instanceof ContentBrowseWaterfallItemBinding){
                ((ContentBrowseWaterfallItemBinding)viewHolder.getBinding()).setArticle((ArticleBean)getData().get(position));
            }else if(viewHolder.getBinding() instanceof SmallVideoWaterfallItemBinding){
                SmallVideoWaterfallItemBinding binding = (SmallVideoWaterfallItemBinding)viewHolder.getBinding();
                ArticleBean articleBean = (ArticleBean)items.get(position);
                binding.setArticle(articleBean);
                // The cover height depends on each article's image size, which is why
                // onCreateViewHolder sets no height for this layout.
                applyImageSizeHeight(binding.ivCover.getLayoutParams(), articleBean);
                ((SmallVideoWaterfallItemBinding)viewHolder.getBinding()).setArticle((ArticleBean)items.get(position));
            }
            if(null != viewHolder.getBinding()){
                // Applies the variables set above now rather than on the next frame, so the row is
                // measured with the new data instead of the recycled row's old values.
                viewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            // An error in any branch is printed and the row stays as far as binding got; the list
            // itself is not changed.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
       // Content types 3, 11 and 12 share the normal waterfall card with a fixed IMAGE_HEIGHT
       // cover. The cast requires the cover's parent to be a RelativeLayout.
       if( viewType == 3 || viewType ==11||viewType ==12){
            ItemContentNormalArticleWaterfallLayoutBinding itemBinding = ItemContentNormalArticleWaterfallLayoutBinding.inflateView(inflater);
            binding = itemBinding;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.coverImage.getLayoutParams();
            params.height = CardSizes.IMAGE_HEIGHT;
        }else if(viewType == 9||viewType ==10 ){
            LiveArticleWaterfallItemBinding itemBinding = LiveArticleWaterfallItemBinding.inflateView(inflater);
            binding = itemBinding;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemBinding.coverImage.getLayoutParams();
            // The cover starts at a third of the screen width, 360px on a 1080px screen, until
            // onBindViewHolder replaces it by ratio.
            int width = Utils.getScreenWidth(MAppliction.getInstance()) / 3;
            params.height = width;
        } else if (viewType == LIST_VIEW_TYPE) {
            binding = ItemJdadLayoutBinding.inflate(inflater);
        }else if(viewType== 18){
           ContentBrowseWaterfallItemBinding itemBinding = ContentBrowseWaterfallItemBinding.inflate(inflater);
           binding = itemBinding;
           RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)itemBinding.image.getLayoutParams();
           // Type 18 sets its image height to CardSizes.ITEM_WIDTH once per holder.
           params.height = CardSizes.ITEM_WIDTH;
        }else if(viewType ==4 || viewType ==5 || viewType ==6){
            // Types 4, 5 and 6 get no height here; applyImageSizeHeight sets it per article at
            // bind time.
            binding = SmallVideoWaterfallItemBinding.inflate(inflater);
        }else {
            // Any other type, including -1 and 999, gets the empty layout so that unknown entries
            // still get a holder.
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
