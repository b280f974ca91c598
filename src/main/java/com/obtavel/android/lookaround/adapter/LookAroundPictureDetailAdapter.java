/*
 * Binds detail posts, each with a swipeable picture pager, a page indicator and expandable text,
 * using BaseListAdapter's item list. Every row shares the Zan, operation, follow, collect and
 * detail view models, so any state they hold is common to all rows. Each row's pager height is
 * fixed from its tallest picture, and the indicator follows the pager through a page-change
 * listener.
 */
package com.obtavel.android.lookaround.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.databinding.LookAroundPictureItemBinding;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.vm.CollectViewModel;
import com.obtavel.android.lookAround.vm.FollowViewModel;
import com.obtavel.android.lookAround.vm.LookAroundOperationViewModel;
import com.obtavel.android.lookAround.vm.LookAroundPictureDetailViewModel;
import com.obtavel.android.lookAround.vm.ZanViewModel;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.BindingViewHolder;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.DensityUtils;

import java.util.List;

public class LookAroundPictureDetailAdapter extends BaseListAdapter<RecyclerView.ViewHolder> {

    private ZanViewModel zanViewModel;

    private LookAroundOperationViewModel operationViewModel;

    /**
     * Created at field initialisation under either constructor, and unlike the other view models
     * it never receives the activity.
     */
    private LookAroundPictureDetailViewModel detailViewModel = new LookAroundPictureDetailViewModel();

    /**
     * Stays null under the no-argument constructor, which then gives the binding a null lifecycle
     * owner.
     */
    private AppCompatActivity activity;

    private CollectViewModel collectViewModel;

    private FollowViewModel followViewModel;


    public LookAroundPictureDetailAdapter() {
        zanViewModel = new ZanViewModel();
        operationViewModel = new LookAroundOperationViewModel();
        collectViewModel = new CollectViewModel();
        followViewModel = new FollowViewModel();
    }

    public LookAroundPictureDetailAdapter(AppCompatActivity activity) {
        this.activity = activity;
        zanViewModel = new ZanViewModel(activity);
        operationViewModel = new LookAroundOperationViewModel(activity);
        // Hands this adapter to the operation view model through its LiveData, and since setValue
        // requires the main thread, the adapter must be built there.
        operationViewModel.adapterLiveData.setValue(this);
        collectViewModel = new CollectViewModel(activity);
        followViewModel = new FollowViewModel(activity);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Width for the expandable text: the screen width less 30dp, read once per adapter.
     */
    public int pageWidth = DisplayUtil.getScreenSize()[0] - DensityUtils.dpToPx(30.0F);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = ((BindingViewHolder) holder);
        LookAroundPictureItemBinding binding = (LookAroundPictureItemBinding) viewHolder.getBinding();
        binding.setZanViewModel(zanViewModel);
        binding.setPosition(position);
        binding.setPictureDetailViewModel(detailViewModel);
        binding.setOperationViewModel(operationViewModel);
        binding.setFollowViewModel(followViewModel);
        binding.setCollectViewModel(collectViewModel);
        try {
            binding.setLifecycleOwner(activity);
        } catch (Exception e) {

        }
        LookAroundPictureItem pictureItem = (LookAroundPictureItem) items.get(position);
        binding.setPictureItem(pictureItem);
        List<LookAroundPictureItem.ContentPicListDTO> picList = pictureItem.getContentPicList();
        // A post with no pictures hides the whole picture area and skips all pager setup.
        if (picList == null || picList.size() == 0) {
            binding.pictureContainer.setVisibility(View.GONE);
        } else {
            binding.pictureContainer.setVisibility(View.VISIBLE);

            // A fresh pager adapter is built on each bind, replacing whatever pictures a recycled
            // row last showed.
            PictureViewPagerAdapter adapter = new PictureViewPagerAdapter(viewHolder.itemView.getContext(), picList);
            // Finds the tallest picture and its index, and on a tie the first one wins because the
            // test is strictly greater.
            float maxPicHeight = picList.get(0).getPicHeight();
            int maxPicHeightIndex = 0;
            for (int i = 0; i < picList.size(); i++) {
                float maxContentHeight = picList.get(i).getPicHeight();
                if (maxContentHeight > maxPicHeight) {
                    maxPicHeight = maxContentHeight;
                    maxPicHeightIndex = i;
                }
            }
            // the pager is sized for the tallest picture, scaled to the screen width
            float maxPicWidth = picList.get(maxPicHeightIndex).getPicWidth();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.picturePager.getLayoutParams();
            // Scales by the screen width over that picture's width: a 600x900 picture on a 1080px
            // screen gives 900 * (1080 / 600) = 1620px.
            float actualHeight = maxPicHeight * (DisplayUtil.getScreenSize()[0] / maxPicWidth);
            params.height = (int) actualHeight;
            binding.picturePager.setLayoutParams(params);
            binding.picturePager.setAdapter(adapter);
            // A single picture needs no indicator, but the count is set in either case.
            if (picList.size() == 1) {
                binding.pageIndicator.setVisibility(View.GONE);
            } else {
                binding.pageIndicator.setVisibility(View.VISIBLE);
            }
            binding.pageIndicator.setCount(picList.size());
            // Clearing first stops a recycled pager from stacking listeners or driving another
            // row's indicator.
            binding.picturePager.clearOnPageChangeListeners();
            binding.picturePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // This position is the page index, which shadows the row position.
                    binding.pageIndicator.selectItem(position);
                }
            });
        }
        // The width is given before the title, so the view has it when the text is set.
        binding.expandableText.initWidth(pageWidth);
        binding.expandableText.setCloseText(pictureItem.getContentTitle());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item root takes RecyclerView's default layout params
        // instead of those in the XML.
        LookAroundPictureItemBinding itemBinding = LookAroundPictureItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        BindingViewHolder viewHolder = new BindingViewHolder(itemBinding.getRoot());
        viewHolder.setBinding(itemBinding);
        return viewHolder;
    }


}
