/*
 * Shows the user's equipment-list drafts in a RecyclerView fed by the equipList LiveData of a
 * fragment-scoped EquipListViewModel. Pages from UP loads are appended, and any other load
 * replaces the rows. Manage mode is an editMode flag that the fragment and its adapter share:
 * applyEditMode sets it, passes it to the view model, clears the picks and redraws. When a delete
 * succeeds, the picked drafts are removed, manage mode is left, and the host is told through
 * EditModeListener.
 */
package com.obtavel.android.equip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.common.LoadType;
import com.obtavel.android.equip.bean.EquipBean;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The drafts list of EquipDraftActivity, loaded through EquipListViewModel.loadDraftPage. In manage
 * mode a tap picks a draft (by its content id), "全选" picks them all and "删除" deletes the picked
 * drafts; outside it a tap opens the draft's page.
 */
public class EquipDraftFragment extends Fragment {

    /**
     * The host is told only when the fragment leaves manage mode on its own after a successful
     * delete. applyEditMode itself never calls this.
     */
    public interface EditModeListener {
        void onEditModeChanged(boolean editMode);
    }

    private EditModeListener editModeListener;
    private EquipListViewModel viewModel;
    private final DraftAdapter adapter = new DraftAdapter();
    private DataStatusView statusView;
    private View editBar;
    private TextView selectAll;
    /**
     * The adapter reads this on every bind. A row is drawn selected only while it is true.
     */
    private boolean editMode;

    public void setEditModeListener(EditModeListener listener) {
        this.editModeListener = listener;
    }

    /** Enters or leaves manage mode; either way every pick is cleared. */
    public void applyEditMode(boolean editMode) {
        // The flag is stored before the null check, so a call made before onCreateView still
        // reaches row binding. The view-model, select-all and edit-bar steps are skipped then,
        // because the view model is only created in onCreateView.
        this.editMode = editMode;
        if (viewModel == null) {
            return;
        }
        viewModel.setEditing(editMode);
        viewModel.selectContentIds(false, adapter.data);
        if (selectAll != null) {
            selectAll.setSelected(false);
        }
        if (editBar != null) {
            editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
        // A full redraw is needed because every row's selected look depends on editMode.
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_equip_draft, container, false);
        RecyclerView list = root.findViewById(R.id.draft_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        statusView = root.findViewById(R.id.draft_status);
        editBar = root.findViewById(R.id.draft_edit_bar);
        selectAll = root.findViewById(R.id.draft_select_all);
        // Both lambdas read viewModel and adapter.data when clicked, not when set. This matters
        // because adapter.data is replaced by a new list on every load that is not UP.
        selectAll.setOnClickListener(v -> viewModel.onSelectContentClick(v, adapter.data));
        root.findViewById(R.id.draft_delete).setOnClickListener(v -> viewModel.onDeleteSelectClick(v));

        // NewInstanceFactory with this fragment as owner gives each fragment its own view model.
        // Adding it as a lifecycle observer lets it follow the fragment's lifecycle.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(EquipListViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.equipList.observe(getViewLifecycleOwner(), beans -> {
            // loadType is read as each page arrives. UP appends it, and any other type replaces
            // the rows with a fresh copy, so the adapter never holds the view model's own list.
            if (viewModel.loadType.getValue() == LoadType.UP) {
                adapter.data.addAll(beans);
            } else {
                adapter.data = new ArrayList<>(beans);
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.dataStatusVisible.observe(getViewLifecycleOwner(), visible -> statusView.setVisibility(visible));
        viewModel.dataStatuses.observe(getViewLifecycleOwner(), status -> statusView.setStatus(status));
        viewModel.totastInfo.observe(getViewLifecycleOwner(), text -> ToastUtils.showCenterToast(getContext(), text));
        viewModel.deleteSuccess.observe(getViewLifecycleOwner(), done -> {
            // The deleted drafts leave the list, and the page leaves manage mode.
            viewModel.removeSelectedByContentId(adapter.data);
            applyEditMode(false);
            if (editModeListener != null) {
                editModeListener.onEditModeChanged(false);
            }
            // An emptied list switches the status view to the no-data state. Otherwise the status
            // view is hidden.
            if (adapter.data.isEmpty()) {
                viewModel.noDataView();
            } else {
                viewModel.dataStatusVisible.setValue(View.GONE);
            }
        });
        // The first page uses DEFAULT, so it replaces rows rather than appending.
        viewModel.loadDraftPage(LoadType.DEFAULT);
        return root;
    }

    /**
     * Each row's root view is cast to TextView, so the item_equip_draft layout must be a single
     * TextView.
     */
    private class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<EquipBean> data = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equip_draft, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A bean without content shows an empty title, and taps on it do nothing.
            EquipContent content = data.get(position).getContentList();
            TextView title = (TextView) holder.itemView;
            title.setText(content == null ? "" : content.getContentTitle());
            // Selection shows only in manage mode, so a content left selected is drawn plain
            // outside it.
            title.setSelected(editMode && content != null && content.isSelected());
            holder.itemView.setOnClickListener(v -> {
                if (content == null) {
                    return;
                }
                if (editMode) {
                    // The content's own flag is flipped first, then its new state and content id
                    // go to the view model. Both change in this one place, which keeps them in
                    // step.
                    content.setSelected(!content.isSelected());
                    viewModel.updateSelectedId(content.isSelected(), content.getContentId());
                    // The holder's current position is used rather than the bound one, because
                    // rows may have shifted since binding.
                    notifyItemChanged(holder.getAdapterPosition());
                } else if (!TextUtils.isEmpty(content.getNavigateUrl())) {
                    new WebViewShouldUtil(v.getContext()).handleUrl(content.getNavigateUrl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
