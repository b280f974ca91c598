/*
 * Lets a user rate a product with stars, write a review of at least 20 characters and attach
 * pictures, then sends it to the server. The screen switches between the review form and a
 * full-screen preview of one picture. switchImageMode changes the views, the title and the role of
 * the right button, and onClick, onKeyDown and the picture listener move between the two modes.
 * The camera and gallery are opened through a permission flow driven by picSource, and their
 * results come back through onActivityResult. Submission checks its inputs in a fixed order, runs
 * SubmitCommentTask off the main thread and posts the outcome back through uiHandler.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.data.CommentApi;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.stat.product.ProductEvents;
import com.obtavel.android.util.BitmapUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SelectPicShow;
import com.obtavel.permissions.util.PermissionRequester;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;

public class PriceProductCommentActivity extends ZHActivity implements
        View.OnClickListener {

    private Context context;
    private MAppliction app;
    private TextView titleView;
    private TextView starDescView;
    private RatingBar ratingBar;
    private EditText commentInput;//点评
    private TextView seniorCommentView;
    private ProgressBar progressBar;
    private Button rightButton;

    private SelectPicShow picSelector;//选择图片规则
    private Bitmap imageBitmap;
    private LinearLayout pickBottomLayout;
    private LinearLayout postView;
    /**
     * Path the camera app is told to write to. It is set in startCamera and read back in
     * onActivityResult and when the preview is confirmed.
     */
    private String cameraPhotoPath;
    private String uploadDir;
    private String originalDir;
    private ImageView selectImageView;
    private RelativeLayout selectImageLayout;
    private final int REQUEST_CAMERA = 1;
    private final int REQUEST_PICK = 2;
    /**
     * Picture shown in the preview. The delete action removes this path from picSelector, and
     * returning to the form resets it to an empty string.
     */
    private String imagePath;
    private PostDialog2 dialog;
    /**
     * Set true only after a camera capture succeeds. Tapping an existing thumbnail sets it false,
     * so confirming that preview adds nothing.
     */
    private boolean hasPicture = false;
    private PermissionRequester permissionHelper;
    /**
     * Tells the permission callback what to do next. CAMERA becomes OPEN_CAMERA once the camera
     * permission is granted, so the storage grant that follows opens the camera.
     */
    private PicSourceType picSource;
    /**
     * Time of the last camera or gallery launch, used to ignore repeat grants that arrive within
     * one second.
     */
    private long lastClickTime;

    private String userId;
    private String proId;
    private String subCateId;
    /**
     * rating and summary are captured on the main thread by submitComment and read by
     * SubmitCommentTask on its background thread.
     */
    private float rating;
    private String summary;
    private String sourcePage;
    private String pageTitle = "发布点评页";

    public enum PicSourceType {
        LOAD_PIC, CAMERA, OPEN_CAMERA
    }

    // 服务端返回的点评提交结果
    private int submitStatus;
    /**
     * Only 1, -1 and -6 get their own messages. Any other status, including 0, shows the generic
     * failure toast.
     */
    private final int STATUS_SUCCESS = 1;
    private final int STATUS_NONE = 0;
    private final int STATUS_ALREADY_PENDING = -1;
    private final int STATUS_TOO_FREQUENT = -6;
    /**
     * Blocks a second submission while one is in flight. It is cleared in the task's finally block
     * whether or not the call throws.
     */
    private boolean isSubmitting = false;

    /**
     * Created with the activity on the main thread, so runnables posted from the background task
     * run where views may be touched.
     */
    Handler uiHandler = new Handler();

    /**
     * The directories are created only when external storage is mounted. Both are emptied once,
     * when the screen is set up in initData, and not when the camera or gallery is opened.
     */
    private void prepareImageDirs() {
        // When storage is not mounted, both paths keep their previous values (null on the first
        // call), and picSelector is still configured with them.
        if (ImageFileUtils.isSdCardMounted()) {
            uploadDir = ImageFileUtils.getZolDirectory() + "comment"
                    + File.separator + "uploadImage";
            originalDir = ImageFileUtils.getZolDirectory() + "comment"
                    + File.separator + "originalImage";

            ImageFileUtils.makeDirectories(uploadDir);
            ImageFileUtils.makeDirectories(originalDir);
        }
        picSelector.setConfig(uploadDir, originalDir, 9, 4);
    }

    /**
     * Shows the full-screen preview when fromCamera is true and restores the form otherwise. In
     * preview the title becomes a picture label and the right button becomes delete. With
     * compressForView the bitmap is loaded scaled; otherwise the whole file is decoded, and a read
     * error leaves the view with no image.
     */
    private void switchImageMode(boolean fromCamera, String path,
                                 boolean compressForView) {
        if (fromCamera) {
            postView.setVisibility(View.GONE);
            selectImageLayout.setVisibility(View.VISIBLE);
            titleView.setText("图片");
            rightButton.setText(getString(R.string.bbs_post_image_rotation_delete));
            if (compressForView) {
                imageBitmap = BitmapUtil.loadScaledBitmap(path, AppPaths.counter,
                        AppPaths.maxCounter, 1);
            } else {
                try (FileInputStream in = new FileInputStream(new File(path))) {
                    imageBitmap = BitmapFactory
                            .decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                    imageBitmap = null;
                }
            }
            selectImageView.setImageBitmap(imageBitmap);
        } else {
            titleView.setText(getResources().getString(R.string.product_comment));
            postView.setVisibility(View.VISIBLE);
            selectImageLayout.setVisibility(View.GONE);
            rightButton.setText(getResources().getString(R.string.submit));
            selectImageView.setBackgroundResource(0);
            imagePath = "";
            // The field is not nulled after recycling, so the isRecycled check stops a later
            // return to the form from recycling the same bitmap twice.
            if (imageBitmap != null && !imageBitmap.isRecycled()) {
                imageBitmap.recycle();
            }
        }
    }


    private void bindListeners() {
        seniorCommentView.setOnClickListener(this);                   //详细吗点评
        titleView.setOnClickListener(this);
        // Runs on every granted request and branches on picSource. In the camera flow, onDialogOk
        // requests the camera permission with CAMERA; that grant switches to OPEN_CAMERA and
        // requests storage, and the storage grant reaches the OPEN_CAMERA branch. In the gallery
        // flow, onDialogCancel sets LOAD_PIC and requests storage directly.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String s) {
                if (PriceProductCommentActivity.this.picSource == PicSourceType.CAMERA) {
                    picSource = PicSourceType.OPEN_CAMERA;
                    permissionHelper.requestStorage();
                } else if (PriceProductCommentActivity.this.picSource == PicSourceType.OPEN_CAMERA) {
                    // Debounce example: a launch at 9,400 ms and a grant at 10,000 ms differ by
                    // 600 ms, which is under 1000, so the grant is ignored. lastClickTime starts
                    // at 0, so the first launch always passes.
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    // The directories are recreated before each launch so the capture target
                    // exists, but they are not emptied here.
                    prepareImageDirs();
                    startCamera();
                } else if (PriceProductCommentActivity.this.picSource == PicSourceType.LOAD_PIC) {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    prepareImageDirs();
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_PICK);
                }
            }

            // A denial leaves picSource unchanged and opens nothing.
            @Override
            public void onDenied(String s) {

            }
        });
        rightButton.setOnClickListener(this);
        pickBottomLayout.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {    //评价
            @Override
            public void onRatingChanged(RatingBar ratingBar, float reta,
                                        boolean fromUser) {
                // The cast truncates, so 3.5 stars shows as 3星. A zero rating shows the required
                // hint.
                if (reta == 0) {
                    starDescView.setText("必选");
                } else {
                    starDescView.setText((int) reta + "星");
                }
            }
        });

        // Configured with a 200-character limit and the message shown when the limit is passed.
        commentInput.addTextChangedListener(new LengthLimitWatcher(PriceProductCommentActivity.this, commentInput,
                200, getResources().getString(R.string.product_comment_number_more)));
    }

    /**
     * Checks run in a fixed order and stop at the first failure: zero rating, then a trimmed
     * summary under 20 characters (19 is rejected, 20 passes), then no network, then login. When
     * the user is not logged in, login opens with request code 5, and onActivityResult calls this
     * method again after a successful login so the form is read afresh.
     */
    private void submitComment() {
        rating = ratingBar.getRating();
        summary = commentInput.getText().toString().trim();

        if (rating == 0) {
            Toast.makeText(this, "总评分不能为空", Toast.LENGTH_LONG).show();
            return;
        }

        if (summary.length() < 20) {
            Toast.makeText(
                    context,
                    getResources().getString(
                            R.string.product_comment_number),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "点评失败，请检查网络", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (!LoginHelper.isLoggedIn()) {
            LoginHelper.launchLoginForResult(PriceProductCommentActivity.this, 5);//5为常量用于登陆成功
        } else {
            userId = UserInfoStore.getUserId();
            // The flag is set before the task starts, so a second tap during a submission returns
            // here and starts nothing.
            if (isSubmitting) {
                return;
            }
            isSubmitting = true;
            progressBar.setVisibility(View.VISIBLE);
            new SubmitCommentTask().execute();
        }
    }

    /**
     * The output file in originalDir is named by the current time. Because EXTRA_OUTPUT is set,
     * the photo goes to that file and the returned intent is not read.
     */
    private void startCamera() {
        cameraPhotoPath = originalDir + File.separator
                + System.currentTimeMillis() + ".jpg";
        imagePath = cameraPhotoPath;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(cameraPhotoPath));
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, REQUEST_CAMERA);
    }

    private void initData() {
        if (getIntent() != null) {
            proId = getIntent().getStringExtra("proId");
            subCateId = getIntent().getStringExtra("subCateId");
            sourcePage = getIntent().getStringExtra("sourcePage");
        }
        prepareImageDirs();
        // Emptying both directories at startup removes pictures left from earlier sessions before
        // any are picked.
        ImageFileUtils.clearDirectory(uploadDir);
        ImageFileUtils.clearDirectory(originalDir);
        titleView.setText(getResources().getString(R.string.product_comment));
        rightButton.setText(getResources().getString(R.string.submit));
        // The form starts at five stars, and the label is set to match.
        ratingBar.setRating(5);
        starDescView.setText("5星");
    }

    private void initViews() {
        titleView =  findViewById(R.id.title);
        ratingBar = findViewById(R.id.rb_star_rate);
        starDescView = findViewById(R.id.tv_star_desc);
        commentInput = findViewById( R.id.et_comment_summary);
        seniorCommentView =  findViewById(R.id.senior_comment);
        picSelector = findViewById(R.id.add_pic);
        progressBar =  findViewById(R.id.comment_progressbar);
        // Stays hidden until a submission starts.
        progressBar.setVisibility(View.GONE);
        selectImageLayout =  findViewById(R.id.select_image_show);
        selectImageView =  findViewById(R.id.select_image_view_show);
        rightButton =  findViewById(R.id.head_right_text);
        rightButton.setVisibility(View.VISIBLE);
        postView =  findViewById(R.id.post_view);
        pickBottomLayout =  findViewById(R.id.select_image_process_bottom);
    }

    public void hideKeyboard() {
        if (getCurrentFocus() != null) {

            // 隐藏软键盘
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 matches REQUEST_CAMERA. The capture opens in the preview with a scaled
            // bitmap, and hasPicture marks it as waiting for confirmation.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (cameraPhotoPath != null) {

                        hasPicture = true;
                        switchImageMode(true, cameraPhotoPath, true);
                    }
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // The gallery result is passed to picSelector as it is. Gallery picks do not
                    // open the preview here.
                    picSelector.setPictureResult(data);
                }
                break;
            // This is the login result. Success is checked through LoginHelper rather than
            // resultCode, and a successful login resumes the submission.
            case 5:
                userId = UserInfoStore.getUserId();
                if (LoginHelper.isLoggedIn()) {
                    submitComment();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.title:
                // While the preview is shown, back or the title returns to the form instead of
                // closing the screen.
                if (selectImageLayout.isShown()) {
                    switchImageMode(false, "", false);
                } else {
                    hideKeyboard();
                    finish();
                }
                break;
            case R.id.head_right_text:
                if (selectImageLayout.isShown()) {
                    // In preview, the right button removes the shown picture from the selection
                    // and refreshes the list before returning to the form.
                    picSelector.removePicture(imagePath, true);
                    picSelector.notifyDataChanged();
                    switchImageMode(false, "", false);
                } else {
                    submitComment();
                }
                break;
            case R.id.select_image_process_bottom:
                // Confirming adds only a new camera capture. The saving dialog is shown and
                // dismissed within this same call, around the add. In every case the preview then
                // closes.
                if (hasPicture) {
                    View clear = getLayoutInflater()
                            .inflate(R.layout.clean_cache_state, null);

                    dialog = new PostDialog2(this, clear, 0, false);
                    dialog.setLoadTip(getString(R.string.bbs_post_save_picture));
                    dialog.show();
                    picSelector.onPicturePicked(imagePath, cameraPhotoPath);

                    picSelector.notifyDataChanged();

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                switchImageMode(false, "", false);
                break;
            case R.id.senior_comment:
                // The callback is stored statically before launch. onFinished copies the advanced
                // screen's rating and text back into this form. onSubmitSuccess clears the picture
                // directories and closes this screen too.
                PriceProductSeniorCommentActivity.setCommentCallback(new PriceProductSeniorCommentActivity.CommentCallback() {

                    @Override
                    public void onSubmitSuccess() {
                        if (getCurrentFocus() != null) {
                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        ImageFileUtils.clearDirectory(uploadDir);
                        ImageFileUtils.clearDirectory(originalDir);
                        finish();
                    }

                    @Override
                    public void onFinished(float rating, String summary) {
                        ratingBar.setRating(rating);
                        commentInput.setText(summary);
                    }
                });
                float rating = ratingBar.getRating();
                String summary = commentInput.getText().toString();

                Intent intent = new Intent(context,
                        PriceProductSeniorCommentActivity.class);
                intent.putExtra("proId", proId);
                intent.putExtra("subCateId", subCateId);
                intent.putExtra("rating", rating);
                intent.putExtra("summary", summary);
                startActivityForResult(intent, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        ThemeHelper.applyNightMode(this);
        setContentView(R.layout.price_product_comment);

        context = this;
        app =  MAppliction.getInstance();
        app.attachSwipeBack(this);
        permissionHelper = new PermissionRequester(PriceProductCommentActivity.this);

        // Views must be found before listeners are bound and before initData writes to them.
        // permissionHelper must exist before bindListeners sets its callback.
        initViews();
        bindListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The listener set in onResume refers to this activity, so it is cleared here as the
        // screen goes away.
        SelectPicShow.setClickListener(null);
        ImageFileUtils.clearDirectory(uploadDir);
        ImageFileUtils.clearDirectory(originalDir);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In preview the back key returns to the form and is consumed. Otherwise it is handled as
        // usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && selectImageLayout.isShown()) {
            switchImageMode(false, "", false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // opemTime is reset on every onResume, so each report covers one visible stretch. Resumed
        // at 10,000 ms and paused at 25,000 ms, it reports 15,000.
        long duration = System.currentTimeMillis() - opemTime;
        ProductEvents.reportProductPageView(this, ProductEvents.buildProductDurationParams(sourcePage, pageTitle, proId, duration));
    }

    @Override
    protected void onResume() {
        super.onResume();
        opemTime = System.currentTimeMillis();

        // Installed on every resume. A thumbnail tap opens the preview, OK starts the camera
        // permission flow, and cancel starts the gallery flow.
        SelectPicShow.setClickListener(new SelectPicShow.PicClickListener() {

            @Override
            public void onPicClick(boolean fromCamera, String path,
                                   boolean compressForView) {
                imagePath = path;
                // Tapping an existing picture is not a new capture, so confirming its preview will
                // not add it again.
                hasPicture = false;
                switchImageMode(fromCamera, path, compressForView);
                hideKeyboard();
            }

            @Override
            public void onDialogOk() {
                picSource = PicSourceType.CAMERA;
                permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
                hideKeyboard();
            }

            @Override
            public void onDialogCancel() {
                picSource = PicSourceType.LOAD_PIC;
                permissionHelper.requestStorage();
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Sends the review off the main thread. The status decides the result: success toasts and
     * finishes the screen, -1 and -6 show their own toasts, and anything else shows a generic
     * failure.
     */
    class SubmitCommentTask extends AsyncTask<Object, Object, String> {

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(Object... params) {
            final JSONArray picArray = picSelector.getPicArray();
            try {
                // If the call throws, submitStatus keeps its last value. On a first attempt that
                // is 0, which leads to the generic failure toast.
                submitStatus = CommentApi.submitReview(app, proId, userId, rating, null, null, null, summary, picArray, 1, 0, null, null, null);
            } catch (Exception e) {
                isSubmitting = false;
                e.printStackTrace();
            } finally {
                // Clearing the flag here allows a retry after any outcome. Views are touched only
                // through uiHandler because this block runs on the background thread.
                isSubmitting = false;
                if (submitStatus == STATUS_SUCCESS) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductCommentActivity.this, "点评成功，请耐心等待审核",
                                    Toast.LENGTH_SHORT).show();
                            // Only a successful submission closes the screen. Every other status
                            // keeps the form so the user can try again.
                            finish();
                        }
                    });
                } else if (submitStatus == STATUS_ALREADY_PENDING) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductCommentActivity.this,
                                    "已有点评正在审核，请审核通过再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else if (submitStatus == STATUS_TOO_FREQUENT) {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductCommentActivity.this,
                                    "点评时间间隔太短，请稍后再试",
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    uiHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PriceProductCommentActivity.this,
                                    "点评失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            return null;
        }

    }

}
