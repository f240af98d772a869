package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: a Taobao page given by its address.
 */
public class AlibcPage extends AlibcBasePage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String getApi() {
        return "page";
    }

    @Override
    public String genOpenUrl() {
        return url;
    }
}
