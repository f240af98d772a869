/*
 * A stateless error callback. It casts the emitted object to Throwable and hands it to
 * ApprenticePresenter's static onDataError.
 */
package com.zm.tsz.module.tab_apprentice;

import rx.functions.Action1;

final class ApprenticeErrorAction implements Action1 {
    /**
     * One instance can serve every subscription because the class holds no state.
     */
    private static final ApprenticeErrorAction INSTANCE = new ApprenticeErrorAction();

    private ApprenticeErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ApprenticePresenter.onDataError((Throwable) object);
    }
}
