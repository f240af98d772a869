/*
 * Shows the daily red packet screen. It reads the grab count, quota and remaining milliseconds
 * from the launch intent, then renders the count text and a per-second countdown. A tap on the
 * grab button disables it and asks the presenter for a packet; the presenter answers through
 * showRedBag or showError. showRedBag bumps the count, restarts the countdown, shows the amount
 * and spins the button for 3 s before switching to the opened state. userCount, totalCount and
 * remainingTime are shared by these paths, and the countdown closes the packet again when the time
 * runs out.
 */
package com.zm.tsz.module.tab_home.daily_red;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.dialog.VipFragmentDialog;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketLasterModel;
import com.zm.tsz.module.tab_home.daily_red.model.DailyRedPacketModel;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;

@ActivityFragmentInitParams(layoutId = R.layout.activity_daily_red_packet)
public final class DailyRedPacketActivity extends BaseActivity<DailyRedPacketPresenter, DailyRedPacketModule> implements DailyRedPacketContract.RedBagView {

    @BindView(R.id.dailyred_money) TextView mMoneyTextView;//红包数额
    @BindView(R.id.dailyred_redcontain) View mRedContainer;//红包容器
    @BindView(R.id.dailyred_qiang) ImageView mQiangImageView;//抢红包按钮
    @BindView(R.id.tag_blank) ImageView mBlankImageView;
    @BindView(R.id.dailyred_use) TextView mUseTextView;//抢红包次数
    @BindView(R.id.dailyred_note) TextView mNoteRedTextView;//我的钱包
    @BindView(R.id.dailyred_time) TextView mTimeTextView;//剩余时间
    @BindView(R.id.dailyred_back) View backView;

    private Unbinder unbinder;
    public static final String USER_COUNT_EXTRA = "EXTRA_USERCOUNT";//用户已经抢到的次数
    public static final String TOTAL_COUNT_EXTRA = "EXTRA_TOTALCOUNT";//总共的次数
    public static final String TIME_EXTRA = "EXTRA_TIME";//剩余时间

    /**
     * Callers pass time in milliseconds, since onCountdownTick reads remainingTime as ms; all
     * three values travel as int extras.
     */
    public static void start(Context context, int userCount, int totalCount, int time) {
        Intent intent = new Intent();
        intent.setClass(context, DailyRedPacketActivity.class);
        intent.putExtra(USER_COUNT_EXTRA, userCount);
        intent.putExtra(TOTAL_COUNT_EXTRA, totalCount);
        intent.putExtra(TIME_EXTRA, time);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        backView.setOnClickListener(BackClickListener.create(this));
        mQiangImageView.setOnClickListener(QiangClickListener.create(this));
        mNoteRedTextView.setOnClickListener(MoneyRecordClickListener.create(this));
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onQiangClick(View view) {
        tryGrabRedBag();
    }

    void onMoneyRecordClick(View view) {
        MoneyRecordAct.start(context);
    }

    @Override
    public void initListener() {
        // 绑定 MVP
        presenter.attach(this, this, model);
    }

    /**
     * userCount and totalCount drive the quota check, which compares them only for equality;
     * remainingTime is the countdown in milliseconds.
     */
    private int userCount;
    private int totalCount;
    private int remainingTime;

    /**
     * Missing extras default to 0, so a launch without them leaves userCount equal to totalCount
     * and shows the used-up text. refreshCount needs the views bound and the presenter attached
     * before it runs here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // initialize from intent
        userCount = getIntent().getIntExtra(USER_COUNT_EXTRA, 0);
        totalCount = getIntent().getIntExtra(TOTAL_COUNT_EXTRA, 0);
        remainingTime = getIntent().getIntExtra(TIME_EXTRA, 0);
        refreshCount();
    }

    /**
     * Example: userCount 1, totalCount 3 and remainingTime 0 skip the opened state, start the
     * countdown and report 1 grab with 2 chances left. When the counts match, no countdown starts
     * here and no last-packet request is made.
     */
    void refreshCount() {
        if (userCount == totalCount) {
            mUseTextView.setText("本日已抢红包" + totalCount + "次，明天再来啦~");
        } else {
            if (remainingTime > 0) {
                // 显示已开红包状态
                showOpenedState();
                // 请求上次的红包
                presenter.requestLastRedBag();
            }
            startCountdown();
            mUseTextView.setText("本日已抢红包" + userCount + "次，还有" + (totalCount - userCount) + "次机会");
        }
    }

    /**
     * Stops the ticks for this activity. Unbinding nulls the bound views, which is why the delayed
     * task in showRedBag checks its view for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release activity timer
        ActivityTimer.forActivity((Activity) context).stop();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * With the quota used up nothing is requested: VIP users get a toast and others get the VIP
     * dialog. Otherwise the button stays disabled until showOpenedState, showClosedState or
     * showError enables it again, so repeat taps send no extra requests.
     */
    void tryGrabRedBag() {
        if (userCount == totalCount) {
            if (ApprenticeModule.getInstance(context).is_vip()) {
                ToastUtil.show(context, "红包次数已用完");
            } else {
                VipFragmentDialog
                        .newInstance()
                        .show(getSupportFragmentManager(), "vip");
            }
        } else {
            // 请求抢红包
            mQiangImageView.setEnabled(false);
            presenter.requestRedBag();
        }
    }

    /**
     * Pads to two characters; for example, 7 gives "07" and 12 gives "12".
     */
    private String twoDigits(int num) {
        return "" + (num < 10 ? "0" + num : num);
    }

    private void startCountdown() {
        // The listener is registered under key 2000, and the same key is used to remove it in
        // onCountdownTick and here, so a grab that restarts the countdown keeps one listener.
        ActivityTimer.forActivity((Activity) context).removeListener(2000);
        ActivityTimer.forActivity((Activity) context).addListener(2000, CountdownListener.create(this));
        ActivityTimer.forActivity((Activity) context).start();
    }

    /**
     * Example: with remainingTime 3,725,000 ms, one tick leaves 3,724,000. That gives hour 1,
     * minute 124,000 / 60,000 = 2 and second 4,000 / 1,000 = 4, shown as 01:02:04.
     */
    void onCountdownTick(long time) {
        // 1s
        remainingTime -= 1000;
        int hour = remainingTime / (60 * 1000 * 60);
        int minute = remainingTime % (60 * 1000 * 60) / (60 * 1000);
        int second = remainingTime % (60 * 1000) / 1000;
        mTimeTextView.setText(twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second));
        // At zero or below the packet closes and the listener is removed, so later ticks no longer
        // reach this method.
        if (remainingTime <= 0) {
            showClosedState();
            ActivityTimer.forActivity((Activity) context).removeListener(2000);
        }
    }

