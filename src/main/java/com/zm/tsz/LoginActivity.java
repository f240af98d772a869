/*
 * Single screen for phone login, phone registration and WeChat login, with a one-time guide pager
 * overlaid on first launch. The two tabs share the phone and password inputs: switchTab records
 * the current tab and shows the verify-code row only for registration, and submitForm picks the
 * login or register endpoint from that record. Every successful login path ends in
 * handleLoginResult, which stores the user's id, token and profile, then fetches user info and
 * opens NewMainActivity before finishing. Requesting a verify code and running its 60-step
 * countdown follow the same pattern as ForgetPwdActivity, with the timer paused, resumed and
 * released along with the activity lifecycle.
 */
package com.zm.tsz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.base.TicketBean;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.JsonUtils;
import com.zm.tsz.ctrl.LoginHelper;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.ctrl.UserSettings;
import com.zm.tsz.entry.ResultData;
import com.zm.tsz.entry.UserInfo;
import com.zm.tsz.module.accounts.LoginByPWD.LoginByPWDModelCreate;
import com.zm.tsz.module.guild.GuideImageFragment;
import com.zm.tsz.module.main.NewMainActivity;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab identifiers passed to switchTab and stored in currentTab; the two values only need to
     * differ.
     */
    public static final int TAB_LOGIN =100;

    public static final int TAB_REGISTER=200;
    TextView registerTab;
    TextView loginTab;

    EditText phoneInput;
    EditText passwordInput;
    EditText codeInput;
    TextView forgetView;
    View wechatView;
    Button submitButton;
    TextView requestCodeView;
    LinearLayout codeContainer;
    View codeLine;

    /**
     * Set only by switchTab, which onCreate first calls with TAB_LOGIN; submitForm reads it to
     * choose which request to send.
     */
    int currentTab;

    ViewPager guidePager;
    /**
     * Guide drawables, filled only when the guide is shown. LoginPagerAdapter reads this list, so
     * the adapter is only created in that same branch.
     */
    ArrayList<Integer> guideImages ;

    ActivityTimer countDownTimer;

    int countdown;

    public static void start(Context context){

        Intent intent=new Intent();
        intent.setClass(context,LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen
        // in the task, so that instance comes back to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        guidePager= (ViewPager) findViewById(R.id.guide);

        // The guide shows at most once, because the flag is saved as soon as the pager is
        // displayed rather than when the user finishes it.
        boolean isShown = UserSettings.isGuideShown(mContext);

        guidePager.setVisibility(isShown?View.GONE:View.VISIBLE);

        if(!isShown){

            UserSettings.setGuideShown(mContext,true);

            guideImages=new ArrayList<>();
            guideImages.add(R.drawable.guide0);
            guideImages.add(R.drawable.guide1);
            guideImages.add(R.drawable.guide2);
            guideImages.add(R.drawable.guide3);
            // The final transparent page is the trigger for closing the guide: selecting it hides
            // the pager.
            guideImages.add(R.drawable.transparent);

            LoginPagerAdapter pagerAdapter=new LoginPagerAdapter(getSupportFragmentManager());

            guidePager.setAdapter(pagerAdapter);

            // With five pages, a limit of 4 keeps every page's fragment alive whichever page is
            // current.
            guidePager.setOffscreenPageLimit(4);

            guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int newPos) {
                    // Index size()-1 is the transparent page, which is 4 with the list above.
                    if(newPos==guideImages.size()-1){
                        guidePager.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        // Views must be bound before setListeners and switchTab use them.
        bindViews();
        setListeners();

        // Opens on the login tab, which hides the verify-code row.
        switchTab(TAB_LOGIN);
    }

    void bindViews(){

        registerTab= (TextView) findViewById(R.id.login_tab_register);
        loginTab= (TextView) findViewById(R.id.login_tab_login);
        phoneInput= (EditText) findViewById(R.id.login_phone);
        passwordInput= (EditText) findViewById(R.id.login_pwd);
        codeInput= (EditText) findViewById(R.id.login_validaecode);
        forgetView= (TextView) findViewById(R.id.login_forget);
        wechatView=findViewById(R.id.login_webchat);
        submitButton= (Button) findViewById(R.id.login_submit);
        requestCodeView= (TextView) findViewById(R.id.login_validatecode_request);

        codeContainer= (LinearLayout) findViewById(R.id.login_validatecontain);

        codeLine= findViewById(R.id.login_validateline);

    }

    void setListeners(){

        registerTab.setOnClickListener(this);
        loginTab.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        wechatView.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        requestCodeView.setOnClickListener(this);

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Shows the code request view once the phone text reaches 11 characters and hides
                // it for anything shorter; the number is still validated when the view is tapped.
                if(editable.length()>=11){
                    requestCodeView.setVisibility(View.VISIBLE);
                }else{
                    requestCodeView.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Unknown values fall through to default and leave currentTab and the views unchanged.
     */
    void switchTab(int tab){

        switch (tab){
            case TAB_LOGIN:
                currentTab=tab;
                loginTab.setTextColor(getResources().getColor(R.color.login_tab_focus));
                registerTab.setTextColor(getResources().getColor(R.color.login_tab_nofocus));
                submitButton.setText("");
                // Login needs no code, so the code row and its divider are hidden; the register
                // branch shows both.
                codeContainer.setVisibility(View.GONE);
                codeLine.setVisibility(View.GONE);

                break;
            case TAB_REGISTER:
                currentTab=tab;
                registerTab.setTextColor(getResources().getColor(R.color.login_tab_focus));
                loginTab.setTextColor(getResources().getColor(R.color.login_tab_nofocus));
                submitButton.setText("");
                codeContainer.setVisibility(View.VISIBLE);
                codeLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    void submitForm(){

        final String phone=phoneInput.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.show(this,"请输入手机号");
            return;
        }
        if(!DensityUtil.isValidPhone(phone)){
            ToastUtil.show(this,"错误的手机格式，请重新输入");
            return;
        }

        // Checks run in the order phone, password, then the code for registration only, stopping
        // at the first toast.
        final String password = passwordInput.getText().toString().trim();
        if(TextUtils.isEmpty(password)){
            ToastUtil.show(this, "");
            return;
        }

        JsonObject params=new JsonObject();
        params.addProperty("mobile",phone);
        // The password is sent after trimming, and these shared params get verifyCode added only
        // on the register tab.
        params.addProperty("",password);

        switch (currentTab){
            case TAB_LOGIN:

                // Hidden in both callbacks before handleLoginResult runs, which may show a toast
                // of its own.
                ActionBarUtil.showLoading(mContext);

                IonUtil.postRequestWithJson(LoginActivity.this, "http://api.app.example/api/?a=visitor&m=loginMobile", params, new IonUtil.IonCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ActionBarUtil.hideLoading(mContext);
                        handleLoginResult(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        ActionBarUtil.hideLoading(mContext);
                    }
                });
                break;
            case TAB_REGISTER:
                final String code=codeInput.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtil.show(this,"");
                    return;
                }
                // Registration sends the same phone and password fields plus verifyCode.
                params.addProperty("verifyCode",code);

                ActionBarUtil.showLoading(mContext);

                IonUtil.postRequestWithJson(LoginActivity.this, "http://api.app.example/api/?a=visitor&m=registMobile", params, new IonUtil.IonCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ActionBarUtil.hideLoading(mContext);
                        handleLoginResult(result);
                    }

                    @Override
                    public void onError(Exception e) {
                        ActionBarUtil.hideLoading(mContext);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Parses the response as ResultData<UserInfo>. A null result means the response could not be
     * parsed and is ignored without a message; a non-zero code is shown as a toast with the server
     * message.
     */
    void handleLoginResult(String result){

        ResultData<UserInfo> resultData = JsonUtils.fromJson(result,new TypeToken<ResultData<UserInfo>>(){}.getType());

        if(resultData==null){
            return;
        }
        if(resultData.getCode()!=0){
            ToastUtil.show(LoginActivity.this,resultData.getMsg());
        }
        else
        {
            // On code 0 the data object is used without a null check, so a success response must
            // carry user data. These settings are written before the user-info call, so the stored
            // login remains even if that call fails.
            UserSettings.setLoggedIn(this,true);
            UserSettings.setUserId(mContext,resultData.getData().getUserId());
            UserSettings.setUserToken(mContext,resultData.getData().getUserToken());
            UserSettings.saveUserInfo(mContext,resultData.getData());
            UserSettings.setRecommendId(mContext,resultData.getData().getRecommendUserId());
            TicketBean ticket = new TicketBean();
            // The ticket's service_id is filled with the same user token just stored in
            // UserSettings.
            ticket.service_id = resultData.getData().getUserToken();
            TicketBean.updateTicketBean(mContext, ticket);
            // Navigation waits for the user-info fetch. On success the fetched user is saved into
            // the module's UserInfo bean, NewMainActivity starts and this screen finishes; on
            // error only the throwable message is shown and the user stays here.
            new LoginByPWDModelCreate().getUserInfoFromHttp().subscribe(userInfo -> {
                com.zm.tsz.module.accounts.model.UserInfo.updateUserBean(mContext, userInfo);
                NewMainActivity.start(LoginActivity.this);
                LoginActivity.this.finish();
            }, throwable -> ToastUtil.show(mContext, throwable.getMessage()));

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.login_tab_register:
                switchTab(TAB_REGISTER);
                break;
            case R.id.login_tab_login:
                switchTab(TAB_LOGIN);
                break;
            case R.id.login_validatecode_request:

                requestVerifyCode(requestCodeView);

                break;
            case R.id.login_submit:
                submitForm();
                break;
            case R.id.login_forget:
                // Passes the current phone text so the forgot-password screen opens prefilled.
                ForgetPwdActivity.start(mContext,phoneInput.getText().toString().trim());
                break;
            case R.id.login_webchat:
                // Shown here and again inside onSuccess; each of the three outcomes, and onResume,
                // hides it.
                ActionBarUtil.showLoading(mContext);
                LoginHelper.loginWithWeChat(mContext, new LoginHelper.LoginJsonCallback() {
                    @Override
                    public void onSuccess(JsonObject params) {

                        ActionBarUtil.showLoading(mContext);

                        // The params that LoginHelper supplies are posted unchanged to the WeChat
                        // login endpoint.
                        IonUtil.postRequestWithJson(mContext, "http://api.app.example/api/?a=visitor&m=loginWeChat", params, new IonUtil.IonCallback() {
                            @Override
                            public void onSuccess(String result) {

                                ActionBarUtil.hideLoading(mContext);

                                handleLoginResult(result);
                            }

                            @Override
                            public void onError(Exception e) {
                                ActionBarUtil.hideLoading(mContext);
                            }
                        });

                    }

                    @Override
                    public void onCancel() {
                        ActionBarUtil.hideLoading(mContext);
                        ToastUtil.show(mContext, "");
                    }

                    @Override
                    public void onError() {
                        ActionBarUtil.hideLoading(mContext);
                    }
                });
                break;
            default:
                break;
        }
    }



    /**
     * Builds the same request as ForgetPwdActivity's code request, reusing its md5Hex and verify
     * type, and adds a loading indicator. requestView stays disabled from before the post until
     * the countdown ends or a failure re-enables it.
     */
    void requestVerifyCode(final TextView requestView){
        final String phone=phoneInput.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.show(this,"请输入手机号");
            return;
        }
        if(!DensityUtil.isValidPhone(phone)){
            ToastUtil.show(this,"错误的手机格式，请重新输入");
            return;
        }
        requestView.setEnabled(false);
        JsonObject params=new JsonObject();
        params.addProperty("mobile",phone);
        params.addProperty("verifyType", IonUtil.VerifyType.VERIFY_TYPE_FIND_BACK.toString());
        params.addProperty("checkCode", ForgetPwdActivity.md5Hex(phone + ""));

        ActionBarUtil.showLoading(mContext);
        IonUtil.postRequestWithJson(LoginActivity.this, "http://api.app.example/api/?a=visitor&m=verifyCodeCreate", params, new IonUtil.IonCallback() {
            @Override
            public void onSuccess(String result) {

                ActionBarUtil.hideLoading(mContext);

                ResultData resultData = JsonUtils.fromJson(result,ResultData.class);
                if(resultData==null){
                    requestView.setEnabled(true);
                    return;
                }
                if(resultData.getCode()==0){
                    ToastUtil.show(LoginActivity.this,"验证码已发送");
                    startCountDown();
                }else{
                    requestView.setEnabled(true);
                    ToastUtil.show(LoginActivity.this,resultData.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {

                requestView.setEnabled(true);

                ActionBarUtil.hideLoading(mContext);
            }
        });
    }

    /**
     * Same countdown as ForgetPwdActivity, but the listener is added and removed under 200. Each
     * call makes a new timer, and the request view stays disabled while it runs.
     */
    void startCountDown() {

        countdown=60;
        updateCountDown();

        countDownTimer=ActivityTimer.forActivity(this);
        countDownTimer.addListener(200, new ActivityTimer.TickListener() {
            @Override
            public void onTick(long milliseconds) {
                updateCountDown();
            }
        });
        countDownTimer.start();

    }

    /**
     * The first call shows 59, and reaching 0 re-enables the view; removing listener 200 stops
     * further ticks.
     */
    void updateCountDown(){
        countdown--;
        if(countdown>0){
            requestCodeView.setText(""+countdown+"");
        }else{
            requestCodeView.setEnabled(true);
            requestCodeView.setText("");
            countDownTimer.removeListener(200);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops only a countdown in progress; countDownTimer is null until the first successful
        // code request.
        if(countdown>0&&countDownTimer!=null){
            countDownTimer.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clears any loading indicator still showing whenever the activity returns to the
        // foreground.
        ActionBarUtil.hideLoading(mContext);

        if(countdown>0&&countDownTimer!=null){
            countDownTimer.restart();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the tick listener so no update reaches views after destroy.
        if(countDownTimer!=null){
            countDownTimer.removeListener(200);
        }
        super.onDestroy();
    }


    /**
     * Provides one GuideImageFragment per guideImages entry, passing the position, the drawable id
     * and 0 to newInstance.
     */
    class LoginPagerAdapter extends FragmentPagerAdapter {
        public LoginPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            return GuideImageFragment.newInstance(position, guideImages.get(position), 0);

        }

        @Override
        public int getCount() {
            return guideImages.size();
        }
    }

}
