/*
 * Shows an intro pager of five full-screen images, one GuideImageFragment per drawable id, with a
 * transparent drawable as the final page. Each fragment is built with its position, image id and a
 * default id of 0, and the position lets a fragment decide whether a swipe on its page leads on to
 * login.
 */
package com.zm.tsz.module.guild;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zm.tsz.R;

import java.util.ArrayList;

public class GuideActivity extends AppCompatActivity {

    ViewPager viewPager ;

    /**
     * Drawable ids in page order; the adapter's page count and each page's image both come from
     * this list, so adding an id adds a page.
     */
    ArrayList<Integer> guideImageIds ;

    public static void launch(Context context){
        Intent intent = new Intent();
        intent.setClass(context,GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.guide);
        guideImageIds = new ArrayList<>();
        guideImageIds.add(R.drawable.guide0);
        guideImageIds.add(R.drawable.guide1);
        guideImageIds.add(R.drawable.guide2);
        guideImageIds.add(R.drawable.guide3);
        guideImageIds.add(R.drawable.transparent);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        // With five pages, keeping four off-screen pages on each side keeps every fragment alive
        // once created, so swiping never rebuilds a page.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    class GuidePagerAdapter extends FragmentPagerAdapter {

        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position passed in is what GuideImageFragment later checks to decide whether its
            // page reacts to touch.
            return GuideImageFragment.newInstance(position,guideImageIds.get(position),0);
        }

        @Override
        public int getCount() {
            return guideImageIds.size();
        }
    }
}
