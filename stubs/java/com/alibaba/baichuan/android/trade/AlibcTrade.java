package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Alibaba Baichuan trade SDK (billing): shows the page's address in the given
 * WebView with the given clients, and answers that nothing was paid, unless a test has set
 * {@link #paidOrders}; then it answers success with those order ids as paid.
 */
public class AlibcTrade {
    /** Set only by a test's own call: the ids of the orders a trade pays. */
    public static List<String> paidOrders;

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams,
            AlibcTradeCallback callback) {
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        webView.loadUrl(page.genOpenUrl());
        if (paidOrders == null) {
            callback.onFailure(-2, "No payment was made");
        } else {
            AlibcTradeResult result = new AlibcTradeResult();
            result.payResult.paySuccessOrders = new ArrayList<>(paidOrders);
            callback.onTradeSuccess(result);
        }
    }
}
