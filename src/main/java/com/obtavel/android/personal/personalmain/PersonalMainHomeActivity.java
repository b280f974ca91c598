/*
 * Shows another user's home page and lets its background picture be replaced. onCreate reads the
 * target user id and source page, binds a PersonalHomeViewModel and fetches the current background
 * URL; every URL found goes to the view model through setBackgroundPic. A picked picture comes
 * back through onActivityResult, is cropped and copied to a fixed file on a background task, then
 * uploaded, and the returned URL is stored in the Login preferences. onResume and onPause bracket
 * each visit so its duration can be reported as an analytics event.
 */
package com.obtavel.android.personal.personalmain;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.analytics2.MineEvents;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.databinding.PersonalMainHomeViewBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.network.api.UserUrls;
import com.obtavel.android.personal.personalmain.viewmodel.PersonalHomeViewModel;
import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StatusBarUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.image.crop.CropFileUtil;
import com.obtavel.image.crop.CropHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/personal/main")
public class PersonalMainHomeActivity extends ZHActivity {

    private PersonalPageType pageType;
    private String targetUserId;
    private String sourcePage;

    private PersonalMainHomeViewBinding binding;
    private PersonalHomeViewModel homeViewModel;

    /**
     * Request code whose result intent carries the picked image URI in getData; that URI is sent
     * on to the crop screen.
     */
    public static final int REQUEST_CROP = 4; // 裁切照片
    /**
     * Latest background URL, written by the fetch in loadUserPicUrl, by a successful upload, or
     * from preferences for request code 1.
     */
    private String picUrl;
    /**
     * Opened in loadUserPicUrl, which onCreate calls, so it is set before any upload result or
     * activity result reads it.
     */
    private SharedPreferences loginPrefs;
    /**
     * Fixed destination of the cropped image, set by CropBackPicTask before UploadBackPicTask
     * reads it.
     */
    private String backgroundPicPath;

    /**
     * Fills the URL template with targetUserId and, on a non-blank reply, passes its picurl field
     * to the view model. If the reply lacks picurl or is not valid JSON, the current picUrl value
     * is passed instead, which is null if nothing has set it yet. Network errors are ignored.
     */
    private void loadUserPicUrl() {
        loginPrefs = getSharedPreferences("Login", MODE_PRIVATE);
        String url = String.format(UserUrls.USER_BACKPIC_URL, targetUserId);
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotBlank(response)) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        if (obj.has("picurl")) {
                            picUrl = obj.getString("picurl");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    setBackgroundPic(picUrl);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Opens the crop screen for the picked image with the library's default aspect and size, and
     * writes the result to a file named cropped in the app cache directory.
     */
    private void cropImage(Uri uri) {
        //需要裁剪时
        CropHelper.of(uri, Uri.fromFile(new File(getCacheDir(), "cropped")))
                .useDefaultAspect()
                .useDefaultSize()
                .start(PersonalMainHomeActivity.this);
    }


    /**
     * Uploads the cropped background with the user id and a hashed token as form fields. Only a
     * JSON reply whose info is ok and that has a picurl updates the view and the homepage_url
     * preference.
     */
    class UploadBackPicTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            String userId = UserInfoStore.getUserId();
            String result = "";
            try {
                Map<String, String> map = new HashMap<String, String>();
                map.put("userid", userId);
                String tokenseed = userId + "YOUR_TOKEN_SALT";
                tokenseed = HashUtil.hash(tokenseed);
                map.put("token", tokenseed);
                Map<String, File> files = new HashMap<String, File>();
                File file = new File(backgroundPicPath);
                // If the file is missing, the request is still sent with no file attached.
                if (file != null && file.exists()) {
                    files.put(file.getName(), file);
                }
                result = MultipartUploader.upload("https://upload.example/bbs/uploadUserBackpic1.0.php", map, files, true);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure yields the empty string, which onPostExecute reports as a failed
                // save.
                result = "";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null && !result.equals("")) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // A reply without info, or with info ok but no picurl, changes nothing and
                    // shows no message.
                    if (obj.has("info")) {
                        if (obj.getString("info").equals("ok")) {
                            if (obj.has("picurl")) {
                                picUrl = obj.getString("picurl");
                                setBackgroundPic(picUrl);
                                SharedPreferences.Editor editor = loginPrefs.edit();
                                editor.putString("homepage_url", picUrl);
                                editor.commit();
                            }
                        } else {
                            Toast t = Toast.makeText(PersonalMainHomeActivity.this, "保存修改失败", Toast.LENGTH_SHORT);
                            t.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast t = Toast.makeText(PersonalMainHomeActivity.this, "保存修改失败", Toast.LENGTH_SHORT);
                t.show();
            }
        }
    }

