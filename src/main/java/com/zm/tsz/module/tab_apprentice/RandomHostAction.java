/*
 * A success callback that treats each emitted object as a String, the item type of
 * requestRandomHost. It passes the string to the presenter's onRandomHost.
 */
package com.zm.tsz.module.tab_apprentice;

import rx.functions.Action1;

final class RandomHostAction implements Action1 {
    private final ApprenticePresenter controller;

    private RandomHostAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    public static Action1 create(ApprenticePresenter controller) {
        return new RandomHostAction(controller);
    }

    @Override
    public void call(Object object) {
        controller.onRandomHost((String) object);
    }
}
