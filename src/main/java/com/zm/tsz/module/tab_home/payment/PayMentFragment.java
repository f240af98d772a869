/*
 * Shows the wallet balance and a grid of exchange options, and runs the withdrawal flow. initView
 * binds views, hides the VIP purchase entry for VIP users, and requests the price and the option
 * list; onResume reloads the balance. The presenter's callbacks fill actModule, notVipModule and
 * changeList. The grid and the amount field share one selection: picking an option empties the
 * field, and focusing the field clears the option. The withdraw click takes the typed amount or
 * the selected label, checks it against the first option and the balance, and then opens a dialog.
 */
package com.zm.tsz.module.tab_home.payment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.BaseGridLayoutManager;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.tab_apprentice.EmptyVH;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.CrashInRecordAct;
import com.zm.tsz.module.tab_home.payment.CrashInRecord.module.WithDrawModel;
import com.zm.tsz.module.tab_home.payment.dialog.CrashInDialog;
import com.zm.tsz.module.tab_home.payment.dialog.NoMoneyDialog;
import com.zm.tsz.module.tab_home.payment.model.ChangeModel;
import com.zm.tsz.module.vip.notvip.NotVipModule;
import com.zm.tsz.module.vip.vipright.pay.PayDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.soulwolf.widget.dialogbuilder.DialogBuilder;
import net.soulwolf.widget.dialogbuilder.MasterDialog;

@ActivityFragmentInitParams(layoutId = R.layout.fragment_pay_ment)
public final class PayMentFragment extends BaseFragment<PayMentPresenterImpl, PayMentActModule> implements PayMentActContract.PayMentView {

