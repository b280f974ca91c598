/*
 * Shows one list of answers. onViewCreated builds the adapter and the status view, observes the
 * answer LiveData and the load error of its own MyEquipModel, and then requests the first page.
 * Both observers end in show, which replaces the whole list, so each result overwrites the
 * previous one. Subclasses change the source by overriding answers and refreshData, and the page
 * name reported on clicks by overriding getCurrentPageName.
 */
package com.obtavel.android.helpchoose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.equip.mysave.MyEquipModel;
import com.obtavel.android.helpchoose.bean.GoodAnswerBean;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * One navigation tab of the help-choose home: the answers of navigation "navigationId" in
 * AnswerListAdapter rows (each under its question's title), from this page's own MyEquipModel;
 * the empty state while they load, when there are none, or when the request fails. The
 * own-question and own-answer tabs of MyAnswerActivity load their lists the same way.
 */
public class HelpChooseListFragment extends Fragment {

    protected MyEquipModel model;
    protected String currentSourceName = "";
    private final List<QusitionBean> items = new ArrayList<>();
    private AnswerListAdapter adapter;
    private DataStatusView status;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_equip_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // An argument here replaces any name set earlier through setCurrentSourceName.
        if (getArguments() != null && getArguments().getString("sourcePage") != null) {
            currentSourceName = getArguments().getString("sourcePage");
        }
        // The model is scoped to this fragment, so each tab has its own MyEquipModel and never
        // receives another tab's results.
        model = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(MyEquipModel.class);
        // The adapter ignores the first four arguments. The callback does nothing, leaving
        // navigation and click reporting to the adapter's own row handling.
        adapter = new AnswerListAdapter("0", "", getActivity(), null, items, (bean, position) -> null);
        adapter.setDefaultLayout(R.layout.help_choose_other_answer);
        // Show type 1 makes every row show its question title with the keyword marked.
        adapter.setShowType(1);
        adapter.setPageName(getCurrentPageName());
        adapter.setSourcePage(currentSourceName);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        status = view.findViewById(R.id.data_status);
        // The loading state stays until the first answers or error arrive.
        status.setStatus(DataStatusView.Status.LOADING);
        // Observing with the view's lifecycle stops updates once the view is destroyed, so show
        // only touches live views.
        answers().observe(getViewLifecycleOwner(), this::show);
        // The error value itself is ignored; passing null to show selects the error state.
        model.getLoadError().observe(getViewLifecycleOwner(), error -> show(null));
        refreshData();
    }

    /**
     * Subclasses override this to read another LiveData, while the observers and show stay the
     * same.
     */
    protected LiveData<GoodAnswerBean> answers() {
        return model.getGoodAnswer();
    }

    public void refreshData() {
        // Without arguments, navigationId is empty. The call always asks for page 1 with an empty
        // last argument.
        String navigationId = getArguments() == null ? "" : getArguments().getString("navigationId", "");
        model.loadHelpChooseList(1, navigationId, "");
    }

    public String getCurrentPageName() {
        return "帮你选首页";
    }

    /**
     * Before the view exists only the field is set. onViewCreated then hands it to the adapter
     * unless a sourcePage argument replaces it first.
     */
    public void setCurrentSourceName(String sourceName) {
        currentSourceName = sourceName;
        if (adapter != null) {
            adapter.setSourcePage(sourceName);
        }
    }

    /** Null (a failed request) shows the error state; a list with no entries the no-data state. */
    private void show(GoodAnswerBean bean) {
        // Clearing first means a failed reload also empties a list that was shown before.
        items.clear();
        if (bean != null && bean.getList() != null) {
            items.addAll(bean.getList());
        }
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setStatus(bean == null ? DataStatusView.Status.ERROR : DataStatusView.Status.NO_DATA);
        }
    }
}
