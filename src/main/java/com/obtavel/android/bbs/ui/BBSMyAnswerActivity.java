/*
 * Screen for writing an answer to a question passed in through the intent as a serialized
 * AnswerDraft. It shows the question's title, text, up to three image thumbnails and its category,
 * manufacturer and product tags, and lets the user attach pictures from the camera or gallery.
 * Camera and gallery access go through the permission callback, which uses pickMode to decide what
 * to open once a permission is granted. Picked files are compressed by SelectPicPresenter into a
 * cache folder, which is cleared in onDestroy. Submitting checks the text, may ask for
 * confirmation on mobile data, requires login, and then uploads the text and files on a background
 * task.
 */
package com.obtavel.android.bbs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.MultipartUploader;
import com.obtavel.android.bbs.model.AnswerDraft;
import com.obtavel.android.bbs.model.reply.FilterTag;
import com.obtavel.android.bbs.ui.view.BBSBaseActivity;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.event.SearchFilter;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.ui.pictour.PicTourLauncher;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.widget.FullyGridLayoutManager;
import com.obtavel.android.widget.VerticalImageSpan;
import com.obtavel.image.model.SelectpicItem;
import com.obtavel.image.multi_select.ImagePicker;
import com.obtavel.image.ui.ShowImageActivity;
import com.obtavel.image.view.SwiptRecyclerView;
import com.obtavel.permissions.util.PermissionRequester;

import app.media.SelectPicPresenter;
import lib.picker.core.adapter.PicAdapter;
import lib.picker.core.listener.PicChangeListener;
import lib.picker.core.listener.PicClickListener;
import app.callback.PicSelectListener;
import lib.permission.core.PermissionCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Receives picture list changes from SelectPicPresenter through PicSelectListener and thumbnail
 * taps from the picture grid through PicClickListener.
 */
public class BBSMyAnswerActivity extends BBSBaseActivity implements View.OnClickListener, PicSelectListener, PicClickListener {

    /**
     * Intent extra key whose value must be a serializable AnswerDraft; readQuestionExtra reads it
     * on create and again on each new intent.
     */
    public static final String KEY_QUESTION = "key_question";

    /**
     * Request code for the camera capture; the result is matched against cameraImagePath in
     * onActivityResult.
     */
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_SELECT_PIC = 2;

    private View backButton;
    private Button functionButton;
    private TextView titleView, topTagView, subTagView, productTagView, questionTitleView, questionContentView;
    private EditText contentEditText;
    private ImageView firstImageView, secondImageView, thirdImageView;

    private AnswerDraft question;
    /**
     * Upper bound on attached pictures, given to SelectPicPresenter and used by openGallery to
     * work out how many more may be picked.
     */
    private int maxPicCount = 9;
    private SelectPicPresenter uploadPresenter;
    /**
     * Current attachment list shared with the adapter, the grid and the presenter; it may end with
     * a placeholder item whose isAdd() is true, and that item is never uploaded.
     */
    private ArrayList<SelectpicItem> selectedPics;
    private PicAdapter picAdapter;
    private SwiptRecyclerView picRecyclerView;
    /**
     * Time of the last camera or gallery launch, used to ignore a second launch within one second.
     */
    private long lastActionTime;
    /**
     * Tells the permission callback which flow asked for permission, so one grant can lead to a
     * second request or to opening the picker.
     */
    private PickMode pickMode;

    /**
     * Cache folder for compressed and captured images; it stays unchanged when no SD card is
     * mounted, and the whole folder is cleared when the screen is destroyed.
     */
    private String imageDir;
    private String cateId;
    private String manuId;
    private String productId;

    /**
     * File path the camera is told to write to, set fresh by openCamera before each capture.
     */
    private String cameraImagePath;

    private PermissionRequester permissionHelper;
    private PostDialog2 answerDialog;
    /**
     * Guards against submitting twice; it is set before the confirm dialog or upload and cleared
     * on cancel, on the login redirect and on any failed result.
     */
    private boolean submitting;

