/*
 * Drives the topic picker. It loads top-level categories through TopicCategoryProvider into the
 * recycler and shows a CategoryFragment for one category id in R.id.fragment_container. A
 * successful load shows the first category. CategoryEvent posts on EventBus then switch the
 * fragment to the chosen category. loading and status are observable flags for binding. destroy
 * must run to undo the constructor's EventBus registration.
 */
package com.obtavel.android.post.ui;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.TopicListLayoutBinding;
import com.obtavel.android.post.CategoryFragment;
import com.obtavel.android.post.event.CategoryEvent;
import com.obtavel.android.post.model.TopicCategoryData;
import com.obtavel.android.post.model.TopicCategoryProvider;
import com.obtavel.android.post.topic.TopicCategoryAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.BaseSubfragmentViewModel;
import com.obtavel.android.ui.recyleview.view.CenterRecycleView;
import com.obtavel.android.view.DataStatusView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicCategoryViewModel extends BaseSubfragmentViewModel implements TopicCategoryProvider.OnListener {
    public TopicCategoryAdapter adapter;
    public ObservableBoolean loading;
    public ObservableField<DataStatusView.Status> status;
    private TopicCategoryProvider provider;
    private CenterRecycleView recyclerView;
    private FragmentManager fragmentManager;

    public TopicCategoryViewModel(TopicListLayoutBinding binding, FragmentActivity activity) {
        this.recyclerView = binding.topicRecycler;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new TopicCategoryAdapter();
        recyclerView.setAdapter(adapter);
        binding.titleText.setText("选择话题");
        provider = new TopicCategoryProvider(this);
        attachPresenter(provider);

        status = new ObservableField<>(DataStatusView.Status.LOADING);
        loading = new ObservableBoolean(true);
        loading.set(true);
        requestCategories();
        fragmentManager = activity.getSupportFragmentManager();

        // Registration lets changeFragment receive CategoryEvent. destroy unregisters it; without
        // that, the default bus keeps a reference to this instance.
        EventBus.getDefault().register(this);
    }

    private void showSubFragment(String fragmentTag) {
        Fragment fragment = CategoryFragment.newInstance(fragmentTag);
        replaceFragment(fragment, fragmentTag);
    }

    private void requestCategories() {
        provider.requestTopicCategory();
    }

    /**
     * Swaps whatever fragment is in the container. commitAllowingStateLoss lets the commit proceed
     * even after the activity has saved its state, and executePendingTransactions applies it at
     * once instead of on a later pass. An exception from either call is swallowed, which leaves
     * the previous fragment showing.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        if (null == fragment)
            fragment = CategoryFragment.newInstance(tag);
        FragmentTransaction fragmentManagerTransaction = fragmentManager.beginTransaction();
        fragmentManagerTransaction.replace(R.id.fragment_container, fragment);
        try {
            fragmentManagerTransaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
        }
    }


    @Override
    public void destroy() {
        super.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where fragment transactions are run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFragment(CategoryEvent event) {
        showSubFragment(event.getCateId());
    }

    public void onClick(View view) {
        if (view.getId() == R.id.title) {
            Activity activity = (Activity) view.getContext();
            activity.finish();
        } else if (view.getId() == R.id.data_status) {
            // Retries only from ERROR, so taps while a request is loading, or after success, start
            // no duplicate request.
            if (status.get() == DataStatusView.Status.ERROR) {
                status.set(DataStatusView.Status.LOADING);
                requestCategories();
            }
        }
    }

    @Override
    public void onFail() {
        loading.set(true);
        status.set(DataStatusView.Status.ERROR);
    }

    @Override
    public void onSuccess(List<TopicCategoryData> list) {
        loading.set(false);
        // A null or empty list clears loading but leaves the adapter and the container unchanged.
        if (null != list && list.size() > 0) {
            adapter.setData(list);
            showSubFragment(list.get(0).getCateid());
        }
    }


}
