/*
 * Income and account page of the "me" tab. It shows the total, today's and current balance
 * amounts, the user's avatar and level, and a set of entries that open other screens. Each resume
 * asks the presenter for apprentice data; showApprentice stores the result and refreshIncome
 * redraws the three amounts from the stored ApprenticeModule. Between attach and detach it also
 * listens on the event bus: a UserInfoUpdateEvent redraws the amounts, and a UserEvent with
 * command 0 redraws the avatar, the level and the VIP badge. The bound views exist only from
 * initView until onDestroy unbinds them.
 */
package com.zm.tsz.module.tab_me.main;

import android.app.Activity;
import android.os.Bundle;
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
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.google.common.eventbus.Subscribe;
import com.zm.tsz.MineSTActivity;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.FontUtils;
import com.zm.tsz.event.UserEvent;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.h5.NewWebActivity;
import com.zm.tsz.module.tab_apprentice.event.UserInfoUpdateEvent;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.payment.PayMentACt;
import com.zm.tsz.module.tab_me.descript.DescriptActivity;
import com.zm.tsz.module.tab_me.order.MyOrderActivity;
import com.zm.tsz.module.tab_me.personinfo.PersonInfoActivity;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.module.tab_me.service.ServiceActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 更多界面
 */

@ActivityFragmentInitParams(layoutId = R.layout.fragment_more_fg)
public class PersonCenterFragment extends BaseFragment<PersonCenterPresenter, PersonCenterModule> implements PersonCenterContract.PersonCenterView {


	@BindView(R.id.morefg_totalincome)
	TextView mTotalIncomeView;

	@BindView(R.id.morefg_todayincome)
	TextView mTodayIncomeView;

	@BindView(R.id.currentTotalincome)
	TextView currentTotalincome;

	@BindView(R.id.homefg_tixian)
	TextView mTiXianView;


	@BindView(R.id.mine_business_id)
	TextView mine_business_id;

	@BindView(R.id.mine_info_id)
	TextView mine_info_id;

	@BindView(R.id.mine_st_id)
	TextView mine_st_id;

	@BindView(R.id.mine_vip_id)
	TextView mine_vip_id;

	@BindView(R.id.vip_id)
	TextView vip_id;

	@BindView(R.id.vipImg)
	ImageView vipImg;

	@BindView(R.id.person_head)
	CircleImageView person_head;

	@BindView(R.id.mine_icon_moneylist_id)
	TextView mine_icon_moneylist_id;

	@BindView(R.id.vip_bg)
	LinearLayout vip_bg;

	@BindView(R.id.mine_icon_order_id)
	TextView mine_icon_order_id;

	@BindView(R.id.mine_descript_id)
	TextView mine_descript_id;

	@BindView(R.id.foxNest)
	TextView foxNest;

	@BindView(R.id.foxSaid)
	TextView foxSaid;

	@BindView(R.id.customService)
	TextView customService;

	@BindView(R.id.mine_icon_change_zone_id)
	TextView mine_icon_change_zone_id;


	/**
	 * unbinder lets onDestroy release the bindings; it stays null if initView never ran.
	 */
	private Unbinder unbinder;

