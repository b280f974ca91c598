/*
 * Builds the help-choose home screen. On start it asks the view model to load page data, and one
 * LiveData observer turns each result into navigation tabs with one HelpChooseListFragment per
 * entry, the guide text and icon, and the user's own questions and answers. Tabs and pager are
 * built only on the first result; later reloads refresh only the guide and Q&A blocks. actionType
 * remembers which action a tap started, so onActivityResult can continue to the question-writing
 * route or MyAnswerActivity once the user is logged in, and onResume knows when to reload.
 */
package com.obtavel.android.helpchoose;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.obtavel.android.R;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.HelpChooseActivityBinding;
import com.obtavel.android.databinding.HelpChooseFilterItemBinding;
import com.obtavel.android.equip.mysave.MyEquipModel;
import com.obtavel.android.helpchoose.bean.AskBeanInfo;
import com.obtavel.android.helpchoose.bean.NavigationBean;
import com.obtavel.android.helpchoose.bean.QusitionBean;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.util.RouterUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.view.DataStatusView;
import com.obtavel.android.wenda.AskContentActivity;
import com.obtavel.android.wenda.WendaTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮你选中心
 */
public class HelpChooseActivity extends MVVMActivity<MyEquipModel, HelpChooseActivityBinding> implements View.OnClickListener {


    /**
     * One HelpChooseListFragment per navigation entry, in the same order as the tabs; the pager
     * adapter reads pages from this list by index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PersonalPagerAdapter pagerAdapter;
    private ImmersionBar immersionBar;
    private List<NavigationBean> navigationList = new ArrayList<>();
    private int selectedTab = 0;
    private LayoutInflater inflater;
    /**
     * Stays -1 until a tap sets it; onResume and onActivityResult act only on 0 or 1.
     */
    private int actionType = -1; // 0 提问 1 我的回答
    /**
     * True until the first result builds the tabs; set false before each reload so the observer
     * does not add a second set of tabs and fragments.
     */
    private boolean needInitTabs = true;
    private boolean showGuide = true;
    /**
     * Counts onResume calls, so the first resume, which follows creation, does not trigger a
     * reload.
     */
    private int resumeCount = 0;
    private String pageTitle = "帮你选首页";
    private String sourcePage = "";
    private String sourceName;
    private int pageIndex = 0;
    /**
     * Whether there are any own questions or answers to show; it decides the visibility of
     * binding.v and binding.h and whether the my-questions title tap opens MyAnswerActivity.
     */
    private boolean hasMyQuestions = true;
    private List<String> tabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_choose_v2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        inflater = LayoutInflater.from(this);
        // Both extras are null when absent; sourcePage is forwarded to each list fragment and to
        // QaViewHelper, sourceName only to the load request.
        sourcePage = getIntent().getStringExtra("sourcePage");
        sourceName = getIntent().getStringExtra("sourceName");

        fragments.clear();
        tabNames.clear();
        binding.F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The load starts before observeData registers the observer; LiveData hands its latest
        // value to an observer added later, so a fast result is not lost.
        viewModel.loadHelpChoose(1, sourceName);
        initListener();
        observeData();
        // Initial visibility from login state only; refreshContent re-evaluates binding.v and
        // binding.h once data arrives.
        if (LoginUtil.isLogin()) {
            binding.v.setVisibility(View.VISIBLE);
            binding.h.setVisibility(View.VISIBLE);
        } else {
            binding.v.setVisibility(View.GONE);
            binding.h.setVisibility(View.GONE);
        }

