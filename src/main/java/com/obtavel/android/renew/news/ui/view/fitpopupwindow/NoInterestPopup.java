/*
 * Builds a feedback popup: it inflates a layout with up to four reason toggles and a commit
 * button, fills the toggles from an underscore-separated string, and shows the layout through an
 * AnchoredPopupWindow. Each tap on a reason flips a boolean and the view's selected state, and
 * logs a MobclickAgent event when the reason turns on. The commit tap hands the joined reason
 * texts and fixed tags to OnCommitListener and dismisses the window. showAt must run before a
 * commit tap, since popupWindow is created there.
 */
package com.obtavel.android.renew.news.ui.view.fitpopupwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;

public class NoInterestPopup implements View.OnClickListener {


    private TextView reasonView1,reasonView2,reasonView3,reasonView4;
    private LinearLayout reasonLayout2;
    private LinearLayout reasonLayout;
    private AnchoredPopupWindow popupWindow;
    private Activity activity;
    private TextView commitButton;
    /**
     * Selection flags for the four reason views, in the same order; getSelectedReasons and
     * getReportTags read them.
     */
    private boolean reason1Selected ,reason2Selected ,reason3Selected ,reason4Selected;

    private OnCommitListener commitListener;
    private View contentView;

    /**
     * The layout is inflated without a parent, so its layout params are set later by
     * AnchoredPopupWindow.setupContent.
     */
    public NoInterestPopup(Activity activity,String reasonString) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_no_interest_popupwindow,null);
        reasonView1 = contentView.findViewById(R.id.tv_reason1);
        reasonView2 = contentView.findViewById(R.id.tv_reason2);
        reasonView3 = contentView.findViewById(R.id.tv_reason3);
        reasonView4 = contentView.findViewById(R.id.tv_reason4);
        reasonLayout2= contentView.findViewById(R.id.reason_layout_2);
        commitButton = contentView.findViewById(R.id.btn_commit);

        reasonView1.setOnClickListener(this);
        reasonView2.setOnClickListener(this);
        reasonView3.setOnClickListener(this);
        reasonView4.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        showReasons(reasonString);
    }

    /**
     * Joins the texts of selected reasons in view order with "_". With reasons 1 and 3 selected
     * and texts "A" and "C", the steps build "A_C_" and the trailing underscore is cut to give
     * "A_C". Nothing selected gives an empty string.
     */
    public String getSelectedReasons() {
        String reasons = "";
        if (reason1Selected){
            reasons += reasonView1.getText().toString()+"_";
        }
        if (reason2Selected){
            reasons += reasonView2.getText().toString()+"_";
        }
        if (reason3Selected){
            reasons += reasonView3.getText().toString()+"_";
        }
        if (reason4Selected){
            reasons += reasonView4.getText().toString()+"_";
        }

        if (reasons.length()<=0){
            return "";
        }
        return reasons.substring(0,reasons.length() - 1);
    }

    /**
     * Maps each selected slot to a fixed tag regardless of its text: content, ad, source and tag
     * for slots 1 to 4. Because item ends in "_" once a slot is selected, the isNotEmpty test only
     * checks selection; slots 2 and 4 give "ad_tag".
     */
    public String getReportTags(){
        String tags = "";
        String item = "";
        if (reason1Selected){
            item = reasonView1.getText().toString()+"_";
        }
        if (StringUtils.isNotEmpty(item)){
            tags += "content_";
        }
        item = "";
        if (reason2Selected){
            item = reasonView2.getText().toString()+"_";
        }
        if (StringUtils.isNotEmpty(item)){
            tags += "ad_";
        }
        item = "";
        if (reason3Selected){
            item = reasonView3.getText().toString()+"_";
        }
        if (StringUtils.isNotEmpty(item)){
            tags += "source_";
        }
        item = "";
        if (reason4Selected){
            item = reasonView4.getText().toString()+"_";
        }
        if (StringUtils.isNotEmpty(item)){
            tags += "tag_";
        }

        if (tags.length()<=0){
            return "";
        }
        return tags.substring(0,tags.length() - 1);
    }

    public void setOnCommitListener(OnCommitListener listener) {
        this.commitListener = listener;
    }

    /**
     * Splits on "_". String.split drops trailing empty parts, so "A_B_" counts as two reasons. An
     * empty part in the middle, as in "A__C", leaves that view's earlier text and visibility
     * untouched.
     */
    public void showReasons(String content) {
        if (StringUtils.isNotEmpty(content)) {
            String[] reasons = content.split("_");
            if (reasons.length > 0) {
                // One reason: the second view turns INVISIBLE, keeping its space, and
                // reasonLayout2 is hidden.
                if (reasons.length == 1) {
                    String firstReason = reasons[0];
                    if (StringUtils.isNotEmpty(firstReason)) {
                        reasonView1.setText(firstReason);
                        reasonView1.setVisibility(View.VISIBLE);
                        reasonView2.setVisibility(View.INVISIBLE);
                        reasonView3.setVisibility(View.GONE);
                        reasonView4.setVisibility(View.GONE);
                        reasonLayout2.setVisibility(View.GONE);
                    }
                } else if (reasons.length == 2) {
                    String firstReason = reasons[0];
                    if (StringUtils.isNotEmpty(firstReason)) {
                        reasonView1.setText(firstReason);
                        reasonView1.setVisibility(View.VISIBLE);
                    }
                    String secondReason = reasons[1];
                    if (StringUtils.isNotEmpty(secondReason)) {
                        reasonView2.setText(secondReason);
                        reasonView2.setVisibility(View.VISIBLE);
                    }
                    reasonView3.setVisibility(View.GONE);
                    reasonView4.setVisibility(View.GONE);
                    reasonLayout2.setVisibility(View.GONE);
                } else if (reasons.length == 3) {
                    String firstReason = reasons[0];
                    if (StringUtils.isNotEmpty(firstReason)) {
                        reasonView1.setText(firstReason);
                        reasonView1.setVisibility(View.VISIBLE);
                    }
                    String secondReason = reasons[1];
                    if (StringUtils.isNotEmpty(secondReason)) {
                        reasonView2.setText(secondReason);
                        reasonView2.setVisibility(View.VISIBLE);
                    }
                    String thirdReason = reasons[2];
                    if (StringUtils.isNotEmpty(thirdReason)) {
                        reasonView3.setText(thirdReason);
                        reasonView3.setVisibility(View.VISIBLE);
                    }
                    // Three reasons: the fourth view is INVISIBLE rather than GONE, so it still
                    // keeps its space in the layout.
                    reasonView4.setVisibility(View.INVISIBLE);
                    reasonLayout2.setVisibility(View.VISIBLE);
                } else if (reasons.length >= 3) {
                    String firstReason = reasons[0];
                    if (StringUtils.isNotEmpty(firstReason)) {
                        reasonView1.setText(firstReason);
                        reasonView1.setVisibility(View.VISIBLE);
                    }
                    String secondReason = reasons[1];
                    if (StringUtils.isNotEmpty(secondReason)) {
                        reasonView2.setText(secondReason);
                        reasonView2.setVisibility(View.VISIBLE);
                    }
                    String thirdReason = reasons[2];
                    if (StringUtils.isNotEmpty(thirdReason)) {
                        reasonView3.setText(thirdReason);
                        reasonView3.setVisibility(View.VISIBLE);
                    }
                    String fourthReason = reasons[3];
                    if (StringUtils.isNotEmpty(fourthReason)) {
                        reasonView4.setText(fourthReason);
                        reasonView4.setVisibility(View.VISIBLE);
                    }
                    reasonLayout2.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Empty content falls back to two built-in reasons in the first two views and hides
            // the rest.
            reasonView1.setText("重复、旧闻");
            reasonView1.setVisibility(View.VISIBLE);
            reasonView2.setText("广告");
            reasonView2.setVisibility(View.VISIBLE);
            reasonView3.setVisibility(View.GONE);
            reasonView4.setVisibility(View.GONE);
            reasonLayout2.setVisibility(View.GONE);
        }
    }

    /**
     * The window is created once, as wide as AppPaths.counter minus 20 dp, and then reused.
     * setupContent runs on every call, recomputing position and arrow and building a new bubble
     * around contentView.
     */
    public View showAt(View anchor) {
        if (popupWindow == null) {
            popupWindow = new AnchoredPopupWindow(activity, AppPaths.counter- DensityUtils.dpToPx(20f),ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setupContent(contentView, anchor);
        popupWindow.showPopup();

        // Returns the same inflated view on every call.
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit:
                // Commit reports the current selections, which may be empty strings, then closes
                // the window; popupWindow exists only after showAt.
                if (commitListener != null) {
                    commitListener.onCommit(getSelectedReasons(),getReportTags());
                }
                popupWindow.dismiss();
                break;
            case R.id.tv_reason1:
                if (!reason1Selected){
                    // The analytics event is sent only when a reason turns on, not when it is
                    // deselected.
                    MobclickAgent.onEvent(activity, "zixun_toutiao_hate_detail", "zixun_toutiao_hate_detail_content");
                }
                reason1Selected = !reason1Selected;
                reasonView1.setSelected(reason1Selected);
                break;
            case R.id.tv_reason2:
                if (!reason2Selected){
                    MobclickAgent.onEvent(activity, "zixun_toutiao_hate_detail", "zixun_toutiao_hate_detail_ad");
                }
                reason2Selected = !reason2Selected;
                reasonView2.setSelected(reason2Selected);
                break;
            case R.id.tv_reason3:
                if (!reason3Selected){
                    MobclickAgent.onEvent(activity, "zixun_toutiao_hate_detail", "zixun_toutiao_hate_detail_source");
                }
                reason3Selected = !reason3Selected;
                reasonView3.setSelected(reason3Selected);
                break;
            case R.id.tv_reason4:
                if (!reason4Selected){
                    MobclickAgent.onEvent(activity, "zixun_toutiao_hate_detail", "zixun_toutiao_hate_detail_tag");
                }
                reason4Selected = !reason4Selected;
                reasonView4.setSelected(reason4Selected);
                break;
        }

        // The button shows one label while any reason is selected and another when none is. The
        // label is refreshed after every click, including commit.
        if (reason1Selected || reason2Selected || reason3Selected || reason4Selected){
            commitButton.setText("确定");
        }else {
            commitButton.setText("不感兴趣");
        }
    }

    /**
     * Receives the "_"-joined reason texts and the "_"-joined fixed tags, as built by
     * getSelectedReasons and getReportTags.
     */
    public interface OnCommitListener {
        void onCommit(String reason,String tag);
    }
}
