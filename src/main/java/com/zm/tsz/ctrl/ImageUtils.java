package com.zm.tsz.ctrl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an image from a URL, with the given drawable while it loads and when it fails.
 */
public class ImageUtils {

    public static void loadImage(Context context, ImageView imageView, String url, int defaultRes) {
        // The same drawable serves as placeholder and error image. Glide ties the request to the
        // given context.
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * Identical to loadImage.
     */
    public static void loadImageWithDefault(Context context, ImageView imageView, String url, int defaultRes) {
        loadImage(context, imageView, url, defaultRes);
    }
}
