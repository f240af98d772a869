/*
 * A single shared error callback with no state. It casts the reported failure to Throwable and
 * passes it to ApprenticePresenter's static onRequestError.
 */
package com.zm.tsz.module.tab_apprentice;

import rx.functions.Action1;

final class DefaultErrorAction implements Action1 {
    private static final DefaultErrorAction INSTANCE = new DefaultErrorAction();

    private DefaultErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        ApprenticePresenter.onRequestError((Throwable) object);
    }
}
