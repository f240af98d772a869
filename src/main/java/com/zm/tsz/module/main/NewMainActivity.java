package com.zm.tsz.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.google.common.eventbus.Subscribe;
import com.inmobi.ads.InMobiInterstitial;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.zm.tsz.R;
import com.zm.tsz.event.ChangeTab;
import com.zm.tsz.module.accounts.utils.ShareUtils;
import com.zm.tsz.module.tab_appcomment.main.AppRateFragment;
import com.zm.tsz.module.tab_apprentice.ApprenticeFragment;
import com.zm.tsz.module.tab_article.ArticleFragment;
import com.zm.tsz.module.tab_home.wz.HomeFragment;
import com.zm.tsz.module.tab_me.main.PersonCenterFragment;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The main screen: five tabs (0 home, 1 goods, 2 app comments, 3 apprentices, 4 me) over one
 * container. A tab is shown when its button is tapped, when the screen is started at an index,
 * when a ChangeTab event is posted, and when a screen started for a result returns
 * RESULT_DATA_INDEX. All five are made when the screen starts and the others hidden, so that the
 * events a tab posts reach the tabs that listen for them. It also holds the full-screen ad that
 * the home tab shows; once that ad is closed, the next withdraw tap opens the withdrawal, as after
 * a share.
 */
public class NewMainActivity extends SupportActivity implements RadioGroup.OnCheckedChangeListener,
        InMobiInterstitial.InterstitialAdListener {
    private static final String TAB_KEY = "tab";
    private static final String RESULT_DATA_INDEX_KEY = "RESULT_DATA_INDEX";
    private static final int REQUEST_CODE = 3000;
    /**
     * Index i of this array is tab i. The order must match newTab and the tabs array.
     */
    private static final int[] TAB_BUTTONS = {R.id.main_tab_home, R.id.main_tab_article, R.id.main_tab_comment,
            R.id.main_tab_apprentice, R.id.main_tab_me};
    private static final long AD_PLACEMENT_ID = 1L;

    private final SupportFragment[] tabs = new SupportFragment[TAB_BUTTONS.length];
    private RadioGroup tabGroup;
    /**
     * This stays -1 until the first showTab, so no checked button matches it before then.
     */
    private int currentTab = -1;
    private InMobiInterstitial interstitial;

    /**
     * Called by a tab that asks the host to move on to another tab.
     */
    public interface TabSwitchCallback {
        void switchTab();
    }

    public static void start(Context context) {
        startAtIndex(context, 0);
    }

    public static void startAtIndex(Context context, int tab) {
        context.startActivity(intent(context, tab));
    }

    public static void startForResult(Activity activity, int tab) {
        activity.startActivityForResult(intent(activity, tab), REQUEST_CODE);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running main screen, which then gets onNewIntent instead
     * of a second instance.
     */
    private static Intent intent(Context context, int tab) {
        Intent intent = new Intent(context, NewMainActivity.class);
        intent.putExtra(TAB_KEY, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Starting an activity from a context that is not an activity needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(this);
        interstitial = new InMobiInterstitial(this, AD_PLACEMENT_ID, this);
        EventBusHelper.getInstance().register(this);
        // A missing extra gives 0, the home tab.
        showTab(getIntent().getIntExtra(TAB_KEY, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() current with the last tab asked for.
        setIntent(intent);
        showTab(intent.getIntExtra(TAB_KEY, 0));
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * The fragment of a tab. The home tab's share_id text swaps it for the classic home.
     */
    private SupportFragment newTab(int index) {
        switch (index) {
            case 0:
                HomeFragment home = new HomeFragment();
                home.setMainCallback(() -> {
                    // The old home is removed and committed now. showTab then adds the replacement
                    // because it is not yet added.
                    getSupportFragmentManager().beginTransaction().remove(tabs[0]).commitNowAllowingStateLoss();
                    // No main callback is set on the replacement, so this swap runs at most once.
                    tabs[0] = new com.zm.tsz.module.tab_home.main.HomeFragment();
                    showTab(0);
                });
                return home;
            case 1:
                return ArticleFragment.newInstance();
            case 2:
                return AppRateFragment.newInstance();
            case 3:
                return ApprenticeFragment.newInstance();
            default:
                return PersonCenterFragment.newInstance();
        }
    }

    public void showTab(int index) {
        // Out-of-range indexes from intents, events or results are ignored.
        if (index < 0 || index >= tabs.length) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every tab is created and added on the first call, not only the one shown.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                tabs[i] = newTab(i);
            }
            if (!tabs[i].isAdded()) {
                transaction.add(R.id.main_container, tabs[i]);
            }
            if (i == index) {
                transaction.show(tabs[i]);
            } else {
                transaction.hide(tabs[i]);
            }
        }
        // This commits now, so isAdded holds on the next call. It also runs after state is saved,
        // as from onNewIntent or an event.
        transaction.commitNowAllowingStateLoss();
        // currentTab is set before check(). The listener check() fires then sees i == currentTab
        // and does not call showTab again.
        currentTab = index;
        tabGroup.check(TAB_BUTTONS[index]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_BUTTONS.length; i++) {
            // This skips the tab already shown, which also stops showTab's own check from looping
            // back.
            if (TAB_BUTTONS[i] == checkedId && i != currentTab) {
                showTab(i);
            }
        }
    }

    @Subscribe
    public void onChangeTab(ChangeTab changeTab) {
        // Posted indexes outside 0 to 4 do nothing.
        showTab(changeTab.tab);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any OK result carrying the index switches tab.
        if (resultCode == RESULT_OK && data != null && data.hasExtra(RESULT_DATA_INDEX_KEY)) {
            showTab(data.getIntExtra(RESULT_DATA_INDEX_KEY, 0));
        }
    }

    public void loadAdInBackground() {
        interstitial.load();
    }

    public boolean isAdReady() {
        return interstitial.isReady();
    }

    public void showAd() {
        // An ad that has not loaded yet is not shown, and nothing else happens.
        if (interstitial.isReady()) {
            interstitial.show();
        }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial ad) {
        // Closing the ad sets the same flag as a share, so the next withdraw tap opens the
        // withdrawal.
        ShareUtils.setShareTixianShown(this, true);
    }
}
