/*
 * ButterKnife binder for MyMsgActivity. bind creates an unbinder whose constructor looks up the
 * list, the retry text and the back view in the source and assigns them to the activity's fields;
 * unbind clears those fields again. Each lookup is required, so a missing view fails at bind time.
 * The unbinder holds the activity only until unbind, and calling unbind a second time throws.
 */
package com.zm.tsz.module.tab_me.msg;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;

public final class MyMsgActivity$$ViewBinder implements ViewBinder<MyMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, final MyMsgActivity target, Object source) {
    return new MyMsgActivityUnbinder(target, finder, source);
  }

  private static final class MyMsgActivityUnbinder implements Unbinder {
    private MyMsgActivity target;

    MyMsgActivityUnbinder(MyMsgActivity target, Finder finder, Object source) {
      this.target = target;

      target.mTRecyclerView = finder.findRequiredViewAsType(source, R.id.msgact_list, "field 'mTRecyclerView'", TRecyclerView.class);
      target.mRetryImageView = finder.findRequiredViewAsType(source, R.id.msg_retry, "field 'mRetryImageView'", TextView.class);
      target.backView = finder.findRequiredView(source, R.id.msgact_back, "field 'backView'");
    }

    @Override
    public void unbind() {
      MyMsgActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTRecyclerView = null;
      target.mRetryImageView = null;
      target.backView = null;

      this.target = null;
    }
  }
}
