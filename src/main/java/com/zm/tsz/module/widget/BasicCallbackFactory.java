package com.zm.tsz.module.widget;

/**
 * The picker listener of a DynImageLayout: an image removed in the preview leaves the layout.
 */
class BasicCallbackFactory {

    static ImagePicker.ImagePickerListener of(DynImageLayout layout) {
        // removeImage gets the Uri that was removed in the preview.
        return layout::removeImage;
    }
}
