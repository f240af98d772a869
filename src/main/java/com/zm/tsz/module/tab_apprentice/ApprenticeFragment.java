/*
 * Shows the invite tab: a QR code for the user's invite link, a share button, a dismissible ad
 * strip and counts of first- and second-level invitees. initView binds the views, shows a loading
 * overlay and asks the presenter for data. showModule stores the result, hides the overlay and
 * calls updateShareInfo, which builds the invite link, wires the share button and fetches a QR
 * image for that link. Once the image is displayed, the save button becomes selected, and only
 * then does a tap turn the drawable into a file in the public pictures folder. onResume and
 * event-bus events request fresh counts and data.
 */
package com.zm.tsz.module.tab_apprentice;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.normero.mvp.lib.base.eventbus.EventBusHelper;
import com.normero.mvp.lib.base.rx.RxSchedulers;
import com.normero.mvp.lib.api.ApiFactory;
import com.google.common.eventbus.Subscribe;
import com.zm.tsz.R;
import com.zm.tsz.base.ApiConfig;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.base.permission.PermissionCallback;
import com.zm.tsz.base.permission.PermissionRequest;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.ctrl.sdCard.SdCardUtils;
import com.zm.tsz.module.common.DomainApi;
import com.zm.tsz.module.accounts.model.UserInfo;
import com.zm.tsz.module.accounts.utils.QrModule;
import com.zm.tsz.module.tab_apprentice.event.ApprenticeHeadRefreshEvent;
import com.zm.tsz.module.tab_apprentice.event.UserInfoUpdateEvent;
import com.zm.tsz.module.tab_apprentice.family.FoxFamilyActivity;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeModule;
import com.zm.tsz.module.tab_apprentice.module.ApprenticeRequestModel;
import com.zm.tsz.module.tab_apprentice.module.LowerInfo;
import com.zm.tsz.module.tab_home.money_record.MoneyRecordAct;
import com.zm.tsz.module.tab_me.said.DescDialog;
import com.zm.tsz.module.tab_me.said.SaidActivity;
import com.zm.tsz.share.ShareDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 师徒
 */
@ActivityFragmentInitParams(layoutId = R.layout.fragment_relative_fg)
public final class ApprenticeFragment extends BaseFragment<ApprenticePresenter, ApprenticeModule> implements ApprenticeContract.ApprenticeView
{
    /**
     * Its selected state is the readiness flag for saving. It is false from initView until one
     * second after showQrImage runs, and onClick refuses to save while it is false.
     */
    @BindView(R.id.save_btn)
    View mSaveBtn;

    @BindView(R.id.relativefg_money)
    TextView mIncomeTextView;

    @BindView(R.id.newsfg_ad)
    LinearLayout mAdLayout;
    @BindView(R.id.newsfg_close)
    ImageView mCloseIv;

    @BindView(R.id.relative_share)
    View relative_share;

    @BindView(R.id.qr_img)
    ImageView qr_img;

    /**
     * Full-page overlay that only showModule hides, so it stays up until a module has been
     * delivered.
     */
    @BindView(R.id.loadingcontainer)
    View mLoadingView;

    @BindView(R.id.descImg)
    TextView descImg;

    @BindView(R.id.hlqyNum)
    TextView hlqyNum;
    @BindView(R.id.hlgyNum)
    TextView hlgyNum;

    @BindView(R.id.hlqy)
    LinearLayout hlqy;
    @BindView(R.id.apprenticeRecord)
    TextView apprenticeRecord;

    @BindView(R.id.apprentFriend)
    LinearLayout apprentFriend;


    /**
     * Returned by ButterKnife.bind in initView and released in onDestroy.
     */
    private Unbinder unbinder;
    ApprenticeRequestModel requestModel;
    /**
     * Last module delivered by the presenter; updateShareInfo does nothing while this is null.
     */
    ApprenticeModule apprenticeModule;


