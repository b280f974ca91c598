/*
 * Shows the phone number currently bound to the account, read from UserInfoStore. On confirm, it
 * opens the old-number verification screen with the extra modify_binding_phone set to true; back
 * and title both close it. It registers with EventBus in onCreate and unregisters in onDestroy.
 * While registered, any LoginSuccessful event posted to it closes the screen.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.modle.LoginSuccessful;
import com.obtavel.android.util.nettools.ZHActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyBindingPhoneNumberActivity extends ZHActivity implements View.OnClickListener {
    private TextView titleView;
    private Button backButton;
    private TextView confirmButton;
    private TextView boundPhoneView;


    /**
     * Must run after initViews, because it writes into the views found there.
     */
    private void initData() {
        boundPhoneView.setText(UserInfoStore.getPhoneNumber());
        titleView.setText(getResources().getString(R.string.exchange_phone_number));
    }

    private void initViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        confirmButton = findViewById(R.id.confirm);
        boundPhoneView = findViewById(R.id.binding_phone_number);
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread. Priority 1 places this subscriber ahead of default-priority
     * subscribers within the same delivery thread mode. It only finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void logInSuccessfull(LoginSuccessful loginSuccessful) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.title:
                finish();
                break;
            case R.id.confirm:
                // The boolean extra marks this launch as a change of the bound phone, and is added
                // to the intent that createIntent builds.
                Intent intent = VerificationOldPhoneNumber.createIntent(this);
                intent.putExtra("modify_binding_phone", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_binding_phone_number);
        initViews();
        bindListeners();
        initData();
        MAppliction.getInstance().attachSwipeBack(this);
        // Registered last, after the views exist. onDestroy unregisters before calling super, so
        // events stop reaching the activity before it is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
