/*
 * Fills the login guide's community list, binding each row's layout to its CommunityItem and to
 * the one view model that all rows share.
 */
package com.obtavel.android.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.R;
import com.obtavel.android.databinding.LoginGuideCommunityItemBinding;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.login.vm.LoginGuideRecommentViewModel;

import java.util.List;

public class LoginGuideCommunityAdapter extends
    BaseQuickAdapter<CommunityItem, BaseDataBindingHolder<LoginGuideCommunityItemBinding>> {

    private LoginGuideRecommentViewModel viewModel;
    public LoginGuideCommunityAdapter(List<CommunityItem> data,LoginGuideRecommentViewModel viewModel) {
        // The layout id tells the base adapter which row to inflate; the given list becomes the
        // adapter's data.
        super(R.layout.login_guide_community_item,  data);
        this.viewModel=viewModel;
    }

    @Override
    protected void convert(BaseDataBindingHolder<LoginGuideCommunityItemBinding> helper,
        CommunityItem item) {
        LoginGuideCommunityItemBinding binding=helper.getDataBinding();
        binding.setCommunityItem(item);
        binding.setLoginGuideViewModel(viewModel);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }
}
