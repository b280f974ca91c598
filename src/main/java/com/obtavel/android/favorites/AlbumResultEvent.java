package com.obtavel.android.favorites;

/**
 * The album chosen or created for a product; joinType tells which list asked for it.
 */
public class AlbumResultEvent {
    public static final int collectType = 1;
    public static final int boughtType = 2;

    private final int joinType;
    private final CreateAlbumResult albumInfo;

    public AlbumResultEvent(int joinType, CreateAlbumResult albumInfo) {
        this.joinType = joinType;
        this.albumInfo = albumInfo;
    }

    public int getJoinType() {
        return joinType;
    }

    public CreateAlbumResult getAlbumInfo() {
        return albumInfo;
    }
}
