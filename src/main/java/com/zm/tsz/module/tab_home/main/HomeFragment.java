/*
 * Home tab screen: it shows the user's money, level, VIP state, the daily red-bag count and a
 * countdown, and routes taps to other screens, ads and a share-then-withdraw flow. Each onResume
 * asks HomePresenterImpl for home data; the presenter calls back into the HomeView methods, and
 * showHomeData passes the nested red-bag info to showRedBagInfo, which restarts the activity's
 * ActivityTimer countdown. Clicks on bound views are dispatched by id in onClick, and the withdraw
 * flow relies on the share flag kept by ShareUtils. Ad loading and showing are handed to the host,
 * which must be a NewMainActivity.
 */
package com.zm.tsz.module.tab_home.main;

import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.FontUtils;
import com.zm.tsz.event.ChangeTab;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_home.daily_red.DailyRedPacketActivity;
import com.zm.tsz.module.tab_home.daily_task.DailyTaskActivity;
import com.zm.tsz.module.tab_home.dialog.TiXianDialog2;
import com.zm.tsz.module.tab_home.main.module.HomeModule;
import com.zm.tsz.module.tab_home.main.module.UserRedBagInfo;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.payment.PayMentACt;
import com.zm.tsz.module.tab_home.rank.RankActivity;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.share.ShareDialog;
import com.zm.tsz.widget.PersonAndMsgWidget;
import com.zm.tsz.widget.RectXYRelativeLayout2;

/**
 * The fragment acts as its own HomeView and as the click listener for most bound views, with
 * HomePresenterImpl as presenter.
 */
@ActivityFragmentInitParams(layoutId = R.layout.fragment_home_fg)
public final class HomeFragment extends BaseFragment<HomePresenterImpl, HomeModule> implements HomeContract.HomeView {
    /**
     * Set by HomeFragment$$ViewBinder in initView and nulled by unbind, so these fields are valid
     * only between initView and onDestroy.
     */
    @BindView(R.id.homefg_vip)
    ImageView mVipLogoIv;

    @BindView(R.id.homefg_head)
    ImageView mHeadImageView;

    @BindView(R.id.homefg_totalincome)
    TextView mTotalIncomeView;
    @BindView(R.id.homefg_todayincome)
    TextView mTodayIncomeView;

    @BindView(R.id.homefg_lv)
    TextView mLevelView;

    /**
     * Plain views used only as click targets handled in onClick.
     */
    @BindView(R.id.homefg_dailyred)
    View mTabDailyRedView;
    @BindView(R.id.homefg_moneycontain)
    View mTabMoneyView;
    @BindView(R.id.homefg_rankcontain)
    View mTabRankView;

    @BindView(R.id.homefg_redcount)
    TextView mRedCountTextView;
    @BindView(R.id.homefg_income)
    TextView mIncomeTextView;
    @BindView(R.id.homefg_maxincome)
    TextView mMaxIncomeTextView;
    @BindView(R.id.homefg_todaycount)
    TextView mTodaylIncomeCountTextView;
    @BindView(R.id.actionbar_vipmoney)
    TextView mVipTextView;

    /**
     * Hours, minutes and seconds of the red-bag countdown; mTimeContainer holds them and is hidden
     * once the countdown reaches zero.
     */
    @BindView(R.id.homefg_time0)
    TextView mTime0TextView;
    @BindView(R.id.homefg_time1)
    TextView mTime1TextView;
    @BindView(R.id.homefg_time2)
    TextView mTime2TextView;
    @BindView(R.id.homefg_rednote)
    TextView mRedNoteTextView;
    @BindView(R.id.homefg_timecontain)
    View mTimeContainer;

    @BindView(R.id.homefg_title)
    TextView titleTextView;
    @BindView(R.id.homefg_lvcontain)
    LinearLayout homefg_lvcontain;
    @BindView(R.id.personwidget)
    PersonAndMsgWidget mPersonWidget;
    @BindView(R.id.homefg_dailytask)
    RectXYRelativeLayout2 homefg_dailytask;
    @BindView(R.id.homefg_tixian)
    LinearLayout homefg_tixian;
    @BindView(R.id.tixian)
    TextView tixian;

    /**
     * Null until the first showRedBagInfo; while null, a daily-red tap loads the info instead of
     * opening the red-packet screen.
     */
    UserRedBagInfo redBagInfo;
    String totalMoney;

    private Unbinder unbinder;
    /**
     * Milliseconds left on the countdown: parsed in showRedBagInfo, reduced by 1000 per tick and
     * passed to DailyRedPacketActivity.
     */
    int surplusTime;

