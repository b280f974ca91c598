/*
 * Sends the user's visible and hidden news class ids to the server on a background AsyncTask. The
 * task reads both lists from the news data store and flattens each one into a comma-separated
 * string. It uploads only when a session id exists and at least one visible id is present, and any
 * exception is logged and dropped.
 */
package com.obtavel.android.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.api.NewsData;

import java.util.Arrays;
import java.util.List;

public class NewsClassUploader {

    public static void uploadClassIds() {
        new ClassIdUploadTask().execute();
    }

    private static class ClassIdUploadTask extends AsyncTask<Void, Void, Void> {

        private String showClassIds = null;

        private String hiddenClassIds = null;

        private void collectClassIds() {
            NewsData newsData = NewsData.getInstance(MAppliction.getInstance());
            List<String> classIdList = newsData.getShowClassId();
            List<String> hiddenList = newsData.getHidenShowClassItems();
            String showClassArray = Arrays.toString(classIdList.toArray(new String[0]));
            // Strips the brackets that Arrays.toString adds, so [a, b] becomes a, b; an empty list
            // gives an empty string, which means zero visible ids skips the upload.
            showClassIds = showClassArray.substring(1, showClassArray.length() - 1);
            String hiddenClassArray = Arrays.toString(hiddenList.toArray(new String[0]));
            hiddenClassIds = hiddenClassArray.substring(1, hiddenClassArray.length() - 1);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                collectClassIds();
                if (!TextUtils.isEmpty(UserInfoStore.getSsid()) && !TextUtils.isEmpty(showClassIds) && hiddenClassIds != null) {
                    NewsAccessor.uploadClassInfo(UserInfoStore.getSsid(), showClassIds, hiddenClassIds);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        }
    }
}
