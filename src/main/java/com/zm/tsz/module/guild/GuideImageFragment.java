/*
 * Displays one guide image inside the pager and watches touches on it. onCreate reads back the
 * arguments that newInstance wrote, and onViewCreated finds the image view. onActivityCreated then
 * loads the image and attaches the touch listener, so each field is set before it is used. Only
 * the page at position 2 reacts to touch: a rightward drag of more than 300 pixels opens the login
 * screen.
 */
package com.zm.tsz.module.guild;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.module.accounts.main.LoginActivity;

public class GuideImageFragment extends Fragment {

    /**
     * Argument keys shared by newInstance and onCreate; if one side changes a key alone, getInt
     * finds nothing and the field stays 0.
     */
    public static final String EXTRA_IMAGE_RES_ID = "EXTRA_IMAGEURL";

    public static final String EXTRA_IMAGE_DEFAULT = "EXTRA_IMAGEDEFAULT";

    public static final String EXTRA_POSITION = "EXTRA_POSITION";

    int imageResId ;
    int defaultResId ;
    int position ;

    ImageView imageView ;

    public GuideImageFragment() {
        // Required empty public constructor
    }


    public static GuideImageFragment newInstance(int position, int imageResId, int defaultResId) {
        GuideImageFragment fragment = new GuideImageFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_IMAGE_RES_ID, imageResId);
        args.putInt(EXTRA_IMAGE_DEFAULT, defaultResId);
        args.putInt(EXTRA_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields keep their default of 0, so such a fragment would act
        // as the first page.
        if (getArguments() != null) {
            imageResId = getArguments().getInt(EXTRA_IMAGE_RES_ID);
            defaultResId = getArguments().getInt(EXTRA_IMAGE_DEFAULT);
            position = getArguments().getInt(EXTRA_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = (ImageView) view.findViewById(R.id.imgfg_image);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same default id serves as both placeholder and error image.
        ImageLoader.getInstance().display(getActivity(),imageResId,defaultResId,defaultResId,imageView);

        // Attached after the image view is found, so touches reach handleTouch only once the view
        // exists.
        imageView.setOnTouchListener(GuideTouchListener.create(this));
    }


    /**
     * Returns false for every other page, leaving the event unhandled by this view. At position 2
     * it consumes events, storing X on finger-down and comparing it on finger-up. For example,
     * down at 100 and up at 450 gives 350 > 300 and starts login, while up at 380 gives 280 and
     * does nothing.
     */
    boolean handleTouch(View v,MotionEvent event){
        if (position != 2) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
            }
            break;
            case MotionEvent.ACTION_UP: {
                float lastX = event.getX();
                Log.e("star", "aaaa:" + downX + "     " + lastX);
                if (lastX - downX > 300 ) { //从左向右滑动超过 300 像素时进入登录页
                        LoginActivity.start(getActivity());
                }
            }
            break;
        }
        return true;
    }

    /**
     * X of the latest ACTION_DOWN, kept in a field because down and up arrive in separate
     * handleTouch calls.
     */
    float downX ;
    private VelocityTracker velocityTracker = null;

    //添加一个用户触摸操作
    private void addVelocityMovement(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private int getAbsXVelocity() {
        int absVelocity = 0;

        if (null == velocityTracker) {
            absVelocity = 0;
        } else {
            velocityTracker.computeCurrentVelocity(1000);
            int xVelocity = (int) velocityTracker.getXVelocity();
            absVelocity = Math.abs(xVelocity);
        }
        return absVelocity;
    }
}
