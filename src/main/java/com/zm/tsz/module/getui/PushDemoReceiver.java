/*
 * Receives push broadcasts that carry an integer "action" code and handles code 10001 by turning
 * the byte payload into text. That text is posted as a system notification that opens the app's
 * launch activity. A boolean in shared preferences then records that such a notification arrived.
 * The static setter and getter read and write that one flag under a single key, and it reads false
 * until a payload has been shown.
 */
package com.zm.tsz.module.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import android.util.Log;
import com.zm.tsz.R;
import com.zm.tsz.base.MyApplication;
import com.zm.tsz.ctrl.SharedPrefsUtil;

public class PushDemoReceiver extends BroadcastReceiver {


    /**
     * Preference key used by both setShareNotification and isShareNotification; the flag only
     * round-trips because both use this same constant.
     */
    private static final String SHARE_NOTIFICATION_KEY = "SHARE_NOTIFICATION";

    public static void setShareNotification(Context context, boolean hasNotification) {
        SharedPrefsUtil.getInstance(context).putBoolean(SHARE_NOTIFICATION_KEY, hasNotification);
    }



    public static boolean isShareNotification(Context context) {
        return SharedPrefsUtil.getInstance(context).getBoolean(SHARE_NOTIFICATION_KEY,false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The action code picks the message kind, and only code 10001 can lead to a notification
        // or a change to the flag.
        switch (bundle.getInt("action")) {
            case 10001:  //获取透传数据
                bundle.getString("taskid");
                bundle.getString("messageid");
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    if(!TextUtils.isEmpty(data)){
                        Log.e("onReceive","data=" + data);
                        showNotification(context,data);
                        // Set only after the notification is posted and only for a non-empty
                        // payload, so a missing or empty payload leaves the stored flag as it was.
                        setShareNotification(context,true);
                    }
                }
                break;
            case 10002:
                bundle.getString("clientid");
                break;
            default:
                break;
        }
    }
    private Intent launchIntent ;

    public void showNotification(Context context, String text) {
        String pkg = MyApplication.getContext().getPackageName();
        launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is this receiver's hash plus one, and FLAG_UPDATE_CURRENT makes a
        // matching pending intent have its extras replaced rather than a second one created.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, this.hashCode() + 1, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setTicker("您有新的系统通知！")
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Every notification uses the fixed id 2, so a newer payload replaces the previous
        // notification instead of stacking a new one.
        notificationManager.notify(2,notification);
    }
}
