/*
 * Placeholder footer row: its view type is the default footer layout and getPageAt loads nothing,
 * returning null.
 */
package com.normero.mvp.lib.base.listview;

import com.normero.mvp.lib.R;

import java.io.Serializable;

import rx.Observable;

class FooterEntity implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D t) {
        return null;
    }

    @Override
    public int getViewType() {
        return R.layout.list_footer_view;
    }


}
