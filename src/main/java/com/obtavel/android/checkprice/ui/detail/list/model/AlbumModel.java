/*
 * A plain data holder for one list row: its id, title and picture URL.
 */
package com.obtavel.android.checkprice.ui.detail.list.model;

public class AlbumModel {
    /*** 清单id*/
    public String albumId;
    /*** 清单名称*/
    public String albumTitle;
    /*** sku对应图片*/
    public String skuPic;
}
