/*
 * Page with a title bar reading "狐狸窝" and a back arrow that closes its host activity. NestActivity
 * loads it as its root fragment, and the layout comes from the class annotation. Views are bound
 * in initView, and the click and back-press hooks pass through unchanged.
 */
package com.zm.tsz.module.tab_me.nest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.widget.ClickListener;

@ActivityFragmentInitParams(layoutId = R.layout.activity_nest)
public class NestFragment extends BaseFragment {

    @BindView(R.id.actionbar_right)
    ImageView mActionRightIV;
    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_title)
    TextView mTitleTV;

    public static NestFragment newInstance() {
        return new NestFragment();
    }
    @Override
    protected void initView(View view) {
        // Binding must run before the title and back views are touched below, since until then
        // those fields are null.
        ButterKnife.bind(this, view);
        mTitleTV.setText("狐狸窝");
        mBackIV.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Back finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean onBackPressedSupport() {

        return super.onBackPressedSupport();
    }
}
