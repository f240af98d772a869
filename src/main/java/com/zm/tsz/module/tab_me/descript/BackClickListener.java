/*
 * Click listener that forwards each click to DescriptFragment.onBackClick; create is the only way
 * to build one, since the constructor is private.
 */
package com.zm.tsz.module.tab_me.descript;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final DescriptFragment target;

  private BackClickListener(DescriptFragment target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.onBackClick(view);
  }

  public static View.OnClickListener create(DescriptFragment target) {
    return new BackClickListener(target);
  }
}
