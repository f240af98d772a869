/*
 * Signs in, mounts shared storage and grants the picture permissions, then opens the detail of
 * task 701 the way the task list does: fetched from the server's list and passed as EXTRA_TASK.
 * The submit screen is reached through the action button and the dialog tagged dotask. Screenshots
 * are copied from test resources into the app's files directory and returned through a faked
 * picker result. The checks cover a full submission and its stored record and uploads, a refusal
 * without screenshots, and leaving before the upload ends.
 */
package com.zm.tsz.module.tab_appcomment.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateRequestModel;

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
import java.util.Map;

import standin.State;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J32: a rating task, from its detail: screenshots picked and a phone, uploaded to Qiniu and
 * submitted, then the submission viewed; without a screenshot nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRateTaskTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        // A phone with its shared storage, whose user allows the picture permissions.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The screen needs both permissions; granting them up front keeps a permission dialog from
        // coming between the click and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The detail of a task as the task list hands it on. */
    private static Activity detail(long id) {
        // The subscriber fills this list on its own schedule, so it is read only after waitFor
        // sees it non-empty.
        List<AppRateModule> found = new ArrayList<>();
        AppRateRequestModel request = new AppRateRequestModel();
        // Only page 1 with 20 tasks is searched, so the id must be among the first 20 or waitFor
        // never succeeds.
        request.setPage(1);
        request.setSize(20);
        request.searchTaskList().subscribe(list -> {
            for (AppRateModule task : list) {
                if (task.getId() == id) {
                    found.add(task);
                }
            }
        });
        AppRunner.waitFor(() -> !found.isEmpty());
        // If the id appears more than once, the first match is used.
        return AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), AppRateDetailActivity.class)
                .putExtra("EXTRA_TASK", found.get(0)));
    }

    /** 做任务, then 上传截图 in the dialog: the submit screen. */
    private static void openSubmit(Activity detail) {
        // Idling lets the dialog fragment commit before it is looked up by tag.
        detail.findViewById(R.id.appdetail_action).performClick();
        AppRunner.idleFor(100);
        // The tag must match the one the detail screen shows the dialog with, or findFragmentByTag
        // returns null.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dotask");
        dialog.getDialog().findViewById(R.id.dotask_upload).performClick();
        AppRunner.idleFor(100);
    }

    private String screenshot(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The path is absolute from the classpath root; a missing resource gives a null stream,
        // which Files.copy rejects with NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/com/zm/tsz/module/tab_appcomment/" + name)) {
            // REPLACE_EXISTING lets the same name be copied again when the file already exists.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    @Test
    public void screenshotsAndAPhoneAreUploadedSubmittedAndViewed() throws Exception {
        Activity detail = detail(701);
        assertTrue(AppRunner.texts(detail).contains("在应用商店搜索示例记账应用并下载"));
        openSubmit(detail);
        // This click starts the picker, and its intent becomes the request that the faked result
        // answers.
        detail.findViewById(R.id.submit_dylayout).performClick();
        Intent picker = AppRunner.nextStarted();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(screenshot("shot1.png"));
        picked.add(screenshot("shot2.png"));
        // RESULT_OK with the two paths under SELECTED_PHOTOS is what the screen reads as the
        // user's choice.
        shadowOf(detail).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ((EditText) detail.findViewById(R.id.submit_name)).setText("13912345678");
        detail.findViewById(R.id.submit_do).performClick();

        // Uploading and submitting end with NewMainActivity started on tab 2.
        Intent next = AppRunner.waitFor(AppRunner::nextStarted);
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("tab", -1));
        // One submission was made, so its record is read at index 0.
        State.AppRecord record = server.state.appRecords.get(0);
        assertEquals(701, record.task_id);
        assertEquals("13912345678", record.phone);
        assertEquals(2, record.image_list.size());
        for (Map<String, String> image : record.image_list) {
            assertTrue(server.state.uploads.containsKey(image.get("url").substring("http://cdn.example/".length())));
        }

        // The same task is opened again now that it has a submission.
        Activity again = detail(701);
        again.findViewById(R.id.appdetail_action).performClick();
        // The action button now shows the submission, which includes the phone entered above.
        AppRunner.waitFor(() -> AppRunner.texts(again).contains("13912345678"));
        ViewGroup row = (ViewGroup) ((ViewGroup) again.findViewById(R.id.taskview_dyimage)).getChildAt(0);
        assertEquals(3, row.getChildCount());
    }

    @Test
    public void withoutAScreenshotNothingIsSent() {
        Activity detail = detail(701);
        openSubmit(detail);
        ((EditText) detail.findViewById(R.id.submit_name)).setText("13912345678");
        detail.findViewById(R.id.submit_do).performClick();
        // The long idle gives any upload or request time to happen, so the empty checks below mean
        // nothing was sent at all.
        AppRunner.idleFor(1000);

        assertEquals("请上传截图", AppRunner.lastToast());
        assertTrue(server.state.appRecords.isEmpty());
        // Uploads are empty too, so the screenshot check runs before uploading, not just before
        // submitting.
        assertTrue(server.state.uploads.isEmpty());
    }

    @Test
    public void leavingWhileTheScreenshotsUploadSubmitsNothing() throws Exception {
        Activity detail = detail(701);
        openSubmit(detail);
        detail.findViewById(R.id.submit_dylayout).performClick();
        // A single screenshot and no phone; this test looks only at leaving mid-upload.
        shadowOf(detail).receiveResult(AppRunner.nextStarted(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(List.of(screenshot("shot1.png")))));
        detail.findViewById(R.id.submit_do).performClick();
        // Back is pressed straight after submit, while the upload is still running.
        detail.onBackPressed();
        // The wait uses wall-clock time for 3 seconds: waitFor keeps polling until the deadline
        // passes, which gives the upload time to finish.
        long uploaded = System.currentTimeMillis() + 3000;
        AppRunner.waitFor(() -> System.currentTimeMillis() > uploaded);

        assertTrue(server.state.appRecords.isEmpty());
    }
}
