/*
 * An error callback tied to one presenter instance. The Throwable an Observable reports is
 * forwarded to that presenter's onLowerCountError. The action keeps a strong reference to the
 * presenter for as long as the action itself is referenced.
 */
package com.zm.tsz.module.tab_apprentice;

import rx.functions.Action1;

final class LowerErrorAction implements Action1 {
    private final ApprenticePresenter controller;

    private LowerErrorAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    public static Action1 create(ApprenticePresenter controller) {
        return new LowerErrorAction(controller);
    }

    @Override
    public void call(Object object) {
        controller.onLowerCountError((Throwable) object);
    }
}
