/*
 * Signs in and mounts shared storage for each test, then opens tab 3 of NewMainActivity, or
 * MineSTActivity. Each test reads one part of it: the counters, the cached ApprenticeModule, the
 * QR image, the share chooser or the rules dialog. NATIVE graphics mode makes drawing real, so the
 * saved QR picture can be decoded with ZXing and compared with INVITE. Permissions are granted or
 * denied before the tab opens, because saving checks them.
 */
package com.zm.tsz.module.tab_apprentice;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zm.tsz.AppRunner;
import com.zm.tsz.MineSTActivity;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.permission.PermissionRequest;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;

import standin.State;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34, J35, J37: tab 3 shows the apprentices the server holds for the user and caches the account
 * with what they earned the user; its invite QR code is the invite link, saved to Pictures when
 * the storage permission is given and not otherwise; the link goes to the share sheet; the rules
 * open in a dialog. MineSTActivity shows the same page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApprenticeFragmentTest {
    /**
     * Built from the same ApiConfig base URL the app uses, so the expected link follows the
     * configured server.
     */
    private static final String INVITE = new ApiConfig().getBaseUrl() + "register.html?invitor=10001&name=小明";
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
        AppRunner.signIn("13800000001", "123456");
        // With storage mounted, the public Pictures folder can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Activity openTab() {
        NewMainActivity.startAtIndex(RuntimeEnvironment.getApplication(), 3);
        return AppRunner.launch(AppRunner.nextStarted());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabCountsTheApprenticesAndCachesWhatTheyEarnedTheUser() {
        // 小红 (13800000002) is 小明's apprentice in the seed (1 元 to him); she invites one more and earns 10 元.
        State state = server.state;
        State.User apprentice = state.userOfPhone("13800000002");
        state.setMaster(state.createUser("13900000003"), apprentice);
        state.credit(apprentice, "task_share", "分享", 1000);

        Activity main = openTab();

        // Once hlgyNum is filled, hlqyNum is read without a further wait.
        AppRunner.waitFor(() -> "1人".equals(text(main, R.id.hlgyNum)));
        assertEquals("1人", text(main, R.id.hlqyNum));
        // Returning null keeps waitFor polling, so a cached module from before the new reply, with
        // another count, is passed over.
        ApprenticeModule account = AppRunner.waitFor(() -> {
            ApprenticeModule cached = ApprenticeModule.getInstance(main);
            return "1".equals(cached.getPrentice_count()) ? cached : null;
        });
        // The benefit must take in the apprentice's new 10 元 earning as well as the seeded 1 元.
        assertEquals("2.00", account.getPrentice_benefit());
    }

    @Test
    public void mineSTActivityShowsTheSamePage() {
        Activity mine = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MineSTActivity.class));

        AppRunner.waitFor(() -> "1人".equals(text(mine, R.id.hlqyNum)));
        // No user is added in this test, so hlgyNum stays at 0人 while hlqyNum shows the seeded
        // apprentice.
        assertEquals("0人", text(mine, R.id.hlgyNum));
    }

    /** The QR image once it has faded in, ready to be saved. */
    private static Activity openTabWithQr() {
        Activity main = openTab();
        ImageView qr = (ImageView) main.findViewById(R.id.qr_img);
        // Glide's picture replaces the placeholder (a BitmapDrawable), fading in while the screen draws.
        AppRunner.waitFor(() -> main.findViewById(R.id.save_btn).isSelected() && !(qr.getDrawable() instanceof BitmapDrawable));
        // Drawing once onto an offscreen bitmap drives the fade-in, and the idle that follows lets
        // it finish before the save.
        qr.draw(new Canvas(Bitmap.createBitmap(qr.getWidth(), qr.getHeight(), Bitmap.Config.ARGB_8888)));
        AppRunner.idleFor(500);
        return main;
    }

    private static File qrFolder() {
        // The folder the app saves into, under the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "tangsanzhuan");
    }

    @Test
    public void theSavedQrCodeIsTheInviteLink() throws Exception {
        // Granted before the tab opens, so the save proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity main = openTabWithQr();

        main.findViewById(R.id.save_btn).performClick();

        // The toast carries the saved file's path after a fixed prefix, which is stripped to get
        // the file.
        String toast = AppRunner.lastToast();
        assertTrue(toast, toast.startsWith("二维码存放目录："));
        File saved = new File(toast.substring("二维码存放目录：".length()));
        // Both sides are absolute, so a relative path from either one cannot cause a mismatch.
        assertEquals(qrFolder().getAbsoluteFile(), saved.getParentFile());
        Bitmap bitmap = BitmapFactory.decodeFile(saved.getPath());
        // RGBLuminanceSource takes width times height ints, filled row by row with the bitmap
        // width as stride.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // decode throws if no QR code is found, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(INVITE, link);
    }

    @Test
    public void withoutTheStoragePermissionNothingIsSaved() {
        // Denied here, so the save click asks for permission instead of saving.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity main = openTabWithQr();

        main.findViewById(R.id.save_btn).performClick();
        // The user refuses in the system's dialog.
        PermissionRequest.RequestFragment ask = (PermissionRequest.RequestFragment) ((NewMainActivity) main)
                .getSupportFragmentManager().findFragmentByTag("permission");
        // Request code 1 with two PERMISSION_DENIED results plays the user refusing in the system
        // dialog shown by the fragment tagged permission.
        ask.onRequestPermissionsResult(1, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRunner.idleFor(100);

        assertEquals("请设置SD卡读取权限.[Setting] > [Permission]", AppRunner.lastToast());
        // listFiles gives null when the folder was never made, and an empty array when it is
        // empty; either means nothing was saved.
        File[] files = qrFolder().listFiles();
        assertTrue(files == null || files.length == 0);
    }

    @Test
    public void shareSendsTheInviteLink() {
        Activity main = openTab();
        // The share row gets its listener only after the tab's data arrives, so the click waits
        // for it.
        AppRunner.waitFor(() -> main.findViewById(R.id.relative_share).hasOnClickListeners());

        main.findViewById(R.id.relative_share).performClick();

        Intent chooser = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(INVITE));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("小明"));
    }

    @Test
    public void theRulesOpenInADialogThatCloses() {
        Activity main = openTab();

        main.findViewById(R.id.descImg).performClick();

        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        ArrayList<View> shown = new ArrayList<>();
        // The text comes from the same string resource the app uses, and exactly one view in the
        // dialog must show it.
        rules.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.apprentice_rules_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // The close button inside the dialog must dismiss it.
        rules.findViewById(R.id.closeRemoveBalance).performClick();
        assertFalse(rules.isShowing());
    }
}