	public static PersonCenterFragment newInstance() {
		PersonCenterFragment fragment = new PersonCenterFragment();
		Bundle args = new Bundle();
		// An empty bundle is set so that getArguments returns a bundle instead of null.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView(View rootView) {
		// Binding comes first because every line below uses a bound view.
		unbinder = ButterKnife.bind(this, rootView);
		setSwipeBackEnable(false);

		mTodayIncomeView.setTypeface(FontUtils.getTypeface(getActivity()));
		mTotalIncomeView.setTypeface(FontUtils.getTypeface(getActivity()));
		currentTotalincome.setTypeface(FontUtils.getTypeface(getActivity()));

		// The amounts start at a formatted "0.00", sized 44 through withTextSize, until
		// refreshIncome supplies the real figures.
		mTotalIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney("0.00"), 44));
		mTodayIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney("0.00"), 44));
		currentTotalincome.setText(DensityUtil.withTextSize(DensityUtil.formatMoney("0.00"), 44));

		// Every listener is this fragment, so every tap reaches onClick, which chooses the action
		// by view id.
		mTiXianView.setOnClickListener(this);

		mine_info_id.setOnClickListener(this);

		mine_st_id.setOnClickListener(this);

		mine_vip_id.setOnClickListener(this);

		mine_business_id.setOnClickListener(this);

		mine_descript_id.setOnClickListener(this);

		mine_icon_moneylist_id.setOnClickListener(this);

		mine_icon_order_id.setOnClickListener(this);

		customService.setOnClickListener(this);

		foxNest.setOnClickListener(this);

		foxSaid.setOnClickListener(this);

		mine_icon_change_zone_id.setOnClickListener(this);
	}

	@Override
	public void initListener() {
		// The fragment is passed as the presenter's view, so presenter results come back through
		// showToast, showError and showApprentice below.
		presenter.attach(context, this, model);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// unbinder is null when the fragment is destroyed before initView has run.
		if (unbinder != null) {
			unbinder.unbind();
		}

	}

	@Override
	public boolean onBackPressedSupport() {
		// Returning false means this fragment does not consume the back press.
		return false;
	}


	@Override
	public void hideLoading() {
	}

	@Override
	public void showToast(String msg) {
		// The presenter's fetchRandomHost delivers the host string here. On failure it sends an
		// empty string, which only re-enables the business entry and opens nothing.
		mine_business_id.setEnabled(true);
		if (!TextUtils.isEmpty(msg)) {
			// A message without a trailing slash gets one; the url built here is not passed to the
			// start call below.
			String url = !msg.endsWith("/") ? msg + "/" : msg;
			url = url + "webapp/partnerships.html";
			NewWebActivity.start(getActivity(),"商务合作","http://partner.example/cooperate.html");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// This runs on every resume, so the figures are fetched again each time the page returns.
		// The result arrives in showApprentice.
		presenter.loadApprenticeData();
	}

	void refreshIncome() {
		// The method reads the module that showApprentice stored. When none is stored, the views
		// keep their previous text.
		ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
		if (module != null) {

			mTotalIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(module.getTotal_benefit()), 44));
			mTodayIncomeView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(module.getDaily_benefit()), 44));
			currentTotalincome.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(module.getBalance()), 44));

			// Concatenating with "" turns the total into text for totalBenefitText.
			totalBenefitText = "" + module.getTotal_benefit();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Registration here is paired with unregistering in onDetach, so the two @Subscribe
		// methods fire only while the fragment is attached.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventBusHelper.getInstance().unregister(this);
	}

	@Subscribe
	public void onUserInfoUpdated(UserInfoUpdateEvent event) {
		refreshIncome();
	}

	String totalBenefitText;

	@Override
	public void onClick(View v) {
		// An id without a case does nothing. homefg_tixian and mine_icon_change_zone_id both open
		// PayMentACt, and foxNest and mine_st_id both open MineSTActivity.
		switch (v.getId()) {
			case R.id.homefg_tixian:
				PayMentACt.launch(getActivity());
				break;
		
			case R.id.mine_info_id:
				PersonInfoActivity.launch(getActivity());
				break;

			case R.id.foxNest:
				MineSTActivity.start(getActivity());
				break;

			case R.id.foxSaid:
				SaidActivity.start(getActivity());

				break;

			case R.id.mine_descript_id:
				DescriptActivity.start(getActivity());
				break;

			case R.id.mine_vip_id:

				ApprenticeModule apprenticeModule = ApprenticeModule.getInstance(getActivity());
				// A non-VIP user opens SaidActivity, and so does a tap when no module is stored. A
				// tap from a VIP user does nothing.
				if (apprenticeModule == null || !apprenticeModule.is_vip()) {
					SaidActivity.start(getActivity());
				}

				break;

			case R.id.mine_icon_moneylist_id:
				MoneyRecordAct.start(context);
				break;

			case R.id.mine_icon_order_id:
				MyOrderActivity.start(getActivity());
				break;

			case R.id.mine_icon_change_zone_id://切换专区
				PayMentACt.launch(getActivity());
				break;

			case R.id.mine_st_id:
				MineSTActivity.start(getActivity());
				break;
			case R.id.mine_business_id://商务合作
				NewWebActivity.start(getActivity(),"商务合作","http://partner.example/cooperate.html");
				break;
			case R.id.customService://客服中心
				ServiceActivity.start(getActivity());
				break;

		}
	}

	@Override
	public void showError(String msg) {
		// A null or empty message, which the presenter sends when fetchHostForWeb fails, is
		// dropped before it reaches onError.
		if (!TextUtils.isEmpty(msg)) {
			onError(msg);
		}
	}

	void onError(String msg) {
	}

	@Override
	public void showApprentice(ApprenticeModule module) {
		// The module is stored first because refreshIncome reads the stored module, not this
		// argument.
		ApprenticeModule.updateUserModule(getActivity(), module);
		refreshIncome();
	}

	@Subscribe
	public void onEventBus(BaseEventModel model) {
		// Only a UserEvent with command 0 and a non-null userInfo changes the view; every other
		// event returns without effect.
		if (model != null) {
			if (!(model instanceof UserEvent)) {
				return;
			}
			if (model.getCommond() == 0) {
				UserInfo userInfo = ((UserEvent) model).userInfo;
				if (userInfo != null) {
					// The default avatar drawable is used both as the placeholder and as the error
					// image.
					ImageLoader.getInstance().display(context, userInfo.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, person_head);

					ApprenticeModule module = ApprenticeModule.getInstance(getActivity());
					// The level defaults to "0", shown as "Lv.0", when no module is stored or its
					// level is empty. A stored level "3" shows as "Lv.3".
					String level = "0";
					if (module != null && !TextUtils.isEmpty(module.level)) {
						level =module.level;
					}
					vip_id.setText("Lv."+level);
					// A VIP user gets the lit badge and the coloured background. A non-VIP user,
					// or no stored module, gets the grey ones.
					if (module != null && module.is_vip()) {
						vipImg.setImageResource(R.drawable.vip_on);
						vip_bg.setBackgroundResource(R.drawable.user_center_bg);
					} else {
						vipImg.setImageResource(R.drawable.vip);
						vip_bg.setBackgroundResource(R.drawable.user_center_grey_bg);
					}

				}
			}
		}
	}
}