    @Override
    protected void initView(View view) {
        // Must run first, since every bound field used below is null until bind returns.
        unbinder = ButterKnife.bind(this, view);

        // load and play are found directly rather than bound, and both casts assume the host
        // activity is a NewMainActivity.
        view.findViewById(R.id.load).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NewMainActivity)getActivity()).loadAdInBackground();
            }
        });

        view.findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((NewMainActivity)getActivity()).showAd();
            }
        });

        setSwipeBackEnable(false);
        // Leads to openSaid, the same target onClick uses for homefg_lvcontain.
        mVipTextView.setOnClickListener(SaidClickListener.create(this));
        titleTextView.setText("红包");
        homefg_lvcontain.setOnClickListener(this);
        mTodayIncomeView.setTypeface(FontUtils.getTypeface(getActivity()));
        mTotalIncomeView.setTypeface(FontUtils.getTypeface(getActivity()));
        mTabDailyRedView.setOnClickListener(this);
        mTabMoneyView.setOnClickListener(this);
        mTabRankView.setOnClickListener(this);
        homefg_dailytask.setOnClickListener(this);
        homefg_tixian.setOnClickListener(this);
        mHeadImageView.setOnClickListener(this);
    }

    void openSaid(View view) {
        SaidActivity.start(getActivity());
    }

    @Override
    public void initListener() {
        // Links the presenter to this view and model; its callbacks report to the view it receives
        // here.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown, whose tick listener writes the time views, before unbind nulls
        // those fields.
        ActivityTimer.forActivity(_mActivity).stop();
        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the page is refreshed each time it becomes visible again.
        mPersonWidget.refresh();
        presenter.loadHomeData();
    }

    /**
     * Pads to two digits and clamps negatives to zero: 7 shows 07, 12 shows 12 and -1 shows 00.
     */
    void setTimeText(TextView textView, int time) {
        if (time < 0)
            time = 0;
        textView.setText(time < 10 ? "0" + time : time + "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homefg_head:
                EventBusHelper.getInstance().postEvent(new ChangeTab(4));

                break;
            case R.id.homefg_lvcontain:
                openSaid(view);
                break;

            case R.id.homefg_dailyred:
                // A tap with no info only loads it: success lands in showRedBagInfo and failure in
                // showSnackbar, both hiding the loading shown here, so a later tap opens the
                // screen.
                if (redBagInfo == null) {
                    ActionBarUtil.showLoading(_mActivity);
                    presenter.loadRedBagInfo();
                } else {
                    // Empty counts default to 0 owned and 10 total; with red_own_num 3 and
                    // red_total_num 10 the screen gets 7 remaining of 10 plus the current
                    // surplusTime.
                    int count = TextUtils.isEmpty(redBagInfo.red_own_num) ? 0 : Integer.valueOf(redBagInfo.red_own_num);
                    int countAll = TextUtils.isEmpty(redBagInfo.red_total_num) ? 10 : Integer.valueOf(redBagInfo.red_total_num);
                    DailyRedPacketActivity.start(getActivity(), countAll - count, countAll, surplusTime);
                }
                break;
            case R.id.homefg_dailytask:
                DailyTaskActivity.start(getActivity());
                break;
            case R.id.homefg_rankcontain:
                RankActivity.start(getActivity());
                break;
            case R.id.homefg_moneycontain:
                MoneyRecordAct.start(getActivity());
                break;
            case R.id.homefg_tixian:
                // The flag is set after a share in onNoticeShown: this tap clears it, preloads an
                // ad if none is ready, opens PayMentACt and returns without showing the dialog.
                if (ShareUtils.hasShareTixian(getContext())) {
                    if (!((NewMainActivity)getActivity()).isAdReady())
                        ((NewMainActivity)getActivity()).loadAdInBackground();

                    ShareUtils.setShareTixianShown(getContext(), false);
                    PayMentACt.launch(getActivity());
                    return;
                }

                boolean adReady = ((NewMainActivity)getActivity()).isAdReady();
                if (!adReady)
                    ((NewMainActivity)getActivity()).loadAdInBackground();

                // Dialog mode is 2 when an ad is ready and 1 otherwise, and the total benefit is
                // passed as text.
                TiXianDialog2 dialog = TiXianDialog2.newInstance(adReady ? 2 : 1, "" + ApprenticeModule.getInstance(getActivity()).getTotal_benefit());
                dialog.setCallback(new TiXianDialog2.TiXianDialog2Callback() {
                    @Override
                    public void onWatchAd() {
                      ((NewMainActivity)getActivity()).showAd();
                    }

                    @Override
                    public void onShare() {
                        // The host returns through HomePresenterImpl to showNotice; on error it
                        // arrives as null and nothing is shared.
                        presenter.requestRandomHost();
                    }
                });
                dialog.show(getChildFragmentManager(), "ad");
                break;
        }
    }

    @Override
    public void showNotice(String notice) {
        // Ignores the null sent by the presenter's error path as well as an empty host.
        if (!TextUtils.isEmpty(notice))
            onNoticeShown(notice);
    }

    /**
     * The notice is a random H5 host ending with "/": the invite link on it is shared, and the next
     * tap on tixian then opens the withdrawal.
     */
    void onNoticeShown(String notice) {
        UserInfo user = UserInfo.getInstance(getContext());
        // Uri.encode escapes the user name so characters such as spaces or & cannot break the
        // query string.
        ShareDialog.showShare("分享注册", notice + "register.html?invitor=" + user.user_id + "&name=" + Uri.encode(user.user_name),
                "您的好友" + user.user_name + "邀请您使用" + getString(R.string.app_name) + "。", user.user_img, getActivity());
        ShareUtils.setShareTixianShown(getContext(), true);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false means this fragment never consumes the back press.
        return false;
    }

    @Override
    public void showRedBagInfo(UserRedBagInfo redBagInfo) {
        // Hides the loading shown by a daily-red tap; it also runs on every showHomeData, where no
        // such loading was shown.
        ActionBarUtil.hideLoading(_mActivity);
        this.redBagInfo = redBagInfo;
        // The label shows total minus owned over total: total 10 and owned 3 give 7/10; empty
        // fields fall back to 10 and 0.
        int countAll = TextUtils.isEmpty(this.redBagInfo.red_total_num) ? 10 : Integer.valueOf(this.redBagInfo.red_total_num);
        int countLeft = TextUtils.isEmpty(this.redBagInfo.red_own_num) ? 0 : Integer.valueOf(this.redBagInfo.red_own_num);
        mRedCountTextView.setText((countAll - countLeft) + "/" + countAll);
        mTodaylIncomeCountTextView.setText("今日" + redBagInfo.red_dole_num + "条记录");

        surplusTime = TextUtils.isEmpty(redBagInfo.surplus_time) ? 0 : Integer.valueOf(redBagInfo.surplus_time);
        // showHomeData calls this on each resume, so the listener of an earlier call is removed
        // first and one listener counts surplusTime down.
        ActivityTimer.forActivity(getActivity()).removeListener(1000);
        ActivityTimer.forActivity(getActivity()).addListener(1000, new ActivityTimer.TickListener() {
            @Override
            public void onTick(long elapsedTime) {
                // Each tick takes 1000 ms off: from 3724000 the first tick leaves 3723000, shown
                // as 01:02:03, since 3723000 / 3600000 is 1 hour and the remaining 123000 gives 2
                // minutes and 3 seconds.
                surplusTime -= 1000;
                int hour = (int) surplusTime / 3600000;
                int min = (int) (surplusTime % 3600000) / 60000;
                int sec = (int) (surplusTime % 600000) % 60000 / 1000;
                setTimeText(mTime0TextView, hour);
                setTimeText(mTime1TextView, min);
                setTimeText(mTime2TextView, sec);
                // At zero or below the note replaces the countdown and the timer is stopped.
                mRedNoteTextView.setVisibility(surplusTime <= 0 ? View.VISIBLE : View.GONE);
                mTimeContainer.setVisibility(surplusTime <= 0 ? View.GONE : View.VISIBLE);

                if (surplusTime <= 0) {
                    ActivityTimer.forActivity(getActivity()).stop();
                }
            }
        });
        ActivityTimer.forActivity(getActivity()).start();
    }

    @Override
    public void showSnackbar(String content) {
        ActionBarUtil.hideLoading(_mActivity);
        try {
            // Skipped without a root view, and any exception from Snackbar is caught, so this call
            // never throws.
            if (rootView != null)
                Snackbar.make(rootView, content, Snackbar.LENGTH_SHORT).show();
        } catch (Exception ex) {

        }
    }

    @Override
    public void showHomeData(HomeModule homeModule) {
        // Red-bag info comes nested in the home data, so each home load also refreshes the count
        // and restarts the countdown.
        showRedBagInfo(homeModule.getRed_bag());
        // Without a user the page shows no money, level 0 and no VIP.
        UserInfo user = homeModule.getUser() != null ? homeModule.getUser() : new UserInfo();
        totalMoney = "" + user.total_money;
        // Both money values are formatted and drawn at text size 44.
        mTotalIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(user.total_money), 44));
        mTodayIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(user.day_money), 44));
        // The level falls back to 0 when the user has no rank.
        mLevelView.setText("Lv."+(user != null && user.rank != null ? user.rank.getLevel() : "0"));
        mIncomeTextView.setText("预计收入" + homeModule.getDay_task() + "元");
        mMaxIncomeTextView.setText("总收入最高" + homeModule.getRanking_num() + "元");
        mTodaylIncomeCountTextView.setText("今日" + homeModule.getMoney_log() + "条记录");
        ImageLoader
                .getInstance()
                .display(
                        context,
                        user.user_img,
                        R.drawable.gerenziliao_toux,
                        R.drawable.gerenziliao_toux,
                        mHeadImageView);
        // VIP is false without a rank, and it picks the level pill background, the grade icon and
        // the level text colour.
        boolean isVip = user.rank != null && user.rank.is_vip();
        homefg_lvcontain.setBackgroundResource(isVip ? R.drawable.halfround_yellow : R.drawable.halfround_gray);
        mVipLogoIv.setImageResource(isVip ? R.drawable.home_icon_grade : R.drawable.home_icon_grade_off);
        mLevelView.setTextColor(getResources().getColor(isVip ? R.color.white : R.color.color_777777));
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading bracket a home-data request with a loading overlay.
        ActionBarUtil.showLoading(rootView);
    }

    @Override
    public void hideLoading() {
        ActionBarUtil.hideLoading(rootView);
    }
}
