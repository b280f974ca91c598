/*
 * start puts the topic id and the official flag into the intent. onCreate reads them and builds a
 * TopicDetailViewModel from the page binding and a separately inflated header binding. The
 * activity then forwards onResume and onDestroy to that view model, which is why it must exist
 * from onCreate on.
 */
package com.obtavel.android.renew.news.ui.v750;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obtavel.android.databinding.TopicListDetailLayoutBinding;
import com.obtavel.android.databinding.TopicListHeaderLayoutBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel;

/**
 * A topic's page: its header (name, description, follow) over the topic's articles, run by
 * TopicDetailViewModel. Opened with the topic id ("topicId") and whether it is an official topic
 * ("isOfficial").
 */
public class TopicListDetailActivity extends FragmentActivity {

    private TopicDetailViewModel viewModel;

    public static void start(Context context, String topicId, boolean isOfficial) {
        Intent intent = new Intent(context, TopicListDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isOfficial", isOfficial);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK because there is no current task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopicListDetailLayoutBinding binding = TopicListDetailLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The header is inflated without a parent and is not added here; the view model receives
        // it together with the page binding.
        TopicListHeaderLayoutBinding header = TopicListHeaderLayoutBinding.inflate(getLayoutInflater());
        viewModel = new TopicDetailViewModel(header, binding, getIntent().getStringExtra("topicId"),
                getIntent().getBooleanExtra("isOfficial", false));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        // The view model is destroyed before super.onDestroy, while the activity's views are still
        // in place.
        viewModel.destroy();
        super.onDestroy();
    }
}
