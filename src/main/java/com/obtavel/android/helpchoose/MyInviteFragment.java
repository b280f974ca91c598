/*
 * Builds the invite tab's list on the list-with-empty-state layout and leaves the list work to
 * InviteMeQuestionViewModel. onCreateView creates the view model, gives it the page name, source
 * page, web helper, list view and list state, then observes the status and the question list, and
 * finally calls onRefresh. Each result is turned into rows of type 1 and passed to updateList with
 * the total page count, while a null result switches to the error status instead. A source name
 * set before the view exists is only stored, and it is applied once the view model is made.
 */
package com.obtavel.android.helpchoose;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.R;
import com.obtavel.android.business.main.news.ListDataBean;
import com.obtavel.android.databinding.IncludeListEmptyLayoutBinding;
import com.obtavel.android.view.DataStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "invited me" tab of MyAnswerActivity: the questions the user was invited to answer, from
 * InviteMeQuestionViewModel; the error state when the request fails, the no-data state when there
 * are none. With auto refresh on, showing the tab again reloads the first page.
 */
public class MyInviteFragment extends Fragment {

    private InviteMeQuestionViewModel viewModel;
    /**
     * Starts as "" and setCurrentSourceName maps null to "", so setSourcePage never receives null
     * from this class.
     */
    private String currentSourceName = "";
    private boolean autoRefresh;

    /** The host's display type; this tab has one row layout for every type. */
    public void setPageShowType(int pageShowType) {
    }

    public void setCurrentSourceName(String sourceName) {
        currentSourceName = sourceName == null ? "" : sourceName;
        // The view model exists only after onCreateView, so a name set earlier is kept here and
        // passed on there.
        if (viewModel != null) {
            viewModel.setSourcePage(currentSourceName);
        }
    }

    public void setAutoRefreshState(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public String getCurrentPageName() {
        return "邀请我的页";
    }

    public void onTabShown(String sourceName) {
        setCurrentSourceName(sourceName);
        // Skipped while the view has not been created yet, because the first load already happens
        // in onCreateView.
        if (autoRefresh && viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        IncludeListEmptyLayoutBinding listBinding =
                DataBindingUtil.inflate(inflater, R.layout.include_list_empty_layout, container, false);
        // Scoped to this fragment, so the same instance is returned after a configuration change,
        // and the setup calls below run again for each new view.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(InviteMeQuestionViewModel.class);
        viewModel.setPageName(getCurrentPageName());
        viewModel.setSourcePage(currentSourceName);
        viewModel.initWebUtil(requireContext());
        viewModel.initListView(listBinding, listBinding);
        viewModel.initListState(getViewLifecycleOwner(), listBinding);
        // The status view follows every dataStatuses change for as long as the view lifecycle
        // lasts.
        viewModel.dataStatuses.observe(getViewLifecycleOwner(), listBinding.dataStatusView::setStatus);
        viewModel.getQuestionListLive().observe(getViewLifecycleOwner(), result -> {
            // A null result means the request failed. The error status is shown and made visible,
            // and the current rows are left as they are.
            if (result == null) {
                viewModel.dataStatuses.setValue(DataStatusView.Status.ERROR);
                viewModel.dataStatusVisible.setValue(View.VISIBLE);
                return;
            }
            List<ListDataBean<InviteMeQuestionBean>> rows = new ArrayList<>();
            for (InviteMeQuestionBean bean : result.getList()) {
                // Every row gets type 1, matching the single row layout. For example, a page of
                // three beans becomes three rows, each of type 1.
                rows.add(new ListDataBean<>(1, bean));
            }
            viewModel.updateList(rows, result.getTotalPage());
        });
        // Called after both observers are registered, so the first page goes through the same path
        // as later refreshes.
        viewModel.onRefresh();
        return listBinding.getRoot();
    }
}
