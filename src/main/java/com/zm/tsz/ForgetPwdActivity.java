/*
 * Lets a user who forgot the password prove ownership of a phone number by SMS code before moving
 * on to the reset screen. The phone may arrive prefilled through the start extra. Tapping the
 * request view validates the phone, disables the view and posts a code request with a hashed check
 * value; a success response starts a 60-step countdown shown on that same view, which is enabled
 * again when the countdown ends or the request fails. Tapping submit posts the phone and typed
 * code for checking, and a success opens ResetPasswordActivity with both. The countdown timer is
 * paused and resumed with the activity, and its listener is removed on destroy.
 */
package com.zm.tsz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.entry.ResultData;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which start passes the phone number; onCreate reads it back to
     * prefill the input.
     */
    public static final String EXTRA_PHONE_KEY = "EXTRA_PHONE";

    public static final String TITLE = "";

    EditText phoneInput;
    EditText codeInput;
    Button submitButton;
    TextView requestCodeView;

    ActivityTimer countDownTimer;

    int countdown;

    /**
     * Builds an explicit intent for this screen and carries the phone as an extra under
     * EXTRA_PHONE_KEY.
     */
    public static void start(Context context,String phone){

        Intent intent=new Intent();
        intent.setClass(context,ForgetPwdActivity.class);
        intent.putExtra(EXTRA_PHONE_KEY,phone);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);

        ActionBarUtil.setTitle(this, TITLE);
        ActionBarUtil.showBackButton(this, new ActionBarUtil.OnBackClickListener() {
            @Override
            public void onBackClick() {
                ForgetPwdActivity.this.finish();
            }
        });

        phoneInput= (EditText) findViewById(R.id.login_phone);
        codeInput= (EditText) findViewById(R.id.login_validaecode);
        requestCodeView= (TextView) findViewById(R.id.login_validatecode_request);
        submitButton= (Button) findViewById(R.id.login_submit);

        // getExtras is null when the intent carries no extras, so the input is only prefilled when
        // the caller supplied them.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            phoneInput.setText(bundle.getString(EXTRA_PHONE_KEY));
        }

        requestCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {

            // Both branches run the same phone checks in order, empty input and then
            // DensityUtil.isValidPhone, each showing a toast and stopping before any request.
            switch (v.getId()) {
                case R.id.login_validatecode_request:
                    final String phone = phoneInput.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(this, "请输入手机号");
                        return;
                    }
                    if (!DensityUtil.isValidPhone(phone)) {
                        ToastUtil.show(this, "错误的手机格式，请重新输入");
                        return;
                    }
                    // Disabled before sending so repeated taps cannot fire parallel requests; each
                    // failure path below turns it back on, while success leaves it off until the
                    // countdown finishes.
                    v.setEnabled(false);
                    JsonObject params = new JsonObject();
                    params.addProperty("mobile", phone);
                    params.addProperty("verifyType", IonUtil.VerifyType.VERIFY_TYPE_FIND_BACK.toString());
                    // checkCode is the hex digest that md5Hex computes from the phone string, sent
                    // alongside the phone itself.
                    params.addProperty("checkCode", md5Hex(phone + ""));
                    IonUtil.postRequestWithJson(ForgetPwdActivity.this, "http://api.app.example/api/?a=visitor&m=verifyCodeCreate", params, new IonUtil.IonCallback() {
                        @Override
                        public void onSuccess(String result) {
                            ResultData resultData = JsonUtils.fromJson(result, ResultData.class);
                            // An unparseable response re-enables the request view, which is the
                            // same view as v, and shows no message.
                            if (resultData == null) {
                                requestCodeView.setEnabled(true);
                                return;
                            }
                            if (resultData.getCode() == 0) {
                                ToastUtil.show(ForgetPwdActivity.this, "验证码已发送");
                                // A result code of 0 counts as success; the countdown then keeps
                                // the view disabled and shows the remaining count on its label.
                                startCountDown();
                            } else {
                                v.setEnabled(true);
                                ToastUtil.show(ForgetPwdActivity.this, resultData.getMsg());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // A network or request failure only re-enables the view and shows no
                            // toast.
                            v.setEnabled(true);
                        }
                    });


                    break;
                case R.id.login_submit:

                    final String phone1 = phoneInput.getText().toString().trim();
                    if (TextUtils.isEmpty(phone1)) {
                        ToastUtil.show(this, "请输入手机号");
                        return;
                    }
                    if (!DensityUtil.isValidPhone(phone1)) {
                        ToastUtil.show(this, "错误的手机格式，请重新输入");
                        return;
                    }

                    // The code is only checked for emptiness; its format is left to the server.
                    final String code = codeInput.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(this, "");
                        return;
                    }

                    params = new JsonObject();
                    params.addProperty("mobile", phone1);
                    params.addProperty("verifyType", IonUtil.VerifyType.VERIFY_TYPE_FIND_BACK.toString());
                    params.addProperty("verifyCode", code);

                    // The loading indicator is hidden at the start of both callbacks, so it also
                    // goes away when the response cannot be parsed.
                    ActionBarUtil.showLoading(ForgetPwdActivity.this);

                    IonUtil.postRequestWithJson(ForgetPwdActivity.this, "http://api.app.example/api/?a=visitor&m=verifyCodeCheck", params, new IonUtil.IonCallback() {
                        @Override
                        public void onSuccess(String result) {
                            ActionBarUtil.hideLoading(ForgetPwdActivity.this);
                            ResultData resultData = JsonUtils.fromJson(result, ResultData.class);
                            if (resultData == null) {
                                return;
                            }
                            if (resultData.getCode() == 0) {
                                Log.e("star","result:"+result);
                                // The verified code and phone are both handed to
                                // ResetPasswordActivity; this activity is not finished, so it
                                // stays in the back stack.
                                ResetPasswordActivity.start(ForgetPwdActivity.this, code, phone1);
                            } else {
                                ToastUtil.show(ForgetPwdActivity.this, resultData.getMsg());
                            }

                        }

                        @Override
                        public void onError(Exception e) {
                            ActionBarUtil.hideLoading(ForgetPwdActivity.this);
                        }
                    });


                    break;
                default:
                    break;
            }


    }

    /**
     * Each call creates a new ActivityTimer for this activity and registers a tick listener under
     * 100, the same value removeListener uses. countdown starts at 60 and updateCountDown runs
     * once immediately, so the label shows 59 at once and then drops by one per tick.
     */
    void startCountDown() {

        countdown=60;
        updateCountDown();

        countDownTimer= ActivityTimer.forActivity(this);
        countDownTimer.addListener(100, new ActivityTimer.TickListener() {
            @Override
            public void onTick(long milliseconds) {
                updateCountDown();
            }
        });
        countDownTimer.start();

    }

    /**
     * Decrements first, then shows what remains. When the value reaches 0 (the tick that takes it
     * from 1 to 0), the view is re-enabled, its label is reset and the listener is dropped, so
     * later ticks stop changing it.
     */
    void updateCountDown(){
        countdown--;
        if(countdown>0){
            requestCodeView.setText(""+countdown+"");
        }else{
            requestCodeView.setEnabled(true);
            requestCodeView.setText("");
            countDownTimer.removeListener(100);

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops only a countdown in progress; countDownTimer stays null until a code request has
        // succeeded.
        if(countdown>0&&countDownTimer!=null){
            countDownTimer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the existing timer so the countdown continues from its current value instead of
        // starting a new one.
        if(countdown>0&&countDownTimer!=null){
            countDownTimer.restart();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the tick listener so it cannot update views after destroy; it does nothing when
        // no code was ever requested.
        if(countDownTimer!=null){
            countDownTimer.removeListener(100);
        }
        super.onDestroy();
    }
    /**
     * Hashes the UTF-8 bytes of text with the MessageDigest obtained below and returns the digest
     * as lowercase hex, two characters per byte. A failed algorithm lookup or encoding is rethrown
     * as an unchecked exception.
     */
    public static String md5Hex(String text){
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        byte[] hash;
        try {
            hash = md.digest(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF maps the signed byte to 0..255, and values below 0x10 get a leading zero so
            // every byte yields two digits. For example, byte 0x0A gives 0a and byte -1 gives ff.
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }
}
