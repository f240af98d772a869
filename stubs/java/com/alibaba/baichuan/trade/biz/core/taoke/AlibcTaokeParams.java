package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: the affiliate (taoke) ids a trade is credited to.
 */
public class AlibcTaokeParams {
    private final String pid;
    private final String subPid;
    private final String unionId;

    public AlibcTaokeParams(String pid, String subPid, String unionId) {
        this.pid = pid;
        this.subPid = subPid;
        this.unionId = unionId;
    }

    @Override
    public String toString() {
        return "AlibcTaokeParams{pid=" + pid + ", subPid=" + subPid + ", unionId=" + unionId + "}";
    }
}
