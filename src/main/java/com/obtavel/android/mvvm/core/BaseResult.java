package com.obtavel.android.mvvm.core;

/**
 * A server answer: errcode "0" is success, errmsg the server's message, data the payload.
 * totalNumber and totalPage are the totals that list answers carry alongside the data.
 */
public class BaseResult<T> {
    private String errcode;
    private String errmsg;
    private T data;
    private int totalNumber;
    private int totalPage;

    public BaseResult() {
    }

    public BaseResult(String errcode, String errmsg, T data) {
        this.errcode = errcode;
        this.errmsg = errmsg;
        this.data = data;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
