/*
 * Shows an image loaded from codeUrl and lets the user save it to the device. initView binds the
 * views, sets the title and wires the back and save buttons. The save button calls
 * downloadCodeImage, which hands codeUrl to an ImageSaver on a new thread and reports the outcome
 * by toast. The static helpers turn a Drawable into a Bitmap, shrink a Bitmap by lowering JPEG
 * quality, and write a Bitmap as a timestamped PNG under the public Pictures directory; views
 * bound in initView are released in onDestroy.
 */
package com.zm.tsz.module.tab_me.service;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normero.mvp.lib.annotation.ActivityFragmentInitParams;
import com.normero.mvp.lib.base.BaseFragment;
import com.zm.tsz.R;
import com.zm.tsz.base.ImageLoader;
import com.zm.tsz.ctrl.ToastUtil;
import com.zm.tsz.module.accounts.utils.ImageSaver;
import com.zm.tsz.widget.ClickListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@ActivityFragmentInitParams(layoutId = R.layout.activity_service)
public class ServiceFragment extends BaseFragment {

    /**
     * Set by ButterKnife.bind in initView and null until then, which is why onDestroy checks it.
     */
    private Unbinder unbinder;

    public static ServiceFragment newInstance() {
        return new ServiceFragment();
    }

    @BindView(R.id.actionbar_title)
    TextView mTitleTV;

    @BindView(R.id.actionbar_right)
    ImageView mActionRightIV;

    @BindView(R.id.actionbar_back)
    ImageView mBackIV;

    @BindView(R.id.codeImg)
    ImageView codeImg;

    @BindView(R.id.saveCode)
    TextView saveCode;


    /**
     * Shared by the on-screen display and the save button, so both use the same remote image.
     */
    String codeUrl = "http://cdn.example/%E5%AE%A2%E6%9C%8D%E4%B8%AD%E5%BF%83.jpg";
    @Override
    protected void initView(View root) {
        setSwipeBackEnable(false);
        // Binding must come before any use of the annotated view fields below, which are null
        // until this call.
        unbinder = ButterKnife.bind(this, root);

        mTitleTV.setText("客服中心");

        mBackIV.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                getActivity().finish();
            }
        });

        saveCode.setOnClickListener(v -> {
           downloadCodeImage(v);
        });

        ImageLoader.getInstance().display(getActivity(), codeUrl, R.drawable.pd_empty_picture, R.drawable.pd_empty_picture, codeImg);
    }

    /**
     * The download runs on a plain background thread, so both callbacks hop back to the UI thread
     * before showing a toast. They use the activity taken at the tap, since getActivity() returns
     * null once the user has left the screen.
     */
    private void  downloadCodeImage(View view){
        final Activity activity = getActivity();
        ImageSaver imageSave = new ImageSaver(activity, codeUrl, new ImageSaver.SaveCallback() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity,"二维码存放目录："+path);
                    }
                });
            }

            @Override
            public void onFailure() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(activity,"图片保存失败,请重试");
                    }
                });

            }
        });
        // The thread is not kept, so the save runs on its own and reports back only through the
        // callback.
        new Thread(imageSave).start();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap: RGB_565, with no alpha, when it
     * reports itself opaque, and ARGB_8888 otherwise. Bitmap.createBitmap throws for a width or
     * height of zero or less, and -1 is what drawables without an intrinsic size report.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw() paints only inside the drawable's bounds, so the bounds must cover the whole
        // bitmap.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Re-encodes as JPEG, lowering quality in steps of 10 until the size in whole kilobytes is at
     * most 100, then decodes the bytes back. Example: 103,423 bytes gives 100 by integer division
     * and stops, while 103,424 gives 101 and forces another pass. The result keeps its pixel size
     * but carries JPEG artifacts and no transparency.
     */
    public static Bitmap compressBitmap(Bitmap image){
        ByteArrayOutputStream  baos=new  ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // One stream is reused: each pass re-encodes at the current options value, then lowers
        // options for the next pass.
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();//重置baos即清空
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    private void saveCodeImage(){
        Drawable drawable = codeImg.getDrawable();
        Bitmap bitmap = drawableToBitmap(drawable);
        bitmap = compressBitmap(bitmap);
        saveBitmap(bitmap);
    }

    /**
     * Writes bmp as a PNG named by the current time to the second inside a "tangsanzhuan" folder
     * of the public Pictures directory. It then asks the media scanner to index the file, shows
     * the path in a toast if the file exists, and returns the path in every case. Two saves within
     * the same second get the same name, so the later one overwrites the earlier.
     */
    public String saveBitmap(Bitmap bmp) {
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        File file = new File(appDir, "tangsanzhuan");
        // mkdir creates only the last level and reports failure by its return value; a failure
        // here shows up as the FileNotFoundException below.
        if (!file.isDirectory()){
            try {
                file.mkdir();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        String fileName = file + "/" + sdf.format(new Date()) + ".png";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                // PNG is lossless, so the quality value 90 does not change the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File temp = new File(fileName);
        // let the media scanner pick up the new picture
        Uri uri = Uri.fromFile(new File(temp.getPath()));
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        if (bmp != null && temp.exists()) {
            ToastUtil.show(context, "二维码存放目录：" + temp.getAbsolutePath());
        }
        return fileName;
    }

    @Override
    public void onDestroy() {
        // Null when the view was never created, in which case there is nothing to unbind.
        if(unbinder != null){
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
