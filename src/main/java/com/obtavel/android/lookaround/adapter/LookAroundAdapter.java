/*
 * Binds a grid of LookAroundItem cards through data binding and shares one ZanViewModel across
 * every card. It keeps its own item list, with the same append, prepend and clear notifications as
 * BaseListAdapter. Each cover is given a fixed width of half the screen minus 20dp.
 */
package com.obtavel.android.lookaround.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.LookAroundItemBinding;
import com.obtavel.android.lookAround.bean.LookAroundItem;
import com.obtavel.android.lookAround.vm.ZanViewModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import java.util.ArrayList;
import java.util.List;

public class LookAroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Computed once, when the class loads, from the screen width at that time: on a 1080px screen
     * where 20dp is 60px, this gives (1080 - 60) / 2 = 510px.
     */
    public final static int itemWidth = (int) ((Utils.getScreenWidth(MAppliction.getInstance()) - DensityUtils.dpToPx(20.0F)) / 2f);
    private List items = new ArrayList<>();
    /**
     * One instance is shared by every bound row, and the activity constructor passes its activity
     * to it.
     */
    private ZanViewModel zanViewModel;

    public LookAroundAdapter() {
        zanViewModel = new ZanViewModel();
    }

    public LookAroundAdapter(AppCompatActivity activity) {
        zanViewModel = new ZanViewModel(activity);
    }

    /**
     * Only the appended range is notified, so rows already on screen are not rebound.
     */
    public void appendData(List list) {
        if (items.addAll(list)) {
            notifyItemRangeInserted(items.size() - list.size(), list.size());
        }
    }

    public List getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void prependData(List list) {
        if (items.addAll(0, list)) {
            notifyItemRangeInserted(0, list.size());
        }
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is always the BindingViewHolder made in onCreateViewHolder, which carries a
        // LookAroundItemBinding.
        LookAroundItemBinding binding = (LookAroundItemBinding) ((BindingViewHolder) holder).getBinding();
        binding.setItem((LookAroundItem) items.get(position));
        binding.setZanViewModel(zanViewModel);
        // Changes the cover's existing layout params in place, and the new width applies at the
        // next layout pass.
        binding.cover.getLayoutParams().width = itemWidth;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LookAroundItemBinding itemBinding = LookAroundItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }
}
