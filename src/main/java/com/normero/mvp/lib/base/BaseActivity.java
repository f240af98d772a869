/*
 * Base activity that sets the layout, lets the subclass build its views, creates a presenter and a
 * model through GenericUtils, and forwards lifecycle callbacks to the presenter when one exists.
 * onCreate is final, so subclasses hook in only through initView, initListener and initData. These
 * run in that order, after the layout is set, and the presenter's onInit comes last, after
 * initData.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.normero.mvp.lib.util.GenericUtils;

/**
 * @desc: Activity 基类
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModelCreate> extends AbsBaseActivity implements BaseMarker {
    protected T presenter;
    protected E model;
    protected Context context;

    public abstract void initView();
    public abstract void initData(Bundle savedInstanceState);
    public abstract void initListener();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        initView();
        // Assigned only after initView returns, so this field is still null while initView runs.
        context = this;
        presenter = (T) GenericUtils.getInstance(this, 0);
        model = (E) GenericUtils.getInstance(this, 1);
        initListener();
        initData(savedInstanceState);
        // Presenter and model may be null, so the presenter callbacks are skipped then; attach is
        // left to the subclasses.
        if(presenter != null) {
            presenter.onInit(savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(presenter != null){
            presenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(presenter != null){
            presenter.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(presenter != null){
            presenter.onPause();
        }
    }

    @Override
    protected void onRestart() {
        // Only the activity forwards onRestart; the fragment base has no such callback.
        super.onRestart();
        if(presenter != null){
            presenter.onRestart();
        }
    }

    /**
     * Final so subclasses cannot replace the layout call; onCreate passes layoutResId here before
     * initView runs.
     */
    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
    }

}
