/*
 * Holds one user's profile data for a personal home page and also serves as that page's
 * data-binding click handler. onClick routes each view id to navigation, sharing, a praise-tip
 * dialog or a background-picture chooser, and isSelf decides whether own-profile actions run and
 * which follow or fans list type opens. The three launch helpers share one mClickSign flag that a
 * Handler resets after mClickTime, so a tap on any of them blocks all three for a second. Follow
 * changes go through follow, which picks a follow or cancel URL from the current status and, on
 * success, writes the new status into both isFollow and the observable followInteger.
 */
package com.obtavel.android.personal.personalmain.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.personal.personalmain.MyProfileJianjieActivity;
import com.obtavel.android.personal.personalmain.PersonalFollowListActivity;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.api.ApiUrls;
import com.obtavel.android.personal.personalmain.view.PersonalFollowDialog;
import com.obtavel.android.personal.personalmain.view.PersonalZanTipDialog;
import com.obtavel.android.personal.ui.MyProfileActivity;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;

public class PersonalHomeBaseBean {
    private String userId;
    /**
     * Follow status code: follow treats 0 as not following and 1 or 2 as following states that
     * call the cancel URL.
     */
    private int isFollow;
    private String nickName;
    private String photo;
    private String introduce;
    private int followNum;
    private int fansNum;
    private int opusNum;
    private int praiseNum;
    private int sid;
    private String userHomeShareUrl;
    /**
     * Display strings kept beside the raw counts; of these, only praiseNumFormat is read in this
     * class, by the praise dialog.
     */
    private String followNumFormat;
    private String fansNumFormat;
    private String opusNumFormat;
    private String praiseNumFormat;
    private String pageTitle;

    /**
     * Derived from isSelf on every call, so it tracks later changes to isSelf; the pageTitle field
     * is not consulted.
     */
    public String getPageTitle() {
        return isSelf.get() ? "我的主页" : "Ta的主页";
    }

