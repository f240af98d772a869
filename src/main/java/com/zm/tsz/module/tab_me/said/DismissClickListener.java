/*
 * Click listener that passes each click, with the clicked view, to DescDialog.dismiss; DescDialog
 * attaches it to the close image of its layout.
 */
package com.zm.tsz.module.tab_me.said;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  private final DescDialog descDialog;

  private DismissClickListener(DescDialog descDialog) {
    this.descDialog = descDialog;
  }

  @Override
  public void onClick(View view) {
    descDialog.dismiss(view);
  }

  public static View.OnClickListener create(DescDialog descDialog) {
    return new DismissClickListener(descDialog);
  }
}
