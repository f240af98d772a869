/*
 * Hosts two record pages, income and expenses, in a pager that can only be switched by the radio
 * tabs. The tab group and the pager keep each other in step: checking a tab moves the pager, and
 * selecting a page checks the matching tab.
 */
package com.zm.tsz.module.tab_home.money_record;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.module.main.FragmentAdapter;
import com.zm.tsz.module.widget.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@ActivityFragmentInitParams(layoutId = R.layout.record_main_fragment)
public class RecordMainFragment extends BaseFragment {
    private Unbinder unbinder;
    @BindView(R.id.actionbar_back)
    ImageView mBackIV;
    @BindView(R.id.tab_detail_menu)
    RadioGroup tab_detail_menu;
    @BindView(R.id.detail_pager)
    MyViewPager viewpager;

    /**
     * Index i here is page i in fragmentList, so the order must match the order the fragments are
     * added.
     */
    private static final int[] tabIds = new int[]{R.id.tab_income, R.id.tab_expenses};

    @Override
    protected void initView(final View view) {
        unbinder = ButterKnife.bind(this, view);

        //返回
        mBackIV.setOnClickListener(v -> getActivity().finish());

        getSwipeBackLayout().setEnableGesture(false);

        //禁止滑动翻页，只能通过选项卡切换
        viewpager.setNoScroll(true);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MoneyRecordFragment.newInstance());
        fragmentList.add(MoneyRecordCostFragment.newInstance());

        // There are only two pages, so both stay alive and neither is rebuilt when switching tabs.
        viewpager.setOffscreenPageLimit(2);

        final FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, Arrays.asList(tabIds.toString()));
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Calling check on the tab that is already checked does not notify the RadioGroup
                // listener again, so this call and the tab listener do not loop.
                tab_detail_menu.check(tabIds[i]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        tab_detail_menu.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {

            // Maps the checked id to its page index. An id not in tabIds changes nothing.
            for (int i = 0; i < tabIds.length; i++) {
                if (checkedId == tabIds[i]) {
                    viewpager.setCurrentItem(i, false);

                    // Only a fragment that is already resumed gets onResume called again directly,
                    // so its resume logic reruns on each tab switch.
                    if (adapter.getItem(i).isResumed()) {
                        adapter.getItem(i).onResume();
                    }

                    break;
                }
            }

        });

        // Fires the listener above, which moves to page 0 with no animation.
        tab_detail_menu.check(tabIds[0]);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
