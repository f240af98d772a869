/*
 * Binds one exchange option row. It shows the option label with a unit suffix and its description,
 * and marks the row selected from hasSelect. A click that isFastClick does not throttle passes the
 * row's tag as an index to PayMentPresenterImpl.selectItem, which hands the index back to the
 * fragment's selection logic.
 */
package com.zm.tsz.module.tab_home.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.geolo.editdialog.lib.ClickThrottle;
import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.zm.tsz.module.tab_home.payment.model.ChangeModel;

public class PayChangeVH extends BaseViewHolder<ChangeModel> {
   public  TextView changePrice;
    public  TextView changeDesc;

    public  LinearLayout changeLayout;
    public PayChangeVH(View itemView) {
        super(itemView);
    }
    @Override
    public void onBindViewHolder(View view, ChangeModel item){
        changePrice.setText(item.label+"狐点");
        changeDesc.setText(item.description);
        // The row is reset before the check so that a row view bound earlier to a selected item
        // does not keep that state.
        changeLayout.setSelected(false);
        if(item.hasSelect) {
            changeLayout.setSelected(true);
        }
        changeLayout.setOnClickListener(v -> {
            // The presenter call runs only when isFastClick returns false.
            if(!ClickThrottle.isFastClick()){
                // Without a PayMentPresenterImpl the click is dropped, because the cast below
                // needs that type.
                if (getPresenter() == null || !(getPresenter() instanceof PayMentPresenterImpl)) return;
                PayMentPresenterImpl paymentPresenter = (PayMentPresenterImpl) getPresenter();
                // The view's tag must hold an Integer row index, because a null tag fails when it
                // is unboxed to int.
                paymentPresenter.selectItem((int)view.getTag());
            }
        });

    }
}
