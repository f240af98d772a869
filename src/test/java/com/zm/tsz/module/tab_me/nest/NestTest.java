/*
 * Launches the fox nest screen directly and checks that its only text is the title 狐狸窝, then that
 * the action bar's back button finishes it.
 */
package com.zm.tsz.module.tab_me.nest;

import android.app.Activity;
import android.content.Intent;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J45: the fox nest page, started by intent, shows its title and back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class NestTest {

    @Test
    public void theNestOpensByIntentAndCloses() {
        Activity nest = AppRunner.launch(new Intent(MyApplication.getContext(), NestActivity.class));

        // singletonList makes the check fail if any other text appears on the page.
        assertEquals(Collections.singletonList("狐狸窝"), AppRunner.texts(nest));
        nest.findViewById(R.id.actionbar_back).performClick();
        assertTrue(nest.isFinishing());
    }
}
