/*
 * Shows a red-bag page where the user may pick a doubling card and grab a bag, then counts down
 * while the bag stays open. initView binds views and asks the presenter for card data.
 * showCardList fills four frames with held cards and a draw slot and tracks the choice in
 * selectedCard. onGrabClick sends typeId and the chosen card id to fetchRedBag. showRedBag shows
 * the amount, switches to the opened state and starts an ActivityTimer countdown that ends in
 * showClosedState. The draw slot calls showResultDialog, which either requests a draw, guarded by
 * requesting, or shows a used-up dialog; showDrawResult shows the outcome of a draw.
 */
package com.zm.tsz.module.tab_home.red;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActivityTimer;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.red.model.CardBean;
import com.zm.tsz.module.tab_home.red.model.CardListBean;
import com.zm.tsz.module.tab_home.wz.RedEvent;
import com.zm.tsz.module.tab_home.wz.model.FetchRedBag;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.widget.ClickListener;
import com.zm.tsz.widget.PersonAndMsgWidget;

import java.util.Map;

/**
 * Implements RedPackView so the presenter, typed together with the model through BaseFragment's
 * type arguments, can hand back card lists, bag results, draw results and messages to the methods
 * overridden below.
 */
@ActivityFragmentInitParams(layoutId = R.layout.activity_red_pack)
public class RedPackFragment extends BaseFragment<RedPackPresenterImpl, RedPackModule> implements RedPackContract.RedPackView {

    /**
     * Red-bag type sent with every fetchRedBag call; it stays empty until initView reads the
     * "typeId" argument.
     */
    String typeId = "";

    private Unbinder unbinder;

    //    --------------------------红包状态----------------------------------------
    @BindView(R.id.dailyred_redcontain)
    View mRedContainer; //表示打开的状态，点击红包以后更改显示

    @BindView(R.id.dailyred_qiang)
    ImageView mQiangImageView;

    @BindView(R.id.tag_blank)
    ImageView mBlankImageView;

    @BindView(R.id.dailyred_money)
    TextView mMoneyTextView;

    @BindView(R.id.dailyred_use)
    TextView mUseTextView;

    @BindView(R.id.dailyred_note)
    TextView mNoteRedTextView;

    @BindView(R.id.dailyred_time)
    TextView mTimeTextView;

    //    ------------------------------操作部分-------------------------------------------

    @BindView(R.id.newsfg_widget)
    PersonAndMsgWidget mWidget;


    /**
     * Milliseconds left on the opened bag. It is set from surplus_time in showRedBag and lowered
     * by 1000 on each updateCountdown call; at zero or below the page returns to the closed state.
     */
    private int remainingMillis;

    /**
     * Spinner for the grab button. It is built on the first startRotateAnimation call and reused
     * after that, and stays null until then, which stopRotateAnimation checks for.
     */
    ObjectAnimator rotateAnimator;

    //    标题导航部分

    String redName = "";

    @BindView(R.id.title_name_id)
    TextView title_name_id;
    //弹框
    Dialog dialog;

    //    抽卡数据
    CardListBean cardListBean;


    /**
     * Tip panel, shown on entry only while the stored tip flag is set; tapping it hides it.
     */
    @BindView(R.id.tishi_id)
    LinearLayout tishi_id;

    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;

    //    卡片
    @BindView(R.id.one_iv_id)
    ImageView oneIvId;
    @BindView(R.id.one_check_id)
    TextView oneCheckId;
    @BindView(R.id.one_id)
    FrameLayout oneId;

    @BindView(R.id.two_iv_id)
    ImageView twoIvId;

    @BindView(R.id.two_check_id)
    TextView twoCheckId;
    @BindView(R.id.two_id)
    FrameLayout twoId;

    @BindView(R.id.three_iv_id)
    ImageView threeIvId;
    @BindView(R.id.three_check_id)
    TextView threeCheckId;

    @BindView(R.id.three_id)
    FrameLayout threeId;


    @BindView(R.id.four_iv_id)
    ImageView fourIvId;
    @BindView(R.id.four_check_id)
    TextView fourCheckId;

    /**
     * Visible only in the opened state, and only when a card was selected for the grab;
     * showClosedState hides it again.
     */
    @BindView(R.id.double_id)
    TextView double_id;//双倍显示控件

    @BindView(R.id.four_id)
    FrameLayout fourId;


