/*
 * Adapts ActivityTimer ticks to the fragment: each onTick passes its time value to
 * RedPackFragment.updateCountdown, using the fragment fixed at construction through the static
 * factory.
 */
package com.zm.tsz.module.tab_home.red;

import com.zm.tsz.ctrl.ActivityTimer;

final class RedPackTimeTickListener implements ActivityTimer.TickListener {
  private final RedPackFragment fragment;

  private RedPackTimeTickListener(RedPackFragment fragment) {
    this.fragment = fragment;
  }

  public static ActivityTimer.TickListener create(RedPackFragment fragment) {
    return new RedPackTimeTickListener(fragment);
  }

  /**
   * Private twin of create, returning the same adapter type.
   */
  private static ActivityTimer.TickListener newInstance(RedPackFragment fragment) {
    return new RedPackTimeTickListener(fragment);
  }

  @Override
  public void onTick(long time) {
    fragment.updateCountdown(time);
  }
}
