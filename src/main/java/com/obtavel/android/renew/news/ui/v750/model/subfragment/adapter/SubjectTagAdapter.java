/*
 * Shows subject tags as rows with a cover loaded through Glide, a title, a description and a
 * recommended icon. Tapping a row opens the subject's navigate URL through WebViewShouldUtil.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtavel.android.databinding.RecommendSubjectItemViewBinding;
import com.obtavel.android.renew.news.model.newbean.SubjectBean;
import com.obtavel.android.util.WebViewShouldUtil;

import java.util.List;

public class SubjectTagAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private Context context;
    /**
     * Raw list; each element is cast to SubjectBean when bound.
     */
    private List subjects;

    public SubjectTagAdapter(Context context, List subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        if (subjects != null && subjects.size() != 0) {
            return subjects.size();
        }
        return 0;
        
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, final int position) {
        final RecommendSubjectItemViewBinding binding = (RecommendSubjectItemViewBinding) holder.getBinding();
        String url = ((SubjectBean) subjects.get(position)).getTagPictureUrl();
        try {
            Glide.with(context).asBitmap()
                    .load(url)
                    .into(new BitmapImageViewTarget(binding.coverImageView) {
                        // Overriding onResourceReady sets the bitmap directly, so the target's own
                        // handling, including any transition, is skipped.
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            binding.coverImageView.setImageBitmap(resource);
                        }
                    });
        } catch (Exception e) {

        }
        binding.descriptionView.setText(((SubjectBean) subjects.get(position)).getTagTitle());
        binding.titleView.setText(((SubjectBean) subjects.get(position)).getTagContent());

        // Only the value 1 shows the recommended icon. Any other value hides it, which also clears
        // it on reused rows.
        if (((SubjectBean) subjects.get(position)).getIsRecommend() == 1) {
            binding.iconView.setVisibility(View.VISIBLE);
        } else {
            binding.iconView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; if the list changes without a rebind,
                // the click reads whatever element is now at that index.
                new WebViewShouldUtil(holder.itemView.getContext()).handleUrl(((SubjectBean) subjects.get(position)).getNavigeteUrl());

            }
        });
        // Applies pending binding changes right away so a reused row shows current values.
        binding.executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewDataBinding viewDataBinding = RecommendSubjectItemViewBinding.inflateView(LayoutInflater.from(parent.getContext()));

        BindingViewHolder viewHolder = new BindingViewHolder(viewDataBinding.getRoot());
        viewHolder.setBinding(viewDataBinding);
        return viewHolder;
    }
}
