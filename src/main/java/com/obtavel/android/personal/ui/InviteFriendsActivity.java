/*
 * Shows the stored user id as the invitation code and shares it as plain text through the system
 * chooser. The share button sends the app name and code with ACTION_SEND; the back view and the
 * title both close the page.
 */
package com.obtavel.android.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtavel.android.R;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 邀请好友: the task page's advanced task. Shows the user's account id, which a new user enters as
 * the invitation code on registering, and shares an invitation that carries it.
 */
public class InviteFriendsActivity extends ZHActivity implements View.OnClickListener {

    private String inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_friends_page);
        inviteCode = UserInfoStore.getUserId();
        TextView titleView = findViewById(R.id.title);
        titleView.setText("邀请好友");
        ((TextView) findViewById(R.id.invite_code)).setText("邀请码：" + inviteCode);
        TextView shareButton = findViewById(R.id.invite_share);
        shareButton.setText("邀请好友");
        findViewById(R.id.back).setOnClickListener(this);
        titleView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the share view shares; the back view and the title, the other two views using this
        // listener, fall through to finish.
        if (v.getId() == R.id.invite_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // For example, user id 12345 gives the app name followed by " 邀请码：12345".
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " 邀请码：" + inviteCode);
            startActivity(Intent.createChooser(intent, "邀请好友"));
        } else {
            finish();
        }
    }
}
