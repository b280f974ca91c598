/*
 * Shows the withdrawal accounts as a panel that slides up over a gray overlay, then reports the
 * user's choice to the calling screen. The list is not taken from the Intent: it is the static
 * accountList held by WithdrawalCashActivity, and only the preselected row comes from the
 * changePosition extra. When finish still wants a result, it returns the adapter's selected
 * position with code 102. If nothing is selected but a row was clicked for deletion, it returns
 * that row with code 103 instead. Tapping the overlay, tapping the close button or pressing Back
 * cancels. Adding an account passes AddAccountActivity's result back as this screen's own.
 */
package com.obtavel.android.personal.wallet.withdrawcash.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.personal.wallet.withdrawcash.adapter.AccountListAdapter;
import com.obtavel.android.model.text.AccountItem;
import com.obtavel.android.renew.news.ui.view.NewsRecyleView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;
import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerViewAdapter;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StatusBarTintConfig;
import com.obtavel.android.util.StatusBarUtils;

import java.util.ArrayList;

public class AccountListPopuleActivity extends Activity implements View.OnClickListener {

    private View grayView;
    private RelativeLayout accountListLayout;
    private ImageView closeAccountButton;
    private TextView operateAccountButton;
    private RelativeLayout addAccountLayout;
    private NewsRecyleView recyclerView;
    protected LRecyclerViewAdapter recyclerAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Toggled by the operate button; while true, the adapter shows delete controls.
     */
    private boolean manageMode = false;
    /**
     * -1 means no row is selected. The value is seeded from the changePosition extra and read
     * again from the adapter in finish.
     */
    private int selectedPosition = -1;
    protected AccountListAdapter accountAdapter;
    private int deletePosition = -1;


    /**
     * readIntentData replaces this with the list object WithdrawalCashActivity holds, so both
     * screens work on one list.
     */
    public ArrayList<AccountItem> accountList = new ArrayList<>();
    /**
     * When false, finish sets no result of its own. That leaves the default cancel, or a result
     * already forwarded from AddAccountActivity.
     */
    private boolean needResult = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status bar setup runs before setContentView. readIntentData must run before initViews,
        // which sizes the list from accountList. Listeners come last because they need the
        // adapters that initViews creates.
        initStatusBar();
        setContentView(R.layout.personal_wallet_account_list_dialog_layout);

        readIntentData();
        initViews();
        setListeners();
        disableActivityTransition();

