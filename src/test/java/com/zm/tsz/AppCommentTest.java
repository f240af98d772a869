/*
 * Runs the app-comment task end to end against a local test server. The test signs in and opens
 * AppCommentDetailActivity with an AppCommentData read from a Parcel, then checks its title and
 * the page its WebView loaded. It then moves on to AppCommentTaskActivity, picks one screenshot,
 * types a phone number and submits. It finishes once NewMainActivity is started, then checks the
 * server's first stored record for the task id, the phone number and a single image.
 */
package com.zm.tsz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.EditText;

import com.zm.tsz.entry.AppCommentData;
import com.zm.tsz.module.main.NewMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J33: the legacy app-comment task, opened by intent: its page, then the screenshot upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCommentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Every request the app makes goes to this server, which tearDown stops after each test.
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        // A phone with its shared storage, whose user allows the picture permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Mounted storage and the picture permissions are granted up front, so the upload screen's
        // picture steps are not blocked by a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTaskPageLeadsToTheScreenshotUpload() throws Exception {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0);
        parcel.writeString("示例记账应用");
        parcel.writeString("http://app.example/app/701");
        parcel.writeString("http://app.example/download/701");
        parcel.writeString("701");
        // CREATOR reads the parcel from its current position, so it must be rewound to 0 after
        // writing.
        parcel.setDataPosition(0);
        Activity detail = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), AppCommentDetailActivity.class)
                .putExtra(AppCommentDetailActivity.EXTRA_DATA_KEY, AppCommentData.CREATOR.createFromParcel(parcel)));
        // Gives the screen 100 ms of main-looper time before its texts are read.
        AppRunner.idleFor(100);
        assertTrue(AppRunner.texts(detail).contains("评论-示例记账应用"));
        // The WebView must have loaded the second string written into the parcel.
        assertEquals("http://app.example/app/701", shadowOf((WebView) detail.findViewById(R.id.webview_layout_WV)).getLastLoadedUrl());

        detail.findViewById(R.id.appcomment_toupload).performClick();
        // The click only records the started intent; launch is what opens it as a real screen.
        Activity upload = AppRunner.launch(AppRunner.nextStarted());
        assertEquals(AppCommentTaskActivity.class, upload.getClass());
        assertTrue(AppRunner.texts(upload).contains("上传截图"));
        // The screenshot is copied from test resources into the app's files directory, so a real
        // file path can be handed to the upload screen.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot1.png");
        try (InputStream in = getClass().getResourceAsStream("/com/zm/tsz/module/tab_appcomment/shot1.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        upload.findViewById(R.id.submit_dylayout).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getPath());
        // Delivers the photo picker's result by hand: RESULT_OK with the file path under
        // SELECTED_PHOTOS, answering the intent that the submit_dylayout click started.
        shadowOf(upload).receiveResult(AppRunner.nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) upload.findViewById(R.id.submit_name)).setText("13912345678");
        upload.findViewById(R.id.submit_do).performClick();

        // waitFor drives the looper until the submission completes and NewMainActivity has been
        // started.
        assertEquals(NewMainActivity.class.getName(), AppRunner.waitFor(AppRunner::nextStarted).getComponent().getClassName());
        // The first record is read, since this test submits only once.
        State.AppRecord record = server.state.appRecords.get(0);
        // 701 is the last string written into the parcel, and the phone number is the one typed
        // into submit_name.
        assertEquals(701, record.task_id);
        assertEquals("13912345678", record.phone);
        assertEquals(1, record.image_list.size());
    }
}