    @Override
    protected void afterLoadData() {
        // Wires clicks to onClick; the three image views open the question's pictures and the
        // three tag views open product screens.
        backButton.setOnClickListener(this);
        functionButton.setOnClickListener(this);
        firstImageView.setOnClickListener(this);
        secondImageView.setOnClickListener(this);
        thirdImageView.setOnClickListener(this);
        topTagView.setOnClickListener(this);
        subTagView.setOnClickListener(this);
        productTagView.setOnClickListener(this);

        // Requires permissionHelper, created in initData, to exist before this runs.
        permissionHelper.setCallback(new PermissionCallback() {
            @Override
            public void onPermissionDenied(String permission) {

            }

            @Override
            public void onPermissionGranted(String permission) {
                // Camera flow needs two grants in turn: the camera grant moves to OPEN_CAMERA and
                // asks for storage, and only the storage grant opens the camera.
                if (PickMode.CAMERA == pickMode) {
                    pickMode = PickMode.OPEN_CAMERA;
                    permissionHelper.requestWriteExternalStorage();
                } else if (PickMode.OPEN_CAMERA == pickMode) {
                    // Debounce: a grant arriving within one second of the last launch is ignored,
                    // so the camera or picker does not open twice.
                    if (System.currentTimeMillis() - lastActionTime < 1000) {
                        return;
                    }
                    lastActionTime = System.currentTimeMillis();

                    // The folder is recreated before each launch because onDestroy clears it and
                    // the SD card state may have changed.
                    prepareUploadDir();
                    openCamera();

                } else {
                    if (System.currentTimeMillis() - lastActionTime < 1000) {
                        return;
                    }
                    lastActionTime = System.currentTimeMillis();
                    prepareUploadDir();
                    openGallery();
                }
            }
        });
    }

