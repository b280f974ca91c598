/*
 * Opens the content editor through an ARouter path. It passes a SubjectItem built from the
 * request's community and subject fields, plus a source page label.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.editor.bean.SubjectItem;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 跳转图文编辑页
 */
@PagePath(pagePath = "edit.content.detail")
public class EditContentProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        if (jsonObject == null) return;
        Bundle bundle = new Bundle();
        SubjectItem subItem = new SubjectItem();
        subItem.setCommunityName(jsonObject.optString("communityName"));
        subItem.setCommunityId(jsonObject.optString("communityId"));
        subItem.setName(jsonObject.optString("subjectName"));
        subItem.setId(jsonObject.optString("subjectId"));
        bundle.putParcelable("subject", subItem);
        String sourcePage = "话题";
        // The label is 话题 when a subject id is present, 社区 when only a community id is present,
        // and 话题 again when neither is. For example, communityId "8" with no subjectId gives 社区.
        if (!TextUtils.isEmpty(subItem.getId())) {
            sourcePage = "话题";
        } else if (!TextUtils.isEmpty(subItem.getCommunityId())) {
            sourcePage = "社区";
        }
        // The subject travels inside a nested bundle under the key "bundle", alongside the
        // sourcePage string.
        ARouter.getInstance().build("/csg/edit/before").withString("sourcePage", sourcePage).withBundle("bundle", bundle).navigation();
    }

    @Override
    public String getPageName() {
        return null;
    }
}
