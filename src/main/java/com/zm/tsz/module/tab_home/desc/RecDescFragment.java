/*
 * Fragment for a description screen whose action-bar back button finishes the host activity.
 * initView binds the annotated views and keeps the unbinder, which onDestroy releases before
 * calling the base teardown.
 */
package com.zm.tsz.module.tab_home.desc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.widget.ClickListener;

@ActivityFragmentInitParams(layoutId = R.layout.activity_red_desc)
public class RecDescFragment extends BaseFragment {

    @BindView(R.id.actionbar_right)
    TextView mActionRightIV;

    @BindView(R.id.actionbar_back)
    ImageView mBackIV;

    @BindView(R.id.actionbar_title)
    TextView mTitleTV;

    private Unbinder unbinder;


    @Override
    public void onDestroy() {
        // Null if initView never ran, so onDestroy unbinds only when a binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static RecDescFragment newInstance() {
        return new RecDescFragment();
    }

    @Override
    protected void initView(View rootView) {
        setSwipeBackEnable(false);
        // Must come before the listener setup, since mBackIV is assigned only by this bind.
        unbinder = ButterKnife.bind(this, rootView);

        // Finishing the activity closes the whole screen, because this fragment is the root of its
        // host.
        mBackIV.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                getActivity().finish();
            }
        });
    }


    @Override
    public void initListener() {

    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }
}
