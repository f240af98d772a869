/*
 * Routes every click to HomeFragment.openSaid with the clicked view; HomeFragment installs it on
 * the VIP text view.
 */
package com.zm.tsz.module.tab_home.main;

import android.view.View;

final class SaidClickListener implements View.OnClickListener {
  private final HomeFragment fragment;

  private SaidClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View p0) {
    fragment.openSaid(p0);
  }

  public static View.OnClickListener create(HomeFragment fragment) {
    return new SaidClickListener(fragment);
  }
}
