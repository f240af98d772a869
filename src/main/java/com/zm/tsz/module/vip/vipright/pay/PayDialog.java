/*
 * Shows a payment choice dialog with a wallet-balance toggle and Alipay and WeChat toggles, along
 * with the wallet balance and the price. Each toggle tap flips one of three shared boolean flags
 * and calls updateStatus, which redraws the check icons and a summary of how the price is split
 * between wallet and third party. The pay button closes the dialog, checks the flags against the
 * balance, and passes a channel constant and the wallet flag to PayUtil, which makes the server
 * request. Alipay starts selected and the wallet starts unselected.
 */
package com.zm.tsz.module.vip.vipright.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.tsz.R;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.ToastUtil;

import java.math.BigDecimal;

import net.soulwolf.widget.dialogbuilder.DialogBuilder;
import net.soulwolf.widget.dialogbuilder.MasterDialog;

public class PayDialog extends MasterDialog implements View.OnClickListener{
    LinearLayout mContainer;
    /**
     * Wallet balance and price, in the same unit; they are only compared through sub, never as raw
     * floats.
     */
    float mPocket;
    float mPrice;
    TextView mPocketTextView, mPriceTextView,mTotalTextView;
    ImageView mPocketImageView, mAlipayIV, mWechatImageView;
    TextView mPayTextView;

    /**
     * The three flags are independent toggles, not a radio group, so Alipay and WeChat can both be
     * on; wherever both are set, Alipay wins.
     */
    boolean mCheckWallet = false;
    boolean mChooseWechat = false;
    boolean mChooseAlipay = true;

    /**
     * The text views must already be bound when super(builder) returns, because they are written
     * right after it; updateStatus then draws the initial icons and summary from the default
     * flags.
     */
    public PayDialog(DialogBuilder builder,  float pocket, float price ) {
        super(builder);
        mPocket=pocket;
        mPrice=price;
        mPocketTextView.setText( DensityUtil.formatMoney(""+mPocket)   + "" );
        mPriceTextView.setText( "" + DensityUtil.formatMoney(""+mPrice));
        updateStatus();

    }




    @Override
    protected View onCreateView(LayoutInflater inflate, ViewGroup root) {
        View rootView = inflate.inflate(R.layout.paydialog, root,false);

        mContainer         = (LinearLayout)rootView.findViewById(R.id.paydialog_contain);
        // Bottom padding equal to the navigation bar height keeps the pay button above an
        // on-screen navigation bar; on devices with hardware keys it is 0.
        mContainer.setPadding(0,0,0,getNavigationBarHeight(mContext));
        mAlipayIV          = (ImageView)    rootView.findViewById(R.id.paydialog_alipay);
        mPocketTextView    = (TextView)     rootView.findViewById(R.id.paydialog_money);
        mPriceTextView     = (TextView)     rootView.findViewById(R.id.paydialog_price);
        mTotalTextView     = (TextView)     rootView.findViewById(R.id.paydialog_total);

        mPocketImageView   = (ImageView)    rootView.findViewById(R.id.paydialog_pocket);
        mWechatImageView   = (ImageView)    rootView.findViewById(R.id.paydialog_wechatpay);
        mPayTextView       = (TextView)     rootView.findViewById(R.id.paydialog_pay);
        mPocketImageView.setOnClickListener(this);
        mWechatImageView.setOnClickListener(this);
        mPayTextView.setOnClickListener(this);
        mAlipayIV.setOnClickListener(this);

        /**拦截内容区域的点击*/
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        return rootView;




    }

