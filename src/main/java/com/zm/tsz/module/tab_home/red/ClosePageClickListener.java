/*
 * Click adapter that forwards each click, with the clicked view, to RedPackFragment.closePage on
 * the fragment given at creation; instances come only from the static factories.
 */
package com.zm.tsz.module.tab_home.red;

import android.view.View;

final class ClosePageClickListener implements View.OnClickListener {
  private final RedPackFragment fragment;

  private ClosePageClickListener(RedPackFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RedPackFragment fragment) {
    return new ClosePageClickListener(fragment);
  }

  /**
   * Private twin of create, building the same listener.
   */
  private static View.OnClickListener newInstance(RedPackFragment fragment) {
    return new ClosePageClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.closePage(view);
  }
}
