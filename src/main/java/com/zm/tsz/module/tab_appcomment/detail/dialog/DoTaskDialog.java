/*
 * Dialog fragment that offers two actions, download and upload, along with a close button and an
 * InMobi banner. newInstance puts a type and a link into the fragment arguments, and onViewCreated
 * reads them back to style the download button. The button text is grey when there is no link and
 * white otherwise, and the button is hidden when the type is "3". A tap on either action calls the
 * matching DoTaskListener method and then dismisses the dialog. The banner hides itself if its ad
 * fails to load.
 */
package com.zm.tsz.module.tab_appcomment.detail.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.zm.tsz.R;
import com.zm.tsz.dialog.CustomDialogFragment;

import java.util.Map;

public class DoTaskDialog extends CustomDialogFragment implements View.OnClickListener{
    TextView downButton,uploadButton;
    DoTaskListener listener;
    /**
     * Argument key for the link; the type is stored under the literal key "type".
     */
    static final String EXTRA_LINK = "EXTRA_LINK";
    /**
     * Both values travel in the argument Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static DoTaskDialog newInstance(String type,String link){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString(EXTRA_LINK,link);
        DoTaskDialog dialog = new DoTaskDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_dotask, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        downButton = (TextView) view.findViewById(R.id.dotask_down);
        uploadButton = (TextView) view.findViewById(R.id.dotask_upload);
        InMobiBanner adBanner = (InMobiBanner) view.findViewById(R.id.banner);
        loadBanner(adBanner);
        String type = getArguments().getString("type");
        String link = getArguments().getString(EXTRA_LINK);
        // An empty or missing link only turns the text grey; the button still receives clicks.
        downButton.setTextColor(TextUtils.isEmpty(link)? Color.parseColor("#777777"):Color.parseColor("#ffffff"));
        // The isEmpty guard keeps equals from being called on a null type.
        if(!TextUtils.isEmpty(type) && type.equals("3")){
            downButton.setVisibility(View.GONE);
        }else{
            downButton.setVisibility(View.VISIBLE);
        }
        uploadButton.setOnClickListener(this);
        downButton.setOnClickListener(this);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoTaskDialog.this.dismiss();
            }
        });
    }

    /**
     * Only the load-failure callback does anything: it sets the banner to GONE so the dialog keeps
     * no empty space for it. Every other callback is a no-op.
     */
    void loadBanner(final InMobiBanner adBanner) {
        adBanner.setListener(new InMobiBanner.BannerAdListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {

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
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets a touch outside the dialog or the back key close it.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        // The fragment is the shared listener for both buttons, so it tells them apart by view id.
        // The listener field is read without a null check, so setListener must be called before
        // either button is tapped.
        switch (v.getId()) {
            case R.id.dotask_down:
                listener.onDownClick();
                dismiss();
                break;
            case R.id.dotask_upload:
                listener.onUploadClick();
                dismiss();
                break;
        }
    }
    /**
     * Callbacks for the two actions; each one runs just before the dialog dismisses itself.
     */
    public interface DoTaskListener{
        void onDownClick();
        void onUploadClick();
    }

    public void setListener(DoTaskListener listener) {
        this.listener = listener;
    }
}