    /**
     * Only the trailing 元 is resized, to 18 dp; for "12.5" the span covers index 4 to 5.
     */
    void showMoney(String money) {
        SpannableString spanString = new SpannableString(money + "元");
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(18, true);
        spanString.setSpan(span, money.length(), money.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMoneyTextView.setText(spanString);
    }

    ObjectAnimator rotationAnimator;

    /**
     * The animator is created once and bound to the view of the first call, so later calls spin
     * that view whatever they pass. It turns to 360 degrees in 1000 ms and restarts until
     * stopRotation ends it.
     */
    void startRotation(final View view) {
        if (rotationAnimator == null) {
            rotationAnimator = ViewPropertyObjectAnimator.animate(view).rotation(360).setDuration(1000).get();
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.start();
    }

    /**
     * end() jumps to the final 360 degree value, which looks the same as the resting angle; before
     * any spin this does nothing.
     */
    void stopRotation() {
        if (rotationAnimator != null) {
            rotationAnimator.end();
        }
    }

    @Override
    public void showRedBag(DailyRedPacketModel model) {
        try {
            ActionBarUtil.hideLoading(DailyRedPacketActivity.this);
            userCount++;
            // refreshCount runs after userCount++, so the text and the quota check already include
            // this grab, and before remainingTime is set, so the opened state waits for the spin.
            refreshCount();
            // A non-numeric surplus_time makes Integer.valueOf throw, and the catch below turns
            // that into an error message. A positive server value replaces the remaining time;
            // zero, negative or empty takes the default below.
            if (!TextUtils.isEmpty(model.surplus_time) && (Integer.valueOf(model.surplus_time) > 0)) {
                remainingTime = Integer.valueOf(model.surplus_time);
            } else {
                // 默认1小时
                remainingTime = 60 * 60 * 1000;
            }
            // Runs even when refreshCount skipped the countdown because this grab used the last
            // chance.
            startCountdown();
            showMoney(model.red_bag_money);
            // 显示开红包动画
            startRotation(mQiangImageView);
            // The spin runs for 3 s before the opened state is shown. The checks avoid touching
            // views after the user has left, or after a destroy (a rotation) unbound them.
            mQiangImageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && mQiangImageView != null) {
                        // 停止动画
                        stopRotation();
                        // 显示已开红包状态
                        showOpenedState();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // Any failure while updating, such as a bad surplus_time, ends here and shows the
            // exception message or a generic text.
            String error = "出现异常了";
            if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                error = e.getMessage();
            }
            showError(error);
        }
    }

    /**
     * Hides the grab button and shows the amount container and the money-record link. Enabling the
     * hidden button lets it work again once showClosedState brings it back.
     */
    private void showOpenedState() {
        mQiangImageView.setVisibility(View.GONE);
        mBlankImageView.setImageResource(R.drawable.redpocket_img_02_2);//红包打开状态
        mRedContainer.setVisibility(View.VISIBLE);
        mQiangImageView.setEnabled(true);
        mNoteRedTextView.setVisibility(View.VISIBLE);
    }

    private void showClosedState() {
        mQiangImageView.setVisibility(View.VISIBLE);
        mBlankImageView.setImageResource(R.drawable.redpocket_img_02_1);//红包关闭状态
        mRedContainer.setVisibility(View.GONE);
        mQiangImageView.setEnabled(true);
        mNoteRedTextView.setVisibility(View.GONE);
    }

    /**
     * Used both by the presenter on a failed grab and by the catch in showRedBag. Re-enabling the
     * button lets the user retry, and Snackbar failures are ignored.
     */
    @Override
    public void showError(String error) {
        ActionBarUtil.hideLoading(DailyRedPacketActivity.this);
        mQiangImageView.setEnabled(true);
        try {
            if (mQiangImageView != null) {
                Snackbar.make(mQiangImageView, error, Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Answers the last-packet request made in refreshCount; a null model or an empty amount leaves
     * the money text as it is.
     */
    @Override
    public void showLastRedBag(DailyRedPacketLasterModel model) {
        if (model != null && !TextUtils.isEmpty(model.red_bag_money)) {
            showMoney(model.red_bag_money);
        }
    }
}
