/*
 * Fetches a user profile for a share id and type off the main thread, then uses it to open a share
 * sheet for the given activity. doInBackground returns the profile, or null on any failure.
 * onPostExecute runs on the main thread and either shows a toast, when the profile is missing or
 * incomplete, or fills a NormalShareModel from it and starts ShareLauncher. Successful shares of
 * the WEICHAT and WEICHAT_CYCLE types are also reported to ArticleStatHelper under shareId.
 */
package com.obtavel.android.renew.news.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obtavel.android.R;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.model2.UserProfile;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.ArticleStatHelper;

public class ShareTask extends AsyncTask<Void, Void, UserProfile> {

    private Activity activity;
    private String shareId;
    private String shareType;

    public ShareTask(Activity activity, String shareId, String shareType) {
        this.activity = activity;
        this.shareId = shareId;
        this.shareType = shareType;
    }

    @Override
    protected UserProfile doInBackground(Void... params) {
        UserProfile userProfile = null;
        // Any failure of the fetch is only printed, so the task returns null and onPostExecute
        // takes the toast branch.
        try {
            userProfile = ApiUrls.fetchShareInfo(shareId, shareType, activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userProfile;
    }

    @Override
    protected void onPostExecute(UserProfile userProfile) {
        super.onPostExecute(userProfile);
        if (activity == null) {
            return;
        }
        // The share only goes ahead when the profile exists and id, nickname, email and gender are
        // all non-null and non-empty; a single missing field is enough to show the toast instead.
        if (userProfile == null
                || userProfile.getId() == null
                || userProfile.getId().equals("")
                || userProfile.getNickname() == null
                || userProfile.getNickname().equals("")
                || userProfile.getEmail() == null
                || userProfile.getEmail().equals("")
                || userProfile.getGender() == null
                || userProfile.getGender().equals("")) {
            Toast.makeText(activity, R.string.um_share_toast, Toast.LENGTH_SHORT).show();
        } else {
            // The avatar and id strings are concatenated and used as both the target URL and the
            // share URL; for example avatar "a/" and id "7" give "a/7".
            String id = userProfile.getAvatar() + userProfile.getId();
            String nick = userProfile.getNickname();
            String mail = userProfile.getEmail();
            String gender = userProfile.getGender();
            NormalShareModel normalShareModel = new NormalShareModel();
            normalShareModel.setTargetUrl(id);
            normalShareModel.setShareUrl(id);
            normalShareModel.setTitle(nick);
            normalShareModel.setContent(mail);
            normalShareModel.setImageUrl(gender);
            ShareConstructor<NormalShareModel, ?> shareConstructor =
                    new ShareConstructor<>();
            shareConstructor.setNormalModel(normalShareModel);
            // The activity may have started finishing while the fetch ran; launching is skipped
            // then and the task ends without any message.
            if (!activity.isFinishing()) {
                ShareLauncher.create(activity).setShareConfig(shareConstructor)
                        .setShareListener(new ShareListener<ShareType, ShareResult>() {
                            @Override
                            public void start(ShareType type) {
                            }

                            @Override
                            public void share(ShareResult result) {
                                // Only a SUCCESS result triggers a stat report, and only for the
                                // two WEICHAT types; every result, failures included, is still
                                // passed to ShareResultNotifier.
                                if (result == ShareResult.SUCCESS) {
                                    ShareType type = result.getShareType();
                                    if (type == ShareType.WEICHAT
                                            || type == ShareType.WEICHAT_CYCLE) {
                                        ArticleStatHelper.reportEvent(activity,
                                                ArticleStatHelper.EVENT_WECHAT_SHARE, shareId);
                                    }
                                }
                                if (activity != null)
                                    ShareResultNotifier.showShareResult(result);
                            }
                        }).shareNormal();
            }
        }
    }
}
