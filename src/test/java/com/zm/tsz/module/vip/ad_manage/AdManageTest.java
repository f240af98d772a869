/*
 * Covers the screen where a VIP manages their own ads, against a local server. The user is made
 * VIP before signing in. A refused link is tried first, then an ad is added, edited and deleted
 * through the list's swipe menu. Because the add and list screens are launched separately,
 * fillAndSubmit forwards the add screen's result to the list by hand, matched to the intent the
 * list started. The server's ad object is kept and compared after each step.
 */
package com.zm.tsz.module.vip.ad_manage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.vip.add_ad.AddAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J48: a VIP's own ads, opened by intent: a new ad with a picture from the gallery and an http://
 * link (a link without it is refused), then edited and deleted from its row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManageTest {
    private StandInServer server;
    private State.User user;

    @Before
    public void setUp() {
        server = AppRunner.server();
        user = server.state.userOfPhone("13800000001");
        // Set on the server before sign-in, so the signed-in session starts as VIP.
        server.state.setVip(user, true);
        AppRunner.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The ad screen's answer to the gallery picker: a picture file. */
    private static Intent picture() throws IOException {
        // A small file with a few bytes is enough: the picker answer only has to point the add
        // screen at a file to upload.
        File file = new File(MyApplication.getContext().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    /** Opens the add/edit screen started for a result, fills it and returns its result to the list. */
    private void fillAndSubmit(Activity manage, String link) throws IOException {
        // Kept so the result can later be delivered against this same request.
        Intent started = AppRunner.nextStarted();
        Activity add = AppRunner.launch(started);
        ((TextView) add.findViewById(R.id.adadd_url)).setText(link);
        add.findViewById(R.id.addad_choose).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picture());
        add.findViewById(R.id.addad_submit).performClick();
        // Finishing marks that the submit, including the picture upload, completed before the
        // result is read.
        AppRunner.waitFor(add::isFinishing);
        assertEquals(link, shadowOf(add).getResultIntent().getStringExtra(AddAdActivity.RESULT_AD_URL_KEY));
        // Results do not pass between these separately launched activities on their own, so the
        // add screen's code and intent are forwarded to the list here.
        shadowOf(manage).receiveResult(started, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /**
     * Searches only the first row, which holds the sole ad and its swipe menu buttons.
     */
    private static View menuButton(ListView list, String title) {
        return find((ViewGroup) list.getChildAt(0), title);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the title exactly, or
     * null when none matches.
     */
    private static View find(ViewGroup group, String title) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && title.equals(((TextView) child).getText().toString())) {
                return child;
            }
            View found = child instanceof ViewGroup ? find((ViewGroup) child, title) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void anAdIsAddedEditedAndDeleted() throws IOException {
        Activity manage = AppRunner.launch(new Intent(MyApplication.getContext(), AdManageActivity.class));
        // The empty-list text signals that the first load finished with no ads.
        AppRunner.waitFor(() -> AppRunner.texts(manage).contains("广告空空如也，\n快去新建！"));

        manage.findViewById(R.id.admanage_add).performClick();
        Activity add = AppRunner.launch(AppRunner.nextStarted());
        ((TextView) add.findViewById(R.id.adadd_url)).setText("www.example.com/shop");
        add.findViewById(R.id.addad_submit).performClick();
        assertEquals("链接必须以http://开头", AppRunner.lastToast());

        manage.findViewById(R.id.admanage_add).performClick();
        fillAndSubmit(manage, "http://shop.example/a");
        AdManageFragment fragment = ((AdManageActivity) manage).fragment;
        ListView list = fragment.listView;
        AppRunner.waitFor(() -> fragment.adapter.getCount() == 1);
        // The newest ad is the last one in the list. The same object is checked after the edit and
        // the delete.
        State.UserAd ad = server.state.userAds.get(server.state.userAds.size() - 1);
        assertEquals("http://shop.example/a", ad.adUrl);
        assertTrue(ad.imgUrl.startsWith("http://cdn.example/ad/"));

        // The idle lets the list lay out its row before the menu button is looked up.
        AppRunner.idleFor(100);
        menuButton(list, "编辑").performClick();
        fillAndSubmit(manage, "http://shop.example/b");
        assertEquals("http://shop.example/b", ad.adUrl);
        AppRunner.waitFor(() -> "http://shop.example/b".equals(fragment.adapter.getItem(0).getAdUrl()));

        AppRunner.idleFor(100);
        menuButton(list, "删除").performClick();
        AppRunner.waitFor(() -> fragment.adapter.getCount() == 0);
        assertEquals("广告删除成功", AppRunner.lastToast());
        assertFalse(server.state.userAds.contains(ad));
    }

    @Test
    public void aFirstPageThatFailsLeavesTheListShown() {
        server.stop();
        Activity manage = AppRunner.launch(new Intent(MyApplication.getContext(), AdManageActivity.class));
        // Even when the first page fails, the list must end up visible.
        AppRunner.waitFor(() -> ((AdManageActivity) manage).fragment.listView.getVisibility() == View.VISIBLE);
    }
}
