package com.alibaba.baichuan.android.trade.page;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: the Taobao page of one item, given by its id.
 */
public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getApi() {
        return "detail";
    }

    @Override
    public String genOpenUrl() {
        return "https://item.taobao.com/item.htm?id=" + itemId;
    }
}
