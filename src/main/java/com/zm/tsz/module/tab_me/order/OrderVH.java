/*
 * View holder that draws one order row. onBindViewHolder fills the thumbnail, order number, order
 * time, title, a price with a smaller "¥" sign, a brokerage label, a purchase type label and a
 * status label from an OrderInfo. It then forwards a tap on the row to OrderPresenter. The
 * cash-back and type views may be absent, so they are used only when present.
 */
package com.zm.tsz.module.tab_me.order;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.normero.mvp.lib.base.listview.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.widget.ClickListener;

public class OrderVH  extends BaseViewHolder<OrderInfo> {
    RoundedImageView order_item_thumb;
    TextView order_order_id;
    TextView order_time_id;
    TextView order_item_title;
    TextView order_item_price;
    TextView order_item_cash_back;
    TextView order_type_id;
    TextView order_item_status;

    public OrderVH(View mView) {
        super(mView);
    }

    @Override
    public void onBindViewHolder(View view, OrderInfo info) {

        // A missing order or product loads an empty image address; the launcher icon is passed as
        // both drawable arguments.
        ImageLoader.getInstance().displayRounded(mContext, info != null && info.getGood() != null ? info.getGood().getSmall_images():"", R.drawable.ic_launcher, R.drawable.ic_launcher, order_item_thumb);
        order_order_id.setText("订单号"+info.getOrder_id());
        order_time_id.setText("订单时间"+ info.getCreate_order_time());
        order_item_title.setText(info!= null && info.getGood() != null ? info.getGood().getTitle() : "");
        // Example: paid_fee "12.50" gives the text "¥12.50", and the span covering index 1 to 6
        // draws "12.50" at 15dp while the "¥" keeps the view's own text size.
        if (!TextUtils.isEmpty(info.getPaid_fee())) {
            String text = "¥" + info.getPaid_fee();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(15, true), 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            order_item_price.setText(spannableString);
            order_item_price.setVisibility(View.VISIBLE);
        } else {
            order_item_price.setVisibility(View.GONE);
            // Clearing the text as well keeps an old price from a reused row out of view.
            order_item_price.setText("");
        }

        if(order_item_cash_back != null){
            order_item_cash_back.setVisibility(View.INVISIBLE);

            // The label shows only for a non-empty value above zero, as in "3.5狐点". Text that is
            // not a number makes Float.valueOf throw NumberFormatException.
            if(info != null
                    && info.getGood() != null
                    && !TextUtils.isEmpty(info.getGood().getBrokerage_charges()) && Float.valueOf(info.getGood().getBrokerage_charges()) > 0) {
                order_item_cash_back.setText(info.getGood().getBrokerage_charges()+"狐点");
                order_item_cash_back.setVisibility(View.VISIBLE);
            }else{
                order_item_cash_back.setVisibility(View.GONE);
                order_item_cash_back.setText("");
            }
        }

        if(order_type_id != null){
            if(info != null
                    && info.getGood() != null
                    && !TextUtils.isEmpty(info.getGood().getFavourable_type())){
                // "1" means "领劵购"; every other value, and a missing product or type, shows "独家购".
                if(info.getGood().getFavourable_type().equals("1")){
                    order_type_id.setText("领劵购");
                }else{
                    order_type_id.setText("独家购");
                }
            }else{
                order_type_id.setText("独家购");
            }
        }

        // Both "1" and "7" show "待付款". An unknown or empty status hides the label with INVISIBLE,
        // which keeps its space in the row.
        if(!TextUtils.isEmpty(info.getOrder_status())){
            order_item_status.setVisibility(View.VISIBLE);
            if(info.getOrder_status().equals("1")){
                order_item_status.setText("待付款");
            }else if(info.getOrder_status().equals("2")){
                order_item_status.setText("待完成");
            }else if(info.getOrder_status().equals("3")){
                order_item_status.setText("未领取");
            }else if(info.getOrder_status().equals("6")){
                order_item_status.setText("已领取");
            }else if(info.getOrder_status().equals("7")){
                order_item_status.setText("待付款");
            }else if(info.getOrder_status().equals("8")){
                order_item_status.setText("交易关闭");
            }else{
                order_item_status.setVisibility(View.INVISIBLE);
            }
        }else{
            order_item_status.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only a presenter of type OrderPresenter receives the tap; with no presenter, or
                // another kind, the click does nothing.
                if (getPresenter() != null && getPresenter() instanceof OrderPresenter) {
                    ((OrderPresenter) getPresenter()).showOrderInfo(info);
                }
            }
        });

    }
}
