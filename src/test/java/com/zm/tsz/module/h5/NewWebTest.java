/*
 * Signs in, then launches NewWebActivity with a title, an address and an optional article, and
 * reaches into its WebView through Robolectric's ShadowWebView. The first test checks the loaded
 * address and calls the tszObj JavaScript interface by reflection. It also feeds addresses to the
 * WebViewClient. The second test clicks the action bar button and waits until the server counts
 * one share for the user today.
 */
package com.zm.tsz.module.h5;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_me.said.SaidActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J50: the in-app web page loads its address, its script bridge tszObj opens the app's screens,
 * tel: links dial, hijacked hosts show the 404 page, and sharing an article earns a share red
 * packet.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWebTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WebView open(ArticleModule article) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewWebActivity.class);
        intent.putExtra("title", "活动");
        intent.putExtra("url", "http://app.example/activity.html");
        // The article may be null, as in the first test, for a page that has nothing to share.
        intent.putExtra("EXTRA_ARTICLE", article);
        Activity page = AppRunner.launch(intent);
        // Idling lets the activity set up and load the page before the WebView is handed back.
        AppRunner.idleFor(100);
        return (WebView) page.findViewById(R.id.webview_layout_WV);
    }

    private String nextScreen() {
        return AppRunner.nextStarted().getComponent().getClassName();
    }

    @Test
    public void thePageAndItsScriptBridge() throws Exception {
        WebView web = open(null);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://app.example/activity.html", shadow.getLastLoadedUrl());

        // This is the object registered with addJavascriptInterface under the name tszObj.
        Object bridge = shadow.getJavascriptInterface("tszObj");
        Method toPage = bridge.getClass().getMethod("toPage", String.class);
        // setAccessible lets reflection call the method even when the bridge's class is not
        // public.
        toPage.setAccessible(true);
        toPage.invoke(bridge, "{\"page\":3}");
        Intent host = AppRunner.nextStarted();
        assertEquals(NewMainActivity.class.getName(), host.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from tab 0; the JSON page 3 must arrive as
        // tab 3.
        assertEquals(3, host.getIntExtra("tab", -1));
        Method updateVip = bridge.getClass().getMethod("updateVIP");
        updateVip.setAccessible(true);
        updateVip.invoke(bridge);
        assertEquals(SaidActivity.class.getName(), nextScreen());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "tel://10086"));
        Intent dial = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // For this host the client loads the bundled 404 page; its return value is not checked.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://wlan.ct10000.com/portal");
        assertEquals("file:///android_asset/404.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void sharingAnArticleEarnsASharePacket() {
        // Only link is set; Gson leaves every other field of the article at its default.
        ArticleModule article = new Gson().fromJson("{\"link\":\"http://app.example/news/1.html\"}", ArticleModule.class);
        WebView web = open(article);

        // The share button sits in the action bar outside the WebView, so it is found from the
        // root view.
        web.getRootView().findViewById(R.id.actionbar_right).performClick();

        assertEquals(Intent.ACTION_CHOOSER, AppRunner.nextStarted().getAction());
        // The share is credited asynchronously; the wait ends only when sharesToday is exactly 1,
        // so one click must earn one share.
        AppRunner.waitFor(() -> server.state.packetsOf(server.state.userOfPhone("13800000001")).sharesToday == 1);
    }
}
