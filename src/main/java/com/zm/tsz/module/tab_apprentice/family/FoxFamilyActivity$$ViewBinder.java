/*
 * Binds and clears the view fields of FoxFamilyActivity. bind creates an unbinder whose
 * constructor looks up four views by id in the given source and assigns each one to its field.
 * unbind later sets those same fields back to null. A required lookup fails when its view is
 * missing or has another type, and the quoted field description names the culprit. Binding must
 * happen before the activity touches these fields, and unbind works only once.
 */
package com.zm.tsz.module.tab_apprentice.family;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

@SuppressWarnings("ALL")
public final class FoxFamilyActivity$$ViewBinder implements ViewBinder<FoxFamilyActivity> {
  @Override
  public Unbinder bind(Finder finder, final FoxFamilyActivity target, Object source) {
    return new FoxFamilyUnbinder(target, finder, source);
  }

  private static final class FoxFamilyUnbinder implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already released.
     */
    private FoxFamilyActivity target;

    FoxFamilyUnbinder(FoxFamilyActivity target, Finder finder, Object source) {
      this.target = target;

      target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.TRecyclerView, "field 'mTRecyclerView'", TRecyclerView.class);
      target.loadingcontainer = finder.findRequiredViewAsType(source, R.id.loadingcontainer, "field 'loadingcontainer'", RelativeLayout.class);
      target.mEmptyIv = finder.findRequiredViewAsType(source, R.id.apprate_empty, "field 'mEmptyIv'", TextView.class);
    }

    @Override
    public void unbind() {
      FoxFamilyActivity target = this.target;
      // A second call finds target already nulled by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.back = null;
      target.mTRecyclerView = null;
      target.loadingcontainer = null;
      target.mEmptyIv = null;

      this.target = null;
    }
  }
}
