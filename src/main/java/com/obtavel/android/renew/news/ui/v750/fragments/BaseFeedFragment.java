/*
 * Hosts a feed list whose header is a focus-picture pager, and shows or hides a floating image on
 * request. onCreateView inflates the list layout and a separate header layout, builds a
 * ChannelListPresenter on the list's RecyclerView, binds it to the layout, and attaches the header
 * through AdapterPositionHelper. The fragment registers itself on the default EventBus when its
 * view is created and unregisters in onDestroy. Between those two calls, floatShowEvent reacts to
 * FloatButtonEvent posts on the main thread. NewsFeedFragment fills the same public binding,
 * commonBinding and viewModel fields with its own set-up.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obtavel.android.R;
import com.obtavel.android.databinding.FragmentHomepageRecommBinding;
import com.obtavel.android.databinding.ItemRecommHeader750LayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.ChannelListPresenter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.FocusPicController;
import com.obtavel.android.ui.active.FloatButtonEvent;
import com.obtavel.android.ui.recycler.AdapterPositionHelper;
import com.obtavel.android.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFeedFragment extends Fragment {

    public ChannelListPresenter viewModel;
    public FragmentHomepageRecommBinding binding;
    /**
     * Static, so it holds the creation time of the most recently created instance of this class or
     * any subclass, shared across all of them.
     */
    public static long startTime;
    public ItemRecommHeader750LayoutBinding commonBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate, so the recorded time also covers the framework's own create
        // work.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomepageRecommBinding.inflate(inflater);
        commonBinding = ItemRecommHeader750LayoutBinding.inflate(inflater);
        FocusPicController controller = new FocusPicController(commonBinding.viewPager);
        viewModel = new ChannelListPresenter(binding.recyclerView,(AppCompatActivity) getActivity());
        // executePendingBindings applies the new viewModel to the layout at once rather than on
        // the next frame, so the view returned below already reflects it.
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        // The focus-picture layout is attached as the list header.
        AdapterPositionHelper.addHeader(binding.recyclerView, commonBinding.getRoot());
        // The view can be created several times in one fragment's life while onDestroy runs only
        // once, and EventBus throws if the same subscriber registers twice; the check prevents
        // that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that unregister runs only for an instance that onCreateView actually
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it changes views. When the event asks to show, a non-empty
     * picture URL is loaded into topImage at 120×120 with no animation, and icon_active_gift is
     * used if the load fails. An empty URL leaves topImage as it was. The container and bottom
     * image are shown in either case; hiding sets both to GONE, so they take no layout space.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void floatShowEvent(FloatButtonEvent event){
        if (event.isShow()){
            String picUrl = event.getPicSrc();
            if (StringUtils.isNotEmpty(picUrl)){
                // Glide.with rejects a destroyed activity with an exception. The catch keeps the
                // handler from failing, and the visibility changes below still run.
                try {
                    Glide.with(getActivity()).load(picUrl)
                            .error(R.drawable.icon_active_gift)
                            .override(120,120).dontAnimate().into(binding.topImage);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            binding.containerLayout.setVisibility(View.VISIBLE);
            binding.bottomImage.setVisibility(View.VISIBLE);
        }else{
            binding.containerLayout.setVisibility(View.GONE);
            binding.bottomImage.setVisibility(View.GONE);
        }
    }
}
