/*
 * Bridges DynImageLayout's add-image callback to SubmitTaskFragment: each tap calls
 * checkPermissionAndPickImage with the view captured at creation, and that view later anchors the
 * Snackbar shown when permissions are denied.
 */
package com.zm.tsz.module.tab_appcomment.submittask;

import android.view.View;

import com.zm.tsz.module.widget.DynImageLayout;

final class ImageAddListener implements DynImageLayout.OnAddImageListener {
  private final SubmitTaskFragment fragment;

  private final View view;

  private ImageAddListener(SubmitTaskFragment fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static DynImageLayout.OnAddImageListener create(SubmitTaskFragment fragment,
      View view) {
    return new ImageAddListener(fragment, view);
  }

  @Override
  public void onAddImage() {
    fragment.checkPermissionAndPickImage(view);
  }
}
