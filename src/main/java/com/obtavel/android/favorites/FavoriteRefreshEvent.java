package com.obtavel.android.favorites;

/**
 * Asks the favorites lists to refresh. type 1 and 6 reload, 2 updates album data, 3, 11 and 31
 * update album state, 4 bought state and 5 the collect state of the product that data names.
 */
public class FavoriteRefreshEvent {
    private final int type;
    private final String data;

    public FavoriteRefreshEvent(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
