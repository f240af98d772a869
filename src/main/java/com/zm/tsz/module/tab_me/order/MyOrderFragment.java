/*
 * Order list page with a row of status tabs above a paged list. initView binds the views, builds
 * one shared OrderRequestModel, wires the TRecyclerView to the presenter and that request, and
 * starts the first load. Tapping a tab rewrites the request's label and order_status and reloads
 * the list with the same object. The load start, success and empty callbacks switch between the
 * loading overlay, the list and the empty view, and a tap on the empty view retries the load.
 */
package com.zm.tsz.module.tab_me.order;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_me.detail.OrderDetailActivity;
import com.zm.tsz.widget.ClickListener;

import java.util.ArrayList;

@ActivityFragmentInitParams(layoutId = R.layout.activity_my_order)
public class MyOrderFragment extends BaseFragment<OrderPresenter, MyOrderModule> implements TRecyclerView.OnEmptyListener, TRecyclerView.OnLoadSuccessListener, TRecyclerView.OnLoadStartListener, MyOrderContract.MyOrderView {

    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
    @BindView(R.id.head_layout)
    FrameLayout headLayout;
    @BindView(R.id.news_headtab)
    LinearLayout mHeaderContainer;
    @BindView(R.id.news_tabline)
    TextView mNewsTabLineTextView;
    @BindView(R.id.news_content)
    LinearLayout newsContent;
    @BindView(R.id.TRecyclerView)
    TRecyclerView mTRecyclerView;

    @BindView(R.id.loadingcontainer)
    RelativeLayout loadingcontainer;

    @BindView(R.id.apprate_empty)
    TextView mEmptyIv;
    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * The single request object shared with the list; tabs change its filter and the list's paging
     * reuses it for every page.
     */
    private OrderRequestModel orderRequest;

