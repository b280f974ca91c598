/*
 * Renders a manufacturer detail page as a list with two row types: type 0 binds a ManuInfo header
 * sized from the screen width, and type 1 binds a class view. The class view's ViewPager holds one
 * ManuSubFragment page per ManuSubInfo, and its tab layout takes titles from the same list. The
 * class view is stretched from the parent NestedRecyclerView's measured height when its holder is
 * created. Bound data is pushed into the shared ManuDetailViewModel (title, sub list,
 * floating-label toggle), and selectTab drives the tabs of the class view held in classBinding.
 */
package com.obtavel.android.checkprice.adapter.manu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.bean.FloatLabInfo;
import com.obtavel.android.checkprice.bean.ManuDetailItem;
import com.obtavel.android.checkprice.bean.ManuInfo;
import com.obtavel.android.checkprice.bean.ManuSubInfo;
import com.obtavel.android.checkprice.ui.view.NestedRecyclerView;
import com.obtavel.android.checkprice.vm.ManuDetailViewModel;
import com.obtavel.android.databinding.ManuClassViewBinding;
import com.obtavel.android.databinding.ManuInfoViewBinding;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.image.Utils;

import java.util.List;

public class ManuDetailAdapter extends BaseMultiItemQuickAdapter<ManuDetailItem, BaseDataBindingHolder> {

