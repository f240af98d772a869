/*
 * Downloads an image with Glide at original size and saves it as a PNG under the public Pictures
 * directory, reporting through SaveCallback. run blocks on Glide's future, which Glide rejects on
 * the main thread; there the exception is caught and onFailure follows. saveBitmap sets imageFile,
 * which run's finally block checks to choose onSuccess or onFailure. The callback fires on the
 * thread that runs this.
 */
package com.zm.tsz.module.accounts.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageSaver implements Runnable {
    /**
     * Set only by saveBitmap; stays null when no bitmap was loaded.
     */
    private File imageFile;
    private String imageUrl;
    private SaveCallback callback;
    private Context context;

    public interface SaveCallback {
        void onSuccess(String path, Bitmap bitmap);

        void onFailure();
    }

    public ImageSaver(Context context, String imgUrl, SaveCallback callback) {
        this.imageUrl = imgUrl;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(this.context).load(this.imageUrl).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            if (bitmap != null) {
                saveBitmap(this.context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // bitmap is checked first, so imageFile is not dereferenced while it is still null. A
            // file that was created but only partly written still counts as success.
            if (bitmap == null || !this.imageFile.exists()) {
                this.callback.onFailure();
            } else {
                this.callback.onSuccess(this.imageFile.getAbsolutePath(), bitmap);
            }
        }
    }

    public void saveBitmap(Context context, Bitmap bitmap) {
        File sdCardFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        // File names have second resolution, so two saves within the same second share a name and
        // the later one overwrites the earlier.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA);
        File dir = new File(sdCardFile, "tangsanzhuan");
        // mkdir creates only the app folder, not any missing parent directories.
        if (!dir.isDirectory()) {
            try {
                dir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.imageFile = new File(dir + "/" + sdf.format(new Date()) + ".png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(this.imageFile);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Asks the media scanner to index the new file so gallery apps list it; this is sent even
        // when the write failed.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this.imageFile)));
    }
}
