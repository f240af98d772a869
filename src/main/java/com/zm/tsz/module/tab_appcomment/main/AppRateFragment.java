/*
 * Fragment that shows an income amount, a count, three filter tabs and a paged list drawn with
 * OrderVH, plus a banner and a closeable ad strip. initView binds the views and builds one
 * OrderRequestModel that the list uses as its request parameter. It then starts the list load and
 * asks the presenter for the summary, which comes back through showSummary. A tab click rewrites
 * that request's label and status and reloads the list; each tab is also tagged with its label, so
 * the previously selected tab can be found and recoloured. Income is refreshed on resume and on
 * user-info events from the event bus, which the fragment joins while it is attached.
 */
package com.zm.tsz.module.tab_appcomment.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.google.common.eventbus.Subscribe;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.FontUtils;
import com.zm.tsz.event.UserEvent;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.tab_appcomment.main.module.AppRateModule;
import com.zm.tsz.module.tab_apprentice.event.UserInfoUpdateEvent;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_me.order.OrderRequestModel;
import com.zm.tsz.module.tab_me.order.OrderVH;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.widget.PersonAndMsgWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

@ActivityFragmentInitParams(layoutId = R.layout.activity_app_rate)
public final class AppRateFragment extends BaseFragment<AppRatePresenter, AppRateModule>
        implements TRecyclerView.OnLoadErrorListener, TRecyclerView.OnLoadSuccessListener,
        TRecyclerView.OnLoadStartListener, AppRateContract.AppRateView {

    @BindView(R.id.news_headtab)
    LinearLayout mHeaderContainer;
    @BindView(R.id.apprate_widget)
    PersonAndMsgWidget mPesonWidget;
    @BindView(R.id.news_tabline)
    TextView mNewsTabLineTextView;
    @BindView(R.id.TRecyclerView)
    TRecyclerView mTRecyclerView;
    @BindView(R.id.apprate_empty)
    TextView mEmptyIv;
    @BindView(R.id.apprate_income)
    TextView mIncomeTv;
    @BindView(R.id.apprate_count)
    TextView mCountTv;

    @BindView(R.id.newsfg_ad)
    LinearLayout mAdLayout;
    @BindView(R.id.newsfg_close)
    ImageView mCloseIv;
    @BindView(R.id.vip_id)
    TextView vip_id;
    @BindView(R.id.person_head)
    CircleImageView person_head;
    @BindView(R.id.vip_bg)
    LinearLayout vip_bg;

    /**
     * Set by ButterKnife.bind in initView and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.banner)
    InMobiBanner bannerAd;

    /**
     * Request shared with the list. It is created in initView, changed by onTabSelected and passed
     * again on each reload; its lable also matches the tag of the highlighted tab.
     */
    private OrderRequestModel orderRequest;

    public static AppRateFragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads arguments.
        Bundle bundle = new Bundle();
        AppRateFragment fragment = new AppRateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        // Binding has to come first, because every later step here uses the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        setSwipeBackEnable(false);

        // The list starts on page 1 with no status filter and the label 全部. That is the label of
        // the code 1 tab, so createTabView highlights that tab when the tabs are built.
        orderRequest = new OrderRequestModel();
        orderRequest.page = 1;
        orderRequest.order_status = null;
        orderRequest.lable = "全部";

        mIncomeTv.setTypeface(FontUtils.getTypeface(getActivity()));
        mCountTv.setTypeface(FontUtils.getTypeface(getActivity()));
        // This zero amount is a placeholder until updateIncome or showSummary replaces it.
        mIncomeTv.setText(DensityUtil.withTextSize(DensityUtil.formatMoney("0.00"), 44));

        // onClick tells these two apart, and mEmptyIv registered below, by view id.
        mCloseIv.setOnClickListener(this);
        mAdLayout.setOnClickListener(this);

        mCountTv.setText("0");
        mTRecyclerView.setOnLoadErrorListener(this);
        mTRecyclerView.setOnLoadSuccessListener(this);
        mTRecyclerView.setOnLoadStartListener(this);
        mTRecyclerView.setViewHolderClass(OrderVH.class);
        // The presenter and orderRequest are handed over before refresh, so the first load uses
        // page 1 and the initial label.
        mTRecyclerView.setPresenter(presenter);
        mTRecyclerView.setRequestParam(orderRequest);
        mTRecyclerView.refresh();
        // The summary is requested separately from the list; its result comes back to showSummary
        // through the presenter.
        presenter.fetchRateData();

        mEmptyIv.setOnClickListener(this);

        //创建TAB
        buildTabs();
        //设置横幅广告
        setupBannerListener();
    }


    /**
     * Clears the header and adds three tabs in this order: code 1, code 3, code 4. onTabSelected
     * also maps code 2, but no tab here uses it.
     */
    void buildTabs() {
        mHeaderContainer.removeAllViews();
        //商品状态：1-全部；3-待完成；4-交易成功
        ArrayList<ProgremType> progremTypes = new ArrayList<>();
        ProgremType progremType4 = new ProgremType();
        progremType4.setCode(1);
        progremType4.setLable("全部");
        progremTypes.add(progremType4);

        ProgremType progremType3 = new ProgremType();
        progremType3.setCode(3);
        progremType3.setLable("待完成");
        progremTypes.add(progremType3);

        ProgremType progremType1 = new ProgremType();
        progremType1.setCode(4);
        progremType1.setLable("交易成功");
        progremTypes.add(progremType1);

        for (int i = 0; i < progremTypes.size(); i++) {
            TextView textView = createTabView(i, progremTypes.get(i));
            addTabView(textView);
        }
    }

    /**
     * The same orderRequest object is set again before refresh, so the list sees the fields that
     * onTabSelected just changed.
     */
    void reloadList() {
        mTRecyclerView.setRequestParam(orderRequest);
        mTRecyclerView.refresh();
    }

    /**
     * The label is both the text and the tag. onTabSelected finds the old selection by tag, so
     * labels must be unique among the tabs.
     */
    TextView createTabView(int index, ProgremType type) {
        final TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setText(type.getLable());
        view.setTag(type.getLable());
        // Only the tab whose label equals the current request label gets the highlight colour; all
        // other tabs are black.
        view.setTextColor(type.getLable().equals(orderRequest.lable) ?
                getActivity().getResources().getColor(R.color.login_forget) : getActivity().getResources().getColor(R.color.black));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabSelected(type, view, v);
            }
        });

        return view;
    }

    /**
     * Order matters: the old tab is looked up by orderRequest.lable before that field is
     * overwritten, and only then are the new label and status stored. For example, clicking the
     * code 3 tab turns the 全部 tab black, sets lable to 待完成 and order_status to "2", highlights the
     * clicked view and reloads the list.
     */
    final void onTabSelected(ProgremType type, final TextView view, View v) {
        TextView textView = (TextView) mHeaderContainer.findViewWithTag(orderRequest.lable);
        // If no child carries the stored tag, no tab is recoloured.
        if (null != textView) {
            textView.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
        //标签编码转换为订单状态
        orderRequest.lable = type.getLable();
        // Code to status: 1 gives null (no filter), 2 gives "1", 3 gives "2", 4 gives "6". Any
        // other code keeps the empty string.
        String status = "";
        if (type.getCode() == 1) {
            status = null;
        } else if (type.getCode() == 2) {
            status = "1";
        } else if (type.getCode() == 3) {
            status = "2";
        } else if (type.getCode() == 4) {
            status = "6";
        }
        orderRequest.order_status = status;
        view.setTextColor(getActivity().getResources().getColor(R.color.login_forget));
        //请求数据
        reloadList();
    }

    /**
     * The width is 0 with weight 1, so the tabs share the header width equally. Their height comes
     * from a dimension resource instead of the MATCH_PARENT passed to the constructor.
     */
    void addTabView(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.width = 0;
        params.height = getResources().getDimensionPixelOffset(R.dimen.newsfg_tab);
        mHeaderContainer.addView(view, params);
    }


    /**
     * Only a failed load has an effect: the banner is set to GONE so it takes no layout space. All
     * other callbacks are empty.
     */
    void setupBannerListener() {
        bannerAd.setListener(new InMobiBanner.BannerAdListener() {
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
            }

            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                //关闭广告
                bannerAd.setVisibility(View.GONE);
            }

            public void onAdDisplayed(InMobiBanner inMobiBanner) {
            }

            public void onAdDismissed(InMobiBanner inMobiBanner) {
            }

            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            }

            public void onUserLeftApplication(InMobiBanner inMobiBanner) {
            }

            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
            }
        });
    }

    @Override
    public void initListener() {
        // fetchRateData works through the view and model given to the presenter here.
        presenter.attach(context, this, model);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null when initView never ran, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateIncome();
        mPesonWidget.refresh();
        // Only a list that already has rows is refreshed. An empty list is left to the refresh
        // from initView or to the retry from the empty view.
        if (mTRecyclerView.getBeans().size() != 0) {
            // 刷新数据
            mTRecyclerView.refresh();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach; both @Subscribe methods below receive bus events
        // between these two calls.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.getInstance().unregister(this);
    }

    @Subscribe
    public void onUserInfoUpdated(final UserInfoUpdateEvent event) {
        updateIncome();
    }

    void updateIncome() {
        // If the cached ApprenticeModule is null, the income text keeps whatever value it had
        // before.
        ApprenticeModule apprenticeModule = ApprenticeModule.getInstance(getActivity());
        if (null != apprenticeModule) {
            mIncomeTv.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(apprenticeModule.getTotal_benefit()), 44));
            updateHeader();
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * This overwrites the income with the summary's total money, so whichever of this method and
     * updateIncome runs last decides the amount shown.
     */
    @Override
    public void showSummary(AppModule model) {
        mCountTv.setText(model.getApp_total_num());
        mIncomeTv.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(model.getTotal_money()), 44));
    }


    // 监听事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apprate_empty:
                // Tapping the empty or error view retries the load; onLoadStart hides that view
                // again.
                mTRecyclerView.refresh();
                break;
            case R.id.newsfg_close:
                //关闭广告位
                mAdLayout.setVisibility(View.GONE);
                break;
            case R.id.newsfg_ad:
                //跳转去广告页面
                SaidActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    // 请求错误使显示错误界面
    @Override
    public void onLoadError(int location) {
        // Only location 1 is handled. Errors for other locations leave the screen unchanged.
        if (1 == location) {
            mEmptyIv.setVisibility(View.VISIBLE);
            ActionBarUtil.hideLoading(rootView);
        }
    }

    // 请求完成执行此方法
    @Override
    public void onLoadSuccess(int location) {
        // For location 1 this undoes onLoadStart: the list is shown again and the loading
        // indicator is hidden.
        if (location == 1) {
            updateHeader();
            mTRecyclerView.setVisibility(View.VISIBLE);
            ActionBarUtil.hideLoading(rootView);
        }
    }

    void updateHeader() {
    }

    @Override
    public void onLoadStart(int location) {
        // The error view is hidden on every start. The loading indicator and the hidden list apply
        // only to a location 1 load with no rows yet, so refreshing a list that has rows keeps it
        // visible.
        mEmptyIv.setVisibility(View.GONE);
        if (1 == location && mTRecyclerView.getBeans().size() == 0) {
            ActionBarUtil.showLoading(rootView);
            mTRecyclerView.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onEventBus(BaseEventModel baseEventModel) {
        // Only a UserEvent with command 0 and non-null userInfo is handled; any other event on the
        // bus is ignored.
        if (null != baseEventModel && baseEventModel instanceof UserEvent
                && baseEventModel.getCommond() == 0) {
            UserInfo info = ((UserEvent) baseEventModel).userInfo;
            if (null == info) {
                return;
            }
            ImageLoader.getInstance().display(context, info.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, person_head);
            ApprenticeModule apprenticeModule = ApprenticeModule.getInstance(getActivity());
            // The level falls back to 0 when the module is null or its level is empty; for
            // example, a null module shows Lv.0.
            vip_id.setText("Lv." + ((apprenticeModule == null || TextUtils.isEmpty(apprenticeModule.level)) ? "0" : apprenticeModule.level));
            // A missing module and a non-VIP user both get the grey background.
            if (apprenticeModule != null && apprenticeModule.is_vip()) {
                vip_bg.setBackgroundResource(R.drawable.user_center_bg);
            } else {
                vip_bg.setBackgroundResource(R.drawable.user_center_grey_bg);
            }
        }
    }


}
