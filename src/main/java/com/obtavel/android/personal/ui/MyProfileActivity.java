/*
 * Lets the signed-in user edit their profile: avatar, homepage background, nickname, sex, invite
 * code and intro, with the bound phone shown. An avatar comes from the gallery (request 2) or from
 * the camera (request 1) once permissions are granted, and a background comes from the gallery
 * (request 4). Every picked image is cropped (result 6709). CropAvatarTask then copies the crop
 * into avatarPath or backgroundPath and raises hasNewAvatar or hasNewBackground. The save button
 * checks the nickname, shows a progress dialog and starts the upload and save tasks those flags
 * select. EventBus events refresh the phone and intro and can close the screen.
 */
package com.obtavel.android.personal.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.personal.bean.EditUserInfoBean;
import com.obtavel.android.personal.model.EditUserInfoModel;
import com.obtavel.android.personal.modle.BindingPhone;
import com.obtavel.android.personal.mvpframe.ActivityBaseActivity;
import com.obtavel.android.personal.personalmain.MyProfileJianjieActivity;
import com.obtavel.android.personal.personalmain.event.TextHolder;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.network.api.UserApi;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.mvp.contract.EditUserInfoContract;
import com.obtavel.android.usercenter.event.HomepageBgChangedEvent;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.mvp.presenter.UserInfoPresenter;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.StatisticsUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.image.crop.CropFileUtil;
import com.obtavel.image.crop.CropHelper;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened through its router path. Most fields are filled from UserInfoStore in initViews, and the
 * presenter's server data fills only the intro text through showUserInfo.
 */
@Route(path = "/personal/edit/info")
public class MyProfileActivity extends ActivityBaseActivity<UserInfoPresenter, EditUserInfoModel> implements View.OnClickListener, EditUserInfoContract.EditUserInfoView {

    /**
     * Built in onCreate under the image root's "userinfo" folder. The camera writes its photo
     * here, an avatar crop is copied here, and UploadAvatarTask uploads whatever file is at this
     * path.
     */
    private String avatarPath;// 新头像路径
    /**
     * Lives in the same folder as avatarPath. A cropped background is copied here and
     * UploadBackgroundTask uploads it.
     */
    private String backgroundPath;
    private ImageView avatarImage;
    private RelativeLayout avatarLayout, backgroundLayout;// 编辑头像, 编辑个人主页背景
    private EditText nicknameEdit;// 编辑昵称
    private TextView phoneText, jianjieText;// 绑定的手机, 简介
    private EditText inviteCodeEdit;// 邀请码
    private ImageView boyImage, girlImage;// 男图标, 女图标
    private TextView boyText, girlText;// 男文字, 女文字
    private LinearLayout boyLayout, girlLayout;// 编辑性别
    private RelativeLayout niceLayout, phoneLayout, jianjieLayout;
    private TextView idText;// 账号ID
    private TextView addressText;// 查看收货地址
    /**
     * Takes the "picurl" value of a successful background upload, which is also written to
     * UserInfoStore.
     */
    private String backgroundUrl;// 新个人主页背景
    /**
     * Starts as the stored photo URL in loadAvatar and is replaced by "pic_url" after an avatar
     * upload. SaveProfileTask sends whatever it holds, so a save without a new avatar resubmits
     * the existing URL.
     */
    private String avatarUrl;// 新头像
    /**
     * Takes the "url" field of a profile save response when present.
     */
    private String resultUrl;
    /**
     * Serves two debounces: the minimum gap between camera launches in openCamera, and the delay
     * before the save button accepts another tap.
     */
    private final int CLICK_INTERVAL_MS = 1000;// 2次点击时间间隔
    /**
     * Cleared on each accepted save tap and set back to true by a Handler runnable
     * CLICK_INTERVAL_MS later, so taps within that second are dropped.
     */
    private boolean canSubmit = true;// 可提交
    /**
     * Set on the background thread of CropAvatarTask once an avatar crop is written. On save it
     * decides whether UploadAvatarTask runs first, which then chains the profile save.
     */
    private boolean hasNewAvatar;// 有新头像
    /**
     * Set when a background crop is written. On save it starts UploadBackgroundTask alongside the
     * profile save.
     */
    private boolean hasNewBackground;// 有新的个人主页背景
    /**
     * Set in onActivityResult before cropping. Avatar and background crops come back under the
     * same request code, so CropAvatarTask uses this flag to choose the target file.
     */
    private boolean pickingBackground;// 是否选择背景图
    /**
     * Milliseconds of the last camera launch, compared against CLICK_INTERVAL_MS in openCamera.
     */
    private long lastCaptureTime;// 上次拍摄时间
    /**
     * 1 for male and 2 for female, the same strings kept in UserInfoStore. Sent as a string with
     * the profile save and stored locally only after the save succeeds.
     */
    private int sex = 1; // 性别
    private SharedPreferences loginPrefs;
    private final int SEX_MALE = 1;// 男
    private final int SEX_FEMALE = 2;// 女