    /**
     * Header image height is screen width × 144/360, computed once at class load; a 1080px-wide
     * screen gives 432px.
     */
    public static int infoViewHeight = (int) (Utils.getScreenWidth(MAppliction.getInstance()) * 144 / 360f);
    /**
     * Logo frame width; the frame is made half as tall, so a 1080px-wide screen gives 270px ×
     * 135px.
     */
    public static int logoSize = (int) (Utils.getScreenWidth(MAppliction.getInstance()) * 90 / 360f);
    /**
     * Logo frame top margin, screen width × 74/360, which is 222px on a 1080px-wide screen.
     */
    public static int logoTopMargin = (int) (Utils.getScreenWidth(MAppliction.getInstance()) * 74 / 360f);
    private ManuDetailViewModel viewModel;
    private FragmentManager fragmentManager;
    private NestedRecyclerView parentRecyclerView;
    /**
     * Binding of the most recently created class-view holder; set in adjustClassViewHeight, read
     * by selectTab, and null until a type-1 holder exists.
     */
    public ManuClassViewBinding classBinding;
    /**
     * Kept as a single instance so bindClassView can remove it before adding it, leaving at most
     * one registration per ViewPager across rebinds.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public ManuDetailAdapter(List<ManuDetailItem> data, FragmentManager fragmentManager, NestedRecyclerView parentRecyclerView) {
        super(data);
        // Type 0 is the manufacturer header and type 1 the class view; convert treats every type
        // other than 0 as a class view.
        addItemType(0, R.layout.manu_info_view);
        addItemType(1, R.layout.manu_class_view);
        this.fragmentManager = fragmentManager;
        this.parentRecyclerView = parentRecyclerView;
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, ManuDetailItem item) {
        if (item.getItemType() == 0)
            bindManuInfoView((ManuInfoViewBinding) helper.getDataBinding(), item.getManuInfo());
        else
            bindClassView((ManuClassViewBinding) helper.getDataBinding(), item.getSubInfo());
    }

    @Override
    protected BaseDataBindingHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseDataBindingHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // Height is adjusted once per holder when it is created, not on each bind.
        if (viewType == 1) adjustClassViewHeight((ManuClassViewBinding) holder.getDataBinding());
        return holder;
    }

    private void bindManuInfoView(ManuInfoViewBinding binding, ManuInfo info) {
        RelativeLayout.LayoutParams ivLp = (RelativeLayout.LayoutParams) binding.image.getLayoutParams();
        ivLp.height = infoViewHeight;
        binding.image.setLayoutParams(ivLp);
        RelativeLayout.LayoutParams frameLp = (RelativeLayout.LayoutParams) binding.frame.getLayoutParams();
        frameLp.width = logoSize;
        frameLp.height = logoSize / 2;
        frameLp.topMargin = logoTopMargin;
        binding.frame.setLayoutParams(frameLp);
        // The header also publishes the manufacturer name as the page title, but only when a view
        // model has been set.
        if (viewModel != null) viewModel.title.setValue(info.getManuName());
        binding.setManuInfo(info);
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    // Extends the class view by the parent list's height, less 74dp.
    private void adjustClassViewHeight(ManuClassViewBinding binding) {
        classBinding = binding;
        // If the parent has not been measured yet, the calculation is deferred with post until
        // after its layout pass; otherwise it runs at once. Example: a 1800px parent, a 600px root
        // and density 3 give 1800 + 600 − 222 = 2178px.
        if (parentRecyclerView.getMeasuredHeight() == 0) {
            parentRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (binding.getRoot().getLayoutParams() != null) {
                        binding.getRoot().getLayoutParams().height = parentRecyclerView.getMeasuredHeight() + binding.getRoot().getMeasuredHeight() - DensityUtils.dpToPx(74f);
                        binding.getRoot().setLayoutParams(binding.getRoot().getLayoutParams());
                    }
                }
            });
        } else {
            if (binding.getRoot().getLayoutParams() != null) {
                binding.getRoot().getLayoutParams().height = parentRecyclerView.getMeasuredHeight() + binding.getRoot().getMeasuredHeight() - DensityUtils.dpToPx(74f);
                binding.getRoot().setLayoutParams(binding.getRoot().getLayoutParams());
            }
        }
    }

    private void bindClassView(ManuClassViewBinding binding, List<ManuSubInfo> subList) {
        // A null or empty list returns early and leaves the row as it was, including any earlier
        // pager adapter and click listener.
        if (subList == null || subList.size() == 0) return;
        // The title text, which toggles the floating label, is shown only when there are more than
        // 10 sub entries.
        if (subList != null && subList.size() > 10)
            binding.titleText.setVisibility(View.VISIBLE);
        else binding.titleText.setVisibility(View.GONE);
        // setViewModel must be called before any class row is bound; viewModel is used here
        // without the null check that bindManuInfoView makes.
        viewModel.subList.setValue(subList);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int[] location = new int[2];
                binding.titleText.getLocationInWindow(location);
                // The label anchor is placed 41dp below the title's top-left corner, in window
                // coordinates.
                location[1] += DensityUtils.dpToPx(41f);
                // Toggles the label: a shown label is hidden, and a hidden or not-yet-set label is
                // shown at the new anchor.
                if (viewModel.floatLabInfo.getValue() != null) {
                    if (viewModel.floatLabInfo.getValue().isShow())
                        viewModel.floatLabInfo.setValue(new FloatLabInfo(false, location[0], location[1]));
                    else
                        viewModel.floatLabInfo.setValue(new FloatLabInfo(true, location[0], location[1]));
                } else
                    viewModel.floatLabInfo.setValue(new FloatLabInfo(true, location[0], location[1]));
            }
        });
        // A new pager adapter is built on every bind, so the pages always follow the current
        // subList.
        PagerAdapter pagerAdapter = new ManuPagerAdapter(fragmentManager, subList);
        LinearLayout.LayoutParams viewPagerLp = (LinearLayout.LayoutParams) binding.viewPager.getLayoutParams();
        binding.viewPager.setLayoutParams(viewPagerLp);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.removeOnPageChangeListener(pageChangeListener);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter.notifyDataSetChanged();
        // Tab titles are taken from the same subList that supplies the pages.
        binding.tabLayout.setViewPagerWithTitles(binding.viewPager, subList);
    }

    public void selectTab(int index) {
        // Indices at or beyond the tab count are ignored, as are calls made before any class view
        // exists.
        if (classBinding != null && classBinding.tabLayout.getTabCount() > index)
            classBinding.tabLayout.setCurrentTab(index);
    }

    public void setViewModel(ManuDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
