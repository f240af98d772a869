package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Replacement for the PhotoPicker library: picks photos through the system picker. The builder
 * starts {@link PhotoPickerActivity} for a result; it answers with the paths of the photos as
 * the string list extra {@link #KEY_SELECTED_PHOTOS}: the photos given to
 * {@link Builder#setSelected} followed by the picked ones, at most the photo count (the newest
 * kept). Camera, GIF and preview options are left to the system picker.
 */
public class PhotoPicker {
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_PHOTO_COUNT = "PHOTO_COUNT";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 9;
        private ArrayList<String> selected = new ArrayList<>();

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public Builder setSelected(ArrayList<String> selected) {
            this.selected = selected == null ? new ArrayList<>() : selected;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Context context, Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(context), requestCode);
        }

        private Intent intent(Context context) {
            return new Intent(context, PhotoPickerActivity.class)
                    .putExtra(EXTRA_PHOTO_COUNT, photoCount)
                    .putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
        }
    }
}
