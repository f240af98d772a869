/*
 * Fragment that shows cost records in a TRecyclerView using MoneyCostRecordVH rows and request
 * param "cost". The list is given the presenter, so it can load pages itself. The fragment only
 * reacts to load callbacks, toggling a loading overlay and swapping the list for a retry text when
 * the first load fails empty. Initialization runs in initView and initListener, and teardown runs
 * in onDestroy.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.tab_home.money_record.module.MoneyRecordModule;

@ActivityFragmentInitParams(layoutId = R.layout.fragment_money_record)
public final class MoneyRecordCostFragment extends BaseFragment<MoneyRecordPresenter,MoneyRecordModule> implements
        TRecyclerView.OnLoadErrorListener,
        TRecyclerView.OnLoadSuccessListener,
        TRecyclerView.OnLoadStartListener,
        MoneyRecordContract.RecordView {

    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_title)
    TextView mTitleTV;
    @BindView(R.id.TRecyclerView)
    TRecyclerView mRecycleView;
    @BindView(R.id.data_refresh)
    TextView mRetryIV;

    private Unbinder unbinder;

    public static MoneyRecordCostFragment newInstance() {
        return new MoneyRecordCostFragment();
    }

    @Override
    protected void initView(View view) {
        // Binding must come before anything below, since every following line uses the bound
        // fields.
        unbinder =  ButterKnife.bind(this, view);
        mTitleTV.setText("赚钱记录");
        mBackIV.setOnClickListener(this);
        // setViewHolderClass returns the list, so the request param is set on the same object in
        // one chain.
        mRecycleView.setViewHolderClass(MoneyCostRecordVH.class).setRequestParam("cost");
        // Handed over before the refresh below, so the list already holds the presenter when its
        // first load starts.
        mRecycleView.setPresenter(presenter);
        mRecycleView.setOnLoadErrorListener(this);
        mRecycleView.setOnLoadSuccessListener(this);
        mRecycleView.setOnLoadStartListener(this);
        mRetryIV.setOnClickListener(this);
        // Starts the first load, which calls onLoadStart and then onLoadSuccess or onLoadError.
        mRecycleView.refresh();
    }

    @Override
    public void initListener() {
        // Attaches the presenter with the context, this fragment as the view, and the model
        // created for it.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder!=null){
            // Null when initView never ran, so there is nothing to release.
            unbinder.unbind();
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.data_refresh:
                mRecycleView.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadError(int type) {
        hideLoading();
        // Only a type 1 failure with an empty list swaps in the retry text. For example, type 1
        // with 3 beans leaves those rows visible.
        if (type == 1 && mRecycleView.getBeans().size() == 0){
            mRetryIV.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadSuccess(int type) {
        // The overlay is hidden on every outcome, whatever the type.
        hideLoading();
        // Undoes what an earlier error set: the list shows again and the retry text goes.
        mRecycleView.setVisibility(View.VISIBLE);
        mRetryIV.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStart(int type) {
        // Same condition as onLoadError, so the overlay only covers an empty screen and never
        // hides rows already loaded.
        if (type == 1 && mRecycleView.getBeans().size() == 0) {
            showLoading();
        }
    }

    @Override
    public void showLoading() {
        ActionBarUtil.showLoading(rootView);
    }

    @Override
    public void hideLoading() {
        ActionBarUtil.hideLoading(rootView);
    }
}
