/*
 * The error callback for the family list request. It casts the failure to Throwable and calls
 * showEmpty, so any error reaches the view as an empty list.
 */
package com.zm.tsz.module.tab_apprentice.family;

import rx.functions.Action1;

final class FoxFamilyFailureAction implements Action1 {
    private final FoxFamilyPresenterImpl presenter;

    private FoxFamilyFailureAction(FoxFamilyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FoxFamilyPresenterImpl presenter) {
        return new FoxFamilyFailureAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showEmpty((Throwable) object);
    }
}
