/*
 * Shows a static description of the VIP reward tiers: initView binds the views, sets the title and
 * six rich-text tips, and wires the back arrow to finish the host activity. The presenter is
 * attached in initListener, and the view bindings are released in onDestroy.
 */
package com.zm.tsz.module.tab_me.descript;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;

@ActivityFragmentInitParams(layoutId = R.layout.activity_descript)
public class DescriptFragment extends BaseFragment<DescriptPresenter,DescriptModule> implements DescriptContract.View {
    private Unbinder unbinder;
    @BindView(R.id.title_id)
    TextView titleId;
    @BindView(R.id.title_left_arrow)
    ImageView titleLeftArrow;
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
    @BindView(R.id.vip_tip_6)
    TextView vip_tip_6;

    @Override
    protected void initView(View view) {
        // Binding must come before the setText calls below, which would otherwise hit null fields.
        unbinder = ButterKnife.bind(this, view);
        titleId.setText("狐狸体系");
        titleLeftArrow.setVisibility(View.VISIBLE);
        titleLeftArrow.setOnClickListener(BackClickListener.create(DescriptFragment.this));
        // Html.fromHtml parses the font tags in these strings so the bracketed parts render in the
        // given font color.
        vip_tip_1.setText(Html.fromHtml("用户通过懒狐狸APP购买商品可享受独家优惠及折扣；"));
        vip_tip_2.setText(Html.fromHtml("VIP会员自身产生订单，确认收货后还可额外获得高额现金返利<font color=\"#f0841d\">（钻狐）</font>，最高可达40%;"));
        vip_tip_3.setText(Html.fromHtml("用户邀请好友注册，产生订单并在确认收货后，邀请人可获现金返现<font color=\"#f0841d\">（金狐）</font>，最高可达18%;"));
        vip_tip_4.setText(Html.fromHtml("受邀人如继续邀请其他好友，邀请人还可再享受现金返现<font color=\"#f0841d\">（银狐）</font>，最高可达2%;"));
        vip_tip_5.setText(Html.fromHtml("邀请好友过程中会奖励红包，关于红包收益请查看红包玩法规则;"));
        vip_tip_6.setText(Html.fromHtml("金、银狐为分享型福利，钻狐为自享型福利<font color=\"#f0841d\">（VIP专享）</font>。"));

    }

    final void onBackClick(View view) {
        getActivity().finish();
    }

    @Override
    public void initListener() {
        presenter.attach(context, this, model);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy without initView having run; unbind would throw if
        // called twice.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void showResult(String json) {

    }
}
