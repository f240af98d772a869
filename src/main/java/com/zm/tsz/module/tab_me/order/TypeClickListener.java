/*
 * Click listener that holds a fragment, a ProgremType and a TextView from creation and, on each
 * click, forwards all three plus the clicked view to the fragment's onTabClick.
 */
package com.zm.tsz.module.tab_me.order;

import android.view.View;
import android.widget.TextView;

import com.zm.tsz.module.tab_article.module.ProgremType;

final class TypeClickListener implements View.OnClickListener {
  private final MyOrderFragment fragment;
  private final ProgremType type;
  private final TextView view;

  private TypeClickListener(MyOrderFragment fragment, ProgremType type, TextView view) {
    this.fragment = fragment;
    this.type = type;
    this.view = view;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(MyOrderFragment fragment, ProgremType type,
                                            TextView view) {
    return new TypeClickListener(fragment, type, view);
  }

  @Override
  public void onClick(View clicked) {
    fragment.onTabClick(type, view, clicked);
  }
}