        playEnterAnimation();
    }

    private void disableActivityTransition() {
        try {
            // Zero transitions leave the entrance to the overlay and panel animations started
            // below.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }

    private void startViewAnimation(int anim, int duration, View view, Animation.AnimationListener listener) {
        if (view != null) {
            try {
                Animation intAlpha = AnimationUtils.loadAnimation(this, anim);
                // setFillAfter keeps the end state, so after the exit animation the panel and
                // overlay stay hidden until the activity finishes.
                intAlpha.setFillAfter(true);
                intAlpha.setDuration(duration);
                intAlpha.setAnimationListener(listener);
                view.startAnimation(intAlpha);
            } catch (Exception e) {
            }
        }
    }

    private int statusBarHeight;

    private void initStatusBar() {
        int statusColor = MAppliction.getInstance().getResources().getColor(R.color.transparent_color);
        StatusBarUtils.setTranslucentStatus(this);
        // Stored before applyStatusColor runs, because that method reads it when the color is
        // black.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        StatusBarTintConfig config = new StatusBarTintConfig(this);
        config.setStatusBarTintEnabled(true);
        config.setTintColor(statusColor);
        applyStatusColor(config, statusColor);
    }

    private void initViews() {
        grayView = findViewById(R.id.gray_view);
        accountListLayout = findViewById(R.id.account_list_layout);
        closeAccountButton = findViewById(R.id.close_account_list_dialog);
        operateAccountButton = findViewById(R.id.operate_account);
        addAccountLayout = findViewById(R.id.add_withdrawals_account_layout);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setPullRefreshEnabled(false);
        if (accountList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            int itemCount = accountList.size();
            // At most three rows of 69 dp show at once: 5 accounts give a height of 3 × 69 dp and
            // 2 accounts give 2 × 69 dp. The cast requires the list's parent to be a LinearLayout.
            int itemsToDisply = itemCount > 3 ? 3 : itemCount;
            DisplayMetrics dis = MAppliction.getInstance().getResources().getDisplayMetrics();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.width = dis.widthPixels;
            params.height = DensityUtils.dpToPx(69.0F) * itemsToDisply;
            recyclerView.setLayoutParams(params);

        }


        accountAdapter = new AccountListAdapter(this, accountList);
        recyclerAdapter = new LRecyclerViewAdapter(this, accountAdapter);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
        // The preselected row from the Intent is highlighted as soon as the adapter exists.
        accountAdapter.setSelectedPosition(selectedPosition);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        selectedPosition = intent.getIntExtra("changePosition", -1);
        accountList = WithdrawalCashActivity.accountList;
        if (accountList == null) {
        }
    }

    private void setListeners() {
        grayView.setOnClickListener(this);
        closeAccountButton.setOnClickListener(this);
        operateAccountButton.setOnClickListener(this);
        addAccountLayout.setOnClickListener(this);
        recyclerAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap asks for a result, so finish reports the adapter's selected position
                // with code 102.
                selectedPosition = position;
                accountAdapter.setSelectedPosition(position);
                accountAdapter.notifyDataSetChanged();
                needResult = true;
                dismissWithAnimation();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.ScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onBottom() {

            }

            @Override
            public boolean onHeaderStartPullDown() {
                return false;
            }
        });
    }

    private void applyStatusColor(StatusBarTintConfig tintManager, int color) {
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        if (tintManager == null || window == null) {
            return;
        }

        tintManager.setTintColor(color);
        // A white bar is set directly from API 23 on. Below API 23, black replaces white for the
        // tint and, from API 21, for the window. Black first applies the status bar height offset.
        // Any other color, such as the transparent one passed from initStatusBar, is set on the
        // window only from API 21.
        if (color == Color.WHITE) {
            if (sdkInt >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(color);
            } else {
                tintManager.setTintColor(Color.parseColor("#000000"));
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(Color.parseColor("#000000"));
                }
            }
        } else {
            if (color == Color.BLACK) {
                StatusBarUtils.applyStatusBarOffset(this, statusBarHeight);
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(color);
                }
            } else {
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    window.setStatusBarColor(color);
                }
            }
        }
    }


    private void playEnterAnimation() {
        startViewAnimation(R.anim.renew_int_alpha, 400, grayView, null);
        startViewAnimation(R.anim.news_setting_dialog_pop_bottom, 400, accountListLayout, null);
    }

    protected void dismissWithAnimation() {
        // The exiting flag keeps repeated taps or Back from starting the exit animations twice.
        if (!exiting) {
            exiting = true;
            grayToTransperent();
            accountListLayoutToBottom();
        }
    }

    private boolean exiting;

    @Override
    public void finish() {
        // needResult is true after a row tap and false after any cancel or the add-account tap.
        // When it is false, any result already set is left as is.
        if (needResult) {
            Intent intent = new Intent();
            deletePosition = accountAdapter.getClickedPosition();
            selectedPosition = accountAdapter.getSelectedPosition();
            // A selection takes precedence: a delete position is reported only when no row is
            // selected.
            if (selectedPosition == -1 && deletePosition != -1) {
                intent.putExtra("detetePosition", deletePosition);
                setResult(103, intent);
            } else if (selectedPosition != -1) {
                intent.putExtra("changePosition", selectedPosition);
                setResult(102, intent);
            }
        }
        super.finish();
    }

    private void grayToTransperent() {
        startViewAnimation(R.anim.renew_out_alpha, 400, grayView, null);
    }

    private void accountListLayoutToBottom() {
        startViewAnimation(R.anim.news_setting_dialog_exit_bottom, 400, accountListLayout, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish runs only after the panel has slid out.
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add-account result and its code go straight back to the caller. needResult is
        // already false from the add tap, so finish does not overwrite them.
        setResult(resultCode, data);
        dismissWithAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gray_view:
                needResult = false;
                dismissWithAnimation();
                break;
            case R.id.close_account_list_dialog:
                needResult = false;
                dismissWithAnimation();
                break;
            case R.id.operate_account:
                // Each tap switches between manage mode and normal mode, swapping the button label
                // and the adapter's delete controls.
                manageMode = !manageMode;
                if (manageMode) {
                    operateAccountButton.setText("取消");
                } else {
                    operateAccountButton.setText("管理");
                }
                accountAdapter.setShowDelete(manageMode);
                accountAdapter.notifyDataSetChanged();
                break;
            case R.id.add_withdrawals_account_layout:

                Intent intent = new Intent(this, AddAccountActivity.class);
                // Uses request code 106. The answer arrives in onActivityResult, which then closes
                // this screen.
                startActivityForResult(intent, 106);
                needResult = false;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                needResult = false;
                dismissWithAnimation();
                // Returning true consumes Back, so the animated dismiss replaces the default
                // immediate finish.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
