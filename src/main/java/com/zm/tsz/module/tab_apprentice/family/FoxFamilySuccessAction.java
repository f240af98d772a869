/*
 * The success callback for the family list request. The emitted object, the ArrayList of
 * FoxFamilyInfo from lowerUser, goes as a raw ArrayList to the presenter's showList.
 */
package com.zm.tsz.module.tab_apprentice.family;

import java.util.ArrayList;

import rx.functions.Action1;

final class FoxFamilySuccessAction implements Action1 {
    private final FoxFamilyPresenterImpl presenter;

    private FoxFamilySuccessAction(FoxFamilyPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FoxFamilyPresenterImpl presenter) {
        return new FoxFamilySuccessAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.showList((ArrayList) object);
    }
}
