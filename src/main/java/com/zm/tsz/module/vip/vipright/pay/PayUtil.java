/*
 * Runs one purchase: pay posts a PurchaseModule through PayService and branches on the returned
 * PayModel. A sign of "0" with the wallet flag set goes straight to the success screen; otherwise
 * the Alipay path runs PayTask on a worker thread and posts the result back through mHandler, and
 * the WeChat path builds a PayReq from the model's fields. Each instance is bound to one Activity,
 * which is used for the SDK calls, toasts and the success screen.
 */
package com.zm.tsz.module.vip.vipright.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.normero.mvp.lib.api.ApiFactory;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.ctrl.ShareConfig;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.entry.UserInfo;

import java.util.Map;

import rx.Observable;

public class PayUtil {

    /**
     * The message code used to match Alipay results posted back to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    Activity mContext;

    public static PayUtil newInstance(Activity context) {
        return new PayUtil(context);
    }

    PayUtil(Activity activity){
        mContext = activity;
    }

    /**
     * payV2 blocks until the user finishes in the Alipay flow, so it runs on a new thread and
     * hands the result map to mHandler instead of touching UI from that thread.
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds this PayUtil, so results
     * are handled there; only status "9000" opens the success screen and any other status shows a
     * toast.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                            PaySuccessActivity.launch(mContext);
                        } else {
                            Toast.makeText(mContext,"",Toast.LENGTH_SHORT).show();//支付失败
                        }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * The order fields come from the server model, except packageValue, which is always set to the
     * fixed "Sign=WXPay" and never to the model's package value.
     */
    void wechatPay(PayModel result){
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, ShareConfig.wxAppId);                 //appId为你在开放平台申请的appid
        wxapi.registerApp(ShareConfig.wxAppId);
        String appId = result.getAppid();
        String nonceStr = result.getNoncestr();
        String packageValue = result.getPackage_value();
        String partnerId = result.getPartnerid();
        String prepayId = result.getPrepayid();
        String timestamp = result.getTimestamp();
        String sign = result.getSign();

        PayReq payReq = new PayReq();  //创建支付请求对象
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timestamp;
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = sign;
        wxapi.sendReq(payReq);      //发送请求
    }

    /**
     * Blocks a second pay call while one is in flight and is cleared on both success and error; it
     * is per instance, and PayDialog creates a new instance on each tap.
     */
    boolean isRequest=false;
    /**
     * @param use_balance 是否使用钱包
     */
    public void pay(Context context, final String type,final boolean use_balance){
        if(isRequest){
            return;
        }
        isRequest=true;
        // 支付
        PurchaseModule module = new PurchaseModule();
        module.setUse_balance(use_balance);
        module.setType(type);
        ApiFactory<PayService> client = new ApiFactory<>(PayService.class,new ApiConfig());
        client.create().request(module)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(model -> {
                    isRequest=false;
                    // When sign is "0" and the wallet was used, no third-party step is needed;
                    // otherwise sign carries the Alipay order string, and WeChat uses the whole
                    // model.
                    if(model.getSign().equals("0") && use_balance){
                        PaySuccessActivity.launch(mContext);
                    }else{
                        if(type.equals(PurchaseModule.TYPE_ALIPAY)){
                            aliPay(model.getSign());
                        }else if(type.equals(PurchaseModule.TYPE_WECHAT)){
                            wechatPay(model);
                        }
                    }
                }, throwable -> {
                    isRequest=false;
                    ToastUtil.show(mContext,"");
                });
    }

    private Observable<UserInfo> userInfoObservable;
}