    /**
     * 获取底部导航栏高度
     */
    @SuppressLint("NewApi")
    public static int getNavigationBarHeight(Context context) {
        // Returns the system navigation_bar_height dimension only when the device has neither a
        // permanent menu key nor a back key, or when Build.MODEL is empty; in every other case it
        // returns 0.
        boolean hasMenuKey = ViewConfiguration.get(context)
                .hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap
                .deviceHasKey(KeyEvent.KEYCODE_BACK);
        if ((!hasMenuKey && !hasBackKey) || Build.MODEL.equals("")) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier(
                    "navigation_bar_height", "dimen", "android");
            int height = resources.getDimensionPixelSize(resourceId);
            return height;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.paydialog_pocket:
                // Flips the flag and redraws; the same pattern is used for the two third-party
                // toggles below.
                mCheckWallet=mCheckWallet?false:true;
                updateStatus();
                break;
            case R.id.paydialog_wechatpay:
                mChooseWechat = mChooseWechat ? false : true;
                updateStatus();
                break;
            case R.id.paydialog_alipay:
                mChooseAlipay = mChooseAlipay ? false : true;
                updateStatus();
                break;
            case R.id.paydialog_pay:
                // The dialog is dismissed before validation, so it also closes when one of the
                // toasts below is shown and no payment starts.
                dismiss();
                if(mCheckWallet) {
                    // Example: balance 30 and price 50 give diff -20, so a third-party channel is
                    // required to cover the remaining 20.
                    float diff = sub( mPocket + "" , mPrice + "");
                    if (diff < 0) { //小金不够的话
                        if(!(mChooseAlipay || mChooseWechat )){
                            ToastUtil.show(mContext,"余额不足，请同时选择第三方支付");
                        }
                        else {
                            if(mChooseAlipay){//选中支付宝
                                PayUtil.newInstance(mContext).pay(mContext, PurchaseModule.TYPE_ALIPAY,mCheckWallet);
                            }
                            else if(mChooseWechat){//选中微信
                                PayUtil.newInstance(mContext).pay(mContext, PurchaseModule.TYPE_WECHAT,mCheckWallet);
                            }
                        }
                    }
                    else{
                        // The balance covers the price (diff >= 0), so the request goes out with
                        // the wallet flag and the Alipay type whatever third-party choice is set.
                        PayUtil.newInstance(mContext).pay(mContext,PurchaseModule.TYPE_ALIPAY,mCheckWallet);
                    }
                }
                else{
                    if(!(mChooseAlipay || mChooseWechat )){
                        ToastUtil.show(mContext,"请选择第三方支付");
                    }
                    else {
                        // Without the wallet, Alipay is checked first, so WeChat is used only when
                        // Alipay is off.
                        if (mChooseAlipay) {//选中支付宝
                            PayUtil.newInstance(mContext).pay(mContext, PurchaseModule.TYPE_ALIPAY, mCheckWallet);
                        } else {//选中微信
                            PayUtil.newInstance(mContext).pay(mContext, PurchaseModule.TYPE_WECHAT, mCheckWallet);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    void updateStatus(){
        // Rebuilds every icon from the current flags, so the toggles never need to track icon
        // state themselves.
        mPocketImageView.setImageResource(mCheckWallet ? R.drawable.vip_icon_choose_03:R.drawable.vip_icon_choose_43);
        mWechatImageView.setImageResource(mChooseWechat? R.drawable.vip_icon_choose_01:R.drawable.vip_icon_choose_02);
        mAlipayIV.setImageResource(mChooseAlipay? R.drawable.vip_icon_choose_01:R.drawable.vip_icon_choose_02);

        // The summary starts as "(" and is replaced wholesale in every branch that assigns it, so
        // only the no-choice path keeps the bare "(".
        String s =  "(";
        if(mCheckWallet){
            float diff = sub( mPocket + "" , mPrice + "");
            // Only a strictly positive diff counts as fully covered; an exact match (diff 0) falls
            // to the else branch, which shows the balance and a remainder of 0.
            if(diff > 0){
                s="" + DensityUtil.formatMoney(""+mPrice) + "" ;
                if(mChooseWechat){
                    s=s+"" ;
                }else if(mChooseAlipay){
                    s=s+"" ;
                }
            }
            else{
                s="" + DensityUtil.formatMoney(""+mPocket)  + "" ;
                // Example: balance 30 and price 50 give diff -20, made 20, so the line shows 30
                // followed by 20 when a third party is selected.
                diff=Math.abs(diff);
                if(mChooseWechat){
                    s=s+ "" +DensityUtil.formatMoney(""+diff)   + "" ;
                }else if(mChooseAlipay){
                    s=s+ "" +DensityUtil.formatMoney(""+diff)   + "" ;
                }
            }
        }
        else{
            if(mChooseAlipay){
                s= "" +DensityUtil.formatMoney(""+mPrice)  ;
            }else if(mChooseWechat){
                s= "" +DensityUtil.formatMoney(""+mPrice)  ;
            }
        }
        s+=")";
        // With no wallet and no third party chosen, s stays "(" and becomes "()", which is then
        // blanked so the total line shows nothing.
        if(s.equals("()")){
            s="";
        }
        mTotalTextView.setText(s);
    }

    /**
     * 两个数值字符串相减
     * @return float
     */
    public static float sub(String v1, String v2) {
        // The floats are parsed from their string forms, so 30.0f and 50.0f become "30.0" and
        // "50.0" and subtract exactly to -20.0 before the result is turned back into a float.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).floatValue();
    }


}
