/*
 * Shows a Taobao item page or coupon page inside an embedded WebView through the Alibaba Baichuan
 * trade SDK. initView reads the ShareInfoModel and the start and end time strings from the
 * arguments and configures the WebView. It then opens the item page when the purpose price or
 * coupon URL is empty, and the coupon page otherwise. When a trade succeeds on the coupon page,
 * stored order ids and the ids returned by the SDK are gathered and passed to the presenter's
 * uploadOrders. updateCountdown writes six digit TextViews from the time window and reschedules
 * itself once a second through handler while running is true.
 */
package com.zm.tsz.module.tab_article.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@ActivityFragmentInitParams(layoutId = R.layout.activity_detail_info)
public class DetailInfoFragment extends BaseFragment<DetailInfoPresenter, DetailInfoModule> implements DetailInfoContract.DetailInfoView {

    @BindView(R.id.actionbar_title)
    TextView mTitleTV;
    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_right)
    ImageView mActionRightIV;

    @BindView(R.id.webview_layout_WV)
    WebView mWebView;
    @BindView(R.id.webview_layout_main_layout)
    ViewGroup mViewGroup;
    @BindView(R.id.webview_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.detail_fee_id)
    TextView detail_fee_id;
    @BindView(R.id.tip_id)
    View tip_id;
    @BindView(R.id.todayBuy)
    LinearLayout todayBuy;

    @BindView(R.id.time0)
    TextView time0;

    @BindView(R.id.time1)
    TextView time1;

    @BindView(R.id.time2)
    TextView time2;

    @BindView(R.id.time3)
    TextView time3;

    @BindView(R.id.time4)
    TextView time4;

    @BindView(R.id.time5)
    TextView time5;
    @BindView(R.id.productNum)
    TextView productNum;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.buyStatus)
    TextView buyStatus;

    @BindView(R.id.productLayout)
    LinearLayout productLayout;
    @BindView(R.id.distanceTimeDesc)
    TextView distanceTimeDesc;

    /**
     * Set in initView and released in onDestroy.
     */
    private Unbinder unbinder;

    ShareInfoModel shareInfo;
    /**
     * Both clients are created in initView after initWebView. They must exist before openItemPage
     * or openCouponPage hand them to AlibcTrade.show.
     */
    ProgressChromeClient chromeClient = null;
    CustomWebViewClient webViewClient = null;
    /**
     * Both stay empty unless arguments supply them. updateCountdown parses them as millisecond
     * timestamps and treats empty as 0.
     */
    String startTime="";
    String endTime="";

    public static String TAG = "DetailInfoFragment";
    /**
     * The bundle keys must match those initView reads back.
     */
    public static DetailInfoFragment newInstance(ShareInfoModel shareInfo,String startTime,String endTime) {
        DetailInfoFragment fragment = new DetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInfoModel", shareInfo);
        bundle.putString("startTime",startTime);
        bundle.putString("endTime",endTime);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        // Binding must come first, since every view field below is null until then.
        unbinder = ButterKnife.bind(this, view);
        // Without arguments, shareInfo stays null and both times stay empty strings.
        if (getArguments() != null) {
            shareInfo = (ShareInfoModel) getArguments().getSerializable("shareInfoModel");
            startTime = getArguments().getString("startTime");
            endTime = getArguments().getString("endTime");
        }

        // The back icon closes the whole host activity, not just the WebView page.
        mBackIV.setOnClickListener(new com.zm.tsz.widget.ClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().finish();
            }
        });

        // Tapping the fee text opens the coupon page again. The text is set INVISIBLE below, so it
        // gets no taps while it stays hidden.
        detail_fee_id.setOnClickListener(new com.zm.tsz.widget.ClickListener() {
            @Override
            public void onViewClick(View v) {
                openCouponPage();
            }
        });

        // This int has a zero alpha byte, so the colour applied is fully transparent.
        mWebView.setBackgroundColor(0xffffff);
        initWebView();
        chromeClient = new ProgressChromeClient();
        webViewClient = new CustomWebViewClient();
        detail_fee_id.setVisibility(View.INVISIBLE);
        tip_id.setVisibility(View.GONE);

        if (shareInfo != null) {
            mTitleTV.setText(shareInfo.getTitle());
            // For example, an empty purpose price opens the item page even when a coupon URL is
            // present. Only when both are non-empty is the coupon page chosen.
            if (TextUtils.isEmpty(shareInfo.getPurpose_price()) || TextUtils.isEmpty(shareInfo.getCoupon_long_url())) { // 商品页面
                openItemPage();
            }else {  //优惠券页面
                openCouponPage();
            }

        }else {
            // With no model there is no item, so openItemPage opens nothing.
            openItemPage();
        }

        // Hiding the countdown views and clearing running means a later updateCountdown call posts
        // no further tick.
        buyStatus.setVisibility(View.GONE);
        Log.e("silence","关闭购买状态");
        running = false;
        todayBuy.setVisibility(View.GONE);

    }

    /**
     * Counts down to the start time while it lies in the future, and after that to the end time.
     * Each call renders the remaining time as six digits and, while running, posts the next call
     * one second later.
     */
    private void updateCountdown(){
        try {
            //获取开始时间
            long sTime = 0;
            // An empty bound stays 0, which is far in the past, so that bound counts as already
            // reached.
            if(!TextUtils.isEmpty(startTime)){
                sTime = Long.valueOf(startTime);
            }
            //结束时间
            long eTime = 0;
            if(!TextUtils.isEmpty(endTime)){
                eTime = Long.valueOf(endTime);
            }

            long durTime1 = sTime - System.currentTimeMillis();
            long durTime2 = eTime - System.currentTimeMillis();

            // A future start takes priority. Once the start has passed, the remaining time to the
            // end is used.
            long dur = durTime1 > 0 ? durTime1 : durTime2;
            // Example: dur 3,723,000 ms gives hour 1, minutes 2 and seconds 3, shown as 0 1 : 0 2
            // : 0 3. The int casts keep the digits correct only while dur stays within int range.
            if(dur > 0) {
                //倒计时
                int hour = (int) dur / (1000 * 3600);
                int minutes = (int) (dur - hour * 1000 * 3600) / (60 * 1000);
                int seconds = (int) (dur - hour * 1000 * 3600 - minutes * 60 * 1000) / 1000;
                // Hours above 99 do not fit one digit here; for example, hour 125 shows "12" in
                // time0 and "5" in time1.
                int hour1 = hour / 10;
                time0.setText(hour1+"");
                int hour2 = hour % 10;
                time1.setText(hour2+"");
                int minutes1 = minutes / 10;
                time2.setText(minutes1+"");

                int minutes2 = minutes % 10;
                time3.setText(minutes2+"");
                int seconds1 = seconds / 10;
                time4.setText(seconds1+"");
                int seconds2 = seconds % 10;
                time5.setText(seconds2+"");

                // The label switches to the end countdown once the start is no longer ahead.
                if (durTime1 <= 0) {
                    distanceTimeDesc.setText( "距离结束还剩");
                    buyStatus.setVisibility(View.GONE);
                }
                // The worker thread only posts a delayed message. updateCountdown then runs on the
                // looper of the thread that created handler.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if(running) {
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                }).start();

            }else {
                // This branch is reached only when both bounds are at or before now.
                time0.setText("0");
                time1.setText("0");
                time2.setText("0");
                time3.setText("0");
                time4.setText("0");
                time5.setText("0");

                running = false;
                todayBuy.setVisibility(View.GONE);
                buyStatus.setVisibility(View.GONE);
                // Here durTime2 is always at most zero, so the host activity finishes. With both
                // times empty, the first call does exactly this.
                if(durTime2 <= 0){
                    getActivity().finish();
                }
            }
        }catch (Exception e){
            // A non-numeric time string lands here before any tick is posted, so the countdown
            // stops.
            e.printStackTrace();
        }

    }



    /**
     * Starts true. initView and onDestroy both clear it, which stops the next tick from being
     * posted.
     */
    boolean running = true;
    /**
     * Returning false leaves the message unconsumed, so Handler's own handleMessage also runs
     * after the countdown update.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            updateCountdown();
            return false;
        }
    });

    @Override
    public void onDestroy() {
        // running is cleared first so no new tick is queued. The WebView is detached from its
        // parent before destroy. Errors are swallowed so super.onDestroy still runs.
        try {
            running = false;
            if (mWebView != null) {
                mViewGroup.removeAllViews();
                mWebView.removeAllViews();
                mWebView.destroy();
            }
        } catch (Exception e) {
        }
        super.onDestroy();
        // Unbinding nulls every bound view field. The guard covers the case where initView never
        // ran.
        if(unbinder!=null){
            unbinder.unbind();
        }

    }

    @Override
    public void initListener() {
        // The presenter needs both this view and the model, as the contract's generic types
        // require.
        presenter.attach(context,this,model);
    }

    @Override
    public void showMessage(String msg) {
        // With no view attached, the message is simply dropped.
        if(getView()!=null)
        Snackbar.make(getView(), msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoginState(boolean isLogin) {
        showMessage("登录状态"+isLogin);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the product detail page for the item id inside mWebView, with the model's type as both
     * pid and subPid; without a model it does nothing.
     */
    public void openItemPage() {
        if (shareInfo == null) return;
        Map<String, String> trackParams = new HashMap<>();
        // The tracking parameters passed to the SDK hold a single fixed isv_code entry.
        trackParams.put("isv_code", "appisvcode");
        AlibcDetailPage detailPage = new AlibcDetailPage(shareInfo.getNum_iid());
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, true);
        String taokeName = shareInfo.getType();
        // The third parameter is passed empty.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(taokeName, taokeName, "");
        // The page loads inside mWebView with the field clients; failures are only logged.
        AlibcTrade.show(getActivity(), mWebView, webViewClient, chromeClient, detailPage, showParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
            }
            @Override
            public void onFailure(int code, String msg) {
                Log.e("silence","msg="+msg);

            }
        });

    }

    /**
     * Uses shareInfo without a null check. initView calls this only in its non-null branch.
     */
    public void openCouponPage() {
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("isv_code", "appisvcode");
        AlibcBasePage detailPage = new AlibcPage(shareInfo.getCoupon_long_url());
        Log.e("geolo","detailPage , detailPage.getApi() : " + detailPage.getApi() + " , detailPage.genOpenUrl() : " + detailPage.genOpenUrl());
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, true);
        Log.e("geolo","showParams , showParams : " + showParams);
        // Unlike openItemPage, the type is passed only as pid, with an empty subPid.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(shareInfo.getType(), "", "");
        Log.e("geolo","alibcTaokeParams , alibcTaokeParams : " + alibcTaokeParams);
        AlibcTrade.show(getActivity(), mWebView, webViewClient, chromeClient, detailPage, showParams, alibcTaokeParams, trackParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                Log.e("silence","alibcTradeResult:----" + alibcTradeResult.toString());
                ArrayList<String> ordersListString = new ArrayList<String>();
                // Order ids are collected as stored ids first, then failed ones, then successful
                // ones, with no de-duplication. For example, stored [a], failed [b] and success
                // [c] give [a, b, c].
                if(ShareUtils.getOrderIds(getActivity()) != null && ShareUtils.getOrderIds(getActivity()).size()>0){
                    ordersListString.addAll(ShareUtils.getOrderIds(getActivity()));
                }
                if(alibcTradeResult != null && alibcTradeResult.payResult != null){
                    if(alibcTradeResult.payResult.payFailedOrders != null && alibcTradeResult.payResult.payFailedOrders.size()>0){
                        for(int i = 0;i < alibcTradeResult.payResult.payFailedOrders.size();i++){
                            ordersListString.add(alibcTradeResult.payResult.payFailedOrders.get(i) + "");
                        }
                    }

                    if(alibcTradeResult.payResult.paySuccessOrders != null && alibcTradeResult.payResult.paySuccessOrders.size()>0){
                        for(int i = 0;i < alibcTradeResult.payResult.paySuccessOrders.size();i++){
                            ordersListString.add(alibcTradeResult.payResult.paySuccessOrders.get(i) + "");
                        }
                    }
                }
                // Orders are uploaded only when at least one id was found; otherwise the event is
                // just logged.
                if(ordersListString != null && ordersListString.size() > 0){
                    Log.e("silence","ordersListString:" + ordersListString.size());
                    ((DetailInfoPresenter)presenter).uploadOrders(ordersListString);
                }else {
                    Log.e("silence","被阿里百川sdk挖坑了");
                }

            }
            @Override
            public void onFailure(int code, String msg) {
                Log.e("silence","onFailure , code : " + code + " , msg : " + msg);
            }
        });

    }
    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // initWebView runs before the client fields are created, and installs its own client
        // instances on mWebView.
        WebSettings webSettings = mWebView.getSettings();
        // The app cache is capped at 64 MiB, computed as 1024 * 1024 * 64.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 64);// 设置缓冲大小
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getActivity().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(getActivity().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);

        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
        cookieSyncManager.sync();
        cookieSyncManager.startSync();
        // create instance of cookie manager
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are accepted so pages loaded in the WebView can keep session state.
        cookieManager.setAcceptCookie(true);
        // set the cookie
        cookieManager.setCookie(TAG, "ddddadf");
        // enable zoom
        webSettings.setBuiltInZoomControls(true);
        // cancel security passwords
        webSettings.setSavePassword(false);
        // load image automatically
        webSettings.setLoadsImagesAutomatically(true);
        // enable JS
        webSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // disable zoom
        webSettings.setSupportZoom(false);

        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale, and fetches only when
        // nothing is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // This replaces the default user agent entirely with the literal string.
        webSettings.setUserAgentString("User-Agent:Android");

        // These are separate instances from the chromeClient and webViewClient fields.
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.setWebViewClient(new CustomWebViewClient());
        // Downloads leave the WebView and go to whatever activity handles ACTION_VIEW for the URL.
        // If none can handle it, startActivity throws ActivityNotFoundException.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Marks the WebView with the fragment's TAG string.
        mWebView.setTag(TAG);
    }
    @Override
    public boolean onBackPressedSupport() {
        // Back first walks the WebView history, and leaves the screen only when no earlier page is
        // left.
        if(mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        }else{
            return super.onBackPressedSupport();
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any value below 100 shows the bar. At 100 it becomes INVISIBLE, which keeps its
            // layout space.
            if (newProgress != 100) {
                mProgressBar.setVisibility(View.VISIBLE); // 显示进度条
                mProgressBar.setProgress(newProgress);  //设置进度值
            } else {
                mProgressBar.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Declared static, so it holds no reference to the fragment.
     */
    private static class CustomWebViewClient extends WebViewClient{
        private static final String LOG_TAG = "MyWebViewClient.java";
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            handler.cancel();// 证书无效时不加载页面
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            boolean result;
            // The match is on a substring anywhere in the URL, so a query string containing one of
            // these hosts also redirects. Returning true marks the load as handled here.
            if (url.contains("wapsearch.114so.cn")
                    || url.contains("wlan.ct10000.com")
                    || url.contains("go.wofj.com.cn")) {// 拦截这些地址，改为加载本地404页面
                view.loadUrl("file:///android_asset/404.html");
                result = true;
            } else {
                // All other URLs fall back to WebViewClient's default handling.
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
            // Load errors are only logged; the page is left as the WebView shows it.
            Log.e(LOG_TAG, "errorCode=" + errorCode + ",description="
                    + description + ",failingUrl=" + failingUrl);

        }

    }

}
