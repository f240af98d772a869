/*
 * Success screen shown after a payment completes, either by wallet or third party. It records a
 * "pay_success" analytics event, and its submit button opens MineSTActivity. Both the action bar
 * back button and the system back key go to NewMainActivity at index 0 instead of simply
 * finishing.
 */
package com.zm.tsz.module.vip.vipright.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tendcloud.tenddata.TCAgent;
import com.zm.tsz.BaseActivity;
import com.zm.tsz.MineSTActivity;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.main.NewMainActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener{
    EditText mEmailEditText;

    /**
     * Starts this screen from whatever context is given; PayUtil calls it from its Activity.
     */
    public static void launch(Context mContext) {
        Intent intent = new Intent();
        intent.setClass(mContext, PaySuccessActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // Logs the event once per creation of the screen, so a recreated activity logs it again.
        TCAgent.onEvent(this,"pay_success");

        findViewById(R.id.actionbar_back).setOnClickListener(this);
        ActionBarUtil.setTitle(this,"");
        findViewById(R.id.paysu_submit).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.paysu_submit:
                MineSTActivity.start(mContext);
                break;
            case R.id.actionbar_back:
                NewMainActivity.startAtIndex(mContext,0);
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Overrides the default finish, so back always leads to the main screen's first tab rather
        // than to the screen below.
        NewMainActivity.startAtIndex(mContext,0);
    }

}
