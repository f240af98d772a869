/*
 * Runtime permission request bound to a FragmentActivity. request checks each permission and calls
 * onGranted at once when none is missing. Otherwise it adds a headless RequestFragment and asks
 * only for the missing permissions through it. The fragment removes itself when the system answers
 * and passes the result to onResult. setCallback must be called before request, since both paths
 * call the callback without a null check.
 */
package com.zm.tsz.base.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zm.tsz.ctrl.ToastUtil;

import java.util.ArrayList;

/**
 * Asks the user for runtime permissions and tells the callback whether all were granted; a
 * refusal also shows the denied message.
 */
public class PermissionRequest {
    private final FragmentActivity activity;
    private PermissionCallback callback;
    private String deniedMessage;
    private String[] permissions = new String[0];

    public PermissionRequest(Activity activity) {
        // An activity that is not a FragmentActivity fails here with a ClassCastException.
        this.activity = (FragmentActivity) activity;
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public PermissionRequest setDeniedMessage(String deniedMessage) {
        this.deniedMessage = deniedMessage;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            // commitNow attaches the fragment before requestPermissions is called on it; allowing
            // state loss lets this run after the state is saved.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
            // Request code 1 is fixed, and the fragment ignores the code.
            fragment.requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    void onResult(String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // Only permissions asked for in this round are judged; ones already granted before
            // request are not in these arrays.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            if (!TextUtils.isEmpty(deniedMessage)) {
                ToastUtil.show(activity, deniedMessage);
            }
            callback.onDenied(denied);
        }
    }

    /**
     * Receives the answer of the system's permission dialog, then leaves.
     */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Removed before the result is handled, so the fragment is gone even if the callback
            // throws.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.onResult(permissions, grantResults);
            }
        }
    }
}
