/*
 * Bridges the nickname dialog to PersonInfoActivity: each new nickname from the dialog goes to
 * updateNickFromDialog, which dismisses the dialog and asks the presenter to save it.
 */
package com.zm.tsz.module.tab_me.personinfo;

final class NickChangeListener implements ChangeNickNameDialog.OnNickChangedListener {
  private final PersonInfoActivity activity;

  private NickChangeListener(PersonInfoActivity activity) {
    this.activity = activity;
  }

  public static ChangeNickNameDialog.OnNickChangedListener create(PersonInfoActivity activity) {
    return new NickChangeListener(activity);
  }

  @Override
  public void onNickChanged(String newNick) {
    activity.updateNickFromDialog(newNick);
  }
}
