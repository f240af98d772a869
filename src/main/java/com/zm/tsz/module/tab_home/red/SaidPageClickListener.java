/*
 * Click adapter that forwards each click, with its view, to RedPackFragment.openSaidPage on the
 * fragment given at creation; instances come only from the static factories.
 */
package com.zm.tsz.module.tab_home.red;

import android.view.View;

final class SaidPageClickListener implements View.OnClickListener {
  private final RedPackFragment fragment;

  private SaidPageClickListener(RedPackFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(RedPackFragment fragment) {
    return new SaidPageClickListener(fragment);
  }

  /**
   * Private twin of create, building the same listener.
   */
  private static View.OnClickListener newInstance(RedPackFragment fragment) {
    return new SaidPageClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.openSaidPage(view);
  }
}
