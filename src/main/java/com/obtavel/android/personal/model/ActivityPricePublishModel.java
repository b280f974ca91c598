/*
 * Returns, on every call, the Flowable that NetContent.getStringRx builds from one fixed
 * winner-list URL; nothing in the request depends on arguments or state.
 */
package com.obtavel.android.personal.model;

import com.obtavel.android.mvp.contract.ActivityPricePublishContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ActivityPricePublishModel implements ActivityPricePublishContract.Model {
    @Override
    public Flowable<String> getEntity() {
        String url = "https://apicloud.example/Activity/ActivityCentre/V1?ci=and702&a=GetWinnerList";
        return NetContent.getStringRx(url);
    }
}
