/*
 * Runs the screen where a user writes a detailed product review: per-aspect ratings that roll up
 * into a weighted total score, a title, pros, cons, a summary, optional purchase price and city,
 * and attached pictures. onCreate wires views, listeners and intent data in that order, then
 * starts loading the rating aspects for the subcategory. Rating changes flow back through
 * onRatingChanged, and submitting runs validateComment and then CommentSubmitTask, whose outcome
 * is posted to the UI thread through uiHandler. Picture capture moves through a small PicSource
 * state machine driven by permission callbacks. A static CommentCallback is told of success and of
 * finishing, and is cleared after either.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.checkprice.model.CharacteristicItem;
import com.obtavel.android.checkprice.view.SeniorCommentView;
import com.obtavel.android.data.CommentApi;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.ui.HotCity;
import com.obtavel.android.util.BitmapUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SelectPicShow;
import com.obtavel.permissions.util.PermissionRequester;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, the two purchase checkboxes and the aspect-rating
 * view, so each handler below switches on the view id.
 */
public class PriceProductSeniorCommentActivity extends ZHActivity implements View.OnClickListener,
        View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener, SeniorCommentView.RatingListener {
    private RelativeLayout selectCityView;
    private TextView buyCityView;
    private LinearLayout llTitle;
    private LinearLayout llNice;
    private LinearLayout llFault;
    private LinearLayout llSummary;
    private TextView titleView;
    private Button submitButton;
    private TextView generalCommentView;

    private SelectPicShow picSelector;
    private RelativeLayout imagePreviewLayout;
    private ImageView imagePreview;
    private LinearLayout bottomBar;
    private ProgressBar progressBar;
    private EditText titleEdit;
    private EditText niceEdit;
    private EditText faultEdit;
    private EditText summaryEdit;
    private EditText priceEdit;
    private ScrollView scrollView;
    private CheckBox alreadyBuyBox;
    private CheckBox notBuyBox;
    private LinearLayout alreadyBuyInfo;
    private SeniorCommentView characteristicView;
    /**
     * Path of the picture being previewed. It is set by a selector click or by launchCamera, and
     * reset to an empty string when the preview closes.
     */
    private String picPath;
    private PostDialog2 picDialog;
    private Bitmap picBitmap;
    private String userId;
    private String proId;
    private String subCateId;
    /**
     * Weighted total score. It starts from the "rating" extra, is recomputed by onRatingChanged,
     * and must be non-zero to submit.
     */
    private float totalRating;
    private String summaryText;
    private String priceText;
    private MAppliction app;
    private Context context;
    /**
     * File the camera app is told to write into. It stays null until the first capture is
     * launched.
     */
    private String cameraImagePath;
    private String titleText;
    private String faultText;
    private String niceText;

    private String uploadImageDir;
    private String originalImageDir;
    private String buyCity;
    /**
     * Tracks which picture action the pending permission grant belongs to.
     */
    private PicSource picSource;
    /**
     * Compared against the value returned by CommentApi.submitReview. requestPick and
     * requestCapture below are activity request codes, a separate set of values.
     */
    private final int codeSuccess = 1;
    private final int requestPick = 2;
    /**
     * True only after a camera capture returned OK. It tells the bottom-bar click to add the
     * previewed file to the selector instead of just closing the preview.
     */
    private boolean hasCapturedPic = false;
    /**
     * Blocks a second submission while one is in flight. It is reset in the submit task's finally
     * block and on the login path.
     */
    private boolean submitting = false;
    /**
     * Written on the background thread and read in the same task's finally block. A value that
     * matches none of the known codes shows the generic failure toast.
     */
    private int submitResult;

    /**
     * Time of the last camera or gallery launch, used to ignore a second grant arriving within
     * 1000 ms.
     */
    private long lastCaptureTime;

    private PermissionRequester permissionHelper;

    private final int requestCapture = 1;
    private final int codeNone = 0;
    private final int codePending = -1;
    private final int codeTooFrequent = -6;
    /**
     * Stays null until the aspect list loads. While it is null, validation and the submit payload
     * skip per-aspect data.
     */
    private ArrayList<CharacteristicItem> characteristicItems = null;
    private TextView totalScoreView;
    /**
     * One decimal place for the total score, e.g. 7.36 shows as "7.4".
     */
    private DecimalFormat scoreFormat = new DecimalFormat("0.0");

    /**
     * Static, so a caller can register it before starting the activity. It is shared by every
     * instance and cleared on success and in finish().
     */
    private static CommentCallback commentCallback;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted from the
     * background task touch views on the UI thread.
     */
    Handler uiHandler = new Handler();

    /**
     * Creates the upload and original image folders when external storage is mounted, then empties
     * both so a new review starts with no leftover images. Finally it hands both paths to the
     * picture selector. It must run after initViews, because it uses picSelector.
     */
    private void initImageDirs() {
        if (ImageFileUtils.isSdCardMounted()) {
            uploadImageDir = ImageFileUtils.getZolDirectory() + "seniorcomment" + File.separator + "uploadImage";
            originalImageDir = ImageFileUtils.getZolDirectory() + "seniorcomment" + File.separator + "originalImage";
            ImageFileUtils.makeDirectories(uploadImageDir);
            ImageFileUtils.makeDirectories(originalImageDir);
        }
        ImageFileUtils.clearDirectory(uploadImageDir);
        ImageFileUtils.clearDirectory(originalImageDir);
        picSelector.setConfig(uploadImageDir, originalImageDir, 9, 4);
    }

    /**
     * Recreates the two folders just before a camera or gallery launch, in case they were removed
     * after initImageDirs ran.
     */
    private void ensureImageDirs() {
        if (ImageFileUtils.isSdCardMounted()) {
            ImageFileUtils.makeDirectories(uploadImageDir);
            ImageFileUtils.makeDirectories(originalImageDir);
        }
    }

    /**
     * Registers the one listener that all instances share. Set it before starting the activity,
     * because it is cleared when the activity finishes.
     */
    public static void setCommentCallback(CommentCallback callback) {
        commentCallback = callback;
    }

    /**
     * Switches between the form and a full-screen picture preview. When preview is true, the
     * scroll form is hidden and the header button becomes a delete action. showDelete picks a
     * scaled load through BitmapUtil, used for fresh captures, over a full decode of the file.
     * When preview is false, the form, header texts and button label are restored, picPath is
     * cleared, and the previous bitmap is recycled.
     */
    private void showPicturePreview(boolean preview, String path, boolean showDelete) {
        if (preview) {
            scrollView.setVisibility(View.GONE);
            imagePreviewLayout.setVisibility(View.VISIBLE);
            titleView.setText("图片");
            submitButton.setText(getString(R.string.bbs_post_image_rotation_delete));

            if (showDelete) {
                picBitmap = BitmapUtil.loadScaledBitmap(path, AppPaths.counter, AppPaths.maxCounter, 1);
            } else {
                // If the file can't be read, picBitmap is left null and the preview shows no
                // image.
                try (FileInputStream in = new FileInputStream(new File(path))) {
                    picBitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    picBitmap = null;
                }
            }
            imagePreview.setImageBitmap(picBitmap);
        } else {
            titleView.setText(getResources().getString(R.string.product_senior_comment));
            scrollView.setVisibility(View.VISIBLE);
            imagePreviewLayout.setVisibility(View.GONE);
            submitButton.setText(getResources().getString(R.string.submit));
            imagePreview.setBackgroundResource(0);
            picPath = ("");
            // Recycling happens only after the preview is hidden, so the view no longer draws the
            // freed bitmap.
            if (picBitmap != null && !picBitmap.isRecycled()) {
                picBitmap.recycle();
            }
        }
    }

    private void bindListeners() {
        titleView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The listener is static on SelectPicShow, so finish() sets it back to null to drop its
        // reference to this activity.
        SelectPicShow.setClickListener(new SelectPicShow.PicClickListener() {
            @Override
            public void onDialogOk() {
                // Camera needs two grants: the camera permission first, then storage. CAMERA marks
                // the first step as pending.
                picSource = PicSource.CAMERA;
                permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
            }

            @Override
            public void onDialogCancel() {
                picSource = PicSource.LOAD_PIC;
                permissionHelper.requestWriteExternalStorage();
            }

            @Override
            public void onPicClick(boolean isShowDelete, String path, boolean showDelete) {
                // An existing picture was tapped, so hasCapturedPic is cleared; closing its
                // preview must not add it a second time.
                picPath = path;
                hasCapturedPic = false;
                showPicturePreview(isShowDelete, path, showDelete);
            }
        });

        // Advances the picture state machine on each grant. After CAMERA is granted, the state
        // becomes OPEN_CAMERA and storage is requested. The storage grant then launches the
        // camera, or the gallery for LOAD_PIC.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onPermissionGranted(final String permission) {
                if (picSource == PicSource.CAMERA) {
                    picSource = PicSource.OPEN_CAMERA;
                    permissionHelper.requestWriteExternalStorage();
                } else if (picSource == PicSource.OPEN_CAMERA) {
                    // Debounce: if a launch happened at t=0, a grant at t=500 ms returns without
                    // launching; one at t=1200 ms proceeds.
                    if (System.currentTimeMillis() - lastCaptureTime < 1000) {
                        return;
                    }
                    lastCaptureTime = System.currentTimeMillis();
                    // Makes sure both image directories exist before the new image is
                    // written.
                    ensureImageDirs();
                    launchCamera();
                } else if (picSource == PicSource.LOAD_PIC) {
                    if (System.currentTimeMillis() - lastCaptureTime < 1000) {
                        return;
                    }
                    lastCaptureTime = System.currentTimeMillis();
                    ensureImageDirs();
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, requestPick);
                }
            }

            // A denial leaves picSource unchanged, so the next dialog choice overwrites it.
            @Override
            public void onPermissionDenied(final String permission) {

            }
        });

        generalCommentView.setOnClickListener(this);
        bottomBar.setOnClickListener(this);

        alreadyBuyBox.setOnCheckedChangeListener(this);
        notBuyBox.setOnCheckedChangeListener(this);
        selectCityView.setOnClickListener(this);

        // Maximum lengths enforced while typing: title 20, pros 500, cons 500, summary 200.
        // Together with validateComment, a title must be 4 to 20 characters and a summary 20 to
        // 200.
        LengthLimitWatcher titleWatcher = new LengthLimitWatcher(this, titleEdit, 20, getResources().getString(
                R.string.product_senior_comment_number_more));
        titleEdit.addTextChangedListener(titleWatcher);
        LengthLimitWatcher niceWatcher = new LengthLimitWatcher(this, niceEdit, 500, getResources().getString(
                R.string.product_senior_comment_number_more));
        niceEdit.addTextChangedListener(niceWatcher);
        LengthLimitWatcher faultWatcher = new LengthLimitWatcher(this, faultEdit, 500, getResources().getString(
                R.string.product_senior_comment_number_more));
        faultEdit.addTextChangedListener(faultWatcher);
        LengthLimitWatcher summaryWatcher = new LengthLimitWatcher(this, summaryEdit, 200, getResources().getString(
                R.string.product_senior_comment_number_more));
        summaryEdit.addTextChangedListener(summaryWatcher);

    }

    /**
     * Snapshots the trimmed field texts into members, because validateComment and the background
     * task both read those members. It then checks validation, network and the in-flight flag. A
     * logged-out user is sent to login with request code 5, and onActivityResult retries this
     * method after a successful login.
     */
    private void submitComment() {


        titleText = titleEdit.getText().toString().trim();
        niceText = niceEdit.getText().toString().trim();
        faultText = faultEdit.getText().toString().trim();
        summaryText = summaryEdit.getText().toString().trim();
        priceText = priceEdit.getText().toString().trim();
        if (validateComment() == 0) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "点评失败，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (submitting) {
            return;
        }
        // The flag is set before the login check, so the login branch resets it to allow the
        // retry.
        submitting = true;
        if (LoginHelper.isLoggedIn()) {
            progressBar.setVisibility(View.VISIBLE);
            new CommentSubmitTask().execute();
        } else {
            Toast.makeText(context, "请登录后发表点评", Toast.LENGTH_SHORT).show();
            LoginHelper.launchLoginForResult(this, 5);
            submitting = false;
        }
    }

    /**
     * Names the capture file after the current time in milliseconds inside originalImageDir.
     * EXTRA_OUTPUT makes the camera app write there, and picPath is pointed at the same file so
     * the bottom-bar handler can add it later.
     */
    private void launchCamera() {
        cameraImagePath = originalImageDir + File.separator + System.currentTimeMillis() + ".jpg";
        picPath = cameraImagePath;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(cameraImagePath));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCapture);
    }

    /**
     * LOAD_PIC means waiting for storage before opening the gallery. CAMERA means waiting for the
     * camera permission. OPEN_CAMERA means camera was granted and storage is pending.
     */
    public enum PicSource {
        LOAD_PIC, CAMERA, OPEN_CAMERA
    }

    /**
     * Returns 0 at the first failed check, after showing a toast for it, and 1 when every check
     * passes. The checks run in this order: every aspect rated, total non-zero, title present and
     * at least 4 characters, pros, cons, summary present and at least 20 characters, then a price
     * if "already bought" is checked. Example: a title of "abc" is 3 characters and stops at the
     * length check.
     */
    private int validateComment() {
        if (characteristicItems != null) {
            for (int i = 0; i < characteristicItems.size(); i++) {
                if (characteristicItems.get(i).getRating() == null) {
                    Toast.makeText(context, getString(R.string.senior_comment_score_tip), Toast.LENGTH_LONG).show();
                    return 0;
                }
            }
        }
        if (totalRating == 0) {
            Toast.makeText(context, "总评分不能为空", Toast.LENGTH_LONG).show();
            return 0;
        }

        // The texts were trimmed in submitComment, so a title made only of spaces counts as empty
        // here.
        if (this.titleText.trim() == "" || this.titleText.trim().equals("")) {
            Toast.makeText(context, "请填写标题", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (this.titleText != null) {
            if (this.titleText.length() < 4) {
                Toast.makeText(context, "请填写4个字以上的标题", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
        if (TextUtils.isEmpty(this.niceText)) {
            Toast.makeText(context, "请填写优点", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (TextUtils.isEmpty(this.faultText)) {
            Toast.makeText(context, "请填写缺点", Toast.LENGTH_SHORT).show();
            return 0;
        }


        if (this.summaryText.trim() == "" || this.summaryText.trim().equals("")) {
            Toast.makeText(context, "请填写总结", Toast.LENGTH_SHORT).show();
            return 0;
        }
        if (this.summaryText != null) {
            if (this.summaryText.length() < 20) {
                Toast.makeText(context, "请填写20个字以上的总结", Toast.LENGTH_SHORT).show();
                return 0;
            }
        }
        // A price is required only for the already-bought case; otherwise an empty price passes.
        if (alreadyBuyBox.isChecked() && priceText.length() == 0) {
            Toast.makeText(context, "价格不能为空", Toast.LENGTH_SHORT).show();
            return 0;
        }

        return 1;
    }

    /**
     * Recomputes the total from zero on every call, so repeated changes never accumulate. Each
     * aspect contributes rating × ratio / 100. Example: rating 8 with ratio "60" plus rating 6
     * with ratio "40" gives 4.8 + 2.4 = 7.2. Aspects missing a rating or a ratio are skipped, so a
     * partial total shows while the user is still rating, and the value passed in through the
     * intent is replaced.
     */
    @Override
    public void onRatingChanged() {
        totalRating = 0;
        if (characteristicItems != null) {
            for (int i = 0; i < characteristicItems.size(); i++) {
                CharacteristicItem characteristicItem = characteristicItems.get(i);
                if (characteristicItem.getRating() != null && characteristicItem.getRc_ratio() != null) {
                    totalRating = BigDecimal
                            .valueOf(characteristicItem.getRating() * Float.parseFloat(characteristicItem.getRc_ratio()) / 100f)
                            .add(BigDecimal.valueOf(totalRating)).floatValue();
                }
            }
        }

        totalScoreView.setText(String.format(getString(R.string.senior_comment_total_score), scoreFormat.format(totalRating)));
    }

    /**
     * doInBackground only issues the request and returns null right away. The aspect list is built
     * later, in the response listener.
     */
    class CharacteristicLoadTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            NetContent.getStringWithPv(CommentApi.getReviewCharacteristicUrl(subCateId), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        try {
                            // A fresh list replaces any earlier one before parsing. Entries
                            // without "rc_ratio" are dropped, because the total score needs that
                            // weight.
                            characteristicItems = new ArrayList<>();
                            JSONArray array = new JSONArray(response);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                if (jsonObject != null && jsonObject.has("rc_ratio")) {
                                    CharacteristicItem item = new CharacteristicItem();
                                    if (jsonObject != null && jsonObject.has("rc_id")) {
                                        item.setRc_id(jsonObject.optString("rc_id"));
                                    }
                                    if (jsonObject != null && jsonObject.has("rc_name")) {
                                        item.setRc_name(jsonObject.optString("rc_name"));
                                    }
                                    if (jsonObject != null && jsonObject.has("rc_short_name")) {
                                        item.setRc_short_name(jsonObject.optString("rc_short_name"));
                                    }
                                    // The ratio is kept as a string and parsed with
                                    // Float.parseFloat in onRatingChanged.
                                    item.setRc_ratio(jsonObject.optString("rc_ratio"));
                                    characteristicItems.add(item);
                                }
                            }
                            characteristicView.setCharacteristics(characteristicItems);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            return null;
        }
    }

    /**
     * Builds the aspect payload and calls CommentApi.submitReview on the background thread, then
     * posts one UI outcome per result code.
     */
    class CommentSubmitTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            final JSONArray imageArray = picSelector.getPicArray();
            JSONArray array = new JSONArray();
            if (characteristicItems != null) {
                for (int i = 0; i < characteristicItems.size(); i++) {
                    CharacteristicItem characteristicItem = characteristicItems.get(i);

                    try {
                        JSONObject characteristicJson = new JSONObject();
                        characteristicJson.put("rcId", characteristicItem.getRc_id());
                        // Each aspect becomes {rcId, rcValue}. The rating is sent only when the
                        // aspect has a ratio; otherwise "0" is sent.
                        if (characteristicItem.getRc_ratio() != null) {
                            characteristicJson.put("rcValue", characteristicItem.getRating());
                        } else {
                            characteristicJson.put("rcValue", "0");
                        }
                        array.put(characteristicJson);
                    } catch (JSONException ev) {
                        ev.printStackTrace();
                    }
                }
            }

            // Purchase state is 1 when "already bought" is checked and 0 otherwise.
            int state = alreadyBuyBox.isChecked() ? 1 : 0;

            try {
                // On a first attempt, an exception here leaves submitResult at 0, which lands in
                // the generic failure branch below.
                submitResult = CommentApi.submitReview(app, proId, userId, totalRating, titleText, niceText, faultText,
                        summaryText, imageArray, 2, state, priceText, buyCity, array);
            } catch (Exception e) {
                submitting = false;
                e.printStackTrace();
            } finally {
                submitting = false;
                if (submitResult == codeSuccess) {
                    // Success hides the progress bar, notifies the callback and clears it, then
                    // finishes. Because the callback is cleared first, finish() does not also call
                    // onFinished.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductSeniorCommentActivity.this, "点评成功，请耐心等待审核", Toast.LENGTH_SHORT).show();
                            if (commentCallback != null) {
                                commentCallback.onSubmitSuccess();
                            }
                            commentCallback = null;
                            finish();
                        }
                    });
                } else if (submitResult == codePending) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductSeniorCommentActivity.this, "已有点评正在审核，请审核通过再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (submitResult == codeTooFrequent) {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductSeniorCommentActivity.this, "点评时间间隔太短，请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductSeniorCommentActivity.this, "点评失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String string) {
            // Hides the progress bar again on the UI thread. The posted runnables also hide it.
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * onSubmitSuccess fires after the server accepts a review. onFinished fires from finish() with
     * the current total and the untrimmed summary text, so a caller can keep a draft.
     */
    public interface CommentCallback {
        void onSubmitSuccess();

        void onFinished(float rating, String summary);
    }

    /**
     * Reads the product id, subcategory id, preset rating and summary from the intent. The summary
     * prefills the summary field, and the purchase city comes from the "city_name" setting with a
     * fixed default.
     */
    private void initData() {
        userId = UserInfoStore.getUserId();

        Intent intent = getIntent();
        if (intent != null) {
            proId = intent.getStringExtra("proId");
            subCateId = intent.getStringExtra("subCateId");
            totalRating = intent.getFloatExtra("rating", 0);
            summaryText = intent.getStringExtra("summary");
        }

        initImageDirs();
        summaryEdit.setText(summaryText);

        titleView.setText(getResources().getString(R.string.product_senior_comment));
        submitButton.setText(getResources().getString(R.string.submit));

        buyCity = getSharedPreferences("Settings", MODE_PRIVATE).getString("city_name", "北京");
        buyCityView.setText(buyCity);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Looks up every view. The title, pros and cons edits are found inside their container
     * layouts. The total score label starts at "0" until a rating arrives.
     */
    private void initViews() {
        totalScoreView = findViewById(R.id.senior_comment_total_score);
        totalScoreView.setText(String.format(getString(R.string.senior_comment_total_score), "0"));

        characteristicView = findViewById(R.id.senior_comment_characteristic_layout);
        characteristicView.setRatingClickListener(this);

        titleView = findViewById(R.id.title);
        submitButton = findViewById(R.id.head_right_text);
        submitButton.setVisibility(View.VISIBLE);
        llTitle = findViewById(R.id.ll_title);
        titleEdit = llTitle.findViewById(R.id.et_comment_title);
        llNice = findViewById(R.id.ll_nice);
        niceEdit = llNice.findViewById(R.id.et_comment_nice);
        llFault = findViewById(R.id.ll_fault);
        faultEdit = llFault.findViewById(R.id.et_comment_fault);
        llSummary = findViewById(R.id.ll_summary);
        summaryEdit = findViewById(R.id.et_comment_summary);
        generalCommentView = findViewById(R.id.general_comment);
        picSelector = findViewById(R.id.add_pic);

        imagePreviewLayout = findViewById(R.id.select_image_show);
        imagePreview = findViewById(R.id.select_image_view_show);
        bottomBar = findViewById(R.id.select_image_process_bottom);

        progressBar = findViewById(R.id.comment_progressbar);
        progressBar.setVisibility(View.GONE);
        scrollView = findViewById(R.id.sv_comment_body);
        alreadyBuyBox = findViewById(R.id.alread_buy);
        notBuyBox = findViewById(R.id.not_buy);
        alreadyBuyInfo = findViewById(R.id.alread_buy_info);
        priceEdit = findViewById(R.id.how_much);

        buyCityView = findViewById(R.id.buy_city);
        selectCityView = findViewById(R.id.select_city);
    }

    /**
     * Every exit path goes through here: back key, title or back click, the general-comment link
     * and a successful submit. It reports the current state, drops both static listeners and
     * empties the image folders.
     */
    @Override
    public void finish() {
        super.finish();
        final String summary = summaryEdit.getText().toString();
        if (commentCallback != null) {
            commentCallback.onFinished(totalRating, summary);
        }
        commentCallback = null;
        SelectPicShow.setClickListener(null);
        ImageFileUtils.clearDirectory(uploadImageDir);
        ImageFileUtils.clearDirectory(originalImageDir);
    }

    /**
     * A gallery result is handed to the selector. A camera result opens the scaled preview and
     * marks the capture so it can be added. Request code 5 is the login launched by submitComment:
     * it refreshes userId and retries the submission if login succeeded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case requestPick: {
                if (resultCode == RESULT_OK) {
                    picSelector.setPictureResult(data);

                }
            }
            break;
            case requestCapture: {
                if (resultCode == RESULT_OK) {
                    if (cameraImagePath != null) {
                        hasCapturedPic = true;
                        showPicturePreview(true, cameraImagePath, true);
                    }
                }
            }
            break;
            case 5:
                userId = UserInfoStore.getUserId();
                if (LoginHelper.isLoggedIn()) {
                    submitComment();
                }
        }

    }

    /**
     * Keeps the two boxes exclusive. Checking one unchecks the other, and unchecking one checks
     * the other. Trace: checking "already bought" unchecks "not bought", whose callback calls
     * alreadyBuyBox.setChecked(true); that box is already checked, so no further callback fires
     * and the recursion stops.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        int viewId = view.getId();

        switch (viewId) {
            case R.id.alread_buy:

                if (checked) {
                    notBuyBox.setChecked(false);
                    alreadyBuyInfo.setVisibility(View.VISIBLE);
                    // Posted so the scroll runs after layout has placed the newly visible purchase
                    // fields.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                } else {
                    notBuyBox.setChecked(true);
                    alreadyBuyInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.not_buy:
                if (checked) {
                    alreadyBuyBox.setChecked(false);
                } else {
                    alreadyBuyBox.setChecked(true);
                }
                break;
        }
    }

    /**
     * Three switches run in sequence, and a view id matches a case in at most one of them.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.select_city:
                // HotCity reports the pick through a static listener. The label update is posted
                // to the label view.
                HotCity.setPickListener(new HotCity.CityPickListener() {

                    @Override
                    public void onCityPicked(String city) {

                        buyCity = city;
                        buyCityView.post(new Runnable() {

                            @Override
                            public void run() {
                                buyCityView.setText(buyCity);
                            }
                        });
                    }
                });
                Intent cityIntent = new Intent(this, HotCity.class);
                cityIntent.putExtra("title", "购买城市");
                startActivity(cityIntent);
                break;
            case R.id.general_comment:
                finish();
        }

        switch (view.getId()) {
            case R.id.select_image_process_bottom: {
                // A captured picture is added to the selector behind a brief saving dialog, which
                // is shown and dismissed within this same call. In every case the preview then
                // closes.
                if (hasCapturedPic) {
                    View contentView = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
                    picDialog = new PostDialog2(this, contentView, 0, false);
                    picDialog.setLoadTip(getString(R.string.bbs_post_save_picture));
                    picDialog.show();
                    picSelector.onPicturePicked(picPath, cameraImagePath);
                    picSelector.notifyDataChanged();

                    if (picDialog != null && picDialog.isShowing()) {
                        picDialog.dismiss();
                    }
                }
                showPicturePreview(false, "", false);
            }
            break;
        }

        switch (view.getId()) {
            case R.id.head_right_text:
                // While a preview is shown, the header button deletes that picture from the
                // selector; otherwise it records an analytics event and submits.
                if (imagePreviewLayout.isShown()) {
                    // delete preview
                    picSelector.removePicture(picPath, true);
                    picSelector.notifyDataChanged();
                    showPicturePreview(false, "", false);
                } else {
                    MobclickAgent.onEvent(context, "463");
                    submitComment();
                }
                break;
            case R.id.back:
            case R.id.title:
                // Back or title first closes an open preview; otherwise the keyboard is hidden
                // before leaving.
                if (imagePreviewLayout.isShown()) {
                    showPicturePreview(false, "", false);
                } else {
                    if (getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    finish();
                }
                break;
        }

    }

    /**
     * The order matters: bindListeners and initData use views found by initViews, and initData
     * needs picSelector for the image folders.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        setContentView(R.layout.price_product_senior_comment);
        context = this;
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        permissionHelper = new PermissionRequester(this);

        initViews();
        bindListeners();
        initData();

        new CharacteristicLoadTask().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending permission request, so no callback reaches the destroyed activity.
        permissionHelper.cancelRequest();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while previewing closes the preview and consumes the key. Otherwise finish() runs
        // here and the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imagePreviewLayout.isShown()) {
                showPicturePreview(false, "", false);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes userId so a login completed while the activity was paused is used by the next
        // submission.
        userId = UserInfoStore.getUserId();
    }
}
