/*
 * Drives the home tab. It shows the user's avatar, level and VIP state, fills groups of up to four
 * red-packet slots from a HomeRedInfo, and runs the dialogs for a packet already grabbed or for a
 * wait countdown. onResume shows a loading indicator and asks the presenter for the home page and
 * user info. showHomeInfo hides the indicator and fills each group through bindCommonRedPackets or
 * bindRedPackets. Tapping a slot either opens RedPackActivity at once, or calls requestRedPack,
 * whose result comes back through showRedBag. View fields are set in initView and nulled in
 * onDestroy, so they are usable only between those calls.
 */
package com.zm.tsz.module.tab_home.wz;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.google.common.eventbus.Subscribe;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.event.UserEvent;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.main.NewMainActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_home.desc.RedDescActivity;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.red.RedPackActivity;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_home.wz.model.HomeRedInfo;
import com.zm.tsz.module.tab_home.wz.model.RedInfo;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.share.ShareDialog;
import com.zm.tsz.widget.ClickListener;
import com.zm.tsz.widget.PersonAndMsgWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

@ActivityFragmentInitParams(layoutId = R.layout.activity_home)
public class HomeFragment extends BaseFragment<HomePresenter, HomeModule> implements HomeContract.HomeView {
    /**
     * Filled by HomeFragment$$ViewBinder when initView binds. They are null before that and again
     * after onDestroy unbinds.
     */
    @BindView(R.id.vip_id)
    TextView vip_id;
    @BindView(R.id.person_head)
    CircleImageView person_head;
    @BindView(R.id.newsfg_widget)
    PersonAndMsgWidget mWidget;
    /**
     * Per slot: a packet image that carries the click listener, a TextView showing "已抢" once
     * grabbed, and the FrameLayout whose visibility shows or hides the whole slot.
     */
    @BindView(R.id.common_red_one_iv_id)
    ImageView commonRedOneIvId;
    @BindView(R.id.common_red_one_money_id)
    TextView commonRedOneMoneyId;
    @BindView(R.id.common_red_one_id)
    FrameLayout commonRedOneId;
    @BindView(R.id.common_red_two_iv_id)
    ImageView commonRedTwoIvId;
    @BindView(R.id.common_red_two_money_id)
    TextView commonRedTwoMoneyId;
    @BindView(R.id.common_red_two_id)
    FrameLayout commonRedTwoId;
    @BindView(R.id.common_red_three_iv_id)
    ImageView commonRedThreeIvId;
    @BindView(R.id.common_red_three_money_id)
    TextView commonRedThreeMoneyId;
    @BindView(R.id.common_red_three_id)
    FrameLayout commonRedThreeId;
    @BindView(R.id.common_red_four_iv_id)
    ImageView commonRedFourIvId;
    @BindView(R.id.common_red_four_money_id)
    TextView commonRedFourMoneyId;
    @BindView(R.id.common_red_four_id)
    FrameLayout commonRedFourId;
    @BindView(R.id.share_red_one_iv_id)
    ImageView shareRedOneIvId;
    @BindView(R.id.share_red_one_money_id)
    TextView shareRedOneMoneyId;
    @BindView(R.id.share_red_one_id)
    FrameLayout shareRedOneId;
    @BindView(R.id.share_red_two_iv_id)
    ImageView shareRedTwoIvId;
    @BindView(R.id.share_red_two_money_id)
    TextView shareRedTwoMoneyId;
    @BindView(R.id.share_red_two_id)
    FrameLayout shareRedTwoId;
    @BindView(R.id.share_red_three_iv_id)
    ImageView shareRedThreeIvId;
    @BindView(R.id.share_red_three_money_id)
    TextView shareRedThreeMoneyId;
    @BindView(R.id.share_red_three_id)
    FrameLayout shareRedThreeId;
    @BindView(R.id.share_red_four_iv_id)
    ImageView shareRedFourIvId;
    @BindView(R.id.share_red_four_money_id)
    TextView shareRedFourMoneyId;
    @BindView(R.id.share_red_four_id)
    FrameLayout shareRedFourId;
    @BindView(R.id.send_red_one_iv_id)
    ImageView sendRedOneIvId;
    @BindView(R.id.send_red_one_money_id)
    TextView sendRedOneMoneyId;
    @BindView(R.id.send_red_one_id)
    FrameLayout sendRedOneId;
    @BindView(R.id.send_red_two_iv_id)
    ImageView sendRedTwoIvId;
    @BindView(R.id.send_red_two_money_id)
    TextView sendRedTwoMoneyId;
    @BindView(R.id.send_red_two_id)
    FrameLayout sendRedTwoId;
    @BindView(R.id.send_red_three_iv_id)
    ImageView sendRedThreeIvId;
    @BindView(R.id.send_red_three_money_id)
    TextView sendRedThreeMoneyId;
    @BindView(R.id.send_red_three_id)
    FrameLayout sendRedThreeId;
    @BindView(R.id.send_red_four_iv_id)
    ImageView sendRedFourIvId;
    @BindView(R.id.send_red_four_money_id)
    TextView sendRedFourMoneyId;
    @BindView(R.id.send_red_four_id)
    FrameLayout sendRedFourId;
    @BindView(R.id.qw_red_one_iv_id)
    ImageView qwRedOneIvId;
    @BindView(R.id.qw_red_one_money_id)
    TextView qwRedOneMoneyId;
    @BindView(R.id.qw_red_one_id)
    FrameLayout qwRedOneId;
    @BindView(R.id.qw_red_two_iv_id)
    ImageView qwRedTwoIvId;
    @BindView(R.id.qw_red_two_money_id)
    TextView qwRedTwoMoneyId;
    @BindView(R.id.qw_red_two_id)
    FrameLayout qwRedTwoId;
    @BindView(R.id.qw_red_three_iv_id)
    ImageView qwRedThreeIvId;
    @BindView(R.id.qw_red_three_money_id)
    TextView qwRedThreeMoneyId;
    @BindView(R.id.qw_red_three_id)
    FrameLayout qwRedThreeId;
    @BindView(R.id.qw_red_four_iv_id)
    ImageView qwRedFourIvId;
    @BindView(R.id.qw_red_four_money_id)
    TextView qwRedFourMoneyId;
    @BindView(R.id.qw_red_four_id)
    FrameLayout qwRedFourId;
    /**
     * Whole-row containers for the packet groups, toggled by showHomeInfo depending on whether the
     * matching HomeRedInfo part is present.
     */
    @BindView(R.id.red_layout_id)
    LinearLayout red_layout_id;
    @BindView(R.id.share_layout_id)
    LinearLayout share_layout_id;
    @BindView(R.id.send_layout_id)
    LinearLayout send_layout_id;
    @BindView(R.id.qw_layout_id)
    LinearLayout qw_layout_id;
    @BindView(R.id.share_id)
    TextView share_id;
    @BindView(R.id.send_id)
    TextView send_id;
    @BindView(R.id.vip_bg)
    LinearLayout vip_bg;
    @BindView(R.id.banner)
    InMobiBanner bannerAd;
    @BindView(R.id.actionbar_right)
    TextView actionbar_right;
    @BindView(R.id.homeVipRecharge)
    TextView homeVipRecharge;

