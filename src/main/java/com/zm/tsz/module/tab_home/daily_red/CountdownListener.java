/*
 * Timer tick listener that forwards each tick value to DailyRedPacketActivity.onCountdownTick,
 * where the remaining time drops by one second and the display is redrawn.
 */
package com.zm.tsz.module.tab_home.daily_red;

import com.zm.tsz.ctrl.ActivityTimer;

final class CountdownListener implements ActivityTimer.TickListener {
  private final DailyRedPacketActivity activity;

  private CountdownListener(DailyRedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTick(long p0) {
    activity.onCountdownTick(p0);
  }

  public static ActivityTimer.TickListener create(DailyRedPacketActivity activity) {
    return new CountdownListener(activity);
  }
}
