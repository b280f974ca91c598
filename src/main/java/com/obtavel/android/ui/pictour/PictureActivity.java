/*
 * Full-screen picture browser. It reads tab and picture positions plus ids from the launching
 * intent, then asks the view model to load picture data by subject id or by sku/spu ids. When data
 * arrives, it builds one PictureFragment per first-level tab inside a ViewPager with a tab strip.
 * Fragments report back through EventBus events that update the bottom product bar, the tip button
 * and the top bar's transparency. A back-key press arms a slide-out transition pair, and
 * exitAnimation hands the pending pair to overridePendingTransition.
 */
package com.obtavel.android.ui.pictour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.obtavel.android.R;
import com.obtavel.android.common.AppLogger;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.ActivityPictureLayoutBinding;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.ui.pictour.bean.PicInfoBean;
import com.obtavel.android.ui.pictour.bean.PicInfoBeanV2;
import com.obtavel.android.ui.pictour.bean.PicSkuList;
import com.obtavel.android.ui.pictour.bean.UsedSkuDefaultInfo;
import com.obtavel.android.ui.pictour.vm.PictureViewModel;
import com.obtavel.android.util.PriceUtil;
import com.obtavel.android.view.DataStatusView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureActivity extends MVVMActivity<PictureViewModel, ActivityPictureLayoutBinding> {

    private PersonalPagerAdapter pagerAdapter;

    /**
     * Starting picture index from the intent; only the fragment of the initially selected tab
     * receives it.
     */
    private int picIndex = 0;

    /**
     * Selected first-level tab. It starts from the intent and is updated on every page change, so
     * the tip and bottom clicks reach the fragment being shown.
     */
    private int firstTabIndex = 0;

    /**
     * Like picIndex, this goes only to the initially selected tab; every other tab starts at 0.
     */
    private int secondTabIndex = 0;

    private int skuId;

    private int spuId;

    private int subjectId;

    /**
     * Copied into every fragment's bundle unchanged.
     */
    private String uniqueId;

    /**
     * Filled once in buildTabs; its size doubles as the "already built" check there.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> tabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_layout;
    }

    /**
     * 0 passed to overridePendingTransition means no animation.
     */
    private final int noAnim = 0;

    private final int enterAnim = R.anim.renew_in_from_left;

    private final int exitAnim = R.anim.renew_out_to_right;


    /**
     * The pending pair read by exitAnimation. It starts as no animation and is switched by
     * setTransitionAnims and clearTransitionAnims.
     */
    private int pendingEnterAnim = noAnim;

    private int pendingExitAnim = noAnim;

    private void observe() {
        viewModel.pictureInfo.observe(this, new Observer<PicInfoBeanV2>() {
            @Override
            public void onChanged(PicInfoBeanV2 info) {
                // A null value leaves the loading view showing.
                if (info != null) {
                    buildTabs(getSupportFragmentManager(), viewModel.pictureInfo.getValue());
                    binding.dataStatusView.setVisibility(View.GONE);
                }
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards clicks that arrive before tabs are built, while fragments is still empty.
                if (firstTabIndex < fragments.size()) {
                    if (fragments.get(firstTabIndex) instanceof PictureFragment) {
                        ((PictureFragment) fragments.get(firstTabIndex)).onTipButtonClick();
                    }
                }
            }
        });

        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragments.get(firstTabIndex) instanceof PictureFragment) {
                    ((PictureFragment) fragments.get(firstTabIndex)).onBottomLayoutClick();
                }
            }
        });
    }

    private void buildTabs(FragmentManager manager, PicInfoBeanV2 info) {
        if (info == null || info.getFirstList() == null) {
            return;
        }
        // Builds only once; later emissions of pictureInfo leave the existing pager untouched.
        if (fragments.size() == 0) {
            List<PicInfoBean> list = info.getFirstList();
            for (int i = 0; i < list.size(); i++) {
                tabNames.add(list.get(i).getFirstTabName());
                // A fragment that throws while being created is skipped after its stack trace is
                // printed.
                try {
                    // Only the tab at firstTabIndex gets the requested second-tab and picture
                    // indexes. Example: firstTabIndex=1, secondTabIndex=2, picIndex=5 with 3 tabs
                    // gives tab 1 the pair (2,5), while tabs 0 and 2 get (0,0).
                    fragments.add(createFragment(firstTabIndex, firstTabIndex == i ? secondTabIndex : 0, i, firstTabIndex == i ? picIndex : 0, list.size(), list.get(i)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The function creates a fragment for any position by the same rules as the loop
            // above; the prebuilt list is also handed to the adapter through setFragments.
            pagerAdapter = new PersonalPagerAdapter(manager, tabNames.size(), new Function1<Integer, Fragment>() {
                @Override
                public Fragment invoke(Integer position) {
                    return createFragment(firstTabIndex, firstTabIndex == position ? secondTabIndex : 0, position, firstTabIndex == position ? picIndex : 0, list.size(), list.get(position));
                }
            });
            showLog("初始化大图 adapter");
            pagerAdapter.setFragments(fragments);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setViewPager(binding.viewPager, tabNames.toArray(new String[0]));
            // Keeps one page on each side of the current one alive.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.tabLayout.setCurrentTab(firstTabIndex);
            binding.tabLayout.updateTabSelection(firstTabIndex);
            // setScanScroll toggles whether swiping is allowed; it is used below to lock swiping
            // briefly after each page change.
            binding.viewPager.setScanScroll(true);
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    AppLogger.INSTANCE.log(getClass().getSimpleName() + " onPageScrolled " + position);
                }

                @Override
                public void onPageSelected(int i) {
                    AppLogger.INSTANCE.log(getClass().getSimpleName() + "onPageSelected " + i);
                    // Updated first so the click handlers and the selected fragment both see the
                    // new tab.
                    firstTabIndex = i;
                    if (info != null && info.getFirstList() != null) {
                        // The newly selected fragment is given its tab index, then redraws its
                        // bottom info and view state for the picture it is currently showing.
                        if (fragments.get(i) instanceof PictureFragment) {
                            ((PictureFragment) fragments.get(i)).setFirstTabIndex(firstTabIndex);
                            ((PictureFragment) fragments.get(i)).refreshBottomInfo(((PictureFragment) fragments.get(i)).currentIndex);
                            ((PictureFragment) fragments.get(i)).refreshViewState(((PictureFragment) fragments.get(i)).currentIndex);
                        }
                    }
                    // 切换后短时间内禁止滑动
                    binding.viewPager.setScanScroll(false);
                    // Runs on the pager's message queue, so each page change blocks swipes for
                    // about 150 ms.
                    binding.viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewPager.setScanScroll(true);
                        }
                    }, 150);
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        }
    }

    /**
     * Packs all positions for PictureFragment.newInstance: first is the selected tab, position is
     * this fragment's own tab, and third is the starting picture; type is always 1 here.
     */
    private Fragment createFragment(int first, int second, int position, int third, int tabsNum, PicInfoBean picInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putInt("firstTabIndex", first);
        bundle.putInt("secondTabIndex", second);
        bundle.putInt("picIndex", third);
        bundle.putInt("position", position);
        bundle.putInt("tabsNum", tabsNum);
        bundle.putString("uniqueId", uniqueId);
        bundle.putParcelable("fromData", picInfoBean);
        return PictureFragment.newInstance(bundle);
    }

    /**
     * The extras are read in initView under firstTabIndex, secondTabIndex, picIndex, skuId, spuId,
     * subjectId and uniqueId; a missing int falls back to 0.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PictureActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 设置进出动画
     */
    private void setTransitionAnims() {
        pendingEnterAnim = enterAnim;
        pendingExitAnim = exitAnim;
    }

    /**
     * 清除动画
     */
    private void clearTransitionAnims() {
        pendingEnterAnim = noAnim;
        pendingExitAnim = noAnim;
    }

    //修改底部提示按钮的显示和文字
    private void updateTipButton(boolean isShow, String tipStr) {
        // The text is set even when the button is hidden.
        binding.tipButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.tipButton.setText(tipStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key arms the slide-out pair; the on-screen back button calls finish
        // directly, leaving whatever pair is pending, which by default is no animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setTransitionAnims();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeViewUpdate(ViewUpdateEvent event) {
        if (event != null) {
            // Tip-only events change just the tip button. Other events also show the bottom bar
            // and set its title and subtitle, but leave the tip text as it was.
            if (event.isTipOnly()) {//隐藏显示底部的按钮
                updateTipButton(event.isShowTip(), event.getTipText());
            } else {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.bottomTitle.setText(event.getTitle());
                binding.bottomSubTitle.setText(event.getSubTitle());
                binding.tipButton.setVisibility(event.isShowTip() ? View.VISIBLE : View.GONE);
            }
        }
    }

    //修改底部商品信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBottomView(SkuInfoEvent skuInfoEvent) {
        if (skuInfoEvent != null) {
            UsedSkuDefaultInfo info = skuInfoEvent.getSkuDefaultInfo();
            if (info != null) {
                // A null sku info or show data only sets its has-flag to false; the bean bound
                // earlier is not cleared.
                binding.setSkuInfo(info);
                PriceUtil.INSTANCE.setFormatPrice(binding.priceText, info.getFormatPrice(), info.getFormatStyle());
                binding.setHasSkuInfo(true);
            } else {
                binding.setHasSkuInfo(false);
            }

            PicSkuList.ShowData data = skuInfoEvent.getShowData();
            if (data != null) {
                binding.setShowData(data);
                binding.setHasShowData(true);
            } else {
                binding.setHasShowData(false);
            }
        }
    }


    //根据事件设置顶部各控件的透明度
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void drawAlphaEvent(AlphaEvent alphaEvent) {
        if (alphaEvent != null) {
            // One alpha value is applied to all five top-bar views, so they fade together.
            binding.topBar.setAlpha(alphaEvent.getAlpha());//透明度
            binding.topIcon.setAlpha(alphaEvent.getAlpha());
            binding.tabLayout.setAlpha(alphaEvent.getAlpha());  //tabs的透明度
            binding.backButton.setAlpha(alphaEvent.getAlpha());
            binding.topBackground.setAlpha(alphaEvent.getAlpha());
        }
    }

    @Override
    protected boolean exitAnimation() {
        // Applies the pending pair: the slide pair after a back-key press, otherwise 0/0.
        overridePendingTransition(pendingEnterAnim, pendingExitAnim);
        return false;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers are
        // active for the activity's lifetime.
        EventBus.getDefault().register(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintResource(R.color.status_pic_show_bar_bg);
        window.setStatusBarColor(getResources().getColor(R.color.status_pic_show_bar_bg));
        binding.executePendingBindings();
        // Absent int extras fall back to 0, and uniqueId becomes null.
        if (getIntent() != null) {
            firstTabIndex = getIntent().getIntExtra("firstTabIndex", 0);
            secondTabIndex = getIntent().getIntExtra("secondTabIndex", 0);
            picIndex = getIntent().getIntExtra("picIndex", 0);
            skuId = getIntent().getIntExtra("skuId", 0);
            spuId = getIntent().getIntExtra("spuId", 0);
            subjectId = getIntent().getIntExtra("subjectId", 0);
            uniqueId = getIntent().getStringExtra("uniqueId");
        }
        binding.dataStatusView.setStatus(DataStatusView.DataStatus.LOADING);
        // A positive subjectId selects the subject query; otherwise the sku/spu query runs, even
        // if both of those are 0.
        if (subjectId > 0) {
            viewModel.loadPictureInfo(subjectId);
        } else {
            viewModel.loadPictureInfoPage(skuId, spuId);
        }
        // Observers attach after the load call; LiveData still delivers the latest value once the
        // activity is active.
        observe();
    }

    @Override
    public void finish() {
        super.finish();
        clearTransitionAnims();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event handler runs during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
