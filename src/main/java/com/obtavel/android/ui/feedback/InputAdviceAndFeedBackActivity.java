/*
 * Collects a feedback report (a problem type, free text, a contact and up to five photos) and
 * uploads it as one multipart request. onCreate reads the intent, builds the views and asks
 * FeedbackTypePresenter for the type list, which comes back through showFeedbackTypes and may
 * preselect a type when a proId extra is present. Album and camera launches happen only after the
 * permission callbacks step through PendingAction, and picked files return in onActivityResult to
 * SelectPicPresenter, which has this activity as its listener. Pressing post validates the input
 * in submitFeedback and copies it into fields, which SubmitFeedbackTask reads on a background
 * thread, signs and sends with the photo files.
 */
package com.obtavel.android.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.ui.PersonalDialog;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.ui.feedback.adapter.FeedbackTypeAdapter;
import com.obtavel.android.ui.feedback.model.FeedbackType;
import com.obtavel.android.ui.feedback.presenter.FeedbackTypePresenter;
import com.obtavel.android.ui.feedback.view.FeedbackView;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.ui.recyleview.layout_manager.FlowLayoutManager;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.NetworkUtil;
import com.obtavel.android.util.ScreenTypeUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ThemeHelper;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.nettools.NetConnect;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;

import lib.permission.core.PermissionCallback;
import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicChangeListener;
import lib.picker.core.listener.PicClickListener;
import app.callback.PicSelectListener;
import app.media.SelectPicPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: InputAdviceAndFeedBackActivity.java
 */
