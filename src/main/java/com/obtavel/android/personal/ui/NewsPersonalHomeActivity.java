/*
 * Shows one user's home page. initData reads the user id from the Intent, and initViews compares
 * it with the logged-in id to decide whether the owner-only background and settings controls are
 * active. Two requests then fill the page: loadTags builds tagNames, which drives the ViewPager,
 * tab titles and adapter, and loadUserInfo fills userData, which the follow button needs. The page
 * shares several fields across steps: backPicPath carries the cropped background from
 * CropBackpicTask to UploadBackpicTask, and the static isOwnPage is read by later callbacks.
 * Activity results chain gallery pick, crop, save and upload in that order.
 */
package com.obtavel.android.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.chat.event.TriState;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model2.UserIdentity;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.model.UserDataModel;
import com.obtavel.android.personal.modle.PersonalTagModel;
import com.obtavel.android.personal.v760.PersonalTabFragment;
import com.obtavel.android.personal.v760.PersonalVideoFragment;
import com.obtavel.android.personal.view.CircleImageView;
import com.obtavel.android.personal.view.NewTopLayout;
import com.obtavel.android.personal.view.ShowBottomDialog;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.ui.MainActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.person.PersonCenterStats;
import com.obtavel.android.subscribe.api.SubscribeUrls;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.ui.MyDialog;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.glide_image.RoundCornerTransform;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragmentActivity;
import com.obtavel.android.video.SmallVideoActivity;
import com.obtavel.image.crop.CropHelper;
import com.obtavel.image.crop.CropFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 个人主页，展示关注、粉丝、简介及各标签页内容
 */

