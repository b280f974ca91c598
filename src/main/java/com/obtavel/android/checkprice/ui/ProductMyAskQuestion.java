/*
 * Lets the user ask a question about the product named by the "proName" and "proId" extras, with a
 * required short question, optional details and up to maxPicCount pictures. Camera and album taps
 * first pass through runtime permissions, and pickMode lets one callback chain camera permission,
 * then storage permission, then the launch. SelectPicPresenter compresses new pictures into
 * uploadDir and reports the changed list through onSelectChanged, which feeds selectedPics, the
 * adapter and the swipe recycler view. SubmitQuestionTask posts everything, and on "ok" sends an
 * "update_interlocution" broadcast and closes. The time between onResume and onPause is reported
 * to HomePageEvents on each pause.
 */
package com.obtavel.android.checkprice.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics3.HomePageEvents;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.LengthLimitWatcher;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;
import com.obtavel.android.personal.login.util.LoginHelper;
import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicClickListener;
import lib.picker.core.listener.PicChangeListener;
import app.callback.PicSelectListener;
import app.media.SelectPicPresenter;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductMyAskQuestion extends ZHActivity implements View.OnClickListener, PicSelectListener, PicClickListener {
    /**
     * Records which tap started the permission flow. CAMERA means the camera permission is
     * pending; OPEN_CAMERA means storage is pending after the camera was granted.
     */
    public enum PickMode {
        LOAD_PIC,//加载图片
        CAMERA,//照相机
        OPEN_CAMERA//打开照相机
    }

    private Button backButton, rightButton;
    private TextView titleView;
    private LinearLayout postLayout;
    private EditText questionEdit, detailEdit;
    private SwiptRecyclerView picRecyclerView;
    private PicAdapter picAdapter;

    // 获取到拍照图片的地址
    private String cameraImagePath;
    private final int cameraRequestCode = 1;
    private final int pickRequestCode = 2;
    private String uploadDir;
    private ProgressBar progressBar;
    private MAppliction app;
    private TextView classificationView;
    private String proName, proId, questionText, detailText;
    private String sourcePage;
    private SelectPicPresenter imageUploader;
    private boolean submitting = false;
    /**
     * List shared with the presenter, adapter and recycler view; it stays null until the first
     * pick or change. Its last item may be the isAdd placeholder rather than a picture.
     */
    private ArrayList<SelectpicItem> selectedPics;

    /**
     * Upper bound handed to the presenter and used in openGallery to limit each pick.
     */
    private int maxPicCount = 9;
    /**
     * Time of the last camera or gallery launch; permission grants within 1000 ms of it are
     * ignored.
     */
    private long lastClickTime;
    private PickMode pickMode;
    private PermissionRequester permissionHelper;
    /**
     * Page name sent with the view-time report in onPause.
     */
    private String pageTitle = "我要提问页";

    /**
     * The shot is written into uploadDir, next to the pictures already picked.
     */
    private void openCamera() {
        cameraImagePath = uploadDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = Uri.fromFile(new File(cameraImagePath));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * imageUploader must be built before prepareUploadDir, which calls its setCacheDir. uploadDir
     * is still null when the presenter is constructed and is filled in right after.
     */
    private void initData() {
        titleView.setText(getResources().getString(R.string.my_ask_question));
        rightButton.setText(getResources().getString(R.string.submit));
        Intent intent = getIntent();
        if (intent != null) {
            proName = intent.getStringExtra("proName");
            proId = intent.getStringExtra("proId");
            sourcePage = intent.getStringExtra("sourcePage");
        }
        classificationView.setText(proName);
        imageUploader = new SelectPicPresenter(this, uploadDir, maxPicCount, this);
        prepareUploadDir();
        ImageFileUtils.clearDirectory(uploadDir);
        picAdapter = new PicAdapter(this);
        picRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        picRecyclerView.setAdapter(picAdapter);
        // A drag in the recycler view hands back the reordered list, which replaces selectedPics
        // so the upload order follows the screen.
        picRecyclerView.setRexycleyListener(new PicChangeListener() {
            @Override
            public void onItemMoved(List<?> selectpicItems) {
                selectedPics = (ArrayList<SelectpicItem>) selectpicItems;
                picAdapter.setData(selectedPics);
            }

            @Override
            public void onItemClick(int state) {
            }
        });
    }

    private void initViews() {
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        rightButton = findViewById(R.id.head_right_text);
        rightButton.setVisibility(View.VISIBLE);
        picRecyclerView = findViewById(R.id.add_pic);
        progressBar = findViewById(R.id.comment_progressbar);
        progressBar.setVisibility(View.GONE);
        postLayout = findViewById(R.id.post_view);
        questionEdit = findViewById(R.id.question_describe);
        detailEdit = findViewById(R.id.detailed_describe);
        classificationView = findViewById(R.id.classification);
    }

    /**
     * Also runs before every camera or gallery launch. uploadDir is emptied once, when the screen
     * is set up, so the pictures already picked keep their files.
     */
    private void prepareUploadDir() {
        if (ImageFileUtils.isSdCardMounted()) {
            uploadDir = ImageFileUtils.getZolDirectory() + "ask" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(uploadDir);
        }
        imageUploader.setCacheDir(uploadDir);
    }

    /**
     * Asks the picker for only the slots still free. With 3 pictures plus the add placeholder,
     * size is 4, so 9 - 4 = 5, and the placeholder adds 1 back, giving 6. A null list allows all
     * 9.
     */
    private void openGallery() {
        int canSelectCount;
        //Gallery的最大数量为当前最大数量
        if (selectedPics == null) {
            canSelectCount = maxPicCount;
        } else {
            canSelectCount = maxPicCount - selectedPics.size();
            int last = selectedPics.size();
            if (last > 0) {
                if (selectedPics.get(last - 1).isAdd()) {
                    canSelectCount++;
                }
            }
        }

        // The picker's own camera is hidden because camera shots follow the separate openCamera
        // path.
        ImagePicker.getInstance().builder().multiMode().showCamera(false).maxCount(canSelectCount).start(this, pickRequestCode);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        questionEdit.addTextChangedListener(new LengthLimitWatcher(this, questionEdit, 50, getResources().getString(
                R.string.question_describe_more)));

        // A camera grant moves pickMode to OPEN_CAMERA and asks for storage; the next grant opens
        // the camera. Any other mode opens the gallery. Before each launch uploadDir is prepared
        // again. A denial does nothing.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onGranted(String permissionName) {
                if (pickMode == PickMode.CAMERA) {
                    pickMode = PickMode.OPEN_CAMERA;
                    permissionHelper.requestWriteExternalStorage();
                } else if (pickMode == PickMode.OPEN_CAMERA) {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    prepareUploadDir();
                    openCamera();
                } else {
                    if (System.currentTimeMillis() - lastClickTime < 1000) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    prepareUploadDir();
                    openGallery();
                }
            }

            @Override
            public void onDenied(String permissionName) {

            }

        });

    }

    class SubmitQuestionTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {
            // The presenter turns selectedPics into the JSON array sent with the question.
            JSONArray imageArray = imageUploader.toJsonArray(selectedPics);
            try {
                return ProductUrls.postAddAsk(ProductMyAskQuestion.this, UserInfoStore.getUserId(), proId, questionText,
                        detailText, imageArray);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared before parsing, so a failed or rejected submit can be retried.
            submitting = false;
            progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(result)) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    String info = resultObject.optString("info");
                    String msg = resultObject.optString("msg");
                    // Only info equal to "ok" counts as success; otherwise the server's msg is
                    // shown, which optString gives as an empty string when it is absent.
                    if (!TextUtils.isEmpty(info) && info.equals("ok")) {
                        Toast.makeText(ProductMyAskQuestion.this,
                                getResources().getString(R.string.submit_success),
                                Toast.LENGTH_LONG).show();
                        // Broadcast before closing so screens that listen for the action can
                        // refresh their question lists.
                        sendUpdateBroadcast();
                        ProductMyAskQuestion.this.finish();
                    } else {
                        Toast.makeText(ProductMyAskQuestion.this, msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ProductMyAskQuestion.this,
                            getResources().getString(R.string.submit_fail),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(ProductMyAskQuestion.this, getResources().getString(R.string.submit_fail),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends an Intent carrying only the action "update_interlocution", with no extras.
     */
    private void sendUpdateBroadcast() {
        Intent intent = new Intent();
        intent.setAction("update_interlocution");
        sendBroadcast(intent);
    }

    /**
     * Only the trimmed question is required; detailText may be empty. Without a network the submit
     * stops with a toast. Without login, the login screen starts with code 1006, and
     * onActivityResult calls this method again after a successful login.
     */
    private void submitQuestion() {
        questionText = questionEdit.getText().toString().trim();
        detailText = detailEdit.getText().toString().trim();
        if (TextUtils.isEmpty(questionText)) {
            Toast.makeText(this, getResources().getString(
                    R.string.question_describe_null), Toast.LENGTH_LONG).show();
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.submit_fail_check_net), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        if (!LoginHelper.isLoggedIn()) {
            //没有登录
            LoginHelper.launchLoginForResult(ProductMyAskQuestion.this, 1006);
            submitting = false;
        } else {

            progressBar.setVisibility(View.VISIBLE);
            // A second tap while a task runs shows the progress bar but starts no new task.
            if (!submitting) {
                submitting = true;
                new SubmitQuestionTask().execute();
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyNightMode(this);
        mTintManager.setStatusBarTintEnabled(true);
        setContentView(R.layout.product_my_ask_question);
        app = MAppliction.getInstance();
        app.attachSwipeBack(this);
        // Created before initListeners, which sets its callback.
        permissionHelper = new PermissionRequester(this);
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case cameraRequestCode:
                if (resultCode == RESULT_OK && cameraImagePath != null) {
                    //添加图片到选择集合
                    imageUploader.compressAndAdd(selectedPics, cameraImagePath);
                }
                break;
            case pickRequestCode:
                if (resultCode == RESULT_OK) {
                    // The list is created before compressAndAddAll so the presenter has something
                    // to add to; an empty or missing "select_result" adds nothing.
                    if (selectedPics == null) {
                        selectedPics = new ArrayList<>();
                    }
                    ArrayList<String> result = data.getStringArrayListExtra("select_result");
                    if (result != null && result.size() > 0) {
                        //添加图片到选择集合
                        imageUploader.compressAndAddAll(selectedPics, result);
                    }
                }
                break;
            case 1006:
                if (LoginHelper.isLoggedIn()){
                    submitQuestion();
                }
            default:
                break;
        }
    }

    @Override
    public void onCameraClick() {
        pickMode = PickMode.CAMERA;
        permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
    }

    @Override
    public void onAlbumClick() {
        // Only storage is needed for the album, so the callback opens the gallery directly.
        pickMode = PickMode.LOAD_PIC;
        permissionHelper.requestWriteExternalStorage();
    }

    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> selectpicItems) {
        // The null checks cover a report that arrives before initData has built the adapter and
        // view.
        selectedPics = selectpicItems;
        if (picAdapter!=null){
            picAdapter.setData(selectedPics);
        }
        if (picRecyclerView!=null){
            picRecyclerView.setImageData(selectedPics);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_right_text:
                submitQuestion();
                break;
            case R.id.back:
            case R.id.title:
                if (getCurrentFocus() != null) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                }
                finish();
                break;
        }
    }

    @Override
    public void onPicRemoved(int position) {
        //图片删除后从原始集合删除图片
        if (selectedPics != null && selectedPics.size() > position) {
            selectedPics.remove(position);
        }
    }

    @Override
    public void onPicClick(int position) {
        //调转列表
        Intent intent = new Intent(this, ShowImageActivity.class);
        // ShowImageActivity receives the whole list and the tapped index, so it can page through
        // every picture.
        intent.putParcelableArrayListExtra("list", selectedPics);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Deletes the compressed pictures and cancels any pending permission request.
        ImageFileUtils.clearDirectory(uploadDir);
        permissionHelper.cancelRequest();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the view time read back in onPause.
        opemTime = System.currentTimeMillis();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Elapsed milliseconds sent as a string, for example a resume at 1000 and a pause at 6000
        // give "5000".
        long time = System.currentTimeMillis() - opemTime;
        HomePageEvents.reportHomePageView(this, pageTitle, sourcePage, proId, "", "" + time);
    }
}
