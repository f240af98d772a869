/*
 * Click listener that forwards each click to SaidFragment.onDescClick, which opens the description
 * dialog; SaidFragment attaches it to the action-bar right button.
 */
package com.zm.tsz.module.tab_me.said;

import android.view.View;

final class DescClickListener implements View.OnClickListener {
  private final SaidFragment fragment;

  private DescClickListener(SaidFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onDescClick(view);
  }

  public static View.OnClickListener create(SaidFragment fragment) {
    return new DescClickListener(fragment);
  }
}
