/*
 * Runs a feedback screen where the user types a message and a contact (an email address or a
 * numeric id), can attach one photo from the camera or the gallery, and posts it all as one JSON
 * request. Every click goes through onClick. The picture view opens a choice dialog, and camera
 * capture first passes a permission chain. Both capture paths end in onActivityResult, which
 * decodes the image, keeps it Base64-encoded in encodedPicture and sets a flag in the "Login"
 * preferences; that flag later decides whether the dialog offers deletion. After a successful post
 * the contact is saved for next time, and the handler closes the screen three seconds later.
 */
package com.obtavel.android.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.ui.PostDialog2;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.CityManager;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.personal.ui.PersonalDialog;
import com.obtavel.android.ui.login.LoginKeys;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ScreenTypeUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.image.BitmapDecoder;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建议反馈界面
 */
@SuppressLint("NewApi")
public class InputFeedback extends ZHActivity implements View.OnClickListener {
    private ImageView pictureView;
    private Bitmap photoBitmap;
    private EditText adviceEdit, emailEdit;
    private Button postButton;
    /**
     * Raw text of both inputs, read again on every click before the view id is checked, whichever
     * view was pressed.
     */
    private String contentText, emailText;
    private Context context;
    private String email, content;
    private SharedPreferences settingsPrefs, loginPrefs;
    /**
     * Preference key and file under which the last accepted contact is kept; onCreate prefills the
     * contact field from it, and a successful post overwrites it.
     */
    private String emailKey = "email_key";
    private String prefsName = "Settings";
    private PersonalDialog optionDialog;
    /**
     * Target file for camera output, set only once storage permission is granted; onDestroy
     * deletes this file.
     */
    private String photoPath;
    /**
     * Both request codes are final ints set from constants, so they count as compile-time
     * constants and can be used as case labels in onActivityResult.
     */
    private final int cameraRequestCode = 1;// 拍照
    private final int pickRequestCode = 2;// 选取照片
    private PostDialog2 pictureDialog;
    /**
     * Base64 JPEG of the attached picture; an empty string means no picture, and it is cleared
     * back to empty when the user deletes the picture.
     */
    private String encodedPicture = "";
    private boolean hasPicture = false;
    private ClipboardManager clipboardManager;
    private TextView qqNumView;
    private ProgressDialog progressDialog = null;

