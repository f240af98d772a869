/*
 * Shows a URL in a WebView under an action bar holding a title, a back button and, when an article
 * is given, a share button. initView reads title, url and article from the arguments, binds the
 * views, configures the WebView and loads the page. Both the back button and the system back key
 * walk the WebView history before closing the activity. Pages reach the app through the JavaScript
 * object "tszObj", and the page client sends certain hosts to a bundled 404 page and turns tel
 * links into the dialer.
 */
package com.zm.tsz.module.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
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

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.dialog.VipFragmentDialog;
import com.zm.tsz.entry.NoProguard;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.module.accounts.utils.ShareModule;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.share.ShareDialog;

@ActivityFragmentInitParams(layoutId = R.layout.activity_web)
public final class NewWebFragment extends BaseFragment<WebPresenter,NewWebModule> implements NewWebContract.NewWebView {
  public static final String URL_KEY = "url";
  public static final String TITLE_KEY = "title";
  public static final String ARTICLE_KEY = "EXTRA_ARTICLE";
  /**
   * Passed as the URL argument to CookieManager.setCookie in configureWebView.
   */
  private static final String COOKIE_URL = "AdWebViewAct.java";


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
   * Non-null only when an article was passed in; the share click and onShareResult read from it,
   * and the share button gets a listener only when it is set.
   */
  ArticleModule article;

  private String url;

  private String title;

  private Unbinder unbinder;