    /**
     * 记录当前交换主窗口的回调
     */
    NewMainActivity.TabSwitchCallback mainCallback;

    /**
     * 当前显示的红包对话框
     */
    Dialog waitDialog;

    /**
     * 保存绑定后返回的实例
     */
    private Unbinder unbinder;

    /**
     * 初始化视图
     */
    @Override
    protected void initView(View parent) {
        setSwipeBackEnable(false);
        // Binding must come before the listener calls below, because the view fields are null
        // until it returns.
        unbinder = ButterKnife.bind(HomeFragment.this, parent);
        // The four header controls get method references here, so the empty onClick override is
        // not what handles them.
        share_id.setOnClickListener(this::onCloseMainClick);
        send_id.setOnClickListener(this::onShareInviteClick);
        actionbar_right.setOnClickListener(this::onRedDescClick);
        homeVipRecharge.setOnClickListener(this::onSaidClick);
    }

    /**
     * Does nothing until setMainCallback has supplied a callback. A click before that is silently
     * ignored.
     */
    final void onCloseMainClick(View view) {
        if (mainCallback != null) {
            mainCallback.switchTab();
        }
    }

    final void onShareInviteClick(View view) {
        // user_name is passed through Uri.encode so spaces or '&' cannot break the query string.
        // user_id is appended as it stands.
        UserInfo userInfo = UserInfo.getInstance(view.getContext());
        ShareDialog.showShare("分享注册", "http://invite.example/register.html?invitor=" + userInfo.user_id + "&name=" + Uri.encode(userInfo.user_name),
                "您的好友" + UserInfo.getInstance(view.getContext()).user_name + "邀请您使用" + getActivity().getResources().getString(R.string.app_name) + "。", userInfo.user_img, getActivity());
    }

