/*
 * Shows equipment-list search results in a SearchResultFragment, with a keyword chip, back and
 * scan buttons, and overlays for comments, reply input, equipment use and more actions. Intent
 * extras set up the fragment and the page name. Leaving, by back or through the chip, posts an
 * OpenPageEvent carrying an EquipMainActivity intent and then finishes. Bus events are handled
 * only when their sense code matches this page's. A CommentPanelEvent stores the reply target and
 * opens the input. Sending submits through PostCommentViewModel, and onResult broadcasts a
 * CommentPostEvent, reports the comment and resets the target after a root comment.
 */
package com.obtavel.android.equip;

import equipevent.CommentPostEvent;
import equipevent.CommentShowEvent;
import equipevent.EquipMoreEvent;
import equipevent.EquipUseEvent;
import equipevent.OpenPageEvent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.obtavel.android.R;
import com.obtavel.android.databinding.ActivityEquipOrderSearchResultBinding;
import com.obtavel.android.databinding.ItemSearchKeyBinding;
import com.obtavel.android.editor.ui.PermissionInterceptor;
import com.obtavel.android.equip.bean.EquipOrderGuessInfo;
import com.obtavel.android.equip.view.EquipListMoreView;
import com.obtavel.android.equip.vm.SquareMainViewModel;
import com.obtavel.android.lookAround.view.LookAroundFloatCallback;
import com.obtavel.android.lookAround.vm.PostCommentViewModel;
import com.obtavel.android.mvvm.core.MVVMActivity;
import com.obtavel.android.personal.qrcode.ui.CaptureActivity;
import com.obtavel.android.personal.login.util.LoginUtil;
import com.obtavel.android.ui.view.ReplyView2;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.stat.comment.CommentEvents;
import com.obtavel.android.util.ToastUtil;
import com.obtavel.android.video.event.CommentPanelEvent;
import com.obtavel.android.video.model.CommentInfo;
import com.obtavel.android.video.model.FloatCommentDetail;
import com.obtavel.android.video.videoFloat.vm.VideoFloatViewModel;
import com.obtavel.permissions.util.PermissionsHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 清单搜索结果
 */
public class EquipOrderSearchResultActivity extends MVVMActivity<SquareMainViewModel, ActivityEquipOrderSearchResultBinding> implements LookAroundFloatCallback, EquipListMoreView.EquipActionListener {

    /**
     * Comes from the "keyWord" extra. The layout and fragment setup call getContentTitle on it
     * without a null check, so the extra must be present.
     */
    private EquipOrderGuessInfo keywordInfo;

    /**
     * Default 6, replaced by the "senseCode" extra when given; bus events with any other code are
     * ignored.
     */
    private int senseCode = 6;

    private FragmentManager fragmentManager;

    private SearchResultFragment searchResultFragment;

    /**
     * 2 gives the page name "搜索清单列表页"; any other value gives "搜索引用清单列表页".
     */
    private int searchType = 2;

    private PermissionsHelper permissionUtil;

    private VideoFloatViewModel floatCommentViewModel;
    private PostCommentViewModel postCommentViewModel;

    /**
     * This reply state is filled by replayInfo, read by getId, getAuthorName and onResult, and
     * reset after a root comment is posted.
     */
    private String contentId;
    private String replyId;
    private String replyTarget;
    private int commentType = 1;
    private int commentSubType = 1;
    public String replyAuthor;
    public String replyQuote;

    private String pageName = "";
    private String sourceName = "";
    private String filterName = "";
    private boolean backClosePageEnable = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_order_search_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();

        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(binding.statusBarView)
                .keyboardEnable(true)
                .statusBarColor(R.color.transparent_color)
                .autoDarkModeEnable(true)
                .navigationBarColor(R.color.white)
                .init();

