/*
 * Shows one list of the user's equipment lists. The "position" argument picks whether it observes
 * the publish list or the collect list of the MyEquipModel shared with the host activity. Both
 * paths feed show, which replaces the items and moves the status view from loading to either no
 * data or hidden. Only the collect path also watches for load errors, and a tapped row goes to the
 * MyEquipTabListener when one is set.
 */
package com.obtavel.android.equip.mysave;

import android.os.Bundle;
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
import com.obtavel.android.equip.mysave.bean.MyEquipmentBean;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of MyEquipActivity: tab 0 ("position") lists the user's published equipment lists with
 * the audit status "id", tab 1 the collected ones of theme "id", both from the host's MyEquipModel.
 * A tap hands the list to the tab listener.
 */
public class MyEquipListFragment extends Fragment {

    /**
     * Optional; taps are ignored while it is null.
     */
    private MyEquipTabListener tabListener;
    /**
     * Replaced whole by each update of the observed list, and read directly by EquipAdapter.
     */
    private final List<MyEquipmentResultInfo> items = new ArrayList<>();

    public void setTabListener(MyEquipTabListener tabListener) {
        this.tabListener = tabListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_equip_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.recycler_view);
        DataStatusView status = view.findViewById(R.id.data_status);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new EquipAdapter());
        // Loading shows until the first update reaches show.
        status.setStatus(DataStatusView.Status.LOADING);

        // Without arguments, id is empty and position is 0, so the publish list loads.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String id = args.getString("id", "");
        // Scoped to the activity, so the tabs share one model instance. NewInstanceFactory builds
        // it through its no-argument constructor.
        MyEquipModel model = new ViewModelProvider(requireActivity(),
                new ViewModelProvider.NewInstanceFactory()).get(MyEquipModel.class);
        if (args.getInt("position") == 0) {
            // Observed with the view's lifecycle, so updates stop when the view is destroyed and a
            // recreated view registers again.
            model.getPublishList().observe(getViewLifecycleOwner(), bean -> show(bean, list, status));
            // Loads page 1 with 20 items per page.
            model.loadMyPublish(id, 1, 20);
        } else {
            model.getCollectList().observe(getViewLifecycleOwner(), bean -> show(bean, list, status));
            model.getLoadError().observe(getViewLifecycleOwner(), error -> {
                // The error state shows only when no rows are on screen; an error after data has
                // appeared keeps the old rows. Boolean.TRUE.equals treats a null value as no
                // error.
                if (Boolean.TRUE.equals(error) && items.isEmpty()) {
                    status.setStatus(DataStatusView.Status.ERROR);
                }
            });
            model.loadMyCollection(id, 1, 20);
        }
    }

    /**
     * A null bean or a null list leaves the items empty, which shows no data.
     */
    private void show(MyEquipmentBean bean, RecyclerView list, DataStatusView status) {
        items.clear();
        if (bean != null && bean.getList() != null) {
            items.addAll(bean.getList());
        }
        // The adapter here is the EquipAdapter set in onViewCreated.
        list.getAdapter().notifyDataSetChanged();
        if (items.isEmpty()) {
            status.setStatus(DataStatusView.Status.NO_DATA);
        } else {
            // Once rows exist, the status view is hidden rather than given a status.
            status.setVisibility(View.GONE);
        }
    }

    private class EquipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_equip_list, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyEquipmentResultInfo info = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.equip_title)).setText(info.getContentTitle());
            // A null price adds nothing. Otherwise two spaces and the yen sign follow the theme
            // name, so theme "A" with price "99" shows "A  ¥99".
            String price = info.getSaleTotalPrice() == null ? "" : "  ¥" + info.getSaleTotalPrice();
            ((TextView) holder.itemView.findViewById(R.id.equip_desc)).setText(
                    (info.getThemeName() == null ? "" : info.getThemeName()) + price);
            // The row's info is captured at bind time; rebinding replaces the listener with one
            // for the new item.
            holder.itemView.setOnClickListener(v -> {
                if (tabListener != null) {
                    tabListener.onEquipSelected(info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
