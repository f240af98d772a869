/*
 * Receives WeChat payment results. onCreate and onNewIntent both hand the incoming intent to a
 * WeChat API bound to the configured app id, which calls back onReq or onResp on this activity. A
 * payment response becomes a toast, a success also opens the pay-success screen, and the activity
 * then closes.
 */
package com.normero.lhl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zm.tsz.ctrl.ShareConfig;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.vip.vipright.pay.PaySuccessActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String logTag = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, ShareConfig.wxAppId);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so that later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // 5: payment response
        if (baseResp.getType() == 5) {
            String msg = "";
            if (baseResp.errCode == 0) {
                msg = "支付成功";
                navigateToPaySuccess();
            } else if (baseResp.errCode == -1) {
                msg = "支付失败";
            } else if (baseResp.errCode == -2) {
                msg = "取消支付";
            }
            // Responses with any other error code still show this toast and close the activity.
            ToastUtil.show(this, msg);
            finish();
        }
    }

    public void navigateToPaySuccess() {
        PaySuccessActivity.launch(this);
    }
}
