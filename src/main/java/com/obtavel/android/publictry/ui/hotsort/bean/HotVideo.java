/*
 * Holds a single string, videoPic; ReWenBean references one through its video field.
 */
package com.obtavel.android.publictry.ui.hotsort.bean;

public class HotVideo {


    private String videoPic;

    public String getVideoPic() {
        return videoPic;
    }

    public void setVideoPic(String videoPic) {
        this.videoPic = videoPic;
    }
}
