/*
 * Click adapter that passes every click and its view to RedPackFragment.onDialogCancelClick,
 * holding the fragment fixed at creation; construction goes through the static factories only.
 */
package com.zm.tsz.module.tab_home.red;

import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
  private final RedPackFragment fragment;

  private DialogCancelClickListener(RedPackFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RedPackFragment fragment) {
    return new DialogCancelClickListener(fragment);
  }

  /**
   * Private twin of create, building the same listener.
   */
  private static View.OnClickListener newInstance(RedPackFragment fragment) {
    return new DialogCancelClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.onDialogCancelClick(view);
  }
}
