/*
 * Base LinearLayout that, from every constructor, inflates the layout named by its
 * ActivityFragmentInitParams annotation into itself and calls initView on it. It then creates the
 * presenter and model and calls initListener and the presenter's onInit. All of this runs inside
 * the super constructor chain. Subclass fields with initializers, or fields set in the subclass
 * constructor, are not yet assigned when initView and initListener run.
 */
package com.normero.mvp.lib.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.util.GenericUtils;

/**
 * @desc: LinearLayout 基类
 */
public abstract class BaseLinearLayout<T extends BasePresenter, E extends BaseModelCreate> extends LinearLayout implements BaseMarker {
    protected T presenter;
    protected E model;
    protected View rootView;
    protected int layoutRes;
    protected abstract void initView(View view);
    protected abstract void initListener();

    private void initViews() {
        inflateLayout();
        initPresenter();
    }

    private void initPresenter(){
        presenter = (T) GenericUtils.getInstance(this, 0);
        model = (E) GenericUtils.getInstance(this, 1);
        initListener();
        if(presenter != null) {
            // A custom view has no saved-state bundle here, so onInit gets null.
            presenter.onInit(null);
        }
    }

    private void inflateLayout() {
        if(rootView == null) {
            if (!getClass().isAnnotationPresent(ActivityFragmentInitParams.class)) {
                // A subclass without the annotation fails at construction, including when it is
                // created from XML.
                throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
            }
            ActivityFragmentInitParams initParams = getClass().getAnnotation(ActivityFragmentInitParams.class);
            layoutRes = initParams.layoutId();
            // With this as root, the layout is attached to this view and View.inflate returns the
            // root, so rootView is this layout itself.
            rootView = inflate(getContext(), layoutRes, this);
            initView(rootView);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public BaseLinearLayout(Context context) {
        super(context);
        initViews();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }
}
