package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK: a request the app sends to WeChat; its type says what it asks for.
 */
public abstract class BaseReq {
    public abstract int getType();
}
