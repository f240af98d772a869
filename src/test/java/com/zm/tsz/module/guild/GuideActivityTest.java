/*
 * Launches GuideActivity and collects the image view of each GuideImageFragment, indexed by the
 * fragment's position. It then sends a synthetic down and up pair moving right across a page's
 * image. Only the swipe on position 2 may start LoginActivity; the same swipe on position 1 must
 * start nothing.
 */
package com.zm.tsz.module.guild;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.module.accounts.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * J4: the first-run guide pages through its pictures; a swipe to the right on the third one goes
 * on to the login screen, while the same swipe on another page does not.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private static void swipeRight(View view) {
        long now = SystemClock.uptimeMillis();
        // Down at x=10 and up at x=400, both at y=100 and 100 ms apart: a 390-pixel move to the
        // right with no vertical change.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 400, 100, 0));
    }

    @Test
    public void aSwipeOnTheThirdPageOpensTheLogin() {
        GuideActivity guide = (GuideActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        // Five slots hold positions 0 to 4; a position of 5 or more would throw
        // ArrayIndexOutOfBoundsException, and positions never seen stay null.
        View[] pages = new View[5];
        for (Fragment fragment : guide.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GuideImageFragment) {
                GuideImageFragment page = (GuideImageFragment) fragment;
                // The touches go to the image inside each page, not to the page's root view.
                pages[page.position] = page.getView().findViewById(R.id.imgfg_image);
            }
        }

        // Position 1 is the second page; a null from nextStarted shows that no screen was started.
        swipeRight(pages[1]);
        assertNull(AppRunner.nextStarted());
        // Position 2 is the third page, the only one whose swipe leaves the guide.
        swipeRight(pages[2]);
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }
}