    final void onRedDescClick(View view) {
        RedDescActivity.start(getActivity());
    }

    final void onSaidClick(View view) {
        SaidActivity.start(getActivity());
    }

    /**
     * Stored for onCloseMainClick. Passing null turns that button into a no-op again.
     */
    public void setMainCallback(NewMainActivity.TabSwitchCallback callback) {
        mainCallback = callback;
    }

    /**
     * Only the load-failure callback acts, hiding the banner so a dialog does not keep an empty ad
     * area. A null banner, meaning the inflated layout has no such id, is skipped.
     */
    void setupBannerAd(final InMobiBanner bannerView) {
        if (bannerView != null) {
            bannerView.setListener(new InMobiBanner.BannerAdListener() {
                @Override
                public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                    bannerView.setVisibility(View.GONE);
                }

                @Override
                public void onAdDisplayed(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdDismissed(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                }

                @Override
                public void onUserLeftApplication(InMobiBanner inMobiBanner) {

                }

                @Override
                public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

                }
            });
        }
    }

    @Override
    public void initListener() {
        presenter.attach(context, this, model); //关联context和view到presenter
    }

    /**
     * Left empty, since every click in this fragment is wired through setOnClickListener in
     * initView or in the dialog builders.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so the recharge entry appears or disappears as the VIP state
        // changes between visits.
        ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
        if (!module.is_vip()) {
            homeVipRecharge.setVisibility(View.VISIBLE);
        } else {
            homeVipRecharge.setVisibility(View.GONE);
        }
        // Shows a loading indicator. showHomeInfo hides it again, including when the data is null.
        ActionBarUtil.showLoading(getActivity());
        // Refreshes the widget, then reloads the home data and user info each time the tab comes
        // back into view.
        mWidget.refresh();
        presenter.loadHomePage();
        presenter.loadUserInfo();
        Log.e("geolo", "xxxxxxxxxxxxxxx");

    }

    @Override
    public void onDestroy() {
        // Unbind only if initView ran. The binder throws if unbind is called twice.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registered on attach and unregistered on detach, so onEventBus only runs while the
        // fragment belongs to an activity.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * 显示红包信息
     */
    @Override
    public void showHomeInfo(HomeRedInfo homeRedInfo) {
        // Hidden before the null check, so a failed load (null info) still clears the indicator
        // shown in onResume.
        ActionBarUtil.hideLoading(getActivity());
        if (homeRedInfo != null) {
            Log.e("HomeFragment", "homeRedInfo:==" + homeRedInfo.toString());
            if (homeRedInfo.common != null) {
                // The common group uses the binder that can fall back to requestRedPack and that
                // gates the fourth slot on VIP membership.
                red_layout_id.setVisibility(View.VISIBLE);
                bindCommonRedPackets("日常红包", homeRedInfo.common, commonRedOneId, commonRedOneIvId, commonRedOneMoneyId, commonRedTwoId, commonRedTwoIvId, commonRedTwoMoneyId,
                        commonRedThreeId, commonRedThreeIvId, commonRedThreeMoneyId,
                        commonRedFourId, commonRedFourIvId, commonRedFourMoneyId);
            } else {
                red_layout_id.setVisibility(View.GONE);
            }

            if (homeRedInfo.share != null) {
                share_layout_id.setVisibility(View.GONE);
                // The share and invite groups use bindRedPackets. Its slots have a VIP-only image
                // state, and it never calls requestRedPack.
                bindRedPackets("分享红包", homeRedInfo.share, shareRedOneId, shareRedOneIvId, shareRedOneMoneyId, shareRedTwoId, shareRedTwoIvId, shareRedTwoMoneyId,
                        shareRedThreeId, shareRedThreeIvId, shareRedThreeMoneyId,
                        shareRedFourId, shareRedFourIvId, shareRedFourMoneyId);
            } else {
                share_layout_id.setVisibility(View.GONE);
            }

            if (homeRedInfo.apprentice != null) {
                // The invite group is filled from homeRedInfo.apprentice.
                send_layout_id.setVisibility(View.VISIBLE);
                bindRedPackets("邀请好友红包", homeRedInfo.apprentice, sendRedOneId, sendRedOneIvId, sendRedOneMoneyId, sendRedTwoId, sendRedTwoIvId, sendRedTwoMoneyId,
                        sendRedThreeId, sendRedThreeIvId, sendRedThreeMoneyId,
                        sendRedFourId, sendRedFourIvId, sendRedFourMoneyId);
            } else {
                send_layout_id.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String message) {
    }

    /**
     * Set by requestRedPack to the group name. showRedBag passes it to the packet page as the
     * display name.
     */
    String pendingCardType = "";//预存卡种
    /**
     * Guard set by requestRedPack so taps during a pending fetch send no second request.
     * showRedBag clears it.
     */
    boolean isRequestingRedBag = false;//正在请求红包

    /**
     * 显示最新的红包
     */
    @Override
    public void showRedBag(FetchRedBag bag) {
        // Cleared first, even when bag is null, so a failed fetch does not block later taps.
        isRequestingRedBag = false;
        ActionBarUtil.hideLoading(getActivity());
        if (bag != null) {
            // An empty or non-positive surplus_time means the packet is due now. A non-numeric
            // string makes Integer.valueOf throw.
            if (TextUtils.isEmpty(bag.surplus_time) || Integer.valueOf(bag.surplus_time) <= 0)
                remainingMillis = 0;
            else
                remainingMillis = Integer.valueOf(bag.surplus_time);
            // A wait shows the countdown dialog; a packet due now opens the packet page.
            if (remainingMillis > 0) {
                // A fresh dialog view is inflated for each wait, including its own banner and
                // countdown text.
                View view = View.inflate(getActivity(), R.layout.wait_red_layout, null);
                setupBannerAd((InMobiBanner) view.findViewById(R.id.banner));
                TextView wait_time_id = (TextView) view.findViewById(R.id.wait_time_id);
                // The countdown starts before the dialog is shown. The first tick is what writes
                // the time text.
                startCountdown(wait_time_id);
                ImageView close = (ImageView) view.findViewById(R.id.close);
                close.setOnClickListener(this::onWaitDialogConfirmClick);
                // Replaces whatever waitDialog held before. The dismiss calls elsewhere act only
                // on the most recent dialog.
                waitDialog = new Dialog(getActivity(), R.style.NobackDialog);
                waitDialog.setContentView(view);
                waitDialog.setCancelable(true);
                // Back press or a tap outside goes through onWaitDialogCancel, which stops the
                // timer listener just as the close icon does.
                waitDialog.setOnCancelListener(this::onWaitDialogCancel);
                if (waitDialog != null && !waitDialog.isShowing())
                    waitDialog.show();
            } else {
                // Due now: go straight to the packet page, using the bag's card type and the name
                // saved by requestRedPack.
                openRedPackPage(bag.card_type, pendingCardType);
            }
        } else {
            showMessage("请求最新红包数据失败");
        }
    }

    /**
     * 关闭对话框
     */
    final void onWaitDialogConfirmClick(View v) {
        // Stops the countdown before dismissing. Otherwise ticks would keep running and, on
        // reaching zero, reload the page after the user closed the dialog.
        if (ActivityTimer.forActivity((Activity) context) != null) {
            ActivityTimer.forActivity((Activity) context).removeListener(2000);
        }
        if (waitDialog != null) waitDialog.dismiss();
    }

    /**
     * Same steps as the close icon in the other order. Dismissing an already cancelled dialog has
     * no further effect.
     */
    void onWaitDialogCancel(DialogInterface dialog) {
        if (waitDialog != null) waitDialog.dismiss();
        if (ActivityTimer.forActivity((Activity) context) != null) {
            ActivityTimer.forActivity((Activity) context).removeListener(2000);
        }
    }


    /**
     * Pads single digits for the clock text, so 7 gives "07" and 12 gives "12".
     */
    private String formatTwoDigits(int value) {
        return value < 10 ? "0" + value : value + "";
    }


    private void startCountdown(final TextView textView) {
        // The listener is keyed by 2000. Every removeListener call in this fragment passes the
        // same key, so it must match here.
        ActivityTimer.forActivity((Activity) context).addListener(2000, currentMillis -> onCountdownTick(textView, currentMillis));
        ActivityTimer.forActivity((Activity) context).start();
    }

    /**
     * Shared between showRedBag, which sets it from surplus_time, and onCountdownTick, which
     * counts it down.
     */
    private int remainingMillis;

    void onCountdownTick(TextView textView, long currentMillis) {
        // Each tick removes 1000 ms before formatting, so the first text shown is already one
        // second below the starting value.
        remainingMillis -= 1000;
        // For example, starting at 3723000, the first tick leaves 3722000: hours 3722000 / 3600000
        // = 1, remainder 122000, minutes 122000 / 60000 = 2, seconds (122000 % 60000) / 1000 = 2,
        // giving "01:02:02".
        int hours = (int) (remainingMillis / (1000 * 60 * 60));
        int minutes = (int) ((remainingMillis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((remainingMillis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
        String timeText = formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
        if (textView != null) {
            textView.setText(timeText);
        }
        // At zero or below, the timer listener is removed, the dialog is dismissed and the home
        // data is reloaded, so the slots are redrawn with the now-available packet.
        if (remainingMillis <= 0) {
            ActivityTimer.forActivity((Activity) context).removeListener(2000);
            if (waitDialog != null) waitDialog.dismiss();
            ActionBarUtil.showLoading(getActivity());
            presenter.loadHomePage();
        }
    }

    /**
     * Fills four slots from one RedInfo. Slot n (from 1) is visible when vipNum or commonNum is at
     * least n. It then shows grabbed if allotNum ≥ n, openable if allotNum + currentCount ≥ n and
     * surplusTime is 0, VIP-only if commonNum < n ≤ vipNum, and empty otherwise. Example: vip 3,
     * common 1, allot 1, own 0 gives slot 1 grabbed, slots 2 and 3 VIP-only, slot 4 invisible.
     */
    public void bindRedPackets(String redType, RedInfo redInfo, FrameLayout layout1, ImageView img1, TextView redmoney1,
                               FrameLayout layout2, ImageView img2, TextView redmoney2,
                               FrameLayout layout3, ImageView img3, TextView redmoney3,
                               FrameLayout layout4, ImageView img4, TextView redmoney4) {
        // A non-numeric count throws NumberFormatException. With an int 0 on the other side, the
        // conditional is computed as a long and reboxed, and the later comparisons with int
        // literals compare by value.
        Long vipNum = !TextUtils.isEmpty(redInfo.vip_num) ? Long.valueOf(redInfo.vip_num) : 0;//vip人数
        Long commonNum = !TextUtils.isEmpty(redInfo.common_num) ? Long.valueOf(redInfo.common_num) : 0;//普通人数
        Long allotNum = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.red_dole_num) ? Long.valueOf(redInfo.redList.red_dole_num) : 0;//已分配红包个数
        Long surplusTime = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.surplus_time) ? Long.valueOf(redInfo.redList.surplus_time) : 0;//剩余时间
        Long currentCount = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.red_own_num) ? Long.valueOf(redInfo.redList.red_own_num) : 0;//目前拥有个数
        //第一个红包
        if (vipNum > 0 || commonNum > 0) {
            // Each shown slot first has its text and listener reset. The same views are refilled
            // on every reload, and a slot that has changed state must not keep its old "已抢" text
            // or old click action.
            layout1.setVisibility(View.VISIBLE);
            redmoney1.setText("");
            img1.setOnClickListener(null);
            if (allotNum > 0) {//是否有已分配红包
                img1.setImageResource(R.drawable.small_hb_open);
                redmoney1.setText("已抢");
                img1.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if ((allotNum + currentCount) > 0 && surplusTime == 0) {//已有红包且红包已可抢
                // Only the openable state gets a click that opens the packet page. The VIP-only
                // and empty images below are left with no listener.
                img1.setImageResource(R.drawable.small_hb);
                img1.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else if (commonNum < 1 && vipNum >= 1) {//VIP抢
                // Reached when this slot exists only because of the VIP count.
                img1.setImageResource(R.drawable.small_hb_none_vip);
            } else {
                img1.setImageResource(R.drawable.small_hb_none);
            }
        } else {
            // INVISIBLE rather than GONE, so the remaining slots keep their positions in the row.
            layout1.setVisibility(View.INVISIBLE);
        }

        //第二个红包
        if (vipNum > 1 || commonNum > 1) {
            // Slots two to four repeat the slot-one logic with every threshold raised by one.
            layout2.setVisibility(View.VISIBLE);
            redmoney2.setText("");
            img2.setOnClickListener(null);
            if (allotNum > 1) {//是否有已分配红包
                img2.setImageResource(R.drawable.small_hb_open);
                redmoney2.setText("已抢");
                img2.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if ((allotNum + currentCount) > 1 && surplusTime == 0) {//已有红包且红包已可抢
                img2.setImageResource(R.drawable.small_hb);
                img2.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else if (commonNum < 2 && vipNum >= 2) {//VIP抢
                img2.setImageResource(R.drawable.small_hb_none_vip);
            } else {
                img2.setImageResource(R.drawable.small_hb_none);
            }
        } else {
            layout2.setVisibility(View.INVISIBLE);
        }

        //第三个红包
        if (vipNum > 2 || commonNum > 2) {
            layout3.setVisibility(View.VISIBLE);
            redmoney3.setText("");
            img3.setOnClickListener(null);
            if (allotNum > 2) {//是否有已分配红包
                img3.setImageResource(R.drawable.small_hb_open);
                redmoney3.setText("已抢");
                img3.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if ((allotNum + currentCount) > 2 && surplusTime == 0) {//已有红包且红包已可抢
                img3.setImageResource(R.drawable.small_hb);
                img3.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else if (commonNum < 3 && vipNum >= 3) {//VIP抢
                img3.setImageResource(R.drawable.small_hb_none_vip);
            } else {
                img3.setImageResource(R.drawable.small_hb_none);
            }
        } else {
            layout3.setVisibility(View.INVISIBLE);
        }

        //第四个红包
        if (vipNum > 3 || commonNum > 3) {
            layout4.setVisibility(View.VISIBLE);
            redmoney4.setText("");
            img4.setOnClickListener(null);
            if (allotNum > 3) {//是否有已分配红包
                img4.setImageResource(R.drawable.small_hb_open);
                redmoney4.setText("已抢");
                img4.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if ((allotNum + currentCount) > 3 && surplusTime == 0) {//已有红包且红包已可抢
                img4.setImageResource(R.drawable.small_hb);
                img4.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else if (commonNum < 4 && vipNum >= 4) {//VIP抢
                img4.setImageResource(R.drawable.small_hb_none_vip);
            } else {
                img4.setImageResource(R.drawable.small_hb_none);
            }
        } else {
            layout4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like bindRedPackets, but a visible, ungrabbed slot always shows the openable image. If
     * surplusTime is 0 a tap opens the packet page. Otherwise a tap goes through requestRedPack,
     * and the fetched bag decides between countdown and page. Only the fourth slot checks VIP
     * membership.
     */
    public void bindCommonRedPackets(String redType, RedInfo redInfo, FrameLayout layout1, ImageView img1, TextView redmoney1,
                                     FrameLayout layout2, ImageView img2, TextView redmoney2,
                                     FrameLayout layout3, ImageView img3, TextView redmoney3,
                                     FrameLayout layout4, ImageView img4, TextView redmoney4) {
        Long vipNum = !TextUtils.isEmpty(redInfo.vip_num) ? Long.valueOf(redInfo.vip_num) : 0;//vip人数
        Long commonNum = !TextUtils.isEmpty(redInfo.common_num) ? Long.valueOf(redInfo.common_num) : 0;//普通人数
        Long allotNum = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.red_dole_num) ? Long.valueOf(redInfo.redList.red_dole_num) : 0;//已分配红包个数
        Long surplusTime = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.surplus_time) ? Long.valueOf(redInfo.redList.surplus_time) : 0;//剩余时间
        Long currentCount = redInfo.redList != null && !TextUtils.isEmpty(redInfo.redList.red_own_num) ? Long.valueOf(redInfo.redList.red_own_num) : 0;//目前拥有个数
        //第一个红包
        if (vipNum > 0 || commonNum > 0) {
            layout1.setVisibility(View.VISIBLE);
            redmoney1.setText("");
            img1.setOnClickListener(null);
            // Grabbed slots show the not-winning dialog, which points the user to the money record
            // page.
            if (allotNum > 0) {//是否有已分配红包
                img1.setImageResource(R.drawable.small_hb_open);
                redmoney1.setText("已抢");
                img1.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if (surplusTime == 0) {//已有红包且红包已可抢
                // No wait left, so the tap skips the fetch and opens the page at once.
                img1.setImageResource(R.drawable.small_hb);
                img1.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else {//未到时间可抢
                // Same image as the ready state. The difference is only in the tap, which fetches
                // the latest bag first so showRedBag can show the remaining time.
                img1.setImageResource(R.drawable.small_hb);
                img1.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        requestRedPack(redInfo.type_id, redType);
                    }
                });
            }
        } else {
            layout1.setVisibility(View.INVISIBLE);
        }

        //第二个红包
        if (vipNum > 1 || commonNum > 1) {
            layout2.setVisibility(View.VISIBLE);
            redmoney2.setText("");
            img2.setOnClickListener(null);
            if (allotNum > 1) {//是否有已分配红包
                img2.setImageResource(R.drawable.small_hb_open);
                redmoney2.setText("已抢");
                img2.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if (surplusTime == 0) {//已有红包且红包已可抢
                img2.setImageResource(R.drawable.small_hb);
                img2.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else {//未到时间可抢
                img2.setImageResource(R.drawable.small_hb);
                img2.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        requestRedPack(redInfo.type_id, redType);
                    }
                });
            }
        } else {
            layout2.setVisibility(View.INVISIBLE);
        }

        //第三个红包
        if (vipNum > 2 || commonNum > 2) {
            layout3.setVisibility(View.VISIBLE);
            redmoney3.setText("");
            img3.setOnClickListener(null);
            if (allotNum > 2) {//是否有已分配红包
                img3.setImageResource(R.drawable.small_hb_open);
                redmoney3.setText("已抢");
                img3.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if (surplusTime == 0) {//已有红包且红包已可抢
                img3.setImageResource(R.drawable.small_hb);
                img3.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        openRedPackPage(redInfo.type_id, redType);
                    }
                });
            } else {//未到时间可抢
                img3.setImageResource(R.drawable.small_hb);
                img3.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        requestRedPack(redInfo.type_id, redType);
                    }
                });
            }
        } else {
            layout3.setVisibility(View.INVISIBLE);
        }

        //第四个红包
        if (vipNum > 3 || commonNum > 3) {
            layout4.setVisibility(View.VISIBLE);
            redmoney4.setText("");
            img4.setOnClickListener(null);
            if (allotNum > 3) {//是否有已分配红包
                img4.setImageResource(R.drawable.small_hb_open);
                redmoney4.setText("已抢");
                img4.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showNotWinningDialog();
                    }
                });
            } else if (surplusTime == 0) {//已有红包且红包已可抢
                // Membership is read when the slot is bound, not when tapped. A change in VIP
                // state takes effect only on the next reload.
                ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
                if (module != null && module.is_vip()) {
                    img4.setImageResource(R.drawable.small_hb);
                    img4.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            openRedPackPage(redInfo.type_id, redType);
                        }
                    });
                } else {
                    // Non-members see the VIP image and get no click listener on this slot.
                    img4.setImageResource(R.drawable.small_hb_none_vip);
                }
            } else {//未到时间可抢
                ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
                if (module != null && module.is_vip()) {
                    img4.setImageResource(R.drawable.small_hb);
                    img4.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            requestRedPack(redInfo.type_id, redType);
                        }
                    });
                } else {
                    img4.setImageResource(R.drawable.small_hb_none_vip);
                }
            }
        } else {
            layout4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a dialog with a banner, a close icon and a button to the money records. Storing it in
     * waitDialog lets the shared close and record handlers dismiss it.
     */
    private void showNotWinningDialog() {
        View view = View.inflate(getActivity(), R.layout.not_winning_layout, null);
        setupBannerAd((InMobiBanner) view.findViewById(R.id.banner));
        TextView pay_vip = (TextView) view.findViewById(R.id.pay_vip_id);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        close.setOnClickListener(this::onDialogCloseClick);
        TextView title_id = (TextView) view.findViewById(R.id.title_id);
        title_id.setText("红包已抢");
        TextView no_vip_tip_id = (TextView) view.findViewById(R.id.no_vip_tip_id);
        no_vip_tip_id.setText("钱已入袋，何不去看看?");
        pay_vip.setText("查看赚钱记录");
        pay_vip.setOnClickListener(this::onViewRecordClick);
        // Overwrites waitDialog, so a countdown dialog still showing would no longer be reachable
        // through this field.
        waitDialog = new Dialog(getActivity(), R.style.NobackDialog);
        waitDialog.setContentView(view);
        waitDialog.setCancelable(true);
        if (waitDialog != null && !waitDialog.isShowing())
            waitDialog.show();
    }

    /**
     * 对话框关闭
     */
    final void onDialogCloseClick(View v) {
        // Used only by the not-winning dialog. No timer is running for it, so no listener needs
        // removing.
        if (waitDialog != null) waitDialog.dismiss();
    }

    /**
     * Opens the record page first, then dismisses the dialog that offered it.
     */
    void onViewRecordClick(View v) {
        MoneyRecordAct.start(getActivity());
        if (waitDialog != null) waitDialog.dismiss();
    }

    /**
     * cardType selects the packet. cardTypeName is the group label passed along for display.
     */
    private void openRedPackPage(String cardType, String cardTypeName) {
        RedPackActivity.start(getActivity(), cardType, cardTypeName);
    }

    /**
     * The flag drops repeat taps until showRedBag clears it, so only one fetch is in flight at a
     * time.
     */
    private void requestRedPack(String cardType, String cardTypeName) {
        if (!isRequestingRedBag) {
            isRequestingRedBag = true;
            ActionBarUtil.showLoading(getActivity());
            pendingCardType = cardTypeName;
            presenter.fetchLastRedBag(cardType);
        }
    }

    @Subscribe
    public void onEventBus(BaseEventModel event) {
        // Command 0 is the only one acted on, for both event types. Any other command or event
        // class is ignored.
        if (event != null && event instanceof UserEvent && event.getCommond() == 0) {
            UserInfo userInfo = ((UserEvent) event).userInfo;
            if (userInfo != null) {
                // Saves the new user data before the header reads from it, so later
                // UserInfo.getInstance calls see the update.
                UserInfo.updateUserBean(getActivity(), userInfo);
                ImageLoader.getInstance().display(context, userInfo.user_img, com.zm.tsz.R.drawable.gerenziliao_toux, com.zm.tsz.R.drawable.gerenziliao_toux, person_head);
                ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
                // A missing or empty level shows as "Lv.0". A level of 3 shows "Lv.3".
                vip_id.setText("Lv." + ((module != null && !TextUtils.isEmpty(module.level)) ? module.level : "0"));
                if (module.is_vip()) {
                    // The header background reflects VIP state: a coloured background for members,
                    // grey for others.
                    vip_bg.setBackgroundResource(R.drawable.user_center_bg);
                } else {
                    vip_bg.setBackgroundResource(R.drawable.user_center_grey_bg);
                }
            }
        } else if (event != null && event instanceof RedEvent && event.getCommond() == 0) {
            // Reloads both the packet layout and the user info.
            presenter.loadHomePage();
            presenter.loadUserInfo();
        }
    }
}
