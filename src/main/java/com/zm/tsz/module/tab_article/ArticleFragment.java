/*
 * Shows the article tab: a row of category tabs above a paged list with a flash-sale header strip,
 * plus a user badge, a closable ad strip and an InMobi banner. initView binds the views, points
 * the TRecyclerView at the presenter and at the shared requestModel and headerList, then asks the
 * presenter for share info. The presenter answers through ArticleView callbacks; for example,
 * showShareTypes builds the tabs and loads the first one. Selecting a tab rewrites requestModel
 * and the sale time window, refreshes the list and sends a separate share request. Buying checks
 * that time window, then runs the Alibc login before the detail screen opens.
 */
package com.zm.tsz.module.tab_article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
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
import com.zm.tsz.ctrl.BasePopupMenu;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.ctrl.ListBaseAdapter;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.event.UserEvent;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_apprentice.event.UserInfoUpdateEvent;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_article.detail.DetailInfoActivity;
import com.zm.tsz.module.tab_article.event.ArticleStatusUpdateEvent;
import com.zm.tsz.module.tab_article.module.ArticleModule;
import com.zm.tsz.module.tab_article.module.ProgremType;
import com.zm.tsz.module.tab_article.module.ShareInfoModel;
import com.zm.tsz.module.tab_article.module.ShareRequestModel;
import com.zm.tsz.module.tab_article.module.ShareType;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.share.ShareDialog;
import com.zm.tsz.widget.PersonAndMsgWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Layout comes from the annotation's layoutId; the fragment is at once the list's load listener
 * and the presenter's view.
 */
@ActivityFragmentInitParams(layoutId = R.layout.fragment_news_fg)
public final class ArticleFragment extends BaseFragment<ArticlePresenter, ArticleModule> implements TRecyclerView.OnLoadErrorListener, TRecyclerView.OnLoadSuccessListener, TRecyclerView.OnLoadStartListener, ArticleContract.ArticleView {

    //圆形图片
    @BindView(R.id.person_head)
    CircleImageView person_head;
    //等级
    @BindView(R.id.vip_id)
    TextView vip_id;

    @BindView(R.id.vip_bg)
    LinearLayout vip_bg;

    /**
     * The bundle is empty, so every instance starts in the same state.
     */
    public static ArticleFragment newInstance() {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.news_headtab)
    LinearLayout mHeaderContainer;

    @BindView(R.id.TRecyclerView)
    TRecyclerView mTRecyclerView;

    @BindView(R.id.news_tabline)
    TextView mNewsTabLineTextView;

    @BindView(R.id.newsfg_widget)
    PersonAndMsgWidget mWidget;

    @BindView(R.id.news_content)
    View mContentView;

    @BindView(R.id.newsfg_types_retry)
    View mTypesRetryView;

    @BindView(R.id.data_refresh)
    TextView mDataEmptyView;

    @BindView(R.id.newsfg_ad)
    LinearLayout mAdLayout;

    @BindView(R.id.newsfg_close)
    ImageView mCloseIv;

    //inMobi 广告
    @BindView(R.id.banner)
    InMobiBanner bannerAd;

    ImageView subListIcon;
    BasePopupMenu popupMenu;
    TypeAdapter typeAdapter;
    private Unbinder unbinder;
    int headerIndex;
    /**
     * Header model shared with the list header: requestByTime writes its time window and
     * showMsInfos writes its item list.
     */
    MSHeaderList headerList = new MSHeaderList();
    /**
     * Request model for the list; its lable field also serves as the key of the currently selected
     * tab (see createTabView and onTabSelected).
     */
    ShareRequestModel requestModel;
    /**
     * Epoch-millisecond strings of the selected tab's sale window, kept for showShareDialog and
     * the detail screen.
     */
    String endTimeStr;
    String startTimeStr;

