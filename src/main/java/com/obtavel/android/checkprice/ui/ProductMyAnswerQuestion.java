/*
 * Lets the user write an answer to the question whose id arrives in the "askID" extra, attach
 * pictures through a SelectPicShow widget and post both. The widget's callbacks open a full-screen
 * preview of a picture, launch the camera or launch a gallery pick. A camera shot is first shown
 * in that preview and reaches the widget only when the user taps the bottom bar. The header's
 * right button submits from the form but deletes the shown picture while the preview is up.
 * SubmitAnswerTask posts the answer in the background, and on an "ok" reply hands the reply's
 * "ext" object to the static AnswerListener, then closes the screen.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.util.BitmapUtil;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.SelectPicShow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductMyAnswerQuestion extends ZHActivity implements View.OnClickListener {
    private Button backButton, rightButton;
    private TextView titleView;
    private LinearLayout postLayout, bottomLayout;
    private EditText describeEdit;
    private SelectPicShow picShow;
    // 获取到拍照图片的地址
    private String cameraImagePath;
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results; 1006
     * is used separately for the login round trip.
     */
    private final int cameraRequestCode = 1;
    private final int pickRequestCode = 2;
    /**
     * Set only when external storage is mounted, otherwise left null; handed to picShow together
     * with originalDir.
     */
    private String uploadDir;
    private ProgressBar progressBar;
    private MAppliction app;
    private String describeText;
    private String askId;
    /**
     * True only after the camera returns RESULT_OK, and reset by any click on a widget picture; it
     * decides whether a bottom-bar tap hands the shot to picShow.
     */
    private boolean isCameraPic = false;
    private RelativeLayout imagePreviewLayout;
    private ImageView imagePreview;
    private String originalDir;
    /**
     * Holds the bitmap shown in the preview; it is recycled each time the preview closes.
     */
    private Bitmap previewBitmap;
    /**
     * Path of the picture in the preview; delete removes exactly this path from picShow. It is
     * emptied whenever the preview closes.
     */
    private String currentImagePath;
    /**
     * Blocks a second SubmitAnswerTask while one is running; onPostExecute resets it.
     */
    private boolean submitting = false;
    private PostDialog2 dialog;

    /**
     * Static so the launching screen can register before this activity starts; onDestroy clears
     * it, so it must be set again before each launch.
     */
    public static AnswerListener sAnswerListener;

    /**
     * Must run after initViews because it writes to titleView, rightButton and picShow.
     */
    private void initData() {

        titleView.setText(getResources().getString(R.string.my_answer_question));
        rightButton.setText(getResources().getString(R.string.submit));
        if (ImageFileUtils.isSdCardMounted()) {
            uploadDir = ImageFileUtils.getZolDirectory() + "answer" + File.separator + "uploadImage";
            originalDir = ImageFileUtils.getZolDirectory() + "answer" + File.separator + "originalImage";
            ImageFileUtils.makeDirectories(uploadDir);
            ImageFileUtils.makeDirectories(originalDir);
        }
        // Emptying both folders at start keeps pictures from an earlier session out of the widget.
        ImageFileUtils.clearDirectory(uploadDir);
        ImageFileUtils.clearDirectory(originalDir);
        picShow.setConfig(uploadDir, originalDir, 3, 4);
        Intent intent = getIntent();
        if (intent != null) {

            // askId is sent with the reply, and stays null when the extra is absent.
            askId = intent.getStringExtra("askID");
        }
    }

    /**
     * Must run before initListeners and initData, which both use these views.
     */
    private void initViews() {

        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        rightButton = findViewById(R.id.head_right_text);
        rightButton.setVisibility(View.VISIBLE);
        imagePreviewLayout = findViewById(R.id.select_image_show);
        imagePreview = findViewById(R.id.select_image_view_show);
        picShow = findViewById(R.id.add_pic);
        progressBar = findViewById(R.id.comment_progressbar);
        progressBar.setVisibility(View.GONE);
        postLayout = findViewById(R.id.post_view);
        bottomLayout = findViewById(R.id.select_image_process_bottom);
        describeEdit = findViewById(R.id.answer_detailed_describe);
    }

    public static void setAnswerListener(AnswerListener listener) {
        sAnswerListener = listener;
    }

    /**
     * With show true, hides the form, shows path full screen and turns the right button into
     * delete. isCameraImage chooses a scaled load through BitmapUtil over a full decode. With show
     * false, it restores the form title and submit button, forgets the path and frees the bitmap.
     */
    private void setImageMode(boolean show, final String path, boolean isCameraImage) {
        if (show) {
            postLayout.setVisibility(View.GONE);
            imagePreviewLayout.setVisibility(View.VISIBLE);
            titleView.setText("图片");
            rightButton.setText(getString(R.string.bbs_post_image_rotation_delete));
            if (isCameraImage) {
                // Camera shots go through BitmapUtil.loadScaledBitmap with the AppPaths limits;
                // picked pictures are decoded at full size from a stream.
                previewBitmap = BitmapUtil.loadScaledBitmap(path, AppPaths.counter, AppPaths.maxCounter, 1);
            } else {
                FileInputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(new File(path));
                    previewBitmap = BitmapFactory.decodeStream(inputStream);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing file leaves the preview blank instead of ending the screen.
                    previewBitmap = null;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            imagePreview.setImageBitmap(previewBitmap);
        } else {
            titleView.setText(getResources().getString(R.string.my_answer_question));
            postLayout.setVisibility(View.VISIBLE);
            imagePreviewLayout.setVisibility(View.GONE);
            rightButton.setText(getResources().getString(R.string.submit));
            imagePreview.setBackgroundResource(0);
            currentImagePath = "";
            // Recycling frees the pixels at once; the isRecycled check stops a second recycle when
            // the preview is closed twice.
            if (previewBitmap != null && !previewBitmap.isRecycled()) {
                previewBitmap.recycle();
            }
        }
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        // The listener is registered statically on SelectPicShow, so onDestroy sets it back to
        // null to drop this activity.
        SelectPicShow.setClickListener(new SelectPicShow.PicClickListener() {

            @Override
            public void onPicClick(boolean isAdd, String selectPath, boolean isHightQuality) {

                // A widget click opens the preview only when isAdd is true. The widget's third
                // flag picks the scaled loader, and isCameraPic is cleared so the bottom bar will
                // not re-add the picture.
                currentImagePath = selectPath;
                isCameraPic = false;
                setImageMode(isAdd, selectPath, isHightQuality);
            }

            @Override
            public void onDialogOk() {

                // The widget's dialog maps OK to the camera and cancel to a gallery pick.
                openCamera();
            }

            @Override
            public void onDialogCancel() {

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, pickRequestCode);
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.head_right_text:
                // When the preview is up, the right button deletes: it removes currentImagePath
                // from picShow, refreshes the widget, then returns to the form.
                if (imagePreviewLayout.isShown()) {
                    picShow.removePicture(currentImagePath, true);
                    picShow.notifyDataChanged();
                    setImageMode(false, "", false);
                } else {

                    submitAnswer();
                }
                break;
            case R.id.back:
            case R.id.title:
                // Back and title close the preview first; the screen itself closes only from the
                // form, after hiding the keyboard.
                if (imagePreviewLayout.isShown()) {
                    setImageMode(false, "", false);
                } else {
                    if (getCurrentFocus() != null) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    finish();
                }

                break;
            case R.id.select_image_process_bottom:
                // Only a camera shot is added here, passing currentImagePath and cameraImagePath,
                // which openCamera set to the same file. The progress dialog is shown and
                // dismissed around the synchronous onPicturePicked call. For a gallery picture the
                // tap just closes the preview.
                if (isCameraPic) {
                    View view = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
                    dialog = new PostDialog2(ProductMyAnswerQuestion.this, view, 0, false);
                    dialog.setLoadTip(getString(R.string.bbs_post_save_picture));
                    dialog.show();
                    picShow.onPicturePicked(currentImagePath, cameraImagePath);
                    picShow.notifyDataChanged();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
                setImageMode(false, "", false);
                break;
        }
    }

    /**
     * Posts the current user id, askId, describeText and picShow's picture array. An IOException
     * or JSONException yields null, which onPostExecute reports as a failure.
     */
    class SubmitAnswerTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {

            JSONArray imageArray = picShow.getPicArray();
            try {
                return ProductUrls.postAddReply(ProductMyAnswerQuestion.this, UserInfoStore.getUserId(), askId,
                        describeText, imageArray);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);
            // Cleared before parsing, so the user can submit again after any failure.
            submitting = false;
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    String info = resultObject.optString("info");
                    String msg = resultObject.optString("msg");
                    // Success requires info to equal "ok"; otherwise the server's msg is shown,
                    // which optString turns into an empty string when it is absent.
                    if (!TextUtils.isEmpty(info) && info.equals("ok")) {
                        Toast.makeText(ProductMyAnswerQuestion.this,
                                getResources().getString(R.string.submit_success), Toast.LENGTH_LONG).show();
                        // Drops "first", "expertTitle" and "imgArr" from ext and adds the user id
                        // and the posted text, so the listener gets the answer as this user wrote
                        // it. The listener is skipped when none is set or the reply has no "ext".
                        if (sAnswerListener != null && resultObject.has("ext")) {
                            JSONObject ext = resultObject.optJSONObject("ext");
                            if (ext.has("first"))
                                ext.remove("first");
                            if (ext.has("expertTitle"))
                                ext.remove("expertTitle");
                            if (ext.has("imgArr"))
                                ext.remove("imgArr");
                            ext.put("userId", UserInfoStore.getUserId());
                            ext.put("content", describeText);
                            sAnswerListener.onSubmitted(ext);
                        }
                        // The screen closes after any "ok" reply, whether or not a listener was
                        // told.
                        ProductMyAnswerQuestion.this.finish();
                    } else {
                        Toast.makeText(ProductMyAnswerQuestion.this, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ProductMyAnswerQuestion.this,
                            getResources().getString(R.string.submit_fail), Toast.LENGTH_LONG).show();
                }

            } else {
                Toast.makeText(ProductMyAnswerQuestion.this,
                        getResources().getString(R.string.submit_fail), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Checks run in order: non-empty trimmed text, network, then login. Without login, the login
     * screen starts with code 1006, and onActivityResult calls this method again once the user is
     * logged in.
     */
    private void submitAnswer() {

        describeText = describeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(describeText)) {
            Toast.makeText(this, getResources().getString(R.string.answer_describe_null), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.submit_fail_check_net), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!LoginHelper.isLoggedIn()) {
            Toast.makeText(this, getResources().getString(R.string.submit_fail_please_login), Toast.LENGTH_SHORT).show();
            LoginHelper.launchLoginForResult(ProductMyAnswerQuestion.this, 1006);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // A tap during a running submit only shows the progress bar again; no second task starts.
        if (submitting) {

            return;
        }
        submitting = true;
        new SubmitAnswerTask().execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Night mode is applied before setContentView so the inflated layout picks up the theme.
        ThemeHelper.applyNightMode(this);
        mTintManager.setStatusBarTintEnabled(true);
        setContentView(R.layout.product_my_answer_question);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        initViews();
        initListeners();
        initData();

    }

    private void openCamera() {

        // Each shot gets a new file in originalDir named by the current milliseconds, for example
        // originalDir/<millis>.jpg. currentImagePath points to it so the later confirm and delete
        // refer to this shot.
        cameraImagePath = originalDir + File.separator + System.currentTimeMillis() + ".jpg";
        currentImagePath = cameraImagePath;
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(cameraImagePath));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case cameraRequestCode:
                // The preview opens only for RESULT_OK and a known shot path; a cancelled shot
                // leaves the form as it was.
                if (resultCode == RESULT_OK && cameraImagePath != null) {
                    isCameraPic = true;
                    setImageMode(true, cameraImagePath, true);
                }
                break;
            case pickRequestCode:
                if (resultCode == RESULT_OK) {
                    // The picked Intent goes straight to the widget, which adds the picture
                    // without a preview.
                    picShow.setPictureResult(data);
                }
                break;

            // Return from the login launched by submitAnswer; the submit is retried only if login
            // succeeded.
            case 1006:
                if (LoginHelper.isLoggedIn()) {
                    submitAnswer();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both static listeners so neither keeps this activity, then deletes the working
        // pictures.
        SelectPicShow.setClickListener(null);
        ImageFileUtils.clearDirectory(uploadDir);
        ImageFileUtils.clearDirectory(originalDir);
        sAnswerListener = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key closes an open preview and consumes the event; otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (imagePreviewLayout.isShown()) {
                setImageMode(false, "", false);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the posted answer, built from the server's "ext" object plus userId and content, on
     * the main thread.
     */
    public interface AnswerListener {
        void onSubmitted(JSONObject answer);
    }

}
