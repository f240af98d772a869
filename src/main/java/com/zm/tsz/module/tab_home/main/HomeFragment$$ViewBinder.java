/*
 * Butter Knife binder that sets every @BindView field of HomeFragment from its view tree and later
 * clears them. bind returns an unbinder whose constructor does all lookups at once and keeps the
 * fragment, so unbind can null the same fields. It writes the fields directly, so the field names
 * here must match HomeFragment's annotated fields.
 */
package com.zm.tsz.module.tab_home.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;
import com.zm.tsz.widget.PersonAndMsgWidget;
import com.zm.tsz.widget.RectXYRelativeLayout2;

// Generated code from Butter Knife. Do not modify!
public final class HomeFragment$$ViewBinder implements ViewBinder<HomeFragment> {
  /**
   * ButterKnife.bind in HomeFragment.initView reaches this; the fragment keeps the returned
   * Unbinder and releases it in onDestroy.
   */
  @Override public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragmentUnbinder(target, finder, source);
  }

  private static final class HomeFragmentUnbinder implements Unbinder {
    /**
     * The only reference the binder holds to the fragment; a null value marks the bindings as
     * already released.
     */
    private HomeFragment target;

    /**
     * Each lookup searches source for the id and, for the AsType form, casts to the given class;
     * Butter Knife throws IllegalStateException with the field description if a view is missing or
     * of the wrong type, so a layout change that drops an id fails here at bind time.
     */
    HomeFragmentUnbinder(HomeFragment target, Finder finder, Object source) {
      this.target = target;

      target.mVipLogoIv = finder.findRequiredViewAsType(source, R.id.homefg_vip, "field 'mVipLogoIv'", ImageView.class);
      target.mHeadImageView = finder.findRequiredViewAsType(source, R.id.homefg_head, "field 'mHeadImageView'", ImageView.class);
      target.mTotalIncomeView = finder.findRequiredViewAsType(source, R.id.homefg_totalincome, "field 'mTotalIncomeView'", TextView.class);
      target.mTodayIncomeView = finder.findRequiredViewAsType(source, R.id.homefg_todayincome, "field 'mTodayIncomeView'", TextView.class);
      target.mLevelView = finder.findRequiredViewAsType(source, R.id.homefg_lv, "field 'mLevelView'", TextView.class);
      // Plain View fields use findRequiredView, which needs no cast.
      target.mTabDailyRedView = finder.findRequiredView(source, R.id.homefg_dailyred, "field 'mTabDailyRedView'");
      target.mTabMoneyView = finder.findRequiredView(source, R.id.homefg_moneycontain, "field 'mTabMoneyView'");
      target.mTabRankView = finder.findRequiredView(source, R.id.homefg_rankcontain, "field 'mTabRankView'");
      target.mRedCountTextView = finder.findRequiredViewAsType(source, R.id.homefg_redcount, "field 'mRedCountTextView'", TextView.class);
      target.mIncomeTextView = finder.findRequiredViewAsType(source, R.id.homefg_income, "field 'mIncomeTextView'", TextView.class);
      target.mMaxIncomeTextView = finder.findRequiredViewAsType(source, R.id.homefg_maxincome, "field 'mMaxIncomeTextView'", TextView.class);
      target.mTodaylIncomeCountTextView = finder.findRequiredViewAsType(source, R.id.homefg_todaycount, "field 'mTodaylIncomeCountTextView'", TextView.class);
      // actionbar_vipmoney is searched in the same source as the homefg ids, so it must sit inside
      // the fragment's own view tree.
      target.mVipTextView = finder.findRequiredViewAsType(source, R.id.actionbar_vipmoney, "field 'mVipTextView'", TextView.class);
      target.mTime0TextView = finder.findRequiredViewAsType(source, R.id.homefg_time0, "field 'mTime0TextView'", TextView.class);
      target.mTime1TextView = finder.findRequiredViewAsType(source, R.id.homefg_time1, "field 'mTime1TextView'", TextView.class);
      target.mTime2TextView = finder.findRequiredViewAsType(source, R.id.homefg_time2, "field 'mTime2TextView'", TextView.class);
      target.mRedNoteTextView = finder.findRequiredViewAsType(source, R.id.homefg_rednote, "field 'mRedNoteTextView'", TextView.class);
      target.mTimeContainer = finder.findRequiredView(source, R.id.homefg_timecontain, "field 'mTimeContainer'");
      target.titleTextView = finder.findRequiredViewAsType(source, R.id.homefg_title, "field 'titleTextView'", TextView.class);
      target.homefg_lvcontain = finder.findRequiredViewAsType(source, R.id.homefg_lvcontain, "field 'homefg_lvcontain'", LinearLayout.class);
      target.mPersonWidget = finder.findRequiredViewAsType(source, R.id.personwidget, "field 'mPersonWidget'", PersonAndMsgWidget.class);
      target.homefg_dailytask = finder.findRequiredViewAsType(source, R.id.homefg_dailytask, "field 'homefg_dailytask'", RectXYRelativeLayout2.class);
      target.homefg_tixian = finder.findRequiredViewAsType(source, R.id.homefg_tixian, "field 'homefg_tixian'", LinearLayout.class);
      target.tixian = finder.findRequiredViewAsType(source, R.id.tixian, "field 'tixian'", TextView.class);
    }

    @Override
    public void unbind() {
      HomeFragment target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls each field the constructor set, so the fragment keeps no view references once
      // onDestroy has called unbind.
      target.mVipLogoIv = null;
      target.mHeadImageView = null;
      target.mTotalIncomeView = null;
      target.mTodayIncomeView = null;
      target.mLevelView = null;
      target.mTabDailyRedView = null;
      target.mTabMoneyView = null;
      target.mTabRankView = null;
      target.mRedCountTextView = null;
      target.mIncomeTextView = null;
      target.mMaxIncomeTextView = null;
      target.mTodaylIncomeCountTextView = null;
      target.mVipTextView = null;
      target.mTime0TextView = null;
      target.mTime1TextView = null;
      target.mTime2TextView = null;
      target.mRedNoteTextView = null;
      target.mTimeContainer = null;
      target.titleTextView = null;
      target.homefg_lvcontain = null;
      target.mPersonWidget = null;
      target.homefg_dailytask = null;
      target.homefg_tixian = null;
      target.tixian = null;

      // Clearing target last makes any second unbind fail the check above.
      this.target = null;
    }
  }
}
