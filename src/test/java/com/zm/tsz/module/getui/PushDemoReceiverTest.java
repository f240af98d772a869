/*
 * Sends a push broadcast carrying an action code and payload bytes to the app's own package, then
 * runs the main looper so the receiver handles it. It reads back notification 2 from the shadow
 * NotificationManager. Its text must equal the payload, its content intent must open MainActivity,
 * and the receiver's share-notification mark must be set.
 */
package com.zm.tsz.module.getui;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zm.tsz.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J2: a message pushed to the app shows a notification that opens the app, and sets the unread
 * mark of the header widget.
 */
@RunWith(RobolectricTestRunner.class)
public class PushDemoReceiverTest {

    @Test
    public void aPushedMessageShowsANotificationThatOpensTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        Intent push = new Intent("com.igexin.sdk.action.tsz");
        // setPackage limits delivery to this app's receivers.
        push.setPackage(context.getPackageName());
        push.putExtra("action", 10001);
        // The payload travels as bytes from getBytes, which uses the default charset; the text
        // check below expects the same string back.
        push.putExtra("payload", "您有一个新红包".getBytes());
        context.sendBroadcast(push);
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification gives null if nothing was posted under id 2, and the next line then
        // fails.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("您有一个新红包", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the intent the PendingIntent was built from, which names the
        // screen the notification opens.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(PushDemoReceiver.isShareNotification(context));
    }
}