public class NewsPersonalHomeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Intent extra holding the id of the user whose page is shown; both start helpers write it and
     * initData reads it.
     */
    public static final String KEY_USER_ID = "userid";
    /**
     * Intent extra holding a tag name rather than a position; indexOfTag looks this text up in
     * tagNames to choose the first page.
     */
    public static final String KEY_SELECT_INDEX = "select_index";
    /**
     * Same text as the adapter's short-video case, so passing it as selectIndex to startWithIndex
     * opens that tab when the server's tag list includes it.
     */
    public static final String TAB_SHORT_VIDEO = "短视频";
    /**
     * Static, so every instance shares one value; onCreate clears it before loading and sets it
     * after the requests are sent, and the response callbacks and showEmptyView read it later.
     */
    public static boolean isOwnPage = false;
    /**
     * Same value as profileRequestCode, the request code for the profile edit screen.
     */
    public static final int REQUEST_CODE_PROFILE = 1;
    /**
     * Matches the "2" that followClickListener assigns to followAction when the user is already
     * followed.
     */
    public static final String UNFOLLOW = "2";
    /**
     * Matches the "1" that followClickListener assigns to followAction when the user is not yet
     * followed.
     */
    public static final String FOLLOW = "1";
    // 返回按钮
    private ImageView backBtn;
    // 头部灰色背景的返回按钮
    private ImageView grayBackBtn;
    // 右上角功能按钮（屏蔽用户）
    private ImageView functionBtn;
    // title
    private TextView titleText;
    // 个性签名
    private TextView markText;
    /**
     * Title bar container; its translucent background is titleBac, which setTitleAlpha fades.
     */
    private View titleLayout;
    TextView vtagText;
    private CircleImageView headImg;
    private ImageView backgroundImg;
    private View levelLayout;
    /**
     * Collapsing header; setMoveHeight and OnMoveListener drive the title fade.
     */
    private NewTopLayout topLayout;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout noDataLayout;
    private TextView noDataText;
    private LinearLayout settingBtnLayout;
    private RelativeLayout medalLayout;
    private ImageView medal1Img;
    private ImageView medal2Img;
    private ImageView medal3Img;
    /**
     * Tag names in server order, holding only entries whose isTrue flag is set; adapter positions,
     * tab titles, page-change statistics and indexOfTag all index into this one list.
     */
    private ArrayList<String> tagNames = new ArrayList<>();
    /**
     * The "Login" preferences, read for the signature after a profile edit and written with
     * homepage_url after a successful background upload.
     */
    private SharedPreferences loginPrefs;
    /**
     * Written on the worker thread by CropBackpicTask before it starts UploadBackpicTask, which
     * reads the file back from this path.
     */
    private String backPicPath;
    /**
     * Used as a case label in onActivityResult, which works because a final field with a constant
     * initializer is a compile-time constant.
     */
    private final int profileRequestCode = 1;
    /**
     * Request code for the gallery pick started from the picture dialog; its result is sent on to
     * startCrop.
     */
    private final int pickImageRequestCode = 4;
    /**
     * Default for a missing medal slot; -1 fails the index > 0 test, so no medal image is touched.
     */
    private final int unsetValue = -1;
    TextView followButton;// 关注按钮
    /**
     * Used as the lockout period in openProfileEdit: a second tap within 1000 ms is ignored.
     */
    private final int followDelayMs = 1000;
    /**
     * Debounce flag: openProfileEdit clears it and a delayed Runnable sets it back.
     */
    private boolean clickEnabled = true;
    private View titleBac;
    /**
     * Built once by showPicDialog and reused; the upload callbacks dismiss it on failure if it is
     * showing.
     */
    private PostDialog2 picDialog;
    private TextView titleNameText;
    // 关注
    TextView followedNumText;
    // 粉丝
    TextView fansNumText;
    // 简介
    TextView introduceText;
    // 关注 或取消关注
    String followAction = "";
    // 文章
    TextView articleNumText;
    /**
     * Callbacks run on every back key release in onKeyUp; addCloseListener appends to this list
     * and duplicates are kept.
     */
    private List<CloseListener> closeListeners = new ArrayList<>();
    /**
     * Id of the displayed user; also embedded in every tab URL and fragment the adapter creates.
     */
    private String userId;
    /**
     * Tag name to open first, or null, in which case indexOfTag returns 0.
     */
    private String selectIndex;
    // 通知栏进来的，返回首页
    private boolean fromNotification;

    // 关注 粉丝 简介 文章
    UserDataModel userData;

    /**
     * Label next to the article count, made visible only for user type 1.
     */
    TextView articleHintText;

    /**
     * Receives a call each time the back key is released on this page.
     */
    public interface CloseListener {
        void close();
    }

    /**
     * Does nothing when context is null or userId is empty, so callers get no error for a missing
     * id.
     */
    public static void start(Context context, String userId) {
        if (context != null && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, NewsPersonalHomeActivity.class);
            intent.putExtra(KEY_USER_ID, userId);
            context.startActivity(intent);
        }
    }

    /**
     * Like start, but also passes the tag name to preselect; a null or unknown name falls back to
     * the first tab.
     */
    public static void startWithIndex(Context context, String userId, String selectIndex) {
        if (context != null && !TextUtils.isEmpty(userId)) {
            Intent intent = new Intent(context, NewsPersonalHomeActivity.class);
            intent.putExtra(KEY_USER_ID, userId);
            intent.putExtra(KEY_SELECT_INDEX, selectIndex);
            context.startActivity(intent);
        }
    }

    /**
     * Must run before initViews, which compares userId with the logged-in id to set up owner-only
     * controls.
     */
    private void initData() {
        MAppliction.getInstance().attachSwipeBack(this);
        Intent intent = getIntent();
        userId = intent.getStringExtra(KEY_USER_ID);
        selectIndex = intent.getStringExtra(KEY_SELECT_INDEX);
        // A notification launch is remembered so the back paths can reopen MainActivity instead of
        // only closing.
        fromNotification = intent.getBooleanExtra("isFromNotification", false);
        if (fromNotification) {
            MobclickAgent.onEvent(this, "tuisong_notificationbar", "fabiao_geren_pinglun");
        }
        // Cached so onActivityResult and the upload callback can read and write the same
        // preferences file.
        loginPrefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    /**
     * Binds views and decides which controls the viewer may use; setListeners later reads
     * backgroundImg's clickable flag set here.
     */
    private void initViews() {
        vtagText = findViewById(R.id.tv_vtag);
        followButton = findViewById(R.id.bt_follow_state);
        followedNumText = findViewById(R.id.tv_followed_num);
        fansNumText = findViewById(R.id.tv_fans_num);
        introduceText = findViewById(R.id.tv_user_introduce);
        articleNumText = findViewById(R.id.tv_article_num);
        articleHintText = findViewById(R.id.tv_wenzhaing);
        followButton.setOnClickListener(followClickListener);
        titleNameText = findViewById(R.id.title_name_text);
        headImg = findViewById(R.id.head_img);
        backgroundImg = findViewById(R.id.bac_img);
        titleText = findViewById(R.id.title);
        markText = findViewById(R.id.tv_mark);
        levelLayout = findViewById(R.id.level_layout);
        topLayout = findViewById(R.id.top_layout);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        noDataLayout = findViewById(R.id.no_data_layout);
        noDataText = findViewById(R.id.no_data_text);
        titleLayout = findViewById(R.id.title_layout);
        titleBac = findViewById(R.id.title_bac);
        backBtn = findViewById(R.id.bac_btn);
        grayBackBtn = findViewById(R.id.iv_back_gray);
        settingBtnLayout = findViewById(R.id.setting_btn_layout);
        medalLayout = findViewById(R.id.medal_layout);
        medal1Img = findViewById(R.id.medal_1);
        medal2Img = findViewById(R.id.medal_2);
        medal3Img = findViewById(R.id.medal_3);
        functionBtn = findViewById(R.id.function);
        functionBtn.setOnClickListener(this);
        // Starts with the title background fully transparent, the white back button fully visible
        // and the gray one hidden.
        setTitleAlpha(0);

        // The header can move through 145 dp before the tabs reach the top.
        topLayout.setMoveHeight(DensityUtils.dpToPx(145));

        boolean isOwner;
        // Owner only when both ids are non-empty and equal; a logged-out viewer never counts as
        // the owner.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(UserInfoStore.getUserId()) && UserInfoStore.getUserId().equals(userId)) {
            isOwner = true;
        } else {
            isOwner = false;
        }
        // This flag also acts as the switch setListeners checks before attaching the background
        // click handler.
        backgroundImg.setClickable(isOwner);
        settingBtnLayout.setClickable(isOwner);


        // The owner sees the settings entry; everyone else sees the function button that opens the
        // block dialog.
        if (isOwner) {
            settingBtnLayout.setVisibility(View.VISIBLE);
            functionBtn.setVisibility(View.GONE);
        } else {
            settingBtnLayout.setVisibility(View.GONE);
            functionBtn.setVisibility(View.VISIBLE);
        }

        // Keeps up to three pages on each side alive, so switching between a few tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    /**
     * Worker-thread step between cropping and uploading: it saves the cropped image and, if that
     * succeeds, starts the upload; the return value is always null and nothing runs afterwards.
     */
    class CropBackpicTask extends AsyncTask<Object, Object, Bitmap> {

        @Override
        protected Bitmap doInBackground(Object... params) {
            Uri imgUri = (Uri) params[0];
            // Fixed file name, so each new background overwrites the previous local copy.
            backPicPath = ImageFileUtils.getZolDirectory() + "userinfo" + File.separator + "personalhomepagebg" + ".jpg";
            ImageFileUtils.makeDirectories(ImageFileUtils.getZolDirectory() + "userinfo");
            // A false result stops the chain here with no message to the user.
            boolean isCroped = CropFileUtil.saveToFile(NewsPersonalHomeActivity.this,imgUri,backPicPath);
            if (isCroped){
                UploadBackpicTask uploadBackpicTask = new UploadBackpicTask();
                uploadBackpicTask.execute();
            }
            return null;
        }
    }

    /**
     * Must run after initViews, since it reads backgroundImg.isClickable() to decide whether to
     * attach the picture handler.
     */
    private void setListeners() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                MobclickAgent.onEvent(NewsPersonalHomeActivity.this, "geren_zhuye", "geren_zhuye_tab");
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        topLayout.setIMoveListener(new NewTopLayout.OnMoveListener() {

            @Override
            public void onMove(boolean isHiddenTab, float alphaValue) {
                // alphaValue comes from the header's scroll progress; the tab flag hides the small
                // title name while the tabs are hidden.
                setTitleAlpha(alphaValue);
                if (isHiddenTab) {
                    titleNameText.setVisibility(View.GONE);
                } else {
                    titleNameText.setVisibility(View.VISIBLE);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager can report a page before or after tags load, so both references are
                // checked before use.
                if (tabLayout == null || tagNames == null) {
                    return;
                }
                tabLayout.setCurrentTab(position);
                // position is always below tagNames.size() because the adapter's count is that
                // size.
                PersonCenterStats.sendUserHomepage("tab_change", tagNames.get(position), lastActiveTime);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The listener is static on MyProfileActivity; a changed profile closes this page rather
        // than refreshing it.
        MyProfileActivity.setProfileChangeListener(new MyProfileActivity.ProfileChangeListener() {
            @Override
            public void onProfileChanged(boolean isChanged) {
                if (isChanged) {
                    finish();
                }
            }
        });

        // The avatar and title have no click action on this page.
        headImg.setOnClickListener(null);
        titleText.setOnClickListener(null);
        backBtn.setOnClickListener(this);
        grayBackBtn.setOnClickListener(this);
        settingBtnLayout.setOnClickListener(this);
        medalLayout.setOnClickListener(this);
        // 仅本人主页可点击背景图片，否则不触发点击事件
        if (backgroundImg.isClickable()) {
            backgroundImg.setOnClickListener(this);
        } else {
            backgroundImg.setOnClickListener(null);
        }

    }

    /**
     * Checks the three known medal flags in turn; each one fills its own slot if set.
     */
    private void loadLoginMedals() {
        showLoginMedal("login_medal_sign_man");
        showLoginMedal("login_medal_driver");
        showLoginMedal("login_medal_boss");
    }

    /**
     * Shows a verified identity's medal: the role name picks the drawable and the role number
     * picks the slot. For example, role 2 with name "driver" shows the driver icon in medal2Img.
     * An unknown name or a role outside 1 to 3 changes nothing.
     */
    private void showMedal(UserIdentity identity) {
        if (identity != null && identity.isVerified()) {
            int index = identity.getRole();

            String id = identity.getRoleName();
            int iconRes = 0;
            if (id.equals("signman")) {
                iconRes = R.drawable.icon_personal_medal_sign_man;
            } else if (id.equals("driver")) {
                iconRes = R.drawable.icon_personal_medal_driver;
            } else if (id.equals("boss")) {
                iconRes = R.drawable.icon_personal_medal_boss;
            }

            ImageView iv = null;
            if (index > 0) {
                if (index == 1) {
                    iv = medal1Img;
                } else if (index == 2) {
                    iv = medal2Img;
                } else if (index == 3) {
                    iv = medal3Img;
                }

                if (iv != null && iconRes != 0) {
                    iv.setImageResource(iconRes);
                    iv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Clears all three slots so loadLoginMedals can refill them from the current preferences
     * without leaving stale icons.
     */
    private void resetMedals() {
        medal1Img.setImageDrawable(null);
        medal2Img.setImageDrawable(null);
        medal3Img.setImageDrawable(null);
        medal1Img.setVisibility(View.GONE);
        medal2Img.setVisibility(View.GONE);
        medal3Img.setVisibility(View.GONE);
    }

    /**
     * Reads a boolean flag named medalName and a slot number stored under medalName + "_index".
     * For example, login_medal_boss true with login_medal_boss_index 3 puts the boss icon in
     * medal3Img. Unknown names are ignored, and a missing index stays at -1, so nothing is shown.
     */
    private void showLoginMedal(String medalName) {
        if (!TextUtils.isEmpty(medalName) && (medalName.equals("login_medal_sign_man") || medalName.equals("login_medal_driver") || medalName.equals("login_medal_boss"))) {
            SharedPreferences pre = NewsPersonalHomeActivity.this.getSharedPreferences("Login", Context.MODE_PRIVATE);
            if (pre.getBoolean(medalName, false)) {
                int iconRes = 0;
                String indexSP = "";
                if (medalName.equals("login_medal_sign_man")) {
                    iconRes = R.drawable.icon_personal_medal_sign_man;
                    indexSP = "login_medal_sign_man_index";
                } else if (medalName.equals("login_medal_driver")) {
                    iconRes = R.drawable.icon_personal_medal_driver;
                    indexSP = "login_medal_driver_index";
                } else if (medalName.equals("login_medal_boss")) {
                    iconRes = R.drawable.icon_personal_medal_boss;
                    indexSP = "login_medal_boss_index";
                }

                int index = pre.getInt(indexSP, unsetValue);
                ImageView iv = null;
                if (index > 0) {
                    if (index == 1) {
                        iv = medal1Img;
                    } else if (index == 2) {
                        iv = medal2Img;
                    } else if (index == 3) {
                        iv = medal3Img;
                    }

                    if (iv != null && iconRes != 0) {
                        iv.setImageResource(iconRes);
                        iv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Requests the profile with the viewer's id and signing parameters, then maps the response's
     * data object to userData with fastjson. Any exception inside the callback is printed and ends
     * the update partway, and network errors are ignored, so the page keeps its layout defaults.
     */
    private void loadUserInfo() {
        String url = String.format("https://apicloud.example/User/MyInfo/V1?ci=%s&userId=%s&loginUserId=%s%s", "and766", userId, UserInfoStore.getUserId(), RequestSigner.getSignParams());
        NetContent.getStringWithPv(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String json) {
                try {
                    // The callback runs on the main thread, so the view updates below need no
                    // posting.
                    JSONObject jsonObject = JSON.parseObject(json);
                    userData = jsonObject.getJSONObject("data").toJavaObject(UserDataModel.class);
                    if (userData != null) {
                        titleText.setText(userData.nickName);
                        titleNameText.setText(userData.nickName);
                    }

                    // The signature stays hidden after this load; only updateUserInfo, run after a
                    // profile edit, can show it.
                    markText.setVisibility(View.GONE);
                    Glide.with(NewsPersonalHomeActivity.this).load(userData.photo).into(headImg);
                    // Falls back to the avatar when no background is set, so the header shows the
                    // user's photo instead of only the placeholder.
                    if (!StringUtils.isEmpty(userData.backPic)) {
                        loadBackground(userData.backPic);
                    } else if (!StringUtils.isEmpty(userData.photo)) {
                        loadBackground(userData.photo);
                    }
                    // With no identification the tag is hidden; with an empty auth name it keeps
                    // whatever text the layout had.
                    if (userData.identification != null) {
                        if (!TextUtils.isEmpty(userData.identification.auth_name)) {
                            vtagText.setText(userData.identification.auth_name);
                        }
                    } else {
                        vtagText.setVisibility(View.GONE);
                    }

                    // Sets the button from the server's follow state; followClickListener later
                    // flips userData.isFollow and calls this again.
                    updateFollowState(userData.isFollow);

                    followedNumText.setText(userData.attentionCount);
                    fansNumText.setText(userData.fansCount);
                    introduceText.setText(userData.brief);

                    // 文章数
                    if (userData.type == 1) {
                        articleNumText.setText(userData.articleCount + "");
                        articleHintText.setVisibility(View.VISIBLE);
                        articleNumText.setVisibility(View.VISIBLE);
                    }
                    // By the time this response arrives, onCreate has finished and set isOwnPage
                    // for this user.
                    if (isOwnPage) {
                        followButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Second step of blocking: confirm shows the success toast and closes the dialog, cancel only
     * closes it.
     */
    private void showShieldDialog() {
        MyDialog dialog = new MyDialog(this);
        dialog.setTitle(getString(R.string.shield_user));
        dialog.setTip(getString(R.string.shield_user_hint));
        dialog.setButtonTexts(getString(R.string.shield), getString(R.string.personal_dialog_cancel));
        dialog.setOnDialogClickListener(new MyDialog.OnDialogClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case R.id.my_dialog_cancel:
                        dialog.dismiss();
                        break;

                    case R.id.my_dialog_ok:
                        ToastUtils.showToastText(NewsPersonalHomeActivity.this, getString(R.string.shield_user_success), Toast.LENGTH_SHORT);
                        dialog.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the grade page in MyWebActivity, passing the URL and a title length of 20.
     */
    private void openGradeWeb() {
        Intent intent = new Intent(this, MyWebActivity.class);
        String url = "http://direct.wap.example/bbs/myGrade.php?&v=2.0&vs=502";
        intent.putExtra("url", url);
        intent.putExtra("textLength", 20);
        startActivity(intent);
    }

    /**
     * Opens the medal page in MyWebActivity with the same extras as the grade page.
     */
    private void openMedalWeb() {
        Intent intent = new Intent(this, MyWebActivity.class);
        String url = "http://direct.wap.example/bbs/myMedal.php?&v=2.0&vs=502";
        intent.putExtra("url", url);
        intent.putExtra("textLength", 20);
        startActivity(intent);
    }

    /**
     * Debounced launch of the profile editor: the first tap clears clickEnabled and a main-thread
     * Handler sets it again after followDelayMs, so repeat taps within 1000 ms return early.
     */
    private void openProfileEdit() {
        if (clickEnabled) {

        } else {
            return;
        }
        clickEnabled = false;

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                clickEnabled = true;
            }
        }, followDelayMs);

        Intent intent = new Intent(this, MyProfileActivity.class);
        // The result comes back to onActivityResult under profileRequestCode and refreshes the
        // header.
        startActivityForResult(intent, profileRequestCode);
        MobclickAgent.onEvent(this, "geren_zhuye", "gerenziliao");
    }

    /**
     * Skips blank URLs and a finishing activity, so Glide is not started for a page that is
     * closing. Images are center-cropped to screen width by 165 dp, rounded with radius 120,
     * cached on disk, and fall back to the default background.
     */
    private void loadBackground(String url) {
        if (StringUtils.isNotBlank(url) && !isFinishing()) {
            RoundCornerTransform roundCornerTransform = new RoundCornerTransform(120);
            RequestOptions options = new RequestOptions().transform(roundCornerTransform);
            Glide.with(NewsPersonalHomeActivity.this).load(url).centerCrop()
                    .placeholder(R.drawable.personal_bg)
                    .error(R.drawable.personal_bg)
                    .override(DisplayUtil.getScreenSize()[0], DensityUtils.dpToPx(165))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .apply(options)
                    .into(backgroundImg);
        }
    }

    /**
     * Listeners are kept until the activity is gone; nothing removes them.
     */
    public void addCloseListener(CloseListener listener) {
        closeListeners.add(listener);
    }

    /**
     * Pairs with the register call in onCreate, and clears the static last URL held by
     * SmallVideoActivity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        SmallVideoActivity.lastUrl  = "";
        super.onDestroy();
    }

    /**
     * Any TriState event on the bus closes this page, whatever its value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEditInfoPage(TriState triState) {
        finish();
    }

    /**
     * The two back buttons cross-fade: at alpha 0.25 the bar background and gray button are 0.25
     * and the white button is 0.75.
     */
    private void setTitleAlpha(float alpha) {
        titleBac.setAlpha(alpha);
        backBtn.setAlpha(1 - alpha);
        grayBackBtn.setAlpha(alpha);
    }

    /**
     * Forwards the tab visibility and top offset to the collapsing header.
     */
    public void setTopLayoutState(boolean isHiddenTab, int tabTop) {
        topLayout.setTabState(isHiddenTab, tabTop);
    }

    /**
     * The crop request code 6709 is let through even without RESULT_OK so handleCropResult can
     * report errors; the other codes act only on success, and an unknown code with RESULT_OK
     * closes the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || requestCode == 6709) {
            String userName;
            String backPic;
            String photo;
            String mark;

            switch (requestCode) {
                case profileRequestCode:// 个人资料编辑页返回
                    // After editing, the new values are read from UserInfoStore and the login
                    // preferences rather than from the result Intent.
                    userName = UserInfoStore.getUsername();
                    mark = loginPrefs.getString("mark", null);
                    photo = UserInfoStore.getPhotoUrl();
                    backPic = UserInfoStore.getHomepageUrl();
                    updateUserInfo(userName, photo, backPic, -1, mark);
                    // 重置勋章
                    resetMedals();
                    loadLoginMedals();
                    break;
                case pickImageRequestCode:
                    // The picked image's content Uri becomes the crop input.
                    startCrop(data.getData());
                    break;
                case 6709:
                    handleCropResult(resultCode, data);
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    /**
     * Crops into a fixed file in the cache directory with CropHelper's default aspect and size;
     * the result returns to onActivityResult.
     */
    private void startCrop(Uri uri) {
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        CropHelper.of(uri, outputUri).useDefaultAspect().useDefaultSize().start(this);
    }


    /**
     * Success passes the Intent on to cropFromIntent; a resultCode of 404 shows CropHelper's error
     * message; any other code is ignored.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            cropFromIntent(result);
        } else if (resultCode == 404) {
            Toast.makeText(this, CropHelper.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the cropped image's Uri to CropBackpicTask, which saves it and uploads it off the main
     * thread.
     */
    private void cropFromIntent(Intent data) {
        if (data == null) {
            return;
        }
        Uri output = CropHelper.getOutput(data);
        CropBackpicTask cropBackpicTask = new CropBackpicTask();
        cropBackpicTask.execute(output);
    }

    /**
     * Creates one fragment per tag name. FragmentPagerAdapter calls getItem only when no fragment
     * for that position exists yet, so each is built once per FragmentManager.
     */
    private class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Default for any name not listed below, so an unknown tag still gets a page instead
            // of failing.
            Fragment fragment = new PersonalTabFragment();
            if (tagNames != null) {
                if (position < tagNames.size()) {
                    switch (tagNames.get(position)) {
                        case "问答":
                            fragment = PersonalFragment.newInstance(userId);
                            break;
                        case "文章":
                            fragment = new PersonalTabFragment(userId);
                            break;
                        case "好物":
                            fragment = PersonalActionFragment.newInstance(userId);
                            break;
                        case "主贴":
                            // The thread and reply tabs use the same web fragment with different
                            // list URLs for this user.
                            String mainUrl = String.format("http://direct.wap.example/bbs/myBook.php?v=1.0&userid=%s", userId);
                            fragment = new PersonalNewsFragment(mainUrl);
                            break;
                        case "回帖":
                            String replyUrl = String.format("http://direct.wap.example/bbs/myReply.php?v=1.0&userid=%s", userId);
                            fragment = new PersonalNewsFragment(replyUrl);
                            break;
                        case "评论":
                            // USER_INDEX_URL is filled with the user id like the other web tabs.
                            String commentUrl = String.format(UserUrls.USER_INDEX_URL, userId);
                            fragment = new PersonalNewsFragment(commentUrl);
                            break;
                        case "短视频":
                            fragment = new PersonalVideoFragment(userId);
                            break;
                        default:
                            break;
                    }
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match tagNames.size() exactly, since getItem and onPageSelected index the list
            // with pager positions.
            return tagNames == null ? 0 : tagNames.size();
        }
    }

    /**
     * Linear search by exact text; an empty name or no match gives 0. For example, with tagNames
     * ["文章", "短视频"] and "短视频" it returns 1.
     */
    private int indexOfTag(String tagName) {
        if (TextUtils.isEmpty(tagName)) {
            return 0;
        }
        for (int i = 0; i < tagNames.size(); i++) {
            if (tagName.equals(tagNames.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Fetches the user's tag list and builds the tabs from it. Nothing happens when the response
     * is blank, the page is finishing, or data is missing or empty, and request errors are
     * ignored.
     */
    private void loadTags() {
        String url = String.format("https://apicloud.example/User/MyTag/V1?ci=%s&userId=%s", "and766", userId);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                if (StringUtils.isNotBlank(json) && NewsPersonalHomeActivity.this != null && !NewsPersonalHomeActivity.this.isFinishing()) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (jsonObject.getJSONArray("data") == null || jsonObject.getJSONArray("data").size() <= 0) {
                        return;
                    }
                    JSONArray jArray = jsonObject.getJSONArray("data");
                    boolean isTruePersonal = false;
                    for (int i = 0; i < jArray.size(); i++) {
                        PersonalTagModel model = jArray.getObject(i, PersonalTagModel.class);
                        // Only tags with isTrue set become tabs, so a response whose entries are
                        // all false ends in the empty view.
                        if (model.isIsTrue()) {
                            tagNames.add(model.getName());
                            isTruePersonal = true;
                        }
                    }
                    if (isTruePersonal && tagNames.size() > 0) {
                        tabLayout.setVisibility(View.VISIBLE);
                        // The adapter must be set before setViewPager, which reads the titles; the
                        // initial page is chosen only after both are in place.
                        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
                        tabLayout.setViewPager(viewPager, tagNames.toArray(new String[tagNames.size()]));
                        viewPager.setCurrentItem(indexOfTag(selectIndex));
                        tabLayout.setTabPadding(15);
                        showEmptyView(false);
                    } else {
                        // Reached when no tag passed the filter; the text depends on isOwnPage.
                        showEmptyView(true);
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Also hides the no-data layout when tabs exist, so it never covers a working pager.
     */
    private void showEmptyView(boolean isShow) {
        if (isShow) {
            noDataLayout.setVisibility(View.VISIBLE);
            if (isOwnPage) {
                noDataText.setText("你还没有发布内容哦~");
            } else {
                noDataText.setText("TA还没有发布内容哦~");
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the header from locally stored values after a profile edit. A blank name keeps the
     * current title, a blank signature hides it, and the background falls back to the photo as in
     * loadUserInfo. Errors are swallowed, so a failure leaves the rest of the header unchanged.
     */
    private void updateUserInfo(String userName, String photo, String backPic, int level, String mark) {
        try {
            if (!isFinishing()) {
                if (StringUtils.isNotBlank(userName)) {
                    titleText.setText(userName);
                    titleNameText.setText(userName);
                }

                if (StringUtils.isNotBlank(mark)) {
                    markText.setText(mark);
                    markText.setVisibility(View.VISIBLE);
                } else {
                    markText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(photo)) {
                    Glide.with(this).load(photo).into(headImg);
                }
                if (!StringUtils.isEmpty(backPic)) {
                    loadBackground(backPic);
                } else if (!StringUtils.isEmpty(photo)) {
                    loadBackground(photo);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Toggles following. It waits for userData, sends logged-out viewers to login, picks the
     * follow type from userData.type (type 1 sends "2", others "1"), reports analytics, then calls
     * the follow URL. Only a response with status "0" changes the button and posts the counter
     * event; network errors show a toast.
     */
    View.OnClickListener followClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (userData == null) {
                return;
            }
            if (!LoginHelper.isLoggedIn()) {
                LoginHelper.launchLogin(NewsPersonalHomeActivity.this);
                return;
            }

            boolean isFans = userData.type == 1;
            String type = isFans ? "2" : "1";

            // 取消关注
            if (userData.isFollow) {
                // The chosen action is kept in a field so the response handler can tell which
                // update to apply.
                followAction = "2";
                reportUnfollowEvent();
            } else { // 关注
                followAction = "1";
                reportFollowEvent();
            }

            NetContent.getStringWithPv(SubscribeUrls.buildFollowUrl(followAction, type, userData.userId), new Response.Listener<String>() {
                public void onResponse(String s) {
                    JSONObject object = JSON.parseObject(s);
                    if (object != null) {
                        // Success updates userData.isFollow too, so the next tap sends the
                        // opposite action.
                        if (object.getString("status").equals("0")) {
                            if ("1".equals(followAction)) {
                                EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.total));
                                userData.isFollow = true;
                                updateFollowState(true);
                            } else if ("2".equals(followAction)) {
                                EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.defaultValue));
                                userData.isFollow = false;
                                updateFollowState(false);
                            }
                        }
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(MAppliction.getInstance(), "服务器错误，请重试。", Toast.LENGTH_SHORT).show();
                }

            });
        }
    };

    /**
     * Sets text, background and text color for the two follow states; gray text marks "followed",
     * white marks the follow call to action.
     */
    private void updateFollowState(boolean isFollowed) {
        if (isFollowed) {
            followButton.setText("已关注");
            followButton.setBackgroundResource(R.drawable.personal_follow_shape);
            followButton.setTextColor(Color.parseColor("#FFA0A0A0"));
        } else {
            followButton.setText("+关注");
            followButton.setBackgroundResource(R.drawable.personal_unfollow_shape);
            followButton.setTextColor(Color.WHITE);
        }
    }


    /**
     * Uploads the saved background as multipart form data with the user id and a token made by
     * HashUtil.hash from the id and a fixed suffix. Any exception leaves the result as an empty
     * string, which onPostExecute treats as failure.
     */
    private class UploadBackpicTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String userId = UserInfoStore.getUserId();
            String json = "";
            try {
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("userid", userId);
                mapParams.put("token", HashUtil.hash(userId + "YOUR_TOKEN_SALT"));

                Map<String, File> files = new HashMap<>();
                File file = new File(backPicPath);
                // A missing file still sends the request, just with no file part.
                if (file.exists()) {
                    files.put(file.getName(), file);
                }

                String url = "https://direct.wap.example/bbs/uploadUserBackpic1.0.php";
                json = MultipartUploader.upload(url, mapParams, files, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return json;
        }

        /**
         * Runs on the main thread. An empty result or an info value other than "ok" shows a
         * failure toast; "ok" with picurl loads the new image and stores it as homepage_url; a
         * reply without info changes nothing.
         */
        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            if (json == null || json.equals("")) {
                if (picDialog != null && picDialog.isShowing()) {
                    picDialog.dismiss();
                }
                Toast.makeText(NewsPersonalHomeActivity.this, "保存修改失败", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    if (jsonObject.has("info")) {
                        if (jsonObject.getString("info").equals("ok")) {
                            if (jsonObject.has("picurl")) {
                                String url = jsonObject.getString("picurl");
                                loadBackground(url);
                                SharedPreferences.Editor editor = loginPrefs.edit();
                                editor.putString("homepage_url", url);
                                // commit writes synchronously, so the stored URL is available as
                                // soon as this returns.
                                editor.commit();
                            }
                        } else {
                            if (picDialog != null && picDialog.isShowing()) {
                                picDialog.dismiss();
                            }
                            Toast.makeText(NewsPersonalHomeActivity.this, "保存修改失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Builds the picture dialog once, hiding the send and delete controls. The button with the
     * cancel id opens the gallery picker; any button press then closes the dialog.
     */
    private void showPicDialog() {
        if (picDialog == null) {
            View picDialogLayout = getLayoutInflater().inflate(R.layout.bbs_post_pic_dialog, null);
            // 隐藏发送和删除图片按钮
            picDialogLayout.findViewById(R.id.bbs_post_dialog_ok).setVisibility(View.GONE);
            picDialogLayout.findViewById(R.id.bbs_post_dialog_delete_pic).setVisibility(View.GONE);
            picDialogLayout.findViewById(R.id.bbs_post_dialog_delete_pic_line).setVisibility(View.GONE);
            picDialog = new PostDialog2(this, picDialogLayout, 2, false);
            picDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
                @Override
                public void onClick(int id) {
                    if (id == R.id.bbs_post_dialog_cancel) {
                        // ACTION_PICK over external images returns the chosen image's Uri to
                        // onActivityResult under pickImageRequestCode.
                        Intent cameraIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(cameraIntent, pickImageRequestCode);
                    }

                    if (picDialog != null && picDialog.isShowing()) {
                        picDialog.dismiss();
                    }
                }
            });
        }
        picDialog.show();
    }

    /**
     * Both back buttons share one path. Settings and background clicks only arrive on the owner's
     * page, because initViews and setListeners attach them there alone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bac_btn:
            case R.id.iv_back_gray:
                // A notification launch reopens MainActivity with the same flag before closing, so
                // back leads to the home screen.
                if (fromNotification) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("isFromNotification", true);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.function:
                // Blocking takes two steps: this bottom sheet first, then showShieldDialog if the
                // user confirms.
                final ShowBottomDialog shieldDialog = new ShowBottomDialog(this);
                shieldDialog.setConfirmTextWithColor(getResources().getString(R.string.shield), getResources().getColor(R.color.red));
                shieldDialog.setCancelTextWithColor(getResources().getString(R.string.cancel), getResources().getColor(R.color.blue));
                shieldDialog.show();
                shieldDialog.setListener(new ShowBottomDialog.ClickListener() {
                    @Override
                    public void onConfirmClick(ShowBottomDialog dialog) {
                        dialog.dismiss();
                        showShieldDialog();
                    }

                    @Override
                    public void onCancelClick(ShowBottomDialog dialog) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.medal_layout:
                openMedalWeb();
                MobclickAgent.onEvent(NewsPersonalHomeActivity.this, "geren_zhuye", "geren_zhuye_xunzhang");
                break;
            case R.id.setting_btn_layout:
                MobclickAgent.onEvent(NewsPersonalHomeActivity.this, "geren_zhuye", "gerenziliao");
                openProfileEdit();
                break;
            case R.id.bac_img:
                MobclickAgent.onEvent(NewsPersonalHomeActivity.this, "geren_zhuye", "geren_zhuye_beijing");
                showPicDialog();
                break;
        }

    }

    /**
     * isOwnPage is cleared before anything else so a value left by another instance does not leak
     * into this page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        isOwnPage = false;

        super.onCreate(savedInstanceState);
        this.statusBarTint.setTintResource(R.color.status_home_blue_bar_bg);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.status_home_blue_bar_bg));
        }
        setContentView(R.layout.activity_new_personal_layout);
        // Order matters: the id from initData feeds the owner check in initViews, whose clickable
        // flags setListeners reads, and the requests come last so their callbacks find bound
        // views.
        initData();
        initViews();
        setListeners();
        loadTags();
        loadUserInfo();
        // Registers for TriState events, handled by closeEditInfoPage; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // With no logged-in id the flag stays false from the reset above; it is set only after the
        // requests are sent, before their callbacks can run.
        if (UserInfoStore.getUserId() != null) {
            if (UserInfoStore.getUserId().equals(userId)) {
                isOwnPage = true;
            } else {
                isOwnPage = false;
            }
        }
    }

    /**
     * For notification launches, the back press starts MainActivity and finishes; super still
     * handles the key afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromNotification) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isFromNotification", true);
                startActivity(intent);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each non-null close listener is told about the back key release before default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeListeners != null && !closeListeners.isEmpty()) {
                for (CloseListener listener : closeListeners) {
                    if (listener != null) {
                        listener.close();
                    }
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Sends a click event with page id "unfollow", using lastActiveTime as the event time and the
     * current time in milliseconds as the duration.
     */
    private void reportUnfollowEvent() {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder().withFromProductId("click")
                .withFromProductName("pagefunction").withFromActionName("person")
                .withFromActionParam("personal").withFromCategory("user_homepage")
                .withFromExtra("user_homepage").withFromPageId("unfollow")
                .withFromPageName("").withFromEventTime(lastActiveTime).withFromDuration(System.currentTimeMillis()).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, null);
    }

    /**
     * Same event as reportUnfollowEvent but with page id "follow"; it is sent before the follow
     * request, so it does not depend on success.
     */
    private void reportFollowEvent() {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder().withFromProductId("click")
                .withFromProductName("pagefunction").withFromActionName("person")
                .withFromActionParam("personal").withFromCategory("user_homepage")
                .withFromExtra("user_homepage").withFromPageId("follow")
                .withFromPageName("").withFromEventTime(lastActiveTime).withFromDuration(System.currentTimeMillis()).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, null);
    }
}
