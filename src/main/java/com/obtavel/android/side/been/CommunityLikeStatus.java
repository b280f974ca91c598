/*
 * Holds an int status and a success flag, both written and read through plain accessors and
 * defaulting to 0 and false.
 */
package com.obtavel.android.side.been;

public class CommunityLikeStatus {

    private int status;
    private boolean isSucess;

    public int getStatus() {
        return status;
    }

    public boolean isSucess() {
        return isSucess;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSucess(boolean sucess) {
        isSucess = sucess;
    }
}
