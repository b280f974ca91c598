/*
 * Holds one subject entry with name, description, image, label, navigation URL and display texts,
 * and serves as a banner item through BannerItem's pic and picUrl. Besides plain accessors, it
 * derives display state from its fields: whether hotText shows, whether showDian holds, and which
 * drawable matches the label id. That drawable is loaded through the application's resources.
 */
package com.obtavel.android.equip.bean;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.publictry.banner.BannerItem;

public class EquipSubject implements BannerItem {

    private int subjectId;
    private String subjectName;
    private String subjectDesc;
    private String subjectImg;
    private String memberNumText;
    private String subjectLabelPic;
    private int subjectLabelId;
    private String subjectLabelName;
    private String navigateUrl;
    private String hotText;
    private String bottomText;

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public String getSubjectImg() {
        return subjectImg;
    }

    public String getMemberNumText() {
        return memberNumText;
    }

    public String getSubjectLabelPic() {
        return subjectLabelPic;
    }

    public int getSubjectLabelId() {
        return subjectLabelId;
    }

    public String getSubjectLabelName() {
        return subjectLabelName;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public String getHotText() {
        return hotText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public void setSubjectImg(String subjectImg) {
        this.subjectImg = subjectImg;
    }

    public void setMemberNumText(String memberNumText) {
        this.memberNumText = memberNumText;
    }

    public void setSubjectLabelPic(String subjectLabelPic) {
        this.subjectLabelPic = subjectLabelPic;
    }

    public void setSubjectLabelId(int subjectLabelId) {
        this.subjectLabelId = subjectLabelId;
    }

    public void setSubjectLabelName(String subjectLabelName) {
        this.subjectLabelName = subjectLabelName;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public void setHotText(String hotText) {
        this.hotText = hotText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    /**
     * True when hotText is non-null and non-empty.
     */
    public boolean showHotText() {
        return !TextUtils.isEmpty(hotText);
    }

    /**
     * True only when hotText and memberNumText are both non-empty; if either one is null or empty,
     * it returns false.
     */
    public boolean showDian() {
        return !TextUtils.isEmpty(hotText) && !TextUtils.isEmpty(memberNumText);
    }

    /**
     * Maps subjectLabelId 1, 2 and 3 to the icon_fei, icon_hot and icon_new drawables. Any other
     * id, including the default 0, gives null, so callers must handle a missing icon. The drawable
     * is fetched again from the Resources of MAppliction.getInstance() on each call.
     */
    public Drawable subjectLabelDrawable() {
        if (subjectLabelId == 1) {
            return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_fei);
        } else if (subjectLabelId == 2) {
            return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_hot);
        } else if (subjectLabelId == 3) {
            return MAppliction.getInstance().getResources().getDrawable(R.drawable.icon_new);
        } else
            return null;
    }

    @Override
    public String pic() {
        // The banner image comes from subjectImg.
        return subjectImg;
    }

    @Override
    public String picUrl() {
        // Returns null whatever navigateUrl holds; navigateUrl is exposed only through its own
        // getter.
        return null;
    }
}