    /**
     * Attaches an empty argument bundle; no options are passed in.
     */
    public static ApprenticeFragment newInstance()
    {
        ApprenticeFragment fragment = new ApprenticeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Drawable转换成Bitmap
     *
     * @param drawable 可以是gif、png等图片
     */
    public static Bitmap drawableToBitmap(Drawable drawable)
    {

        //取drawable的长宽
        int w = drawable.getIntrinsicWidth();
        // The drawable must report a positive intrinsic size: drawables without one return -1, and
        // createBitmap rejects non-positive dimensions. Translucent or transparent drawables get
        // ARGB_8888 to keep alpha, while fully opaque ones use RGB_565 at 2 bytes per pixel
        // instead of 4.
        int h = drawable.getIntrinsicHeight();

        //取drawable的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        //建立对应bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //建立对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        // Drawables draw into their bounds, which default to empty, so without this call the
        // bitmap would stay blank.
        drawable.setBounds(0, 0, w, h);
        //把drawable内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Re-encodes the bitmap as JPEG at falling quality until the encoded size passes the 100 KB
     * check, then decodes those bytes into a new Bitmap with no alpha. For example, 150,000 bytes
     * gives 146 KB, which is above 100, so it retries; 102,000 bytes gives 99 KB and it stops.
     */
    public static Bitmap compressBitmap(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中(100表示不压缩，0表示压缩到最小)
        int options = 100;
        // This uses integer division, so any length below 103,424 bytes (101 × 1024) passes.
        while (baos.toByteArray().length / 1024 > 100)
        { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
            // Each pass encodes the original bitmap afresh rather than the previous output, so the
            // quality loss does not compound.
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(bais, null, null);// 把ByteArrayInputStream数据生成图片
    }

    @Override
    protected void initView(View view)
    {
        // Binding must come first, because every following line dereferences bound fields.
        unbinder = ButterKnife.bind(this, view);
        requestModel = new ApprenticeRequestModel();
        setSwipeBackEnable(false);
        // Saving stays blocked until enableSaveButton marks this button selected.
        mSaveBtn.setSelected(false);
        mSaveBtn.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mAdLayout.setOnClickListener(this);
        mIncomeTextView.setOnClickListener(this);
        // The overlay gets a translucent black background while data loads.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setBackgroundColor(Color.parseColor("#88000000"));

        // Starts the module request; its result arrives in showModule.
        presenter.loadData();
        descImg.setOnClickListener(this);

        hlqy.setOnClickListener(this);
        apprenticeRecord.setOnClickListener(this);
        apprentFriend.setOnClickListener(this);
    }


    /**
     * Delivered through EventBusHelper while the fragment is attached; it reloads the module data,
     * which in turn refreshes the share link and the QR code.
     */
    @Subscribe
    public void onHeadRefresh(ApprenticeHeadRefreshEvent event)
    {
        presenter.loadData();
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Paired with unregister in onDetach, so events stop once the fragment leaves its
        // activity.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        EventBusHelper.getInstance().unregister(this);
    }


    @Override
    public void initListener()
    {
        // Connects the presenter to this view and the model; the view callbacks below are then
        // invoked from the presenter's subscriptions.
        presenter.attach(context, this, model);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // unbinder is null if initView never ran.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @Override
    public void showEmpty()
    {
    }

    @Override
    public void showModule(ApprenticeModule module)
    {
        // Hands the module to ApprenticeModule.updateUserModule, then keeps it here for
        // updateShareInfo.
        ApprenticeModule.updateUserModule(getActivity(), module);
        this.apprenticeModule = module;
        updateShareInfo();
        // Only a successfully delivered module hides the overlay.
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String data)
    {
        // The message content is ignored: a failed host request, which delivers null, also
        // rebuilds the share info.
        updateShareInfo();
    }

    @Override
    public void showLowerInfo(LowerInfo info)
    {
        // The presenter passes null when the count request fails, so both counts fall back to
        // zero.
        if (info != null)
        {
            hlqyNum.setText(info.child_num + "人");
            hlgyNum.setText(info.grandson_num + "人");
        }
        else
        {
            hlqyNum.setText("0人");
            hlgyNum.setText("0人");
        }
    }

    @Override
    public boolean onBackPressedSupport()
    {
        // Returning false means this fragment does not consume the back press.
        return false;
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches by view id; initView registers this fragment as the click listener for every
        // id handled here.
        switch (v.getId())
        {
            case R.id.relativefg_money:
                pop();
                break;
            case R.id.newsfg_ad:
            {
                SaidActivity.start(getActivity());
            }
            break;
            case R.id.newsfg_close:
                // Hides the ad strip for the current view only; nothing here records the choice.
                mAdLayout.setVisibility(View.GONE);
                break;
            case R.id.save_btn:
            {
                // Selected means a QR image has been shown and the one-second delay has passed;
                // before that, the user only gets a loading toast.
                if (v.isSelected())
                {
                    // Runtime permission prompts exist only from Android 6.0 (API 23); on earlier
                    // versions the QR code is saved directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        // Requests storage-write and camera permissions. Saving happens only in
                        // onGranted, while a refusal shows a Snackbar on rootView.
                        new PermissionRequest(_mActivity).setCallback(new PermissionCallback()
                        {

                            @Override
                            public void onGranted()
                            {
                                saveQrCode();
                            }

                            @Override
                            public void onDenied(ArrayList<String> refusedPermissions)
                            {
                                Snackbar.make(rootView, "没有SD卡权限，无法获取相册和拍照!", Snackbar.LENGTH_SHORT).show();
                            }
                        }).setDeniedMessage("请设置SD卡读取权限.[Setting] > [Permission]").setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request();
                    }
                    else
                    {
                        saveQrCode();
                    }
                }
                else
                {
                    ToastUtil.show(v.getContext(), "页面加载中...");
                }
            }
            break;
            case R.id.descImg:
            {
                new DescDialog()
                        .show(getActivity());
            }
            break;

            case R.id.apprenticeRecord:
            {
                MoneyRecordAct.start(getActivity());
            }
            break;

            case R.id.hlqy:
            {
                FoxFamilyActivity.start(getActivity());
            }
            break;

            // Both the family-count row and the friend row open the same family screen.
            case R.id.apprentFriend:
            {
                FoxFamilyActivity.start(getActivity());
            }
            break;
        }
    }

    private void saveQrCode()
    {
        // Pipeline: current QR drawable, then a bitmap, then JPEG under about 100 KB, then a PNG
        // file. It relies on qr_img holding a drawable, and the save button is only selected after
        // showQrImage has asked ImageLoader to fill it.
        saveBitmap(compressBitmap(drawableToBitmap(qr_img.getDrawable())));
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Each resume also re-reads the invitee counts through presenter.refresh, so returning
        // from the family screen shows current numbers.
        checkAndRefresh();
        //刷新徒弟人数
        presenter.refresh();
    }

    void refreshModule()
    {
    }

    void checkAndRefresh()
    {
        if (ApprenticeModule.getInstance(getActivity()) != null)
        {
            refreshModule();
        }
    }

    /**
     * Event-bus hook for user info changes; it runs the same check as onResume.
     */
    @Subscribe
    public void onUserInfoUpdate(UserInfoUpdateEvent event)
    {
        checkAndRefresh();
    }

    void updateShareInfo()
    {
        // Skipped until the first module arrives, although the link itself is built from UserInfo
        // rather than from the module.
        if (apprenticeModule != null)
        {
            final UserInfo instance = UserInfo.getInstance(context);

            // The invite link is the base URL plus register.html, with the user's id and name as
            // query parameters. For example, id 42 and name abc give
            // register.html?invitor=42&name=abc after the base URL.
            final String s = new ApiConfig().getBaseUrl() + "register.html?invitor=" + instance.user_id + "&name=" + instance.user_name;

            // The button is enabled here and given a fresh listener on every call, capturing the
            // latest link and user.
            relative_share.setEnabled(true);

            relative_share.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    showShareDialog(s, instance, v);

                }
            });

            // Requests a QR image for the same link; displaying that image is what later unlocks
            // saving.
            loadQrCode(context, qr_img, s);
        }
    }

