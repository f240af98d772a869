/*
 * Base RecyclerView holder that records the item view's context and passes the holder and its view
 * to ViewInjector during construction. It also carries the presenter that CoreAdapter injects
 * after creating it. Subclasses bind one row in onBindViewHolder.
 */
package com.normero.mvp.lib.base.listview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normero.mvp.lib.base.BasePresenter;
import com.normero.mvp.lib.util.ViewInjector;

import java.io.Serializable;

public abstract class BaseViewHolder<T extends IListBean> extends RecyclerView.ViewHolder implements Serializable {
    public Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ViewInjector.inject(this, itemView);
    }

    public abstract void onBindViewHolder(View rootView, T item);

    private BasePresenter mBasePresenter;

    final <P extends BasePresenter> BaseViewHolder setPresenter(P presenter) {
        mBasePresenter = presenter;
        return this;
    }

    /**
     * Null when the adapter had no presenter set.
     */
    protected final BasePresenter getPresenter() {
        return mBasePresenter;
    }
}
