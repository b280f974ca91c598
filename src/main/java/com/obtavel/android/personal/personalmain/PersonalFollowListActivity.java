/*
 * Hosts a follow or fans list. launch packs the page type, target user id and source page into
 * intent extras, and onCreate reads them back under the same keys to build a
 * PersonalFansFollowViewModel bound to the FollowListBinding layout. The activity passes its
 * lifecycle on to the view model: markActive on resume, onPause on pause and destroy on destroy.
 */
package com.obtavel.android.personal.personalmain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obtavel.android.MAppliction;
import com.obtavel.android.databinding.FollowListBinding;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalFansFollowViewModel;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 功 能 描 述 : 显示关注列表
 */
public class PersonalFollowListActivity extends ZHActivity {

    /**
     * Set in onCreate; each lifecycle callback null-checks it before calling it.
     */
    private PersonalFansFollowViewModel followViewModel;

    public static void launch(Context context, PersonalPageType pageType, String targetUserId, String sourcePage) {
        if (context != null) {
            Intent intent = new Intent(context, PersonalFollowListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pageType", pageType);
            bundle.putString("targetUserId", targetUserId);
            bundle.putString("sourcePage", sourcePage);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MAppliction.getInstance().attachSwipeBack(this);
        Bundle bundles = getIntent().getExtras();
        // launch stores the enum with putSerializable, so it is read back the same way and cast to
        // PersonalPageType.
        PersonalPageType pageType = (PersonalPageType) bundles.getSerializable("pageType");
        String targetId = bundles.getString("targetUserId");
        String sourcePage = bundles.getString("sourcePage");
        FollowListBinding viewBinding = FollowListBinding.inflate(getLayoutInflater());
        followViewModel = new PersonalFansFollowViewModel(this, viewBinding, pageType, targetId, sourcePage);
        viewBinding.setViewModel(followViewModel);
        viewBinding.executePendingBindings();
        setContentView(viewBinding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != followViewModel) {
            followViewModel.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != followViewModel) {
            followViewModel.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != followViewModel) {
            // Runs on every resume, including the first one after onCreate, as the counterpart of
            // onPause.
            followViewModel.markActive();
        }
    }
}
