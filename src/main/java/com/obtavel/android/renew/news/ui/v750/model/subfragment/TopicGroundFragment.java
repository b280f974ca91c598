/*
 * Hosts the topic page. It inflates a data-bound layout, builds a TopicGroundViewModel from the
 * binding and host activity, and passes lifecycle changes on to it. The fragment is also the
 * EventHelper given to the view model, supplying the page name and source page. A one-shot
 * first-visible callback fires from onResume, gated by three flags that setFirstLoad can re-arm or
 * suppress.
 */
package com.obtavel.android.renew.news.ui.v750.model.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.common.EventHelper;
import com.obtavel.android.databinding.TopicGroundBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicGroundViewModel;

import annotations.NotNull;

public class TopicGroundFragment extends Fragment implements EventHelper {
    public TopicGroundViewModel viewModel;
    private boolean firstLoad = true;
    private boolean resumed = false;
    private boolean autoEventSent = false;

    private String sourcePage="精选首页";
    /**
     * Calls onFirstVisible at most once per arming. It needs resumed true, firstLoad true and
     * autoEventSent false, then clears firstLoad and sets autoEventSent so later resumes skip it.
     */
    private void notifyDataCheck() {

        if(resumed){
            if(firstLoad){
                if(!autoEventSent){
                    viewModel.onFirstVisible();
                    firstLoad = false;
                    autoEventSent = true;
                }

            }
        }

    }
    @Override
    public boolean getAutoEventState() {
        return autoEventSent;
    }

    @Override
    public String getSourcePage() {
        return sourcePage;
    }

    public TopicGroundBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TopicGroundBinding.inflate(inflater);
        // The view model must exist before setEventHelper and setViewModel; onPause, onResume and
        // onDestroyView check it for null in case no view was created.
        viewModel = new TopicGroundViewModel(binding, getActivity());
        viewModel.setEventHelper(this);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.destory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.onPause();
        }
        if (viewModel != null) {
            viewModel.setPageVisible(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (viewModel != null) {
            viewModel.onResume();
        }
        if (viewModel != null) {
            viewModel.setPageVisible(getActivity(), true);
        }
        // Runs after resumed is set, so the first resume can trigger the first-visible callback.
        notifyDataCheck();
    }

    public void setAutoSendEvent(boolean show) {
        autoEventSent = show;
    }

    @Override
    public void setFirstLoad(boolean load) {
        firstLoad = load;
        setAutoSendEvent(!load);
    }

    @Override
    public void setSourcePage(@NotNull String sourcePage) {
        this.sourcePage=sourcePage;
    }

    @NotNull
    @Override
    public String getPageName() {
        return "话题首页";
    }
}
