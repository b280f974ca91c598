/*
 * Shows the items the user can reference and returns the chosen one's id to the hosting activity.
 * initView connects EquipListAdapter to the RecyclerView and requests the first load through
 * EquipListViewModel. It then observes the list, status visibility and status LiveData; after an
 * error, the status view also works as a retry button. Selection arrives through the adapter's
 * ActionListener in onSelectEquip, which sets useContentId as the activity result, finishes the
 * activity and logs a click. The EventHelper methods supply the page and source names, with
 * automatic events switched off.
 */
package com.obtavel.android.equip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.FragmentEquipSearchUseListBinding;
import com.obtavel.android.equip.adapter.EquipListAdapter;
import com.obtavel.android.equip.bean.EquipBean;
import com.obtavel.android.equip.bean.EquipContent;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.view.DataStatusView;

import analytics.AnalyticsTracker;

import com.obtavel.android.common.LoadType;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class EquipUseSearchFragment extends MVVMFragment<EquipListViewModel, FragmentEquipSearchUseListBinding> implements EquipListAdapter.ActionListener, EventHelper {

    private EquipListAdapter adapter;
    private String pageName = "引用清单搜索页";
    private String sourcePage = "";


    @Override
    protected EquipListViewModel initFragViewModel() {
        return new EquipListViewModel();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equip_search_use_list;
    }


    private void requestData(LoadType type) {
        viewModel.loadUsedEquipList(type);
    }

    private void listener() {
        binding.dataStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an error state retries. It switches to LOADING first so the view shows
                // progress, then reloads from the start.
                if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                    viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                    requestData(LoadType.DEFAULT);
                }
            }
        });
    }

    private void observe() {

        viewModel.equipList.observe(this, new Observer<List<EquipBean>>() {
            @Override
            public void onChanged(List<EquipBean> equipBeans) {
                // Loads marked UP add items to the end of the list; any other load type replaces
                // the list.
                if (viewModel.loadType.getValue() == LoadType.UP) {
                    adapter.addData(equipBeans);
                } else {
                    adapter.setData(equipBeans, true);
                }
            }
        });

        viewModel.dataStatusVisible.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer visible) {
                // Any value other than GONE, including INVISIBLE, shows the status view.
                binding.dataStatusView.setVisibility(visible == View.GONE ? View.GONE : View.VISIBLE);
            }
        });

        viewModel.dataStatuses.observe(EquipUseSearchFragment.this, new Observer<DataStatusView.Status>() {
            @Override
            public void onChanged(DataStatusView.Status dataStatus) {
                binding.dataStatusView.setStatus(dataStatus);
                // An empty result replaces the status view's text with this page's own message.
                if (dataStatus == DataStatusView.Status.NO_DATA) {
                    binding.dataStatusView.setmErrorText("这里暂无内容");
                }
            }
        });
    }

    @Override
    public boolean getAutoEventState() {
        return false;
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {

    }

    @NotNull
    @Override
    public String getPageName() {
        return pageName;
    }

    @NotNull
    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new EquipListAdapter(EquipUseSearchFragment.this, viewModel, null, 7);
        adapter.setActionListener(EquipUseSearchFragment.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Item animations are turned off, so list refreshes redraw without animating.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(adapter);

        // The request is sent before the observers attach. LiveData hands its latest value to an
        // observer once it becomes active, so a result posted earlier is still shown.
        requestData(LoadType.DEFAULT);
        observe();
        listener();
    }

    @Override
    public void onEquipItemClick(int id, int equipType, EquipContent equipContent) {

    }

    @Override
    public void onEquipDelete(int id) {

    }

    @Override
    public void onSelectEquip(int id) {
        // Ids of 0 or below are ignored. A valid id is returned as a string under useContentId,
        // the same key EquipUseSearchActivity uses, and the host activity finishes.
        if (id > 0) {
            Intent intent = new Intent();
            intent.putExtra("useContentId", String.valueOf(id));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();

            AnalyticsTracker.trackClick(getContext(), this.pageName, "引用清单按钮", "" + id);
        }
    }

    @Override
    public void setSourcePage(@NotNull String value) {
        sourcePage = value;
    }

}
