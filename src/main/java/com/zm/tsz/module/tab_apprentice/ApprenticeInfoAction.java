/*
 * A success callback bound to one presenter. It casts each emitted object to ApprenticeModule, the
 * item type of requestApprenticeData, and forwards it to that presenter's onApprenticeData.
 */
package com.zm.tsz.module.tab_apprentice;

import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;

import rx.functions.Action1;

final class ApprenticeInfoAction implements Action1 {
    private final ApprenticePresenter controller;

    private ApprenticeInfoAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static Action1 create(ApprenticePresenter controller) {
        return new ApprenticeInfoAction(controller);
    }

    @Override
    public void call(Object object) {
        controller.onApprenticeData((ApprenticeModule) object);
    }
}
