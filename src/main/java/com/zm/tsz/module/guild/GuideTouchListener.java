/*
 * Adapts View.OnTouchListener onto a GuideImageFragment by forwarding each view and event to its
 * handleTouch and returning that result as the consumed flag.
 */
package com.zm.tsz.module.guild;

import android.view.MotionEvent;
import android.view.View;

final class GuideTouchListener implements View.OnTouchListener {
  private final GuideImageFragment fragment;

  private GuideTouchListener(GuideImageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(GuideImageFragment fragment) {
    return new GuideTouchListener(fragment);
  }

  @Override public boolean onTouch(View view, MotionEvent event) {
    return this.fragment.handleTouch(view, event);
  }
}
