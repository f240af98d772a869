/*
 * Action-bar back listener that holds one PersonInfoActivity and, when back is clicked, calls its
 * finishActivity, which finishes that activity.
 */
package com.zm.tsz.module.tab_me.personinfo;

import com.zm.tsz.ctrl.ActionBarUtil;

final class FinishCallback implements ActionBarUtil.OnBackClickListener {
  private final PersonInfoActivity activity;

  private FinishCallback(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static ActionBarUtil.OnBackClickListener create(PersonInfoActivity activity) {
    return new FinishCallback(activity);
  }

  @Override
  public void onBackClick() {
    activity.finishActivity();
  }
}
