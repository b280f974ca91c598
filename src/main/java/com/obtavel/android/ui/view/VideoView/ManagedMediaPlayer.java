/*
 * MediaPlayer subclass that skips setDataSource when the URL equals the stored dataSourceUrl,
 * logging instead of calling the platform. The stored URL changes only through setDataSourceUrl,
 * and a null url throws NullPointerException at the comparison.
 */
package com.obtavel.android.ui.view.VideoView;

import android.media.MediaPlayer;

import com.obtavel.android.util.Logger;

import java.io.IOException;

public class ManagedMediaPlayer extends MediaPlayer {

    public String                 dataSourceUrl;

    public String getDataSourceUrl() {
        return dataSourceUrl;
    }

    public void setDataSourceUrl(String dataSourceUrl) {
        this.dataSourceUrl = dataSourceUrl;
    }

    @Override
    public void setDataSource(String url) throws IOException, IllegalArgumentException,
            SecurityException, IllegalStateException {
        if (url.equals(getDataSourceUrl())) {
            Logger.logInfo("zol","重复设置同一个URL");
        } else {
            super.setDataSource(url);
        }
    }
}
