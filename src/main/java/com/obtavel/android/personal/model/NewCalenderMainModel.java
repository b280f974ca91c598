/*
 * Picks one of two calendar endpoints by dateType and requests it through NetContent.getStringRx,
 * with a client tag built from the app version code.
 */
package com.obtavel.android.personal.model;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.mvp.contract.NewsCalenderContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class NewCalenderMainModel implements NewsCalenderContract.NewsCalenderModel {

    @Override
    public Flowable<String> getCalenderListEntity(String dateStr,int dateType) {
        String temp = "and" + DeviceInfo.getInstance().appVersionCode;
        String url;
        // Only dateType 1 selects the ByDate path; 0, 2 or any other value falls through to the
        // Index path, using the same dateStr and tag.
        if(dateType==1) {
            url = String.format("https://apicloud.example/Article/NewCalendar/ByDate/V1?&ci=%s&dateStr=%s", temp, dateStr);
        }else{
             url = String.format("https://apicloud.example/Article/NewCalendar/Index/V1?&ci=%s&dateStr=%s", temp, dateStr);

        }
        return NetContent.getStringRx(url);
    }
}