    /**
     * Works out how many pictures may still be chosen and starts the multi-select picker without
     * its own camera tile. For example, with maxPicCount 9 and a list of four items ending in the
     * add placeholder, leftCount is 9 - 4 + 1 = 6, because the placeholder takes a list slot but
     * is not a picture.
     */
    private void openGallery() {
        int leftCount;
        if (selectedPics == null) {
            leftCount = maxPicCount;
        } else {
            leftCount = maxPicCount - selectedPics.size();
            int size = selectedPics.size();
            if (size > 0 && selectedPics.get(size - 1).isAdd()) {
                leftCount += 1;
            }
        }
        ImagePicker.create().multiSelect().prepare().showCamera(false).count(leftCount).start(this, REQUEST_SELECT_PIC);
    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Order matters: the question must be read before the presenter is built, and prepareUploadDir
     * must run after the presenter exists because it calls setCacheDir on it. The presenter is
     * first given whatever imageDir holds at that moment, and prepareUploadDir then sets the real
     * folder.
     */
    private void initData() {
        selectedPics = new ArrayList<>();
        MAppliction.getInstance().attachSwipeBack(this);
        readQuestionExtra(getIntent());

        uploadPresenter = new SelectPicPresenter(this, imageDir, maxPicCount, this);
        permissionHelper = new PermissionRequester(this);

        prepareUploadDir();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.bbs_my_answer_layout);
        backButton = findViewById(R.id.back);
        functionButton = findViewById(R.id.function);
        titleView = findViewById(R.id.title);
        questionTitleView = findViewById(R.id.question_title);
        questionContentView = findViewById(R.id.question_content);
        contentEditText = findViewById(R.id.input_content);
        picRecyclerView = findViewById(R.id.add_pic);
        firstImageView = findViewById(R.id.img1);
        secondImageView = findViewById(R.id.img2);
        thirdImageView = findViewById(R.id.img3);
        topTagView = findViewById(R.id.tag1);
        subTagView = findViewById(R.id.tag2);
        productTagView = findViewById(R.id.tag3);

        titleView.setText("我来回答");
        functionButton.setText("发表");
        functionButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        functionButton.setVisibility(View.VISIBLE);

        // Shows the question only if it has already been read; otherwise only the thumbnail sizes
        // are applied here.
        bindQuestion();

        picAdapter = new PicAdapter(this);
        picRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4));
        picRecyclerView.setAdapter(picAdapter);
        picRecyclerView.setRexycleyListener(new PicChangeListener() {
            @Override
            public void onItemClick(int picSize) {

            }

            @Override
            public void onItemMoved(List<?> items) {
                // Dragging reorders items inside the grid, so the screen takes the grid's list as
                // the new attachment list and hands it back to the adapter to keep both in step.
                selectedPics = (ArrayList<SelectpicItem>) items;
                picAdapter.setData(selectedPics);
            }
        });
    }

    @Override
    public void onSelectChanged(ArrayList<SelectpicItem> updateBeans) {
        selectedPics = updateBeans;

        if (picAdapter != null) {
            picAdapter.setData(updateBeans);
        }

        if (picRecyclerView != null) {
            picRecyclerView.setImageData(updateBeans);
        }
    }

    @Override
    public void onPicClick(int position) {
        Intent showIntent = new Intent(this, ShowImageActivity.class);
        showIntent.putParcelableArrayListExtra("list", selectedPics);

        showIntent.putExtra("position", position);
        startActivity(showIntent);
    }

    @Override
    public void onPicRemoved(int index) {

        // Index check keeps a stale or out-of-range position from throwing.
        if (selectedPics != null && selectedPics.size() > index) {
            selectedPics.remove(index);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CAPTURE:
                // Adds the captured photo only when the camera reported success and a target path
                // was set; the presenter compresses it into the list.
                if (resultCode == Activity.RESULT_OK && cameraImagePath != null) {
                    uploadPresenter.compressAndAdd(selectedPics, cameraImagePath);
                }
                break;

            case REQUEST_SELECT_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    if (selectedPics == null) {
                        selectedPics = new ArrayList<>();
                    }
                    // The picker returns the chosen file paths under "select_result"; an empty or
                    // missing list adds nothing.
                    ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                    if (null != paths && paths.size() > 0) {
                        uploadPresenter.compressAndAddAll(selectedPics, paths);
                    }
                }
                break;
            // Result of the login screen started by submitAnswer; if the user is now logged in,
            // the whole submit check runs again.
            case 1006:
                if (LoginHelper.isLoggedIn()) {
                    checkAndSubmit();
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.function:
                checkAndSubmit();
                break;
            case R.id.img1:
                previewImage(0);
                break;
            case R.id.img2:
                previewImage(1);
                break;
            case R.id.img3:
                previewImage(2);
                break;
            case R.id.tag1:
                // Each tag tap records an analytics event with its own label before opening the
                // product screen.
                MobclickAgent.onEvent(getApplication(), "hudong_wenda_QL_Answerbubble", "hudong_wenda_QL_Answerbubble_top");
                // The top tag filters the product list by category only, so an empty manufacturer
                // id is passed.
                openProductList(cateId, "");
                break;
            case R.id.tag2:
                MobclickAgent.onEvent(getApplication(), "hudong_wenda_QL_Answerbubble", "hudong_wenda_QL_Answerbubble_sub");
                openProductList(cateId, manuId);
                break;
            case R.id.tag3:
                MobclickAgent.onEvent(getApplication(), "hudong_wenda_QL_Answerbubble", "hudong_wenda_QL_Answerbubble_Product");
                openProductDetail();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes the compressed and captured images, and stops any pending permission request so
        // its callback cannot fire after destruction.
        ImageFileUtils.clearDirectory(imageDir);
        permissionHelper.cancelRequest();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readQuestionExtra(intent);
        bindQuestion();
    }

    @Override
    public void onCameraClick() {
        pickMode = PickMode.CAMERA;
        permissionHelper.requestPermission(android.Manifest.permission.CAMERA);
    }

    @Override
    public void onAlbumClick() {
        pickMode = PickMode.LOAD_PIC;
        permissionHelper.requestWriteExternalStorage();
    }

    private void openCamera() {
        // A millisecond timestamp gives each capture its own file name inside the cache folder.
        cameraImagePath = imageDir + File.separator + System.currentTimeMillis() + ".jpg";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this file URI, so onActivityResult reads it from
        // cameraImagePath instead of from the returned intent.
        Uri imageUri = Uri.fromFile(new File(cameraImagePath));
        cameraIntent.putExtra("orientation", 0);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cameraIntent, REQUEST_CAPTURE);
    }

    /**
     * States of the picture flow: LOAD_PIC waits for storage permission, CAMERA waits for camera
     * permission, and OPEN_CAMERA waits for storage permission before the camera opens.
     */
    public enum PickMode {
        LOAD_PIC,
        CAMERA,
        OPEN_CAMERA
    }

    /**
     * Thumbnails split the screen width less 36dp into three equal parts at a 4:3 ratio with 3dp
     * gaps. For example, on a 1080px screen where dpToPx(36) returns 108, each is (1080 - 108) / 3
     * = 324px wide and 243px high. Title and content views are hidden when empty.
     */
    private void bindQuestion() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int imageWidth = (int) ((screenWidth - DensityUtils.dpToPx(36.0F)) / 3f);
        int imageMargin = DensityUtils.dpToPx(3.0F);
        int imageHeight = (int)(imageWidth * 0.75f);

        setImageLayout(firstImageView, imageWidth, imageHeight, imageMargin, true);
        setImageLayout(secondImageView, imageWidth, imageHeight, imageMargin, true);
        setImageLayout(thirdImageView, imageWidth, imageHeight, imageMargin, false);

        if (question != null) {
            if (!TextUtils.isEmpty(question.getTitle())) {
                setQuestionTitle(question.getTitle());
            } else {
                questionTitleView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(question.getContent())) {
                questionContentView.setText(question.getContent());
            } else {
                questionContentView.setVisibility(View.GONE);
            }

            List<String> images = question.getImageUrls();
            // Indexes 0 and 1 fill the first two views; every index from 2 up loads into the third
            // view, so only three thumbnails are ever shown.
            for (int i = 0; i < images.size(); i++) {
                String url = images.get(i);
                if (i == 0) {
                    loadImage(firstImageView, url);
                    firstImageView.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    loadImage(secondImageView, url);
                    secondImageView.setVisibility(View.VISIBLE);
                } else {
                    loadImage(thirdImageView, url);
                    thirdImageView.setVisibility(View.VISIBLE);
                }
            }

            // Ids are stored first so the tag taps can open the right product screens, then the
            // tag names are shown.
            applyTagIds(question.getTagMap());
            showTags(question.getTagMap());
        }
    }

    private void loadImage(ImageView imageView, String url) {
        // Centre-cropped into the fixed thumbnail size, with the same drawable used while loading
        // and on error, and both source and resized images kept in Glide's disk cache.
        Glide.with(this).load(url).centerCrop().placeholder(R.drawable.personal_default_avatar_01)
                .error(R.drawable.personal_default_avatar_01)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }


    /**
     * The cast needs the view's parent to be a RelativeLayout; the right margin is set only when
     * asked, so the last thumbnail keeps its layout margin.
     */
    private void setImageLayout(ImageView imageView, int w, int h, int margeRight, boolean hasRightMarge) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        params.width = w;
        params.height = h;
        if (hasRightMarge) {
            params.rightMargin = margeRight;
        }
        imageView.setLayoutParams(params);
    }

    private void prepareUploadDir() {
        if (ImageFileUtils.isSdCardMounted()) {
            // Without a mounted SD card the folder is left as it was, which on first call is still
            // null, and that value is still passed to the presenter.
            imageDir = ImageFileUtils.getZolDirectory() + "bbs_question_post" + File.separator + ".uploadImage";
            ImageFileUtils.makeDirectories(imageDir);
        }
        uploadPresenter.setCacheDir(imageDir);
    }
    private void readQuestionExtra(Intent intent) {
        // The intent is kept unchanged if it carries no question, so an earlier question stays on
        // screen.
        if (intent != null && intent.hasExtra(KEY_QUESTION)) {
            question = (AnswerDraft) intent.getSerializableExtra(KEY_QUESTION);
        }
    }

    /**
     * Tags show only in exact shapes: category alone, category and manufacturer, or all three. Any
     * other map, for example category and product without manufacturer, shows no tags at all.
     */
    private void showTags(Map<String, FilterTag> tagMap) {
        if (tagMap == null || tagMap.isEmpty()) {
            return;
        }
        FilterTag cate = tagMap.get(FilterTag.Type2.CATE.name());
        FilterTag manu = tagMap.get(FilterTag.Type2.MANU.name());
        FilterTag product = tagMap.get(FilterTag.Type2.PRODUCT.name());

        if (tagMap.size() == 1 && cate != null) {
            topTagView.setVisibility(View.VISIBLE);
            topTagView.setText(cate.getName());
        } else if (tagMap.size() == 2 && cate != null && manu != null) {
            topTagView.setVisibility(View.VISIBLE);
            subTagView.setVisibility(View.VISIBLE);
            topTagView.setText(cate.getName());
            subTagView.setText(manu.getName());

        } else if (tagMap.size() == 3 && cate != null && manu != null && product != null) {
            topTagView.setVisibility(View.VISIBLE);
            subTagView.setVisibility(View.VISIBLE);
            productTagView.setVisibility(View.VISIBLE);
            topTagView.setText(cate.getName());
            subTagView.setText(manu.getName());
            productTagView.setText(product.getName());
        }
    }

    /**
     * Copies the id of each tag present into the matching field; a missing tag leaves that field
     * as it was, so ids from an earlier question may remain.
     */
    private void applyTagIds(Map<String, FilterTag> tagMap) {

        if (tagMap != null) {
            FilterTag cate = tagMap.get(FilterTag.Type2.CATE.name());
            FilterTag manu = tagMap.get(FilterTag.Type2.MANU.name());
            FilterTag product = tagMap.get(FilterTag.Type2.PRODUCT.name());

            if (cate != null) {
                this.cateId = cate.getId();
            }
            if (manu != null) {
                this.manuId = manu.getId();
            }
            if (product != null) {
                this.productId = product.getId();
            }
        }
    }


    private void setQuestionTitle(String title) {
        Drawable drawable = getResources().getDrawable(R.drawable.icon_bbs_reply_list_question);
        // An ImageSpan draws nothing without bounds, so they are set to the icon's own size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        VerticalImageSpan span = new VerticalImageSpan(drawable);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 首字符"1"由问题图标替换显示
        builder.append("1" + "   " + title);
        // The span covers only index 0, and the three spaces after it keep the icon apart from the
        // title text.
        builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        questionTitleView.setText(builder);
    }

    /**
     * Does nothing when the question has no pictures or when the tapped thumbnail has no matching
     * URL.
     */
    private void previewImage(int position) {
        if (question == null || question.getImageUrls() == null || question.getImageUrls().isEmpty()) {
            return;
        }

        if (position < 0 || position >= question.getImageUrls().size()) {
            return;
        }

        // The viewer takes string extras: "position" for the start index and "url0", "url1" and so
        // on for every question picture, not only the three shown.
        HashMap<String, String> extra = new HashMap<>();
        extra.put("position", "" + position);
        for (int i = 0; i < question.getImageUrls().size(); i++) {
            extra.put("url" + i, question.getImageUrls().get(i));
        }
        PicTourLauncher.launch(extra, 8, this);
    }

    private void openProductList(String cat, String manu) {
        Intent intent = new Intent(this, ProductMainListActivity.class);

        intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, cat);
        intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, manu);
        startActivity(intent);
    }

    /**
     * Opens the product detail route only when the question carried a product tag; the bundle
     * wraps a ProductPlain holding just the product id.
     */
    private void openProductDetail() {

        if (!TextUtils.isEmpty(productId)) {

            ProductPlain plain = new ProductPlain();
            plain.setProID(productId);
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", plain);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            ARouter.getInstance()
                    .build("/product/newDetail")
                    .withBundle("bundle", bundle)
                    .navigation();
        }
    }
    /**
     * Runs on the send button and after login. Text is trimmed before the checks, and the byte
     * length from StringHelper must be more than 6. With more than one item in the attachment list
     * on mobile data, the user confirms in a dialog first; otherwise the upload starts at once.
     */
    private void checkAndSubmit() {

        if (submitting) {
            return;
        }
        String content = getAnswerText().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLongToastText(this, "请输入回答内容再提交!");
            return;
        }

        if (StringHelper.getByteLength(content) <= 6) {
            ToastUtils.showLongToastText(this, "回答字数不够4个字!");
            return;
        }

        // Set before the dialog so repeated taps while it is open are ignored; Cancel clears it
        // again.
        submitting = true;
        if (selectedPics != null && selectedPics.size() > 1 && isMobileNetwork()) {
            View dialogView = getLayoutInflater().inflate(R.layout.bbs_post_prompt_dialog, null);
            answerDialog = new PostDialog2(this, dialogView, 2, false);

            answerDialog.setContent(getString(R.string.bbs_post_dialog_answer));
            answerDialog.setListener(new PostDialog2.OnDialogButtonClickListener() {
                @Override
                public void onClick(int id) {
                    if (id == R.id.bbs_post_dialog_cancel) {
                        submitting = false;
                    } else if (id == R.id.bbs_post_dialog_ok) {
                        submitAnswer();
                    }
                    if (null != answerDialog && answerDialog.isShowing()) {
                        answerDialog.dismiss();
                    }
                }
            });
            answerDialog.show();
        } else {
            submitAnswer();
        }

    }

    /**
     * Needs a logged-in user: otherwise the flag is cleared and login starts with request code
     * 1006, which onActivityResult handles. With a question present, a progress dialog replaces
     * the confirm dialog in answerDialog and the upload task starts.
     */
    private void submitAnswer(){
        if (!LoginHelper.isLoggedIn()) {
            submitting = false;
            LoginHelper.launchLoginForResult(this, 1006);
            return;
        }

        if (question != null) {
            View indicatorView = getLayoutInflater().inflate(R.layout.clean_cache_state, null);
            answerDialog = new PostDialog2(this, indicatorView, 0, false);
            answerDialog.setLoadTip(getString(R.string.bbs_post_dialog_send_answer));
            answerDialog.show();
            new SubmitAnswerTask(this).execute();
        }
    }
    private String getAnswerText() {
        return contentEditText.getText().toString();
    }


    /**
     * Counts only an active connection of mobile type; with no active network it returns false, so
     * no confirmation is asked.
     */
    private boolean isMobileNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 回答的异步任务
     *
     */
    class SubmitAnswerTask extends AsyncTask<Object, Object, String> {
        /**
         * A weak reference lets the activity be collected if it closes during the upload; the task
         * returns "" and onPostExecute does nothing.
         */
        private WeakReference<BBSMyAnswerActivity> activityRef = null;

        public SubmitAnswerTask(BBSMyAnswerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Object... params) {

            BBSMyAnswerActivity answerActivity = activityRef.get();
            if (answerActivity == null) {
                return "";
            }

            String response = "";
            try {
                String questionId = question.getQuestionId();
                String content = getAnswerText();

                Map<String, String> args = new HashMap<>();
                args.put("userid", UserInfoStore.getUserId());
                args.put("content", content);
                args.put("askid", questionId);
                // Linked map keeps the grid order for the upload; files are keyed by file name, so
                // two pictures with the same name would keep only the last.
                Map<String, File> files = new LinkedHashMap<>();

                if (selectedPics != null) {
                    for (int i = 0; i < selectedPics.size(); i++) {
                        if (!selectedPics.get(i).isAdd()) {
                            File file = new File(selectedPics.get(i).getFilePath());
                            files.put(file.getName(), file);
                        }
                    }
                }
                response = MultipartUploader.upload("http://api.example/ask/addReply.php?v=2.0", args, files, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String postResultStr) {
            if (null != activityRef.get()) {
                try {
                    if (null != answerDialog && answerDialog.isShowing()) {
                        answerDialog.dismiss();
                    }
                    if (StringUtils.isNotEmpty(postResultStr)) {
                        JSONObject json = new JSONObject(postResultStr);
                        String info = json.optString("info");
                        String mgs = json.optString("msg");
                        ToastUtils.showLongToastText(BBSMyAnswerActivity.this, mgs);
                        if (info.equals("ok")) {//提交成功
                            submitting = true;
                            EventBus.getDefault().post(new SearchFilter());
                            finish();
                        } else {//提交失败
                            submitting = false;
                        }
                    } else {//提交交失败，请稍后再试！
                        submitting = false;
                        ToastUtils.showLongToastText(BBSMyAnswerActivity.this, "提交交失败，请稍后再试！");
                    }
                } catch (Exception e) {
                    submitting = false;
                    ToastUtils.showLongToastText(BBSMyAnswerActivity.this, "提交交失败，请稍后再试！");
                }

            }

        }
    }

}
