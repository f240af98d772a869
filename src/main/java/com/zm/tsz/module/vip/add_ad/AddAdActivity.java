/*
 * Lets the user create an ad or edit an existing one from a link and one gallery picture, then
 * returns the outcome to the launching activity. start opens it in add mode with REQUEST_ADD.
 * startEdit opens it in edit mode with REQUEST_EDIT and passes the ad's id and link, and the link
 * prefills the input. choosePicture stores the picked file path, and submit checks the link and
 * path before uploading through addUserAd or saveUserAd. On success code 0 the activity returns
 * RESULT_OK with the ad id and link and finishes.
 */
package com.zm.tsz.module.vip.add_ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zm.tsz.BaseActivity;
import com.zm.tsz.R;
import com.zm.tsz.ctrl.ActionBarUtil;
import com.zm.tsz.ctrl.IonUtil;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.entry.ResultData;

import java.util.List;

import net.soulwolf.image.picturelib.PictureFrom;
import net.soulwolf.image.picturelib.PictureProcess;
import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

public class AddAdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The caller's onActivityResult can use these request codes to tell an add from an edit.
     */
    public static final int REQUEST_ADD = 100;
    public static final int REQUEST_EDIT = 200;

    public static final String EXTRA_MODE_KEY = "EXTRA_MODE";
    public static final String EXTRA_AD_ID_KEY = "EXTRA_NEWSID";
    public static final String EXTRA_AD_URL_KEY = "EXTRA_ADURL";

    /**
     * Keys of the result extras carrying the ad id and the submitted link.
     */
    public static final String RESULT_AD_ID_KEY = "RESULT_ADID";
    public static final String RESULT_AD_URL_KEY = "RESULT_ADURL";

    TextView fileNameView;
    EditText urlInput;

    /**
     * Read from the intent; a missing extra defaults to 0, so an intent without it opens add mode.
     */
    int mode;//0 add 1 edit
    /**
     * adId and adUrl stay null in add mode because start puts no such extras.
     */
    String adId;
    String adUrl;
    /**
     * Null until a picture is picked, and submit will not upload while it is empty.
     */
    String picturePath;

    PictureProcess pictureProcess;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AddAdActivity.class);
        intent.putExtra(EXTRA_MODE_KEY, 0);
        activity.startActivityForResult(intent, REQUEST_ADD);
    }

    public static void startEdit(Activity activity, String adId, String adUrl) {
        Intent intent = new Intent();
        intent.setClass(activity, AddAdActivity.class);
        intent.putExtra(EXTRA_MODE_KEY, 1);
        intent.putExtra(EXTRA_AD_ID_KEY, adId);
        intent.putExtra(EXTRA_AD_URL_KEY, adUrl);
        activity.startActivityForResult(intent, REQUEST_EDIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ad);

        mode = getIntent().getIntExtra(EXTRA_MODE_KEY, 0);
        ActionBarUtil.setTitle(this, mode == 0 ? "" : "");
        ActionBarUtil.showBackButton(this, new ActionBarUtil.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        adId = getIntent().getStringExtra(EXTRA_AD_ID_KEY);
        adUrl = getIntent().getStringExtra(EXTRA_AD_URL_KEY);
        View choosePicture = findViewById(R.id.addad_choose);
        urlInput = (EditText) findViewById(R.id.adadd_url);
        Button submit = (Button) findViewById(R.id.addad_submit);
        fileNameView = (TextView) findViewById(R.id.addad_filename);

        choosePicture.setOnClickListener(this);
        submit.setOnClickListener(this);

        // Only the link is prefilled in edit mode; picturePath stays empty, so an edit still needs
        // a picture chosen before submit passes.
        if (mode == 1) {
            urlInput.setText(adUrl);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addad_choose:
                choosePicture();
                break;
            case R.id.addad_submit:
                submit();
                break;
            default:
                break;
        }
    }

    public void submit() {
        // Trimming means surrounding spaces neither affect the checks nor get uploaded.
        String url = urlInput.getText().toString().trim();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show(this, "");
        } else if (!url.startsWith("http://")) {
            ToastUtil.show(this, "链接必须以http://开头");
        } else if (TextUtils.isEmpty(picturePath)) {
            ToastUtil.show(this, "请选择上传文件");
        } else {
            // The indicator covers the upload, and both callbacks hide it.
            ActionBarUtil.showLoading(this);
            if (mode == 0) {
                IonUtil.addUserAd(mContext, url, picturePath, new IonUtil.IonCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ActionBarUtil.hideLoading(mContext);
                        ResultData<String> resultData = new Gson().fromJson(result, new TypeToken<ResultData<String>>() {
                        }.getType());
                        // Only code 0 counts as success; any other code hides the indicator and
                        // leaves the activity open with no result set, so the user can submit
                        // again.
                        if (resultData.getCode() == 0) {
                            Intent intentData = new Intent();
                            // In add mode the new ad's id is read from the response's msg field.
                            intentData.putExtra(RESULT_AD_ID_KEY, resultData.getMsg());
                            intentData.putExtra(RESULT_AD_URL_KEY, url);
                            // setResult is called before finish so the caller receives RESULT_OK
                            // with these extras.
                            setResult(RESULT_OK, intentData);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // A failed upload only hides the indicator; no result is set and the
                        // inputs are kept.
                        ActionBarUtil.hideLoading(mContext);
                    }
                });
            } else {
                IonUtil.saveUserAd(mContext, adId, url, picturePath, new IonUtil.IonCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ActionBarUtil.hideLoading(mContext);
                        ResultData<String> resultData = new Gson().fromJson(result, new TypeToken<ResultData<String>>() {
                        }.getType());
                        if (resultData.getCode() == 0) {
                            Intent intentData = new Intent();
                            // An edit returns the id the activity was started with.
                            intentData.putExtra(RESULT_AD_ID_KEY, adId);
                            intentData.putExtra(RESULT_AD_URL_KEY, url);
                            setResult(RESULT_OK, intentData);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        ActionBarUtil.hideLoading(mContext);
                    }
                });
            }
        }
    }

    public void choosePicture() {
        // Created once and reused, so onActivityResult forwards the gallery's answer to the same
        // instance that started the pick.
        if (pictureProcess == null) {
            pictureProcess = new PictureProcess(mContext);
        }
        // Gallery only, no cropping, at most one picture.
        pictureProcess.setPictureFrom(PictureFrom.GALLERY);
        pictureProcess.setClip(false);
        pictureProcess.setMaxPictureCount(1);
        try {
            pictureProcess.execute(new OnPicturePickListener() {
                @Override
                public void onSuccess(List<String> resultList) {
                    // An empty result keeps any earlier choice.
                    if (resultList.size() != 0) {
                        Log.e("star","path:"+resultList.get(0));
                        picturePath = resultList.get(0);
                        // The substring starts at the last slash, so it keeps that slash:
                        // "/sdcard/DCIM/a.jpg" shows as "/a.jpg".
                        String fileName = picturePath.substring(picturePath.lastIndexOf("/"));
                        fileNameView.setText("" + fileName);
                    }
                }
                @Override
                public void onError(Exception e) {
                    Log.e("star", "");
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the picker finish handling the gallery's result; before any pick
        // pictureProcess is null and nothing is forwarded.
        if (pictureProcess != null) {
            pictureProcess.onProcessResult(requestCode, resultCode, data);
        }
    }
}
