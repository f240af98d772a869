/*
 * An error callback bound to one presenter. It casts the reported failure to Throwable and calls
 * that presenter's onRandomHostError with it.
 */
package com.zm.tsz.module.tab_apprentice;

import rx.functions.Action1;

final class RankErrorAction implements Action1 {
    private final ApprenticePresenter controller;

    private RankErrorAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    public static Action1 create(ApprenticePresenter controller) {
        return new RankErrorAction(controller);
    }

    @Override
    public void call(Object object) {
        controller.onRandomHostError((Throwable) object);
    }
}
