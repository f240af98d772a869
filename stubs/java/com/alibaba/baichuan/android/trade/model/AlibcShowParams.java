package com.alibaba.baichuan.android.trade.model;

/**
 * Stand-in for the Alibaba Baichuan trade SDK: how a trade page is shown. The stand-in always
 * shows it in the WebView it is given.
 */
public class AlibcShowParams {
    private final OpenType openType;
    private final boolean backButton;

    public AlibcShowParams(OpenType openType, boolean backButton) {
        this.openType = openType;
        this.backButton = backButton;
    }

    @Override
    public String toString() {
        return "AlibcShowParams{openType=" + openType + ", backButton=" + backButton + "}";
    }
}
