/*
 * A single shared item-click listener for MasterDialog lists. It holds no state and passes the
 * dialog, the clicked view and the position to the static PayMentFragment.onItemClick.
 */
package com.zm.tsz.module.tab_home.payment;

import net.soulwolf.widget.dialogbuilder.MasterDialog;
import net.soulwolf.widget.dialogbuilder.OnItemClickListener;

final class PaymentItemClickListener implements OnItemClickListener {

  private static final PaymentItemClickListener INSTANCE = new PaymentItemClickListener();

  private PaymentItemClickListener() {
  }

  @Override public void onItemClick(MasterDialog dialog, android.view.View view, int position) {
    PayMentFragment.onItemClick(dialog, view, position);
  }

  public static OnItemClickListener get() {
    return INSTANCE;
  }
}
