/*
 * List item for an empty footer: its view type is the footer layout id, and it supplies no page
 * data, returning null from getPageAt.
 */
package com.zm.tsz.module.tab_apprentice;

import com.normero.mvp.lib.base.BaseModelCreate;
import com.normero.mvp.lib.base.listview.IListBean;
import com.zm.tsz.R;

import java.io.Serializable;

import rx.Observable;

public class EmptyModule implements BaseModelCreate, IListBean
{

    @Override
    public <D extends Serializable> Observable getPageAt(int position, D data)
    {
        return null;
    }

    @Override
    public int getViewType()
    {
        // The layout resource id also serves as the view-type key.
        return R.layout.empty_list_footer_view;
    }
}
