package com.android.geolo.editdialog.lib;

/**
 * Provides a text built from six int values.
 */
public interface TextProvider {

    /**
     * Returns the text for the six given values.
     */
    CharSequence provideText(int start, int before, int count, int total, int viewId, int number);
}
