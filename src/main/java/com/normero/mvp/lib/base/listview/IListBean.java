/*
 * Contract for a serializable list row: the layout id doubles as the adapter view type, and
 * getPageAt returns an Observable for a page.
 */
package com.normero.mvp.lib.base.listview;

import android.support.annotation.LayoutRes;

import java.io.Serializable;

import rx.Observable;

public interface IListBean extends Serializable {

    /**
     * 定义数据类型
     */
    @LayoutRes int getViewType();

    /**
     * 定义数据加载方式
     * @return Observable
     */
    <D extends Serializable> Observable getPageAt(int page, D param);
}
