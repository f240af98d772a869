/*
 * Click handler for the grab button; it passes the click to DailyRedPacketActivity.onQiangClick,
 * which tries to grab a packet.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.view.View;

final class QiangClickListener implements View.OnClickListener {
  private final DailyRedPacketActivity activity;

  private QiangClickListener(DailyRedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.onQiangClick(p0);
  }

  public static View.OnClickListener create(DailyRedPacketActivity activity) {
    return new QiangClickListener(activity);
  }
}
