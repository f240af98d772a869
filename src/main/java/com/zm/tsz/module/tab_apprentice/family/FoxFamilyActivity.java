/*
 * Shows a list of FoxFamilyInfo rows with a back button, a loading overlay and an empty-state
 * text. initView binds the views and initListener attaches the presenter to this view and the
 * model. initData wires the list and starts loading, so the views must be bound and the presenter
 * attached before it runs. The result returns through showFamilyList, which hides the overlay and
 * then shows either the rows or the empty text.
 */
package com.zm.tsz.module.tab_apprentice.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_apprentice.EmptyVH;

import java.util.ArrayList;

@ActivityFragmentInitParams(layoutId = R.layout.activity_fox_family)
public final class FoxFamilyActivity extends BaseActivity<FoxFamilyPresenterImpl, FoxFamilyModule>
        implements FoxFamilyContract.FoxFamilyView{

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.TRecyclerView)
    TRecyclerView mTRecyclerView;

    @BindView(R.id.loadingcontainer)
    RelativeLayout loadingcontainer;

    @BindView(R.id.apprate_empty)
    TextView mEmptyIv;//空图

    private Unbinder unbinder;

    /**
     * Launches this screen through an explicit intent that carries no extras.
     */
    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, FoxFamilyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The Unbinder is kept so onDestroy can clear the bound view fields.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initListener() {
        presenter.attach(this, this,model);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        back.setOnClickListener(FoxFamilyBackClickListener.create(this));
        // Rows render with FoxFamilyVH and an empty list with EmptyVH. Load-more is off because
        // lowerUser takes no paging parameters.
        mTRecyclerView.setViewHolderClass(FoxFamilyVH.class).setEmptyHolder(EmptyVH.class).setLoadMoreEnabled(false);
        // The overlay stays up until showFamilyList runs. That happens on success and also on
        // failure, since the presenter reports an error as an empty list.
        loadingcontainer.setVisibility(View.VISIBLE);
        presenter.loadFamilyList();
    }

    void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is still null if initView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showFamilyList(ArrayList<FoxFamilyInfo> list) {
        loadingcontainer.setVisibility(View.GONE);
        // A null or zero-size list leaves the RecyclerView's earlier data in place and only
        // reveals the empty text. A list of three items hides that text and replaces the data.
        if(list != null && list.size() > 0) {
            mEmptyIv.setVisibility(View.GONE);
            mTRecyclerView.setData(list);
        }else{
            mEmptyIv.setVisibility(View.VISIBLE);
        }
    }
}
