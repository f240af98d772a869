/*
 * Reflection-based binding for list holders: each View field named like an id resource receives
 * that view from the item layout.
 */
package com.normero.mvp.lib.util;

import android.view.View;

import com.normero.mvp.lib.base.listview.BaseViewHolder;

import java.lang.reflect.Field;

public class ViewInjector {

    /**
     * Sets each View field of the holder to the view whose id has the field's name.
     */
    public static void inject(Object holder, View itemView) {
        String packageName = itemView.getContext().getPackageName();
        // Walks from the holder's class up to, but not including, BaseViewHolder, so fields
        // declared there or above it are never bound.
        for (Class<?> type = holder.getClass(); type != null && type != BaseViewHolder.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!View.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                int id = itemView.getResources().getIdentifier(field.getName(), "id", packageName);
                // An unknown name gives id 0, and a view of the wrong type is skipped; either way
                // the field keeps its value instead of failing.
                View view = id == 0 ? null : itemView.findViewById(id);
                if (view != null && field.getType().isInstance(view)) {
                    try {
                        field.setAccessible(true);
                        field.set(holder, view);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
