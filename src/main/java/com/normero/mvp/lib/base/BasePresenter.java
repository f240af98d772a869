/*
 * Presenter base holding a model, a view and a context that only attach sets, plus an
 * RxSubscriptions. Every lifecycle hook is empty except onDestroy, which clears those
 * subscriptions.
 */
package com.normero.mvp.lib.base;

import android.content.Context;
import android.os.Bundle;

import com.normero.mvp.lib.base.rx.RxSubscriptions;

/**
 * @desc: presenter
 */
public abstract class BasePresenter<E, T> {
    public E model;
    public T view;
    public Context context;
    public RxSubscriptions rxManager = new RxSubscriptions();

    public void attach(Context context, T view, E model) {
        this.context = context;
        this.view = view;
        this.model = model;
    }

    public void onInit(Bundle savedInstanceState) { }

    public void onResume() {}

    public void onStart() {}

    public void onStop() {}

    public void onPause() {}

    public void onRestart() {}

    public void onDestroy() {
        rxManager.clear();
    }
}
