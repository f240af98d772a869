/*
 * Shows VIP privileges, price and expiry, and opens a pay dialog. initView binds views, reads the
 * ApprenticeModule, picks between the pay button and the expiry line by VIP status, and asks the
 * presenter for a price. The presenter answers through showPrice, which stores priceModule and
 * fills the price labels; a pay click uses it if it has arrived, otherwise requests it again.
 */
package com.zm.tsz.module.vip.vipright;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.tendcloud.tenddata.TCAgent;
import com.zm.tsz.R;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.vip.notvip.NotVipModule;
import com.zm.tsz.module.vip.vipright.pay.PayDialog;

import net.soulwolf.widget.dialogbuilder.DialogBuilder;
import net.soulwolf.widget.dialogbuilder.MasterDialog;
import net.soulwolf.widget.dialogbuilder.OnItemClickListener;

/**
 * @Description VipRight
 */
@ActivityFragmentInitParams(layoutId = R.layout.vipprivilegeactivity)
public final class VipRightFragment extends BaseFragment<VipRightPresenterImpl, VipRightModule>
        implements VipRightContract.VipRightView {

    @BindView(R.id.vipprivilege_endtime)
    TextView mVipEndTimeTV;
    @BindView(R.id.vip_tip_id)
    TextView vip_tip_id;
    @BindView(R.id.vip_currentprice)
    TextView mCurrentTV;
    @BindView(R.id.vip_orgprice)
    TextView mOrgTV;

    @BindView(R.id.vip_tip_1)
    TextView vip_tip_1;
    @BindView(R.id.vip_tip_2)
    TextView vip_tip_2;
    @BindView(R.id.vip_tip_3)
    TextView vip_tip_3;
    @BindView(R.id.vip_tip_4)
    TextView vip_tip_4;
    @BindView(R.id.vip_tip_5)
    TextView vip_tip_5;

    @BindView(R.id.vipprivilege_pay)
    LinearLayout vipprivilege_pay;

    /**
     * Event names sent to TCAgent.onEvent; PAY_VIEW_EVENT is recorded each time initView finds an
     * ApprenticeModule.
     */
    public static final String PAY_VIEW_EVENT = "pay_view";
    public static final String PAY_SUCCESS_EVENT = "pay_success";

    private Unbinder unbinder;

    /**
     * 启动函数
     */
    public static VipRightFragment newInstance() {
        return new VipRightFragment();
    }

    @Override
    protected void initView(View view) {

        unbinder = ButterKnife.bind(this, view);

        view.findViewById(R.id.vipprivilege_back).setOnClickListener(this);
        view.findViewById(R.id.vipprivilege_pay).setOnClickListener(this);

        ApprenticeModule module = ApprenticeModule.getInstance(getActivity());

        // Without an ApprenticeModule the activity is finished and nothing else here runs,
        // including the price request.
        if (module == null) {
            getActivity().finish();
        } else {
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags while striking
            // through the original price.
            mOrgTV.getPaint().setFlags(mOrgTV.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            TCAgent.onEvent(getActivity(), PAY_VIEW_EVENT);
            // TextUtils.isEmpty covers both null and empty, so a missing expiry leaves the label
            // blank instead of showing the prefix alone.
            mVipEndTimeTV.setText(TextUtils.isEmpty(module.getVip_expire_time()) ? "" : "会员到期 " + module.getVip_expire_time());

            // VIP members see the expiry line and no pay button; everyone else sees the pay button
            // with the expiry line hidden.
            if (module.is_vip()) {
                vipprivilege_pay.setVisibility(View.GONE);
                mVipEndTimeTV.setVisibility(View.VISIBLE);
            }else{
                vipprivilege_pay.setVisibility(View.VISIBLE);
                mVipEndTimeTV.setVisibility(View.GONE);
            }

            presenter.loadPrice();
            vip_tip_1.setText(Html.fromHtml("VIP会员拥有专属金色标记，<font color=\"#f0841d\">彰显VIP身份</font>;"));
            vip_tip_2.setText(Html.fromHtml("VIP会员享有领取<font color=\"#f0841d\">专属红包</font>权限;"));
            vip_tip_3.setText(Html.fromHtml("仅VIP会员可享受蓝鲸<font color=\"#f0841d\">高额返现</font>特权;"));
            vip_tip_4.setText(Html.fromHtml("仅VIP会员享有<font color=\"#f0841d\">零门槛</font>提现特权;"));
            vip_tip_5.setText(Html.fromHtml("VIP一经购买或升级即<font color=\"#f0841d\">永久生效</font>，无需续费;"));
        }
    }

    /**
     * Set by showPayDialog and showPrice respectively; both stay null until the first dialog or
     * the first successful price response.
     */
    PayDialog payDialog;
    NotVipModule priceModule;

    /**
     * Each call builds a new DialogBuilder with slide-in/out animations and a no-op item listener,
     * and replaces payDialog with a new PayDialog for the given balance and total.
     */
    void showPayDialog(float balance, float totalfee) {
        DialogBuilder dialogBuilder = new DialogBuilder(context)
                .setAnimation(R.anim.da_slide_in_bottom, R.anim.da_slide_out_bottom).setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MasterDialog masterDialog, View view, int type) {

                    }
                }).setGravity(2);

        payDialog = new PayDialog(dialogBuilder, balance, totalfee);
        payDialog.show();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press so it only dismisses the open pay dialog;
        // otherwise the base class handles it.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
            return true;
        }
        return super.onBackPressedSupport();
    }


    @Override
    public void initListener() {
        presenter.attach(context, this, model);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void showPrice(NotVipModule moduld) {
        // Stored so a later pay click can read balance and price; e.g. a getNow of 9.9 shows as
        // ¥9.9 in the current-price label.
        priceModule = moduld;
        mCurrentTV.setText("¥" + moduld.getNow());
        mOrgTV.setText("¥" + moduld.getOrig());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String text) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vipprivilege_back:
                getActivity().finish();
                break;
            case R.id.vipprivilege_pay:
                // With no price yet, a pay click retries the request and shows no dialog; the
                // first click after showPrice opens it.
                if (priceModule == null) {
                    presenter.loadPrice();
                    return;
                }

                // Balance and current price go through Float.valueOf to become the dialog's
                // balance and total fee.
                showPayDialog(Float.valueOf(priceModule.getBalance()), Float.valueOf(priceModule.getNow()));
                break;
        }
    }
}