    @Override
    protected void initView(View mRootView) {
        unbinder = ButterKnife.bind(this, mRootView);

        titleId.setText("我的订单");
        titleLeftArrow.setVisibility(View.VISIBLE);
        titleLeftArrow.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                getActivity().finish();
            }
        });

        // Start state is page 1, a null status meaning no status filter, and the label "全部", which
        // matches the first tab so that tab starts highlighted.
        orderRequest = new OrderRequestModel();
        orderRequest.page =1;
        orderRequest.order_status= null;
        orderRequest.lable = "全部";
        mTRecyclerView.setOnEmptyListener(this);
        mTRecyclerView.setOnLoadSuccessListener(this);
        mTRecyclerView.setOnLoadStartListener(this);
        mTRecyclerView.setViewHolderClass(OrderVH.class);
        // The list gets the presenter so its view holders can reach OrderPresenter when a row is
        // tapped.
        mTRecyclerView.setPresenter(presenter);
        mTRecyclerView.setRequestParam(orderRequest);
        // First load; the status callbacks below fire around it.
        mTRecyclerView.refresh();
        mEmptyIv.setOnClickListener(this);

        initTabs();
    }

    /**
     * Builds three tabs, each with a code and a label: codes 1, 3 and 4 for "全部", "待完成" and
     * "交易成功". Old tabs are removed first, so the header is never doubled.
     */
    void initTabs() {
        mHeaderContainer.removeAllViews();
        ArrayList<ProgremType> progremTypes = new ArrayList<>();

        ProgremType progremType0 = new ProgremType();
        progremType0.setCode(1);
        progremType0.setLable("全部");
        progremTypes.add(progremType0);

        ProgremType progremType2 = new ProgremType();
        progremType2.setCode(3);
        progremType2.setLable("待完成");
        progremTypes.add(progremType2);

        ProgremType progremType3 = new ProgremType();
        progremType3.setCode(4);
        progremType3.setLable("交易成功");
        progremTypes.add(progremType3);



        for (int i = 0; i < progremTypes.size(); i++) {
            addTab(createTab(i, progremTypes.get(i)));
        }
    }

    /**
     * The tab's tag is its label, which is how onTabClick later finds the previously selected tab.
     * The click listener is built from this fragment, the type and the tab itself.
     */
    TextView createTab(int index, ProgremType type) {
        TextView tab = new TextView(getActivity());
        tab.setGravity(Gravity.CENTER);
        tab.setText(type.getLable());
        tab.setTag(type.getLable());
        // Only the tab whose label equals the current request label gets the highlight colour;
        // every other tab is black.
        tab.setTextColor(type.getLable().equals(orderRequest.lable) ? getActivity().getResources().getColor(R.color.login_forget) :
                getActivity().getResources().getColor(R.color.black));
        tab.setOnClickListener(TypeClickListener.create(this, type, tab));
        return tab;
    }

    /**
     * Example: tapping "交易成功" (code 4) turns the "全部" tab black, stores the label "交易成功", sets
     * order_status to "6", highlights the tapped tab and reloads.
     */
    final void onTabClick(ProgremType progremType, TextView tab, View v) {
        // The lookup must use the old label before it is overwritten below, or the previous tab
        // could not be found.
        TextView lastTab = (TextView) mHeaderContainer.findViewWithTag(orderRequest.lable);
        if (lastTab != null) {
            lastTab.setTextColor(getActivity().getResources().getColor(R.color.black));
        }

        orderRequest.lable = progremType.getLable();
        // A code with no branch below leaves status as an empty string, unlike code 1, which
        // clears the filter to null.
        String status = "";
        if(progremType.getCode() == 1){//全部
            status = null;
        }else if(progremType.getCode() == 2){//待付款
            status = "1";
        }else if(progremType.getCode() == 3){//待完成
            status = "2";
        }else if(progremType.getCode() == 4){//交易成功
            status = "6";
        }
        orderRequest.order_status = status;

        tab.setTextColor(getActivity().getResources().getColor(R.color.login_forget));
        refreshList();
    }

    /**
     * Tabs share the header width equally through weight 1 and zero width; their height comes from
     * the newsfg_tab dimension.
     */
    void addTab(View tab) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.width=0;
        params.height = getResources().getDimensionPixelOffset(R.dimen.newsfg_tab);
        mHeaderContainer.addView(tab, params);
    }

    /**
     * The same request object is handed back, now holding the new filter, before the list reloads.
     */
    void refreshList() {
        mTRecyclerView.setRequestParam(orderRequest);
        mTRecyclerView.refresh();
    }

    @Override
    public void initListener() {
        // Connects the presenter to this view and the model supplied by the base fragment.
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
    public void onResume() {
        super.onResume();

        // The list is reloaded on return only when it already holds items; the first load is left
        // to initView.
        if (mTRecyclerView.getBeans().size() != 0) {
            mTRecyclerView.refresh();
        }

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the empty-state view retries the load with the current filter.
            case R.id.apprate_empty: {
                mTRecyclerView.refresh();
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onEmpty(int statusCode) {
        // Only status code 1 shows the empty view and removes the loading overlay; any other code
        // changes nothing.
        if (statusCode == 1) {
            mEmptyIv.setVisibility(View.VISIBLE);
            ActionBarUtil.hideLoading(rootView);
        }

    }

    @Override
    public void onLoadSuccess(int statusCode) {
        // On status code 1 the list is shown again and the loading overlay is removed.
        if (statusCode == 1) {
            mTRecyclerView.setVisibility(View.VISIBLE);
            ActionBarUtil.hideLoading(rootView);
        }

    }

    @Override
    public void onLoadStart(int statusCode) {
        // Every load start hides the empty view, whatever the code.
        mEmptyIv.setVisibility(View.GONE);
        if (statusCode == 1) {
            // The overlay appears and the list is hidden only while no items are shown yet, so a
            // reload over existing items keeps them on screen.
            if (mTRecyclerView.getBeans().size() == 0) {
                ActionBarUtil.showLoading(rootView);
                mTRecyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void showOrderDetail(OrderInfo bean) {
        // Opens the detail screen for the order chosen in the list.
        OrderDetailActivity.start(getActivity(), bean);
    }
}
