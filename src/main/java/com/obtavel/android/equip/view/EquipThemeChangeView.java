/*
 * Runs a theme-picker overlay inside this RelativeLayout. show() inflates the layout, plays an
 * entry animation, seeds a view model's theme cache from a JSON map and registers with EventBus.
 * When the model's theme list arrives, one tab and one EquipThemeFragment are built per theme, and
 * the tab whose id matches themeId is preselected. Tab switches and ThemeSelectEvent posts from
 * the fragments set the shared isChanged and isSearching flags, which gate the commit button. The
 * result is posted as a CommentPublishEvent named "onChangeThemeResult". Closing plays an exit
 * animation, then hides the view and unregisters from EventBus.
 */
package com.obtavel.android.equip.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.gson.reflect.TypeToken;
import com.obtavel.android.R;
import com.obtavel.android.business.product.pcalendar.CommentPublishEvent;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.EquipThemeChangeBinding;
import com.obtavel.android.equip.EquipThemeFragment;
import com.obtavel.android.equip.bean.EquipSetBean;
import com.obtavel.android.equip.vm.EquipThemeChoiceViewModel;
import com.obtavel.android.util.ClickUtil;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.video.videoFloat.view.FloatAnimator;
import com.obtavel.android.video.videoFloat.view.FloatCloseable;

import functions.DayFragmentProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tab.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.ThemeSelectEvent;

/**
 * Serves as its own tab-strip listener and FloatCloseable. binding, activity and viewModel stay
 * null until show() runs, so show() must come before any other public method.
 */
public class EquipThemeChangeView extends RelativeLayout implements FloatCloseable, OnTabSelectListener {
    private AppCompatActivity activity;
    private int themeId;
    /**
     * Parsed in initViewModel as a Map<String,Integer> and copied into viewModel.themeCache. A
     * null or empty result leaves the cache empty.
     */
    private String configJson;// 主题配置json，这是一个map的json
    private long openTime;
    private EquipThemeChangeBinding binding;
    private EquipThemeChoiceViewModel viewModel;
    private List<String> themeNames; // tab文字
    /**
     * Indexes both the fragments list and viewModel.themeList's value, so it must stay within the
     * range of both. It is written by the list observer and by onTabSelect.
     */
    private int currentIndex = 0; // 当前tab指向
    public PersonalPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>(); // 每个tab对应的Fragment列表
    /**
     * Set by dismissTop and dismissBottom and cleared when the exit animation ends. While it is
     * set, a second close is ignored and playOpenAnimation does nothing.
     */
    private boolean closing = false; // 关闭动画是否正在执行


    public EquipThemeChangeView(Context context) {
        super(context);
    }

    public EquipThemeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EquipThemeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EquipThemeChangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Can be called again on the same view. Each call replaces the inflated layout and the view
     * model, and re-registers with EventBus only if it is not already registered, because EventBus
     * rejects a second registration of the same subscriber.
     */
    public void show(AppCompatActivity activity, int themeId, String configJson) {
        this.activity = activity;
        this.themeId = themeId; // 当前主题Id
        this.configJson = configJson;
        this.openTime = System.currentTimeMillis();

        // Drops the root inflated by a previous show() so that only one copy of the layout is ever
        // attached.
        if (binding != null) {
            removeView(binding.getRoot());
        }
        this.setVisibility(VISIBLE);
        binding = EquipThemeChangeBinding.inflate(LayoutInflater.from(activity));
        addView(binding.getRoot());

        // 播放动画
        playOpenAnimation();

        // 初始化viewModel
        initViewModel();

        // 事件绑定
        bindClickListeners();

        // 绑定到eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void playOpenAnimation() {
        // When ClickUtil refuses or a close is still running, the view becomes visible without any
        // entry animation.
        if (ClickUtil.isClickAllowed() && !closing) {
            // The backdrop fades in while the content slides up from the bottom; both animations
            // last 400 ms.
            FloatAnimator.startAnimation(activity, R.anim.renew_int_alpha, 400, binding.translateView, null);
            FloatAnimator.startAnimation(activity, R.anim.news_setting_dialog_pop_bottom, 400, binding.contentLayout, null);
        }
    }

