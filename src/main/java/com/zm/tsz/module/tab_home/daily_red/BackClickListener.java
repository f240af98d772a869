/*
 * Click handler for the back view; it forwards the click to DailyRedPacketActivity.onBackClick,
 * which finishes the activity.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
  private final DailyRedPacketActivity activity;

  private BackClickListener(DailyRedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.onBackClick(p0);
  }

  public static View.OnClickListener create(DailyRedPacketActivity activity) {
    return new BackClickListener(activity);
  }
}