    private void showShareDialog(String url, UserInfo user, View v)
    {
        // Passes a title, the link, a text naming the inviting user and the app, and the user's
        // avatar URL, or an empty string when there is none.
        ShareDialog.showShare("分享注册", url,
                "您的好友" + user.user_name + "邀请您使用" + getActivity().getResources().getString(R.string.app_name) + "。"
                , !TextUtils.isEmpty(user.user_img) ? user.user_img : "",
                getActivity());
    }

    /**
     * Multiplies two decimal strings exactly with BigDecimal, then converts the product to float.
     * For example, "0.1" times "3" is exactly 0.3 before the conversion. Non-numeric input throws
     * NumberFormatException.
     */
    public float multiplyToFloat(String value, String multiplier)
    {
        return new BigDecimal(value).multiply(new BigDecimal(multiplier)).floatValue();
    }

    public void loadQrCode(final Context context, final ImageView qr_img, String url)
    {
        // Without external storage it only warns and never fetches the QR image, so the save
        // button stays unselected.
        if (!SdCardUtils.isSdCardAvailable(context))
        {
            Toast.makeText(context, "不存在SD卡, 无法保存图片!!", Toast.LENGTH_SHORT).show();
        }
        else
        {

            // Builds the domain API and asks it to turn the link into a QR image URL, delivered
            // through applySchedulers. Success displays the image; any error shows the network
            // toast.
            new ApiFactory<>(DomainApi.class, new ApiConfig()).create().getDimensionUrl(url)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(module -> showQrImage(context, qr_img, module),
                            throwable -> showNetworkError(context, throwable));
        }

    }

