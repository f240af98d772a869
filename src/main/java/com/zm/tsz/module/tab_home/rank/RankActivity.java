/*
 * Shows an earnings ranking as a header with the top three entries, a scrolling list with the
 * rest, and a row for the current user. initView binds the views and sets the list's row and
 * header holders, initListener attaches the presenter and shows a loading indicator, and initData
 * asks the presenter to load. The presenter answers through showRankList or showError, and both
 * hide the indicator. rankHeader is shared between the list header and showRankList, which refills
 * it in place on each load.
 */
package com.zm.tsz.module.tab_home.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseActivity;
import com.normero.mvp.lib.base.listview.TRecyclerView;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_home.rank.model.RankHeaderList;
import com.zm.tsz.module.tab_home.rank.model.RankHeaderVH;
import com.zm.tsz.module.tab_home.rank.model.RankInfoModel;
import com.zm.tsz.module.tab_home.rank.model.RankListModel;
import com.zm.tsz.module.tab_home.rank.model.RankVH;

import java.util.ArrayList;
import java.util.List;

@ActivityFragmentInitParams(layoutId = R.layout.activity_rank)
public final class RankActivity extends BaseActivity<RankPresenter, RankModule> implements RankContract.RankView {

    public static void start(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        context.startActivity(intent);
    }

    private Unbinder unbinder;
    @BindView(R.id.rank_back)
    ImageView rank_back;
    @BindView(R.id.rank_item_id)
    LinearLayout rank_item_id;
    @BindView(R.id.rank_list)
    TRecyclerView rank_list;
    @BindView(R.id.rank_num_id)
    TextView rank_num_id;
    @BindView(R.id.rank_img_id)
    ImageView rank_img_id;
    @BindView(R.id.rank_name_id)
    TextView rank_name_id;
    @BindView(R.id.rank_money_id)
    TextView rank_money_id;
    @BindView(R.id.rank_level_id)
    TextView rank_level_id;
    @BindView(R.id.rank_go_id)
    ImageView rank_go_id;

    /**
     * Handed to the list once in initView as header data, so showRankList changes its contents
     * rather than replacing the object.
     */
    RankHeaderList rankHeader = new RankHeaderList();

    @Override
    public void initView() {
        // Fills the @BindView fields; the returned unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        rank_list.setRefreshEnabled(false);
        rank_back.setOnClickListener(this::goBack);
        // The current user's row stays hidden until bindCurrentUser receives data.
        rank_item_id.setVisibility(View.GONE);
        rank_list.setRefreshEnabled(false);
        rank_list.setViewHolderClass(RankVH.class);
        //当前用户信息
        rank_go_id.setVisibility(View.VISIBLE);
        //头部列表
        rank_list.setHeaderViewHolderClass(RankHeaderVH.class);
        rank_list.setHeaderData(rankHeader);
    }

    private void goBack(View v) {
        finish();
    }

    @Override
    public void initListener() {
        // Gives the presenter this activity as its view and the module as its model; loadRankList
        // later reports back through that view.
        presenter.attach(this, this, model);
        ActionBarUtil.showLoading(rank_back);
        rank_list.setPresenter(presenter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.loadRankList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * 会员收益列表
     *
     * @param rankModel
     */
    @Override
    public void showRankList(RankListModel rankModel) {
        // Reuses the header list when it has entries and creates a new one when it is null or
        // empty, so each load starts with an empty header.
        if (rankHeader != null && rankHeader.rankInfoModels != null && rankHeader.rankInfoModels.size() > 0) {
            rankHeader.rankInfoModels.clear();
        } else {
            rankHeader.rankInfoModels = new ArrayList<>();
        }
        // With a null model this branch is skipped, and the list and the user's row are emptied.
        if (rankModel != null && rankModel.rank != null && rankModel.rank.size() > 0) {
            // the first three entries go to the header, the rest stay in the list
            ArrayList<RankInfoModel> rankInfoModels = new ArrayList<>();
            // Takes at most three entries: with five ranks the header gets the first three and the
            // list keeps two; with two ranks both go to the header and the list is left empty.
            if (rankModel.rank.size() >= 3) {
                rankInfoModels.addAll(rankModel.rank.subList(0, 3));
            } else {
                rankInfoModels.addAll(rankModel.rank);
            }
            rankHeader.rankInfoModels.addAll(rankInfoModels);
            // Removing the header entries from the model's own list is what leaves only the
            // remainder for rank_list below.
            rankModel.rank.removeAll(rankInfoModels);
        }
        rank_list.setData(rankModel != null ? (List) rankModel.rank : null);
        bindCurrentUser(rankModel != null ? rankModel.current_user : null);
        ActionBarUtil.hideLoading(rank_back);
    }

    //当前用户信息
    private void bindCurrentUser(RankInfoModel model) {
        if (model != null) {
            rank_item_id.setVisibility(View.VISIBLE);
            rank_go_id.setVisibility(View.VISIBLE);
            rank_num_id.setText(!TextUtils.isEmpty(model.rank) ? model.rank : "1");
            ImageLoader.getInstance().display(this, model.user_img, R.drawable.gerenziliao_toux, R.drawable.gerenziliao_toux, rank_img_id);
            rank_name_id.setText(model.user_name);
            // The currency sign is prefixed before styling, so formatMoney always gets a non-empty
            // string here.
            rank_money_id.setText(formatMoney("￥" + DensityUtil.formatMoney(model.benefit)));
            rank_level_id.setText("Lv." + model.level);
            // VIP users get the accent colour and the VIP icon, others a grey colour and a
            // different icon, both drawn left of the level text.
            if (model.isVip()) {
                rank_level_id.setTextColor(getResources().getColor(R.color.color_f75e46));
                rank_level_id.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.navbar_icon_vip), null, null, null);
            } else {
                rank_level_id.setTextColor(getResources().getColor(R.color.color_777777));
                rank_level_id.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.vip_icon_vip), null, null, null);
            }
            rank_item_id.setOnClickListener(this::openMoneyRecord);
        } else {
            // Hiding the row clears any user shown by an earlier load.
            rank_item_id.setVisibility(View.GONE);
        }
    }

    private void openMoneyRecord(View v) {
        MoneyRecordAct.start(this);
    }

    //格式化金额
    public SpannableStringBuilder formatMoney(String money) {
        // Sets the first character to 14dp, the digits before the last dot to 18dp and the dot
        // with its decimals to 12dp. For "￥12.50" the dot is at index 3, so "￥" gets 14, "12" gets
        // 18 and ".50" gets 12; without a dot everything after the first character is 18. The
        // first span always covers index 0 to 1, so money needs at least one character.
        SpannableStringBuilder style = new SpannableStringBuilder(money);
        style.setSpan(new AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = -1;
        if ((index = money.lastIndexOf(".")) != -1) {
            style.setSpan(new AbsoluteSizeSpan(18, true), 1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new AbsoluteSizeSpan(12, true), index, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            style.setSpan(new AbsoluteSizeSpan(18, true), 1, money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return style;
    }

    @Override
    public void showError(String msg) {
        ActionBarUtil.hideLoading(rank_back);
        // A Snackbar needs a view to attach to, so nothing is shown when the back button is not
        // bound.
        if (rank_back != null) {
            Snackbar.make(rank_back, msg, Snackbar.LENGTH_SHORT).show();
        }
    }

}