    /**
     * Stores both values under the keys "typeId" and "redName", which initView reads back. A
     * fragment created any other way has null arguments, and initView would fail when it reads
     * them.
     */
    public static RedPackFragment newInstance(String typeId, String redBagName) {
        RedPackFragment fragment = new RedPackFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeId", typeId);
        bundle.putString("redName", redBagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View v) {
        // Binding must come first, because every later line here uses bound fields.
        unbinder = ButterKnife.bind(this, v);
        typeId = getArguments().getString("typeId");
        redName = getArguments().getString("redName");
        title_name_id.setText(redName);
        // The back arrow finishes the whole host activity, not just this fragment.
        titleLeftArrow.setOnClickListener(this::closePage);
        // Asks the presenter for card data; showCardList is the view method that lays that data
        // out.
        presenter.loadCardHome();
        // Grab taps go to onGrabClick, which locks the controls until showRedBag answers.
        mQiangImageView.setOnClickListener(this::onGrabClick);
        // The flag is cleared before the tip is shown, so the tip appears only on the entry that
        // found the flag set.
        if(ShareUtils.isTishiShown(getActivity())){
            ShareUtils.setTishiShown(getActivity(),false);
            tishi_id.setVisibility(View.VISIBLE);

        }else {
            tishi_id.setVisibility(View.GONE);
        }
        tishi_id.setOnClickListener(this::hideTip);
        // Tapping the note under an opened bag opens the money record page.
        mNoteRedTextView.setOnClickListener(this::openMoneyRecord);
    }

    final void closePage(View view) {
        getActivity().finish();
    }

    /**
     * Disables the grab button and all four card frames, so a second grab or a card change cannot
     * start while the request runs. showRedBag re-enables them.
     */
    final void onGrabClick(View view) {
        mQiangImageView.setEnabled(false);
        oneId.setEnabled(false);
        twoId.setEnabled(false);
        threeId.setEnabled(false);
        fourId.setEnabled(false);
        startRotateAnimation(mQiangImageView);
        // Sends the chosen card's id, or an empty id when no card is selected. A grab that used a
        // card later shows its amount as half x 2.
        presenter.fetchRedBag(typeId, selectedCard != null ? selectedCard.id : "");
    }

    final void hideTip(View view) {
        tishi_id.setVisibility(View.GONE);
    }

    final void openMoneyRecord(View view) {
        MoneyRecordAct.start(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header widget each time the page comes back to the foreground.
        mWidget.refresh();
    }

    @Override
    public void initListener() {
        // Hands the presenter the context, this view and the model it works with.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the countdown of an opened bag, so no late tick reaches the unbound views.
        ActivityTimer.forActivity((Activity) context).stop();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showMessage(String msg) {
        requesting = false;
        // Snackbar needs a view inside the page's hierarchy to find its parent, and oneCheckId
        // serves as that anchor. Clearing requesting here lets the draw slot send a new request
        // after a message.
        Snackbar.make(oneCheckId, msg, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void showCardList(final CardListBean bean) {
        // A null bean leaves the current layout and listeners unchanged.
        if (bean != null) {
            cardListBean = bean;
            if (bean.cardList != null && bean.cardList.size() > 0) {
                // The four frames are shared between held cards and the draw slot: the first
                // cardCount frames show cards and the next frame is the draw slot. For cardCount
                // 2, frames one and two are cards, three is the draw slot and four is hidden.
                int cardCount = bean.cardList.size();
                if (cardCount == 1) {
                    oneId.setVisibility(View.VISIBLE);
                    twoId.setVisibility(View.VISIBLE);
                    threeId.setVisibility(View.INVISIBLE);
                    fourId.setVisibility(View.INVISIBLE);
                    oneCheckId.setVisibility(View.INVISIBLE);
                    oneIvId.setImageResource(R.drawable.card_2times);
                    twoCheckId.setVisibility(View.INVISIBLE);
                    twoIvId.setImageResource(R.drawable.card_draw);

                    // Each card tap toggles. Tapping a different card selects it and resets the
                    // other card slots to the plain look; tapping the selected card clears the
                    // selection and resets only its own slot.
                    oneId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // Compares by reference against the objects in this bean's list, so a
                            // card from an earlier list never counts as the same card.
                            if (selectedCard != bean.cardList.get(0)) {
                                selectedCard = bean.cardList.get(0);
                                oneCheckId.setVisibility(View.VISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times_on);
                            } else {
                                selectedCard = null;
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    twoId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // The draw slot passes isHaveFetch, which showResultDialog treats as
                            // whether a draw is left.
                            showResultDialog(bean.isHaveFetch);
                        }
                    });
                } else if (cardCount == 2) {
                    oneId.setVisibility(View.VISIBLE);
                    twoId.setVisibility(View.VISIBLE);
                    threeId.setVisibility(View.VISIBLE);
                    fourId.setVisibility(View.INVISIBLE);
                    oneCheckId.setVisibility(View.INVISIBLE);
                    oneIvId.setImageResource(R.drawable.card_2times);
                    twoCheckId.setVisibility(View.INVISIBLE);
                    twoIvId.setImageResource(R.drawable.card_2times);
                    threeCheckId.setVisibility(View.INVISIBLE);
                    threeIvId.setImageResource(R.drawable.card_draw);

                    oneId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(0)) {
                                selectedCard = bean.cardList.get(0);
                                oneCheckId.setVisibility(View.VISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times_on);
                                // Resets the other card slot so that only one check mark shows.
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    twoId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(1)) {
                                selectedCard = bean.cardList.get(1);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.VISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times_on);
                            } else {
                                selectedCard = null;
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    threeId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            showResultDialog(bean.isHaveFetch);
                        }
                    });
                } else if (cardCount == 3) {
                    oneId.setVisibility(View.VISIBLE);
                    twoId.setVisibility(View.VISIBLE);
                    threeId.setVisibility(View.VISIBLE);
                    fourId.setVisibility(View.VISIBLE);
                    oneCheckId.setVisibility(View.INVISIBLE);
                    oneIvId.setImageResource(R.drawable.card_2times);
                    twoCheckId.setVisibility(View.INVISIBLE);
                    twoIvId.setImageResource(R.drawable.card_2times);
                    threeCheckId.setVisibility(View.INVISIBLE);
                    threeIvId.setImageResource(R.drawable.card_2times);
                    fourCheckId.setVisibility(View.INVISIBLE);
                    fourIvId.setImageResource(R.drawable.card_draw);
                    oneId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(0)) {
                                selectedCard = bean.cardList.get(0);
                                oneCheckId.setVisibility(View.VISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times_on);
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    twoId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(1)) {
                                selectedCard = bean.cardList.get(1);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.VISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times_on);
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    threeId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(2)) {
                                selectedCard = bean.cardList.get(2);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                                threeCheckId.setVisibility(View.VISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times_on);
                            } else {
                                selectedCard = null;
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    fourId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            showResultDialog(bean.isHaveFetch);
                        }
                    });
                } else if (cardCount >= 4) {
                    oneId.setVisibility(View.VISIBLE);
                    twoId.setVisibility(View.VISIBLE);
                    threeId.setVisibility(View.VISIBLE);
                    fourId.setVisibility(View.VISIBLE);
                    oneCheckId.setVisibility(View.INVISIBLE);
                    oneIvId.setImageResource(R.drawable.card_2times);
                    twoCheckId.setVisibility(View.INVISIBLE);
                    twoIvId.setImageResource(R.drawable.card_2times);
                    threeCheckId.setVisibility(View.INVISIBLE);
                    threeIvId.setImageResource(R.drawable.card_2times);
                    fourCheckId.setVisibility(View.INVISIBLE);
                    fourIvId.setImageResource(R.drawable.card_2times);
                    oneId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(0)) {
                                selectedCard = bean.cardList.get(0);
                                oneCheckId.setVisibility(View.VISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times_on);
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                                fourCheckId.setVisibility(View.INVISIBLE);
                                fourIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    twoId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(1)) {
                                selectedCard = bean.cardList.get(1);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.VISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times_on);
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                                fourCheckId.setVisibility(View.INVISIBLE);
                                fourIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    threeId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(2)) {
                                selectedCard = bean.cardList.get(2);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                                threeCheckId.setVisibility(View.VISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times_on);
                                fourCheckId.setVisibility(View.INVISIBLE);
                                fourIvId.setImageResource(R.drawable.card_2times);
                            } else {
                                selectedCard = null;
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                    fourId.setOnClickListener(new ClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            if (selectedCard != bean.cardList.get(3)) {
                                selectedCard = bean.cardList.get(3);
                                oneCheckId.setVisibility(View.INVISIBLE);
                                oneIvId.setImageResource(R.drawable.card_2times);
                                twoCheckId.setVisibility(View.INVISIBLE);
                                twoIvId.setImageResource(R.drawable.card_2times);
                                threeCheckId.setVisibility(View.INVISIBLE);
                                threeIvId.setImageResource(R.drawable.card_2times);
                                fourCheckId.setVisibility(View.VISIBLE);
                                fourIvId.setImageResource(R.drawable.card_2times_on);
                            } else {
                                selectedCard = null;
                                fourCheckId.setVisibility(View.INVISIBLE);
                                fourIvId.setImageResource(R.drawable.card_2times);
                            }
                        }
                    });
                }
                // Runs after the layout branch, so the first card starts selected and checked,
                // overriding the plain look just set. It also replaces any selection kept from an
                // earlier list.
                if (cardCount >= 1) {
                    selectedCard = bean.cardList.get(0);
                    oneCheckId.setVisibility(View.VISIBLE);
                    oneIvId.setImageResource(R.drawable.card_2times_on);
                }


            } else {//没有翻牌次数
                // With no cards left, frame one alone becomes the draw slot.
                oneId.setVisibility(View.VISIBLE);
                twoId.setVisibility(View.INVISIBLE);
                threeId.setVisibility(View.INVISIBLE);
                fourId.setVisibility(View.INVISIBLE);
                oneCheckId.setVisibility(View.INVISIBLE);
                oneIvId.setImageResource(R.drawable.card_draw);
                oneId.setOnClickListener(new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        showResultDialog(bean.isHaveFetch);
                    }
                });

            }

        }
    }

    /**
     * Set while a card-info request is pending. It blocks repeat requests from the draw card and
     * is cleared by showMessage and showDrawResult.
     */
    boolean requesting = false;

    @Override
    public void showDrawResult(boolean won) {
        // Clears the guard set in showResultDialog so the draw slot can request again.
        requesting = false;
        // A win shows the reward layout; a loss shows one of two layouts, depending on VIP status.
        if (won) {
            final View view = View.inflate(getActivity(), R.layout.ward_layout, null);
            final InMobiBanner bannerAd = (InMobiBanner) view.findViewById(R.id.banner);
            setupBannerAd(bannerAd);
            ImageView close_id = (ImageView) view.findViewById(R.id.close);
            // Only the close button is wired here; the dialog can also be cancelled with the back
            // key.
            close_id.setOnClickListener(this::onDialogCloseClick);

            // Each new dialog replaces the field, so the close handlers dismiss the most recent
            // one.
            dialog = new Dialog(getActivity(), R.style.NobackDialog);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            // A user counts as non-VIP when there is no user info, no rank, or is_vip() is false.
            // Only that case gets the layout with the VIP link.
            if (UserInfo.getInstance(context) == null || UserInfo.getInstance(context).rank == null || !UserInfo.getInstance(context).rank.is_vip()) {
                final View view = View.inflate(getActivity(), R.layout.not_winning_layout, null);
                final InMobiBanner bannerAd = (InMobiBanner) view.findViewById(R.id.banner);
                setupBannerAd(bannerAd);
                final TextView vipText = (TextView) view.findViewById(R.id.pay_vip_id);

                ImageView closeId = (ImageView) view.findViewById(R.id.close);
                closeId.setOnClickListener(this::onDialogDismissClick);
                // The VIP link opens SaidActivity but leaves this dialog open, unlike
                // onVipSaidClick.
                vipText.setOnClickListener(this::openSaidPage);

                dialog = new Dialog(getActivity(), R.style.NobackDialog);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                // VIP users get a layout that has only a close button.
                final View view = View.inflate(getActivity(), R.layout.vip_not_winning_layout, null);
                final InMobiBanner bannerAd = (InMobiBanner) view.findViewById(R.id.banner);
                setupBannerAd(bannerAd);

                ImageView closeId = (ImageView) view.findViewById(R.id.close);
                closeId.setOnClickListener(this::onDialogCancelClick);
                dialog = new Dialog(getActivity(), R.style.NobackDialog);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

        }
    }

    /**
     * Dismisses whatever dialog the field holds, which is the most recently built one; the field
     * is null before any dialog has been shown.
     */
    final void onDialogCloseClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    final void onDialogDismissClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Opens SaidActivity from the non-winning dialog without dismissing that dialog.
     */
    final void openSaidPage(View view) {
        SaidActivity.start(this.getActivity());
    }

    final void onDialogCancelClick(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showRedBag(final FetchRedBag bean) {
        // The card frames disabled in onGrabClick are re-enabled on every outcome, before the
        // result is checked.
        oneId.setEnabled(true);
        twoId.setEnabled(true);
        threeId.setEnabled(true);
        fourId.setEnabled(true);
        // A non-empty surplus_time marks a bag that was opened. Anything else is treated as no bag
        // and only unlocks the grab button.
        if (bean != null && !TextUtils.isEmpty(bean.surplus_time)) {
            try {
                // After a grab that used a card, the card list is requested again.
                if (selectedCard != null) {
                    presenter.loadCardHome();
                }
                // showMoney and showOpenedState both read selectedCard, so they reflect the card
                // used for this grab.
                showMoney(bean.red_bag_money);
                stopRotateAnimation();
                showOpenedState();
                // The bag stays open until the time left runs out.
                remainingMillis = Integer.valueOf(bean.surplus_time);
                // The countdown starts only after remainingMillis is set, since each tick
                // subtracts from it.
                startTimer();
            } catch (Exception e) {
                mQiangImageView.setEnabled(true);
                stopRotateAnimation();
                // Falls back to a fixed text when the exception carries no message.
                showMessage(e == null || TextUtils.isEmpty(e.getMessage()) ? "出现异常了" : e.getMessage());
            }
            // Posted whenever surplus_time was non-empty, even when the try block failed.
            EventBusHelper.getInstance().postEvent(new RedEvent(0));

        } else {
            // With no bag, this only unlocks the button and stops the spin; no message is shown.
            mQiangImageView.setEnabled(true);
            stopRotateAnimation();
        }
    }

    /**
     * Switches to the opened look: the grab button is hidden, the opened image is shown, and the
     * amount container and record note appear. The double label appears only when a card was used.
     */
    private void showOpenedState() {
        mQiangImageView.setVisibility(View.GONE);
        mBlankImageView.setImageResource(R.drawable.redpocket_img_02_2);
        mRedContainer.setVisibility(View.VISIBLE);
        mQiangImageView.setEnabled(true);
        mNoteRedTextView.setVisibility(View.VISIBLE);
        if (selectedCard != null) {
            double_id.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Undoes showOpenedState when the countdown ends: the grab button and closed image return, and
     * the amount, double label and note are hidden.
     */
    private void showClosedState() {
        mQiangImageView.setVisibility(View.VISIBLE);
        mBlankImageView.setImageResource(R.drawable.redpocket_img_02_1);
        mRedContainer.setVisibility(View.GONE);
        mQiangImageView.setEnabled(true);
        double_id.setVisibility(View.GONE);
        mNoteRedTextView.setVisibility(View.GONE);
    }

    /**
     * Left-pads to two digits: 7 gives "07" and 12 gives "12".
     */
    private String padTwoDigits(int number) {
        return "" + (number < 10 ? "0" + number : number);
    }

    /**
     * Registers updateCountdown under 2000 and starts the timer for the host activity.
     * updateCountdown removes the listener with the same 2000, so the two values must stay equal.
     */
    private void startTimer() {
        ActivityTimer.forActivity(((Activity) context)).addListener(2000, this::updateCountdown);
        ActivityTimer.forActivity(((Activity) context)).start();
    }

    /**
     * Each call takes 1000 ms off and splits the rest into hours, minutes and seconds. With
     * 3724000 left before the call, 3723000 remains: hours is 1, minutes is 123000 / 60000 = 2 and
     * seconds is 3000 / 1000 = 3, shown as "01:02:03".
     */
    void updateCountdown(long millis) {
        remainingMillis -= 1000;
        int hours = remainingMillis / (60 * 60 * 1000);
        int minutes = remainingMillis % (60 * 60 * 1000) / (60 * 1000);
        int seconds = remainingMillis % (60 * 60 * 1000) % (60 * 1000) / 1000;

        // After the unbind in onDestroy this field is null, so a late call skips the text.
        if (mTimeTextView != null) {
            mTimeTextView.setText(padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds));
        }

        // At zero or below, the bag closes and this listener is removed; the timer itself is
        // stopped only in onDestroy.
        if (remainingMillis <= 0) {
            showClosedState();
            ActivityTimer.forActivity(((Activity) context)).removeListener(2000);
        }
    }

    /**
     * Shows the amount with a unit suffix and, when a card was used, the amount split as half x 2.
     * For example, "5.2" gives "5.2狐点" and "2.6 x 2".
     */
    void showMoney(String value) {
        SpannableString sb = new SpannableString(value + "狐点");

        // The span covers only the two suffix characters after the amount and sets them to 18; the
        // true flag means the size is in density-independent pixels.
        sb.setSpan(new AbsoluteSizeSpan(18, true), value.length(), value.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMoneyTextView.setText(sb);
        if (!TextUtils.isEmpty(value) && selectedCard != null) {
            // This text goes into the countdown view, and the first updateCountdown call replaces
            // it with the time left.
            mTimeTextView.setText((Float.valueOf(value) / 2) + " x 2");
        } else {
            mTimeTextView.setText("");
        }
    }

    /**
     * The animator is built once, for the view of the first call, and reused after that: a full
     * 360 degree turn every 1000 ms, repeated without end.
     */
    void startRotateAnimation(View v) {
        if (rotateAnimator == null) {
            rotateAnimator = com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator.animate(v).rotation(360f).setDuration(1000L).get();
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // RESTART makes each repeat begin again from the start rather than run in reverse.
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.start();
    }

    /**
     * end() jumps to the final rotation and stops the repeats; before the first start there is
     * nothing to end.
     */
    void stopRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.end();
        }
    }

    //    -------------------------------弹窗的广告----------------------------------------------------
    void setupBannerAd(final InMobiBanner bannerAd) {
        // Only a failed load is handled: the banner is hidden, so the dialog shows no empty ad
        // space. Every other callback does nothing.
        bannerAd.setListener(new InMobiBanner.BannerAdListener() {

            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                bannerAd.setVisibility(View.GONE);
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

    //    点击抽卡出结果的弹窗显示
    public void showResultDialog(boolean hasDrawLeft) {
        // With a draw left, asks the presenter for a draw result unless one is already pending;
        // requesting stays set until showMessage or showDrawResult clears it. With none left,
        // shows a used-up dialog whose form depends on VIP status, as in showDrawResult.
        if (hasDrawLeft) {
            if (!requesting) {
                requesting = true;
                presenter.fetchCardInfo();
            }
        } else {
            // Non-VIP users get the daily limits text and a link to become VIP.
            if (UserInfo.getInstance(context) == null || UserInfo.getInstance(context).rank == null || !UserInfo.getInstance(context).rank.is_vip()) {

                View view = View.inflate(getActivity(), R.layout.not_winning_layout, null);
                final InMobiBanner bannerAd = (InMobiBanner) view.findViewById(R.id.banner);
                setupBannerAd(bannerAd);
                final TextView vipText = (TextView) view.findViewById(R.id.pay_vip_id);
                ImageView close_id = (ImageView) view.findViewById(R.id.close);
                close_id.setOnClickListener(this::onNotWinCloseClick);
                TextView title_id = (TextView) view.findViewById(R.id.title_id);
                // Both branches retitle the shared layouts to say the chances are used up.
                title_id.setText("机会已用完");
                TextView no_vip_tip_id = (TextView) view.findViewById(R.id.no_vip_tip_id);
                // States the daily draw limits: one draw for regular users and four for VIP users.
                no_vip_tip_id.setText("普通用户每天1次抽卡机会,VIP每天4次抽卡机会");
                // The VIP link opens SaidActivity and then dismisses the dialog.
                vipText.setOnClickListener(this::onVipSaidClick);

                dialog = new Dialog(getActivity(), R.style.NobackDialog);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }

            } else {
                // VIP users get only the used-up title and a close button.
                View view = View.inflate(getActivity(), R.layout.vip_not_winning_layout, null);
                final InMobiBanner bannerAd = (InMobiBanner) view.findViewById(R.id.banner);
                setupBannerAd(bannerAd);
                TextView title_id = (TextView) view.findViewById(R.id.title_id);
                title_id.setText("机会已用完");
                ImageView close_id = (ImageView) view.findViewById(R.id.close);
                close_id.setOnClickListener(this::onLimitCloseClick);

                dialog = new Dialog(getActivity(), R.style.NobackDialog);
                dialog.setContentView(view);
                dialog.setCancelable(true);
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }

        }

    }

    /**
     * Closes the used-up dialog held in the field.
     */
    final void onNotWinCloseClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    final void onVipSaidClick(View v) {
        SaidActivity.start(this.getActivity());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the VIP used-up dialog held in the field.
     */
    final void onLimitCloseClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Card chosen for the next grab, or null for none. onGrabClick sends its id, showRedBag
     * reloads the card list when it is set, and showOpenedState and showMoney show doubling only
     * when it is set.
     */
    private CardBean selectedCard;//选中的卡片


    /**
     * Binds the annotated fields to the view that the base class builds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Left empty; this page's clicks use the listeners set in initView, in showCardList and in the
     * dialogs.
     */
    @Override
    public void onClick(View view) {
    }
}
