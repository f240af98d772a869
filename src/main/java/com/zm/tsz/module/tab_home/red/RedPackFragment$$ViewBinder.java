/*
 * Fills the view fields of a RedPackFragment by looking up each layout id in the given source, and
 * clears the same fields again on unbind. bind creates a FragmentUnbinder whose constructor does
 * every lookup at once. The unbinder keeps the fragment so that unbind can null each field later.
 * unbind may run only once: it drops its stored fragment, and a second call throws.
 */
package com.zm.tsz.module.tab_home.red;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zm.tsz.R;
import com.zm.tsz.widget.PersonAndMsgWidget;

/**
 * Instances hold no state of their own; each bind call returns a separate unbinder tied to one
 * fragment.
 */
public class RedPackFragment$$ViewBinder<T extends RedPackFragment> implements butterknife.internal.ViewBinder<T> {


  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new RedPackFragment$$ViewBinder.FragmentUnbinder<>(target, finder, source);
  }

  /**
   * Holds the only reference to the bound fragment; target is null once unbind has run.
   */
  protected static class FragmentUnbinder<T extends RedPackFragment> implements Unbinder {
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup fails with an error naming the quoted field when the id is absent from
      // the source. The typed variant also casts the view to the given class, so a layout that
      // does not match the fields fails here rather than at first use.
      target.oneIvId = finder.findRequiredViewAsType(source, R.id.one_iv_id, "field 'oneIvId'", ImageView.class);
      target.oneCheckId = finder.findRequiredViewAsType(source, R.id.one_check_id, "field 'oneCheckId'", TextView.class);
      target.oneId = finder.findRequiredViewAsType(source, R.id.one_id, "field 'oneId'", FrameLayout.class);
      target.twoIvId = finder.findRequiredViewAsType(source, R.id.two_iv_id, "field 'twoIvId'", ImageView.class);
      target.twoCheckId = finder.findRequiredViewAsType(source, R.id.two_check_id, "field 'twoCheckId'", TextView.class);
      target.twoId = finder.findRequiredViewAsType(source, R.id.two_id, "field 'twoId'", FrameLayout.class);
      target.threeIvId = finder.findRequiredViewAsType(source, R.id.three_iv_id, "field 'threeIvId'", ImageView.class);
      target.threeCheckId = finder.findRequiredViewAsType(source, R.id.three_check_id, "field 'threeCheckId'", TextView.class);
      target.threeId = finder.findRequiredViewAsType(source, R.id.three_id, "field 'threeId'", FrameLayout.class);
      target.fourIvId = finder.findRequiredViewAsType(source, R.id.four_iv_id, "field 'fourIvId'", ImageView.class);
      target.fourCheckId = finder.findRequiredViewAsType(source, R.id.four_check_id, "field 'fourCheckId'", TextView.class);
      target.fourId = finder.findRequiredViewAsType(source, R.id.four_id, "field 'fourId'", FrameLayout.class);
      target.title_name_id = finder.findRequiredViewAsType(source, R.id.title_name_id, "field 'title_name_id'", TextView.class);
      target.tishi_id = finder.findRequiredViewAsType(source, R.id.tishi_id, "field 'tishi_id'", LinearLayout.class);
      target.titleLeftArrow = finder.findRequiredViewAsType(source, R.id.title_left_arrow, "field 'titleLeftArrow'", ImageView.class);
      target.mWidget = finder.findRequiredViewAsType(source, R.id.newsfg_widget, "field 'mWidget'", PersonAndMsgWidget.class);
      target.mMoneyTextView = finder.findRequiredViewAsType(source, R.id.dailyred_money, "field 'mMoneyTextView'", TextView.class);
      // mRedContainer is declared as a plain View, so it uses the untyped lookup with no cast.
      target.mRedContainer = finder.findRequiredView(source, R.id.dailyred_redcontain, "field 'mRedContainer'");
      target.mQiangImageView = finder.findRequiredViewAsType(source, R.id.dailyred_qiang, "field 'mQiangImageView'", ImageView.class);
      target.mBlankImageView = finder.findRequiredViewAsType(source, R.id.tag_blank, "field 'mBlankImageView'", ImageView.class);
      target.mUseTextView = finder.findRequiredViewAsType(source, R.id.dailyred_use, "field 'mUseTextView'", TextView.class);
      target.mNoteRedTextView = finder.findRequiredViewAsType(source, R.id.dailyred_note, "field 'mNoteRedTextView'", TextView.class);
      target.mTimeTextView = finder.findRequiredViewAsType(source, R.id.dailyred_time, "field 'mTimeTextView'", TextView.class);
      target.double_id = finder.findRequiredViewAsType(source, R.id.double_id, "field 'double_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would otherwise find no fragment to clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulls each field set in the constructor, so the fragment no longer holds these views once
      // its layout goes away.
      target.oneIvId = null;
      target.oneCheckId = null;
      target.oneId = null;
      target.twoIvId = null;
      target.twoCheckId = null;
      target.twoId = null;
      target.threeIvId = null;
      target.threeCheckId = null;
      target.threeId = null;
      target.fourIvId = null;
      target.fourCheckId = null;
      target.fourId = null;
      target.title_name_id = null;
      target.tishi_id = null;
      target.titleLeftArrow = null;
      target.mWidget = null;
      target.mMoneyTextView = null;
      target.mRedContainer = null;
      target.mQiangImageView = null;
      target.mBlankImageView = null;
      target.mUseTextView = null;
      target.mNoteRedTextView = null;
      target.mTimeTextView = null;
      target.double_id = null;

      // Dropping the fragment reference marks this unbinder as spent and lets the fragment go.
      this.target = null;
    }
  }
}
