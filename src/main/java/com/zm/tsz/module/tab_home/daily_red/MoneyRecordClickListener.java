/*
 * Click handler for the wallet text; it sends the clicked view to
 * DailyRedPacketActivity.onMoneyRecordClick, which opens the money record screen.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.view.View;

final class MoneyRecordClickListener implements View.OnClickListener {
  private final DailyRedPacketActivity activity;

  private MoneyRecordClickListener(DailyRedPacketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p0) {
    activity.onMoneyRecordClick(p0);
  }

  /**
   * Returns a new instance per call.
   */
  public static View.OnClickListener create(DailyRedPacketActivity activity) {
    return new MoneyRecordClickListener(activity);
  }
}