    /**
     * One of the request codes handled in onActivityResult, alongside 0, 1 (camera), 2 (gallery
     * avatar) and 6709 (crop).
     */
    private final int REQUEST_PICK_BACKGROUND = 4;// 选择背景照片

    private MAppliction app;
    /**
     * Holds whichever dialog opened last: the avatar source chooser or the saving progress dialog.
     * The upload and save tasks dismiss it when they end in failure or completion.
     */
    private PostDialog2 actionDialog;// 对话框
    /**
     * Static, so a listener set through setProfileChangeListener is shared by every instance. It
     * is notified only when request 0 returns RESULT_OK.
     */
    public static ProfileChangeListener profileChangeListener;
    /**
     * Bean from the presenter, kept so a later intro edit can be written back into it.
     */
    private EditUserInfoBean userInfo;
    /**
     * Created on the first camera request, reused afterwards and cancelled in onDestroy.
     */
    PermissionRequester permissionHelper;

    /**
     * 使用头像作为照片加载
     */
    private void loadAvatar() {
        // Only a non-empty stored URL is loaded. Glide decodes it at 100x100 and shows the default
        // avatar while loading or if loading fails.
        avatarUrl = UserInfoStore.getPhotoUrl();
        if (!StringUtils.isEmpty(avatarUrl)) {
            Glide.with(this).load(avatarUrl).placeholder(R.drawable.personal_default_avatar)
                    .error(R.drawable.personal_default_avatar)
                    .override(100, 100).dontAnimate().into(avatarImage);
        }
    }

    /**
     * 跳转裁剪
     *
     * @param uri
     */
    private void startCrop(Uri uri) {
        // The crop always writes to the same "cropped" file in the app cache dir, so each crop
        // overwrites the last. The square, gridded result returns to onActivityResult, where 6709
        // is handled as the crop return.
        CropHelper.of(uri,
                Uri.fromFile(new File(getCacheDir(), "cropped")))
                .asSquare()
                .showGrid()
                .start(this);
    }

