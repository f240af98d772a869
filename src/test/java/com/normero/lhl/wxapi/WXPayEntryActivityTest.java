/*
 * Checks both answers of the WeChat payment flow. answer sends a pay request through WXAPIFactory
 * and launches the activity that request started, and WXAPIFactory.payErrCode sets the answer's
 * code. With -2, the entry activity shows a toast and finishes without opening anything. With 0,
 * it starts PaySuccessActivity.
 */
package com.normero.lhl.wxapi;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zm.tsz.AppRunner;
import com.zm.tsz.module.vip.vipright.pay.PaySuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J7: WeChat's answer to a payment reaches WXPayEntryActivity: unpaid says so and closes, paid
 * opens the payment success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @After
    public void tearDown() {
        // Puts back -2 after each test, so the 0 that the paid case sets does not carry into other
        // tests.
        WXAPIFactory.payErrCode = -2;
    }

    private WXPayEntryActivity answer() {
        WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "").sendReq(new PayReq());
        return (WXPayEntryActivity) AppRunner.launch(AppRunner.nextStarted());
    }

    @Test
    public void unpaidAndPaidAnswers() {
        WXPayEntryActivity unpaid = answer();
        assertEquals("取消支付", AppRunner.lastToast());
        assertTrue(unpaid.isFinishing());
        // A null here shows that the unpaid answer started no further screen.
        assertNull(AppRunner.nextStarted());

        WXAPIFactory.payErrCode = 0;
        answer();
        assertEquals(PaySuccessActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }
}
