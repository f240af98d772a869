/*
 * The success callback for the lowerCount request. Each emitted object is cast to LowerInfo and
 * delivered to onLowerInfo on the presenter given to create.
 */
package com.zm.tsz.module.tab_apprentice;

import com.zm.tsz.module.tab_apprentice.module.LowerInfo;

import rx.functions.Action1;

final class LowerInfoAction implements Action1 {
    private final ApprenticePresenter controller;

    private LowerInfoAction(ApprenticePresenter controller) {
        this.controller = controller;
    }

    /**
     * The presenter is fixed here and never changes afterwards.
     */
    public static Action1 create(ApprenticePresenter controller) {
        return new LowerInfoAction(controller);
    }

    @Override
    public void call(Object object) {
        controller.onLowerInfo((LowerInfo) object);
    }
}
