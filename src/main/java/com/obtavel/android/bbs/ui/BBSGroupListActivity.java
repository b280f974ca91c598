/*
 * Hosts a single BBSGroupListFragment built from the board id and board name passed in the
 * launching intent. initView sets the layout that contains the bbs_group_list_view container.
 * handleIntent reads the two extras and places the fragment in that container.
 */
package com.obtavel.android.bbs.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.view.BBSBaseFragmentActivity;

/**
 * 帖子小组列表界面
 */
public class BBSGroupListActivity extends BBSBaseFragmentActivity {
    /**
     * These are the extra keys callers must use; a missing extra reaches newInstance as null.
     */
    public static final String EXTRA_BOARD_ID = "boardid";
    public static final String EXTRA_BBS = "bbs";

    @Override
    protected void afterLoadData() {

    }

    @Override
    protected void beforeInitView() {
    }

    @Override
    protected void handleIntent(Intent intent) {
        String boardId = intent.getStringExtra(EXTRA_BOARD_ID);
        String bbsName = intent.getStringExtra(EXTRA_BBS);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Depends on the bbs_group_list_view container from the layout that initView sets.
        transaction.a(R.id.bbs_group_list_view, BBSGroupListFragment.newInstance(boardId, bbsName));
        transaction.i();
        MAppliction.getInstance().addActivity(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.bbs_group_list_layout);
    }
}