    private void showQrImage(Context context, ImageView qr_img, QrModule module)
    {
        // The same placeholder serves for both the loading and the failed state.
        ImageLoader.getInstance().display(context, module.getUrl(), R.drawable.pd_empty_picture, R.drawable.pd_empty_picture, qr_img);
        // mSaveBtn is null once the views are unbound, so a late response skips scheduling the
        // delay.
        if (mSaveBtn != null)
            mSaveBtn.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    // Saving is allowed 1000 ms after the image load is started; the load itself
                    // is not awaited.
                    enableSaveButton();

                }
            }, 1000);
    }

    final void enableSaveButton()
    {
        // Checked again because the views may have been unbound during the delay.
        if (mSaveBtn != null)
            mSaveBtn.setSelected(true);
    }

    /**
     * The throwable is not inspected, so every failure shows the same toast.
     */
    static void showNetworkError(Context context, Throwable throwable)
    {
        ToastUtil.show(context, "网络连接异常");
    }

    /**
     * Writes the bitmap as PNG into a tangsanzhuan folder under the public Pictures directory,
     * named by the current time to the second. It then asks the media scanner to index the file
     * and returns the path whether or not the write succeeded.
     */
    public String saveBitmap(Bitmap bm)
    {
        File sdRoot = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // Two saves within the same second produce the same name, and the second write replaces
        // the first file.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        File mkDir = new File(sdRoot, "tangsanzhuan");

        // mkdir creates only this one level and reports failure by returning false rather than
        // throwing.
        if (!mkDir.isDirectory())
        {//如果不存在目录，则创建
            try
            {
                mkDir.mkdir();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        String fileName = mkDir + "/" + df.format(new Date()) + ".png";
        //先把文件存储到目录中去
        try
        {
            FileOutputStream fOut = new FileOutputStream(fileName);
            if (null != fOut)
            {
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                fOut.flush();
                fOut.close();
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        File f = new File(fileName);
        //通知图库扫描新图片
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(f.getPath())));
        // Broadcasting the file URI lets the gallery pick up the new image.
        getActivity().sendBroadcast(intent);

        // The path toast appears only when the file actually exists on disk.
        if (null != bm && f.exists())
        {
            ToastUtil.show(context, "二维码存放目录：" + f.getAbsolutePath());
        }
        return fileName;
    }
}
