/*
 * Presenter that forwards openLink to the attached view, and does nothing when no view is
 * attached.
 */
package com.zm.tsz.module.tab_me.msg;

public class MyMsgPresenterImpl extends MyMsgContract.MyMsgPresenter {

    @Override
    public void openLink(String title, String url) {
        if (view != null) {
            view.openLink(title, url);
        }
    }
}
