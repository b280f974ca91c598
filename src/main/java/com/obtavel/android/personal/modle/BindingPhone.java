package com.obtavel.android.personal.modle;

/**
 * 绑定手机
 */
public class BindingPhone {
}
