/*
 * Shows the cash-in record screen: three money totals, a paged record list, a help link and a
 * reminder button. initView binds views, sets placeholder amounts and wires the list to the
 * presenter and to this fragment's load callbacks before the first refresh. The totals are
 * replaced when a CrashInRecordRefreshEvent arrives on the event bus, which this fragment listens
 * to from onAttach to onDetach. Clicks reach onClick, where the reminder button asks the
 * presenter, and the presenter answers through showToast and showRemindSuccess.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.google.common.eventbus.Subscribe;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.FontUtils;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.dialog.RemindSuccessDialog;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.event.CrashInRecordRefreshEvent;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.CrashInRecordModule;

/**
 * 具体交易列表
 */
@ActivityFragmentInitParams(layoutId = R.layout.fragment_crash_in_record)
public final class CrashInRecordFragment extends BaseFragment<CrashInRecordPresenter, CrashInRecordModule> implements TRecyclerView.OnLoadErrorListener, TRecyclerView.OnEmptyListener, TRecyclerView.OnLoadStartListener, CrashInRecordContract.CrashInRecordView {

    /**
     * The bound fields are package-visible so the generated binder can assign them, and they are
     * null again after unbind.
     */
    @BindView(R.id.crashrecord_help)
    TextView mHelpTV;

    @BindView(R.id.crashrecord_reminder)
    View mRemindView;

    @BindView(R.id.crashrecord_list)
    TRecyclerView mRecycleView;

    @BindView(R.id.crashrecord_crashing)
    TextView mCrashingTV;

    @BindView(R.id.crashrecord_totalincome)
    TextView mTotalTV;

    @BindView(R.id.crashrecord_alearypay)
    TextView mAlearyPayTV;

    @BindView(R.id.actionbar_title)
    TextView mTitleTV;

    @BindView(R.id.actionbar_back)
    ImageView mBackIV;

    private Unbinder unbinder;

    public static CrashInRecordFragment newInstance() {
        return new CrashInRecordFragment();
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The fragment itself handles clicks for back, help and reminder, and onClick tells them
        // apart by view id.
        mBackIV.setOnClickListener(this);
        mTitleTV.setText("兑换记录");

        // All three money fields use the same typeface from FontUtils.
        mAlearyPayTV.setTypeface(FontUtils.getTypeface(getActivity()));
        mTotalTV.setTypeface(FontUtils.getTypeface(getActivity()));
        mCrashingTV.setTypeface(FontUtils.getTypeface(getActivity()));

        mHelpTV.setOnClickListener(this);
        mRemindView.setOnClickListener(this);

        // The amounts start out formatted from an empty string until an event brings real values.
        // The headline total uses size 44 and the two sub-amounts use 30, the same sizes as
        // onRecordRefresh.
        mAlearyPayTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(""), 30));
        mCrashingTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(""), 30));
        mTotalTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(""), 44));

        // Rows are built with CrashRecordVH, and the list is given the presenter.
        mRecycleView.setViewHolderClass(CrashRecordVH.class);
        mRecycleView.setPresenter(presenter);
        mRecycleView.setOnLoadErrorListener(this);
        mRecycleView.setOnEmptyListener(this);
        mRecycleView.setOnLoadStartListener(this);
        // A first page with rows swaps the loading view for the list as an empty one does.
        mRecycleView.setOnLoadSuccessListener(this::onEmpty);
        // The first refresh runs only after the presenter and all four listeners are set, so the
        // loading and empty callbacks are not missed.
        mRecycleView.refresh();
    }

    @Override
    public void initListener() {
        // The fragment attaches its own presenter with itself as the view, separate from the one
        // in the host activity.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This guard covers destruction before initView has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach means the bus stops calling this fragment
        // once it leaves its activity.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe
    public void onRecordRefresh(CrashInRecordRefreshEvent crashInRecordRefreshEvent) {
        // Each total is read from the event's module: completed, in-process and total benefit.
        // Each is formatted as money at the same size it had in initView.
        mAlearyPayTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(crashInRecordRefreshEvent.getCrashInRecordModule().getWithdraw_complete()), 30));
        mCrashingTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(crashInRecordRefreshEvent.getCrashInRecordModule().getWithdraw_process()), 30));
        mTotalTV.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(crashInRecordRefreshEvent.getCrashInRecordModule().getTotal_benefit()), 44));
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRemindSuccess(String info) {
        // The dialog is added to the child fragment manager under the tag remind.
        RemindSuccessDialog.newInstance(info).show(getChildFragmentManager(), "remind");
    }

    @Override
    public void showToast(String err) {
        ToastUtil.show(context, err);
    }

    @Override
    public void onClick(View v) {
        // Any view id not listed here is ignored.
        switch (v.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.crashrecord_reminder:
                presenter.remindCrashIn();
                break;
            case R.id.crashrecord_help:
                // The help page URL comes from a string resource and opens in NewWebActivity under
                // a fixed title.
                String url = getString(R.string.h5_tixian);
                NewWebActivity.start(context, "提现帮助", url);
                break;
        }
    }

    @Override
    public void onLoadError(int riskState) {
        // Only risk state 1 is acted on: the loader is hidden and the list shown again. Any other
        // value changes nothing.
        if (riskState == 1) {
            ActionBarUtil.hideLoading(rootView);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEmpty(int riskState) {
        // This does the same as onLoadError, and it is also reached from the load-success listener
        // set in initView.
        if (riskState == 1) {
            ActionBarUtil.hideLoading(rootView);
            mRecycleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadStart(int riskState) {
        // Only while the list has nothing to show yet
        if (riskState == 1 && mRecycleView.getBeans().size() == 0) {
            // The list is set to GONE while the loader shows. onLoadError, onEmpty or a successful
            // load make it VISIBLE again.
            ActionBarUtil.showLoading(rootView);
            mRecycleView.setVisibility(View.GONE);
        }
    }

}
