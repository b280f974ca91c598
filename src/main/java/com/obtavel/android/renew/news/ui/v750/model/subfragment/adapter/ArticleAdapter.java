/*
 * Displays a mixed list of article beans in a RecyclerView, giving each bean class its own
 * data-binding layout. getItemViewType turns each item's runtime class into an integer code.
 * onCreateViewHolder inflates the binding for that code. onBindViewHolder picks a setter by the
 * holder's binding type and casts the item at that position to the matching bean. The one list,
 * articles, is read by all three methods; within this class it changes only in appendData,
 * prependData and clearData, and each of those calls notifyDataSetChanged.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.databinding.ItemNewDynamicArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewGoodStuffArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewGoodThingSayLayoutBinding;
import com.obtavel.android.databinding.ItemNewNormalArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewPictureArticleLayoutBinding;
import com.obtavel.android.databinding.ItemNewVideoArticleBinding;
import com.obtavel.android.databinding.ItemNewWebArticleLayoutBinding;
import com.obtavel.android.databinding.NewLiveArticleItemBinding;
import com.obtavel.android.renew.news.model.articlebean.DynamicArticleBaen;
import com.obtavel.android.renew.news.model.articlebean.GoodStuffArticleBean;
import com.obtavel.android.renew.news.model.articlebean.GoodThingsSayArticleBean;
import com.obtavel.android.renew.news.model.articlebean.LiveArticleBean;
import com.obtavel.android.renew.news.model.articlebean.NormalArticleBean;
import com.obtavel.android.renew.news.model.articlebean.PictureBrowseBean;
import com.obtavel.android.renew.news.model.articlebean.SingleVideoArticleBean;
import com.obtavel.android.renew.news.model.articlebean.WebArticleBean;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter {

    /**
     * Raw list holding beans of different classes in display order; the view-type and bind logic
     * both index into it by adapter position.
     */
    private List articles = new ArrayList<>();

    /**
     * Null or empty input is ignored with no refresh; otherwise the items go on the end and the
     * whole list is redrawn.
     */
    public void appendData(List list) {
        if (null != list && list.size() > 0) {
            articles.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it show only after some
     * later notify call.
     */
    public List getData() {
        return articles;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base implementation, so no id is derived from the article itself.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Compares exact class names, so a subclass of one of these beans does not match its
            // parent and falls through to code 0; for example, a PictureBrowseBean yields 6, and
            // onCreateViewHolder maps 6 to the picture layout.
            String name = articles.get(position).getClass().getName();
            if (name.equals(NormalArticleBean.class.getName())) {
                return Integer.valueOf("0");
            } else if (name.equals(PictureBrowseBean.class.getName())) {
                return Integer.valueOf("6");
            } else if (name.equals(LiveArticleBean.class.getName())) {
                return Integer.valueOf("5");
            } else if (name.equals(SingleVideoArticleBean.class.getName())) {
                return Integer.valueOf("9");
            } else if (name.equals(WebArticleBean.class.getName())) {
                return Integer.valueOf("18");
            } else if (name.equals(GoodThingsSayArticleBean.class.getName())) {
                return Integer.valueOf("33");
            } else if (name.equals(GoodStuffArticleBean.class.getName())) {
                return Integer.valueOf("34");
            } else if (name.equals(DynamicArticleBaen.class.getName())) {
                return Integer.valueOf("32");
            } else {
                // Any unlisted class shares code 0 with NormalArticleBean, so it gets the normal
                // layout and is later cast to NormalArticleBean in onBindViewHolder.
                return Integer.valueOf("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the lookup throws, for example a null element or a bad position; -1
        // matches no branch in onCreateViewHolder, which therefore inflates the normal layout.
        return -1;
    }

    /**
     * The new items keep their order ahead of the old ones: adding [A, B] to [C] gives [A, B, C].
     */
    public void prependData(List list) {
        if (null != list && list.size() > 0) {
            articles.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and redraws, so getItemCount drops to 0.
     */
    public void clearData() {
        articles.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // Assumes every holder came from onCreateViewHolder below, which only builds
            // BindingViewHolder instances.
            BindingViewHolder viewHolder = (BindingViewHolder) holder;
            // The branch is chosen by binding type, while the item cast assumes the item's class
            // matches that binding; both come from the same position through getItemViewType, so
            // the two code tables must stay in step.
            if (viewHolder.getBinding() instanceof ItemNewNormalArticleLayoutBinding) {
                ItemNewNormalArticleLayoutBinding binding = (ItemNewNormalArticleLayoutBinding)
                        viewHolder.getBinding();
                binding.setNormalArticle((NormalArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewPictureArticleLayoutBinding) {
                ItemNewPictureArticleLayoutBinding binding = (ItemNewPictureArticleLayoutBinding)
                        viewHolder.getBinding();
                binding.setPictureBean((PictureBrowseBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof NewLiveArticleItemBinding) {
                NewLiveArticleItemBinding binding = (NewLiveArticleItemBinding) viewHolder.getBinding();
                binding.setLiveArticle((LiveArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewVideoArticleBinding) {
                ItemNewVideoArticleBinding binding = (ItemNewVideoArticleBinding) viewHolder.getBinding();
                binding.setVideo((SingleVideoArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewWebArticleLayoutBinding) {
                ItemNewWebArticleLayoutBinding binding = (ItemNewWebArticleLayoutBinding) viewHolder.getBinding();
                binding.setArticle((WebArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewGoodThingSayLayoutBinding) {
                ItemNewGoodThingSayLayoutBinding binding = (ItemNewGoodThingSayLayoutBinding) viewHolder.getBinding();
                binding.setGoodThingsSay((GoodThingsSayArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewGoodStuffArticleLayoutBinding) {
                ItemNewGoodStuffArticleLayoutBinding binding = (ItemNewGoodStuffArticleLayoutBinding) viewHolder.getBinding();
                binding.setGoodStuffBean((GoodStuffArticleBean) articles.get(position));
            } else if (viewHolder.getBinding() instanceof ItemNewDynamicArticleLayoutBinding) {
                ItemNewDynamicArticleLayoutBinding binding = (ItemNewDynamicArticleLayoutBinding) viewHolder.getBinding();
                binding.setDynamicArticle((DynamicArticleBaen) articles.get(position));
            } else {
                // Fallback for any other binding type; it treats the item as a normal article.
                ItemNewNormalArticleLayoutBinding binding = (ItemNewNormalArticleLayoutBinding)
                        viewHolder.getBinding();
                binding.setNormalArticle((NormalArticleBean) articles.get(position));
            }
            // Forces the new values into the views at once, so a recycled row does not keep the
            // previous article's content until the next frame.
            if (viewHolder.getBinding() != null) {
                viewHolder.getBinding().executePendingBindings();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewDataBinding binding = null;
        // viewType is an int, so each Integer is unboxed and compared by value; these codes must
        // match those returned by getItemViewType.
        if (viewType == Integer.valueOf("0")) {
            // Inflated with no parent; RecyclerView attaches the root view itself.
            binding = ItemNewNormalArticleLayoutBinding.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("6")) {
            binding = ItemNewPictureArticleLayoutBinding.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("5")) {
            binding = NewLiveArticleItemBinding.inflateView(layoutInflater);
        } else if (viewType == Integer.valueOf("9")) {
            binding = ItemNewVideoArticleBinding.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("18")) {
            binding = ItemNewWebArticleLayoutBinding.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("33")) {
            binding = ItemNewGoodThingSayLayoutBinding.inflateLayout(layoutInflater);
        } else if (viewType == Integer.valueOf("34")) {
            binding = ItemNewGoodStuffArticleLayoutBinding.inflate(layoutInflater);
        } else if (viewType == Integer.valueOf("32")) {
            binding = ItemNewDynamicArticleLayoutBinding.inflate(layoutInflater);
        } else {
            binding = ItemNewNormalArticleLayoutBinding.inflate(layoutInflater);
        }
        BindingViewHolder viewHolder = null;
        // A holder is built only around a non-null binding, and the binding is stored on it so
        // onBindViewHolder can read it back.
        if (binding != null) {
            viewHolder = new BindingViewHolder(binding.getRoot());
            viewHolder.setBinding(binding);
        }
        return viewHolder;
    }
}
