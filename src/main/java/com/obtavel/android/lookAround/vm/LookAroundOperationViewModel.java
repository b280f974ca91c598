/*
 * Handles user actions on items in a picture-post list: opening comments, the goods list, sharing,
 * the author's home and the "more" menu. Comments, goods and sharing are EventBus posts for some
 * subscriber to act on. In the "more" menu, a logged-in owner gets privacy and delete actions, and
 * everyone else gets only a report entry. Deletion removes the row from the adapter at once and
 * then passes the content id to DeleteViewModel. The privacy toggle changes the item only after
 * the server answers with errcode 0. Each menu sets item.moreIcon to true when opened and back to
 * false when an entry is picked or the dialog is dismissed.
 */
package com.obtavel.android.lookAround.vm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.obtavel.android.R;
import com.obtavel.android.lookAround.bean.LookAroundPictureItem;
import com.obtavel.android.lookAround.dialog.DialogMessage;
import com.obtavel.android.lookAround.dialog.OperationDialog;
import com.obtavel.android.lookAround.dialog.OperationItemListener;
import com.obtavel.android.lookAround.dialog.TipDialog;
import com.obtavel.android.lookAround.dialog.TipDialogListener;
import com.obtavel.android.lookaround.adapter.BaseListAdapter;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.lookaround.service.ContentTypeService;
import com.obtavel.android.event.sticky.GoodsListHolder;
import com.obtavel.android.event.sticky.ShareConstructorHolder;
import com.obtavel.android.event.sticky.StringPair;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvvm.core.MVVMViewModel;
import com.obtavel.android.personal.login.util.LoginHelper;
import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.renew.news.ui.NewsReportActivity;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.ClickThrottle;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public class LookAroundOperationViewModel extends MVVMViewModel<ContentTypeService> {

    /**
     * Set only by the one-argument constructor. It supplies the context for DeleteViewModel and
     * for the failure toast.
     */
    public MutableLiveData<AppCompatActivity> activityLiveData=new MutableLiveData<>();

    /**
     * The caller must set this before a delete can remove a row; while it is null, removeItemAt
     * does nothing.
     */
    public MutableLiveData<BaseListAdapter> adapterLiveData=new MutableLiveData<>();



    public LookAroundOperationViewModel(AppCompatActivity activity) {
        // MutableLiveData.setValue must run on the main thread. Any exception here is ignored,
        // which leaves the view model without a value or lifecycle observation.
        try {
            activityLiveData.setValue(activity);
            activity.getLifecycle().addObserver(this);
        } catch (Exception e) {
        }
    }

    public LookAroundOperationViewModel() {
    }

    /**
     * 展示删除确认弹窗
     */
    private void showDeleteConfirm(Context context, LookAroundPictureItem item, int position) {
        new TipDialog.Builder(context)
                .setTitle("确定删除？")
                .setMessage("删除后将不能恢复")
                .setConfirmText("是")

                .setCancelText("否")
                .setCancelTextColor(Color.parseColor("#222222"))
                .setListener(new TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        // The row is removed locally first. The delete request's outcome is not
                        // reflected back into the list here.
                        removeItemAt(position);
                        deletePicture(item);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .build().show();
    }

    /**
     * 移除指定位置的item
     */
    private void removeItemAt(int position) {
        if (adapterLiveData.getValue() != null) {
            BaseListAdapter adapter = adapterLiveData.getValue();
            // Only the upper bound is checked against the data size. For example, with 5 items and
            // position 2, the row is removed, then notifyItemRangeChanged(2, 2) rebinds the two
            // rows that moved up so their positions stay current.
            if (adapter.getData() != null && adapter.getData().size() > position) {
                adapter.getData().remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getData().size() - position);
            }
        }
    }

    /**
     * 删除图文
     */
    private void deletePicture(LookAroundPictureItem item) {
        DeleteViewModel viewModel = new DeleteViewModel(activityLiveData.getValue());
        viewModel.deleteItem(String.valueOf(item.getContentId()));
    }

    /**
     * 显示更多操作菜单
     */
    private void showMoreMenu(View v, LookAroundPictureItem item, int position) {
        // An isSelf value of 1 opens the owner menu, and any other value opens the report menu.
        if (item.getIsSelf() == 1) {
            showOwnerDialog(v.getContext(), item, position);
        } else {
            showReportDialog(v.getContext(), item);
        }
    }

    /**
     * 举报弹窗
     */
    private void showReportDialog(Context context, LookAroundPictureItem item) {
        new OperationDialog.Builder(context)
                .setDismissOnTouchOutside(true)
                .addMessages(new DialogMessage("举报", R.drawable.look_around_report, "搬运抄袭、非法内容"))
                .setListener(new OperationItemListener() {
                    @Override
                    public void onItemClick(String message, int index) {
                        item.moreIcon.setValue(false);
                        // Report is the only entry, at index 0. The item's content id is passed as
                        // docId, along with report type 0.
                        if (index == 0) {
                            Intent intent = new Intent(context, NewsReportActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("docId", String.valueOf(item.getContentId()));
                            bundle.putInt("reprotType", 0);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void dismiss() {
                        item.moreIcon.setValue(false);
                    }
                })
                .build()
                .show();
    }

    /**
     * 隐私设置
     */
    private void togglePrivacy(LookAroundPictureItem item) {
        int status = item.getContentStatus();
        // Sends the target status: 1 becomes 2, and any other value becomes 1. For example, status
        // 1 requests 2 and the item is set to 2 only when errcode is 0. A request error logs and
        // shows a toast when an activity is held.
        compositeDisposable.add(observe(iRequest.postContentType(LookAroundUrls.pictureAuthUrl, UserInfoStore.getUserId(), UserInfoStore.getSsid(), String.valueOf(item.getContentId()), status == 1 ? 2 : 1))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Throwable {
                        JSONObject json = new JSONObject(s);
                        int code = json.optInt("errcode");
                        if (code == 0) {
                            item.setContentStatus(status == 1 ? 2 : 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        Log.e("LookAroundOperationVM", "togglePrivacy request error", throwable);
                        AppCompatActivity activity = activityLiveData.getValue();
                        if (activity != null) {
                            Toast.makeText(activity, "设置失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 所有者操作弹窗
     */
    private void showOwnerDialog(Context context, LookAroundPictureItem item, int position) {
        new OperationDialog.Builder(context)
                .addMessages(
                        new DialogMessage(item.getContentStatus() == 1 ? "设置为私密" : "设置为公开",
                                item.getContentStatus() == 1 ? R.drawable.look_around_private : R.drawable.look_around_public),
                        new DialogMessage("删除", R.drawable.look_around_delete))
                .setListener(new OperationItemListener() {
                    @Override
                    public void onItemClick(String message, int index) {
                        item.moreIcon.setValue(false);
                        // Index 1 is delete, which asks for confirmation first. Any other index
                        // toggles privacy right away.
                        if (index == 1) {
                            showDeleteConfirm(context, item, position);
                        } else {
                            togglePrivacy(item);
                        }
                    }

                    @Override
                    public void dismiss() {
                        item.moreIcon.setValue(false);
                    }
                })
                .build()
                .show();
    }

    /**
     * 评论点击
     */
    public void openComments(View v, LookAroundPictureItem item) {
        // Posts the content id as a string together with the comment URL.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StringPair(item.getContentId() + "", item.getCommentUrl()));
    }

    /**
     * 商品列表点击
     */
    public void openGoodsList(View v, LookAroundPictureItem item) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new GoodsListHolder(item.getGoodsList()));
    }

    /**
     * 更多按钮点击
     */
    public void onMoreClick(View v, LookAroundPictureItem item, int position) {
        item.moreIcon.setValue(true);
        // Logged-out users get only the report menu, even for their own items.
        if (LoginHelper.isLoggedIn()) {
            showMoreMenu(v, item, position);
        } else {
            showReportDialog(v.getContext(), item);
        }
    }

    /**
     * 分享点击
     */
    public void shareItem(View v, LookAroundPictureItem item) {
        ShareConstructor constructor = new ShareConstructor();
        NormalShareModel model = new NormalShareModel();
        model.setTitle(item.getContentTitle());
        model.setShareTitle(item.getContentTitle());
        model.setDescription("我发现了一个好东西，来看看吧");
        model.setUrl(item.getShareUrl());
        // Uses the first goods icon as the share image and falls back to the author photo when
        // that icon is empty.
        model.setImageUrl(TextUtils.isEmpty(item.goodList0Icon.getValue()) ? item.getAuthorPhoto() : item.goodList0Icon.getValue());
        constructor.setNormalModel(model);
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShareConstructorHolder(constructor));
    }

    /**
     * 跳转用户主页
     */
    public void openAuthorHome(View v, LookAroundPictureItem item) {
        // The click throttle drops taps that come too quickly after an earlier one.
        if (ClickThrottle.isIntervalElapsed()) {
            PersonalMainHomeActivity.launch(v.getContext(), item.getAuthorId());
        }
    }

}
