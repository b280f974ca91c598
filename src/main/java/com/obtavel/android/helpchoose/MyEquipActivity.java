/*
 * Lets the user pick one of their equipment lists from two tabs and returns the chosen item to the
 * calling screen as JSON. initView registers with the default EventBus, reads the sourcePage and
 * comeForm extras, and builds one MyEquipListFragment per tab title before initTabs binds the tab
 * strip to the pager. Each fragment gets this activity as its tab listener, so a pick inside a
 * list arrives in onEquipSelected, which sets RESULT_OK and finishes. An EquipIdBean posted on the
 * bus also closes the screen.
 */
package com.obtavel.android.helpchoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obtavel.android.R;
import com.obtavel.android.common.PersonalPagerAdapter;
import com.obtavel.android.databinding.MyEquipLayoutBinding;
import com.obtavel.android.equip.EquipThemeChoiceActivity;
import com.obtavel.android.equip.mysave.MyEquipListFragment;
import com.obtavel.android.equip.mysave.MyEquipModel;
import com.obtavel.android.equip.mysave.MyEquipTabListener;
import com.obtavel.android.equip.mysave.bean.MyEquipmentResultInfo;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.util.net.gson.GsonUtil;
import com.obtavel.android.wenda.bean.EquipIdBean;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquipActivity extends MVVMActivity<MyEquipModel, MyEquipLayoutBinding> implements OnTabSelectListener,
        MyEquipTabListener {

    /**
     * Pager pages, matched by index with tabTitles; the adapter reads them through fragments::get,
     * so both lists must hold the same count in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PersonalPagerAdapter pagerAdapter;
    private String pageTitle = "选择要引用的装备清单页";
    private String sourcePage = "";
    private List<String> tabTitles = new ArrayList<>();
    private String comeForm;


    /**
     * 中间tab切换器
     */
    private void initTabs() {
        // The strip takes its labels from tabTitles, not from the adapter, so this must run after
        // the titles are filled and the pager has its adapter, which is the order initView uses.
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toArray(new String[0]));
        binding.tabLayout.setCurrentTab(0);
        binding.tabLayout.setOnTabSelectListener(this);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    //选择回调
    @Override
    public void onEquipSelected(MyEquipmentResultInfo equipSelectBean) {
        // Serializes the whole picked item with the shared Gson parser; the caller reads it back
        // from the "result" extra and must parse it into the same shape.
        String jsonString = GsonUtil.parser.toJson(equipSelectBean);
        Intent intent = new Intent();
        intent.putExtra("result", jsonString);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on the main thread because it closes the activity; every posted EquipIdBean triggers
     * it, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEquipId(EquipIdBean bean) {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        TextView title = findViewById(R.id.title);
        title.setText("选择要引用的装备清单");
        sourcePage = getIntent().getStringExtra("sourcePage");
        comeForm = getIntent().getStringExtra("comeForm");

        //返回按钮
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragments.clear();
        tabTitles.add("我的发布");
        tabTitles.add("我的收藏");
        // With two titles this builds two pages: i = 0 gets position 0 and id "4", and i = 1 gets
        // position 1 and id "2"; any title added later would also get id "2".
        for (int i = 0; i < tabTitles.size(); i++) {
            MyEquipListFragment fragment = new MyEquipListFragment();
            fragment.setTabListener(this);
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            if (0 == i) {
                bundle.putString("id", "4");
            } else {
                bundle.putString("id", "2");
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter = new PersonalPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments::get);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the neighbouring page alive, so with two tabs both lists stay loaded.
        binding.viewPager.setOffscreenPageLimit(1);
        //相关tab等数据的初始化
        initTabs();
        //发布新的装备清单
        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the publish flow without waiting for a result; this screen stays
                // underneath, where a later EquipIdBean event can close it.
                Intent intent = new Intent(MyEquipActivity.this, EquipThemeChoiceActivity.class);
                intent.putExtra("sourcePage", pageTitle);
                intent.putExtra("postType", "1");
                intent.putExtra("comeForm", comeForm);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_equip_layout;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();
    }
}
