/*
 * Hosts the user's own home page. onCreate inflates the data-bound layout, builds the view model
 * for the own-home page type, fetches the background URL, installs the drawer fragment and sets
 * the status bar. A background change runs from an event-triggered picker dialog through gallery
 * pick and crop, then saves the crop to an app file in one background task and uploads it in
 * another; the returned URL goes to the view model and is stored. Event-bus subscribers,
 * registered in onCreateView and removed in onDestroyView, drive the drawer statistics and
 * background refreshes. Visibility callbacks set pageStartTime and report time spent when the page
 * is left.
 */
package com.obtavel.android.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.databinding.PersonalMainHomeViewBinding;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.login.stat.MmkvStore;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.PersonalPageType;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHomeViewModel;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.chat.event.ChangeBackgroundEvent;
import com.obtavel.android.network.event.DrawerItemClickEvent;
import com.obtavel.android.chat.event.DrawerMenuEvent;
import com.obtavel.android.usercenter.event.HomepageBgChangedEvent;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.BaseFragment;
import com.obtavel.image.crop.CropHelper;
import com.obtavel.image.crop.CropFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 相册
     */
    public static final int REQUEST_PICK_IMAGE = 4;
    /**
     * tag
     */
    public static final String TAG = "PersonalMainNewFragment";
    /**
     * 单例对象
     */
    public static PersonalMainFragment instance;
    /**
     * 我自己的主页
     */
    private PersonalMainHomeViewBinding binding;
    /**
     * 个人主页/我的主页 view model
     */
    private PersonalHomeViewModel viewModel;
    /**
     * 我的主页背景图
     */
    private String picUrl;
    /**
     * Local file of the cropped background, written by CropBackgroundTask and read by
     * UploadBackgroundTask, which relies on it being set first.
     */
    private String bgImagePath;
    /**
     * 用户id ,判断用户是否切换了要重新获取数据
     */
    private String userId;
    /**
     * 是否对用户可见
     */
    public boolean userVisible;
    /**
     * Same object as binding.getRoot(), returned from onCreateView.
     */
    public View rootView;
    /**
     * 页面名称
     */
    private String title = "个人中心首页";
    /**
     * 更换背景的状态栏
     */
    private int statusBarColor = R.color.transparent_color;
    /**
     * 更换背景的状态栏的 模式
     */
    private boolean statusBarDark = false;
    /**
     * 当前的fragment 是否可见
     */
    public boolean resumed = true;
    /**
     * Child manager used for the drawer fragment; assigned in onCreate and, if still null, in
     * setupDrawer.
     */
    private FragmentManager fragmentManager;

    /**
     * 页面开始展示的时间
     */
    private long pageStartTime;

    /**
     * 侧滑菜单打开的时间,用于统计停留时长
     */
    private long drawerOpenTime;

    /**
     * Passes the background URL to the view model's updateSignature; does nothing until onCreate
     * has built the view model.
     */
    private void setHeaderPicUrl(String url) {
        if (viewModel != null)
            viewModel.updateSignature(url);
    }

    /**
     * @param imageUri 开始裁剪
     */
    private void startCrop(Uri imageUri) {
        // Crops to a square of the library's default size into a fixed "cropped" file in the cache
        // directory, so each crop overwrites the last; the result returns through this fragment's
        // onActivityResult.
        CropHelper.of(imageUri, Uri.fromFile(new File(getContext().getCacheDir(), "cropped"))).asSquare().useDefaultSize()
                .start(getActivity(), this);
    }

    private void showBgPickDialog() {
        // Reuses the post-picture dialog with its OK and delete entries hidden; any press
        // dismisses it, and only the bbs_post_dialog_cancel entry also opens the gallery, whose
        // result returns as REQUEST_PICK_IMAGE.
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.bbs_post_pic_dialog, null);
        view.findViewById(R.id.bbs_post_dialog_ok).setVisibility(View.GONE);
        view.findViewById(R.id.bbs_post_dialog_delete_pic).setVisibility(View.GONE);
        view.findViewById(R.id.bbs_post_dialog_delete_pic_line).setVisibility(View.GONE);
        final PostDialog2 postDialog = new PostDialog2(getActivity(), view, 2, false);
        postDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
            @Override
            public void onClick(int which) {
                if (which == R.id.bbs_post_dialog_cancel) {
                    Intent pickImageIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickImageIntent, REQUEST_PICK_IMAGE);
                }
                if (postDialog != null && postDialog.isShowing()) {
                    postDialog.dismiss();
                }
            }
        });
        postDialog.show();
    }

    /**
     * 更换状态栏方法
     */
    private void updateStatusBar() {
        showLog("changeStatusBarColor()");
        // Applies the current statusBarColor and statusBarDark, with a white navigation bar and
        // dark navigation icons.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(statusBarDark)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true).init();


    }

    /**
     * 侧滑关闭时 锁定侧滑并上报停留时长
     */
    private void onDrawerClosedStats() {
        // Lock the drawer closed
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // The duration is measured from drawerOpenTime, which onDrawerOpenedStats sets; analytics
        // errors are swallowed, so closing never fails because of reporting.
        try {
            Map closedParams = MineEvents.buildPageDurationParams("个人中心更多页",
                    "个人中心首页", System.currentTimeMillis() - drawerOpenTime);
            MineEvents.reportMinePageViewAlt(getActivity(), closedParams);
        } catch (Exception e) {
        }

    }

    /**
     * 裁剪图片完成后的回调处理
     *
     * @param resultCode 当前的result code
     * @param data        图片得data
     */
    private void handleCropResult(int resultCode, Intent data) {
        // RESULT_OK goes on to save and upload, result code 404 shows the crop error as a toast,
        // and any other code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            cropImageDone(data);
        } else if (resultCode == 404) {
            // 裁剪出错
            Toast.makeText(getContext(), CropHelper.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取我的主页 背景图
     */
    private void loadBackgroundUrl() {
        // Fetches the current user's background URL; only a body with a "picurl" field changes
        // picUrl and the header, and blank bodies, bad JSON and network errors leave it as it was.
        String uid = UserInfoStore.getUserId();
        String url = String.format(UserUrls.USER_BACKPIC_URL, uid);

        NetContent.get(url, new Response.Listener<String>() {
            public void onResponse(String result) {
                if (StringUtils.isNotBlank(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if (json.has("picurl")) {
                            picUrl = json.getString("picurl");
                            setHeaderPicUrl(picUrl);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * 滑动个人中心首页内容区联动上状态栏 逻辑
     *
     * @param i 滑动偏移量
     */
    private void onScrollOffsetChanged(int i) {
        // A positive offset gives a transparent bar without dark font, zero or below a white bar
        // with dark font; for example 12 gives transparent and 0 gives white.
        if (i > 0) {
            statusBarColor = R.color.transparent_color;
            statusBarDark = false;
        } else {
            statusBarColor = R.color.white;
            statusBarDark = true;
        }
        updateStatusBar();
    }

    /**
     * 侧滑打开时 打开状态监听
     */
    private void onDrawerOpenedStats() {
        // Start time for the stay duration reported when the drawer closes.
        drawerOpenTime = System.currentTimeMillis();
        // Modify the scrim
        binding.drawerLayout.setScrimColor(Color.parseColor("#4c040F29"));
        // Lock the drawer open
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        // Unlock the drawer
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * 页面停留时长上报
     */
    private void reportPageDuration() {
        // Reports the time since pageStartTime was last set by onResume, onHiddenChanged or
        // setUserVisibleHint; reporting errors are swallowed.
        try {
            long duration = System.currentTimeMillis() - pageStartTime;
            Map params = MineEvents.buildPageDurationParams("个人中心首页", "", duration);
            MineEvents.reportMinePageViewAlt(getContext(), params);
        } catch (Exception e) {
        }
    }


    private void initInstance() {
        // Sets the application's static launch-mode value and publishes this fragment in the
        // static instance field, which each new instance's onCreate overwrites.
        MAppliction.sLaunchMode = 8;
        instance = this;
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * 裁剪完成后展示背景和默认展示
     *
     * @param data 图片地址
     */
    private void cropImageDone(Intent data) {
        // A null intent means nothing to save; otherwise the cropped output URI goes to
        // CropBackgroundTask, which saves it and then starts the upload.
        if (data == null) {
            return;
        }

        final Uri uri = CropHelper.getOutput(data);
        new CropBackgroundTask().execute(uri);
    }

    /**
     * 抽屉
     */
    public void setupDrawer() {
        // Each call puts a new drawer fragment into menu_view; commitAllowingStateLoss lets the
        // commit go through even after state is saved, and other commit errors are ignored.
        if (fragmentManager == null) {
            fragmentManager = getChildFragmentManager();
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.menu_view, new PersonalDrawerFragment());
        try {
            fragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }


        // The listener callbacks are empty; drawer statistics come from the DrawerMenuEvent and
        // DrawerItemClickEvent subscribers instead.
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeBg(ChangeBackgroundEvent event) {
        showBgPickDialog();
        Map params = MineEvents.buildPageFunctionParams("更换背景按钮");
        MineEvents.reportPersonalHomePage(getActivity(), params);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDrawerEvent(DrawerItemClickEvent event) {
        // A drawer item click is handled like a close: the drawer is locked closed and the time
        // spent in it is reported.
        onDrawerClosedStats();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch runs for successful results and for request code 6709 with any result, so a
        // failed crop still reaches handleCropResult; the RESULT_CANCELED test excludes request
        // code 0.
        if ((resultCode == Activity.RESULT_OK || requestCode == 6709) && requestCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {//获取相册图片
                case REQUEST_PICK_IMAGE:
                    // The picked image's URI goes straight into the crop screen.
                    startCrop(data.getData());
                    break;
                case 6709:
                    //裁剪图片
                    handleCropResult(resultCode, data);
                    break;
                // Request 1 re-reads the background URL stored under "homepage_url", the key the
                // upload also writes.
                case 1:
                    // 更新主页背景
                    if (resultCode == Activity.RESULT_OK) {
                        picUrl = MmkvStore.getString("homepage_url");
                        setHeaderPicUrl(picUrl);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the binding must exist before the view model, and both before the
        // background fetch, the drawer setup and the status bar update use them.
        initInstance();
        userId = UserInfoStore.getUserId();
        binding = PersonalMainHomeViewBinding.inflateView(getLayoutInflater());
        viewModel = new PersonalHomeViewModel(getActivity(),
                binding, PersonalPageType.PERSONAL_MY_HOME, userId);
        viewModel.setCollapsed(true);
        // Scroll offsets reported by the view model drive the status bar colour.
        viewModel.setScrollListener(i -> {
            onScrollOffsetChanged(i);
        });
        fragmentManager = getChildFragmentManager();
        // The view model receives an already begun transaction rather than the manager itself.
        viewModel.setFragmentManager(fragmentManager.beginTransaction());
        binding.setViewModel(viewModel);
        //获取背景
        loadBackgroundUrl();
        binding.executePendingBindings();
        setupDrawer();
        updateStatusBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The guard prevents a second registration when the view is recreated; onDestroyView
        // removes it again.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The binding is inflated once in onCreate, so every call returns the same root.
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // If a different, non-empty user is logged in when the page reappears, the view
            // model's choices are cleared and its user and background are reloaded for that user.
            if (!TextUtils.isEmpty(UserInfoStore.getUserId()) && !UserInfoStore.getUserId().equals(userId)) {
                viewModel.clearChoices();
                userId = UserInfoStore.getUserId();
                viewModel.setUserId(userId);
                loadBackgroundUrl();
            }
            updateStatusBar();
        }
        // Showing the page starts a new timed visit, and hiding it reports the current one.
        resumed = !hidden;
        if (resumed) {
            pageStartTime = System.currentTimeMillis();
        } else {
            reportPageDuration();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        // Only a page that is not hidden reports on pause, because hiding already reported its
        // time.
        if (resumed) {
            reportPageDuration();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is re-applied on resume only when the application's screen density value
        // is 4.
        if (MAppliction.sScreenDensity == 4) {
            updateStatusBar();
        }
        // 友盟统计
        MobclickAgent.onPageStart(TAG);
        if (resumed) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openDrawable(DrawerMenuEvent event) {
        onDrawerOpenedStats();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Becoming visible restarts the timer; becoming invisible reports only if a visit was
        // timed before, that is, when pageStartTime is non-zero.
        if (isVisibleToUser) {
            pageStartTime = System.currentTimeMillis();
        } else if (pageStartTime != 0) {
            reportPageDuration();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBG(HomepageBgChangedEvent event) {
        // The new URL is read from the user store, not from the event.
        picUrl = UserInfoStore.getHomepageUrl();
        setHeaderPicUrl(picUrl);
    }


    /**
     * 上传图片的异步操作
     */
    class UploadBackgroundTask extends AsyncTask<Object, Object, String> {
        @Override
        protected String doInBackground(Object... params) {
            // Stays empty on any failure, and onPostExecute treats an empty result as a failed
            // save.
            String result = "";
            String userId = UserInfoStore.getUserId();
            try {
                // 添加表单域
                Map<String, String> formFields = new HashMap<String, String>();
                formFields.put("userid", userId);
                // The token is a hash of the user id joined to a fixed suffix.
                formFields.put("token",
                        HashUtil.hash(userId + "TOKEN_SALT_PLACEHOLDER"));
                Map<String, File> files = new HashMap<String, File>();
                // The image is attached, keyed by its file name, only if the cropped file exists;
                // otherwise the form goes without a file.
                File f = new File(bgImagePath);
                if (f.exists()) {
                    files.put(f.getName(), f);
                }
                // Any exception leaves result empty, which shows the failure toast.
                result = MultipartUploader.upload(
                        "https://direct.wap.example/bbs/uploadUserBackpic1.0.php",
                        formFields, files, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty result shows the failure toast. JSON with info "ok" and a picurl updates
            // the header and stores the URL under "homepage_url"; any other info value shows the
            // toast. Toasts are skipped when the fragment has no context.
            if (result == null || result.equals("")) {
                if (getContext() != null) {
                    Toast.makeText(getContext(), "保存修改失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("info")) {
                        if (json.getString("info").equals("ok")) {
                            if (json.has("picurl")) {
                                picUrl = json.getString("picurl");
                                setHeaderPicUrl(picUrl);
                                MmkvStore.putValue("homepage_url", picUrl);
                            }
                        } else if (getContext() != null) {
                            Toast.makeText(getContext(), "保存修改失败", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 裁剪
     */
    class CropBackgroundTask extends AsyncTask<Object, Object, Bitmap> {

        /**
         * Set in the background only after the cropped image is written; onPostExecute shows the
         * failure toast while it stays false.
         */
        private boolean saved;

        protected Bitmap doInBackground(Object... args) {
            Uri uri = (Uri) args[0];
            try {
                // The path is fixed under the app directory's userinfo folder, so each new
                // background replaces the previous file.
                bgImagePath = ImageFileUtils.getAppDirectory() + "userinfo"
                        + File.separator + "personalhomepagebg.jpg";
                ImageFileUtils.makeDirectories(ImageFileUtils.getAppDirectory() + "userinfo");
                if (CropFileUtil.saveToFile(getContext(), uri, bgImagePath)) {
                    saved = true;
                    // The upload is started from inside this task as soon as the file is saved.
                    new UploadBackgroundTask().execute();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null, so onPostExecute decides from saved alone.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            if (!saved && getContext() != null) {
                Toast.makeText(getContext(), "保存修改失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
