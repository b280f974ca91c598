/*
 * Hosts the message home screen, inflated from MessageMainBinding, and reports how long it stays
 * visible. start() launches it with the caller's sourcePage in the intent, and onCreate reads that
 * value back. onResume and onPause measure each visible stretch in milliseconds for a
 * page-duration event.
 */
package com.obtavel.android.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.databinding.MessageMainBinding;
import com.obtavel.android.util.nettools.ZHActivity;

import com.obtavel.android.analytics2.MineEvents;

public class MessageMainActivity extends ZHActivity {
    private String sourcePage = "";
    private MessageMainBinding binding;

    public static void start(Context context, String sourcePage) {
        Intent intent = new Intent(context, MessageMainActivity.class);
        intent.putExtra("sourcePage", sourcePage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, so sourcePage can become null
        // despite its empty default.
        if(getIntent()!=null){
            sourcePage = getIntent().getStringExtra("sourcePage");
        }
        binding = MessageMainBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPause() {
        super.onPause();
        long times = System.currentTimeMillis() - opemTime;
        try {
            // Exceptions from building or sending the event are ignored, so pausing goes on.
            MineEvents.reportMinePageView(this, MineEvents.buildPageDurationParams("消息首页", sourcePage, times));
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();

    }
}
