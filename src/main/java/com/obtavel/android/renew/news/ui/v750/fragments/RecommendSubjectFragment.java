/*
 * Shows one group of subject tags as a two-column staggered grid inside an MVVMFragment.
 * newInstance puts the subjects into the arguments under "list". initView reads them back and
 * hands them to a SubjectTagAdapter, which it sets on the layout's RecyclerView.
 */
package com.obtavel.android.renew.news.ui.v750.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.R;
import com.obtavel.android.databinding.RecommendSubjectItemBinding;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.renew.news.model.newbean.SubjectBean;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.adapter.SubjectTagAdapter;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendSubjectViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表 精选专题 单个item
 */

public class RecommendSubjectFragment extends MVVMFragment<RecommendSubjectViewModel,RecommendSubjectItemBinding> {

    private RecyclerView recyclerView;
    private SubjectTagAdapter adapter;
    private ArrayList<SubjectBean> subjects;

    public static RecommendSubjectFragment newInstance(List<SubjectBean> subjects){
        RecommendSubjectFragment fragment = new RecommendSubjectFragment();
        Bundle bundle = new Bundle();
        // The list passed in must be an ArrayList of Parcelable items, because any other List type
        // makes this cast throw ClassCastException. The "list" key is the one initView reads back.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) subjects);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecommendSubjectViewModel initFragViewModel() {
        return new RecommendSubjectViewModel();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView = binding.recyclerView;
        // Without arguments, subjects stays null and the adapter is built with null.
        if(getArguments() != null) {
            subjects = getArguments().getParcelableArrayList("list");//取出从外部传进来的值
        }
        adapter = new SubjectTagAdapter(getContext(), subjects);
        StaggeredGridLayoutManager mStaggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        //设置相应的layoutManager
        recyclerView.setLayoutManager(mStaggeredGridLayoutManager);
        recyclerView.setAdapter(adapter);
        // Applies any pending binding changes now rather than on the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_subject_item_view1;
    }

}
