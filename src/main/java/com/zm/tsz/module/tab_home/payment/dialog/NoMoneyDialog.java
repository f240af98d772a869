/*
 * Reports how far a current balance falls short of a wanted amount. newInstance stores both
 * amounts as Bundle ints. onViewCreated binds the views, formats a message with the wanted amount
 * and the shortfall from calcDifference, wires the two buttons and attaches the banner listener.
 * The share button dismisses and calls Callback.onShare, the close button only dismisses, and
 * onDestroy releases the bindings.
 */
package com.zm.tsz.module.tab_home.payment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.dialog.CustomDialogFragment;
import com.zm.tsz.module.widget.MTextView;

import java.math.BigDecimal;
import java.util.Map;

public class NoMoneyDialog extends CustomDialogFragment implements View.OnClickListener{

    @BindView(R.id.nonmoney_desc)
    MTextView mDescTV;

    @BindView(R.id.nomoney_share)
    TextView mSubmitBtn;

    @BindView(R.id.nomoney_close)
    ImageView mCloseIV;

    @BindView(R.id.banner)
    InMobiBanner banner;

    private Unbinder unbinder;
    /**
     * Set through setListener before the share button is pressed, since onClick invokes it
     * directly.
     */
    Callback listener;


    /**
     * Bundle keys shared by newInstance and onViewCreated; both must use the same constants, or
     * the values read back as 0.
     */
    static final String EXTRA_CURRENT_KEY    = "EXTRA_CURRENT";
    static final String EXTRA_WANT_KEY = "EXTRA_WANT";

    public static NoMoneyDialog newInstance(int want_glod, int current_gold) {
        NoMoneyDialog noMoneyDialog  = new NoMoneyDialog();
        Bundle bundle  = new Bundle();

        bundle.putInt(EXTRA_WANT_KEY, want_glod);
        bundle.putInt(EXTRA_CURRENT_KEY, current_gold);
        noMoneyDialog.setArguments(bundle);
        return noMoneyDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nomoneydialog, container, false);
    }

    /**
     * Returns subtractor minus subtructed as an int, going through BigDecimal so the strings parse
     * exactly. For "500" and "120" it gives 380, and a current amount above the wanted one gives a
     * negative result. A fractional difference is truncated by intValue, and a non-numeric string
     * throws NumberFormatException.
     */
    public static int calcDifference(String subtractor, String subtructed) {
        return new BigDecimal(subtractor)
                .subtract(new BigDecimal(subtructed)).intValue();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        int _want = bundle.getInt(EXTRA_WANT_KEY);
        int _current = bundle.getInt(EXTRA_CURRENT_KEY);


        // The ints become strings only to feed calcDifference and the %1$s and %2$s placeholders;
        // with want 500 and current 120, the text shows 500 and 380.
        String content = String.format("本次兑换狐点%1$s，目前还差狐点%2$s。快去赚狐点！",""+ _want, ""+calcDifference("" + _want, "" + _current));
        mDescTV.setMText(content);

        mSubmitBtn.setOnClickListener(this);
        mCloseIV.setOnClickListener(this);

        loadBannerAd(banner);
    }

    /**
     * Only a failed load acts here, hiding the banner with GONE, and the other callbacks do
     * nothing.
     */
    void loadBannerAd(final InMobiBanner banner) {
        banner.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }

            @Override
            public void onUserLeftApplication(InMobiBanner inMobiBanner) {

            }

            @Override
            public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nomoney_share:
                dismiss();
                listener.onShare();
                break;
            case R.id.nomoney_close :
                dismiss();
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
        void onShare();
    }
}
