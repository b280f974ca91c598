/*
 * Feeds a RecyclerView with a mixed list of article beans and ad groups, choosing one data-binding
 * layout for each bean class. getItemViewType maps each item's exact class to an integer code.
 * onCreateViewHolder inflates the layout for that code and sets its cover image height from
 * CardSizes. onBindViewHolder picks the bean setter by checking which binding class the holder
 * carries, and for some layouts it resets the cover height on every bind from the bean's aspect
 * ratio or pixel size. appendItems, prependItems and clearItems change the list and send the
 * matching change notification.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.ItemJdadLayoutBinding;
import com.obtavel.android.databinding.ItemClassroomArticle750LayoutBinding;
import com.obtavel.android.databinding.ItemLiveArticle750LayoutBinding;
import com.obtavel.android.databinding.ItemSpecialTopic750LayoutBinding;
import com.obtavel.android.databinding.TopicArticleItemBinding;
import com.obtavel.android.databinding.ItemRecommSmallVideo760LayoutBinding;
import com.obtavel.android.databinding.TopicRecommArticleItemBinding;
import com.obtavel.android.databinding.ItemNormalArticle750Binding;
import com.obtavel.android.databinding.ItemUnofficialTopic750Binding;
import com.obtavel.android.databinding.ItemVideoArticle750LayoutBinding;
import com.obtavel.android.databinding.ItemEditorRecommArticle750LayoutBinding;
import com.obtavel.android.databinding.ItemPictureArticle750LayoutBinding;
import com.obtavel.android.databinding.VoteArticleItemBinding;
import com.obtavel.android.databinding.ItemPictureBrowse750LayoutBinding;
import com.obtavel.android.databinding.ItemSingleVideoArticle750LayoutBinding;
import com.obtavel.android.databinding.WebArticleItemBinding;
import com.obtavel.android.databinding.AskArticleItemBinding;
import com.obtavel.android.databinding.GoodStuffArticleItemBinding2;
import com.obtavel.android.databinding.AssembleArticleItemBinding;
import com.obtavel.android.databinding.GoodThingsSayArticleItemBinding;
import com.obtavel.android.databinding.BbsArticleItemBinding;
import com.obtavel.android.renew.news.model.articlebean.ArticleMoreTypeBean;
import com.obtavel.android.renew.news.model.articlebean.AskArticleBean;
import com.obtavel.android.renew.news.model.articlebean.AssembleArticleBean;
import com.obtavel.android.renew.news.model.articlebean.BBSArticleBean;
import com.obtavel.android.renew.news.model.articlebean.ClassroomArticleBean;
import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.renew.news.model.articlebean.EditorRecommBean;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.SmallVideoBean;
import com.obtavel.android.renew.news.model.articlebean.SpecialTopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.TopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.TopicRecommentBean;
import com.obtavel.android.renew.news.model.articlebean.UnofficialTopicArticleBean;
import com.obtavel.android.renew.news.model.articlebean.VideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.VoteArticleBean;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;
import com.obtavel.android.renew.news.ui.v750.bindingadapter.CardSizes;
import com.obtavel.android.util.JDADLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are typed as the generic RecyclerView.ViewHolder, but each non-null holder created here
 * is a BindingViewHolder, and onBindViewHolder relies on that when it casts.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list holding beans of many classes plus ArrayList groups of JDADLoader.JDADModel. Each
     * element's runtime class decides its row layout, and an element whose class getItemViewType
     * does not match gets view type -1.
     */
    private List items = new ArrayList<>();
    /**
     * View type returned for items whose class is exactly ArrayList. onCreateViewHolder compares
     * against this same constant, so both sides stay in step.
     */
    public static final int LIST_VIEW_TYPE = 65535;

    /**
     * Sets the cover height from the bean's scal string. "1:1" uses ITEM_WIDTH, so the image is
     * square; "3:4" uses ITEM_HEIGHT; "16:9" or any other value falls through to IMAGE_HEIGHT. A
     * null scal makes the string switch throw NullPointerException, which the catch in
     * onBindViewHolder absorbs.
     */
    private void setHeightByScale(ViewGroup.LayoutParams layoutParams, ArticleMoreTypeBean articleMoreTypeBean) {

        switch (articleMoreTypeBean.scal) {
            case "1:1":
                layoutParams.height = CardSizes.ITEM_WIDTH;
                break;
            case "3:4":
                layoutParams.height = CardSizes.ITEM_HEIGHT;
                break;
            case "16:9":
            default:
                layoutParams.height = CardSizes.IMAGE_HEIGHT;
                break;
        }
    }

    /**
     * Chooses the small video cover height by comparing the bean's pixel width and height strings.
     * Equal values give ITEM_WIDTH, taller than wide gives ITEM_HEIGHT, and wider than tall gives
     * IMAGE_HEIGHT. For example, "720" by "1280" takes the ITEM_HEIGHT branch, while "1280" by
     * "720" takes IMAGE_HEIGHT.
     */
    private void setHeightBySize(ViewGroup.LayoutParams layoutParams, SmallVideoBean smallVideoBean) {
        try {
            int width = Integer.valueOf(smallVideoBean.imgsrcWidth);
            int height = Integer.valueOf(smallVideoBean.imgsrcHeight);
            if (width == height) {
                layoutParams.height = CardSizes.ITEM_WIDTH;
            } else if (width < height) {
                layoutParams.height = CardSizes.ITEM_HEIGHT;
            } else {
                layoutParams.height = CardSizes.IMAGE_HEIGHT;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A missing or non-numeric dimension falls back to the square height. Integer.valueOf
            // throws NumberFormatException for null as well as for text such as "abc".
            layoutParams.height = CardSizes.ITEM_WIDTH;
        }

    }

    /**
     * Appends at the end and reports only the new range, so existing rows keep their views. With 5
     * rows and 3 new items, the list grows to 8 and the range starts at 8 - 3 = 5 with a count of
     * 3. The parameter shadows the field, which is why the field is written as this.items.
     */
    public void appendItems(List items) {
        // addAll returns false for an empty argument, so no notification is sent in that case. A
        // null argument throws NullPointerException from addAll.
        if (this.items.addAll(items))
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Returns the adapter's own list object. Changes made through it send no notification, so the
     * RecyclerView has to be told about them separately.
     */
    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base adapter's id unchanged.
        return super.getItemId(position);
    }

    /**
     * Maps the item at position to a view type by comparing its class name with each bean class.
     * Only exact classes match, so a subclass of a listed bean falls through to -1. The first
     * match wins. Each code returned here must equal the one tested in onCreateViewHolder, or no
     * layout is inflated for that item.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            // Any failure here is caught below and yields -1. Examples are a null element, which
            // makes getClass throw NullPointerException, or a position out of range.
            Class temp = items.get(position).getClass();
            String name = temp.getName();
            if (name.equals(AskArticleBean.class.getName())) {
                return Integer.valueOf("27");
            }
            if (name.equals(AssembleArticleBean.class.getName())) {
                return Integer.valueOf("30");
            }
            if (name.equals(BBSArticleBean.class.getName())) {
                return Integer.valueOf("10");
            }
            if (name.equals(ClassroomArticleBean.class.getName())) {
                return Integer.valueOf("31");
            }
            if (name.equals(GoodStuffArticleBean.class.getName())) {
                return Integer.valueOf("34");
            }
            if (name.equals(GoodThingsSayArticleBean.class.getName())) {
                return Integer.valueOf("33");
            }
            // DynamicArticleBaen gets a code of its own, but onCreateViewHolder inflates the same
            // layout for this code as for GoodThingsSayArticleBean.
            if (name.equals(DynamicArticleBaen.class.getName())) {
                return Integer.valueOf("32");
            }
            if (name.equals(LiveArticleBean.class.getName())) {
                return Integer.valueOf("5");
            }
            if (name.equals(PictureArticleBean.class.getName())) {
                return Integer.valueOf("23");
            }
            if (name.equals(SingleVideoArticleBean.class.getName())) {
                return Integer.valueOf("9");
            }
            if (name.equals(TopicArticleBean.class.getName())) {
                return Integer.valueOf("21");
            }
            if (name.equals(TopicRecommentBean.class.getName())) {
                return Integer.valueOf("36");
            }
            if (name.equals(VideoArticleBean.class.getName())) {
                return Integer.valueOf("4");
            }
            if (name.equals(VoteArticleBean.class.getName())) {
                return Integer.valueOf("11");
            }
            if (name.equals(WebArticleBean.class.getName())) {
                return Integer.valueOf("18");
            }
            if (name.equals(SpecialTopicArticleBean.class.getName())) {
                return Integer.valueOf("2");
            }
            if (name.equals(PictureBrowseBean.class.getName())) {
                return Integer.valueOf("6");
            }
            if (name.equals(NormalArticleBean.class.getName())) {
                return Integer.valueOf("0");
            }
            if (name.equals(UnofficialTopicArticleBean.class.getName())) {
                return Integer.valueOf("37");
            }
            if (name.equals(SmallVideoBean.class.getName())) {
                return Integer.valueOf("38");
            }
            if (name.equals(EditorRecommBean.class.getName())) {
                return Integer.valueOf("39");
            }
            // Only java.util.ArrayList matches this test. Other List implementations, such as the
            // list returned by Arrays.asList, have a different class name and get -1.
            if (name.equals(ArrayList.class.getName())) {
                return LIST_VIEW_TYPE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 matches no branch in onCreateViewHolder, which then returns a null holder.
        return -1;
    }

    /**
     * Inserts the whole batch in front of the existing rows and reports the range from 0 to the
     * batch size, so rows already present shift down by that many positions. An empty batch sends
     * nothing, because addAll returns false.
     */
    public void prependItems(List items) {
        if (this.items.addAll(0, items))
            notifyItemRangeInserted(0, items.size());
    }

    public void clearItems() {
        items.clear();
        // After a clear there is no range left to describe, so a full data-set change is reported
        // and all rows are rebound.
        notifyDataSetChanged();
    }

    /**
     * Dispatches on the holder's binding class, not on the item's view type, and casts the item at
     * position to the bean that binding expects. That cast holds only while getItemViewType and
     * onCreateViewHolder pair each bean class with its matching layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception from a wrong cast, a null bean or a short ad list is caught at the end and
        // printed. In that case the row is left without executePendingBindings.
        try {
            // Holders returned by onCreateViewHolder are always BindingViewHolder instances, so
            // this cast holds for them.
            BindingViewHolder bindingHolder = (BindingViewHolder) holder;
            if (bindingHolder.getBinding() instanceof ItemNormalArticle750Binding) {
                ((ItemNormalArticle750Binding) bindingHolder.getBinding()).setArticle((NormalArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof AskArticleItemBinding) {
                ((AskArticleItemBinding) bindingHolder.getBinding()).setArticle((AskArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof AssembleArticleItemBinding) {
                ((AssembleArticleItemBinding) bindingHolder.getBinding()).setArticle((AssembleArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof BbsArticleItemBinding) {
                ((BbsArticleItemBinding) bindingHolder.getBinding()).setArticle((BBSArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemClassroomArticle750LayoutBinding) {
                ((ItemClassroomArticle750LayoutBinding) bindingHolder.getBinding()).setArticle((ClassroomArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof GoodStuffArticleItemBinding2) {
                GoodStuffArticleBean bean = (GoodStuffArticleBean) items.get(position);
                GoodStuffArticleItemBinding2 binding = (GoodStuffArticleItemBinding2) bindingHolder.getBinding();
                binding.setArticle(bean);
                // The height is recomputed on each bind because a recycled holder may still carry
                // the previous bean's ratio. onCreateViewHolder sets no height for this layout.
                setHeightByScale(binding.image.getLayoutParams(), bean);
            } else if (bindingHolder.getBinding() instanceof GoodThingsSayArticleItemBinding) {
                GoodThingsSayArticleItemBinding binding = (GoodThingsSayArticleItemBinding) bindingHolder.getBinding();
                GoodThingsSayArticleBean bean = (GoodThingsSayArticleBean) items.get(position);
                binding.setArticle(bean);

                // This line and the two below act on the same coverImage params. The square height
                // set here gives way to the one chosen from the bean's scal.
                ViewGroup.LayoutParams layoutParams = binding.coverImage.getLayoutParams();
                layoutParams.height = CardSizes.ITEM_WIDTH;

                ViewGroup.LayoutParams voiceBgLp = binding.coverImage.getLayoutParams();
                setHeightByScale(voiceBgLp, bean);
            } else if (bindingHolder.getBinding() instanceof ItemLiveArticle750LayoutBinding) {
                ItemLiveArticle750LayoutBinding binding = (ItemLiveArticle750LayoutBinding) bindingHolder.getBinding();
                LiveArticleBean bean = (LiveArticleBean) items.get(position);
                binding.setArticle(bean);
                // The live layout gets no height when it is created, so this bind-time call is
                // what sizes its cover.
                setHeightByScale(binding.coverImage.getLayoutParams(), bean);
            } else if (bindingHolder.getBinding() instanceof ItemPictureArticle750LayoutBinding) {
                ((ItemPictureArticle750LayoutBinding) bindingHolder.getBinding()).setPictureBean((PictureArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemSingleVideoArticle750LayoutBinding) {
                ItemSingleVideoArticle750LayoutBinding binding = (ItemSingleVideoArticle750LayoutBinding) bindingHolder.getBinding();
                SingleVideoArticleBean bean = (SingleVideoArticleBean) items.get(position);
                binding.setSingleVideoArticle(bean);
                // As with the live card, the single video layout gets its cover height only here,
                // from the bean's scal.
                setHeightByScale(binding.coverImage.getLayoutParams(), bean);
            } else if (bindingHolder.getBinding() instanceof TopicArticleItemBinding) {
                ((TopicArticleItemBinding) bindingHolder.getBinding()).setTopicArticle((TopicArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof TopicRecommArticleItemBinding) {
                ((TopicRecommArticleItemBinding) bindingHolder.getBinding()).setTopic((TopicRecommentBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemVideoArticle750LayoutBinding) {
                ((ItemVideoArticle750LayoutBinding) bindingHolder.getBinding()).setVideoArticle((VideoArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof VoteArticleItemBinding) {
                ((VoteArticleItemBinding) bindingHolder.getBinding()).setVoteArticle((VoteArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof WebArticleItemBinding) {
                ((WebArticleItemBinding) bindingHolder.getBinding()).setArticleBean((WebArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemSpecialTopic750LayoutBinding) {
                ((ItemSpecialTopic750LayoutBinding) bindingHolder.getBinding()).setArticle((SpecialTopicArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemPictureBrowse750LayoutBinding) {
                ((ItemPictureBrowse750LayoutBinding) bindingHolder.getBinding()).setPictureBrowse((PictureBrowseBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemEditorRecommArticle750LayoutBinding) {
                ((ItemEditorRecommArticle750LayoutBinding) bindingHolder.getBinding()).setEditorRecommBean((EditorRecommBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemUnofficialTopic750Binding) {
                ((ItemUnofficialTopic750Binding) bindingHolder.getBinding()).setTopicArticle((UnofficialTopicArticleBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemRecommSmallVideo760LayoutBinding) {
                ItemRecommSmallVideo760LayoutBinding binding = (ItemRecommSmallVideo760LayoutBinding) bindingHolder.getBinding();
                SmallVideoBean bean = (SmallVideoBean) items.get(position);
                binding.setSmallVideo(bean);
                // The small video cover starts at IMAGE_HEIGHT from onCreateViewHolder and is
                // replaced here by the size-based height. A portrait cover of 720 by 1280, for
                // example, ends up with ITEM_HEIGHT.
                setHeightBySize(binding.coverImage.getLayoutParams(), bean);
                ((ItemRecommSmallVideo760LayoutBinding) bindingHolder.getBinding()).setSmallVideo((SmallVideoBean) items.get(position));
            } else if (bindingHolder.getBinding() instanceof ItemJdadLayoutBinding) {
                ItemJdadLayoutBinding binding = (ItemJdadLayoutBinding) bindingHolder.getBinding();
                // The ad row takes a group of JDADModel entries, and the first two entries fill
                // the first two slots unconditionally.
                ArrayList<JDADLoader.JDADModel> list = (ArrayList<JDADLoader.JDADModel>) items.get(position);
                binding.setJdadModel1(list.get(0));
                binding.setJdadModel2(list.get(1));
                // A group of exactly two entries hides the third and fourth slots. Any other size
                // shows those slots and reads entries 2 and 3, so a group of three throws
                // IndexOutOfBoundsException, which the catch below absorbs. Visibility is set in
                // both branches because a recycled holder may have shown a group of a different
                // size.
                if (list != null && list.size() == 2) {
                    binding.adLayout3.setVisibility(View.GONE);
                    binding.adLayout4.setVisibility(View.GONE);
                } else {
                    binding.adLayout3.setVisibility(View.VISIBLE);
                    binding.adLayout4.setVisibility(View.VISIBLE);
                    binding.setJdadModel3(list.get(2));
                    binding.setJdadModel4(list.get(3));
                }
            }
            // executePendingBindings applies the new variables now rather than on the next frame.
            // The row is therefore measured with its data before RecyclerView lays it out.
            if (bindingHolder.getBinding() != null) {
                bindingHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the layout for a view type code from getItemViewType and sets the cover height that
     * most layouts keep for their whole life. Layouts whose height depends on the bean get it
     * later in onBindViewHolder. Views are inflated without a parent. The cover params are cast to
     * RelativeLayout.LayoutParams, which holds only if each cover sits inside a RelativeLayout in
     * its layout. An unmatched code leaves binding null, and the method returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = null;
        // Codes are written as Integer.valueOf of string literals and unboxed to int for the
        // comparison, so they compare by value.
        if (viewType == Integer.valueOf("0")) {
            binding = ItemNormalArticle750Binding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemNormalArticle750Binding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("27")) {
            binding = AskArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((AskArticleItemBinding) binding).image.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("30")) {
            binding = AssembleArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((AssembleArticleItemBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("10")) {
            binding = BbsArticleItemBinding.inflateView(layoutInflater);
            ((RelativeLayout.LayoutParams) ((BbsArticleItemBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("31")) {
            binding = ItemClassroomArticle750LayoutBinding.inflateView(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemClassroomArticle750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("34")) {
            binding = GoodStuffArticleItemBinding2.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("33") || viewType == Integer.valueOf("32")) {
            binding = GoodThingsSayArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((GoodThingsSayArticleItemBinding) binding).coverImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;

        } else if (viewType == Integer.valueOf("5")) {
            binding = ItemLiveArticle750LayoutBinding.inflateView(layoutInflater);
        } else if (viewType == Integer.valueOf("23")) {
            binding = ItemPictureArticle750LayoutBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemPictureArticle750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("9")) {
            binding = ItemSingleVideoArticle750LayoutBinding.inflateLayout(layoutInflater);
        } else if (viewType == Integer.valueOf("21")) {
            binding = TopicArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((TopicArticleItemBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("36")) {
            binding = TopicRecommArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((TopicRecommArticleItemBinding) binding).articleImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;
        } else if (viewType == Integer.valueOf("4")) {
            binding = ItemVideoArticle750LayoutBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemVideoArticle750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("11")) {
            binding = VoteArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((VoteArticleItemBinding) binding).cover.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("18")) {
            binding = WebArticleItemBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((WebArticleItemBinding) binding).coverImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;
        } else if (viewType == Integer.valueOf("2")) {
            binding = ItemSpecialTopic750LayoutBinding.inflateView(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemSpecialTopic750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("6")) {
            binding = ItemPictureBrowse750LayoutBinding.inflateLayout(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemPictureBrowse750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;
        } else if (viewType == Integer.valueOf("37")) {
            binding = ItemUnofficialTopic750Binding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemUnofficialTopic750Binding) binding).coverImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;
        } else if (viewType == Integer.valueOf("38")) {
            // This is only a starting height; setHeightBySize replaces it during bind.
            binding = ItemRecommSmallVideo760LayoutBinding.inflateLayout(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemRecommSmallVideo760LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.IMAGE_HEIGHT;
        } else if (viewType == Integer.valueOf("39")) {
            binding = ItemEditorRecommArticle750LayoutBinding.inflate(layoutInflater);
            ((RelativeLayout.LayoutParams) ((ItemEditorRecommArticle750LayoutBinding) binding).coverImage.getLayoutParams()).height = CardSizes.ITEM_WIDTH;
        } else if (viewType == LIST_VIEW_TYPE) {
            // The ad layout gets no fixed height here. Its slot visibility is handled during bind.
            binding = ItemJdadLayoutBinding.inflate(layoutInflater);
        }

        // The holder carries both the root view and its binding, and onBindViewHolder reads the
        // binding back through getBinding.
        BindingViewHolder result = null;
        if (binding != null) {
            result = new BindingViewHolder(binding.getRoot());
            result.setBinding(binding);
        }
        return result;
    }
}
