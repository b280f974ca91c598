/*
 * Serializable user reference. Its click handler opens that user's personal home page through
 * PersonalMainHomeActivity.launch with userId, then records the visit through PublicTryTracker.
 */
package com.obtavel.android.publictry.ptdetail.model;

import android.view.View;

import com.obtavel.android.personal.personalmain.PersonalMainHomeActivity;
import com.obtavel.android.publictry.ptdetail.PublicTryTracker;

import java.io.Serializable;

public class UserModel implements Serializable {

    public String userId;
    public String nickName;
    public String photo;

    public void onClick(View view) {
        PersonalMainHomeActivity.launch(view.getContext(), userId);
        PublicTryTracker.reportUserHomepage();
    }
}
