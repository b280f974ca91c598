/*
 * Shows a four-column grid of community items whose selection is driven by the view model. List
 * updates replace the adapter data. Select-all and deselect-all events flip every item's flag and
 * write the count and the all-selected state back to the view model. initView must create the
 * adapter before calling observeData, because the observers read it. onResume stamps openTime, and
 * onPause reports the time the page was visible as a page-view statistic.
 */
package com.obtavel.android.login.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginGuideRecommendCommunityBinding;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.login.adapter.LoginGuideCommunityAdapter;
import com.obtavel.android.login.stat.LoginStatHelper;
import com.obtavel.android.login.vm.LoginGuideRecommentViewModel;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.util.TextBoldUtil;

import java.util.List;

public class LoginGuideRecommentFragment extends MVVMFragment<LoginGuideRecommentViewModel, LoginGuideRecommendCommunityBinding> {
    /**
     * Created in initView and also handed to the view model through setAdapter. The select and
     * deselect observers use its data as the source of truth.
     */
    private LoginGuideCommunityAdapter adapter;

    private void observeData() {
        viewModel.communityList.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                adapter.setNewData(list);
            }
        });
        viewModel.selectAllEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                List<CommunityItem> data = adapter.getData();
                // Null or empty data leaves the count and the state untouched, so select-all on an
                // empty grid never reports everything as selected.
                if (data != null && data.size() > 0) {
                    for (CommunityItem item : data) {
                        item.setSelect(true);
                    }
                    // The count equals the item total; for example, 12 communities give a
                    // selectedCount of 12.
                    viewModel.selectedCount = data.size();
                    viewModel.allCheckedState.setValue(true);
                    viewModel.allSelected = true;
                }
            }
        });
        viewModel.deselectAllEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                List<CommunityItem> data = adapter.getData();
                // Same guard as select-all: with no items, the count and flags keep their previous
                // values.
                if (data != null && data.size() > 0) {
                    for (CommunityItem item : data) {
                        item.setSelect(false);
                    }
                    viewModel.selectedCount = 0;
                    viewModel.allCheckedState.setValue(false);
                    viewModel.allSelected = false;
                }
            }
        });
    }

    @Override
    protected LoginGuideRecommentViewModel initFragViewModel() {
        // The view model is built only while the fragment is attached to an activity; otherwise
        // this returns null.
        if (getActivity() != null) {
            return createViewModel(LoginGuideRecommentViewModel.class);
        }
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextBoldUtil.setBold(binding.moreView);
        TextBoldUtil.setBold(binding.followButton);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The adapter starts with null data and gets items later through the communityList
        // observer.
        binding.recyclerView.setAdapter(adapter = new LoginGuideCommunityAdapter(null, viewModel));

        observeData();

        viewModel.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Milliseconds since the last onResume: resumed at 10000 and paused at 13500 sends "3500"
        // as a string.
        long time = System.currentTimeMillis() - openTime;
        LoginStatHelper.trackLoginPageView(getActivity(), "选择兴趣社区话题引导页", time + "");
    }

    @Override
    public void onResume() {
        super.onResume();

        openTime = System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_guide_recomment_community;
    }
}
