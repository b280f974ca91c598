package com.obtavel.android.favorites;

/**
 * Asks the favorites screen to show the album picker; joinType is handed back in the
 * AlbumResultEvent.
 */
public class ProductOrderListEvent {
    public static final int collectType = AlbumResultEvent.collectType;
    public static final int boughtType = AlbumResultEvent.boughtType;

    private final int joinType;

    public ProductOrderListEvent(int joinType) {
        this.joinType = joinType;
    }

    public int getJoinType() {
        return joinType;
    }
}
