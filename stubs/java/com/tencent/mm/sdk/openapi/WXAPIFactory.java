package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WeChat SDK (billing): WeChat is not on this machine. Every request sent is
 * remembered in {@link #sentRequests}. A pay request is answered the way WeChat answers, by
 * starting the app's pay callback activity com.normero.lhl.wxapi.WXPayEntryActivity; handleIntent
 * there answers with {@link #payErrCode}, whatever the intent carries. The answer is cancelled
 * (errCode -2) unless a test has set {@link #payErrCode} (0 paid, -1 failed).
 */
public class WXAPIFactory {
    /** Set only by a test's own call: the errCode WeChat answers pay requests with. */
    public static int payErrCode = -2;
    public static final List<BaseReq> sentRequests = new ArrayList<>();

    private static final String PAY_ENTRY_ACTIVITY = "com.normero.lhl.wxapi.WXPayEntryActivity";
    private static final String EXTRA_TYPE = "wxapi_resp_type";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            sentRequests.add(req);
            if (!(req instanceof PayReq)) {
                return false;
            }
            Intent answer = new Intent()
                    .setClassName(context, PAY_ENTRY_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_TYPE, req.getType());
            try {
                context.startActivity(answer);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            handler.onResp(new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0), payErrCode));
            return true;
        }
    }
}