    /**
     * 检查权限
     */
    private void checkPermissionAndPick() {
        // Created lazily and reused, so onDestroy only needs to cancel a helper that was actually
        // used.
        if (permissionHelper == null) {
            permissionHelper = new PermissionRequester(this);
        }
        // The callback is replaced on every call, so only the most recent chain reacts to grants.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onPermissionGranted(String s) {
                // Grants arrive one permission at a time. A camera grant triggers the storage
                // request, and a storage grant opens the camera, so the camera starts only after
                // both are granted. A denial at either step ends the chain silently.
                if (!TextUtils.isEmpty(s)) {
                    if (s.equals(Manifest.permission.CAMERA)) {
                        permissionHelper.requestWriteExternalStorage();
                    } else if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || s.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        openCamera();
                    }

                }
            }

            @Override
            public void onPermissionDenied(String s) {
            }
        });
        // The chain always starts with the camera permission; the storage request follows from the
        // callback above.
        permissionHelper.requestPermission(Manifest.permission.CAMERA);
    }

    /**
     * 处理剪裁结果
     *
     * @param resultCode
     * @param result
     */
    private void handleCropResult(int resultCode, Intent result) {
        // RESULT_OK processes the crop, and 404 is treated as the crop error code, with the
        // message taken from CropHelper.getError. Any other result, such as a cancelled crop,
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            cropAvatar(result);
        } else if (resultCode == 404) { // 裁剪出错
            Toast.makeText(
                    this,
                    CropHelper.getError(result)
                            .getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * 跳转收货地址
     */
    private void openShippingAddress() {
        // Opens the shipping-address page in the in-app web screen, with the URL from a string
        // resource and a text length of 20 passed as extras.
        Intent intent = new Intent(this, MyWebActivity.class);
        intent.putExtra("url", getString(R.string.personal_shipping_address_uri));
        intent.putExtra("textLength", 20);
        startActivity(intent);
    }

    /**
     * 处理剪裁后的头像
     *
     * @param result
     */
    private void cropAvatar(Intent result) {

        // A crop that returns no intent is ignored and leaves both new-image flags unchanged.
        if (result == null) {
            return;
        }
        Uri uri = CropHelper.getOutput(result);
        // Copying and decoding the crop happen on a background thread so the UI stays responsive.
        new CropAvatarTask().execute(uri);
    }

    /**
     * Called only after the server accepts the profile, so the stored sex follows the server.
     */
    private void saveSex() {
        UserInfoStore.saveUserSex(String.valueOf(sex));
    }

    private void submitInviteCode() {
        // A null, empty or "0" session id means there is no usable session, so no request is sent.
        if (UserInfoStore.getSsid() == null || UserInfoStore.getSsid().equals("0") || UserInfoStore.getSsid().length() <= 0) {
            return;
        }
        // The typed code is URI-encoded into the query, followed by the version parameters. An
        // empty field is still sent, because the only condition checked by the caller is that no
        // code is stored yet.
        String url = "http://direct.wap.example/bbs/my/addInviteCode.php?ssid=" + UserInfoStore.getSsid() + "&shareStr=" + Uri.encode(inviteCodeEdit.getText().toString()) + "&" + UserUrls.VS_PARAM + RequestParamUtil.getVersionParams();
        NetContent.requestString(url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty response is ignored without feedback.
                        if (response == null || response.equals("")) {
                            return;
                        }
                        try {
                            SharedPreferences.Editor editor = getSharedPreferences(
                                    "Login", MODE_PRIVATE).edit();
                            JSONObject jsonObject = new JSONObject(response);
                            String status = "";
                            if (jsonObject.has("info")) {
                                status = jsonObject.getString("info");
                            }
                            String invitationCode = "";
                            if (jsonObject.has("str")) {
                                invitationCode = jsonObject.getString("str");
                            }
                            String msg = "";
                            if (jsonObject.has("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            // On "err", the code from "str" replaces the typed text, the field is
                            // locked and the code is stored. Later saves then skip
                            // submitInviteCode because the stored code is no longer empty, unless
                            // "str" was missing and an empty string was stored. On "ok", the typed
                            // code is stored. Other statuses change nothing.
                            if (status.equals("err")) {
                                inviteCodeEdit.setText(invitationCode);
                                disableEditing(inviteCodeEdit);
                                UserInfoStore.saveInvitationCode(invitationCode);
                            } else if (status.equals("ok")) {
                                // 提交成功，存入本地
                                UserInfoStore.saveInvitationCode(inviteCodeEdit.getText().toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only network-level failures reach here; server-side rejections arrive
                        // through the success listener.
                        ToastUtils.showLongToastText(MyProfileActivity.this, "网络请求失败");
                    }
                }
        );
    }

    /**
     * Replaces the static listener for all instances; passing null stops the notifications.
     */
    public static void setProfileChangeListener(ProfileChangeListener listener) {
        profileChangeListener = listener;
    }

    public interface ProfileChangeListener {
        void onProfileChanged(boolean changed);
    }

    /**
     * Runs after each successful crop. It copies the crop output to backgroundPath or avatarPath
     * according to pickingBackground and raises the matching flag, which the save button reads
     * later on the main thread.
     */
    class CropAvatarTask extends AsyncTask<Object, Object, Bitmap> {

        @Override
        protected Bitmap doInBackground(Object... params) {
            Uri uri = (Uri) params[0];


            // A background crop returns null, so no preview is shown for it.
            if (pickingBackground) {
                if (CropFileUtil.saveToFile(MyProfileActivity.this, uri, backgroundPath)) {
                    hasNewBackground = true;
                }
            } else {
                if (CropFileUtil.saveToFile(MyProfileActivity.this, uri, avatarPath)) {
                    hasNewAvatar = true;
                    // Decodes the full saved file without downsampling, for the preview only.
                    return BitmapFactory.decodeFile(avatarPath);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Only an avatar crop produces a bitmap, so only the avatar view is updated.
            if (result != null && hasNewAvatar) {
                avatarImage.setImageBitmap(result);
            }
        }

    }

    /**
     * Asks the presenter for server profile data, which comes back through showUserInfo; it does
     * nothing while no presenter is attached.
     */
    @Override
    public void loadData3() {
        if (presenter != null) {
            presenter.loadUserInfo();
        }
    }

    /**
     * Fills the screen from UserInfoStore and wires every clickable view to onClick. It depends on
     * onCreate having set the content view first.
     */
    public void initViews() {
        // The header's right button serves as Save and leads to the head_right_text case in
        // onClick.
        Button rightText = findViewById(R.id.head_right_text);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.my_profile_save));
        rightText.setTextSize(17);
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.my_profile_text));
        avatarImage = findViewById(R.id.my_profile_avatar_img);// 头像
        idText = findViewById(R.id.my_profile_id);
        addressText = findViewById(R.id.my_profile_check_address);
        rightText.setOnClickListener(this);
        title.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        addressText.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        loadAvatar();
        avatarLayout = findViewById(R.id.edit_my_profile_avatar_layout);// 编辑头像
        avatarLayout.setOnClickListener(this);
        backgroundLayout = findViewById(R.id.my_profile_personal_bg);// 编辑主页背景
        backgroundLayout.setOnClickListener(this); // 点击编辑背景
        nicknameEdit = findViewById(R.id.edit_my_profile_nickname);// 编辑昵称
        phoneText = findViewById(R.id.edit_my_profile_phone);// 绑定的手机
        inviteCodeEdit = findViewById(R.id.edit_invitation_code);// 邀请码输入框
        boyImage = findViewById(R.id.edit_my_profile_sex_boy_img);// 男图标
        girlImage = findViewById(R.id.edit_my_profile_sex_girl_img);// 女图标
        boyText = findViewById(R.id.edit_my_profile_sex_boy_text);// 男文字
        girlText = findViewById(R.id.edit_my_profile_sex_girl_text);// 女文字
        boyLayout = findViewById(R.id.edit_my_profile_sex_boy);// 编辑性别
        boyLayout.setOnClickListener(this);
        girlLayout = findViewById(R.id.edit_my_profile_sex_girl);
        girlLayout.setOnClickListener(this);
        niceLayout = findViewById(R.id.nice_layout);
        niceLayout.setOnClickListener(this);
        phoneLayout = findViewById(R.id.phone_layout);
        phoneLayout.setOnClickListener(this);
        jianjieLayout = findViewById(R.id.my_profile_jianjie);
        jianjieLayout.setOnClickListener(this);
        jianjieText = findViewById(R.id.tv_edit_jianjie);

        // Each stored value is applied only when non-empty; otherwise the layout default stays.
        String id = UserInfoStore.getUserId();
        if (!StringUtils.isEmpty(id)) {
            idText.setText(id);
        }
        String username = UserInfoStore.getUsername();
        if (!StringUtils.isEmpty(username)) {
            nicknameEdit.setText(username);
            // The nickname field takes focus only when a stored name was filled in.
            nicknameEdit.setFocusable(true);
            nicknameEdit.requestFocus();
        }
        String sex = UserInfoStore.getUserSex();
        if (!StringUtils.isEmpty(sex)) {
            // Older boolean values are migrated once: "true" is rewritten as "1" and "false" as
            // "2". For example, a stored "false" becomes "2" and the female option is highlighted.
            // Any other value highlights nothing and leaves the field's default of 1.
            if ("true".equals(sex)) { // 兼容过去sex的值
                UserInfoStore.saveUserSex("1");
                sex = "1";
            } else if ("false".equals(sex)) {
                UserInfoStore.saveUserSex("2");
                sex = "2";
            }
            if ("1".equals(sex)) {
                setSex(true);
            } else if ("2".equals(sex)) {
                setSex(false);
            }

        }

        // Shows the stored phone or, if none, the binding prompt.
        refreshPhone();
        phoneText.setOnClickListener(this); // 点击编辑电话
        // An invite code that is already stored is shown read-only, which also stops it from being
        // resubmitted on save.
        if (!StringUtils.isEmpty(UserInfoStore
                .getInvitationCode())) {
            inviteCodeEdit.setText(UserInfoStore.getInvitationCode());
            disableEditing(inviteCodeEdit);
        }

    }

    /**
     * 获取个人中心个人信息成功
     *
     * @param editUserInfoBean
     */
    @Override
    public void showUserInfo(EditUserInfoBean editUserInfoBean) {
        // The bean is kept for later intro edits. An empty intro leaves the text view's current
        // content.
        userInfo = editUserInfoBean;
        if (!TextUtils.isEmpty(editUserInfoBean.getIntroduce())) {
            jianjieText.setText(editUserInfoBean.getIntroduce());
        }
    }

    /**
     * 关闭编辑资料页
     *
     * @param triState
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEditInfoPage(TriState triState) {
        // Any TriState event on the bus closes this screen, whatever its value.
        finish();
    }

    /**
     * 设置性别
     *
     * @param boy boolean
     */
    private void setSex(boolean boy) {

        // Updates sex and swaps the colours and icons of both options so that exactly one looks
        // selected. Every call also reports an analytics event, including the programmatic call
        // from initViews.
        if (boy) {
            sex = SEX_MALE;
            boyLayout.setBackgroundColor(getResources().getColor(
                    R.color.boy_select));
            boyImage.setBackgroundResource(R.drawable.boy_down);
            boyText.setTextColor(getResources().getColor(R.color.white));
            girlLayout.setBackgroundColor(getResources().getColor(
                    R.color.bbs_post_pic_dialog_bg));
            girlImage.setBackgroundResource(R.drawable.girl);
            girlText.setTextColor(getResources().getColor(
                    R.color.price_product_item_pinglun_color));
        } else {
            sex = SEX_FEMALE;
            boyLayout.setBackgroundColor(getResources().getColor(
                    R.color.bbs_post_pic_dialog_bg));
            boyImage.setBackgroundResource(R.drawable.boy);
            boyText.setTextColor(getResources().getColor(
                    R.color.price_product_item_pinglun_color));
            girlLayout.setBackgroundColor(getResources().getColor(
                    R.color.girl_select));
            girlImage.setBackgroundResource(R.drawable.girl_down);
            girlText.setTextColor(getResources().getColor(R.color.white));
        }
        // 统计 性别选择
        MineEvents.reportPersonalSetting(MyProfileActivity.this, "编辑资料页性别选择");
    }

    /**
     * 禁止编辑EditText
     *
     * @param editText edittext
     */
    @SuppressWarnings("deprecation")
    private void disableEditing(EditText editText) {
        // Makes the field look and act read-only while keeping its current text.
        editText.setCursorVisible(false);
        editText.setTextColor(getResources().getColor(
                R.color.price_product_item_pinglun_color));
        // Any insertion (non-empty source) is replaced by "". A deletion (empty source) returns
        // the replaced slice of dest, which puts the removed text back. For example, typing "a"
        // inserts nothing, and backspacing over "x" returns "x". Both callers set the text before
        // calling this because setText also passes through these filters.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.length() < 1) {
                    return dest.subSequence(dstart, dend);
                } else {
                    return "";
                }
            }
        }});
        // Also blocks copy and paste: up to HONEYCOMB by disabling long-click, and later by
        // refusing the selection action mode. The no-extract IME flag stops the full-screen
        // landscape editor from showing.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            editText.setLongClickable(false);
        } else {
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode,
                                                   MenuItem item) {
                    return false;
                }
            });
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    /**
     * 更新显示的手机号
     */
    private void refreshPhone() {
        // Falls back to the binding prompt string. SaveProfileTask recognises that prompt and
        // sends an empty phone instead.
        String phoneNum = UserInfoStore.getPhoneNumber();
        if (!TextUtils.isEmpty(phoneNum)) {
            phoneText.setText(phoneNum);
        } else {
            phoneText.setText(R.string.binding);
        }
    }

    /**
     * 打开照相功能
     */
    private void openCamera() {
        // Drops launches closer together than CLICK_INTERVAL_MS. For example, if the last launch
        // was at 10000 and now is 10500, the gap of 500 is under 1000, so nothing happens.
        long now = System.currentTimeMillis();

        if (now - lastCaptureTime < CLICK_INTERVAL_MS) { // 限制短时间内连续点击
            return;
        }
        lastCaptureTime = now;
        Intent getImageByCamera = new Intent(
                "android.media.action.IMAGE_CAPTURE");
        // The camera writes its full-size photo to avatarPath. Result 1 then crops that same file
        // and later copies the crop back over it.
        Uri uri = Uri.fromFile(new File(avatarPath));

        getImageByCamera.putExtra("orientation", 0);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(getImageByCamera, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before the layout is inflated. Both image paths and their folder
        // are prepared before initViews and any camera or crop use, so those steps have a
        // directory to write into.
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        app = MAppliction.getInstance();
        setContentView(R.layout.my_profile_main);
        app.attachSwipeBack(this);
        loginPrefs = this.getSharedPreferences("Login", MODE_PRIVATE);
        avatarPath = ImageFileUtils.getRootDir() + "userinfo"
                + File.separator + "avatar.jpg";
        backgroundPath = ImageFileUtils.getRootDir() + "userinfo"
                + File.separator + "personalhomepagebg.jpg";
        ImageFileUtils.mkdirs(ImageFileUtils
                .getRootDir() + "userinfo");

        initViews();
        // Guards against registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels any pending permission request so its callback cannot act after the activity is
        // gone.
        if (permissionHelper != null) {
            permissionHelper.cancelRequest();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Reports the time on screen as now minus opemTime. Any exception is swallowed so
            // analytics cannot break onPause.
            MineEvents.reportMinePageViewAlt(MyProfileActivity.this, MineEvents.buildPageDurationParams("编辑资料页", "个人中心首页", System.currentTimeMillis() - opemTime));
        } catch (Exception e) {
        }
    }

    /**
     * Uploads the avatar file as multipart with a userid header and a token, which is the MD5 of
     * the id plus a fixed suffix. On success it takes "pic_url" into avatarUrl and only then
     * starts SaveProfileTask, so the profile save carries the new URL. Every failure path
     * dismisses the dialog and shows a toast.
     */
    class UploadAvatarTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String response = "";
            String id = UserInfoStore.getUserId();
            try {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("userid", id);
                headers.put("token", HashUtil.md5(id + "YOUR_AVATAR_SALT"));
                Map<String, File> files = new HashMap<String, File>();
                File fileToUpload = new File(avatarPath);
                // A missing file is simply left out, so the request is sent with no files.
                if (fileToUpload.exists()) {
                    files.put(fileToUpload.getName(), fileToUpload);
                }
                response = MultipartUploader.upload(
                        "https://service.example/user/ajax/uploadfile.php", headers, files, true);
            } catch (Exception e) {
                // Any exception leaves the response empty, which onPostExecute treats as a
                // failure.
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty result covers both exceptions and empty server replies.
            if (result == null || result.equals("")) {
                if (actionDialog != null && actionDialog.isShowing())
                    actionDialog.dismiss();
                Toast.makeText(MyProfileActivity.this, "保存修改失败", Toast.LENGTH_SHORT)
                        .show();
            } else {
                try {
                    JSONObject json = new JSONObject(result);
                    String info = "";
                    if (json.has("info")) {
                        info = json.getString("info");
                        if (info.equals("ok")) {
                            if (json.has("head_url")) {
                            }
                            // If "pic_url" is absent, the previous avatarUrl is sent with the
                            // save.
                            if (json.has("pic_url")) {
                                avatarUrl = json.getString("pic_url");
                            }
                            // The save is chained here rather than started from onClick, so it
                            // waits for the upload to finish.
                            new SaveProfileTask().execute();
                        } else {
                            if (actionDialog != null && actionDialog.isShowing())
                                actionDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "保存修改失败",
                                    Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        if (actionDialog != null && actionDialog.isShowing())
                            actionDialog.dismiss();
                        Toast.makeText(MyProfileActivity.this, "保存修改失败",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (actionDialog != null && actionDialog.isShowing())
                        actionDialog.dismiss();
                    Toast.makeText(MyProfileActivity.this, "保存修改失败",
                            Toast.LENGTH_SHORT).show();
                }

            }

        }

    }

    /**
     * Uploads the background with its own token suffix, in parallel with the avatar and profile
     * save. On success it stores the URL and posts HomepageBgChangedEvent so other screens reload
     * the background. It starts no save and leaves the dialog to SaveProfileTask; a reply without
     * "info" changes nothing.
     */
    class UploadBackgroundTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String response = "";
            String id = UserInfoStore.getUserId();
            try {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("userid", id);
                headers.put("token", HashUtil.md5(id + "YOUR_BACKGROUND_SALT"));
                Map<String, File> files = new HashMap<String, File>();
                File fileToUpload = new File(backgroundPath);
                if (fileToUpload.exists()) {
                    files.put(fileToUpload.getName(), fileToUpload);
                }
                response = MultipartUploader.upload(
                        "https://direct.wap.example/bbs/uploadUserBackpic1.0.php", headers, files, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && !result.equals("")) {
                try {
                    JSONObject json = new JSONObject(result);
                    String info = "";
                    if (json.has("info")) {
                        info = json.getString("info");
                        if (info.equals("ok")) {
                            // Without "picurl", nothing is stored and no event is posted.
                            if (json.has("picurl")) {
                                backgroundUrl = json
                                        .getString("picurl");
                                UserInfoStore.saveHomepageUrl(backgroundUrl);
                                EventBus.getDefault().post(new HomepageBgChangedEvent());//个人主页背景的改变
                            }
                        } else {
                            if (actionDialog != null && actionDialog.isShowing())
                                actionDialog.dismiss();
                            Toast.makeText(MyProfileActivity.this, "保存主页背景图修改失败",
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (actionDialog != null && actionDialog.isShowing())
                        actionDialog.dismiss();
                    Toast.makeText(MyProfileActivity.this, "保存主页背景图修改失败",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                if (actionDialog != null && actionDialog.isShowing())
                    actionDialog.dismiss();
                Toast.makeText(MyProfileActivity.this, "保存主页背景图修改失败",
                        Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Sends nickname, avatarUrl, sex and phone to the profile API. The string fields are captured
     * on the main thread in onPreExecute because they read views; doInBackground only uses them
     * plus avatarUrl and sex.
     */
    class SaveProfileTask extends AsyncTask<Object, Object, String> {

        String userId, timestamp, token, nickname, phone;

        @Override
        protected String doInBackground(Object... params) {
            try {
                // Only IO failures, ClientProtocolException included, are caught; they give an
                // empty result and a failure toast.
                return UserApi.saveUserInfo(userId,
                        timestamp, token, nickname, avatarUrl,
                        String.valueOf(sex), phone, "");
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Whatever the outcome, the progress dialog is dismissed at the end of this method.
            if (result == null || result.equals("")) {
                Toast.makeText(MyProfileActivity.this, "保存修改失败", Toast.LENGTH_SHORT)
                        .show();

            } else {
                try {
                    JSONObject json = new JSONObject(result);
                    String info = "";
                    if (json.has("info")) {
                        info = json.getString("info");
                    }
                    if (json.has("url")) {
                        resultUrl = json.getString("url");
                    }
                    String msg = "";
                    if (json.has("msg")) {
                        msg = json.getString("msg");
                    }
                    // On "ok", sex is stored, RESULT_OK is set, a toast is shown and the screen
                    // closes. With "audit" set to "1", the server's msg is shown if it is
                    // non-empty and no toast otherwise. Any other audit value, or no audit field,
                    // shows the generic success text.
                    if (info.equals("ok")) {
                        saveSex();
                        setResult(Activity.RESULT_OK);
                        if (json.has("audit")) {
                            if (json.optString("audit").equals("1")) {
                                if (StringUtils.isNotEmpty(msg)) {
                                    Toast.makeText(MyProfileActivity.this, msg, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(MyProfileActivity.this, getString(R.string.save_successfully), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(MyProfileActivity.this, getString(R.string.save_successfully), Toast.LENGTH_SHORT)
                                    .show();
                        }
                        finish();

                    } else if (info.equals("error")) {
                        // On "error", the server message is shown. Any other info value shows
                        // nothing and keeps the screen open.
                        if (msg.equals("该昵称已经存在")) {
                            Toast.makeText(MyProfileActivity.this, msg,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MyProfileActivity.this, msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (actionDialog != null && actionDialog.isShowing())
                actionDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            userId = UserInfoStore.getUserId();
            // Seconds since the epoch as a string; for example 123456789 ms gives "123456".
            timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis() / 1000);
            // The token is the MD5 of the user id, a fixed string and this timestamp, so the token
            // and the timestamp sent beside it always match.
            token = HashUtil.md5(userId + "YOUR_PROFILE_SALT" + timestamp);
            nickname = nicknameEdit.getText().toString().trim();
            phone = phoneText.getText().toString().trim();
            // The binding prompt is not a phone number, so it is sent as an empty phone.
            if (!TextUtils.isEmpty(phone) && phone.equals(getResources().getString(R.string.binding))) {
                phone = "";
            }
            super.onPreExecute();
        }

    }

    /**
     * Results are processed when they are RESULT_OK, and also for the crop code 6709 whatever its
     * result, so crop errors still reach handleCropResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || requestCode == 6709) {
            switch (requestCode) {
                // On RESULT_OK for request 0, the static listener is told of a change, push is
                // switched off and synced, and the screen closes.
                case 0:
                    if (resultCode == RESULT_OK) {
                        if (profileChangeListener != null) {
                            profileChangeListener.onProfileChanged(true);
                        }
                        MAppliction.getInstance().savePushSwitch(false);
                        MAppliction.getInstance().syncPushStatus(false);
                        this.finish();
                    }
                    break;
                // The camera result carries no URI, so the crop reads the photo back from
                // avatarPath.
                case 1:
                    pickingBackground = false;
                    startCrop(Uri.fromFile(new File(avatarPath)));
                    break;
                // The gallery returns the picked image's URI in the intent data.
                case 2:
                    pickingBackground = false;
                    startCrop(data.getData());
                    break;
                // pickingBackground must be set here before cropping, since the crop result
                // arrives with the same code as an avatar crop.
                case REQUEST_PICK_BACKGROUND:
                    pickingBackground = true;
                    startCrop(data.getData());
                    break;
                case 6709: // 裁剪返回
                    handleCropResult(resultCode, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_my_profile_avatar_layout:

                // Shows the avatar source chooser. The cancel-button id opens the gallery (request
                // 2), the ok-button id starts the permission chain that leads to the camera, and
                // either choice closes the dialog.
                View contentView = getLayoutInflater().inflate(
                        R.layout.bbs_post_pic_dialog, null);
                contentView.setBackgroundColor(getResources().getColor(
                        R.color.bbs_post_pic_dialog_bg));
                actionDialog = new PostDialog2(MyProfileActivity.this, contentView,
                        2, false);
                actionDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
                    @Override
                    public void onClick(int view) {
                        switch (view) {
                            case R.id.bbs_post_dialog_cancel:
                                Intent intent = new Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 2);
                                break;
                            case R.id.bbs_post_dialog_ok:
                                checkPermissionAndPick();
                                break;
                            default:
                                break;
                        }
                        if (actionDialog != null && actionDialog.isShowing())
                            actionDialog.dismiss();
                    }
                });
                actionDialog.show();
                // 统计 更换头像
                MineEvents.reportPersonalSetting(MyProfileActivity.this, "编辑资料页更换头像");
                break;
            case R.id.edit_my_profile_sex_boy:
                setSex(true);
                break;
            case R.id.edit_my_profile_sex_girl:
                setSex(false);
                break;
            case R.id.head_right_text:
                StatisticsUtil.onEvent(MyProfileActivity.this, "854");
                // Taps within CLICK_INTERVAL_MS of an accepted tap are dropped before any
                // validation.
                if (!canSubmit) {
                    return;
                }
                canSubmit = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canSubmit = true;
                    }
                }, CLICK_INTERVAL_MS);
                StatisticsUtil.onEvent(MyProfileActivity.this,
                        "859");
                int len = 0;
                String nickname = nicknameEdit.getText().toString();
                try {
                    // Length is counted in GBK bytes, so each Chinese character counts 2 and each
                    // ASCII character 1, and 4 to 16 is accepted. For example, "ab" (2) is
                    // rejected, two Chinese characters (4) pass, and nine (18) are rejected. If
                    // GBK is unavailable, len stays 0 and validation fails.
                    len = nickname.getBytes("GBK").length;
                } catch (UnsupportedEncodingException e1) {
                }
                if (!StringHelper.isChineseOrAlphanumeric(nicknameEdit
                        .getText().toString())
                        || !(len >= 4 && len <= 16)) {
                    Toast.makeText(
                            MyProfileActivity.this,
                            getResources().getString(R.string.nick_verify),
                            Toast.LENGTH_LONG).show();
                } else {
                    // The progress dialog replaces the chooser in actionDialog, so the tasks
                    // dismiss this one.
                    View contentViews = getLayoutInflater().inflate(
                            R.layout.clean_cache_state, null);
                    actionDialog = new PostDialog2(MyProfileActivity.this,
                            contentViews, 0, false);
                    actionDialog.setLoadTip(getString(R.string.saveing_my_Profile));
                    actionDialog.show();
                    // The background upload runs independently. SaveProfileTask may finish and
                    // close the screen before the upload's result arrives.
                    if (hasNewBackground) {
                        new UploadBackgroundTask().execute();
                    }
                    if (hasNewAvatar) {
                        new UploadAvatarTask().execute();
                    } else {
                        new SaveProfileTask().execute();
                    }
                    // The invite code is submitted only while none is stored, alongside the
                    // profile save.
                    if (StringUtils.isEmpty(UserInfoStore
                            .getInvitationCode())) {
                        submitInviteCode();
                    }
                    StatisticsUtil.onEvent(
                            MyProfileActivity.this,
                            "geren_changeprofile");
                }
                break;
            case R.id.my_profile_check_address:
                StatisticsUtil.onEvent(MyProfileActivity.this, "1022");
                openShippingAddress();
                break;

            // Passes the current intro text to the editor. The edited text comes back as a
            // TextHolder event handled in updateJianjie.
            case R.id.my_profile_jianjie: {
                Intent intent = new Intent(this, MyProfileJianjieActivity.class);
                intent.putExtra("content", jianjieText.getText().toString().trim());
                startActivity(intent);
            }
            break;

            // Reports an analytics event, then opens the gallery for a background under
            // REQUEST_PICK_BACKGROUND.
            case R.id.my_profile_personal_bg:
                MobclickAgent.onEvent(app, "gerenziliao",
                        "gerenziliao_bn_beijing");
                startActivityForResult(new Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQUEST_PICK_BACKGROUND);
                break;
            case R.id.back:
            case R.id.title:
                finish();
                break;
            // Tapping the nickname row moves focus to the nickname field.
            case R.id.nice_layout: {
                nicknameEdit.requestFocus();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 绑定手机
     *
     * @param bindingPhone
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBindPhone(BindingPhone bindingPhone) {
        // Triggered when a phone binding event arrives; re-reads the stored phone.
        refreshPhone();
    }

    /**
     * 修改简介
     *
     * @param holder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateJianjie(TextHolder holder) {
        // An empty intro shows the prompt string and leaves the bean unchanged. A non-empty intro
        // updates both the view and the bean, if the bean was loaded.
        if (!TextUtils.isEmpty(holder.getText())) {
            jianjieText.setText(holder.getText());
            if (userInfo != null) {
                userInfo.setIntroduce(holder.getText());
            }
        } else {
            jianjieText.setText(getString(R.string.my_profile_jianjie_set));
        }
    }


}
