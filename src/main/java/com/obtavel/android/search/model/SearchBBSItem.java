/*
 * A BBS post from search results: everything in BBSPostItem plus two int flags, ispic and isGood,
 * which read 0 when unset.
 */
package com.obtavel.android.search.model;

import com.obtavel.android.bbs.model.BBSPostItem;

public class SearchBBSItem extends BBSPostItem {

    private int ispic;
    private int isGood;

    public int getIsGood() {
        return isGood;
    }

    public int getIspic() {
        return ispic;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public void setIspic(int ispic) {
        this.ispic = ispic;
    }
}
