/*
 * Binds each view field of HomeFragment to the widget with the matching id under a given view, and
 * clears those fields again when the binding ends. bind passes the finder, fragment and source
 * view to ViewBindings. Its constructor looks up every id, casts the view and stores it in the
 * field. The returned Unbinder is kept by HomeFragment and called from onDestroy. Lookups and
 * clears cover the same fields in the same order, so a field added to one list needs its twin in
 * the other. The ids here must stay in step with the @BindView annotations on the fragment.
 */
package com.zm.tsz.module.tab_home.wz;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.widget.PersonAndMsgWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for HomeFragment targets. T may be a subclass, but every lookup writes fields declared on
 * HomeFragment itself, so those fields must stay reachable from this package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All the work happens in the constructor. When this returns, every field is set, or an
    // exception has already propagated out of bind. HomeFragment.initView passes the fragment's
    // root view as source.
    return new ViewBindings<>(target, finder, source);
  }

  /**
   * Holds the fragment between bind and unbind. A null target is the sign that the bindings were
   * already released.
   */
  protected static class ViewBindings<T extends HomeFragment> implements Unbinder {
    /**
     * Kept only so unbind knows which fragment's fields to clear. unbind nulls it as its last
     * step.
     */
    protected T target;

    protected ViewBindings(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required find. A missing id, or a view of another class, throws
      // IllegalStateException quoting the description string. A layout that lacks any of these ids
      // therefore fails at bind time, not later with a NullPointerException.
      target.vip_id = finder.findRequiredViewAsType(source, R.id.vip_id, "field 'vip_id'", TextView.class);
      target.person_head = finder.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", CircleImageView.class);
      // The field name differs from the id here (newsfg_widget feeds mWidget). The quoted
      // description names the Java field, so an error points at the fragment side.
      target.mWidget = finder.findRequiredViewAsType(source, R.id.newsfg_widget, "field 'mWidget'", PersonAndMsgWidget.class);
      // The packet slots follow one pattern per group and slot number: an ImageView (…IvId), a
      // money TextView (…MoneyId) and the enclosing FrameLayout (…Id). HomeFragment passes each
      // slot on as frame, image, money.
      target.commonRedOneIvId = finder.findRequiredViewAsType(source, R.id.common_red_one_iv_id, "field 'commonRedOneIvId'", ImageView.class);
      target.commonRedOneMoneyId = finder.findRequiredViewAsType(source, R.id.common_red_one_money_id, "field 'commonRedOneMoneyId'", TextView.class);
      target.commonRedOneId = finder.findRequiredViewAsType(source, R.id.common_red_one_id, "field 'commonRedOneId'", FrameLayout.class);
      target.commonRedTwoIvId = finder.findRequiredViewAsType(source, R.id.common_red_two_iv_id, "field 'commonRedTwoIvId'", ImageView.class);
      target.commonRedTwoMoneyId = finder.findRequiredViewAsType(source, R.id.common_red_two_money_id, "field 'commonRedTwoMoneyId'", TextView.class);
      target.commonRedTwoId = finder.findRequiredViewAsType(source, R.id.common_red_two_id, "field 'commonRedTwoId'", FrameLayout.class);
      target.commonRedThreeIvId = finder.findRequiredViewAsType(source, R.id.common_red_three_iv_id, "field 'commonRedThreeIvId'", ImageView.class);
      target.commonRedThreeMoneyId = finder.findRequiredViewAsType(source, R.id.common_red_three_money_id, "field 'commonRedThreeMoneyId'", TextView.class);
      target.commonRedThreeId = finder.findRequiredViewAsType(source, R.id.common_red_three_id, "field 'commonRedThreeId'", FrameLayout.class);
      target.commonRedFourIvId = finder.findRequiredViewAsType(source, R.id.common_red_four_iv_id, "field 'commonRedFourIvId'", ImageView.class);
      target.commonRedFourMoneyId = finder.findRequiredViewAsType(source, R.id.common_red_four_money_id, "field 'commonRedFourMoneyId'", TextView.class);
      target.commonRedFourId = finder.findRequiredViewAsType(source, R.id.common_red_four_id, "field 'commonRedFourId'", FrameLayout.class);
      target.shareRedOneIvId = finder.findRequiredViewAsType(source, R.id.share_red_one_iv_id, "field 'shareRedOneIvId'", ImageView.class);
      target.shareRedOneMoneyId = finder.findRequiredViewAsType(source, R.id.share_red_one_money_id, "field 'shareRedOneMoneyId'", TextView.class);
      target.shareRedOneId = finder.findRequiredViewAsType(source, R.id.share_red_one_id, "field 'shareRedOneId'", FrameLayout.class);
      target.shareRedTwoIvId = finder.findRequiredViewAsType(source, R.id.share_red_two_iv_id, "field 'shareRedTwoIvId'", ImageView.class);
      target.shareRedTwoMoneyId = finder.findRequiredViewAsType(source, R.id.share_red_two_money_id, "field 'shareRedTwoMoneyId'", TextView.class);
      target.shareRedTwoId = finder.findRequiredViewAsType(source, R.id.share_red_two_id, "field 'shareRedTwoId'", FrameLayout.class);
      target.shareRedThreeIvId = finder.findRequiredViewAsType(source, R.id.share_red_three_iv_id, "field 'shareRedThreeIvId'", ImageView.class);
      target.shareRedThreeMoneyId = finder.findRequiredViewAsType(source, R.id.share_red_three_money_id, "field 'shareRedThreeMoneyId'", TextView.class);
      target.shareRedThreeId = finder.findRequiredViewAsType(source, R.id.share_red_three_id, "field 'shareRedThreeId'", FrameLayout.class);
      target.shareRedFourIvId = finder.findRequiredViewAsType(source, R.id.share_red_four_iv_id, "field 'shareRedFourIvId'", ImageView.class);
      target.shareRedFourMoneyId = finder.findRequiredViewAsType(source, R.id.share_red_four_money_id, "field 'shareRedFourMoneyId'", TextView.class);
      target.shareRedFourId = finder.findRequiredViewAsType(source, R.id.share_red_four_id, "field 'shareRedFourId'", FrameLayout.class);
      target.sendRedOneIvId = finder.findRequiredViewAsType(source, R.id.send_red_one_iv_id, "field 'sendRedOneIvId'", ImageView.class);
      target.sendRedOneMoneyId = finder.findRequiredViewAsType(source, R.id.send_red_one_money_id, "field 'sendRedOneMoneyId'", TextView.class);
      target.sendRedOneId = finder.findRequiredViewAsType(source, R.id.send_red_one_id, "field 'sendRedOneId'", FrameLayout.class);
      target.sendRedTwoIvId = finder.findRequiredViewAsType(source, R.id.send_red_two_iv_id, "field 'sendRedTwoIvId'", ImageView.class);
      target.sendRedTwoMoneyId = finder.findRequiredViewAsType(source, R.id.send_red_two_money_id, "field 'sendRedTwoMoneyId'", TextView.class);
      target.sendRedTwoId = finder.findRequiredViewAsType(source, R.id.send_red_two_id, "field 'sendRedTwoId'", FrameLayout.class);
      target.sendRedThreeIvId = finder.findRequiredViewAsType(source, R.id.send_red_three_iv_id, "field 'sendRedThreeIvId'", ImageView.class);
      target.sendRedThreeMoneyId = finder.findRequiredViewAsType(source, R.id.send_red_three_money_id, "field 'sendRedThreeMoneyId'", TextView.class);
      target.sendRedThreeId = finder.findRequiredViewAsType(source, R.id.send_red_three_id, "field 'sendRedThreeId'", FrameLayout.class);
      target.sendRedFourIvId = finder.findRequiredViewAsType(source, R.id.send_red_four_iv_id, "field 'sendRedFourIvId'", ImageView.class);
      target.sendRedFourMoneyId = finder.findRequiredViewAsType(source, R.id.send_red_four_money_id, "field 'sendRedFourMoneyId'", TextView.class);
      target.sendRedFourId = finder.findRequiredViewAsType(source, R.id.send_red_four_id, "field 'sendRedFourId'", FrameLayout.class);
      // The qw group is bound like the others even though this binder does nothing more with it.
      // Its views must still exist in the layout or binding throws.
      target.qwRedOneIvId = finder.findRequiredViewAsType(source, R.id.qw_red_one_iv_id, "field 'qwRedOneIvId'", ImageView.class);
      target.qwRedOneMoneyId = finder.findRequiredViewAsType(source, R.id.qw_red_one_money_id, "field 'qwRedOneMoneyId'", TextView.class);
      target.qwRedOneId = finder.findRequiredViewAsType(source, R.id.qw_red_one_id, "field 'qwRedOneId'", FrameLayout.class);
      target.qwRedTwoIvId = finder.findRequiredViewAsType(source, R.id.qw_red_two_iv_id, "field 'qwRedTwoIvId'", ImageView.class);
      target.qwRedTwoMoneyId = finder.findRequiredViewAsType(source, R.id.qw_red_two_money_id, "field 'qwRedTwoMoneyId'", TextView.class);
      target.qwRedTwoId = finder.findRequiredViewAsType(source, R.id.qw_red_two_id, "field 'qwRedTwoId'", FrameLayout.class);
      target.qwRedThreeIvId = finder.findRequiredViewAsType(source, R.id.qw_red_three_iv_id, "field 'qwRedThreeIvId'", ImageView.class);
      target.qwRedThreeMoneyId = finder.findRequiredViewAsType(source, R.id.qw_red_three_money_id, "field 'qwRedThreeMoneyId'", TextView.class);
      target.qwRedThreeId = finder.findRequiredViewAsType(source, R.id.qw_red_three_id, "field 'qwRedThreeId'", FrameLayout.class);
      target.qwRedFourIvId = finder.findRequiredViewAsType(source, R.id.qw_red_four_iv_id, "field 'qwRedFourIvId'", ImageView.class);
      target.qwRedFourMoneyId = finder.findRequiredViewAsType(source, R.id.qw_red_four_money_id, "field 'qwRedFourMoneyId'", TextView.class);
      target.qwRedFourId = finder.findRequiredViewAsType(source, R.id.qw_red_four_id, "field 'qwRedFourId'", FrameLayout.class);
      // These LinearLayouts wrap whole groups of slots, so a group can be hidden with one call
      // instead of four. showHomeInfo toggles the red, share and send rows.
      target.red_layout_id = finder.findRequiredViewAsType(source, R.id.red_layout_id, "field 'red_layout_id'", LinearLayout.class);
      target.share_layout_id = finder.findRequiredViewAsType(source, R.id.share_layout_id, "field 'share_layout_id'", LinearLayout.class);
      target.send_layout_id = finder.findRequiredViewAsType(source, R.id.send_layout_id, "field 'send_layout_id'", LinearLayout.class);
      target.qw_layout_id = finder.findRequiredViewAsType(source, R.id.qw_layout_id, "field 'qw_layout_id'", LinearLayout.class);
      target.share_id = finder.findRequiredViewAsType(source, R.id.share_id, "field 'share_id'", TextView.class);
      target.send_id = finder.findRequiredViewAsType(source, R.id.send_id, "field 'send_id'", TextView.class);
      target.vip_bg = finder.findRequiredViewAsType(source, R.id.vip_bg, "field 'vip_bg'", LinearLayout.class);
      // Field and id names differ here too (bannerAd is bound from R.id.banner). The cast requires
      // the layout element to be an InMobiBanner.
      target.bannerAd = finder.findRequiredViewAsType(source, R.id.banner, "field 'bannerAd'", InMobiBanner.class);
      target.actionbar_right = finder.findRequiredViewAsType(source, R.id.actionbar_right, "field 'actionbar_right'", TextView.class);
      target.homeVipRecharge = finder.findRequiredViewAsType(source, R.id.homeVipRecharge, "field 'homeVipRecharge'", TextView.class);
    }

    @Override
    public void unbind() {
      // Reads the field into a local once, so the null check and all the clears below use the same
      // reference.
      T target = this.target;
      // A second unbind finds target already null and throws, so each bind must be matched by
      // exactly one unbind. HomeFragment only guards against a null unbinder, not against a repeat
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every field drops the fragment's references to the view tree, so the views can be
      // collected after destruction. Any fragment code that touches these fields afterwards sees
      // null.
      target.vip_id = null;
      target.person_head = null;
      target.mWidget = null;
      target.commonRedOneIvId = null;
      target.commonRedOneMoneyId = null;
      target.commonRedOneId = null;
      target.commonRedTwoIvId = null;
      target.commonRedTwoMoneyId = null;
      target.commonRedTwoId = null;
      target.commonRedThreeIvId = null;
      target.commonRedThreeMoneyId = null;
      target.commonRedThreeId = null;
      target.commonRedFourIvId = null;
      target.commonRedFourMoneyId = null;
      target.commonRedFourId = null;
      target.shareRedOneIvId = null;
      target.shareRedOneMoneyId = null;
      target.shareRedOneId = null;
      target.shareRedTwoIvId = null;
      target.shareRedTwoMoneyId = null;
      target.shareRedTwoId = null;
      target.shareRedThreeIvId = null;
      target.shareRedThreeMoneyId = null;
      target.shareRedThreeId = null;
      target.shareRedFourIvId = null;
      target.shareRedFourMoneyId = null;
      target.shareRedFourId = null;
      target.sendRedOneIvId = null;
      target.sendRedOneMoneyId = null;
      target.sendRedOneId = null;
      target.sendRedTwoIvId = null;
      target.sendRedTwoMoneyId = null;
      target.sendRedTwoId = null;
      target.sendRedThreeIvId = null;
      target.sendRedThreeMoneyId = null;
      target.sendRedThreeId = null;
      target.sendRedFourIvId = null;
      target.sendRedFourMoneyId = null;
      target.sendRedFourId = null;
      target.qwRedOneIvId = null;
      target.qwRedOneMoneyId = null;
      target.qwRedOneId = null;
      target.qwRedTwoIvId = null;
      target.qwRedTwoMoneyId = null;
      target.qwRedTwoId = null;
      target.qwRedThreeIvId = null;
      target.qwRedThreeMoneyId = null;
      target.qwRedThreeId = null;
      target.qwRedFourIvId = null;
      target.qwRedFourMoneyId = null;
      // The last slot clear mirrors the last slot lookup. The container, banner and header fields
      // follow in the same order as in the constructor.
      target.qwRedFourId = null;
      target.red_layout_id = null;
      target.share_layout_id = null;
      target.send_layout_id = null;
      target.qw_layout_id = null;
      target.share_id = null;
      target.send_id = null;
      target.vip_bg = null;
      target.bannerAd = null;
      target.actionbar_right = null;
      target.homeVipRecharge = null;

      // Releasing the target last is what makes a repeat unbind hit the IllegalStateException
      // above.
      this.target = null;
    }
  }
}
