/*
 * Withdrawal dialog that shows a money amount, an InMobi banner and one action button. The
 * button's label and callback depend on the type: TYPE_AD asks the user to watch an ad, and any
 * other value asks them to share. newInstance stores the type and money in the arguments, and
 * onViewCreated reads them back. The button calls the callback and then dismisses the dialog.
 * onActivityCreated lets a back press or a touch outside cancel the dialog.
 */
package com.zm.tsz.module.tab_home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.DensityUtil;
import com.zm.tsz.dialog.CustomDialogFragment;

import java.util.Map;

public class TiXianDialog2 extends CustomDialogFragment{
    /**
     * Values for the type argument; only TYPE_AD is tested, so every other value acts as share.
     */
    public static final int TYPE_SHARE = 1;
    public static final int TYPE_AD = 2;

    /**
     * Argument keys written by newInstance and read in onViewCreated.
     */
    public static final String  MONEY_KEY = "MONEY";
    public static final String TYPE_KEY = "TYPE";

    /**
     * Set in onViewCreated and read later by the button's click handler.
     */
    int type;

    public static TiXianDialog2 newInstance(int type, String money) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putString(MONEY_KEY, money);

        TiXianDialog2 dialog = new TiXianDialog2();
        dialog.setArguments(args);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tixiandialog2, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = getArguments().getInt(TYPE_KEY);
        String money = getArguments().getString(MONEY_KEY);

        ImageView closeView = (ImageView) view.findViewById(R.id.nomoney_close);
        InMobiBanner adBanner = (InMobiBanner) view.findViewById(R.id.banner);
        // Loading starts as soon as the view exists; the listener then sets the banner's
        // visibility from the result.
        loadBanner(adBanner);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TiXianDialog2.this.dismiss();
            }
        });

        TextView titleView = (TextView) view.findViewById(R.id.title_id);
        // The money string goes through two DensityUtil helpers, and the outer one takes 44 as its
        // size value.
        titleView.setText(DensityUtil.withTextSize(DensityUtil.formatMoney(money), 44));

        submitButton = (TextView) view.findViewById(R.id.nomoney_share);
        // Uses the same type test as the click handler below, so the label always matches the
        // action.
        submitButton.setText(type == TYPE_AD ? "观看广告后提现" : "分享后提现");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == TYPE_AD) {
                    callback.onWatchAd();
                } else {
                    callback.onShare();
                }
                TiXianDialog2.this.dismiss();
            }
        });
    }

    /**
     * Shows the banner when an ad loads and sets it to GONE when loading fails, so a failed banner
     * takes no space; all other ad events are ignored. The listener is set before load so that it
     * receives the result.
     */
    void loadBanner(final InMobiBanner adBanner) {
        adBanner.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
                adBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                adBanner.setVisibility(View.GONE);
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
        adBanner.load();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point in the lifecycle, so both settings can be applied to it
        // here.
        this.getDialog().setCanceledOnTouchOutside(true);
        this.getDialog().setCancelable(true);
    }

    public void setCallback(TiXianDialog2Callback callback) {
        this.callback = callback;
    }

    /**
     * The button reference is kept from onViewCreated; the callback is supplied through
     * setCallback.
     */
    TextView submitButton;
    TiXianDialog2Callback callback;

    public interface TiXianDialog2Callback {
        void onWatchAd();
        void onShare();
    }
}
