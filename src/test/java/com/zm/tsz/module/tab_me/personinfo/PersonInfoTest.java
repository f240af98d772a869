/*
 * Exercises the profile screen against a local server under Robolectric. Each test signs in, opens
 * the screen, acts on its views or dialogs, then checks the screen, the server's record of the
 * user, and the locally cached UserInfo. The user record is fetched once in setUp and read live
 * afterwards, so assertions see whatever the app's requests changed on it. One test stops the
 * server early so that both updates fail.
 */
package com.zm.tsz.module.tab_me.personinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.module.accounts.main.LoginActivity;
import com.zm.tsz.module.accounts.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import standin.StandInServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J39 and J12: the profile changes the nickname (an empty one is refused) and the avatar, which
 * is uploaded first; its exit button logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    private StandInServer server;
    private State.User user;
    /**
     * Reassigned by the rotation test to the recreated activity, so later lookups read the live
     * screen.
     */
    private Activity profile;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        // Taken after sign-in; later checks of user_name and user_img read this object as the
        // app's requests change it.
        user = server.state.userOfPhone("13800000001");
        profile = AppRunner.launch(new Intent(MyApplication.getContext(), PersonInfoActivity.class));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the dialog so a caller can check whether it stayed open after submit. The idle lets
     * the dialog appear before getLatestDialog reads it, which could otherwise return no dialog.
     */
    private Dialog nicknameDialog(String nickname) {
        profile.findViewById(R.id.person_nickcontainer).performClick();
        AppRunner.idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.changenick_et)).setText(nickname);
        dialog.findViewById(R.id.changenick_submit).performClick();
        return dialog;
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        // A long name: all of it must reach the label, the server and the cache unchanged.
        String nickname = "小明明天要去公园里放风筝和钓鱼还要野餐";
        nicknameDialog(nickname);

        // The label updates only after the server answers, so the wait must come before the two
        // equality checks on server and cache.
        AppRunner.waitFor(() -> ((TextView) profile.findViewById(R.id.person_nickname)).getText().toString().equals(nickname));
        assertEquals(nickname, user.user_name);
        assertEquals(nickname, UserInfo.getInstance(profile).user_name);
    }

    @Test
    public void aNicknameTypedAfterARotationIsSaved() {
        profile.findViewById(R.id.person_nickcontainer).performClick();
        AppRunner.idleFor(100);
        // Recreating while the dialog is open checks that the recreated screen still has a working
        // dialog to submit.
        profile = AppRunner.controller(profile).recreate().get();
        AppRunner.idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.changenick_et)).setText("小明明");
        dialog.findViewById(R.id.changenick_submit).performClick();

        AppRunner.waitFor(() -> "小明明".equals(user.user_name));
    }

    @Test
    public void failedUpdatesHideTheLoadingAndSaySo() {
        PersonInfoActivity screen = (PersonInfoActivity) profile;
        // With the server down, the nickname request fails, and the loading dialog must still
        // close.
        server.stop();
        nicknameDialog("小明明");
        AppRunner.waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals("昵称修改失败", AppRunner.lastToast());

        PersonPresenter presenter = new PersonPresenter();
        // A new presenter attached to the same screen drives the avatar update directly, skipping
        // the picker and upload.
        presenter.attach(screen, screen, new PersonModule());
        presenter.updateHeadImage("http://cdn.example/a.png");
        AppRunner.waitFor(() -> !screen.loadingDialog.isShowing());
        assertEquals("头像修改失败", AppRunner.lastToast());
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        Dialog dialog = nicknameDialog("  ");
        // A blank-only name counts as empty. The idle gives any request time to land, so the
        // unchanged seed name below shows the server was not updated.
        AppRunner.idleFor(1000);

        assertTrue(dialog.isShowing());
        assertEquals("小明", user.user_name);
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws IOException {
        // Granted up front so the avatar click opens the picker instead of asking for permissions.
        shadowOf(profile.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        profile.findViewById(R.id.person_head).performClick();
        Intent picker = AppRunner.nextStarted();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());

        File photo = new File(profile.getCacheDir(), "photo.png");
        // A real 40 by 40 PNG is written to the cache, and the picker result carries its path.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result is delivered against the very intent the screen started, as the screen would
        // receive it from the picker.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(photo.getPath()))));

        String avatar = AppRunner.waitFor(() -> user.user_img);
        String key = server.state.uploads.keySet().iterator().next();
        assertEquals("http://cdn.example/" + key, avatar);
        // The cache is updated separately from the server, so it is waited for as well.
        AppRunner.waitFor(() -> avatar.equals(UserInfo.getInstance(profile).user_img));
    }

    @Test
    public void exitLogsOut() {
        profile.findViewById(R.id.person_exit).performClick();

        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        // Logging out clears the cached account, so the lookup returns null.
        assertNull(UserInfo.getInstance(MyApplication.getContext()));
    }
}
