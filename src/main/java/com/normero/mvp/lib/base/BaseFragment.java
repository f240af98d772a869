/*
 * Base fragment on the swipe-back library. It builds its presenter and model in onCreate and
 * inflates its layout once, from the ActivityFragmentInitParams annotation on the concrete class.
 * It forwards lifecycle callbacks to the presenter when one exists. The inflated rootView is kept
 * across view recreation and detached from its parent when the view is destroyed, so the same view
 * can be returned again.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.util.GenericUtils;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * @desc: Fragment 基类
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModelCreate> extends SwipeBackFragment implements View.OnClickListener, BaseMarker {
    protected T presenter;
    protected E model;
    protected Context context;
    protected View rootView;
    protected int layoutRes;
    protected abstract void initView(View view);
    protected abstract void initListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = (T) GenericUtils.getInstance(this, 0);
        model = (E) GenericUtils.getInstance(this, 1);
        // Runs in onCreate, before onCreateView, so listeners set here cannot reach views that
        // initView looks up.
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation happens only on the first call; later calls reuse rootView but still call
        // initView on it.
        if(rootView == null) {
            if (!getClass().isAnnotationPresent(ActivityFragmentInitParams.class)) {
                // Thrown for any concrete fragment class that lacks the annotation; only layoutId
                // is read from it.
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            ActivityFragmentInitParams initParams = getClass().getAnnotation(ActivityFragmentInitParams.class);
            layoutRes = initParams.layoutId();
            rootView = inflater.inflate(layoutRes, container, false);
        }
        initView(rootView);
        // Wraps the root in the swipe-back container supplied by the library.
        return attachToSwipeBack(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(presenter != null){
            presenter.onInit(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null){
            presenter.onDestroy();
        }
        // Removing the cached root from its old parent lets the next onCreateView return it, since
        // a view that still has a parent cannot be added to another.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null){
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter != null){
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(presenter != null){
            presenter.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(presenter != null){
            presenter.onPause();
        }
    }

    @Override
    public void pop() {
        // While the host activity is alive and not finishing, back navigation goes through the
        // activity's own back handling; otherwise the library pop is used.
        if (_mActivity != null && !_mActivity.isFinishing()) {
            _mActivity.onBackPressed();
        } else {
            super.pop();
        }
    }

}
