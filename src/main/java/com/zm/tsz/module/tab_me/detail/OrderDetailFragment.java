/*
 * Shows one order's detail page inside an embedded WebView, using the order passed in its
 * arguments. newInstance stores the order; initView binds the views, reads the order back,
 * configures the WebView and then hands it with its clients to AlibcTrade.show, which loads the
 * page for that order id. OrderChromeClient drives the progress bar, and OrderWebViewClient
 * redirects certain hosts and refuses bad certificates. Back presses step through the WebView
 * history before leaving, and onDestroy detaches and destroys the WebView before releasing the
 * view bindings.
 */
package com.zm.tsz.module.tab_me.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_me.order.OrderInfo;
import com.zm.tsz.widget.ClickListener;

import java.util.HashMap;
import java.util.Map;

@ActivityFragmentInitParams(layoutId = R.layout.activity_order_detail)
public class OrderDetailFragment extends BaseFragment implements OrderDetailContract.OrderDetailView {
    /**
     * Also set as the WebView's tag at the end of initWebView.
     */
    public static String TAG="OrderDetailFragment";
    /**
     * Null until initView reads the arguments; showTradePage reads both its order id and its good,
     * so it must be set by then.
     */
    OrderInfo orderInfo;
    private Unbinder unbinder;

    @BindView(R.id.actionbar_right)
    ImageView mActionRightIV;
    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_title)
    TextView mTitleTV;
    @BindView(R.id.webview_layout_main_layout)
    ViewGroup mViewGroup;
    @BindView(R.id.webview_layout_WV)
    WebView mWebView;
    @BindView(R.id.webview_progress)
    ProgressBar mProgressBar;

    /**
     * The order goes into the arguments bundle, which the system keeps when it recreates the
     * fragment, rather than only into a field.
     */
    public static OrderDetailFragment newInstance(OrderInfo orderInfo) {
        OrderDetailFragment detailFragment=new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderInfo", orderInfo);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every later step touches the bound views, which stay
        // null until this returns.
        unbinder = ButterKnife.bind(this, view);
        if(getArguments() != null){
            orderInfo = (OrderInfo) getArguments().getSerializable("orderInfo");
        }
        mTitleTV.setText("订单详情");
        mBackIV.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view ) {
                // The back arrow finishes the whole host activity, bypassing the WebView history
                // that onBackPressedSupport walks.
                getActivity().finish();
            }
        });

        mWebView.setBackgroundColor(0xffffff);
        // initWebView installs its own client instances on the WebView; the two created next are
        // separate objects, used only as the arguments to AlibcTrade.show.
        initWebView();
        chromeClient = new OrderChromeClient();
        webViewClient = new OrderWebViewClient();
        // Runs last because it needs orderInfo, the configured WebView and both client fields
        // already set.
        showTradePage();

    }

    @Override
    public void onDestroy() {
        // Any failure while tearing down the WebView is swallowed, so super.onDestroy and the
        // unbind still run.
        try{
            if(mWebView!=null){
                // The WebView is detached from its parent layout before it is destroyed.
                mViewGroup.removeAllViews();
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        }catch (Exception e){

        }
        super.onDestroy();
        // Unbinding after super sets the view fields back to null; unbinder is null if initView
        // never ran.
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Both stay null until initView assigns them just before calling showTradePage.
     */
    OrderChromeClient chromeClient = null;
    OrderWebViewClient webViewClient = null;

    /**
     * Builds a page for this order's id, asks AlibcTrade to show it in mWebView with the Auto open
     * type, and passes the good's type as the first taoke parameter. Both callbacks are empty, so
     * neither success nor failure has any effect here.
     */
    public void showTradePage(){
        Map<String, String> exParams = new HashMap<String, String>();
        exParams.put("isv_code", "appisvcode");
        AlibcPage page = new AlibcPage("https://h5.m.taobao.com/mlapp/odetail.html?bizOrderId="+orderInfo.getOrder_id());

        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, true);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(orderInfo.getGood().getType(), "", "");

        Log.e("loadFeeUrl", "loadFeeUrl");
        AlibcTrade.show(getActivity(), mWebView, webViewClient, chromeClient, page, showParams, taokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                //打开电商组件，用户操作中成功信息回调。tradeResult：成功信息（有订单信息是回调信息，详见AlibcTradeResult）
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开电商组件，用户操作中错误信息回调。code：错误码，msg：错误信息
            }
        });

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();

        //设置cache
        webSettings.setAppCacheMaxSize(1024 * 1024 * 64);// 设置缓冲大小, 设为 64M
        webSettings.setAppCacheEnabled(true);
        // getDir creates the directory when it is absent and keeps it private to the app.
        webSettings.setAppCachePath(getActivity().getDir("cache",Context.MODE_PRIVATE).getPath());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getActivity().getDir("database",Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        //cookies
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
        cookieSyncManager.sync();
        cookieSyncManager.startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(TAG, "ddddadf");

        webSettings.setBuiltInZoomControls(true);

        webSettings.setSavePassword(false);
        webSettings.setLoadsImagesAutomatically(true);// 设置图片支持状态

        webSettings.setJavaScriptEnabled(true);
        webSettings
                .setJavaScriptCanOpenWindowsAutomatically(true);

        /**
         * 用于设置webview放大缩小 support zoom
         */
        webSettings.setSupportZoom(false);
        // 缓存的使用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The cache is used only while fresh, so a reopened order shows its current status.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        webSettings.setUserAgentString("User-Agent:Android");
        mWebView.setWebChromeClient(new OrderChromeClient());
        mWebView.setWebViewClient(new OrderWebViewClient());

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to whatever app handles ACTION_VIEW for the URL, instead of
                // being saved by the WebView.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        mWebView.setTag(TAG);
    }

    /**
     * Declared as an inner class, not a static one, so it can reach the fragment's mProgressBar.
     */
    public class OrderChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Any value below 100 shows the bar at that percentage, and 100 hides it while keeping
            // its space, because INVISIBLE is used rather than GONE. For example, 40 shows 40% and
            // a later 100 hides the bar.
            if (newProgress != 100) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(newProgress);
            } else {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    // 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
    private static class OrderWebViewClient extends WebViewClient {
        private static final String logTag = "MyWebViewClient.java";

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // No dialog is offered, so the page simply stays unloaded.
            handler.cancel(); // 证书无效时取消加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;

            // A URL containing any of these three hosts is replaced by the bundled 404 asset, and
            // returning true stops the WebView from loading the original. Any other URL falls to
            // the default, which returns false and lets the WebView load it itself.
            if (url.contains("wapsearch.114so.cn") || url.contains("wlan.ct10000.com")
                    || url.contains("go.wofj.com.cn")) {
                view.loadUrl("file:///android_asset/404.html");
                return true;
            } else {
                result = super.shouldOverrideUrlLoading(view, url);
            }

            return result;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Load errors are only logged, and the page stays as the WebView left it.
            Log.e(logTag, "errorCode=" + errorCode + ",description="
                    + description + ",failingUrl=" + failingUrl);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        boolean result = false;
        // Back first walks the WebView history, and only when there is none does the fragment's
        // default back handling run. Returning true marks the press as consumed.
        if (mWebView.canGoBack()) {
            result = true;
            mWebView.goBack();
        } else {
            result = super.onBackPressedSupport();
        }
        return result;
    }

    @Override
    public void onClick(View view) {

    }
}
