/*
 * Shows every category in a paged list, loading pages through the view model and drawing them with
 * one adapter over a shared list. Each onResume starts again at page one. The observer then clears
 * the list, puts a stored group of recently used categories first, and appends each later page
 * after it. saveRecentCate, the click callback, keeps that recent group in key-value storage as a
 * JSON list. Time spent on the page is reported to analytics in onPause.
 */
package com.obtavel.android.equip.categories;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.obtavel.android.R;
import com.obtavel.android.databinding.AllCateGroyBinding;
import com.obtavel.android.equip.bean.AllCateBean;
import com.obtavel.android.equip.bean.CateBean;
import com.obtavel.android.equip.vm.SquareMainViewModel;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.publictry.ui.recy.RecyclerAdapterBinder;
import com.obtavel.android.util.net.gson.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;

public class AllCateGroyActivity extends MVVMActivity<SquareMainViewModel, AllCateGroyBinding>
    implements CateClickListener, OnLoadMoreListener {

  private CateAdapter cateAdapter;
  /**
   * Sent to loadCateList. It grows with each load more and is reset to 1 in onResume, which
   * reloads the list from the first page.
   */
  private int pageNum = 1;
  private long startTime;
  private String sourcePage;
  /**
   * The adapter gets this same list object, so the observer edits it in place and then calls
   * notifyDataSetChanged instead of handing over a new list.
   */
  private List<AllCateBean> cateList = new ArrayList<>();

  private AlertDialog alertDialog;

  private CateClickListener cateClickListener;

  private List<CateBean> selectedCates;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_all_cate_groy;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // sourcePage stays null if the extra is absent; it is only passed to the page-time report in
    // onPause.
    if (getIntent() != null) {
      sourcePage = getIntent().getStringExtra("sourcePage");
    }
    TextView title = findViewById(R.id.title);
    title.setText("全部分类");
    ImageView back = findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    cateAdapter = new CateAdapter(this, cateList, this);
    new RecyclerAdapterBinder(binding.recyclerView,
        this).setAdapter(cateAdapter, true)
        .apply(true);
    binding.refreshLayout.setOnLoadMoreListener(this);
    // Pull to refresh is off, so new data comes only from load more and from the reload in
    // onResume.
    binding.refreshLayout.setEnableRefresh(false);
    binding.refreshLayout.setEnableLoadMore(true);
    viewModel.allCateList.observe(this, new Observer<List<AllCateBean>>() {
      @Override
      public void onChanged(List<AllCateBean> allCateBeans) {
        // Ends the loading footer on every result, including an empty one, before the list is
        // changed.
        binding.refreshLayout.finishLoadMore();
        if (pageNum == 1) {
          // Turned back on for a first page, because an empty later page may have turned it off.
          binding.refreshLayout.setEnableLoadMore(true);
          cateList.clear();
          // Recently used categories are shown as the first group
          String isOpenCacheStr = MmkvStore.getString("AllCate");
          List<CateBean> cateBeans = GsonUtil.INSTANCE.jsonToList(isOpenCacheStr,
              CateBean.class);
          if (cateBeans != null
              && cateBeans.size() > 0) {
            AllCateBean cateBean = new AllCateBean();
            cateBean.setSubjectList(cateBeans);
            cateBean.setSubjectClassName("最近常用");
            cateList.add(0, cateBean);
          }
        }
        // A null or empty page appends nothing and disables load more.
        if (allCateBeans != null && allCateBeans.size() > 0) {
          cateList.addAll(allCateBeans);
        } else {
          binding.refreshLayout.setEnableLoadMore(false);
        }
        cateAdapter.notifyDataSetChanged();
      }
    });
    // Also reset in every onResume, so each onPause reports the time since the last resume.
    startTime = System.currentTimeMillis();
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    pageNum++;
    // Example: after onResume has loaded page 1, the first load more asks for page 2, and the
    // observer appends it because pageNum is no longer 1.
    viewModel.loadCateList(pageNum);
  }

  @Override
  protected void onPause() {
    super.onPause();
    long endTime = System.currentTimeMillis();
    // Milliseconds since the later of initView or the last onResume, sent as a string.
    long moduleTime = endTime - startTime;
    AnalyticsTracker.trackPageTime(this, "清单分类页",
        sourcePage, "", "", String.valueOf(moduleTime));
  }


  @Override
  protected void onResume() {
    super.onResume();
    startTime = System.currentTimeMillis();
    // initView requests no page, so the first load also comes from here.
    pageNum = 1;
    viewModel.loadCateList(pageNum);
  }

  @Override
  public void saveRecentCate(CateBean cateBean) {
    String isOpenCacheStr = MmkvStore.getString("AllCate");
    selectedCates = GsonUtil.INSTANCE.jsonToList(isOpenCacheStr,
        CateBean.class);
    // With nothing readable in storage, an empty JSON list is written first and the new category
    // is then added to it.
    if (selectedCates == null) {
      selectedCates = new ArrayList<>();
      Gson gson = new Gson();
      String data = gson.toJson(selectedCates);
      MmkvStore.putValue("AllCate", data);
    }
    // A match on subject name returns before any write, so the stored order and contents stay as
    // they were.
    for (int i = 0; i < selectedCates.size(); i++) {
      if (cateBean.getSubjectName().equals(selectedCates.get(i).getSubjectName())) {
        return;
      }
    }
    // At most 10 recently used categories are kept
    if (selectedCates.size() < 10) {
      selectedCates.add(cateBean);
    }
    // Saved even when the list already holds 10 and nothing was added.
    Gson gson = new Gson();
    String data = gson.toJson(selectedCates);
    MmkvStore.putValue("AllCate", data);
  }
}
