/*
 * Shows a dismissible dialog after a remind request, with an optional message and an InMobi
 * banner. newInstance stores the message in the arguments Bundle, and onViewCreated reads it back,
 * wires both buttons to onClick and attaches the banner listener. The banner hides itself when
 * loading fails, and either button simply dismisses the dialog.
 */
package com.zm.tsz.module.tab_home.payment.CrashInRecord.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.dialog.CustomDialogFragment;

import java.util.Map;

public class RemindSuccessDialog extends CustomDialogFragment implements View.OnClickListener {

    static final String EXTRA_CONTENT_KEY = "EXTRA_CONTENT";

    /**
     * Use this factory rather than the constructor, because onViewCreated reads the message from
     * getArguments(), which only this method fills.
     */
    public static RemindSuccessDialog newInstance(String content) {
        RemindSuccessDialog remindSuccessDialog  = new RemindSuccessDialog();
        Bundle bundle  = new Bundle();
        bundle.putString(EXTRA_CONTENT_KEY, content);
        remindSuccessDialog.setArguments(bundle);
        return remindSuccessDialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.remindsuccess, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String content = getArguments().getString(EXTRA_CONTENT_KEY);
        view.findViewById(R.id.remindsuccess_btn).setOnClickListener(this);

        TextView descTV = (TextView) view.findViewById(R.id.remindsuccess_desc);
        ImageView closeImg = (ImageView) view.findViewById(R.id.nomoney_close);

        // A null or empty message leaves whatever text the layout already holds in the description
        // view.
        if(!TextUtils.isEmpty(content))
            descTV.setText(content);

        loadBannerAd((InMobiBanner) view.findViewById(R.id.banner));
        closeImg.setOnClickListener(this);
    }

    /**
     * Only the load-failure callback acts, setting the banner to GONE so an empty ad slot takes no
     * space; every other listener method is a no-op.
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
    public void onClick(View v) {
        // The close icon and the confirm button both end in dismiss, and no result is passed back
        // to the caller.
        switch (v.getId()) {
            case R.id.nomoney_close :
                dismiss();
                break;
            case R.id.remindsuccess_btn:
                dismiss();
        }
    }

}
