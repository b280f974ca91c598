/*
 * Binds each collected product into one fixed row layout and fills it through data binding. It
 * shows the product's subtitles as clickable labels and wires a share button. A share joins the
 * subtitles into a description, starts ShareLauncher and reports the chosen platform with the
 * product id.
 */
package com.obtavel.android.personal.personalmain.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.R;
import com.obtavel.android.analytics3.ContentShareEvents;
import com.obtavel.android.databinding.ItemPersonalCollectProductViewBinding;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.personal.personalmain.bean.PersonalProductBean;
import com.obtavel.android.share.component.core.ShareResult;
import com.obtavel.android.share.component.core.ShareResultNotifier;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.share.component.core.controller.ShareLauncher;
import com.obtavel.android.share.component.core.controller.ShareListener;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.widget.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class PersonalProductAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<PersonalProductBean, com.chad.library.adapter.base.viewholder.BaseDataBindingHolder> {

    /**
     * Every row uses the same layout, so no item types are registered.
     */
    public PersonalProductAdapter(List<PersonalProductBean> data) {
        super(R.layout.item_personal_collect_product_view, data);
    }

    /**
     * Assumes the holder's binding is an ItemPersonalCollectProductViewBinding; the cast is not
     * checked. The binding is flushed at the end so recycled rows show the new product
     * immediately.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseDataBindingHolder helper, PersonalProductBean item) {
        ItemPersonalCollectProductViewBinding binding = (ItemPersonalCollectProductViewBinding) helper.getDataBinding();
        binding.setPersonalProduct(item);
        if (item.getSecondTitle() != null && item.getSecondTitle().size() > 0) {
            // The subtitle list is cast to ArrayList, so it must be one at runtime. A null or
            // empty list hides the labels.
            binding.labelsView.setLabels((ArrayList) item.getSecondTitle());
            binding.labelsView.setVisibility(View.VISIBLE);
        } else {
            binding.labelsView.setVisibility(View.GONE);
        }
        // Every label opens the same product URL, whichever label was tapped.
        binding.labelsView.setOnLabelClickListener(new LabelsView.LabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                //跳转webView
                WebViewShouldUtil webViewShouldUtil = new WebViewShouldUtil(label.getContext());
                webViewShouldUtil.handleUrl(item.getProductUrl());
            }
        });
        bindShareClick(item, binding.reviewText);
        binding.executePendingBindings();
    }


    /**
     * Same flow as sharing content items, but the reported content tag is a fixed product label
     * and the identifier is the product id. An empty user id is sent when UserInfoStore returns
     * null or "".
     */
    private void share5(String title, String desc, String url, String viewUrl, final Activity activity, final PersonalProductBean bean) {
        NormalShareModel mShareModel = new NormalShareModel();
        mShareModel.setTitle(title);
        mShareModel.setShareTitle(title);
        mShareModel.setContent(desc);
        mShareModel.setImageUrl(url);
        mShareModel.setShareUrl(viewUrl);

        ShareConstructor constructor = new ShareConstructor();
        constructor.setNormalModel(mShareModel);
        // 记录分享平台
        final ShareType[] shareTypes = {ShareType.WEICHAT};
        // The one-element array lets the listener record the platform chosen in start; the default
        // is reported if start never runs.
        ShareLauncher.create(activity)
                .setShareConfig(constructor)
                .setShareListener(new ShareListener<ShareType, ShareResult>() {
                    @Override
                    public void start(ShareType shareType) {
                        shareTypes[0] = shareType;
                    }

                    @Override
                    public void share(ShareResult shareResult) {
                        if (activity != null) {
                            ShareResultNotifier.showShareResult(shareResult);
                            ContentShareEvents.reportShare(activity,
                                    "产品综述页",    //分享内容标签
                                    "个人中心首页", //被分享内容所在页面,
                                    bean.getProId() + "",       //当前分享内容标识
                                    "普通分享",                   //"分享标签 普通分享（点击分享按钮）",
                                    shareTypes[0],          //分享平台渠道
                                    TextUtils.isEmpty(UserInfoStore.getUserId()) ? "" : UserInfoStore.getUserId()    //操作用户（不为空时）
                            );
                        }
                    }
                }).shareNormal();
    }


    /**
     * Does nothing for a null view or bean. The click casts the view's context to Activity, so the
     * row must live in an Activity context.
     */
    private void bindShareClick(final PersonalProductBean bean, final View target) {
        if (target == null || bean == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 副标题以全角逗号连接作为分享描述
                String secondTitle = "";
                // Joins subtitles with a full-width comma: ["A", "B", "C"] gives "A，B，C". While
                // the running text is empty, the next subtitle replaces it, so ["", "B"] gives
                // "B". A null list gives "".
                if (bean.getSecondTitle() != null) {
                    for (String subTitle : bean.getSecondTitle()) {
                        secondTitle = TextUtils.isEmpty(secondTitle) ? subTitle : secondTitle + "，" + subTitle;
                    }
                }
                share5(bean.getName(),
                        secondTitle,
                        bean.getPic(),
                        bean.getWapUrl(),
                        (Activity) target.getContext(), bean);
            }
        });
    }


}
