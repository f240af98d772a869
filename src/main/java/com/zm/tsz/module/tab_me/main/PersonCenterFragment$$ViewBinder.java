/*
 * Butter Knife binder for PersonCenterFragment and its subclasses. bind returns an unbinder whose
 * constructor looks up each of the nineteen annotated views in the source, checks it against the
 * field's type and stores it on the fragment. unbind nulls the same nineteen fields. The
 * constructor needs the fragment's layout to be inflated already, and unbind may run only once per
 * binding.
 */
package com.zm.tsz.module.tab_me.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zm.tsz.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class PersonCenterFragment$$ViewBinder<T extends com.zm.tsz.module.tab_me.main.PersonCenterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The diamond lets T be inferred from the binder's type parameter, so a binder for a subclass
    // gets an unbinder typed to that subclass.
    return new FragmentUnbinder<>(target, finder, source);
  }

  /**
   * The class is protected and generic so that a binder generated for a fragment subclass can
   * extend this unbinder and add its own fields.
   */
  protected static class FragmentUnbinder<T extends com.zm.tsz.module.tab_me.main.PersonCenterFragment> implements Unbinder {
    /**
     * target holds the fragment until unbind and is null afterwards, which is how a repeated
     * unbind is detected.
     */
    protected T target;

    protected FragmentUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType throws when the id is absent from the
      // source, with the quoted field name in the message, instead of leaving the field null.
      target.mTotalIncomeView = finder.findRequiredViewAsType(source, R.id.morefg_totalincome, "field 'mTotalIncomeView'", TextView.class);
      target.mTodayIncomeView = finder.findRequiredViewAsType(source, R.id.morefg_todayincome, "field 'mTodayIncomeView'", TextView.class);
      target.currentTotalincome = finder.findRequiredViewAsType(source, R.id.currentTotalincome, "field 'currentTotalincome'", TextView.class);
      target.mTiXianView = finder.findRequiredViewAsType(source, R.id.homefg_tixian, "field 'mTiXianView'", TextView.class);
      target.mine_business_id = finder.findRequiredViewAsType(source, R.id.mine_business_id, "field 'mine_business_id'", TextView.class);
      target.mine_info_id = finder.findRequiredViewAsType(source, R.id.mine_info_id, "field 'mine_info_id'", TextView.class);
      target.mine_st_id = finder.findRequiredViewAsType(source, R.id.mine_st_id, "field 'mine_st_id'", TextView.class);
      target.mine_vip_id = finder.findRequiredViewAsType(source, R.id.mine_vip_id, "field 'mine_vip_id'", TextView.class);
      target.vip_id = finder.findRequiredViewAsType(source, R.id.vip_id, "field 'vip_id'", TextView.class);
      // vipImg, person_head and vip_bg use their own view classes, so the layout must hold an
      // ImageView, a CircleImageView and a LinearLayout at these ids or the type check fails.
      target.vipImg = finder.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
      target.person_head = finder.findRequiredViewAsType(source, R.id.person_head, "field 'person_head'", CircleImageView.class);
      target.mine_icon_moneylist_id = finder.findRequiredViewAsType(source, R.id.mine_icon_moneylist_id, "field 'mine_icon_moneylist_id'", TextView.class);
      target.vip_bg = finder.findRequiredViewAsType(source, R.id.vip_bg, "field 'vip_bg'", LinearLayout.class);
      target.mine_icon_order_id = finder.findRequiredViewAsType(source, R.id.mine_icon_order_id, "field 'mine_icon_order_id'", TextView.class);
      target.mine_descript_id = finder.findRequiredViewAsType(source, R.id.mine_descript_id, "field 'mine_descript_id'", TextView.class);
      target.foxNest = finder.findRequiredViewAsType(source, R.id.foxNest, "field 'foxNest'", TextView.class);
      target.foxSaid = finder.findRequiredViewAsType(source, R.id.foxSaid, "field 'foxSaid'", TextView.class);
      target.customService = finder.findRequiredViewAsType(source, R.id.customService, "field 'customService'", TextView.class);
      target.mine_icon_change_zone_id = finder.findRequiredViewAsType(source, R.id.mine_icon_change_zone_id, "field 'mine_icon_change_zone_id'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Copying target into a local and nulling the field before clearing anything makes a second
      // unbind throw at once instead of clearing fields on a fragment that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulling every bound view means the fragment no longer refers to the old view objects once
      // unbind returns.
      target.mTotalIncomeView = null;
      target.mTodayIncomeView = null;
      target.currentTotalincome = null;
      target.mTiXianView = null;
      target.mine_business_id = null;
      target.mine_info_id = null;
      target.mine_st_id = null;
      target.mine_vip_id = null;
      target.vip_id = null;
      target.vipImg = null;
      target.person_head = null;
      target.mine_icon_moneylist_id = null;
      target.vip_bg = null;
      target.mine_icon_order_id = null;
      target.mine_descript_id = null;
      target.foxNest = null;
      target.foxSaid = null;
      target.customService = null;
      target.mine_icon_change_zone_id = null;
    }
  }
}
