/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.android.geolo.editdialog.lib;

public interface ValueCallback<T> {
    public void accept(T value);
}
