/*
 * Shows a question header for an answer list: title, reply count, a description folded to three
 * lines, up to three category/brand/product tags, up to three images, and a follow button. setData
 * binds everything from a ForumInfo and also saves the tag ids that onClick later uses to open a
 * product list or product detail. Each navigation first reports a from/to event built with
 * startTime, which init sets and resetStartTime renews. Follow taps are only forwarded to the
 * ConcernClickListener; the owner calls updateConcern to show the new state.
 */
package com.obtavel.android.bbs.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.bbs.model.reply.FilterTag;
import com.obtavel.android.bbs.model.reply.ForumInfo;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.ui.ProductMainListActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.statistics.page.ProductDetailTracker;
import com.obtavel.android.statistics.page.SubcateListEvents;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DisplayUtil;
import com.obtavel.android.util.EllipsizeTextHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BBSReplyListAskView extends RelativeLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView concernNumView;
    private TextView replyView;
    private TextView tag1View;
    private TextView tag2View;
    private TextView tag3View;
    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;
    /**
     * May stay null, in which case follow taps are counted but otherwise ignored.
     */
    private ConcernClickListener concernAskListener;
    private BBSReplyListConcernAskView concernLayout;
    /**
     * These three ids are written only by saveTagIds during setData and read by the tag click
     * handlers; each is null when its tag was absent.
     */
    private String cateId;
    private String manuId;
    private String productId;
    private final int maxTags = 3;
    /**
     * Color of the appended expand label in the folded description.
     */
    private final int grayColor = Color.parseColor("#808080");
    private final String expandText = "展开问题描述";
    /**
     * Passed to every event built by this view, so resetting it changes what the next events
     * measure from.
     */
    private long startTime;


    public BBSReplyListAskView(Context context) {
        super(context);
        init(context);
    }

    public BBSReplyListAskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BBSReplyListAskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BBSReplyListAskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void notifyConcernClick() {
        if (concernAskListener != null) {
            concernAskListener.onConcernClick();
        }
    }

    /**
     * The order matters: views must be inflated before findViews looks them up, and found before
     * setClickListeners attaches to them.
     */
    private void init(Context context) {
        inflate(context, R.layout.bbs_reply_list_ask_layout, this);
        findViews();
        setClickListeners();
        startTime = System.currentTimeMillis();

    }

    private void findViews() {
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        replyView = findViewById(R.id.reply);
        image1View = findViewById(R.id.img1);
        image2View = findViewById(R.id.img2);
        image3View = findViewById(R.id.img3);
        tag1View = findViewById(R.id.tag1);
        tag2View = findViewById(R.id.tag2);
        tag3View = findViewById(R.id.tag3);
        concernNumView = findViewById(R.id.guan_zhu);
        concernLayout = findViewById(R.id.guan_zhu_layout);

        // Image slots are sized from the screen width so the three fit in one row at a 4:3 ratio;
        // for example, a 1080 px screen at density 3 gives (1080 − 108) / 3 = 324 px wide and 243
        // px high.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtils.dpToPx(36);
        int margin = DensityUtils.dpToPx(3);
        int width = (int) ((screenWidth - padding) / 3.f);
        int height = (int) (width * 0.75f);
        // Only the first two slots get a 3 dp right margin, leaving no gap after the last one.
        setImageSize(image1View, width, height, margin, true);
        setImageSize(image2View, width, height, margin, true);
        setImageSize(image3View, width, height, margin, false);
    }

    /**
     * 绑定图片
     * @param forumInfo
     */
    private void bindImages(ForumInfo forumInfo) {
        // Every slot is cleared and hidden first, so binding a question with fewer images leaves
        // no stale picture from a previous bind.
        image1View.setImageDrawable(null);
        image2View.setImageDrawable(null);
        image3View.setImageDrawable(null);
        image1View.setVisibility(GONE);
        image2View.setVisibility(GONE);
        image3View.setVisibility(GONE);
        // The image list must be non-null; indexes 2 and up all load into the third slot, and
        // since each new Glide load into the same view replaces the earlier request, the last URL
        // is the one shown.
        ArrayList<String> imgList = forumInfo.getImages();
        for (int i = 0; i < imgList.size(); i++) {
            String url = imgList.get(i);
            if (i == 0) {
                loadImage(url, image1View);
                image1View.setVisibility(VISIBLE);
            } else if (i == 1) {
                loadImage(url, image2View);
                image2View.setVisibility(VISIBLE);
            } else {
                loadImage(url, image3View);
                image3View.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 绑定图片逻辑
     * @param url
     * @param imageView
     */
    private void loadImage(String url, ImageView imageView) {
        // centerCrop fills the fixed-size slot, and DiskCacheStrategy.ALL caches both the
        // downloaded and the transformed image on disk.
        Glide.with(getContext()).load(url)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 保存三个tag点击后的参数id
     * @param tags
     */
    private void saveTagIds(Map<String, FilterTag> tags){
        // All ids are cleared first, so a missing tag leaves no id from an earlier bind.
        cateId = null;
        manuId = null;
        productId = null;
        if (tags != null) {
            // Tags are looked up by the enum constant names of FilterTag.Type2, not by their
            // position in the map.
            FilterTag cate = tags.get(FilterTag.Type2.CATE.name());
            FilterTag manu = tags.get(FilterTag.Type2.MANU.name());
            FilterTag product = tags.get(FilterTag.Type2.PRODUCT.name());
            if(cate != null){
                cateId = cate.getId();
            }
            if(manu != null){
                manuId = manu.getId();
            }
            if(product != null){
                productId = product.getId();
            }
        }
    }

    /**
     * 设置图片的大小
     * @param view
     * @param width
     * @param height
     * @param margin
     * @param isIgnore
     */
    private void setImageSize(ImageView view, int width, int height, int margin, boolean isIgnore) {
        // The cast requires each image view to sit directly in a RelativeLayout in the inflated
        // layout; isIgnore only decides whether the right margin is applied.
        RelativeLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        if (isIgnore) {
            params.rightMargin = margin;
        }
        view.setLayoutParams(params);
    }

    private void setClickListeners() {
        tag1View.setOnClickListener(this);
        tag2View.setOnClickListener(this);
        tag3View.setOnClickListener(this);
        concernLayout.setOnClickListener(this);
    }

    /**
     * 打开子分类下列表页
     */
    private void openProductList(String tagId, String manuId) {
        // manuId may be empty, as for the category tag, which opens the subcategory list without a
        // brand filter.
        Intent intent = new Intent(getContext(), ProductMainListActivity.class);
        intent.putExtra(ProductMainListActivity.EXTRA_SUBCATE_ID, tagId);
        intent.putExtra(ProductMainListActivity.EXTRA_MANU_ID, manuId);
        getContext().startActivity(intent);
    }

    /**
     * 打开产品详情
     */
    private void openProductDetail() {
        // With no saved product id, nothing opens and no event is sent; otherwise the detail route
        // opens first and the event is reported after.
        if (!TextUtils.isEmpty(productId)) {
            ProductPlain entity = new ProductPlain();
            entity.setProID(productId);
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_extra_data", entity);
            bundle.putBoolean("intent_extra_data_ismore_product", false);
            ARouter.getInstance()
                    .build("/product/newDetail")
                    .withBundle("bundle", bundle)
                    .navigation();
            JSONObject gExtra = new JSONObject();
            try {
                gExtra.put("from_pro_id", productId);
                gExtra.put("to_pro_id", productId);
            } catch (JSONException exp) {
            }
            ZOLFromEvent from = buildEvent("product_tag");
            ZolEventReporter.sendFromToEventWithExtra(from, ProductDetailTracker.detailToEvent(), gExtra);
        }
    }

    private ZOLFromEvent buildEvent(String act) {
        return AskEvents.answerListFromEvent(act, startTime)
                .setOpenType("navigate")
                .build();
    }

    private void setConcern(boolean isConcern) {
        concernLayout.setConcern(isConcern);
    }

    /**
     * The content view's width is set before ellipsizing so the helper can work out where lines
     * break before layout has run; with a layout width of match or wrap (negative) or 0, it
     * becomes the screen width less 2 × 10.5 dp, so 1080 − 42 = 1038 px at density 2.
     */
    private void setContent(String content){
        if(!TextUtils.isEmpty(content)) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (layoutParams.width <= 0) {
                //初始化宽度
                int leftAndRightLen = DensityUtils.dpToPx(10.5f);
                int screenWidth = DisplayUtil.getScreenSize()[0];
                layoutParams.width = screenWidth - 2 * leftAndRightLen;
                contentView.setLayoutParams(layoutParams);
            }
            // The helper folds the text to three lines and adds the gray expand label; when it
            // returns null, the full content is shown as is.
            EllipsizeTextHelper helper = EllipsizeTextHelper.create();
            helper.setOnMoreClickListener(new EllipsizeTextHelper.WeakClickCallback<View>(this) {
                @Override
                public void onMoreClick() {//回调事件
                    // Tapping the label swaps in the full text and reports an unfold event with
                    // this view's startTime.
                    contentView.setText(content);
                    ZolEventReporter.sendFromEvent(AskEvents.questionListFromEvent("unfold_description")
                            .setStartTime(startTime)
                            .build());
                }
            });
            SpannableString spanString = helper.setTextWithMoreLabelAndLines(contentView,
                    content, expandText, 3, grayColor);
            CharSequence displayText = content;
            if(spanString != null){
                displayText = spanString;
            }
            contentView.setText(displayText);
            // LinkMovementMethod is needed for the clickable expand label to receive taps.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setTagText(Map<String, FilterTag> tags) {
        tag1View.setVisibility(GONE);
        tag2View.setVisibility(GONE);
        tag3View.setVisibility(GONE);
        if (tags != null && !tags.isEmpty()) {
            FilterTag cate = tags.get(FilterTag.Type2.CATE.name());
            FilterTag manu = tags.get(FilterTag.Type2.MANU.name());
            FilterTag product = tags.get(FilterTag.Type2.PRODUCT.name());
            // Tags are filled only for exact combinations: one tag must be cate; two must be cate
            // and manu; three must be cate, manu and product. Any other map fills none. All tags
            // are hidden first, and only the filled ones are made visible.
            if (tags.size() == 1 && cate != null) {
                tag1View.setVisibility(VISIBLE);
                tag1View.setText(cate.getName());
            } else if (tags.size()  == 2 && cate != null && manu != null) {
                tag1View.setVisibility(VISIBLE);
                tag2View.setVisibility(VISIBLE);
                tag1View.setText(cate.getName());
                tag2View.setText(manu.getName());
            } else if (tags.size() == 3 && cate != null && manu != null && product != null){
                tag1View.setVisibility(VISIBLE);
                tag2View.setVisibility(VISIBLE);
                tag3View.setVisibility(VISIBLE);
                tag1View.setText(cate.getName());
                tag2View.setText(manu.getName());
                tag3View.setText(product.getName());

            }
        }
    }

    /**
     * Lets the owner show the result of a follow request; an empty count keeps the old text.
     */
    public void updateConcern(boolean isConcern, String concernNum) {
        setConcern(isConcern);
        setConcernNum(concernNum);
    }

    /**
     * Called by the owner so that events sent later are timed from now rather than from inflation.
     */
    public void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tag1:
                MobclickAgent.onEvent(getContext().getApplicationContext(), "hudong_ask_answerlist_function", "tag_toplist");
                // The category tag reports its event and then opens the subcategory list with an
                // empty brand id.
                ZOLFromEvent from = buildEvent("topcate_tag");
                JSONObject gExtra = new JSONObject();
                try {
                    gExtra.put("from_cate_id", cateId);
                    gExtra.put("to_cate_id", cateId);
                }catch (Exception e){}
                ZolEventReporter.sendFromToEventWithExtra(from, SubcateListEvents.listToEventDefault(), gExtra);
                openProductList(cateId, "");
                break;
            case R.id.tag2:
                MobclickAgent.onEvent(getContext().getApplicationContext(), "hudong_ask_answerlist_function", "tag_sublist");
                // The brand tag passes both the category and brand ids, narrowing the list to that
                // brand.
                from = buildEvent("sublist_tag");
                gExtra = new JSONObject();
                try {
                    gExtra.put("from_cate_id", cateId);
                    gExtra.put("to_cate_id", cateId);
                    gExtra.put("from_manu_id", manuId);
                    gExtra.put("to_manu_id", manuId);
                }catch (Exception e){}
                ZolEventReporter.sendFromToEventWithExtra(from, SubcateListEvents.listToEventDefault(), gExtra);
                openProductList(cateId, manuId);
                break;
            case R.id.tag3:
                MobclickAgent.onEvent(getContext().getApplicationContext(), "hudong_ask_answerlist_function", "tag_probuct");
                // No event is built here because openProductDetail reports its own, and only when
                // a product id exists.
                openProductDetail();
                break;
            case R.id.guan_zhu_layout:
                MobclickAgent.onEvent(getContext().getApplicationContext(), "hudong_ask_answerlist_function", "concernd");
                notifyConcernClick();
                break;
        }
    }

    public void setConcernAskListener(ConcernClickListener concernLisenter) {
        this.concernAskListener = concernLisenter;
    }

    /**
     * For example, "12" becomes "12 人关注"; null or empty leaves the previous text unchanged.
     */
    public void setConcernNum(String concernNum) {
        if (concernNumView != null && !TextUtils.isEmpty(concernNum)) {
            concernNumView.setText(concernNum + " 人关注");
        }
    }

    /**
     * A null forumInfo changes nothing, so the previous question stays shown.
     */
    public void setData(ForumInfo forumInfo) {
        if (forumInfo != null) {
            titleView.setText(forumInfo.getTitle());
            replyView.setText(forumInfo.getReplyNum() + " 回答");
            if (!TextUtils.isEmpty(forumInfo.getContent())) {
                String content = forumInfo.getContent();
                setContent(content);
                contentView.setVisibility(VISIBLE);
            } else {
                contentView.setVisibility(GONE);
            }
            setTagText(forumInfo.getTags());
            setConcern(forumInfo.isConcern());
            setConcernNum(forumInfo.getConcernNum());
            bindImages(forumInfo);
            // Ids are saved even when setTagText shows no tags; a map holding cate and product but
            // no manu shows nothing, yet still stores cateId and productId.
            saveTagIds(forumInfo.getTags());
        }
    }

    /**
     * Implemented by the owner to handle follow taps; this view only forwards them.
     */
    public interface ConcernClickListener {
        void onConcernClick();
    }

}
