/*
 * Shows a floating panel listing public-try tasks from a BaseResult, headed by a total growth
 * number, with a share action. The constructor builds the list, wires close gestures, requests
 * share info and shows the panel, which registers it with EventBus. Task taps dispatch by task id
 * to EventBus posts, router navigation or sharing. A ReplyModel event raises the "perfect" task's
 * score and the total. finsh unregisters from EventBus; showFloat, also called by updateData,
 * registers again.
 */
package com.obtavel.android.publictry.vm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.data.holder.TypedLabel;
import com.obtavel.android.databinding.PublicTryTaskBinding;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.mvvm.core.FloatView;
import com.obtavel.android.publictry.api.PublicTryParser;
import com.obtavel.android.publictry.api.PublicTryUrls;
import com.obtavel.android.publictry.bean.PublicTryTaskItem;
import com.obtavel.android.event2.ReplyDraft;
import com.obtavel.android.event2.ReplyModel;
import com.obtavel.android.reply.api.CommentApi;
import com.obtavel.android.publictry.ui2.PublicTryTaskAdapter;
import com.obtavel.android.publictry.ui2.VerticalSpaceDecoration;
import com.obtavel.android.share.business.model.PublicTryAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.listener.ShareModeListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.recycler.listener.OnItemClickListener2;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.video.videoFloat.view.FloatViewGroup;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskFloatViewModel extends FloatView<CommentApi> {
    private PublicTryTaskBinding binding;
    private FrameLayout rootLayout;
    // 分享初始化参数
    public MutableLiveData<ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel>> shareLiveData = new MutableLiveData<>();
    private AppCompatActivity activity;
    /**
     * Supplies the task items and the total growth number; applyInfoSucess changes the total in
     * place.
     */
    private BaseResult result;
    private PublicTryTaskAdapter adapter;
    private String publicTryId;

    /**
     * The context must be an AppCompatActivity, as it is cast to one and used as the lifecycle
     * owner.
     */
    public TaskFloatViewModel(Context context, FrameLayout rootLayout, PublicTryTaskBinding binding, BaseResult result, String publicTryId) {
        super(context);
        activity = (AppCompatActivity) context;
        this.rootLayout = rootLayout;
        this.binding = binding;
        this.result = result;
        this.publicTryId = publicTryId;
        //监听生命周期
        try {
            // Any failure while adding the lifecycle observer is ignored.
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {
        }
        // The task list is built before share info is requested. Until that answer is stored in
        // shareLiveData, a share tap ends in the toast in openShare.
        initTaskList();
        bindListeners();
        loadShareInfo(publicTryId);
        showFloat();
    }

    /**
     * Tapping the image or the divider, or a vertical swipe, closes the panel toward the bottom; a
     * horizontal swipe closes it to the left.
     */
    private void bindListeners() {
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
        binding.floatLayout.setFinishCallBack(new FloatViewGroup.FinishCallback() {
            @Override
            public void onHorizontalFinish() {
                leftFinsh();
            }

            @Override
            public void onVerticalFinish() {
                bootomFinsh();
            }

            @Override
            public void onPositionChanged(int left, int top, int dx, int dy) {

            }
        });
        binding.divider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bootomFinsh();
            }
        });
    }

    private void initTaskList() {
        // The result's data is cast to a list of task items without a check.
        adapter = new PublicTryTaskAdapter((List<PublicTryTaskItem>) result.getData());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.addItemDecoration(new VerticalSpaceDecoration());
        binding.recyclerView.setAdapter(adapter);
        // The header text is the growth format string filled with the total number as text.
        String grow = String.format(MAppliction.getInstance().getResources().getString(R.string.public_try_task_grow_up), String.valueOf(result.getTotalNumber()));
        binding.textView.setText(grow);
        adapter.setItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemLongClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Positions beyond the item list are ignored.
                if (adapter.getItems() != null && adapter.getItems().size() > position) {
                    String taskId = adapter.getItems().get(position).getTaskId();
                    handleTaskClick(taskId);
                }
            }
        });
    }

    /**
     * Empty and unknown task ids do nothing.
     */
    private void handleTaskClick(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        switch (taskId) {
            // Sign-in and comment both post a ReplyDraft, close the panel, then post a TypedLabel
            // whose values differ per case.
            case "signIn": {
                //签到
                EventBus.getDefault().post(new ReplyDraft());
                bootomFinsh();
                EventBus.getDefault().post(new TypedLabel(4, "PERSONAL_KEY",null));
                break;
            }
            case "share": {
                //分享
                openShare(activity, shareLiveData.getValue());
                break;
            }
            case "settleIn": {
                //我要入驻
                intentByRouter("/user/creator");
                break;
            }
            case "perfect": {
                //完善信息
                Bundle data = new Bundle();
                data.putString("ID", publicTryId);
                intentByRouter("/public/try/apply/info", data);
                break;
            }
            case "comment": {
                //评论
                EventBus.getDefault().post(new ReplyDraft());
                bootomFinsh();
                EventBus.getDefault().post(new TypedLabel(0, "NEWS_KEY",null));
                break;
            }
        }
    }

    /**
     * A missing constructor or normal model shows a toast; otherwise sharing starts from the
     * config and the share result is shown through ShareResultNotifier, while mode and start
     * callbacks do nothing.
     */
    private void openShare(Activity activity, ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel> shareConstructor) {

        if (shareConstructor == null || shareConstructor.getNormalModel() == null) {
            ToastUtils.showLongToastRes(activity, R.string.um_share_toast);
            return;
        }
        ShareLauncher.create(activity).setShareConfig(shareConstructor).setAdvanceModeSetter(new ShareModeListener() {
            @Override
            public void shareMode(ShareMode shareMode) {
            }
        }).setShareListener(new ShareListener<ShareType, ShareResult>() {
            @Override
            public void start(ShareType shareType) {

            }

            @Override
            public void share(ShareResult shareResult) {
                ShareResultNotifier.showShareResult(shareResult);
            }
        }).shareByConfig();
    }

    /**
     * Adds the "perfect" task's single score to that task and to the total, then redraws. Example:
     * score 10, single score 5, task total 15, overall total 40 gives score 15, total 45 and
     * completion status 1. Completion is set only when the new score equals the task total
     * exactly, and only the first matching item changes.
     */
    @Subscribe
    public void applyInfoSucess(ReplyModel model) {
        if (adapter == null) {
            return;
        }
        List<PublicTryTaskItem> list = adapter.getItems();
        if (list == null) {
            return;
        }
        for (PublicTryTaskItem item : list) {
            if ("perfect".equals(item.getTaskId())) {
                int score = item.getScore() + item.getSingleScore();
                item.setScore(score);
                int totalNumber = result.getTotalNumber() + item.getSingleScore();
                result.setTotalNumber(totalNumber);
                String grow = String.format(MAppliction.getInstance().getResources().getString(R.string.public_try_task_grow_up), String.valueOf(result.getTotalNumber()));
                binding.textView.setText(grow);
                if (score == item.getTotalScore()) {
                    item.setCompletionStatus(1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * After the base close, the panel leaves EventBus, so ReplyModel events stop until showFloat
     * runs again.
     */
    @Override
    public void finsh(int isBottom) {
        super.finsh(isBottom);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The base float view uses these three views for dragging, the host root and the panel parent.
     */
    @Override
    public View getBootView() {
        return binding.dragLayout;
    }

    @Override
    public View getRootView() {
        return rootLayout;
    }

    @Override
    public View getViewParent() {
        return binding.floatLayout;
    }

    /**
     * The request is kept in compositeDisposable; on failure null is stored, so a later share tap
     * ends in the toast.
     */
    public void loadShareInfo(String publicTryId) {
        compositeDisposable.add(observe(iRequest.getShareInfo(PublicTryUrls.getShareInfoUrl(publicTryId))).
                map(new Function<String, ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel>>() {
                    @Override
                    public ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel> apply(String s) throws Throwable {
                        return PublicTryParser.parseShareConstructor(s);
                    }
                }).subscribe(new Consumer<ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel>>() {
                    @Override
                    public void accept(ShareConstructor<NormalShareModel, PublicTryAdvanceShareModel> data) throws Throwable {
                        shareLiveData.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        shareLiveData.setValue(null);
                    }
                }));
    }


    /**
     * Replaces the items and header text in place. Share info is reloaded only when the stored id
     * is non-empty and differs from the new one; with an empty stored id the id is not replaced.
     */
    public void updateData(BaseResult result, String publicTryId) {
        this.result = result;
        adapter.setItems((List<PublicTryTaskItem>) result.getData());
        String grow = String.format(MAppliction.getInstance().getResources().getString(R.string.public_try_task_grow_up), String.valueOf(result.getTotalNumber()));
        binding.textView.setText(grow);
        if (!TextUtils.isEmpty(this.publicTryId) && !this.publicTryId.equals(publicTryId)) {
            this.publicTryId = publicTryId;
            loadShareInfo(publicTryId);
        }
        showFloat();
    }

    public void showFloat(){
        // The check prevents a second registration, which EventBus rejects with an exception, when
        // the panel is shown again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        show();
    }
}
