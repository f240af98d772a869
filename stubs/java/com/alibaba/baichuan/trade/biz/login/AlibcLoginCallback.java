package com.alibaba.baichuan.trade.biz.login;

/**
 * Stand-in for the Alibaba Baichuan sign-in: hears how a Taobao sign-in or sign-out ended.
 */
public interface AlibcLoginCallback {
    void onSuccess(int result);

    void onFailure(int code, String msg);
}