    /**
     * Copies the cropped image to a fixed path under the app directory, overwriting any earlier
     * background, and starts the upload only if the copy succeeds. Exceptions are swallowed and
     * null is always returned, so a failed copy ends with no upload and no message.
     */
    class CropBackPicTask extends AsyncTask<Object, Object, Bitmap> {
        @Override
        protected Bitmap doInBackground(Object... params) {
            Uri newUri = (Uri) params[0];
            try {
                backgroundPicPath = ImageFileUtils.getAppDirectory() + "userinfo" + File.separator + "personalhomepagebg.jpg";
                ImageFileUtils.makeDirectories(ImageFileUtils.getAppDirectory() + "userinfo");
                if (CropFileUtil.saveToFile(PersonalMainHomeActivity.this, newUri, backgroundPicPath)) {
                    new UploadBackPicTask().execute();
                }
            } catch (Exception e) {
            }
            return null;
        }
    }

    private void startCropTask(Intent result) {
        if (result == null) {
            return;
        }
        Uri newUri = CropHelper.getOutput(result);
        new CropBackPicTask().execute(newUri);
    }

    /**
     * Only a successful crop goes on to the copy and upload. Result code 404 shows the error
     * message from CropHelper, and any other code is ignored.
     */
    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            startCropTask(result);
        } else if (resultCode == 404) {
            Toast.makeText(this, CropHelper.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setBackgroundPic(String picUrl) {
        homeViewModel.updateSignature(picUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results stop here except for request code 6709, whose result code
        // handleCropResult then judges. For example, a cancelled request 4 returns at once, while
        // a 6709 result with code 404 goes on.
        if (resultCode != RESULT_OK && requestCode != 6709) {
            return;
        }
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    this.finish();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    // Reads the URL that a successful upload saved under homepage_url, or the
                    // empty string if none was saved.
                    picUrl = loginPrefs.getString("homepage_url", "");
                    setBackgroundPic(picUrl);
                }
                break;
            case REQUEST_CROP:
                //需要裁剪
                Uri uFinal = data.getData();
                cropImage(uFinal);
                break;
            case 6709:
                handleCropResult(resultCode, data);
                break;
        }
    }

    /**
     * Each launch overload does nothing for a null context and always writes targetUserId and
     * sourcePage, the two extras that onCreate reads.
     */
    public static void launch(Context context, PersonalPageType pageType, String targetUserId, String sourcePage) {
        if (context != null) {
            Intent intent = new Intent(context, PersonalMainHomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pageType", pageType);
            bundle.putString("targetUserId", targetUserId);
            bundle.putString("sourcePage", sourcePage);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void launch(Context context, String targetUserId, String sourcePage) {
        if (context != null) {
            Intent intent = new Intent(context, PersonalMainHomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetUserId", targetUserId);
            bundle.putString("sourcePage", sourcePage);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Uses the fixed source label 未知 when the caller has none.
     */
    public static void launch(Context context, String targetUserId) {
        if (context != null) {
            Intent intent = new Intent(context, PersonalMainHomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetUserId", targetUserId);
            bundle.putString("sourcePage", "未知");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true, false);
        // On API 23 and later the status bar is drawn with dark icons and the layout extends
        // beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        Bundle bundles = getIntent().getExtras();
        targetUserId = bundles.getString("targetUserId");
        sourcePage = bundles.getString("sourcePage");
        pageType = PersonalPageType.PERSONAL_TA_HOME;
        binding = PersonalMainHomeViewBinding.inflateView(getLayoutInflater());
        homeViewModel = new PersonalHomeViewModel(this, binding, pageType, targetUserId);
        binding.setViewModel(homeViewModel);
        // The fetch starts before the layout is attached; its callback only touches the view
        // model, which already exists at this point.
        loadUserPicUrl();
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        // 1: LOCK_MODE_LOCKED_CLOSED
        binding.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Milliseconds since the last onResume, reported with the page label 个人主页 and the source
        // page; any reporting error is swallowed.
        long durationTime = System.currentTimeMillis() - opemTime;
        try {
            MineEvents.reportMinePageViewAlt(this,
                    MineEvents.buildPageDurationParams("个人主页", sourcePage, durationTime));
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the visit start on every return to the foreground, so each pause reports only the
        // latest visit.
        opemTime = System.currentTimeMillis();
    }
}