    /**
     * Message 0 arrives three seconds after a successful post; it resets the form and the preview,
     * re-enables posting, returns result code 1 to the caller and closes the screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                adviceEdit.setText("");
                adviceEdit.setHint(R.string.recommends_feedback_hint);
                photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.post_advice_picture);
                pictureView.setImageBitmap(photoBitmap);
                postButton.setClickable(true);
                setResult(1);
                finish();
            }
            super.handleMessage(msg);
        }

    };
    PermissionRequester permissionManager;

    private void launchCamera() {
        // 防连点
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(photoPath);
        // The camera app writes the full-size image straight to photoPath through EXTRA_OUTPUT, so
        // the result intent itself is not read for camera captures.
        Uri uri = Uri.fromFile(file);
        camera.putExtra("orientation", 0);
        camera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(camera, cameraRequestCode);
    }

    /**
     * Chains the permission requests: camera first, then storage from inside the camera grant
     * callback, and the camera launches only after the storage grant. A denial at either step does
     * nothing, so no dialog or message follows.
     */
    private void requestPhotoPermissions() {
        if (permissionManager == null) {
            permissionManager = new PermissionRequester(this);
        }
        permissionManager.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String permission) {
                if (!TextUtils.isEmpty(permission)) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionManager.requestWriteExternalStorage();
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            ||permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Builds the fixed path <app directory>advice/advice.jpg and creates its
                        // folder, so every capture overwrites the same file.
                        photoPath = ImageFileUtils.getAppDirectory() + "advice" + File.separator + "advice.jpg";
                        ImageFileUtils.makeDirectories(ImageFileUtils.getAppDirectory() + "advice");
                        launchCamera();
                    }
                }
            }
            @Override
            public void onDenied(String permission) {

            }
        });
        permissionManager.requestPermission(Manifest.permission.CAMERA);
    }

	/**
	 * Validates the trimmed input, shows an error dialog and returns at the first failure, and
	 * otherwise posts the feedback. Newlines in the content become spaces, so "a\nb" is sent as "a
	 * b". The NameNotFoundException comes from reading the app's version name, which is evaluated
	 * as an argument of the post call.
	 */
	private void submitFeedback(String content, final String email) throws PackageManager.NameNotFoundException {
        this.email = email.trim();
        this.content = content.trim().replaceAll("\n", " ");
        // A fresh one-button dialog is built on every submit; its OK button only dismisses it.
        optionDialog = new PersonalDialog(context, 1);
        optionDialog.setClickListener(new PersonalDialog.ButtonClickListener() {
            @Override
            public void onClick(int flag) {
                switch (flag) {
                    case R.id.dialog_bt_ok:
                        if (optionDialog != null && optionDialog.isShowing()) {
                            optionDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // 内容非空判断
        if (StringUtils.isBlank(this.content)) {
            optionDialog.setBodyText(R.string.nullmessage);
            optionDialog.show();
            return;
        }
        // 邮箱非空判断
        if (StringUtils.isBlank(this.email)) {
            optionDialog.setBodyText(R.string.emailerror);
            optionDialog.show();
            return;
        }
        // 邮箱非法判断
        if (this.email.contains("@")) {
            if (!StringHelper.isValidEmail(this.email)) {
                optionDialog.setBodyText(R.string.emailerror);
                optionDialog.show();
                return;
            }
        } else {
            if (this.email.length() < 5 || !StringHelper.isNumeric(this.email)) {
                optionDialog.setBodyText(R.string.emailerror);
                optionDialog.show();
                return;
            }
        }
        Toast.makeText(this, "发送中...", Toast.LENGTH_SHORT).show();
        // Posting stays disabled until the request fails or the success handler runs, which blocks
        // duplicate submissions while one is in flight.
        postButton.setClickable(false);
        NetContent.postJsonWithImei("https://api.example/ipj/feedback.php", new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a non-empty response body counts as success; with an empty one nothing is
                // saved and the post button stays unclickable.
                if (!TextUtils.isEmpty(response.toString())) {
                    ApiUrls.saveSharedString(context, prefsName, emailKey, InputFeedback.this.email);
                    // Resetting the flag means a reopened picture dialog no longer offers deletion
                    // once the feedback has been sent.
                    SharedPreferences.Editor editor = loginPrefs.edit();
                    editor.putBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, false);
                    editor.commit();
                    Toast.makeText(InputFeedback.this, "反馈成功，感谢支持", Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessageDelayed(0, 3000);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                postButton.setClickable(true);
                Toast.makeText(InputFeedback.this, "发送失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }, buildFeedbackJson(this.content, this.email, getPackageManager().getPackageInfo(getPackageName(), 0).versionName, encodedPicture));
    }
    /**
     * Decodes with RGB_565 (2 bytes per pixel instead of 4) to cut memory; the counter bounds come
     * from AppPaths and the sample size passed in here is always 1.
     */
    private Bitmap loadScaledBitmap(String photoPath, int counter, int maxCounter, int inSampleSize) {
        return BitmapDecoder.decodeSampledBitmap(photoPath, counter, maxCounter, inSampleSize,
                Bitmap.Config.RGB_565, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case cameraRequestCode:
                if (resultCode == RESULT_OK) {
                    // photoPath is null only if the camera was launched without the storage grant
                    // path, in which case the result is ignored.
                    if (photoPath != null) {
                        photoBitmap = loadScaledBitmap(photoPath, AppPaths.counter, AppPaths.maxCounter, 1);
                        if (photoBitmap != null) {
                            encodedPicture = encodeBitmapToBase64(photoBitmap);
                            pictureView.setImageBitmap(photoBitmap);
                            SharedPreferences.Editor editor = loginPrefs.edit();
                            editor.putBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, true);
                            // Marks that a picture is attached, so the next picture dialog shows
                            // its delete option.
                            editor.commit();
                        }
                    }
                }
                break;
            case pickRequestCode:
                if (resultCode == RESULT_OK) {
                    // This local shadows the photoPath field, so a gallery pick never changes the
                    // camera file that onDestroy deletes.
                    String photoPath = null;
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    // A file URI already holds the path; a content URI is resolved through the
                    // MediaStore DATA column, and photoPath stays null if the cursor is missing,
                    // empty or lacks that column.
                    if ("file".equals(uri.getScheme())) {
                        photoPath = uri.getPath();
                    } else {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        if (cursor != null) {
                            try {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (cursor.moveToFirst() && columnIndex >= 0) {
                                    photoPath = cursor.getString(columnIndex);
                                }
                            } finally {
                                // Closed in finally so the cursor is released even when reading
                                // the row throws.
                                cursor.close();
                            }
                        }
                    }

                    if (photoPath != null) {
                        photoBitmap = loadScaledBitmap(photoPath, AppPaths.counter, AppPaths.maxCounter, 1);
                        if (photoBitmap != null) {
                            encodedPicture = encodeBitmapToBase64(photoBitmap);
                            pictureView.setImageBitmap(photoBitmap);
                            SharedPreferences.Editor editor = loginPrefs.edit();
                            editor.putBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, true);
                            editor.commit();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private long lastClickTime;

	@Override
    public synchronized void onClick(View v) {
        contentText = adviceEdit.getText().toString();
        emailText = emailEdit.getText().toString();
        switch (v.getId()) {
            case R.id.tv_feedback_qq_num:
                if (clipboardManager != null) {
                    // Copies the trimmed text of the contact number view to the clipboard and
                    // confirms it with a toast.
                    clipboardManager.setText(qqNumView.getText().toString().trim());
                    Toast.makeText(getApplicationContext(), R.string.feedback_clip_toast, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                super.buttonKeyBack();
                finish();
                break;
            case R.id.post:
                try {
                    submitFeedback(contentText, emailText);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.advice_picture:
                View view = this.getLayoutInflater().inflate(R.layout.bbs_post_pic_dialog, null);
                // The stored flag, not the encodedPicture field, decides whether the delete row
                // and its divider appear.
                hasPicture = loginPrefs.getBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, false);
                if (hasPicture) {
                    view.findViewById(R.id.bbs_post_dialog_delete_pic).setVisibility(View.VISIBLE);
                        view.findViewById(R.id.bbs_post_dialog_delete_pic_line).setVisibility(View.VISIBLE);
                } else {
                    view.findViewById(R.id.bbs_post_dialog_delete_pic).setVisibility(View.GONE);
                    view.findViewById(R.id.bbs_post_dialog_delete_pic_line).setVisibility(View.GONE);
                }
                pictureDialog = new PostDialog2(this, view, 3, false);
                pictureDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {

                    @Override
                    public void onClick(int id) {
                        switch (id) {
                            case R.id.bbs_post_dialog_delete_pic:
                                // Deleting restores the placeholder drawable, clears the encoded
                                // picture so none is sent, and resets the flag.
                                photoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.post_advice_picture);
                                pictureView.setImageBitmap(photoBitmap);
                                encodedPicture = "";
                                if (pictureDialog != null && pictureDialog.isShowing()) {
                                    pictureDialog.dismiss();
                                }
                                SharedPreferences.Editor editor = loginPrefs.edit();
                                editor.putBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, false);
                                editor.commit();
                                break;
                            case R.id.bbs_post_dialog_ok:
                                 // The ok button leads to camera capture through the permission
                                 // chain, while the cancel button opens the gallery picker.
                                 requestPhotoPermissions();
                                 break;
                            case R.id.bbs_post_dialog_cancel:
                                Intent camera = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(camera, pickRequestCode);
                                break;
                        }
                        // Runs after every branch, so the dialog closes whichever button was
                        // pressed.
                        if (pictureDialog != null && pictureDialog.isShowing()) {
                            pictureDialog.dismiss();
                        }
                    }
                });
                pictureDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_feedback);
        MAppliction.getInstance().attachSwipeBack(this);
        context = this;
        adviceEdit = findViewById(R.id.advice);
        emailEdit = findViewById(R.id.email);
        qqNumView = findViewById(R.id.tv_feedback_qq_num);
        qqNumView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        qqNumView.getPaint().setAntiAlias(true);
        // This is the older android.text.ClipboardManager, whose setText is used in onClick.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        qqNumView.setOnClickListener(this);
        pictureView = findViewById(R.id.advice_picture);
        pictureView.setOnClickListener(this);
        Button back = (Button) ThemeHelper.initTitleBar(this, true, false, false, "建议反馈", null, null)[0];
        back.setOnClickListener(this);
        postButton = findViewById(R.id.post);
        postButton.setOnClickListener(this);

        settingsPrefs = getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Prefills the contact with the last one saved on a successful post, or an empty string
        // the first time.
        emailEdit.setText(settingsPrefs.getString(emailKey, ""));
        loginPrefs = getSharedPreferences("Login", Context.MODE_PRIVATE);
        // Clears any picture flag left over from an earlier visit, since this screen starts with
        // no attachment.
        SharedPreferences.Editor editor = loginPrefs.edit();
        editor.putBoolean(LoginKeys.SHOW_DEL_BTN_FLAG, false);
        editor.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (permissionManager != null) {
            permissionManager.cancelRequest();
        }
        // With no capture photoPath is null, so new File(null) throws a NullPointerException,
        // which this catch swallows.
        try {
            File file = new File(photoPath);
            if (file.exists()) {
                file.delete();
            }
        } catch (RuntimeException e) {

        }
    }

    /**
     * 图片base64编码
     */
    public String encodeBitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes afterwards.
                baos.close();
                byte[] bitmapByte = baos.toByteArray();
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Assembles the request body from the user input plus device details: device type, model, OS
     * release, city address, network type number and the channel value under the "imei" key. If a
     * put throws, the error is printed and the fields added so far are still returned.
     */
    public JSONObject buildFeedbackJson(String content, String email, String version, String pic) {
        JSONObject jsonObjS = new JSONObject();
        try {
            jsonObjS.put("content", content);
            jsonObjS.put("email", email);
            jsonObjS.put("version", version);
            jsonObjS.put("type", ScreenTypeUtil.getDeviceType(this));
            jsonObjS.put("mobile_type", Build.MODEL);
            jsonObjS.put("os", "Android " + Build.VERSION.RELEASE);
            // The city address is read twice; a blank one is replaced by the fixed no-location
            // text.
            jsonObjS.put("location", StringUtils.isBlank(CityManager.getInstance().getCityAddress()) ? "无位置信息" : CityManager
                    .getInstance().getCityAddress());
            jsonObjS.put("network", String.valueOf(NetworkUtil.getNetworkType(this)));
            jsonObjS.put("imei", DeviceInfo.getInstance().channel);
            jsonObjS.put("pic", pic);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjS;
    }

    /**
     * 保存到sd卡
     */
    public void saveBitmapToFile(Bitmap bitmap) {
        File file = new File(photoPath);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
