package net.soulwolf.image.picturelib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import net.soulwolf.image.picturelib.listener.OnPicturePickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Replacement for the PictureLib library: picks one picture from the gallery through the system
 * picker, started for a result from the Activity given as context. The activity hands its result
 * to {@link #onProcessResult}, which copies the picked picture into the cache directory and gives
 * the listener that file's path. Cropping and several pictures are not offered.
 */
public class PictureProcess {
    private static final int REQUEST_PICK = 0x5043;
    private final Context context;
    private OnPicturePickListener listener;

    public PictureProcess(Context context) {
        this.context = context;
    }

    public void setPictureFrom(PictureFrom from) {
    }

    public void setClip(boolean clip) {
    }

    public void setMaxPictureCount(int count) {
    }

    public void execute(OnPicturePickListener listener) {
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            ((Activity) context).startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException | ClassCastException e) {
            listener.onError(e);
        }
    }

    public void onProcessResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            listener.onError(new Exception("No picture was picked"));
            return;
        }
        try {
            listener.onSuccess(Collections.singletonList(copyToCache(data.getData())));
        } catch (IOException e) {
            listener.onError(e);
        }
    }

    private String copyToCache(Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        String extension = type == null ? null
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + "."
                + (extension == null ? "jpg" : extension));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file.getPath();
    }
}
