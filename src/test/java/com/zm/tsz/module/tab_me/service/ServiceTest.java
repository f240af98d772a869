/*
 * Opens the customer service screen against a local server and checks that the QR image loads. It
 * also checks that saving writes a decodable image under a Pictures folder, even when the save
 * finishes after the screen is destroyed.
 */
package com.zm.tsz.module.tab_me.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J43: the customer service page shows the service QR code from the CDN and saves it under
 * Pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theQrCodeIsShownAndSaved() {
        Activity service = AppRunner.launch(new Intent(MyApplication.getContext(), ServiceActivity.class));
        ImageView code = (ImageView) service.findViewById(R.id.codeImg);
        // A TransitionDrawable shows that Glide finished the load with its fade.
        AppRunner.waitFor(() -> code.getDrawable() instanceof TransitionDrawable);

        service.findViewById(R.id.saveCode).performClick();
        // The toast is a fixed prefix followed by the saved file's path; removing the prefix gives
        // the file.
        String toast = AppRunner.waitFor(AppRunner::lastToast);
        assertTrue(toast.startsWith("二维码存放目录："));
        File saved = new File(toast.substring("二维码存放目录：".length()));
        // The grandparent directory is checked, so exactly one folder sits between Pictures and
        // the file.
        assertEquals("Pictures", saved.getParentFile().getParentFile().getName());
        assertTrue(BitmapFactory.decodeFile(saved.getPath()).getWidth() > 0);
    }

    @Test
    public void aSaveThatEndsAfterLeavingStillSaysWhereItWent() {
        Activity service = AppRunner.launch(new Intent(MyApplication.getContext(), ServiceActivity.class));
        service.findViewById(R.id.saveCode).performClick();
        // The screen is torn down before the save can finish, yet the path toast is still
        // expected.
        AppRunner.controller(service).pause().stop().destroy();
        assertTrue(AppRunner.waitFor(AppRunner::lastToast).startsWith("二维码存放目录："));
        // a code kept in memory would be shown again without its fade
        Glide.get(service).clearMemory();
    }
}