        keywordInfo = (EquipOrderGuessInfo) getIntent().getSerializableExtra("keyWord");
        searchType = getIntent().getIntExtra("searchType", 2);
        sourceName = getIntent().getStringExtra("sourceName");
        filterName = getIntent().getStringExtra("filterName");
        // Falls back to the field's default of 6 when the extra is absent.
        senseCode = getIntent().getIntExtra("senseCode", senseCode);
        // The page name feeds the fragment, every analytics call and the sourcePage extra passed
        // back to search.
        pageName = (searchType == 2) ? "搜索清单列表页" : "搜索引用清单列表页";

        // The keyword layout and the fragment both need keywordInfo, so they run after the extras
        // are read. Registration comes last, once the views and view models that the handlers
        // touch exist.
        initSearchKeyLayout();

        initSearchFragment();

        listener();

        initViewModels();

        EventBus.getDefault().register(this);
    }

    private void initSearchKeyLayout() {
        backClosePageEnable = false;
        // Clears any chip added earlier, so running this again does not leave a duplicate.
        if (binding.keywordContainer.getChildCount() > 0) {
            binding.keywordContainer.removeAllViews();
        }
        // Tapping the container outside the chip reopens search with the same title; with an empty
        // title it does nothing.
        binding.keywordContainer.setOnClickListener(v -> {
            if (TextUtils.isEmpty(keywordInfo.getContentTitle())) {
                return;
            }
            closePageToSearch(keywordInfo.getContentTitle());

        });
        // A chip is added only for a non-empty title. Its clear button returns to search with an
        // empty keyword.
        if (!TextUtils.isEmpty(keywordInfo.getContentTitle())) {
            ItemSearchKeyBinding keyBinding = ItemSearchKeyBinding.inflate(getLayoutInflater());
            keyBinding.setKeyword(keywordInfo.getContentTitle());
            keyBinding.clearButton.setOnClickListener(v -> closePageToSearch(""));
            binding.keywordContainer.addView(keyBinding.getRoot());
            keyBinding.executePendingBindings();
            // The chip body reopens search with the title as the keyword, unlike the close button,
            // which passes an empty keyword.
            keyBinding.keywordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到搜索界面
                    closePageToSearch(keywordInfo.getContentTitle());
                }
            });
        }
    }

    private void initViewModels() {
        // NewInstanceFactory builds the model with its no-argument constructor, and it is scoped
        // to this activity. The same instance receives comment details in toCommentDetail.
        floatCommentViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(VideoFloatViewModel.class);
        binding.immLayout.setISoftInpuerListener(new MonitorIMMLayout.OnSoftInputListener() {
            @Override
            public void onSoftInputChanged(boolean isShow) {
                // When the keyboard goes away while the reply input is still shown, the input is
                // hidden on the next message-loop pass rather than inside this callback.
                if (!isShow && binding.replyView.isInputShown()) {
                    binding.immLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.replyView.hideInput();
                        }
                    }, 0);
                }
            }
        });
        binding.replyView.setReplyViewListener(new ReplyView2.ReplyViewListener() {
            @Override
            public void onLoginRequired() {
                LoginUtil.launchLogin((Activity) EquipOrderSearchResultActivity.this);
            }

            @Override
            public void onSend() {
                post();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }
        });
        // A close event from the float comment model cancels any reply in progress.
        floatCommentViewModel.closeEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                binding.replyView.cancelReply();
            }
        });
    }

    private void initSearchFragment() {
        // The keyword, search type and sense code go in through newInstance; the page and source
        // names are set afterwards, before the add is committed.
        searchResultFragment = SearchResultFragment.newInstance(keywordInfo.getContentTitle(), searchType, senseCode);
        searchResultFragment.setPageName(pageName);
        searchResultFragment.setSourceName(sourceName);
        fragmentManager.beginTransaction().add(R.id.ll_equip_order_container, searchResultFragment).commit();
    }

    private void listener() {

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so the back button also returns to search with an
                // empty keyword.
                onBackPressed();
            }
        });

        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toScanActivity(v);
            }
        });

        binding.hiddenView.setVisibility(View.GONE);
    }

    private void closePageToSearch(String keyword) {
        Intent intent;
        // Types 1 and 2 both target EquipMainActivity; any other type leaves the intent null, and
        // the page only finishes.
        if (searchType == 1) {
            intent = new Intent(EquipOrderSearchResultActivity.this, EquipMainActivity.class);
        } else if (searchType == 2) {
            intent = new Intent(EquipOrderSearchResultActivity.this, EquipMainActivity.class);
        } else {
            intent = null;
        }

        // The activity does not start the search page itself; it posts the intent in an
        // OpenPageEvent for a bus subscriber to open.
        if (intent != null) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putString("sourcePage", pageName);
            intent.putExtras(bundle);
            //跳转到搜索界面
            EventBus.getDefault().post(new OpenPageEvent(intent));
        }

        // Runs whether or not an event was posted, so this page always closes.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: back always reopens search with an empty keyword
        // and closes this page.
        closePageToSearch("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checks first, so onDestroy works even if registration never took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Milliseconds since the last onResume.
        long stayTime = System.currentTimeMillis() - openTime;
        // Falls back to an empty search key when keywordInfo is null.
        String searchKey = keywordInfo != null ? keywordInfo.getContentTitle() : "";
        analytics.AnalyticsTracker.trackPageStay(this, pageName, sourceName, searchKey, filterName, String.valueOf(stayTime));
    }

    private long openTime = 0;

    @Override
    protected void onResume() {
        super.onResume();
        openTime = System.currentTimeMillis();
    }

    private void toScanActivity(View v) {
        // Requests camera access through XXPermissions, with PermissionInterceptor handling the
        // prompts. The scanner opens only from the granted callback.
        XXPermissions.with(this).permission(Permission.CAMERA).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean b) {
                // The second argument reports whether every requested permission was granted; the
                // scanner opens only when it is true.
                if (!b) {
                    return;
                }
                Intent intent = new Intent(EquipOrderSearchResultActivity.this, CaptureActivity.class);
                startActivity(intent);
            }

            @Override
            public void onDenied(List list, boolean b) {
                OnPermissionCallback.super.onDenied(list, b);
            }
        });
    }

    @Override
    public void onCollectClick(int fromClick, int id, TextView bottomTextView, LottieAnimationView topLottieView) {
        try {
            // Only the clicked position reaches the fragment, which refreshes that item's collect
            // state.
            searchResultFragment.refreshCollect(fromClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteEquip(int fromClick, int subjectId) {

    }

    @Override
    public void editEquip(int fromClick, int subjectId) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentView(CommentShowEvent event) {
        if (event != null && event.getSenseCode() == senseCode) {
            // The content id is turned into a string for the comment list.
            binding.commentListView.show(this, event.getContentId() + "");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toCommentDetail(FloatCommentDetail info) {
        if (info != null && info.getSenseCode() == senseCode) {
            // The detail is stored in the shared view model before the detail view is shown.
            floatCommentViewModel.commentDetail.setValue(info);
            binding.commentDetailView.show(this);
        }

    }


    @Override
    public void onShowEquipList(int prodId) {
        // Opens the equipment-use panel for the product and records the click with the product id
        // as a string.
        binding.equipUseView.show(this, prodId, pageName);
        analytics.AnalyticsTracker.trackClick(this, pageName, "弹层引用清单按钮", prodId + "");
    }

    @Override
    public void onShowMore(int fromClick, int contentId, int contentType, int subjectId, int isCollect, TextView goToCollectTextView, LottieAnimationView collectView) {

    }

    @Override
    public void setContent(String msg) {
        ToastUtil.showMessage(getApplicationContext(), msg);
    }

    /**
     * The content id from the last CommentPanelEvent; null after a root comment has been posted.
     */
    @Override
    public String getId() {
        return contentId;
    }

    @Override
    public String getAuthorName() {
        return replyId;
    }

    @Override
    public String getCommentContent() {
        return binding.replyView.getEditContent();
    }

    @Override
    public void onResult(boolean isRoot, String message, String userInput) {
        binding.replyView.dismissPostDialog();
        binding.replyView.setReplying(false);
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(this, message);
        }
        // The last argument is "1" for a reply and "0" for a root comment.
        CommentInfo commentInfo = new CommentInfo(userInput, replyId, isRoot, commentType, commentSubType, replyTarget, replyAuthor, replyQuote, !isRoot ? "1" : "0");
        floatCommentViewModel.commentInfo.setValue(commentInfo);
        // Built before the reset below, so it holds the current contentId and replyId. An empty
        // replyId is labelled "对内容评论", otherwise "回复他人评论".
        Map map = CommentEvents.buildCommentParams("清单详情", pageName, contentId, TextUtils.isEmpty(replyId) ? "对内容评论" : "回复他人评论", isRoot, message);
        try {
            CommentPostEvent postEvent = new CommentPostEvent();
            // userInput is URL-decoded as UTF-8 before broadcast. The checked exception arises
            // only for an unknown charset name, and UTF-8 is always available.
            String content = URLDecoder.decode(userInput, "utf-8");
            postEvent.setContent(content);
            postEvent.setContentId(contentId);
            EventBus.getDefault().post(postEvent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only a root comment clears the target fields and the input. After a reply, contentId,
        // replyId and the other target fields keep their values.
        if (isRoot) {
            contentId = null;
            replyId = null;
            commentType = 1;
            commentSubType = 1;
            replyTarget = "";
            binding.replyView.setText("");
            binding.replyView.cancelReply();
        }
        // Reported last, using the map built before the reset.
        CommentEvents.reportComment(this, map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replayInfo(CommentPanelEvent event) {
        if (event == null) {
            return;
        }
        //未登录
        if (!LoginUtil.isLogin()) {
            LoginUtil.toLogin();
            return;
        }
        //登陆
        contentId = event.getContentId();
        // The reply target comes from the event: replyId from toCommentId, replyTarget from
        // toUserName, and the comment type and sub-type from type and index.
        replyId = event.getToCommentId();
        replyTarget = event.getToUserName();
        commentType = event.getType();
        commentSubType = event.getIndex();
        // replyAuthor takes toUserId and replyQuote takes toUserSid; both go into the CommentInfo
        // built in onResult.
        replyAuthor = event.getToUserId();
        replyQuote = event.getToUserSid();
        // The input opens with the event's hint only after all target fields are stored.
        binding.replyView.showInputWithHint(event.getHint());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEquipUse(EquipUseEvent event) {
        // Unlike the home page, only an exact sense-code match is accepted here.
        if (event != null && event.getEquip() != null && event.getSenseCode() == senseCode) {
            binding.equipUseView.show(this, event.getEquip().getContentId(), pageName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEquipMore(EquipMoreEvent event) {
        if (event != null && event.getEquip() != null && event.getSenseCode() == senseCode) {
            // Passes the position, equip id and collect state, with a fixed subject id of 1 and no
            // collect views, plus this activity as the listener.
            binding.equipMoreView.setup(this, event.getPosition(), event.getEquipId(), event.getEquip().getIsCollect(), this, 1, pageName, null, null);
        }
    }

    /**
     * 发布评论
     */
    private void post() {
        // The view model is created and added as a lifecycle observer only once. Later posts just
        // call submitComment again with this callback.
        if (postCommentViewModel == null) {
            postCommentViewModel = new PostCommentViewModel();
            getLifecycle().addObserver(postCommentViewModel);
        }
        // Passes this activity as the LookAroundFloatCallback. Its getId and getCommentContent
        // give the current target and text, and its onResult handles the outcome.
        postCommentViewModel.submitComment(this);
    }
}