@Route(path = "/parameter/recovery")
public class InputAdviceAndFeedBackActivity extends ZHActivity implements FeedbackView, PicSelectListener, PicClickListener, PermissionCallback,
        View.OnClickListener {

    private EditText adviceEdit;

    private LinearLayout picParentLayout;
    private EditText contactEdit;
    private ImageView contactClear;
    private Button postButton;
    /**
     * 本地显示的图片
     */
    private SwiptRecyclerView picRecycler;
    private PicAdapter picAdapter;
    /**
     * Photos shown in the grid and uploaded on submit; the list can end with an item whose isAdd()
     * is true, which openPicSelector does not count toward the limit and the upload loop does not
     * send.
     */
    private ArrayList<SelectpicItem> selectedPics;
    /**
     * 删除图片后剩余数量大于3时为true，否则false
     */
    private boolean picGridFull;
    /**
     * 支持上传的最大图片数量
     */
    private int maxPicCount = 5;

    /**
     * 文件缓存目录
     */
    private String picSaveDir;

    /**
     * 加载问题类型
     */
    protected FeedbackTypePresenter presenter;

    /**
     * 用户选择的问题类型
     */
    private String queType;
    private RecyclerView adviceRecycler;
    /**
     * 问题类型的适配器
     */
    private FeedbackTypeAdapter adviceAdapter;

    /**
     * 图片选择辅助类
     */
    private SelectPicPresenter imageHelper;
    /**
     * Raw texts read from the two EditTexts when post is pressed, before trimming or newline
     * replacement.
     */
    private String adviceContent, contactInfo;
    /**
     * Optional "proId" intent extra; when non-empty it preselects a type in showFeedbackTypes and
     * is appended to the submitted content.
     */
    public String proId;
    private PermissionRequester permissionHelper;
    /**
     * Tells the next onPermissionGranted call which step it continues, so it must be set before
     * every request; one callback serves both the camera and the storage grants.
     */
    private PendingAction pendingAction;

    /**
     * Request codes that onActivityResult uses to tell camera results from album results; they
     * only need to differ.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_PICK_IMAGE = 2;
    /**
     * Path the camera was told to write to, kept so that onActivityResult can find the photo after
     * the camera returns.
     */
    private String cameraImagePath;
    /**
     * Time of the last accepted album or camera launch; album and camera share this one timestamp
     * for the 1000 ms debounce.
     */
    private long lastClickTime;

    /**
     * Validated copies of the submission that SubmitFeedbackTask reads from the outer instance;
     * submitFeedback sets them just before it starts the task.
     */
    private String contactWay;
    private String content;
    private String questionType;
    /**
     * Kept in a field so that the OK handler can check and dismiss the same instance; a new dialog
     * is built on every submit.
     */
    private PersonalDialog dialog;

    /**
     * LOAD_PIC opens the album after the storage grant; CAMERA marks the camera-permission grant,
     * after which storage is requested as OPEN_CAMERA; OPEN_CAMERA launches the camera.
     */
    public static enum PendingAction {
        LOAD_PIC, CAMERA, OPEN_CAMERA
    }
    /**
     * Starts the screen with no extras, so proId stays null; a null context is ignored.
     */
    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, InputAdviceAndFeedBackActivity.class));
        }
    }

    /**
     * The type adapter created here must exist before the presenter delivers results to
     * showFeedbackTypes, which is why loading starts last.
     */
    private void initViews() {
        // initTitleBar returns its views as an array; element 0 is used as the back button, which
        // onClick handles under R.id.back.
        Button back = (Button) ThemeHelper.initTitleBar(this, true, false, false, "建议反馈", null, null)[0];
        back.setOnClickListener(this);
        adviceEdit = findViewById(R.id.advice);
        picParentLayout = findViewById(R.id.pic_parent_layout);
        contactEdit = findViewById(R.id.contact_info);
        contactClear = findViewById(R.id.contact_info_clear);
        postButton = findViewById(R.id.post);
        // 第一行提示
        TextView tipLinkView = findViewById(R.id.advice_tips);
        String tipStr = getResources().getString(R.string.advice_tips);
        String tipShowStr = getResources().getString(R.string.advice_tips_qq);
        // tipShowStr is the part of tipStr that gets painted in the highlight color.
        highlightTips(tipLinkView, tipStr, tipShowStr);
        adviceRecycler = findViewById(R.id.adviceRecyclerView);
        adviceRecycler.setLayoutManager(new FlowLayoutManager(true));
        adviceAdapter = new FeedbackTypeAdapter();
        adviceRecycler.setAdapter(adviceAdapter);
        // 本地图片 ************************************************************************
        picRecycler = findViewById(R.id.add_pic);
        picAdapter = new PicAdapter(this);
        // Four columns, which is why the grid height switches between one row and two rows at a
        // count of four.
        picRecycler.setLayoutManager(new FullyGridLayoutManager(this, 4));
        picRecycler.setAdapter(picAdapter);

        presenter = new FeedbackTypePresenter<>();
        presenter.attachView(this);
        presenter.loadFeedbackTypes();

    }

    /**
     * 当上传图片数量大于4 or 上传图片删除到小于4 时，图片展示部分的高度需要调整
     */
    private void setLargePicHeight(int count) {

        // More than four items wrap to a second row, so the grid grows to 150 dp and picGridFull
        // is set; smaller counts change nothing, so this method only grows the grid. Example: five
        // items give 150 dp.
        if (count > 4) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picRecycler.getLayoutParams();
            params.height = DensityUtils.dpToPx(150.0F);
            picRecycler.setLayoutParams(params);
            picGridFull = true;
        }
    }

    /**
     * 当上传图片数量大于4 or 上传图片删除到小于4 时，图片展示部分的高度需要调整
     */
    private void setSmallPicHeight(int count) {

        // Four or fewer items fit on one row, so the grid shrinks back to 75 dp; onPicRemoved
        // calls this only while picGridFull is set.
        if (count <= 4) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picRecycler.getLayoutParams();
            params.height = DensityUtils.dpToPx(75.0F);
            picRecycler.setLayoutParams(params);
        }
    }

    /**
     * 初始化文件缓存目录
     */
    private void initPicSaveDir() {

        // 应用外部存储的路径
        if (ImageFileUtils.isSdCardMounted()) {
            // The directory is created only when external storage is mounted; otherwise picSaveDir
            // keeps its previous value and is passed on as it is.
            picSaveDir = ImageFileUtils.getZolDirectory() + "advice" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(picSaveDir);
        }
        // imageHelper was created in initData before any directory was known, so the directory is
        // handed over here before each launch.
        imageHelper.setCacheDir(picSaveDir);
    }

    private void initData() {
        MAppliction.getInstance().attachSwipeBack(this);
        if (getIntent() != null) {
            // Read before initViews starts loading the types, so showFeedbackTypes can already see
            // it.
            proId = getIntent().getStringExtra("proId");
        }
        permissionHelper = new PermissionRequester(this);
        permissionHelper.setCallback(this);
        // picSaveDir is still unset at this point, and initPicSaveDir supplies it later. The last
        // argument registers this activity as the PicSelectListener.
        imageHelper = new SelectPicPresenter(this, picSaveDir, maxPicCount, this);
        selectedPics = new ArrayList<SelectpicItem>();
    }

    private void initListeners() {
        postButton.setOnClickListener(this);
        /**
         * 清除联系方式
         */
        contactClear.setOnClickListener(this);
        findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        // Dragging photos into a new order replaces selectedPics with the reordered list, so the
        // upload order follows what the user sees.
        picRecycler.setRexycleyListener(new PicChangeListener() {
            @Override
            public void onItemMoved(List<?> list) {
                selectedPics = (ArrayList<SelectpicItem>) list;
                picAdapter.setData(selectedPics);
            }

            @Override
            public void onItemClick(int count) {
            }
        });
    }

    /**
     * 部分文字高亮
     *
     * @param text
     * @param highlightStr
     */
    private void highlightTips(TextView view, String text, String highlightStr) {
        // Empty text clears the view; an empty highlightStr shows the text plain; otherwise only
        // the first occurrence is colored.
        if (StringUtils.isNotEmpty(text)) {
            if (StringUtils.isNotEmpty(highlightStr)) {
                // Example: a text of length 20 with a highlightStr of length 3 found at index 5
                // gives the span [5, 8); if it is not found, start is -1 and the text stays plain.
                int start = text.indexOf(highlightStr);
                int end = start + highlightStr.length();
                if (start < 0 || end < 0) {
                    view.setText(text);
                    return;
                }
                SpannableString s = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_0888F5));
                s.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(s);
            } else {
                view.setText(text);
            }
        } else {
            view.setText("");
        }
    }

    private void openCamera() {

        // The file name is the current time in milliseconds, so each shot gets its own file within
        // picSaveDir.
        cameraImagePath = picSaveDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用android自带的照相机
        Uri uri = Uri.fromFile(new File(cameraImagePath));
        intent.putExtra("orientation", 0);
        // EXTRA_OUTPUT makes the camera write the image to this file, which is why
        // onActivityResult reads cameraImagePath rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openPicSelector() {
        // Counts how many more images the picker may return: the limit minus the current items,
        // plus one back when the last item is the add placeholder. Example: a limit of 5 with
        // three photos and the placeholder gives 5 − 4 + 1 = 2.
        int maxCount;
        if (selectedPics == null) {
            maxCount = maxPicCount;
        } else {
            maxCount = maxPicCount - selectedPics.size();
            int listSize = selectedPics.size();
            if (listSize > 0 && selectedPics.get(listSize - 1).isAdd()) {
                maxCount++;
            }
        }

        // The picker's own camera tile is turned off, so camera shots go only through
        // onCameraClick and openCamera.
        ImagePicker.getInstance().multiSelect().options()
                .setShowCamera(false)
                .setMaxCount(maxCount).start(this, REQUEST_PICK_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAMERA) {

            // A cancelled capture adds nothing; a successful one is compressed from
            // cameraImagePath into selectedPics.
            if (resultCode == RESULT_OK) {

                if (cameraImagePath != null) {
                    imageHelper.compressAndAdd(selectedPics, cameraImagePath);
                }
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {

                if (selectedPics == null) {
                    selectedPics = new ArrayList<>();
                }
                // The picker returns the chosen file paths under "select_result"; a missing or
                // empty list adds nothing.
                ArrayList<String> list = data.getStringArrayListExtra(
                        "select_result");
                if (list != null && list.size() > 0) {
                    imageHelper.compressAndAddAll(selectedPics, list);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                // buttonKeyBack from the parent runs before the screen closes.
                super.buttonKeyBack();
                finish();
                break;
            case R.id.contact_info_clear:
                contactEdit.setText("");
                break;
            case R.id.post:
                // submitFeedback declares NameNotFoundException; if it is thrown, the stack trace
                // is printed and the screen stays as it is.
                try {
                    adviceContent = adviceEdit.getText().toString();
                    contactInfo = contactEdit.getText().toString();
                    submitFeedback(queType, adviceContent, contactInfo);
                } catch (PackageManager.NameNotFoundException e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_advice_feedback_layout);
        // initData must run first so that proId is read before initViews starts loading types, and
        // initListeners needs the views that initViews looks up.
        initData();
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending permission request and detaches from the presenter, pairing the
        // attachView in initViews.
        permissionHelper.cancelRequest();
        presenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCameraClick() {
        requestCameraPermission();
    }

    private void requestCameraPermission() {
        // First step of the camera flow; the storage request follows in onPermissionGranted once
        // this grant arrives.
        pendingAction = PendingAction.CAMERA;
        permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
    }

    private void setPendingActionAndRequest(PendingAction action) {
        // pendingAction is recorded before the request because onPermissionGranted reads it to
        // decide what the grant was for.
        pendingAction = action;
        permissionHelper.requestWriteExternalStorage();
    }

    @Override
    public void onAlbumClick() {
        setPendingActionAndRequest(PendingAction.LOAD_PIC);
    }

    @Override
    public void onPermissionGranted(String reason) {

        // The reason argument is not used. Launches are debounced: a grant within 1000 ms of the
        // last launch returns early. Example: grants at 10000 ms and 10400 ms open the album only
        // once.
        if (pendingAction == PendingAction.LOAD_PIC) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // initPicSaveDir runs before each launch so that picSaveDir is set when openCamera
            // builds its file path.
            initPicSaveDir();
            openPicSelector();
        } else if (pendingAction == PendingAction.CAMERA) {
            // The camera permission has been granted, so the flow chains to the storage request,
            // whose grant comes back here as OPEN_CAMERA.
            setPendingActionAndRequest(PendingAction.OPEN_CAMERA);
        } else if (pendingAction == PendingAction.OPEN_CAMERA) {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            initPicSaveDir();
            openCamera();
        }
    }

    @Override
    public void onPicClick(int position) {
        Intent intent = new Intent(InputAdviceAndFeedBackActivity.this, ShowImageActivity.class);
        // The viewer receives the whole list and starts at the tapped position.
        intent.putParcelableArrayListExtra("list", selectedPics);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onPermissionDenied(String errorMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showFeedbackTypes(List<FeedbackType> types) {

        // A null or empty list leaves queType unset and attaches no click listener, so
        // submitFeedback will stop at the question-type check.
        if (types != null && types.size() > 0) {
            // With a proId, the first type whose label contains "产品纠错" is selected in advance and
            // its code becomes queType; later matches are ignored.
            if (!TextUtils.isEmpty(proId)) {
                for (int i = 0; i < types.size(); i++) {
                    String label = types.get(i).getLabel();
                    if (!TextUtils.isEmpty(label) && label.contains("产品纠错")) {
                        queType = types.get(i).getCode();
                        adviceAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
            adviceAdapter.setTypes((ArrayList<FeedbackType>) types);
            adviceAdapter.setOnItemClickListener(new OnItemClickListener2() {
                @Override
                public void onItemClick(View view, int position) {
                    // A click reads the code by adapter position from the same list that was
                    // passed in, then redraws the adapter.
                    FeedbackType type = types.get(position);
                    InputAdviceAndFeedBackActivity.this.queType = type.getCode();
                    adviceAdapter.notifyDataSetChanged();
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
        }
    }

    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> list) {
        // Replaces the list and pushes it to both the adapter and the grid view; the grid only
        // grows here, and shrinking happens in onPicRemoved.
        selectedPics = list;
        setLargePicHeight(list.size());
        if (picAdapter != null) {
            picAdapter.setData(list);
        }
        if(picRecycler != null) {
            picRecycler.setImageData(list);
        }
    }

    @Override
    public void onPicRemoved(int position) {
        // Positions out of range are ignored. Example: with five items, removing one leaves four;
        // the flag was set, so the grid drops to 75 dp, and since four is more than three the flag
        // stays true.
        if (selectedPics != null && selectedPics.size() > position) {
            selectedPics.remove(position);
            if (picGridFull) {
                setSmallPicHeight(selectedPics.size());
            }
            if (selectedPics.size() > 3) {
                picGridFull = true;
            } else {
                picGridFull = false;
            }
        }
    }

    /**
     * Checks the content, then the contact, then the question type, shows the dialog with the
     * message for the first failure and returns; when all checks pass, the cleaned values are
     * stored in fields and SubmitFeedbackTask starts.
     */
    private void submitFeedback(String questionType, String content, String contactWay) throws PackageManager.NameNotFoundException {
        this.contactWay = contactWay.trim();

        /**
         * 将EditText中的换行换成空格
         */
        this.content = content.replaceAll("\n", " ");
        this.questionType = questionType;

        dialog = new PersonalDialog(this, 1);
        dialog.setClickListener(new PersonalDialog.ButtonClickListener() {
            @Override
            public void onClick(int resId) {
                // The single OK button only closes the dialog; no input is cleared.
                if (resId == R.id.dialog_bt_ok && dialog != null && dialog.isShowing()) {// 确定
                    dialog.dismiss();
                }
            }

        });
        if (StringUtils.isBlank(this.content)) {
            dialog.setBodyText(R.string.nullmessage);
            dialog.show();
            return;
        }
        if (StringUtils.isBlank(this.contactWay)) {
            dialog.setBodyText(R.string.emailerror);
            dialog.show();
            return;
        } else {
            // A contact containing "@" must pass the email check; any other contact must be
            // numeric and at least five characters long. Example: "12345" passes, "1234" fails on
            // length and "abc12" fails as non-numeric.
            if (this.contactWay.contains("@")) {
                if (!StringHelper.isValidEmail(this.contactWay)) {
                    dialog.setBodyText(R.string.emailerror);
                    dialog.show();
                    return;
                }
            } else {
                if (this.contactWay.length() < 5 || (!StringHelper.isNumeric(this.contactWay))) {
                    dialog.setBodyText(R.string.emailerror);
                    dialog.show();
                    return;
                }
            }
        }

        if (StringUtils.isBlank(this.questionType)) {
            dialog.setBodyText(R.string.questiontype);
            dialog.show();
            return;
        }
        if (!TextUtils.isEmpty(proId)) {
            // proId travels inside the content text, appended after two spaces as "&proId=".
            this.content = this.content + "  &proId=" + proId;
        }
        new SubmitFeedbackTask().execute();
    }

    /**
     * Runs the upload off the main thread and reports the outcome by toast; it reads questionType,
     * content and contactWay from the activity, so these must be set before execute.
     */
    class SubmitFeedbackTask extends AsyncTask<Object, Object, String> {

        @Override
        protected String doInBackground(Object... params) {

            String result = "";
            try {
                Map paramMap = new HashMap();
                // Optional fields are left out of the map when they are empty, instead of being
                // sent as empty strings.
                if (StringUtils.isNotEmpty(questionType))
                    paramMap.put("queType", questionType);
                if (StringUtils.isNotEmpty(content))
                    paramMap.put("content", content);
                if (StringUtils.isNotEmpty(contactWay))
                    paramMap.put("contactWay", contactWay);
                if (StringUtils.isNotEmpty(UserInfoStore.getUserId())) {
                    paramMap.put("uid", UserInfoStore.getUserId());
                }
                try {
                    // If the version lookup fails, only "version" is left out; the rest is still
                    // sent.
                    paramMap.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                paramMap.put("ci", "703");
                paramMap.put("type", ScreenTypeUtil.getDeviceType(InputAdviceAndFeedBackActivity.this));
                paramMap.put("mobileType", Build.MODEL);
                paramMap.put("os", "Android " + Build.VERSION.RELEASE);
                // When no city is stored, the placeholder text "无位置信息" is sent instead.
                paramMap.put("location", StringUtils.isBlank(getCityName()) ? "无位置信息" : getCityName());
                paramMap.put("network", String.valueOf(NetworkUtil.getNetworkType(InputAdviceAndFeedBackActivity.this)));
                paramMap.put("imei", DeviceInfo.getInstance().imei);
                // The upload receives only the signed map as its headers, not paramMap itself.
                Map headerMap = RequestSigner.sign(paramMap);
                // LinkedHashMap keeps the photo order; entries are keyed by file name, so of two
                // photos with the same name only the later one is sent.
                Map<String, File> fileMap = new LinkedHashMap<String, File>();
                if (selectedPics != null) {
                    for (int i = 0; i < selectedPics.size(); i++) {
                        // The add placeholder is skipped, so only real photo files are attached.
                        if (!selectedPics.get(i).isAdd()) {
                            File file = new File(selectedPics.get(i).getFilePath());
                            fileMap.put(file.getName(), file);
                        }
                    }
                }

                result = MultipartUploader.upload(NetConnect.FEEDBACK_URL, headerMap, fileMap,
                        false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            Toast.makeText(InputAdviceAndFeedBackActivity.this, "发送中...", Toast.LENGTH_SHORT).show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {

            // A non-empty response counts as success. After an exception the result stays "", and
            // a failure message appears.
            if (StringUtils.isNotEmpty(result)) {
                Toast.makeText(InputAdviceAndFeedBackActivity.this, "反馈成功，感谢支持", Toast.LENGTH_SHORT).show();
                // On success the screen waits 3000 ms, then sets result code 1 and closes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(1);
                        InputAdviceAndFeedBackActivity.this.finish();
                    }
                }, 3000);
            } else {
                Toast.makeText(InputAdviceAndFeedBackActivity.this, "反馈失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }

    }

    private String getCityName() {
        // Reads "city_name" from the private "Settings" preferences; the result is null when it
        // was never stored.
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", MODE_PRIVATE);
        return sharedPreferences.getString("city_name", null);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With nothing focused there is no window token to use, so nothing is hidden.
        View view = getCurrentFocus();
        // HIDE_NOT_ALWAYS, so a keyboard the user opened explicitly stays visible.
        if (imm != null && view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
