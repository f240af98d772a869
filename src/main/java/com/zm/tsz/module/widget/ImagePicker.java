/*
 * Previews one picked image in a full-screen dialog with a remove button. start must be called
 * first, because preview does nothing until then. cancel clears that flag and dismisses the latest
 * dialog. Pressing remove dismisses the dialog before telling the listener which uri to drop.
 */
package com.zm.tsz.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.Set;

/**
 * Shows a picked image full size, with a button that takes it out of the selection.
 */
public class ImagePicker {
    private final Context context;
    private Dialog previewDialog;
    /**
     * Set by start and cleared by cancel; preview returns early while it is false.
     */
    private boolean started;

    public interface ImagePickerListener {
        void onRemove(Uri uri);
    }

    public ImagePicker(Context context) {
        this.context = context;
    }

    public void start() {
        started = true;
    }

    public void cancel() {
        started = false;
        if (previewDialog != null) {
            previewDialog.dismiss();
        }
    }

    public void preview(final Uri uri, Set<Uri> selected, final ImagePickerListener listener) {
        if (!started) {
            return;
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        Glide.with(context).load(uri).into(image);
        // A height of 0 with weight 1 lets the image fill whatever height the button leaves.
        content.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button remove = new Button(context);
        remove.setText("删除");
        content.addView(remove);
        // Each preview replaces this field with a new dialog, so cancel can only dismiss the most
        // recent one.
        previewDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        previewDialog.setContentView(content);
        remove.setOnClickListener((View v) -> {
            previewDialog.dismiss();
            listener.onRemove(uri);
        });
        previewDialog.show();
    }
}
