/*
 * Shows one navigation entry's equipment lists, loaded through a fragment-scoped
 * EquipListViewModel into an EquipListAdapter made with this fragment's senseCode. UP loads append
 * and all other loads replace the rows. Tapping the status view in its error state retries a
 * DEFAULT load. A collect result redraws the rows and is posted again on the EventBus as a
 * CollectEvent. Subclasses change where rows come from by overriding load, and they can set
 * senseCode in onCreate before the view is built.
 */
package com.obtavel.android.equip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.common.EventHelper;
import com.obtavel.android.common.LoadType;
import com.obtavel.android.equip.adapter.EquipListAdapter;
import com.obtavel.android.equip.bean.EquipNavigationBean;
import com.obtavel.android.equip.vm.EquipListViewModel;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.view.DataStatusView;

import org.greenrobot.eventbus.EventBus;

import event.CollectEvent;

/**
 * One tab of the equipment list square (EquipMainActivity): the lists of its navigation entry,
 * loaded through EquipListViewModel. Their actions go to the page with this list's sense code.
 */
public class EquipListFragment extends Fragment implements EventHelper {

    /** EquipMainActivity's sense code. */
    protected int senseCode = 1;
    protected EquipListViewModel viewModel;
    protected EquipListAdapter adapter;
    private DataStatusView statusView;
    /**
     * getPageName falls back to this when navigationName is empty.
     */
    private String pageName = "";
    private String navigationName = "";
    private String sourcePage = "";
    private boolean firstLoad;

    /**
     * The values travel as arguments, so they survive re-creation of the fragment. load reads the
     * navigation back out, which needs EquipNavigationBean to be Parcelable.
     */
    public static EquipListFragment newInstance(int position, EquipNavigationBean navigation) {
        EquipListFragment fragment = new EquipListFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putParcelable("navigation", navigation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_equip_list, container, false);
        RecyclerView list = root.findViewById(R.id.equip_list);
        statusView = root.findViewById(R.id.equip_list_status);
        // The view model is scoped to this fragment and registered as an observer of its
        // lifecycle.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(EquipListViewModel.class);
        getLifecycle().addObserver(viewModel);
        // senseCode is read only here, so a subclass must set it before onCreateView, as
        // SearchResultFragment does in onCreate. A null listener leaves the view model's listener
        // as it was.
        adapter = new EquipListAdapter(this, viewModel, null, senseCode);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        viewModel.equipList.observe(getViewLifecycleOwner(), beans -> {
            // UP appends the page to the adapter's rows. Every other type replaces them and
            // redraws.
            if (viewModel.loadType.getValue() == LoadType.UP) {
                adapter.addData(beans);
            } else {
                adapter.setData(beans, true);
            }
        });
        viewModel.dataStatusVisible.observe(getViewLifecycleOwner(), visible -> statusView.setVisibility(visible));
        viewModel.dataStatuses.observe(getViewLifecycleOwner(), status -> statusView.setStatus(status));
        viewModel.totastInfo.observe(getViewLifecycleOwner(), text -> ToastUtils.showCenterToast(getContext(), text));
        // A collect or uncollect that went through updates its row and the open panels.
        viewModel.collectState.observe(getViewLifecycleOwner(), state -> {
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new CollectEvent(state));
        });
        // A tap retries only from the error state. The status switches to loading first, so a
        // second tap during the load does nothing.
        statusView.setOnClickListener(v -> {
            if (viewModel.dataStatuses.getValue() == DataStatusView.Status.ERROR) {
                viewModel.dataStatuses.setValue(DataStatusView.Status.LOADING);
                load(LoadType.DEFAULT);
            }
        });
        // The first load is DEFAULT, so it replaces the rows.
        load(LoadType.DEFAULT);
        return root;
    }

    /** Loads the lists of this tab's navigation entry. */
    protected void load(LoadType type) {
        // Without arguments or a navigation bean, the navigation id falls back to 0.
        EquipNavigationBean navigation = getArguments() == null ? null : getArguments().getParcelable("navigation");
        viewModel.loadEquipByFilter(type, navigation == null ? 0 : navigation.getNavigationId(), "");
    }

    /** Collects or uncollects the list at that position, from the share/collect panel. */
    public void updateCollect(int position, int equipId) {
        // Positions outside the loaded rows are ignored; for example, position 5 with 5 rows does
        // nothing. The row is found only by its position in the adapter's live list.
        if (position >= 0 && position < adapter.getData().size()) {
            viewModel.toggleCollect(position, adapter.getData(), true);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    @Override
    public String getPageName() {
        // The navigation name wins when it is not empty. For example, pageName "A" with
        // navigationName "" gives "A".
        return navigationName.isEmpty() ? pageName : navigationName;
    }

    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    @Override
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    @Override
    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @Override
    public boolean isFirstLoad() {
        return firstLoad;
    }
}