    /**
     * Differs from dismissBottom only in the exit animation applied to the content.
     */
    public void dismissTop() {
        if (!closing) {
            closing = true;
            playCloseAnimation(R.anim.page_top_out);
        }
    }

    public void dismissBottom() {
        if (!closing) {
            closing = true;
            playCloseAnimation(R.anim.news_setting_dialog_exit_bottom);
        }
    }

    private void playCloseAnimation(int animationId) {
        FloatAnimator.startAnimation(activity, R.anim.renew_out_alpha, 400, binding.translateView, null);
        FloatAnimator.startAnimation(activity, animationId, 400, binding.contentLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding, clearing closing and unregistering happen only when the content
                // animation ends, so events can still arrive during the 400 ms exit.
                setVisibility(GONE);
                closing = false;
                EventBus.getDefault().unregister(EquipThemeChangeView.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void initViewModel() {
        if (binding == null) {
            return;
        }
        viewModel = new EquipThemeChoiceViewModel();

        // Unchecked cast of the Gson result. For example, {"3":12} puts key "3" with value 12 into
        // themeCache.
        Map<String, Integer> map = (Map<String, Integer>) GsonUtil.INSTANCE.fromJson(configJson, new TypeToken<Map<String, Integer>>() {
        }.getType());
        if (map != null && !map.isEmpty()) {
            viewModel.themeCache.putAll(map);
        }

        // 开始加载主题
        viewModel.loadThemes();

        // 观察数据
        observeThemes();
    }

    private void bindClickListeners() {
        binding.tabLayout.setOnTabSelectListener(this);

        binding.translateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        binding.closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        binding.noThemeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts a null payload, meaning no theme is chosen, then closes.
                EventBus.getDefault().post(new CommentPublishEvent("onChangeThemeResult", null, ""));
                close();
            }
        });

        binding.commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (viewModel == null || viewModel.themeList == null) {
                    return;
                }

                // Commit goes ahead only while isSearching holds true. onTabSelect and updateView
                // use this flag as the commit-enabled state.
                if (!viewModel.isSearching.getValue()) {
                    return;
                }

                if (!viewModel.isChanged) {
                    updateTipText(true); // 提示需要选择全部选项
                    return;
                }

                // Relies on fragments and themeList sharing the same order, which setupPager
                // establishes by building one fragment per list position.
                int newThemeId = viewModel.themeList.getValue().get(currentIndex).getThemeId();
                String newThemeIds = ((EquipThemeFragment) fragments.get(currentIndex)).getThemeSubIds();

                Map<String, Object> map = new HashMap<>();
                map.put("themeId", newThemeId);
                map.put("themeSubIds", newThemeIds);
                EventBus.getDefault().post(new CommentPublishEvent("onChangeThemeResult", map, ""));
                close();
            }
        });
    }

    private void observeThemes() {
        // Bound to the activity's lifecycle, so updates stop once the activity is destroyed.
        viewModel.themeList.observe(activity, new Observer<List<EquipSetBean>>() {
            @Override
            public void onChanged(List<EquipSetBean> themes) {
                // 延迟300ms加载
                binding.tabLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        int pos = fillThemeNames(themes);
                        setupPager(activity.getSupportFragmentManager());

                        binding.tabLayout.setViewPager(binding.viewPager, themeNames.toArray(new String[0]));
                        // 选中默认主题
                        binding.tabLayout.setCurrentTab(pos);
                        // 记录位置
                        currentIndex = pos;
                        EquipThemeFragment fragment = (EquipThemeFragment) fragments.get(currentIndex);
                        // 初始化缓存参数
                        fragment.getViewModel().searchKeyword.setValue(GsonUtil.INSTANCE.toJson(viewModel.themeCache));
                        // 如果是无主题或者选了详细主题就可提交
                        fragment.getViewModel().isChanged = themeId == 0 || !viewModel.themeCache.isEmpty();
                        fragment.getViewModel().isSearching.setValue(themeId == 0 || !viewModel.themeCache.isEmpty());
                    }
                }, 300);

            }
        });
    }

    private void setupPager(FragmentManager manager) {

        // Cleared so that each emission ends with exactly one fragment per entry in themeNames.
        fragments.clear();
        for (int i = 0; i < themeNames.size(); i++) {
            fragments.add(createFragment(i));
        }

        // The provider can also create fragments on demand through createFragment, while
        // setFragments hands over the prebuilt list that commit and onTabSelect index into.
        pagerAdapter = new PersonalPagerAdapter(manager, themeNames.size(), new DayFragmentProvider<Integer, Fragment>() {
            @Override
            public Fragment invoke(Integer position) {
                return createFragment(position);
            }
        });

        pagerAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Builds themeNames and returns the index of the first theme whose id equals themeId, or 0
     * when none does. For ids [5,7,9] with themeId 7, pos becomes 1 at id 5 and then stops, so 1
     * is returned. Each matching theme is also given the cached config.
     */
    private int fillThemeNames(List<EquipSetBean> list) {
        themeNames = new ArrayList<>();
        // 计算主题tab
        int pos = 0;
        boolean v = false;
        for (EquipSetBean set : list) {
            themeNames.add(set.getThemeName());
            // 查找指定ID的主题
            if (set.getThemeId() == themeId) {
                set.updateConfig(viewModel.themeCache);
                v = true;
            }
            // 只有没找到主题Id的时候才累加位置
            if (!v) {
                pos++;
            }
        }
        return v ? pos : 0;
    }

    private Fragment createFragment(int position) {
        // 创建显示的tab对应fragment
        if (viewModel.themeList != null && viewModel.themeList.getValue() != null) {
            // Raw cast of the theme's attribute list. When no list is loaded, the fragment is
            // created with null attributes.
            return EquipThemeFragment.newInstance(position, (ArrayList) viewModel.themeList.getValue().get(position).getThemeAttrList());
        } else {
            return EquipThemeFragment.newInstance(position, null);
        }
    }

    @Override
    public void onTabSelect(int position) {
        currentIndex = position;
        if (viewModel != null && viewModel.themeList != null) {
            // Themes with no attributes become committable at once. For other themes, the tab's
            // fragment supplies the sub-ids, the changed flag and the commit state.
            if (viewModel.themeList.getValue().get(position).getThemeAttrList().isEmpty()) {
                // 不包含属性的主题，直接认为可用
                viewModel.isChanged = true;
                viewModel.isSearching.setValue(true);
                setCommitStatus(true);
            } else {
                EquipThemeFragment fragment = (EquipThemeFragment) fragments.get(currentIndex);
                viewModel.searchKeyword.setValue(fragment.getThemeSubIds());
                viewModel.isChanged = fragment.isChanged();
                viewModel.isSearching.setValue(fragment.isCommitEnabled());
                setCommitStatus(viewModel.isSearching.getValue());
            }
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Both branches use the same color; the disabled one adds an alpha byte of 0x80, about half
     * opacity.
     */
    public void setCommitStatus(boolean committable) {
        if (committable) {
            binding.commitButton.setBackgroundColor(Color.parseColor("#27B2E7"));
        } else {
            binding.commitButton.setBackgroundColor(Color.parseColor("#8027B2E7"));
        }
    }

    /**
     * Delivered on the main thread. Events from fragments at any position other than currentIndex
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(ThemeSelectEvent event) {
        if (event.getPosition() == currentIndex) {
            viewModel.isChanged = event.isChanged();
            viewModel.isSearching.setValue(event.isCommitEnabled());
            if (event.isCommitEnabled()) {
                binding.commitButton.setBackgroundColor(Color.parseColor("#27B2E7"));
                // The default warning tip appears only when the selection is both committable and
                // changed.
                if (viewModel.isChanged) {
                    showDefaultTip();
                }
            } else {
                binding.commitButton.setBackgroundColor(Color.parseColor("#8027B2E7"));
            }
        }
    }

    private void showDefaultTip() {
        binding.tipText.setText("修改主题配置或切换主题，清单内容将被清空哦~");
    }

    /**
     * true shows the prompt to pick every option; false restores the default warning text.
     */
    private void updateTipText(Boolean committable) {
        if (committable) {
            binding.tipText.setText("需要选择全部选项哦~");
        } else {
            binding.tipText.setText("修改主题配置或切换主题，清单内容将被清空哦~");
        }
    }

    /**
     * Every close uses the bottom exit animation.
     */
    @Override
    public void close() {
        dismissBottom();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }


}
