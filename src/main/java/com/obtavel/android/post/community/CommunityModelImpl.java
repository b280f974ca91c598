/*
 * Turns a like response in JSON into a CommunityLikeStatus. A "ret" of "200" maps to
 * STATUS_SUCCESS, any other non-empty ret maps to STATUS_FAILED, and a missing or empty ret maps
 * to STATUS_EMPTY. The sucess flag only records whether ret was present. Empty input or JSON that
 * cannot be parsed returns null.
 */
package com.obtavel.android.post.community;

import android.text.TextUtils;

import com.obtavel.android.side.been.CommunityLikeStatus;

import io.reactivex.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityModelImpl implements CommunityContract.CommunityModel {
    /**
     * Status codes that parseLikeStatus stores in CommunityLikeStatus.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_EMPTY = 2;

    interface ResultCallback<T> {
        void subscribe(Emitter<T> l);
    }

    public static CommunityLikeStatus parseLikeStatus(String json) {
        if (!TextUtils.isEmpty(json)) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(json);
                CommunityLikeStatus status = new CommunityLikeStatus();
                // optString also turns a numeric ret into text, so {"ret":200} succeeds, while
                // {"ret":"404"} gives STATUS_FAILED with sucess still true.
                String ret = jo.optString("ret");
                if (!TextUtils.isEmpty(ret)) {
                    if (ret.equals("200")) {
                        status.setStatus(CommunityModelImpl.STATUS_SUCCESS);
                    } else {
                        status.setStatus(CommunityModelImpl.STATUS_FAILED);
                    }
                    status.setSucess(true);
                } else {
                    status.setStatus(CommunityModelImpl.STATUS_EMPTY);
                    status.setSucess(false);
                }
                return status;
            } catch (JSONException e) {

            }
        }
        return null;
    }
}
