package com.obtavel.android.checkprice.model;

/**
 * 我的装机列表编辑删除
 */
public class MyAssembleEditVisible {
}
