/*
 * Opens the rules screen by intent and checks its seven texts: the title first, then one for each
 * of the three fox levels. It also checks that the title bar's back arrow finishes the screen.
 */
package com.zm.tsz.module.tab_me.descript;

import android.app.Activity;
import android.content.Intent;

import com.zm.tsz.AppRunner;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J42: the rules of the fox system, with the three kinds of cash back, and back closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DescriptTest {

    @Test
    public void theRulesPageShowsTheRulesAndCloses() {
        Activity rules = AppRunner.launch(new Intent(MyApplication.getContext(), DescriptActivity.class));
        // Collects the screen's texts in layout order, so the checks below can address each rule
        // by position.
        List<String> texts = AppRunner.texts(rules);

        assertEquals("狐狸体系", texts.get(0));
        // The exact count fails the test if a text is added or removed, and the fixed positions
        // fail it if the texts are reordered.
        assertEquals(7, texts.size());
        assertTrue(texts.get(2).contains("钻狐"));
        assertTrue(texts.get(3).contains("金狐"));
        assertTrue(texts.get(4).contains("银狐"));

        rules.findViewById(R.id.title_left_arrow).performClick();
        assertTrue(rules.isFinishing());
    }
}
