package com.zm.tsz.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image from a url or a drawable id, with a placeholder while it loads and an error
 * image when it fails.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    public void display(Context context, Object source, int placeholderRes, int errorRes, ImageView imageView) {
        // load takes an Object, so source may be a url string or a drawable id; the request
        // follows the context's lifecycle.
        Glide.with(context).load(source).placeholder(placeholderRes).error(errorRes).into(imageView);
    }

    /**
     * For views that round the image themselves, which need the plain bitmap without a fade.
     */
    public void displayRounded(Context context, Object source, int placeholderRes, int errorRes, ImageView imageView) {
        // asBitmap gives a static bitmap with no cross-fade drawable wrapped around it.
        Glide.with(context).load(source).asBitmap().placeholder(placeholderRes).error(errorRes).into(imageView);
    }
}