    // Guards against repeated clicks within mClickTime milliseconds
    private final int mClickTime = 1000;
    /**
     * True when a launch helper may run; startFollowActivity, startJianjieActivity and
     * startProfileActivity all share it.
     */
    private boolean mClickSign = true;
    /**
     * Public so layouts can bind to it; observers registered on this instance do not carry over to
     * a replacement passed to setIsSelf.
     */
    public ObservableBoolean isSelf = new ObservableBoolean(false);
    /**
     * Observable copy of isFollow for bound views; it stays null until a follow request succeeds
     * and sets it.
     */
    public ObservableField<Integer> followInteger=new ObservableField<>();
    /**
     * The background, share and back branches cast the view's context to Activity, so the view
     * must be inflated with an Activity context or those taps throw ClassCastException.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_bg:
                // The background can only be changed on the user's own page; on another user's
                // page the tap does nothing.
                if (isSelf.get()) {
                    updateBg((Activity) view.getContext());
                }
                break;
            case R.id.iv_share:
                // The title concatenates nickName as is, so a null nickName yields the text
                // "null"; an empty or null introduction is replaced by a fixed fallback line.
                share((Activity) view.getContext(), nickName + "的个人主页-ExampleNews", !TextUtils.isEmpty(getIntroduce()) ? getIntroduce() : "Ta好神秘，什么都没有留下", getPhoto(), userHomeShareUrl);
                break;
            case R.id.ll_zan:
                // Any exception while building or showing the dialog is swallowed, so the tap
                // silently does nothing.
                try {
                    PersonalZanTipDialog dialog = new PersonalZanTipDialog(view.getContext());
                    dialog.setTexts(getNickName(), getPraiseNumFormat());
                    dialog.show();
                } catch (Exception e) {

                }
                break;
            case R.id.ll_follow:
                // Both list branches pick one of four page types from isSelf, so the list page
                // knows whether it shows the viewer's own lists or the viewed user's.
                if (isSelf.get()) {
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_MY_FOLLOW);
                } else {
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_TA_FOLLOW);
                }
                break;
            case R.id.ll_fans:
                if (isSelf.get()) {
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_MY_FANS);
                } else {
                    startFollowActivity(view.getContext(), PersonalPageType.PERSONAL_TA_FANS);
                }
                break;
            case R.id.tv_jianjie:
                // The introduction editor opens only on the user's own page.
                if (isSelf.get()) {
                    startJianjieActivity(view.getContext());
                }
                break;
            // Unlike the branches above, this one does not check isSelf.
            case R.id.tv_go_edit:
                startProfileActivity(view.getContext());
                break;
            case R.id.back:
                ((Activity) view.getContext()).finish();
                break;
            default:
                break;
        }
    }

    public ObservableBoolean getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(ObservableBoolean isSelf) {
        this.isSelf = isSelf;
    }

    public String getFollowNumFormat() {
        return followNumFormat;
    }

    public void setFollowNumFormat(String followNumFormat) {
        this.followNumFormat = followNumFormat;
    }

    public String getFansNumFormat() {
        return fansNumFormat;
    }

    public void setFansNumFormat(String fansNumFormat) {
        this.fansNumFormat = fansNumFormat;
    }

    public String getOpusNumFormat() {
        return opusNumFormat;
    }

    public void setOpusNumFormat(String opusNumFormat) {
        this.opusNumFormat = opusNumFormat;
    }

    public String getPraiseNumFormat() {
        return praiseNumFormat;
    }

    public void setPraiseNumFormat(String praiseNumFormat) {
        this.praiseNumFormat = praiseNumFormat;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getOpusNum() {
        return opusNum;
    }

    public void setOpusNum(int opusNum) {
        this.opusNum = opusNum;
    }

    public String getUserHomeShareUrl() {
        return userHomeShareUrl;
    }

    public void setUserHomeShareUrl(String userHomeShareUrl) {
        this.userHomeShareUrl = userHomeShareUrl;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    private void startFollowActivity(final Context context, PersonalPageType pageType) {
        // Throttle: a tap at 0 ms launches and clears the flag, a tap at 500 ms returns here, and
        // the posted Runnable sets the flag back at 1000 ms.
        if (!mClickSign) return;
        mClickSign = false;
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        // Passes the profile's userId plus a fixed label naming the page the list was opened from.
        PersonalFollowListActivity.launch(context, pageType, getUserId(), "个人主页");
    }

    private void startJianjieActivity(final Context context) {
        if (!mClickSign) return;
        mClickSign = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        // The editor receives the current introduction text as its starting value.
        MyProfileJianjieActivity.launch(context, getIntroduce());
    }

    private void startProfileActivity(final Context context) {
        if (!mClickSign) return;
        mClickSign = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClickSign = true;
            }
        }, mClickTime);
        // A negative request code means the started activity returns no result to this one.
        Intent it = new Intent(context, MyProfileActivity.class);
        ((Activity) context).startActivityForResult(it, -1);
        // Records an analytics event for opening the profile editor.
        MobclickAgent.onEvent(context, "geren_zhuye", "gerenziliao");
    }

    private void updateBg(final Activity context) {
        // Reuses the post-picture dialog layout and hides its confirm and delete views so only the
        // remaining buttons show.
        View inflate = context.getLayoutInflater().inflate(R.layout.bbs_post_pic_dialog, null);
        inflate.findViewById(R.id.bbs_post_dialog_ok).setVisibility(View.GONE);
        inflate.findViewById(R.id.bbs_post_dialog_delete_pic).setVisibility(View.GONE);
        inflate.findViewById(R.id.bbs_post_dialog_delete_pic_line).setVisibility(View.GONE);
        final PostDialog2 mDialog = new PostDialog2(context, inflate, 2, false);
        mDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
            @Override
            public void onClick(int vid) {
                switch (vid) {
                    // This button opens the system image picker; the picked image is delivered to
                    // the hosting activity's onActivityResult with request code 4, which that
                    // activity must handle.
                    case R.id.bbs_post_dialog_cancel:
                        Intent mIntent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        context.startActivityForResult(mIntent, 4);
                        break;
                }
                // The dialog closes after any button press, whether or not its id matched a case.
                if (mDialog != null && mDialog.isShowing())
                    mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Status 0 keeps the follow URL, 1 or 2 switch to the cancel URL, and any other value keeps
     * the follow URL from the first assignment; for example status 2 sends a cancel request and a
     * success then resets isFollow to 0.
     */
    private void follow(final int followStatus, String userId, String attentionUserId, final Context context) {
        try {
            String url = ApiUrls.buildFollowUserUrl(userId, attentionUserId);
            if (followStatus == 0) {
                url = ApiUrls.buildFollowUserUrl(userId, attentionUserId);
            } else if (followStatus == 1 || followStatus == 2) {
                url = ApiUrls.buildCancelFollowUrl(userId, attentionUserId);
            }
            NetContent.getStringWithPv(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A null parse result is ignored; an errcode other than "0" shows the server's
                    // errmsg as a toast.
                    JSONObject jsonObject = JSON.parseObject(response);
                    if (jsonObject != null) {
                        if (jsonObject.getString("errcode").equals("0")) {
                            // After a follow, the new status comes from data.followStatus, and
                            // optInt yields 0 if that key is absent; when data is null the state
                            // is left unchanged.
                            if (followStatus == 0) {
                                if (jsonObject.getString("data") != null) {
                                    try {
                                        org.json.JSONObject obj = new org.json.JSONObject(jsonObject.getString("data"));
                                        int followStatus=obj.optInt("followStatus");
                                        setIsFollow(followStatus);
                                        followInteger.set(getIsFollow());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // After a cancel, the status is set to 0 locally without reading
                                // any response data.
                                setIsFollow(0);
                                followInteger.set(getIsFollow());
                            }
                        } else {
                            ToastUtils.showShortToastText(context, jsonObject.getString("errmsg"));
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Asks for confirmation first; follow runs only when the dialog's confirm listener fires, with
     * the same status and ids captured here.
     */
    private void cancelFollow(final int followStatus, final String userId, final String attentionUserId, final Context context) {
        try {
            PersonalFollowDialog dialog = new PersonalFollowDialog(context);
            dialog.setConfirmListener(new PersonalFollowDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    follow(followStatus, userId, attentionUserId, context);
                }
            });
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sends the follow request directly, without the confirmation step cancelFollow adds.
     */
    private void addFollow(int followStatus, String userId, String attentionUserId, final Context context) {
        follow(followStatus, userId, attentionUserId, context);
    }

    /**
     * The same title serves as both the model's title and its share title; img and url are passed
     * through without checks.
     */
    public void share(final Activity activity, String titel, String content, String img, String url) {
        NormalShareModel model = new NormalShareModel();
        model.setTitle(titel);
        model.setShareTitle(titel);
        model.setContent(content);
        model.setImage(img);
        model.setUrl(url);
        ShareConstructor shareConstructor = new ShareConstructor();
        shareConstructor.setNormalModel(model);
        ShareLauncher.create(activity)
                .setShareConfig(shareConstructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // The share result is shown only while the activity reference is non-null.
                        if (activity != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                        }
                    }
                })
                .shareNormal();
    }

    /**
     * Variant that takes a prebuilt constructor; a null constructor or one without a normal model
     * shows a toast and starts no share.
     */
    private void share(final View v, final ShareConstructor construcor) {
        if (construcor == null
                || (construcor != null && construcor.getNormalModel() == null)) {
            Toast.makeText(v.getContext(), R.string.um_share_toast,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        ShareLauncher.create((Activity) v.getContext())
                .setShareConfig(construcor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        // Shows the share result only if the view still returns a non-null
                        // context.
                        if (v.getContext() != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                        }
                    }
                })
                .shareNormal();
    }
}