    @Override
    protected void initView(View root) {
        // Views must be bound before any line below touches them; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, root);
        requestModel = new ShareRequestModel();
        requestModel.page = 1;
        setSwipeBackEnable(false);
        mTRecyclerView.setViewHolderClass(ShareVH.class);
        mTRecyclerView.setHeaderViewHolderClass(ArticleHeaderViewHolder.class);
        // The list loads through the presenter using requestModel, which refreshRecycler passes in
        // on each refresh.
        mTRecyclerView.setPresenter(presenter);
        mTRecyclerView.setHeaderData(headerList);
        mTRecyclerView.setOnLoadErrorListener(this);
        mTRecyclerView.setOnLoadSuccessListener(this);
        mTRecyclerView.setOnLoadStartListener(this);

        mCloseIv.setOnClickListener(this);
        mAdLayout.setOnClickListener(this);


        reloadContent();
        // Retry view shown by setRefreshing(true).
        mTypesRetryView.setOnClickListener((view) -> {
            hideAndRefresh(view);
        });

        // Tapping the empty-data view re-runs the list request with the current requestModel.
        mDataEmptyView.setOnClickListener((view) -> {
            reloadHeader(view);

        });

        // Starts the first load; the replies arrive through callbacks such as showShareTypes and
        // showShareInfo.
        presenter.loadShareInfo();

        setBannerListener();
    }

    private void hideAndRefresh(View view) {
        view.setVisibility(View.GONE);

        // Child views only exist once buildTabs has run, so tabs being present means the types
        // already loaded and only the list needs reloading.
        if (mHeaderContainer.getChildCount() > 0) {
            refreshRecycler();
        }
        else {
            // 如果没有求情成功，重新请求
            // 请求类型列表
            presenter.loadShareInfo();
        }
    }

    private void reloadHeader(View view) {
        refreshRecycler();
    }