        // The no-data state stays until the first result with a navigation list hides binding.e.
        binding.e.setmErrorText("这里暂无内容");
        binding.e.setStatus(DataStatusView.DataStatus.NO_DATA);


    }

    private void initListener() {
        binding.j.setOnClickListener(this::onClick);
        binding.b.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the absolute offset equals the scroll range: with a range
                // of 300, an offset of -300 shows binding.g and -299 hides it.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //  Collapsing
                    binding.g.setVisibility(View.VISIBLE);
                } else {
                    //Expanding
                    binding.g.setVisibility(View.GONE);
                }

            }
        });

        binding.a.a.setOnClickListener(this::onClick);
        binding.i.setOnClickListener(this::onClick);
        binding.p.setOnClickListener(this::onClick);
        binding.w.setOnClickListener(this::onClick);

        binding.g.setOnClickListener(this);
    }

    private void observeData() {
        viewModel.getAskInfo().observe(this, new Observer<AskBeanInfo>() {
            @Override
            public void onChanged(AskBeanInfo temp) {
                // A null result or one without a navigation list is ignored entirely, leaving
                // earlier content and the empty state as they were.
                if (temp != null && temp.getNavigationList() != null) {
                    if (needInitTabs) {
                        // Each navigation entry contributes one tab name and one fragment whose
                        // arguments carry its id, its name and the page source.
                        for (int i = 0; i < temp.getNavigationList().size(); i++) {
                            tabNames.add(temp.getNavigationList().get(i).getNavigationName());
                            Fragment fragment = new HelpChooseListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("navigationId", temp.getNavigationList().get(i).getNavigationId());
                            bundle.putString("sourcePage", sourcePage);
                            bundle.putString("tabName", temp.getNavigationList().get(i).getNavigationName());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                            // Only the first entry's flag drives binding.H, since that tab is the
                            // one shown initially.
                            if ( 0 == i ) {
                                binding.H.setVisibility(temp.getNavigationList().get(i).getIsYouJiang() == 1?View.VISIBLE:View.GONE);
                            }

                        }

                        // The adapter takes the fragment count and fragments::get as its lookup by
                        // position, so the list must be complete before this line.
                        pagerAdapter = new PersonalPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments::get);
                        binding.G.setAdapter(pagerAdapter);
                        // Besides the current page, one page on each side is kept alive.
                        binding.G.setOffscreenPageLimit(1);

                        pagerAdapter.notifyDataSetChanged();
                        setupTabs(binding.u, inflater, temp.getNavigationList());
                        binding.e.setVisibility(View.GONE);
                    }

                    // Guide text and icon are refreshed on every result, reloads included; if the
                    // icon fails to load, the white drawable is shown.
                    binding.a.d.setText(temp.getGuideDesc());
                    Glide.with(HelpChooseActivity.this).load(temp.getGuideIcon()).error(R.drawable.white).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(binding.a.b);


                    refreshContent(temp);

                }
            }
        });
    }


    /**
     * Logged-out users get the prompt in binding.a.c and no Q&A sections; logged-in users get both
     * sections filled by the two calls below.
     */
    private void refreshContent(AskBeanInfo data) {
        if (LoginUtil.isLogin()) {
            binding.a.c.setVisibility(View.GONE);
            binding.o.setVisibility(View.VISIBLE);
            binding.n.setVisibility(View.VISIBLE);
            showMyQuestions(data);
            showMyAnswers(data);

        } else {
            hasMyQuestions = false;
            binding.a.c.setVisibility(View.VISIBLE);
            binding.o.setVisibility(View.GONE);
            binding.n.setVisibility(View.GONE);

        }

        // hasMyQuestions is settled only after both calls: showMyQuestions sets it false for an
        // empty question list, but showMyAnswers sets it true again if any answer exists, so 0
        // questions and 2 answers still show binding.v and binding.h.
        if (hasMyQuestions) {
            binding.v.setVisibility(View.VISIBLE);
            binding.h.setVisibility(View.VISIBLE);
        } else {
            binding.v.setVisibility(View.GONE);
            binding.h.setVisibility(View.GONE);
        }

    }

    /**
     * Null data, a null list and an empty list all count as no questions. Otherwise the layout
     * depends on size: exactly 1 and exactly 2 have their own helpers, 3 or more use the list
     * helper.
     */
    private void showMyQuestions(AskBeanInfo data) {

        if (data == null || data.getMyQustionList() == null || data.getMyQustionList().size() <=0) {
            hasMyQuestions = false;
            binding.o.setVisibility(View.GONE);
            binding.a.c.setVisibility(View.VISIBLE);
        } else {
            hasMyQuestions = true;
            binding.o.setVisibility(View.VISIBLE);
            binding.a.c.setVisibility(View.GONE);

            List<QusitionBean> list = data.getMyQustionList();
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(this);
            if (list.size() == 1) {
                QaViewHelper.showOneQuestion(list, binding, webViewShouldUtil, inflater, this, sourcePage);


            } else if (list.size() == 2) {
                QaViewHelper.showTwoQuestions(list, binding, webViewShouldUtil, inflater, this, sourcePage);

            } else {
                QaViewHelper.showQuestionList(list, binding, webViewShouldUtil, inflater, this, sourcePage);
            }
        }
    }

    /**
     * Never sets hasMyQuestions to false, so it can only add to what showMyQuestions decided. One
     * answer shows only the first slot; two or more show both slots and render the first two
     * answers, ignoring the rest.
     */
    private void showMyAnswers(AskBeanInfo data) {
        if (data == null || data.getMyAnswerList() == null || data.getMyAnswerList().size() <= 0) {
            binding.n.setVisibility(View.GONE);
        } else {
            hasMyQuestions = true;
            binding.n.setVisibility(View.VISIBLE);
            WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(this);
            if (data.getMyAnswerList().size() == 1) {
                binding.D.e.setVisibility(View.VISIBLE);
                binding.E.e.setVisibility(View.GONE);
                QaViewHelper.showFirstAnswer(data.getMyAnswerList().get(0), binding, webViewShouldUtil, inflater, this, sourcePage);
            } else {
                binding.D.e.setVisibility(View.VISIBLE);
                binding.E.e.setVisibility(View.VISIBLE);
                QaViewHelper.showFirstAnswer(data.getMyAnswerList().get(0), binding, webViewShouldUtil, inflater, this, sourcePage);

                QaViewHelper.showSecondAnswer(data.getMyAnswerList().get(1), binding, webViewShouldUtil, inflater, this, sourcePage);


            }
        }
    }

    /**
     * 标签设置
     *
     * @param mTabLayout
     * @param from
     */
    private void setupTabs(TabLayout mTabLayout, LayoutInflater from, List<NavigationBean> navigationList) {
        // Inside this loop the local binding is the tab item binding and hides the activity's
        // field; the listener below is outside the loop and uses the field again.
        for (int i = 0; i < navigationList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            HelpChooseFilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.help_choose_fliter_item, null, false);
            tab.setCustomView(binding.getRoot());
            // The first tab is styled here because the listener is attached only after all tabs
            // are added, so onTabSelected does not run for the initial selection.
            if (i == 0) {  //第一个默认选中
                binding.c.setTextColor(getResources().getColor(R.color.color_040F29));
                binding.b.setGravity(Gravity.LEFT);
                binding.c.setTypeface(Typeface.DEFAULT_BOLD);
                binding.c.setTextSize(16);
                binding.a.setVisibility(View.VISIBLE);
            } else {
                binding.c.setTextColor(getResources().getColor(R.color.color_353e53));
                binding.b.setGravity(Gravity.CENTER_HORIZONTAL);
                binding.c.setTypeface(Typeface.DEFAULT);
                binding.c.setTextSize(14);
                binding.a.setVisibility(View.GONE);
            }
            binding.c.setText(navigationList.get(i).getNavigationName());
            mTabLayout.addTab(tab);
        }

        // 监听事件
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reports the tab name with the 标签 suffix, then switches the page without
                // animation.
                AnalyticsTracker.reportEvent(HelpChooseActivity.this, navigationList.get(tab.getPosition()).getNavigationName() + "标签",
                        pageTitle,
                        "", "");
                binding.G.setCurrentItem(tab.getPosition(), false);
                selectedTab = tab.getPosition();
                // Restyling finds views by id in the custom view, so the tab item layout must
                // contain tv_item_text, ll and img.
                tab.getCustomView().findViewById(R.id.tv_item_text).setSelected(true);
                TextView view = tab.getCustomView().findViewById(R.id.tv_item_text);
                LinearLayout ll = tab.getCustomView().findViewById(R.id.ll);
                ImageView a = tab.getCustomView().findViewById(R.id.img);
                view.setTextColor(getResources().getColor(R.color.color_040F29));
                ll.setGravity(Gravity.LEFT);
                view.setTypeface(Typeface.DEFAULT_BOLD);
                view.setTextSize(16);
                a.setVisibility(View.VISIBLE);

                view.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets only color, icon, typeface and size; layout gravity is left as it is.
                tab.getCustomView().findViewById(R.id.tv_item_text).setSelected(false);
                TextView view = tab.getCustomView().findViewById(R.id.tv_item_text);
                view.setTextColor(getResources().getColor(R.color.color_353e53));
                ImageView a = tab.getCustomView().findViewById(R.id.img);
                a.setVisibility(View.GONE);
                view.setTypeface(Typeface.DEFAULT);
                view.setTextSize(14);

                view.invalidate();

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Lets page swipes move the tab selection, which also runs onTabSelected, so swipes are
        // reported too.
        binding.G.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code; only the login state matters. Example: tapping ask
        // while logged out sets actionType 0, and if a result arrives here once logged in, the
        // data reloads and the question-writing route opens.
        if (LoginUtil.isLogin()) {
            needInitTabs = false;
            viewModel.loadHelpChoose(1, sourceName);
            if (actionType == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("sourcePage", "帮你选首页");
                ARouter.getInstance().build("/question/write")
                        .withBundle("bundle", bundle)
                        .navigation(this);
            } else if (actionType == 1) {
                Intent intent = new Intent(HelpChooseActivity.this, MyAnswerActivity.class);
                intent.putExtra("sourcePage", "帮你选首页");
                startActivity(intent);
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Several views share this handler; each case matches one view id.
        switch (v.getId()) {
            case R.id.llMyQuestionTitle:
                // With no questions or answers, a tap on the title does nothing.
                if (hasMyQuestions) {
                    WendaTracker.reportClick(HelpChooseActivity.this, pageTitle,
                            "我的问答-查看全部");
                    actionType = 1;
                    Intent intent = new Intent(HelpChooseActivity.this, MyAnswerActivity.class);
                    intent.putExtra("sourcePage", "帮你选首页");
                    startActivity(intent);
                }

                break;
            case R.id.icon_wo_de:
                // actionType is set before the login check so the chosen action survives the login
                // step.
                actionType = 1;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(this);
                } else {
                    WendaTracker.reportClick(HelpChooseActivity.this,
                            pageTitle,
                            "我的问答-吸顶我的");
                    Intent intent = new Intent(HelpChooseActivity.this, MyAnswerActivity.class);
                    intent.putExtra("sourcePage", "帮你选首页");
                    startActivity(intent);
                }
                break;
            case R.id.tvGoAsk:
                actionType = 0;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(this);
                } else {
                    WendaTracker.reportClick(HelpChooseActivity.this,
                            pageTitle,
                            "底部悬浮-我要问");
                    Intent intent = new Intent(HelpChooseActivity.this, AskContentActivity.class);
                    intent.putExtra("sourcePage", "帮你选首页");
                    startActivity(intent);
                }

                break;
            case R.id.ask:
                actionType = 0;
                // Unlike the tvGoAsk case, the click is reported even when login is still needed.
                WendaTracker.reportClick(HelpChooseActivity.this, pageTitle,
                        "我的问答-我要问");
                if (!LoginUtil.isLogin()) {
                    LoginUtil.toLogin(this);
                } else {
                    Intent intent = new Intent(HelpChooseActivity.this, AskContentActivity.class);
                    intent.putExtra("sourcePage", "帮你选首页");
                    startActivity(intent);
                }

                break;
            case R.id.iv_title_back2:
                finish();
                break;
            case R.id.iv_change_bg2:
                WendaTracker.reportClick(HelpChooseActivity.this,
                        pageTitle,
                        "右上角搜索");
                //bundle传参
                Bundle bundle = new Bundle();
                // The search route receives this page's title as its source.
                bundle.putString("sourcePage", pageTitle);
                RouterUtil.navigate("/wenda/result", bundle);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stay time is the current time minus opemTime in milliseconds, passed as a string.
        long opemTime1 = System.currentTimeMillis();
        long time = (opemTime1 - opemTime);
        AnalyticsTracker.reportPageStay(HelpChooseActivity.this, pageTitle, sourcePage, "", "", time + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // Later resumes reload only after a tap has set actionType, keeping the existing tabs;
        // since actionType is not reset, every later resume reloads once any such tap has
        // happened.
        if (resumeCount > 1) {
            // 从提问或我的问答返回时重新加载数据
            if (actionType == 0 || actionType == 1) {
                needInitTabs = false;
                viewModel.loadHelpChoose(1, sourceName);
            }
        }
    }


}
