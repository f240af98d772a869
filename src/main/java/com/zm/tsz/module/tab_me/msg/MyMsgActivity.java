/*
 * Message screen that shows a recycler list whose rows are MyMsgVH, with a retry text that
 * refreshes the list and a back view that finishes the screen. initListener attaches the presenter
 * to this view, and initData hands the same presenter to the list. Row taps come back through the
 * presenter to openLink, which opens the web screen with the given title and URL.
 */
package com.zm.tsz.module.tab_me.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.module.getui.PushDemoReceiver;
import com.zm.tsz.module.h5.NewWebActivity;

@ActivityFragmentInitParams(layoutId = R.layout.activity_my_msg)
public final class MyMsgActivity extends BaseActivity<MyMsgPresenterImpl, MyMsgModule> implements MyMsgContract.MyMsgView {

    @BindView(R.id.msgact_list)
    TRecyclerView mTRecyclerView;

    @BindView(R.id.msg_retry)
    TextView mRetryImageView;
    @BindView(R.id.msgact_back)
    View backView;

    private Unbinder unbinder;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this screen be started from a context that is not an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyMsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Views must be bound before the listeners below use backView and mRetryImageView; the
        // unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        backView.setOnClickListener(this::onBackClick);
        mRetryImageView.setOnClickListener(this::onRetryClick);
        mTRecyclerView.setViewHolderClass(MyMsgVH.class);
        mTRecyclerView.refresh();
        PushDemoReceiver.setShareNotification(this, false);
    }

    final void onBackClick(View v) {
        finish();
    }

    private void onRetryClick(View v) {
        mTRecyclerView.refresh();
    }

    @Override
    public void initListener() {
        presenter.attach(this,this,model);//将指定的view绑定到Presenter层
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTRecyclerView.setPresenter(presenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if initView never ran, so it is checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void openLink(String title, String url) {
        NewWebActivity.start(this, title, url);
    }
}
