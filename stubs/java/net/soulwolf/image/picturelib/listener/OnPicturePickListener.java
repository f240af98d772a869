package net.soulwolf.image.picturelib.listener;

import java.util.List;

/**
 * Replacement for the PictureLib library: hears the file paths of the picked pictures, or why
 * picking failed.
 */
public interface OnPicturePickListener {
    void onSuccess(List<String> paths);

    void onError(Exception e);
}
