package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: how a trade page opens.
 */
public enum OpenType {
    Auto
}
