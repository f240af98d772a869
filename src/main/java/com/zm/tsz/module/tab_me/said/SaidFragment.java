/*
 * Shows the VIP price screen and lets the user open a description dialog or a pay dialog. initView
 * binds the views with ButterKnife, wires the back, description and pay clicks, and requests the
 * price from the presenter, which initListener attaches to this view. The presenter reports
 * through the NotVipView callbacks, and showPrice stores the NotVipModule that onPayClick needs;
 * until it arrives, a pay click shows a toast and requests the price again. onResume hides the VIP
 * layout for users ApprenticeModule reports as VIP, and the back key first closes an open pay
 * dialog.
 */
package com.zm.tsz.module.tab_me.said;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.widget.LoadingLayout;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.vip.notvip.AdModule;
import com.zm.tsz.module.vip.notvip.NotVipContract;
import com.zm.tsz.module.vip.notvip.NotVipModule;
import com.zm.tsz.module.vip.notvip.NotVipPresenterImpl;
import com.zm.tsz.module.vip.vipright.pay.PayDialog;
import com.zm.tsz.widget.ClickListener;

import java.util.ArrayList;

import net.soulwolf.widget.dialogbuilder.DialogBuilder;
import net.soulwolf.widget.dialogbuilder.MasterDialog;
import net.soulwolf.widget.dialogbuilder.OnItemClickListener;

@ActivityFragmentInitParams(layoutId = R.layout.activity_said)

public class SaidFragment extends BaseFragment<NotVipPresenterImpl, NotVipModule> implements NotVipContract.NotVipView {

    /**
     * Latest pay dialog, kept so onBackPressedSupport can close it while it is showing.
     */
    PayDialog payDialog;
    private Unbinder unbinder;
    /**
     * Current loading dialog; showLoading may replace it, and hideLoading dismisses only the one
     * held here.
     */
    Dialog loadingDialog = null;
    /**
     * Price data from the last showPrice call; null until the presenter delivers it, which
     * onPayClick checks.
     */
    NotVipModule module;

    @BindView(R.id.actionbar_right)
    TextView mActionRightIV;

    @BindView(R.id.vipPrice)
    TextView vipPrice;
    @BindView(R.id.vipLayout)
    LinearLayout vipLayout;
    @BindView(R.id.vip_pay)
    LinearLayout vip_pay;

    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_title)
    TextView mTitleTV;

    @Override
    public void onDestroy() {
        // unbinder is null if initView never ran, so unbind is only called on a binding that
        // exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public static SaidFragment newInstance() {
        return new SaidFragment();
    }

    @Override
    protected void initView(View view) {
        setSwipeBackEnable(false);
        // Binding must come before the listener setup below, because the annotated fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, view);

        mBackIV.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().finish();
            }
        });

        mActionRightIV.setOnClickListener(DescClickListener.create(this));
        // Requests the price; showPrice, when called, displays it and stores the module used by
        // pay clicks.
        presenter.loadPrice();
        vip_pay.setOnClickListener(PayClickListener.create(this));

    }

    final void onDescClick(View v){
        new DescDialog().show(getActivity());
    }

    final void onPayClick(View v){
        // No price has arrived yet: the toast (a program-error message asking to retry later) is
        // shown and the price is requested again instead of opening the dialog.
        if (module == null) {
            showMessage("程序异常，请稍候重试！");
            presenter.loadPrice();
        } else {
            // The balance becomes my_money and the current price becomes vip_money, each converted
            // with Float.valueOf.
            showPayDialog(Float.valueOf(module.getBalance()), Float.valueOf(module.getNow()));
        }
    }
    /**
     * Each call builds a new bottom-sliding DialogBuilder with an empty item-click handler and
     * replaces payDialog with a new PayDialog.
     */
    void showPayDialog(float my_money, float vip_money) {
        DialogBuilder builder = new DialogBuilder(context)
                .setAnimation(R.anim.da_slide_in_bottom, R.anim.da_slide_out_bottom)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MasterDialog dialog, View view, int position) {

                    }
                })
                .setGravity(2);
        payDialog = new PayDialog(builder, my_money, vip_money);
        payDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the layout follows a VIP status that changed while the
        // screen was hidden.
        if (!ApprenticeModule.getInstance(getActivity()).is_vip()) {
            vipLayout.setVisibility(View.VISIBLE);
        } else {
            vipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Gives the presenter this view and the base-class model; the NotVipView callbacks such as
        // showPrice go to the view passed here.
        presenter.attach(context, this, model);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onBackPressedSupport() {
        boolean result;
        // An open pay dialog consumes the back press; otherwise the base class decides.
        if(payDialog != null && payDialog.isShowing()){
            payDialog.dismiss();
            result = true;
        }else {
            result = super.onBackPressedSupport();
        }
        return result;
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void showAds(ArrayList<AdModule> ads) {

    }

    @Override
    public void showPrice(NotVipModule module) {
        this.module = module;
        // Example: a getNow of 30 is shown as ¥30.
        vipPrice.setText("¥" + module.getNow());
    }

    @Override
    public void showLoading() {
        // A new dialog is made when none exists, when the current one is not showing, or when its
        // context equals the fragment's context; a showing dialog with another context is left
        // alone.
        if(loadingDialog == null || !loadingDialog.isShowing() || loadingDialog.getContext() == context){
            LoadingLayout loadingLayout = new LoadingLayout(getActivity());
            loadingLayout.showLoading();
            loadingDialog = new Dialog(getActivity(), R.style.alertDialog);
            // Not cancelable, so it stays up until hideLoading dismisses it.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(loadingLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }

    }

    @Override
    public void hideLoading() {
        // Does nothing before the first showLoading.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(getActivity(),message);
    }
}
