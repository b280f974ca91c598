/*
 * Shows a topic-square page. It inflates its layout through a data binding, sets a fixed title and
 * makes the title bar's back control finish the activity. It also forwards the launching intent's
 * "sourcePage" extra to the TopicGroundFragment found in the container.
 */
package com.obtavel.android.renew.news.ui.v750;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obtavel.android.R;
import com.obtavel.android.databinding.CommunityBinding;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.TopicGroundFragment;
import com.obtavel.android.util.nettools.ZHActivity;

public class CommunityActivity extends ZHActivity {
    private CommunityBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommunityBinding.inflate(getLayoutInflater());
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        if (getIntent() != null && getIntent().hasExtra("sourcePage")) {
            String sourcePage = getIntent().getStringExtra("sourcePage");
            // If the extra is present but null or empty, a fixed default page name is used
            // instead; if the extra is absent, nothing is passed to the fragment.
            if (TextUtils.isEmpty(sourcePage)) {
                sourcePage = "精选首页";
            }
            // The lookup runs after setContentView, so a fragment attached by the inflated layout
            // can be found; any other fragment type leaves the source page unset.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment != null && fragment instanceof TopicGroundFragment) {
                ((TopicGroundFragment) fragment).setSourcePage(sourcePage);
            }
        }
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.title.setText("话题广场");
    }
}
