/*
 * Backs the post editor screen: it loads hot stars and subjects on create, checks the title and
 * content, and publishes the note. Publishing compresses non-video media with Luban and uploads
 * every item on a thread pool. It waits on a CountDownLatch for the uploads, joins the image
 * upload URLs, and posts one JSON body with the uploaded video fields, subject, community, score
 * and goods. A publish request waits while a video is still compressing, which the volatile
 * compressing field tracks and prepareVideo sets. The EditCallback listener must be set before
 * publishing, because it supplies the media list and receives the finish signal after the
 * community-join check.
 */
package com.obtavel.android.editor.nui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.compress.OnCompressListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.yalantis.ucrop.util.MimeType;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.analytics.editor.EditorEvent;
import com.obtavel.android.csg.data.StarInfoParser;
import com.obtavel.android.csg.network.EditApi;
import com.obtavel.android.editor.subject.FlagUtils;
import com.obtavel.android.data.ApiConstants;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.editor.bean.CSGProductItem;
import com.obtavel.android.editor.bean.CommunityItem;
import com.obtavel.android.editor.bean.StarInfo;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.lookAround.bean.UploadImageInfo;
import com.obtavel.android.lookAround.bean.UploadVideoInfo;
import com.obtavel.android.lookaround.service.BaseService;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.stat.comment.ContentPublishEvents;
import com.obtavel.android.util.ClickThrottle;
import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.video.videocompressor.VideoCompressor;
import com.obtavel.android.video.videocompressor.VideoController;
import com.obtavel.android.widget.HeaderView;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditContentNewViewModel extends MVVMViewModel<EditApi> {


    /**
     * Page label that is sent with every analytics event built here; its default value is replaced
     * when the caller sets another page name.
     */
    public MutableLiveData<String> pageName = new MutableLiveData<String>("首页底导航加号");
    public MutableLiveData<String> pendingText = new MutableLiveData<>();
    private EditCallback listener;
    /**
     * The flag values 1, 2, 4, 16 and 32 are distinct bits, so they can be combined with | in
     * flags and removed with & ~flag.
     */
    public static int FLAG_INIT = 1;
    public static int FLAG_LOADING = 1 << 1;
    public static int FLAG_SUBMITTING = 1 << 2;

    public static int FLAG_SHOW_PROGRESS = 1 << 4;
    public static int FLAG_LOCKED = 1 << 5;

    /**
     * Bit set of the active FLAG_ values; updateSubmitState only cares whether it is non-zero.
     */
    public int flags = 0;

    /**
     * Holds the last state pushed to toolbarVisible (0 or 1); starting at -1 makes the first
     * updateSubmitState call always publish a value.
     */
    private int lastFlags = -1;
    /**
     * Set from the publish response and read by trackPublishSuccess for its event; it stays 0
     * until a response carries contentId.
     */
    private int contentId;

    public MutableLiveData<String> fallbackCommunityId = new MutableLiveData<>();
    public MutableLiveData<Long> startTime;
    public MutableLiveData<LocalMedia> mediaData;
    public MutableLiveData<Integer> uploadCount = new MutableLiveData<>(0);
    public MutableLiveData<String> contentData;
    public MutableLiveData<String> titleData;
    public MutableLiveData<String> titleLimit;
    public MutableLiveData<Boolean> showAddGoods;
    public MutableLiveData<CSGProductItem> goodsData;
    public MutableLiveData<Boolean> toolbarVisible;
    public MutableLiveData<Integer> loadingVisibility;
    public MutableLiveData<Integer> contentVisibility;
    public MutableLiveData<Integer> hintVisibility;
    public MutableLiveData<SubjectItem> subjectData;
    public MutableLiveData<Boolean> publishEnabled;
    public MutableLiveData<CommunityItem> communityData;
    public MutableLiveData<StarInfo> starData;
    public MutableLiveData<List<StarInfo>> starListData;

    public MutableLiveData<List<SubjectItem>> subjectListData;
    /**
     * Compressed image files from the last publish run, kept so destroy can clear them.
     */
    private List<File> compressedFiles;
    /**
     * Result of the video upload for the current publish; publish resets it to null and
     * UploadVideoTask fills it on a worker thread before requestPublish reads it.
     */
    private UploadVideoInfo uploadedVideo;
    /**
     * Set by onPublishClick and consumed by publish, so a publish asked for during video
     * compression is kept until publish runs again.
     */
    private boolean publishPending;
    /**
     * Volatile because the compression threads write it and publish reads it on the main thread.
     */
    private volatile boolean compressing;

    public EditContentNewViewModel() {
        contentData = new MutableLiveData<>();
        titleData = new MutableLiveData<>();
        titleLimit = new MutableLiveData<>("25");
        showAddGoods = new MutableLiveData<>();
        goodsData = new MutableLiveData<>();
        toolbarVisible = new MutableLiveData<>();
        loadingVisibility = new MutableLiveData<>(View.VISIBLE);
        contentVisibility = new MutableLiveData<>(View.GONE);
        hintVisibility = new MutableLiveData<>(View.GONE);
        subjectData = new MutableLiveData<>();
        publishEnabled = new MutableLiveData<>();
        communityData = new MutableLiveData<>();
        starData = new MutableLiveData<>();
        mediaData = new MutableLiveData<>();
        starListData = new MutableLiveData<>();
        subjectListData = new MutableLiveData<>();
        startTime = new MutableLiveData<>();
    }

    public void setListener(EditCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void create() {
        // Asks the hot-topic endpoint for stars and subjects using the current user id and login
        // token, and parses the response on success.
        observe(iRequest.fetchList(ApiConstants.HOT_TOPIC_URL + "?userId=" + UserInfoStore.getUserId() + "&loginToken=" + UserInfoStore.getSsid())).subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
            @Override
            public void accept(String s) throws Throwable {
                // A null map means the response could not be parsed, so the else branch falls back
                // to the built-in star list and no subjects.
                Map<String, List> hotSubjects = StarInfoParser.parseHotSubjects(s);
                if (hotSubjects != null) {
                    List<StarInfo> starInfos = null;
                    if (hotSubjects.containsKey("starInfo")) {
                        starInfos = hotSubjects.get("starInfo");
                    }
                    // An empty or missing starInfo list is replaced with the built-in list, so
                    // starListData is never set to an empty server list; hotSubject gets no such
                    // fallback and may be null.
                    if (starInfos == null || starInfos.size() == 0) {
                        starInfos = StarInfoParser.getStarInfos();
                    }
                    List<SubjectItem> subjectItems = null;
                    if (hotSubjects.containsKey("hotSubject")) {
                        subjectItems = hotSubjects.get("hotSubject");
                    }
                    starListData.setValue(starInfos);
                    subjectListData.setValue(subjectItems);
                } else {
                    starListData.setValue(StarInfoParser.getStarInfos());
                    subjectListData.setValue(null);
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed request gives the same result as an unparseable one: built-in stars and
                // null subjects.
                starListData.setValue(StarInfoParser.getStarInfos());
                subjectListData.setValue(null);
            }
        });
    }

    /**
     * Builds the publish body from the uploaded media and the current LiveData values; pics is the
     * comma-joined image URL string or null, and object is the goods JSON or null.
     */
    public io.reactivex.rxjava3.core.Flowable<String> requestPublish(String pics, JSONObject object) {
        String draftId = null;
        String videoUrl = null;
        String videoGif = null;
        String videoGifWidth = null;
        String videoGifHeight = null;
        String videoJpg = null;
        // Reads uploadedVideo once into a local for the null check; the later getters read the
        // field again.
        UploadVideoInfo uploadVideo = uploadedVideo;
        if (uploadVideo != null) {
            draftId = uploadVideo.getDraftId();
            videoUrl = uploadedVideo.getVideoUrl();
            videoGif = uploadedVideo.getImgUrl();
            videoGifWidth = uploadedVideo.getWidth();
            videoGifHeight = uploadedVideo.getHeight();
            videoJpg = uploadedVideo.getImgJpgUrl();
        }
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("loginToken", UserInfoStore.getSsid());
            jsonParam.put("userId", UserInfoStore.getUserId());
            // An empty picture string becomes null; with Android's JSONObject a null value removes
            // the key, so such fields are left out of the body.
            jsonParam.put("pictures", TextUtils.isEmpty(pics) ? null : pics);
            jsonParam.put("draftId", draftId);
            jsonParam.put("videoUrl", videoUrl);
            jsonParam.put("videoGif", videoGif);
            jsonParam.put("videoJpg", videoJpg);
            jsonParam.put("videoGifWidth", videoGifWidth);
            jsonParam.put("videoGifHeight", videoGifHeight);
            jsonParam.put("content", contentData.getValue());
            String communityId;
            // The community comes from the chosen subject when that subject has one; otherwise
            // fallbackCommunityId is used, the same rule that checkCommunityJoin applies.
            if (subjectData.getValue() != null && !TextUtils.isEmpty(subjectData.getValue().getCommunityId())) {
                communityId = subjectData.getValue().getCommunityId();
            } else {
                communityId = fallbackCommunityId.getValue();
            }
            jsonParam.put("contentTitle", titleData.getValue());
            jsonParam.put("subjectId", subjectData.getValue() != null ? subjectData.getValue().getId() : null);
            jsonParam.put("communityId", TextUtils.isEmpty(communityId) ? null : communityId);
            // With no star chosen the score defaults to "5"; otherwise the chosen star's level is
            // sent.
            jsonParam.put("score", starData.getValue() == null ? "5" : starData.getValue().getLevel());
            jsonParam.put("goods", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is posted as application/json; the returned Flowable carries the raw response
        // string that publish parses.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonParam.toString());
        return iRequest.submitData(ApiConstants.PUBLIC_SAVE_V3_URL, requestBody);
    }

    /**
     * Uploads one video item on an executor thread, stores the result in uploadedVideo, and always
     * counts down the shared latch at the end.
     */
    class UploadVideoTask implements Runnable {

        private CountDownLatch latch;
        private LocalMedia media;

        public UploadVideoTask(LocalMedia localMedia, CountDownLatch latch) {
            this.latch = latch;
            media = localMedia;
        }

        @Override
        public void run() {
            // An item that already has an upload URL is not sent again; its info is rebuilt from
            // the media instead.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                try {
                    // Prefers the compressed file that compressVideo made and falls back to the
                    // picked path; a content-scheme path is swapped for the real file path, since
                    // the upload reads a File.
                    String path = media.getCompressPath();
                    if (TextUtils.isEmpty(path)) {
                        path = media.getPath();
                    }
                    if (MimeType.isContent(path)) {
                        path = media.getRealPath();
                    }
                    BaseResult<UploadVideoInfo> result = null;
                    result = uploadVideo(path);
                    if (result != null) {
                        try {
                            // Only errcode "0" with non-null data counts as success; every other
                            // outcome shows the failure toast and leaves uploadedVideo as it was.
                            if ("0".equals(result.getErrcode())) {
                                if (result.getData() != null) {
                                    uploadedVideo = result.getData();
                                } else {
                                    showToast("视频上传失败");
                                }
                            } else {
                                showToast("视频上传失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("视频上传失败");

                        }
                    } else {
                        showToast("视频上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("视频上传失败");

                }
            } else {
                // The rebuilt info has only the image URL, video URL and size, so draftId and the
                // JPG URL sent by requestPublish stay null.
                uploadedVideo = new UploadVideoInfo();
                uploadedVideo.setImgUrl(media.getVideoPic());
                uploadedVideo.setVideoUrl(media.getUploadUrl());
                uploadedVideo.setHeight(String.valueOf(media.getHeight()));
                uploadedVideo.setWidth(String.valueOf(media.getWidth()));
            }
            // Every exception is caught above, so this countdown runs on every path and the latch
            // in publish is not held by a failed video.
            latch.countDown();
        }
    }

    /**
     * Uploads one image and writes the returned file name back, as its upload URL, into the
     * listener's media at the same index.
     */
    class UploadImageTask implements Runnable {

        private CountDownLatch latch;
        private LocalMedia media;
        private int index;

        public UploadImageTask(LocalMedia localMedia, int index, CountDownLatch latch) {
            this.latch = latch;
            media = localMedia;
            this.index = index;
        }

        @Override
        public void run() {
            // Images that already carry an upload URL are skipped but still count down the latch.
            if (TextUtils.isEmpty(media.getUploadUrl())) {
                String path = null;
                // Path choice: the Luban output when compressMedia marked the item as compressed,
                // otherwise the Android Q copy path if set, otherwise the original path.
                if (media.isCompressed()) {
                    path = media.getCompressPath();
                } else {
                    if (TextUtils.isEmpty(media.getAndroidQToPath())) {
                        path = media.getPath();
                    } else {
                        path = media.getAndroidQToPath();
                    }
                }

                if (MimeType.isContent(path)) {
                    path = media.getRealPath();
                }
                // A thrown exception, including one from a null path, leaves result null and leads
                // to the generic failure toast.
                BaseResult<String> result = null;
                try {
                    result = uploadImage(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    if ("0".equals(result.getErrcode())) {
                        UploadImageInfo info = JSON.parseObject(result.getData(), UploadImageInfo.class);
                        // The index check keeps a shorter list from throwing; images that get no
                        // URL are caught later, when publish builds the picture string.
                        if (info != null && listener.getMediaList().size() > index) {
                            // 按索引设定对应图片的上传地址
                            listener.getMediaList().get(index).setUploadUrl(info.getFileName());
                        }
                    } else {
                        // A non-zero errcode shows the server's own errmsg instead of a fixed
                        // text.
                        showToast(result.getErrmsg());
                    }
                } else {
                    showToast("图片上传失败");
                }
            }
            // Runs on every path so the latch count always reaches zero once each task finishes.
            latch.countDown();
        }
    }

    /**
     * Sends the video as a multipart form with user id, login token, app version code and
     * platform; it returns null for an empty path and blocks while the request runs.
     */
    public BaseResult<UploadVideoInfo> uploadVideo(String realPath) throws IOException {
        if (TextUtils.isEmpty(realPath)) {
            return null;
        }
        File file = new File(realPath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse
                ("application/octet-stream"), file));
        builder.addFormDataPart("userId", UserInfoStore.getUserId());
        builder.addFormDataPart("loginToken", UserInfoStore.getSsid());
        builder.addFormDataPart("v", DeviceInfo.getInstance().appVersionCode);
        builder.addFormDataPart("sa", "and");
        // 获取requestbody
        MultipartBody requestBody = builder.build();
        // execute() runs the call on the current thread, so this method is only called from an
        // upload worker.
        return iRequest.uploadVideoFile(BaseService.UPLOAD_VIDEO_URL, requestBody).execute().body();
    }

    /**
     * Image counterpart of uploadVideo: sends only the file and a tips field, with no user fields,
     * and has no empty-path check.
     */
    public BaseResult<String> uploadImage(String realPath) throws IOException {

        File file = new File(realPath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse
                ("application/octet-stream"), file));
        builder.addFormDataPart("tips", "1");
        // 获取requestbody
        MultipartBody requestBody = builder.build();
        return iRequest.uploadImageFile(BaseService.UPLOAD_IMAGE_URL, requestBody).execute().body();
    }


    /**
     * Handles the layout's click bindings by view id; ids not matched here are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_main:
                // The back button on the success view records the success-page event, posts a
                // TypedLabel on EventBus and then closes the screen.
                trackPublishSuccess();
                org.greenrobot.eventbus.EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY", null));
                finish();
                break;
            case R.id.add_goods:
                showAddGoods.setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns false and shows a toast when the title is empty; onPublishClick checks it before
     * checkContent.
     */
    private boolean checkTitle() {
        String title = titleData.getValue();
        if (TextUtils.isEmpty(title)) {
            totastInfo.setValue("标题不能为空");
            return false;
        } else {
            return true;
        }
    }

    private boolean checkContent() {
        String content = contentData.getValue();
        if (TextUtils.isEmpty(content)) {
            totastInfo.setValue("内容不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * After the base cleanup, clears the directory for each compressed file from the last publish;
     * null entries, for items Luban did not compress, are skipped and any error is ignored.
     */
    @Override
    protected void destroy() {
        super.destroy();
        if (compressedFiles != null) {
            try {
                for (int i = 0; i < compressedFiles.size(); i++) {
                    File file = compressedFiles.get(i);
                    if (file != null) {
                        ImageFileUtils.clearDirectory(file.toString());
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends a page-view event whose duration is the time since openTime, taken when the screen
     * pauses; failures are swallowed so pausing is never interrupted.
     */
    @Override
    protected void pause() {
        try {
            long dur = System.currentTimeMillis() - openTime;
            Map<String, String> params = EditorEvent.buildEditorPageViewParams("帖子编辑器", pageName.getValue(), null, dur);
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), params);
        } catch (Exception e) {
        }
    }

    // 只在“是否有标记”发生变化时才更新
    private void updateSubmitState() {
        // Collapses all flags to 1 or 0; for example flags 0 becomes 2 after
        // addFlag(FLAG_LOADING), giving state 1 and toolbarVisible true, and clearing it again
        // gives state 0 and false.
        int state = flags > 0 ? 1 : 0;
        if (state == lastFlags) {
            return;
        }
        // Updating lastFlags before setValue means repeated flag changes in the same state do not
        // notify observers again.
        lastFlags = state;
        toolbarVisible.setValue(state == 1);
    }

    /**
     * Adding a flag that is already set returns at once without touching the toolbar state.
     */
    public void addFlag(int flag) {
        if (FlagUtils.hasFlag(flags, flag)) {
            return;
        }
        flags |= flag;
        updateSubmitState();
    }

    /**
     * Clearing a flag that is not set leaves flags unchanged, and updateSubmitState then returns
     * early.
     */
    public void clearFlag(int flag) {
        flags = flags & ~flag;
        updateSubmitState();
    }

    public HeaderView.ClickListener headerListener = new HeaderView.ClickListener() {
        @Override
        public void onBackClick() {

        }

        @Override
        public void onFunctionClick() {

        }
    };

    /**
     * Runs after a successful publish; every path here ends with the progress hidden and
     * onFinished(true), and the join status only decides whether a tips toast is shown.
     */
    private void checkCommunityJoin() {
        String communityId = null;
        if (subjectData.getValue() != null && !TextUtils.isEmpty(subjectData.getValue().getCommunityId())) {
            communityId = subjectData.getValue().getCommunityId();
        } else {
            communityId = fallbackCommunityId.getValue();
        }

        // With no community there is nothing to check, so publishing finishes at once.
        if (TextUtils.isEmpty(communityId)) {
            showProgress.setValue(false);
            if (listener != null) {
                listener.onFinished(true);
            }
            return;
        }
        String url = ApiConstants.CHECK_COMMUNITY_JOIN_URL;
        // Sends the login token, user id and community id to the join-check endpoint and adds the
        // subscription to compositeDisposable so it is disposed with the other work.
        compositeDisposable.add(observe(iRequest.submitWithLogin(url,
                UserInfoStore.getLoginToken(),
                UserInfoStore.getUserId(),
                communityId)).subscribe(new io.reactivex.rxjava3.functions.Consumer<BaseResult<String>>() {
            @Override
            public void accept(BaseResult<String> result) throws Throwable {
                Log.i("kestrel", "accept: " + result);
                String json = result.getData();
                if (!TextUtils.isEmpty(json)) {
                    JSONObject object = new JSONObject(json);
                    // A tips toast is shown only when joinStatus is 0 and tips is non-empty; a
                    // missing joinStatus also reads as 0 through optInt.
                    if (object.optInt("joinStatus") == 0 && !TextUtils.isEmpty(object.optString("tips"))) {
                        totastInfo.setValue(object.optString("tips"));
                    }
                    showProgress.setValue(false);
                    if (listener != null) {
                        listener.onFinished(true);
                    }
                } else {
                    showProgress.setValue(false);
                    if (listener != null) {
                        listener.onFinished(true);
                    }
                }
            }
        }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // A failed check does not block the user: it only logs before finishing the same
                // way as a success.
                throwable.printStackTrace();
                showProgress.setValue(false);
                if (listener != null) {
                    listener.onFinished(true);
                }
            }
        }));
    }

    /**
     * Link to the screen: getMediaList supplies the picked media that publish uploads and updates
     * in place, and onFinished is called when publishing ends.
     */
    public interface EditCallback {
        List<LocalMedia> getMediaList();

        void onFinished(boolean res);
    }

    /**
     * Entry point of the publish button: throttles repeated taps, checks that the title and
     * content are present, then shows progress and starts publish.
     */
    public  void onPublishClick(View view) {
        if (!ClickThrottle.isIntervalElapsed()) {
            return;
        }

        // Short-circuit order means that when both are empty, only the title toast is shown.
        if (!checkTitle() || !checkContent()) {
            return;
        }
        // Marks a publish as wanted before calling publish, so the request survives while a video
        // is still compressing.
        publishPending = true;
        showProgress.setValue(true);

        EditorEvent.sendEditorPageFunction(view.getContext(), "发笔记");

        publish(view);
    }

    /**
     * Runs the publish pipeline only when no video is compressing and a publish is pending;
     * otherwise it returns and leaves publishPending set so a later call can run it.
     */
    public void publish(View v) {
        if (compressing) {
            Log.d("heron", "=================== 视频正在压缩");
        }
        if (!compressing && publishPending) {
            publishPending = false;
            // Clears the video result of any earlier attempt so a stale upload is not sent with
            // this post.
            uploadedVideo = null;
            Log.d("heron", "================= 视频发布中");
            compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<List<LocalMedia>>() {
                @Override
                public void subscribe(FlowableEmitter<List<LocalMedia>> emitter) throws Exception {
                    // Runs on the io scheduler; a single video goes straight to upload, while any
                    // other mix is compressed with Luban first.
                    List<LocalMedia> mediaList = listener.getMediaList();
                    // A list holding one video counts as a video post; a video inside a longer
                    // list still goes through Luban.
                    boolean isHasVideo = mediaList.size() == 1 && PictureMimeType.isHasVideo(mediaList.get(0).getMimeType());
                    if (!isHasVideo) {
                        // 不是单个视频时先压缩图片
                        List<LocalMedia> compressed = Luban.with(MAppliction.getInstance())
                                .loadMediaData(mediaList)
                                .isCamera(false)
                                .setCompressQuality(80)
                                .setFocusAlpha(false)
                                .ignoreBy(500)
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(List<LocalMedia> list) {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }
                                }).get();
                        // Luban answers with the media; their compressed files, null where none was made.
                        List<File> files = new ArrayList<>();
                        // Maps each compressed item to its output file or null, keeping the files
                        // aligned by index with mediaList.
                        for (LocalMedia item : compressed) {
                            files.add(item.getCompressPath() == null ? null : new File(item.getCompressPath()));
                        }
                        // The files are applied only when there is one per media item, because
                        // compressMedia pairs them by index.
                        if (files != null && files.size() > 0 && files.size() == mediaList.size()) {
                            mediaList = compressMedia(mediaList, files);
                        }
                    }

                    // One latch count per item; each task counts it down once, whether its upload
                    // worked or failed.
                    CountDownLatch latch = new CountDownLatch(mediaList.size());
                    // A new cached pool per publish runs all uploads in parallel and is shut down
                    // after the results are sent.
                    ExecutorService executor = Executors.newCachedThreadPool();
                    for (int i = 0; i < mediaList.size(); i++) {
                        LocalMedia media = mediaList.get(i);
                        boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
                        if (isVideo) {
                            executor.execute(new UploadVideoTask(media, latch));
                        } else {
                            executor.execute(new UploadImageTask(media, i, latch));
                        }
                    }
                    try {
                        // Waits at most 60 seconds; after a timeout the list is sent anyway, and
                        // images still without a URL then block the post in flatMap.
                        latch.await(60, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("Editor", "图片或者视频上传结束");
                    try {
                        // Skips emitting when the subscriber has been disposed, for example after
                        // showToast cleared the disposables.
                        if (!emitter.isCancelled()) {
                            emitter.onNext(mediaList);
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(e);
                        }
                    }
                    try {
                        executor.shutdown();
                    } catch (Exception e) {
                    }
                }
            }, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER).flatMap(new io.reactivex.rxjava3.functions.Function<List<LocalMedia>, io.reactivex.rxjava3.core.Flowable<String>>() {
                @Override
                public io.reactivex.rxjava3.core.Flowable<String> apply(List<LocalMedia> medias) throws Throwable {
                    StringBuilder builder = null;
                    // Joins the image upload URLs in list order with commas, so URLs a and b give
                    // "a,b"; video items are skipped because their data reaches requestPublish
                    // through uploadedVideo.
                    for (LocalMedia media : medias) {
                        if (!PictureMimeType.isHasVideo(media.getMimeType())) {
                            // 有图片没有上传地址时不发布
                            if (TextUtils.isEmpty(media.getUploadUrl())) {
                                return null;
                            }
                            if (builder == null) {
                                builder = new StringBuilder();
                            }
                            if (TextUtils.isEmpty(builder)) {
                                builder.append(media.getUploadUrl());
                            } else {
                                builder.append("," + media.getUploadUrl());
                            }
                        }
                    }

                    JSONObject goodsJson = null;

                    // The goods JSON is built only when a product was picked; otherwise
                    // requestPublish gets null and leaves goods out.
                    if (goodsData.getValue() != null) {
                        goodsJson = new JSONObject();
                        CSGProductItem goods = goodsData.getValue();
                        goodsJson.put("goodsId", goods.getId());
                        goodsJson.put("goodsPrice", goods.getPrice());
                        goodsJson.put("goodsName", goods.getName());
                        goodsJson.put("goodsPic", goods.getPic_url());
                        goodsJson.put("subcateId", goods.getSubcateId());
                        goodsJson.put("isJd", goods.getIsJd());
                    }

                    // A post with only a video passes null pictures, since no builder was created.
                    return requestPublish(builder != null ? builder.toString() : null,
                            goodsJson);
                }
            }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<String>() {
                @Override
                public void accept(String result) throws Exception {
                    Map<String, String> params;
                    if (result != null) {
                        JSONObject jsonObject = new JSONObject(result);
                        int errcode = jsonObject.optInt("errcode");
                        String errmsg = jsonObject.optString("errmsg");
                        JSONObject contentObject = jsonObject.optJSONObject("data");
                        // contentId is stored even when errcode is non-zero, as long as the data
                        // object has it.
                        if (contentObject != null && contentObject.has("contentId")) {
                            contentId = contentObject.optInt("contentId");
                        }
                        // Success goes on to the community-join check, which hides progress and
                        // calls onFinished; a failure shows the server's errmsg.
                        if (errcode == 0) {
                            // 检查是否加入小区
                            checkCommunityJoin();
                            params = ContentPublishEvents.buildContentPublishParams("发笔记", pageName.getValue(), "发布成功", "");
                        } else {
                            params = ContentPublishEvents.buildContentPublishParams("发笔记", pageName.getValue(), "", errmsg);
                            showToast(errmsg);
                        }
                        // The publish event is reported for both outcomes, with the success text
                        // or the error message filled in.
                        ContentPublishEvents.reportContentPublish(v.getContext(), params);
                    } else {
                        showToast("发送失败");
                    }
                }
            }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    showToast("发送失败");
                }
            }));
        }
    }

    /**
     * Pairs each media item with the Luban file at the same index and records compressed paths;
     * mismatched sizes leave the list unchanged, and null inputs return null.
     */
    private List<LocalMedia> compressMedia(List<LocalMedia> medias, List<File> files) {
        if (medias != null && files != null) {
            // Remembers the files so destroy can clear them later.
            compressedFiles = files;
            boolean isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
            int mediaSize = medias.size();
            int compressSize = files.size();
            if (compressSize == mediaSize) {
                for (int i = 0; i < mediaSize; i++) {
                    File file = files.get(i);
                    // A null file means Luban made no output for that item, so the item keeps its
                    // original paths.
                    if (file != null) {
                        String path = file.getAbsolutePath();
                        LocalMedia media = medias.get(i);
                        // A video or an http path is marked not compressed with no compress path;
                        // any other item takes the local file as its compress path.
                        boolean http = PictureMimeType.isHasHttp(path);
                        boolean flag = !TextUtils.isEmpty(path) && http;
                        boolean isHasVideo = PictureMimeType.isHasVideo(media.getMimeType());
                        media.setCompressed(isHasVideo || flag ? false : true);
                        media.setCompressPath(isHasVideo || flag ? null : path);
                        // On Android Q and later the compress path is also stored as the Q copy
                        // path, the path UploadImageTask uses when an item is not marked
                        // compressed.
                        if (isAndroidQ) {
                            media.setAndroidQToPath(media.getCompressPath());
                        }
                    }
                }
            }
            return medias;
        } else {
            return null;
        }
    }

    /**
     * Posts to the main looper so the upload workers, which run off the main thread, can report
     * errors; besides the toast it hides progress and clears compositeDisposable, which ends work
     * still held there.
     */
    public void showToast(String tip) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                totastInfo.setValue(tip);
                showProgress.setValue(false);
                compositeDisposable.clear();
            }
        });
    }

    /**
     * Starts compressing a picked video on the io scheduler and publishes the updated media
     * through mediaData; a null media does nothing.
     */
    public void prepareVideo(LocalMedia media) {
        if (media != null) {
            // Set before the work is queued, so a publish attempt made right away already sees
            // compressing.
            compressing = true;
            compositeDisposable.add(io.reactivex.rxjava3.core.Flowable.create(new FlowableOnSubscribe<LocalMedia>() {
                @Override
                public void subscribe(FlowableEmitter<LocalMedia> emitter) throws Exception {
                    try {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(compressVideo(media));
                            emitter.onComplete();
                        }
                    } catch (Exception e) {
                        if (!emitter.isCancelled()) {
                            emitter.onError(e);
                        }
                    }
                    // Cleared after the emit, including after an error, so a pending publish is
                    // not held back for good.
                    compressing = false;
                }
            }, io.reactivex.rxjava3.core.BackpressureStrategy.BUFFER).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer<LocalMedia>() {
                @Override
                public void accept(LocalMedia localMedia) throws Exception {
                    mediaData.setValue(localMedia);
                }
            }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                // Compression errors are ignored here; compressVideo has already fallen back to
                // the real path.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            }));
        }
    }

    /**
     * Runs the compression in a FutureTask on its own pool and blocks until it ends; on success or
     * failure the source item is returned with a compress path set.
     */
    private LocalMedia compressVideo(LocalMedia source) {
        FutureTask<LocalMedia> futureTask = new FutureTask<LocalMedia>(new Callable<LocalMedia>() {
            @Override
            public LocalMedia call() throws Exception {
                // Output goes to the cache directory and is named after the current time in
                // milliseconds, with an .mp4 ending.
                String vc_path = getCompressDir() + System.currentTimeMillis() + ".mp4";
                Boolean ret = VideoCompressor.compressVideo(source.getRealPath(), vc_path, new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float percent) {
                        // compressing is set when prepareVideo starts and is cleared when
                        // compression ends. While it is true, publish holds back.
                        compressing = true;
                    }
                });

                // On a failed compression the real path becomes the compress path, so
                // UploadVideoTask uploads the original file.
                if (ret) {
                    source.setCompressPath(vc_path);
                } else {
                    source.setCompressPath(source.getRealPath());
                }
                // Marked compressed on both branches, which shows compression was tried rather
                // than that a smaller file exists.
                source.setCompressed(true);
                compressing = false;
                return source;
            }
        });

        ExecutorService cacheThread = Executors.newCachedThreadPool();
        cacheThread.execute(futureTask);
        LocalMedia result = source;
        try {
            // Blocks this io thread until the task ends; if it throws, the real path is used and
            // the unchanged source is returned.
            result = futureTask.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
            source.setCompressPath(source.getRealPath());
        } catch (InterruptedException e) {
            e.printStackTrace();
            source.setCompressPath(source.getRealPath());
        }
        compressing = false;
        return result;
    }

    private String getCompressDir() {
        return ImageFileUtils.getCachePath(MAppliction.getInstance(), "compressvideo");
    }

    /**
     * Shows the loading view, hides the content view and clears FLAG_SHOW_PROGRESS, which may hide
     * the toolbar if no other flag is set.
     */
    public void resetState(View v) {
        loadingVisibility.setValue(View.VISIBLE);
        contentVisibility.setValue(View.GONE);
        clearFlag(FLAG_SHOW_PROGRESS);
    }

    /**
     * Sends the success-page event with the stored contentId and the time since startTime.
     */
    public void trackPublishSuccess() {
        try {
            // If startTime was never set, unboxing null throws and the catch drops the event.
            long cur = startTime.getValue();
            long dur = System.currentTimeMillis() - cur;
            Map<String, String> params = EditorEvent.buildEditorPageViewParams("笔记发布成功页", pageName.getValue(), "" + contentId, dur);
            EditorEvent.sendEditorPageView(MAppliction.getInstance(), params);
        } catch (Exception e) {

        }

    }

}
