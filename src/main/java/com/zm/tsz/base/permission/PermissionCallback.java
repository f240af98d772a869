/*
 * Result of a PermissionRequest: either all were granted, or the list of refused permissions.
 */
package com.zm.tsz.base.permission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted();

    void onDenied(ArrayList<String> deniedPermissions);
}
