package com.zm.tsz.module.tab_home.money_record;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

/**
 * ButterKnife binder for MoneyRecordFragment that assigns its four view fields from the source and
 * returns an Unbinder that later sets them to null.
 */
public final class MoneyRecordFragment$$ViewBinder
    implements ViewBinder<MoneyRecordFragment> {
  @Override
  public Unbinder bind(Finder finder, MoneyRecordFragment target, Object source) {
    return new MoneyRecordUnbinder(target, finder, source);
  }

  private static final class MoneyRecordUnbinder implements Unbinder {
    private MoneyRecordFragment target;

    MoneyRecordUnbinder(MoneyRecordFragment target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails at bind time when the id is missing or the view has a
      // different type, so layout mismatches surface immediately.
      target.mBackIV = finder.findRequiredViewAsType(source, R.id.actionbar_back, "field 'mBackIV'", ImageView.class);
      target.mTitleTV = finder.findRequiredViewAsType(source, R.id.actionbar_title, "field 'mTitleTV'", TextView.class);
      target.mRecycleView = finder.findRequiredViewAsType(source, R.id.TRecyclerView, "field 'mRecycleView'", TRecyclerView.class);
      target.mRetryIV = finder.findRequiredViewAsType(source, R.id.data_refresh, "field 'mRetryIV'", TextView.class);
    }

    @Override
    public void unbind() {
      MoneyRecordFragment target = this.target;
      // Unbinding is allowed once only; after the first call target is null and a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBackIV = null;
      target.mTitleTV = null;
      target.mRecycleView = null;
      target.mRetryIV = null;

      this.target = null;
    }
  }
}