  public static NewWebFragment newInstance(String title, String url, ArticleModule module) {
    NewWebFragment fragment = new NewWebFragment();
    Bundle args = new Bundle();
    args.putString(TITLE_KEY, title);
    args.putString(URL_KEY, url);
    args.putSerializable(ARTICLE_KEY, module);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initView(View view) {
    unbinder = ButterKnife.bind(this, view);

    Bundle arguments = getArguments();

    if (arguments != null) {
      url = arguments.getString(URL_KEY);
      title = arguments.getString(TITLE_KEY);
      article = (ArticleModule) arguments.getSerializable(ARTICLE_KEY);
    }

    // The activity is told to finish, but the method keeps going; loadUrl then skips loading
    // because the activity is already finishing.
    if (TextUtils.isEmpty(url)) {
      ToastUtil.show(context, "URL不应为空");
      getActivity().finish();
    }

    if (article != null) {
      mActionRightIV.setImageResource(R.drawable.fenxiang);
      mActionRightIV.setOnClickListener(this);
    }

    mBackIV.setOnClickListener(this);

    mTitleTV.setText(title);
    // Zero alpha makes the WebView background transparent, so the layout behind it shows until the
    // page paints.
    mWebView.setBackgroundColor(0x00ffffff);

    configureWebView();

    loadUrl(url);
  }

  @Override
  public void initListener() {
    presenter.attach(context, this, model);
  }

  @Override
  public void onDestroy() {

    // The container's children, including the WebView, are removed before destroy. Exceptions here
    // are discarded so that super.onDestroy and unbind still run.
    try {
      if (mWebView != null) {
        mViewGroup.removeAllViews();
        mWebView.removeAllViews();
        mWebView.destroy();
      }
    } catch (Exception e) {

    }
    super.onDestroy();
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public void onShareStarted() {

  }

  @Override
  public void onShareResult(String results) {
    // The share button is re-enabled whenever a result arrives, empty or not.
    mActionRightIV.setEnabled(true);
    if (TextUtils.isEmpty(results)) {
      ToastUtil.show(context, "分享失败");
    } else {
      ShareModule shareModule = new ShareModule();
      shareModule.setTitle(article.getAdvert_name());
      shareModule.setContent(article.getSummary_tasks());
      shareModule.setImage(article.getShow_image());
      shareModule.setUrl(article.getLink());
      shareModule.setArticleId(article.getId());
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.actionbar_back: {
        // History comes first; the activity finishes only when the WebView has nothing to go back
        // to.
        if (mWebView.canGoBack()) {
          mWebView.goBack();
        } else {
          getActivity().finish();
        }
      }
      break;

      case R.id.actionbar_right: {

        // The title falls back to the app name when the article has none, and the content falls
        // back to that title when the summary is empty.
        String title = "";
        if (!TextUtils.isEmpty(article.getAdvert_name())) {
          title = article.getAdvert_name();
        } else {
          title = getActivity().getResources().getString(R.string.app_name);
        }
        String content = "";
        if (!TextUtils.isEmpty(article.getSummary_tasks())) {
          content = article.getSummary_tasks();
        } else {
          content = title;
        }
        ShareDialog.startWithArticle(title, article.getLink(), content, article.getShow_image(), "2", article, getActivity());
        // addShareRed is requested as soon as the dialog opens, not after a share completes.
        presenter.addShareRed();
      }
      break;
    }
  }



  @SuppressLint("JavascriptInterface")
  @SuppressWarnings("deprecation")
  private void configureWebView() {
    WebSettings webSettings = mWebView.getSettings(); // 属性设置

    // 为webview准备缓存
    webSettings.setAppCacheMaxSize(1024 * 1024 * 64); // 64M
    webSettings.setAppCacheEnabled(true);
    // getDir returns a private app directory and creates it when absent; the database directory
    // below is made the same way.
    String cachePath = getActivity().getDir("cache", Context.MODE_PRIVATE).getPath();
    webSettings.setAppCachePath(cachePath);

    // 能提高渲染的优先级
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    // setDomStorageEnabled设置适应HTML5的一些新特性
    webSettings.setDomStorageEnabled(true);

    // 数据库缓存path
    String database = getActivity().getDir("database", Context.MODE_PRIVATE).getPath();
    webSettings.setDatabaseEnabled(true);
    webSettings.setDatabasePath(database);

    webSettings.setAllowFileAccess(true);
    // 添加Cookie

    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getActivity());
    cookieSyncManager.sync();
    cookieSyncManager.startSync();

    // Cookies must be accepted before setCookie can store one.
    CookieManager cookieManager = CookieManager.getInstance();
    cookieManager.setAcceptCookie(true);

    cookieManager.setCookie(COOKIE_URL, "ddddadf");

    webSettings.setBuiltInZoomControls(true);
    webSettings.setSavePassword(false);
    webSettings.setLoadsImagesAutomatically(true);

    // 允许js交互
    webSettings.setJavaScriptEnabled(true);
    // 允许webview打开窗口
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    // 不支持双击放大缩小
    webSettings.setSupportZoom(false);

    // The page client handles navigation, SSL and errors, and the chrome client drives the
    // progress bar.
    mWebView.setWebViewClient(new PageWebViewClient());
    mWebView.setWebChromeClient(new ProgressChromeClient());

    mWebView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The download URL is handed to whatever app handles ACTION_VIEW for it, and an empty URL
        // is ignored.
        if (!TextUtils.isEmpty(url)) {
          Uri uri = Uri.parse(url);
          Intent it = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(it);
        }
      }
    });



    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // From KitKat on, cached content is used whenever present, even if stale, and the network
      // only when nothing is cached.
      webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    // 设置固定UA,如果需要，自己更改一下
    webSettings.setUserAgentString("User-Agent:Android");

    // Page script sees this as tszObj, and only the JsBridge methods marked @JavascriptInterface
    // can be called from it.
    mWebView.addJavascriptInterface(new JsBridge(), "tszObj");
    // The tag keeps the URL given at creation, not any later page navigated to.
    mWebView.setTag(url);


  }

  /**
   * ACTION_DIAL opens the dialer pre-filled with the number without placing the call; NEW_TASK
   * starts it in its own task.
   */
  public void dial(String number) {
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  public boolean onBackPressedSupport() {
    // Matches the action-bar back: history first, otherwise the base handling decides.
    if (mWebView.canGoBack()) {
      mWebView.goBack();
      return true;
    }
    return super.onBackPressedSupport();
  }

  public void loadUrl(String url) {
    try {

      // No load happens once the activity is finishing or the view is gone, and any exception
      // thrown here is discarded.
      if (!getActivity().isFinishing() && mWebView != null) {
        mWebView.loadUrl(url);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Posts the ad id and article id as JSON; a reply whose code is non-zero shows a toast, and
   * request errors are ignored.
   */
  public void submitShareRecord(String adid, String articleId) {

    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("adId", adid);
    jsonObject.addProperty("newsShareId", articleId);

    IonUtil.postRequestWithJson(context, "http://api3.service.example/api/?a=ad&m=editNewsShareUserAd", jsonObject, new IonUtil.IonCallback() {
      @Override
      public void onSuccess(String result) {

        ResultData resultData = JsonUtils.fromJson(result, ResultData.class);
        if (resultData.getCode() != 0) {
          ToastUtil.show(context, "编辑广告失败，请重新选择");
        }
      }

      @Override
      public void onError(Exception e) {

      }
    });
  }

  /**
   * The script runs in the current page through a javascript: URL, so the WebView must have a page
   * loaded.
   */
  void executeJs(String js) {
    mWebView.loadUrl("javascript:" + js);
  }

  public class ProgressChromeClient extends WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

      // The bar shows the percentage while loading and turns INVISIBLE at 100, keeping its layout
      // space.
      if (newProgress != 100) {
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);
      } else {
        mProgressBar.setVisibility(View.INVISIBLE);
      }
    }

  }

  /**
   * Page script calls these methods through the tszObj name on a thread owned by WebView, not the
   * main thread.
   */
  class JsBridge extends NoProguard {
    // 购买会员
    @JavascriptInterface
    public void upgradeMembership() {
      VipFragmentDialog.newInstance().show(getChildFragmentManager(), "vip");
    }

    @JavascriptInterface
    public void updateVIP() {
      SaidActivity.start(context);
    }

    @JavascriptInterface
    public void editAdvertisement() {
    }

    @JavascriptInterface
    public void toPage(String data) {
      try {

        JsonParser parser = new JsonParser();
        // Expects JSON such as {"page":1} and passes 1 to startAtIndex; malformed JSON or a
        // missing "page" key is dropped by the catch.
        int page = parser.parse(data).getAsJsonObject().get("page").getAsInt();
        NewMainActivity.startAtIndex(context, page);
      } catch (Exception e) {
      }
    }

    @JavascriptInterface
    public void weixinPay() {
    }


    @JavascriptInterface
    public void alipay() {
    }
  }

  public class PageWebViewClient extends WebViewClient {

    private static final String LOG_TAG = "MyWebViewClient.java";

    @Override
    public void onReceivedSslError(WebView view,
                                   SslErrorHandler handler, SslError error)
    {
      // Any SSL error cancels the load, so a page with a failing certificate is not shown.
      handler.cancel();
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // A URL containing any of these hosts is replaced by the bundled 404 page, and returning
      // true stops the original load.
      if (url.contains("wapsearch.114so.cn") || url.contains("wlan.ct10000.com") || url.contains("go.wofj.com.cn")) {
        view.loadUrl("file:///android_asset/404.html");
        return true;
      } else if (url.contains("tel://")) {
        dial(url.replace("tel://", ""));
        return true;
      } else {
        // Every other URL gets the default WebViewClient handling.
        return super.shouldOverrideUrlLoading(view, url);
      }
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
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
      // Load errors are only logged; the page itself is left as the WebView shows it.
      Log.e(LOG_TAG, "errorCode=" + errorCode + ",description=" + description + ",failingUrl=" + failingUrl);
    }

  }


}
