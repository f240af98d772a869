package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: a Taobao page that a trade shows.
 */
public abstract class AlibcBasePage {
    /** The kind of page. */
    public abstract String getApi();

    /** The address the page opens. */
    public abstract String genOpenUrl();
}
