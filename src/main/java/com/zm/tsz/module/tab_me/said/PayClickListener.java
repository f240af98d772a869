/*
 * Click listener that forwards each click to SaidFragment.onPayClick, which opens the pay dialog
 * or reloads the price; SaidFragment attaches it to the vip_pay layout.
 */
package com.zm.tsz.module.tab_me.said;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
  private final SaidFragment fragment;

  private PayClickListener(SaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onPayClick(view);
  }

  public static View.OnClickListener create(SaidFragment fragment) {
    return new PayClickListener(fragment);
  }
}
