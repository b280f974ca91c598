/*
 * Drives the topic entry panel. Every change to the search field is copied into the shared
 * EditContentViewModel.draftContent. The panel's fragment slot swaps between
 * CommunitySelectFragment when the text is empty and SearchSubjectFragment when there is any text,
 * and SearchSubjectFragment reads that same draftContent to search. The constructor wires the
 * binding, fragment manager, shared view model and listeners, and shows type 0 first. Swiping,
 * tapping the divider or pressing cancel all go through bootomFinsh. finsh hides the keyboard and
 * sets the status bar color through the shared view model.
 */
package com.obtavel.android.editor.vm;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.KeyboardUtils;
import com.obtavel.android.csg.network.ListUrlApi;
import com.obtavel.android.databinding.EditContentFloatSubjectBinding;
import com.obtavel.android.editor.ui.CommunitySelectFragment;
import com.obtavel.android.editor.ui.SearchSubjectFragment;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.mvvm.core.MVVMFragment;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

/**
 * 描述 编辑图文发文话题选择入口浮窗
 *
 */

public class EditContentSubhectFloatViewModel extends FloatView<ListUrlApi> {

    /**
     * Cleared by onClearClick and reset; searching is driven by the field's text watcher, not by
     * this value.
     */
    public MutableLiveData<String> keyword = new MutableLiveData();
    private EditContentFloatSubjectBinding binding;
    /**
     * The clear button starts hidden.
     */
    public MutableLiveData<Integer> clearVisibility = new MutableLiveData(View.GONE);
    /**
     * Starts without a value, so its observer first runs on the first set; true and false both
     * hide the keyboard.
     */
    public MutableLiveData<Boolean> focusState = new MutableLiveData();
    private View rootView;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    /**
     * -1 matches neither 0 nor 1, so the first switchFragment(0) always commits.
     */
    private int currentFragmentType = -1;
    private EditContentViewModel contentViewModel;

    /**
     * Leaves binding, activity and contentViewModel null; the panel methods rely on the
     * three-argument constructor.
     */
    public EditContentSubhectFloatViewModel() {
    }

    public EditContentSubhectFloatViewModel(AppCompatActivity activity, View rootView, EditContentFloatSubjectBinding binding) {
        super(activity);

        this.activity = activity;
        this.rootView = rootView;
        this.binding = binding;

        // 获取联动ViewModel
        contentViewModel = new ViewModelProvider(activity, new ViewModelProvider.NewInstanceFactory()).get(EditContentViewModel.class);

        fragmentManager = activity.getSupportFragmentManager();
        this.binding.setViewModel(this);
        this.binding.executePendingBindings();
        this.binding.setLifecycleOwner(activity);
        // Runs after fragmentManager is set, so the community fragment fills the slot before any
        // text is entered.
        switchFragment(0);

        // 监听滑动关闭
        binding.floatGroup.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int left, int top, int scrollLeft, int scrollTop) {

            }
        });

        // 点击关闭浮窗
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });

        // 焦点状态变化时隐藏软键盘
        focusState.observe(this.activity, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                KeyboardUtils.hideKeyboard(activity, binding.searchInput);
            }
        });

        // 监听输入文字变化
        this.binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Written before switching, so a newly created SearchSubjectFragment finds the
                // keyword already in draftContent when it starts observing.
                contentViewModel.draftContent.setValue(s.toString());
                // For example, typing "a" shows the clear button and swaps in
                // SearchSubjectFragment, and typing "ab" keeps type 1 with no new fragment;
                // deleting back to empty restores CommunitySelectFragment.
                if (s.length() > 0) {
                    clearVisibility.setValue(View.VISIBLE);
                    switchFragment(1);
                } else {
                    clearVisibility.setValue(View.GONE);
                    switchFragment(0);
                }
            }
        });
    }

    /**
     * Each real switch creates a fresh fragment that replaces whatever is in float_fragment; a
     * request for the current type returns early, so typing does not recreate the results list.
     */
    private void switchFragment(int whichFragment) {

        if (currentFragmentType == whichFragment) {

            return;
        }

        currentFragmentType = whichFragment;
        MVVMFragment fragment = null;
        if (whichFragment == 1) {

            fragment = new SearchSubjectFragment();
        } else {

            fragment = new CommunitySelectFragment();
        }

        if (fragmentManager == null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.float_fragment, fragment);
        try {

            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state; currentFragmentType was already updated above.
            transaction.commitAllowingStateLoss();
        } catch (Exception exception) {
        }
    }

    @Override
    public void finsh(int delay) {
        super.finsh(delay);
        // The keyboard is hidden after the base closing step.
        KeyboardUtils.hideKeyboard(mContext, binding.searchInput);

        // 关闭后恢复状态栏颜色
        contentViewModel.statusBarColor.setValue(Color.parseColor("#f3f4f5"));
    }

    @Override
    public View getBootView() {
        return binding.dragView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public View getViewParent() {
        return binding.floatGroup;
    }

    /**
     * 清除输入内容
     *
     * @param view
     */
    public void onClearClick(View view) {
        // Clearing the field fires the text watcher, which empties draftContent, hides the clear
        // button and switches back to type 0.
        keyword.setValue("");
        binding.searchInput.setText("");
    }

    /**
     * 关闭话题搜索浮窗
     *
     * @param view
     */
    public void onCancelClick(View view) {
        bootomFinsh();
    }

    /**
     * EditText 获取焦点
     *
     * @param view
     */
    public void onSearchFocus(View view) {
        // The field is made focusable before requestFocus, since a non-focusable view ignores the
        // request; the keyboard is shown after that.
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(mContext, binding.searchInput);
    }

    public void reset() {
        // Same clearing as onClearClick, followed by the base show step for a repeat opening.
        keyword.setValue("");
        binding.searchInput.setText("");
        show();
    }
}
