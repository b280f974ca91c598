package com.obtavel.android.favorites;

import java.util.HashMap;

/**
 * The buy info panel (price and day bought). Sent without a map to open the panel, and sent back
 * with the entered buyPrice and buyTime in map; completeFinishType closes the panel.
 */
public class EditProductBuyInfoEvent {
    public static final int boughtCompleteType = 1;
    public static final int completeFinishType = 2;

    private final int state;
    private final HashMap<String, String> map;

    public EditProductBuyInfoEvent(int state, HashMap<String, String> map) {
        this.state = state;
        this.map = map;
    }

    public int getState() {
        return state;
    }

    public HashMap<String, String> getMap() {
        return map;
    }

    /** The panel completes the buy info of a product in the bought list. */
    public boolean isBoughtInputType() {
        return state == boughtCompleteType;
    }
}
