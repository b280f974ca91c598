package com.obtavel.android.equip.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.bean.SpaceBean;
import com.obtavel.android.equip.vm.EquipSpaceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of EquipSpaceListActivity: one cell per space. Outside manage mode a tap is handed to
 * the listener (the page opens its rename panel); in manage mode a tap selects or clears a space
 * that is not a default one, and the view model's selected ids follow.
 */
public class SpaceAdapter extends RecyclerView.Adapter<SpaceAdapter.SpaceHolder> {

    public interface OnSpaceClickListener {
        void onSpaceItemClick(int position);
    }

    private final EquipSpaceViewModel viewModel;
    private List<SpaceBean> data = new ArrayList<>();
    private OnSpaceClickListener onSpaceClickListener;

    public SpaceAdapter(EquipSpaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setOnSpaceClickListener(OnSpaceClickListener listener) {
        this.onSpaceClickListener = listener;
    }

    /** Shows list, the very list the view model holds (null shows nothing). */
    public void setData(List<SpaceBean> list) {
        data = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public List<SpaceBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public SpaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_space, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpaceHolder holder, int position) {
        SpaceBean bean = data.get(position);
        holder.name.setText(bean.getSpaceName());
        holder.name.setSelected(isEditMode() && bean.isSelected());
        // Default spaces cannot be picked for deletion, so they are dimmed in manage mode.
        holder.name.setAlpha(isEditMode() && bean.isDefaultSpace() ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                SpaceBean item = data.get(index);
                if (isEditMode()) {
                    if (!item.isDefaultSpace()) {
                        item.setSelected(!item.isSelected());
                        viewModel.updateSelectedId(item.isSelected(), item.getSpaceId());
                        notifyItemChanged(index);
                    }
                } else if (onSpaceClickListener != null) {
                    onSpaceClickListener.onSpaceItemClick(index);
                }
            }
        });
    }

    private boolean isEditMode() {
        return viewModel != null && Boolean.TRUE.equals(viewModel.editMode.getValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class SpaceHolder extends RecyclerView.ViewHolder {
        final TextView name;

        SpaceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.space_name);
        }
    }
}