    private Unbinder unbinder;
    @BindView(R.id.mChangeList)
    TRecyclerView mChangeList;
    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.actionbar_title)
    TextView mTitleTV;
    @BindView(R.id.pay_money)
    TextView mMoneyTV;
    @BindView(R.id.money_tixian)
    View mTiXianView;
    @BindView(R.id.money_payvip)
    View mPayVipView;
    @BindView(R.id.money_crashin_history)
    View mCrashInHistoryView;

    public static PayMentFragment newInstance() {
        return new PayMentFragment();
    }
    public static boolean isLoaded = false;


    @BindView(R.id.embodiedAmount)
    EditText embodiedAmount;


    @Override
    protected void initView(View view) {
        ApprenticeModule  module = ApprenticeModule.getInstance(getActivity());
        unbinder = ButterKnife.bind(PayMentFragment.this, view);
        // When no ApprenticeModule is available, the VIP entry keeps the visibility set in the
        // layout.
        if (module!=null){
            if (module.is_vip()){
                mPayVipView.setVisibility(View.GONE);
            }else {
                mPayVipView.setVisibility(View.VISIBLE);
            }
        }
        mBackIV.setOnClickListener(this);
        mTitleTV.setText("兑换专区");
        presenter.loadPrice();
        mTiXianView.setOnClickListener(this);
        mPayVipView.setOnClickListener(this);
        mCrashInHistoryView.setOnClickListener(this);
        mMoneyTV.setText("0.00");
        // Each cell spans 1 of the 2 columns, so the options are laid out two to a row.
        BaseGridLayoutManager mManager = new BaseGridLayoutManager(context, 2);
        mManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mChangeList.setLayoutManager(mManager);
        mChangeList.setViewHolderClass(PayChangeVH.class).setRefreshEnabled(false).setEmptyHolder(EmptyVH.class);
        // PayChangeVH's click handler fetches the presenter with getPresenter() and ignores the
        // click when there is none.
        mChangeList.setPresenter(presenter);

        presenter.loadChangeTypes();
        embodiedAmount.setOnFocusChangeListener(PaymentFocusListener.create(this));
    }

    /**
     * Gaining focus clears any grid selection so that the typed amount is used. Losing focus
     * changes nothing.
     */
    void onFocusChanged(View view, boolean isFocused) {
        if(isFocused){
            selectItem(-1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance is refetched every time the fragment resumes, so it stays current after
        // returning from other screens.
        presenter.loadData();
    }

    @Override
    public void initListener() {
        presenter.attach(context, this ,model);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder!=null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onResponse() {

    }

    @Override
    public void showBalance(PayMentActModule payMentActModule) {
        // If no ApprenticeModule is available, the host activity finishes and actModule stays
        // unset.
        ApprenticeModule mModule = ApprenticeModule.getInstance(getActivity());
        if (mModule==null){
            getActivity().finish();
            return;
        }
        // The withdraw click needs actModule. While it is null, that click reloads the data
        // instead of going on.
        actModule = payMentActModule;
        mMoneyTV.setText(payMentActModule.getBalance());
    }

    PayDialog payDialog;

    void showPayDialog(float mBalance, float mPrice){
        DialogBuilder dialogBuilder = new DialogBuilder(context)
                .setAnimation(R.anim.da_slide_in_bottom, R.anim.da_slide_out_bottom)
                .setOnItemClickListener(PaymentItemClickListener.get())
                .setGravity(2);
       payDialog = new PayDialog(dialogBuilder, mBalance, mPrice);
        payDialog.show();
    }

    static void onItemClick(MasterDialog masterDialog, View item, int position) {
    }


    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open payment dialog, and returning true consumes the press.
        if(payDialog!=null && payDialog.isShowing()){
            payDialog.dismiss();
            return true;
        }else{
            return super.onBackPressedSupport();
        }
    }


    NotVipModule notVipModule;
    PayMentActModule actModule;
    @Override
    public void showNotVip(NotVipModule module) {
        notVipModule = module;
    }

    ArrayList<ChangeModel> changeList = new ArrayList<>();

    @Override
    public void showChangeList(ArrayList<ChangeModel> list) {
        // Held by reference: selectItem changes hasSelect on these same objects, and the grid is
        // given this same list.
        changeList = list;
        mChangeList.setData(changeList);
    }

    /**
     * Set to -1 when no option is selected.
     */
    int selectedIndex = -1;
    @Override
    public void selectItem(int index){
        if(selectedIndex!=-1){
            if(changeList!=null && changeList.size()>0 && changeList.size()>selectedIndex ) {
                changeList.get(selectedIndex).hasSelect = false;
            }
        }
        if(changeList!=null && index!=-1 && changeList.size()>0 && changeList.size()> index) {
            embodiedAmount.setText("");
            embodiedAmount.clearFocus();
            changeList.get(index).hasSelect=true;
            selectedIndex = index;
        }else if(index==-1){
            selectedIndex = -1;
        }
        mChangeList.getAdapter().notifyDataSetChanged();

    }


    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.actionbar_back:
                getActivity().finish();
                break;
            case R.id.money_payvip:
                // With no price data yet, the price is requested and the click ends, so the user
                // has to tap again.
                if (notVipModule ==null){
                presenter.loadPrice();
               return;
                }
                // Both values go through Float.valueOf, so they must be numeric strings.
                showPayDialog(Float.valueOf(notVipModule.getBalance()),Float.valueOf(notVipModule.getNow()));
                break;
            case R.id.money_tixian:
                if (actModule==null) {
                    presenter.loadData();
                    return;
                }
                // A typed amount takes priority, and the selected option's label is only used when
                // the field is empty.
                String crashInValue = embodiedAmount.getText().toString();

                //如果编辑框为空，并且列表有选中的item，就使用选中item的值
                if(TextUtils.isEmpty(crashInValue) && changeList!=null && selectedIndex!=-1 && changeList.size()>selectedIndex){
                    crashInValue = changeList.get(selectedIndex).label;
                }

                if(TextUtils.isEmpty(crashInValue)){
                    ToastUtil.show(getActivity(),"请输入兑换狐点");
                    return ;
                }

                // The first option's label acts as the minimum. For example, a first label of "10"
                // with "5" entered shows the toast and stops.
                if(!TextUtils.isEmpty(crashInValue) && changeList!=null && changeList.size()>0){
                    float minValue = Float.valueOf(changeList.get(0).label);
                    float editInt = Float.valueOf(crashInValue);
                    if(minValue>editInt){
                        ToastUtil.show(getActivity(),"请输入不少于"+changeList.get(0).label+"狐点");
                        return ;
                    }
                }

                // The balance is cut to a whole number before comparing, so "12.8" becomes 12.
                int notDownMoney = (int) Float.parseFloat(actModule.getBalance());
                // The sign of the BigDecimal difference, e.g. 12 - 12.5 = -0.5 gives -1, so it is
                // not enough.
                int result = compareAmount(notDownMoney+"",crashInValue+"");
                if(result<0) {
                    // A fractional amount such as "5.5" counts as the next whole unit, 6.
                    NoMoneyDialog noMoneyDialog = NoMoneyDialog.newInstance((int) Math.ceil(Double.parseDouble(crashInValue)), notDownMoney);
                    noMoneyDialog.setListener(PaymentNoMoneyCallback.create(this));
                    noMoneyDialog.show(getChildFragmentManager(), "tixian");
                    return ;
                }
                // All checks have passed at this point, so a confirmation dialog opens with a
                // callback built from this fragment and the chosen amount.
                CrashInDialog crashInDialog = CrashInDialog.newInstance();
                crashInDialog.setListener(PaymentCrashInCallback.create(this, crashInValue));
                crashInDialog.show(getChildFragmentManager(), "crashin");
                break;
            case R.id.money_crashin_history:
                CrashInRecordAct.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Returns RESULT_OK with the value 1 under RESULT_DATA_INDEX_KEY to the activity that launched
     * the host, then finishes it.
     */
    final void finishWithResult(){
        Intent intent = new Intent();
        intent.putExtra(PayMentACt.RESULT_DATA_INDEX_KEY, 1);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * The number is stored as the mail field and the amount as the money. The presenter drops this
     * call while a previous withdrawal is still running.
     */
    final void withDraw(String amount, String number, String name){
        WithDrawModel mModel = new WithDrawModel();
        mModel.setMail(number);
        mModel.setName(name);
        mModel.setMoney(amount+"");
        presenter.withDraw(mModel);
    }

    /**
     * Returns the sign of prev minus current: ("12","12") gives 0 and ("12","5") gives 1. A
     * non-numeric string throws NumberFormatException from BigDecimal.
     */
    public static int compareAmount(String prevAmount, String currentAmount) {
        return new BigDecimal(prevAmount).subtract(new BigDecimal(currentAmount)).signum();
    }

    @Override
    public void showLoading() {
        ActionBarUtil.showLoading(rootView);
    }

    @Override
    public void hideLoading() {
        ActionBarUtil.hideLoading(rootView);
    }

    @Override
    public void showToast(String result) {
        ToastUtil.show(context, result);
    }

    @Override
    public void onWithDrawSuccess() {
        ToastUtil.show(getActivity(), "提现申请成功");
        // The balance is reloaded so the display shows the amount after the withdrawal.
        presenter.loadData();
    }
}