    /**
     * Of all the banner callbacks, only a failed load has an effect: it hides the banner.
     */
    void setBannerListener(){
        bannerAd.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(final InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdLoadFailed(final InMobiBanner inMobiBanner,
                                       final InMobiAdRequestStatus inMobiAdRequestStatus) {
                bannerAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayed(final InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdDismissed(final InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdInteraction(final InMobiBanner inMobiBanner,
                                        final Map<Object, Object> map) {
            }

            @Override
            public void onUserLeftApplication(final InMobiBanner inMobiBanner) {
            }

            @Override
            public void onAdRewardActionCompleted(final InMobiBanner inMobiBanner,
                                                  final Map<Object, Object> map) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration is paired with unregister in onDetach, so events reach this fragment only
        // while it is attached.
        EventBusHelper.getInstance().register(this);
    }

    void reloadContent() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfLoggedIn();
        // The widget is refreshed on every resume, whatever the login state.
        mWidget.refresh();
    }

    /**
     * Only a UserEvent with command 0 and a non-null userInfo changes anything; all other events
     * are ignored.
     */
    @Subscribe
    public void onEventBus(BaseEventModel event) {
        if (event != null && event instanceof UserEvent) {
            if (event.getCommond() == 0) {

                UserInfo userInfo = ((UserEvent) event).userInfo;
                if (userInfo != null) {
                    ImageLoader.getInstance().display(context, userInfo.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, person_head);
                    // 刷新学徒等级标识
                    ApprenticeModule apprenticeModule = ApprenticeModule.getInstance(getActivity());
                    // Falls back to "0" when the module or its level is missing, e.g. a level of
                    // "3" shows "Lv.3" and an empty one shows "Lv.0".
                    vip_id.setText("Lv." + (apprenticeModule == null || TextUtils.isEmpty(apprenticeModule.level) ? "0" : apprenticeModule.level));//等级

                    // Non-VIP users, and a missing module, get the grey background.
                    if (apprenticeModule != null && apprenticeModule.is_vip()) {
                        vip_bg.setBackgroundResource(R.drawable.user_center_bg);
                    } else {
                        vip_bg.setBackgroundResource(R.drawable.user_center_grey_bg);
                    }
                }
            }

        }
    }

    /**
     * A null ApprenticeModule instance skips the reload.
     */
    void refreshIfLoggedIn() {
        if (ApprenticeModule.getInstance(getActivity()) != null) {
            reloadContent();
        }
    }

    @Subscribe
    public void onUserInfoUpdate(UserInfoUpdateEvent event) {
        refreshIfLoggedIn();
    }

    @Subscribe
    public void onArticleStatusUpdate(ArticleStatusUpdateEvent event) {
        // Both the event and its module must be non-null before the presenter is asked to reload
        // that article.
        if (event != null && event.getArticleModule() != null) {
            presenter.loadArticle(event.getArticleModule());
        }
    }

    @Override
    public void initListener() {
        // Wires the context, this view and the model into the presenter.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder is null if initView never ran, so the check avoids an NPE in onDestroy.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void showProgremTypes(ArrayList<ProgremType> beanList) {
        ProgremType headerTab = new ProgremType();
        headerTab.setLable("广告");
        headerTab.setCode(2);
        // The caller's list is changed in place: an entry with code 2 goes to index 0, shifting
        // every other entry up by one.
        beanList.add(0, headerTab);

        refreshRecycler();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void setLoading(boolean value) {
        if (value) {
            ActionBarUtil.showLoading(rootView);
        } else {
            ActionBarUtil.hideLoading(rootView);
        }
    }

    /**
     * Handles clicks from the close icon and the ad strip, which initView registers with this
     * fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newsfg_close:
                mAdLayout.setVisibility(View.GONE);
                break;

            case R.id.newsfg_ad:
                SaidActivity.start(getActivity());
                break;
        }
    }

    void buildTabs(ArrayList<ShareType> types) {
        mHeaderContainer.removeAllViews();
        // Five or fewer types share the width equally; six or more keep their natural widths with
        // margins, so the row can grow wider than the screen.
        if (types.size() <= 5) {
            for (int i = 0; i < types.size(); i++) {
                ShareType type = types.get(i);
                addTabView(createTabView(i, type), true);
            }
        } else {
            for (int j = 0; j < types.size(); j++) {
                ShareType type = types.get(j);
                addTabView(createTabView(j, type), false);
            }
        }
    }

    void refreshRecycler() {
        // Refreshes always reuse the single requestModel, so any field changed on it since the
        // last call takes effect on the next load.
        mTRecyclerView.setRequestParam(requestModel);
        mTRecyclerView.refresh();
    }

    TextView createTabView(int index, ShareType bean) {
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextSize(15);
        view.setText(bean.getFavorites_title());
        // The title is the tag, which onTabSelected uses to find the previously selected tab; with
        // duplicate titles, findViewWithTag returns the first match.
        view.setTag(bean.getFavorites_title());
        // Highlights the tab whose title equals requestModel.lable, which showShareTypes sets
        // before buildTabs so that the first tab starts highlighted.
        view.setTextColor(bean.getFavorites_title().equals(requestModel.lable) ? getActivity().getResources().getColor(R.color.login_forget) : getActivity().getResources().getColor(R.color.color_4d4d4d));
        view.setOnClickListener(v -> onTabSelected(bean, view, v));
        return view;
    }

    void onTabSelected(ShareType tab, TextView button, View v) {
        // Must read requestModel.lable before it is overwritten below, or the old tab could not be
        // found to un-highlight it.
        TextView prevSelected = (TextView) mHeaderContainer.findViewWithTag(requestModel.lable);
        if (prevSelected != null) {
            // The old tab is recoloured black.
            prevSelected.setTextColor(getActivity().getResources().getColor(R.color.black));
        }
        requestModel.lable = tab.getFavorites_title();
        requestModel.favorites_id = tab.getFavorites_id() + "";
        button.setTextColor(getActivity().getResources().getColor(R.color.login_forget));

        // The list refresh uses the updated requestModel; the share request below is separate and
        // uses its own model.
        refreshRecycler();
        requestByTime(tab.start_times, tab.end_times, tab.getFavorites_id() + "");
    }

    private void requestByTime(String start_times, String end_times, String favorites_id) {
        // The header item click and showShareDialog both read this window as epoch-millisecond
        // strings.
        headerList.startTime = start_times;
        headerList.endTime = end_times;
        endTimeStr = end_times;
        startTimeStr = start_times;

        // A fresh model, so page 1 and size 30 here never change requestModel.
        ShareRequestModel request = new ShareRequestModel();
        request.favorites_id = favorites_id;
        request.page = 1;
        request.size = 30;

        presenter.requestShare(request);
    }

    ImageView createSubListIcon() {
        ImageView view = new ImageView(getActivity());
        view.setImageResource(R.drawable.sub_list);
        view.setScaleType(ImageView.ScaleType.CENTER);
        return view;

    }

    //isWrap为true时均分宽度，为false时按内容宽度排列
    void addTabView(View button, boolean isWrap) {
        if (isWrap) {
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(getActivity(), 40));
            layout.width = 0;
            layout.weight = 1;
            layout.gravity = Gravity.CENTER;
            // This replaces the 40dp height set in the constructor, so the tab height of the
            // weighted tabs comes from the newsfg_tab dimension.
            layout.height = getResources().getDimensionPixelOffset(R.dimen.newsfg_tab);
            mHeaderContainer.addView(button, layout);
        } else {
            // Natural-width tabs keep the 40dp height and get 14dp horizontal margins on each
            // side.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getActivity(), 40));
            layout.setMargins(DensityUtil.dp2px(getActivity(), 14), 0, DensityUtil.dp2px(getActivity(), 14), 0);
            layout.gravity = Gravity.CENTER;
            mHeaderContainer.addView(button, layout);
        }
    }

    @Override
    public void setRefreshing(boolean value) {
        // true shows the retry view in place of the list; false does the opposite.
        mTypesRetryView.setVisibility(value ? View.VISIBLE : View.GONE);
        mTRecyclerView.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows or hides the empty-data view, whose tap reloads the list.
     */
    @Override
    public void setButtonEnabled(boolean value) {
        mDataEmptyView.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onShareFailed() {
        refreshRecycler();
    }

    @Override
    public void showShareTypes(ArrayList<ShareType> list) {
        // Throws IndexOutOfBoundsException on an empty list; the first type becomes the selected
        // tab.
        ShareType tab = list.get(0);
        requestModel.favorites_id = tab.getFavorites_id() + "";
        requestModel.lable = tab.getFavorites_title();
        buildTabs(list);
        refreshRecycler();
        requestByTime(tab.start_times, tab.end_times, tab.getFavorites_id() + "");
    }

    @Override
    public void showShareInfo(ShareInfoModel mModel) {
        UserInfo userInfo = UserInfo.getInstance(context);
        //显示分享
        String shareTitle = mModel.getTitle();
        // The share link carries the item id plus the current user's id and name as query
        // parameters.
        String shareUrl = "http://app.example/share.html?id=" + mModel.getNum_iid() + "&invitor=" + userInfo.user_id + "&name=" + userInfo.user_name;
        String shareDes = mModel.getTitle();
        String shareImage = mModel.getSmall_images();
        String shareType = "2";
        ShareDialog.startWithArticle(shareTitle, shareUrl, shareDes, shareImage, shareType, null, getActivity());
    }

    /**
     * Acts as a purchase gate. Example: with start "1000" and end "2000", now=1500 leads to
     * loginAndBuy, now=500 shows the not-started toast, and now=2000 shows the sold-out toast.
     */
    @Override
    public void showShareDialog(ShareInfoModel mModel) {

        long nowtime = System.currentTimeMillis();
        long startTime = 0;
        long endTime = 0;
        // Missing strings stay 0; an empty end therefore makes the first branch fail for any
        // current time, and a non-numeric string makes Long.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(endTimeStr))
            endTime = Long.valueOf(endTimeStr);
        if (!TextUtils.isEmpty(startTimeStr))
            startTime = Long.valueOf(startTimeStr);


        if (startTime <= nowtime && nowtime < endTime) {
            loginAndBuy(mModel);
        } else if (startTime > nowtime) {
            ToastUtil.show(context, "还没到时间哦，心急吃不了热豆腐！");
        } else {
            ToastUtil.show(context, "该商品已抢完，下次抓紧时间不要错过!");
        }
    }

    @Override
    public void showShareResult(boolean valid, ShareInfoModel mModel) {
        if (valid) {
            // Passes the current tab's window strings along to the detail screen.
            DetailInfoActivity.start(getActivity(), mModel, startTimeStr, endTimeStr);
        } else {
            // An invalid result ends the Alibc session, so the next purchase attempt starts a
            // fresh login.
            logoutTaobao();
        }
    }

    public void loginAndBuy(final ShareInfoModel mModel) {

        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                // Success alone is not enough: the session must also have a non-empty openId,
                // otherwise the user is logged out.
                if (alibcLogin.getSession() != null && !TextUtils.isEmpty(alibcLogin.getSession().openId)) {
                    String bindTaobaoId = alibcLogin.getSession().openId;

                    String shareBindId = ShareUtils.getBindId(getActivity());
                    // When the openId already matches the locally stored bind id, the presenter
                    // round trip is skipped.
                    if (bindTaobaoId.equals(shareBindId)) {
                        showShareResult(true, mModel);
                    } else {
                        // Otherwise the presenter is asked to check the new openId against the
                        // platform.
                        presenter.sharePlatformById(alibcLogin.getSession().openId, mModel);
                    }
                } else {
                    logoutTaobao();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(getActivity(), "淘宝授权失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Both callbacks are empty; the result of the logout is ignored.
     */
    public void logoutTaobao() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {

            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the auth SDK's CallbackContext so its login flow can
        // finish; the superclass implementation is not called.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMsInfos(ArrayList<MSInfoBean> obs) {
        if (obs != null && obs.size() > 0) {
            headerList.msInfoBeanArrayList = obs;
        } else {
            // A null or empty result becomes a new empty list, so the header hides its strip
            // instead of handling null.
            headerList.msInfoBeanArrayList = new ArrayList<>();
        }
        // Re-setting the header data lets the header rebind with the new list.
        mTRecyclerView.setHeaderData(headerList);
    }

    @Override
    public void onLoadError(int page) {
        // Only a failure on the first page clears the list and shows the empty-data view; failures
        // on later pages change nothing here.
        if (page == 1) {
            mTRecyclerView.setVisibility(View.GONE);
            mTRecyclerView.setLoadMoreEnabled(false);
            mTRecyclerView.setData(null);
            setButtonEnabled(true);
            setLoading(false);
        }
    }

    @Override
    public void onLoadSuccess(int page) {
        mTRecyclerView.setVisibility(View.VISIBLE);
        setLoading(false);
        if (page == 1) {
            reloadContent();
        }
    }

    /**
     * Clears both the empty-data and retry views before each load.
     */
    @Override
    public void onLoadStart(int page) {
        setButtonEnabled(false);
        setRefreshing(false);
        // The loading overlay appears only while the list is empty, so refreshes of existing
        // content keep it hidden.
        if (mTRecyclerView.getBeans().size() == 0) {
            setLoading(true);
        }
    }

    /**
     * List adapter for share types that highlights the entry whose favorites_id equals typeId.
     */
    private static class TypeAdapter extends ListBaseAdapter<ShareType> {
        private final LayoutInflater inflater;
        String typeId;
        Activity activity;

        public TypeAdapter(Activity activity, LayoutInflater inflater, String typeId) {
            this.inflater = inflater;
            this.typeId = typeId;
            this.activity = activity;
        }

        /**
         * Changing the selection rebinds every visible row.
         */
        public void setTypeId(String typeId) {
            this.typeId = typeId;
            notifyDataSetChanged();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            TypeAdapter.TypeViewHolder holder;
            // A new view is inflated only when no recycled view is passed; a recycled view gets
            // its holder back from its tag.
            if (view == null) {
                view = inflater.inflate(R.layout.type_item, parent, false);
                holder = new TypeAdapter.TypeViewHolder(view);
            } else {
                holder = TypeAdapter.TypeViewHolder.from(view);
            }
            holder.bind(activity, getItem(position), position, typeId);
            return view;
        }

        private static class TypeViewHolder {

            TextView titleView;

            public TypeViewHolder(View widget) {
                titleView = (TextView) widget.findViewById(R.id.typeitem_title);
                widget.setTag(this);
            }

            public static TypeAdapter.TypeViewHolder from(View widget) {
                Object object = widget.getTag();
                // Falls back to a new holder, which also tags the view, when the tag is not
                // already a holder.
                return object instanceof TypeAdapter.TypeViewHolder ? (TypeAdapter.TypeViewHolder) object : new TypeAdapter.TypeViewHolder(widget);
            }

            public void bind(Activity context, ShareType type, int position, String typeId) {
                android.util.Log.d("render", "typeId:" + typeId + "----type.getFavorites_id():" + type.getFavorites_id() + "---type.getFavorites_title():" + type.getFavorites_title());
                titleView.setText(type.getFavorites_title());
                // typeId must be non-null; the id is compared as a string, e.g. favorites_id 7
                // matches typeId "7".
                boolean isSelected = typeId.equals(type.getFavorites_id() + "");
                titleView.setTextColor(isSelected ? context.getResources().getColor(R.color.login_forget) : context.getResources().getColor(R.color.black));
            }

        }
    }

}
