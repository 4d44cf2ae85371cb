/*
 * Runs when the daily alarm fires and posts notification id 1, titled with the app name. Tapping
 * it opens Activity_Home, and auto-cancel then removes it.
 */
package com.zalnemex.letterwallpaper.commonclasses;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.letterwallpaper.loveletters3d.R;
import com.zalnemex.letterwallpaper.Activity_Home;

/**
 * The daily alarm's receiver: posts a notification that opens the home screen.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getString(R.string.app_name);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent on every alarm,
        // updating it rather than creating new ones.
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, Activity_Home.class), PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        // From Android 8.0 a notification needs a channel, so the "daily" channel is created
        // first; creating a channel again with an existing id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("daily", appName,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "daily");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.drawable.appicon)
                .setContentTitle(appName)
                .setContentIntent(open)
                .setAutoCancel(true);
        // The fixed id 1 makes each new notification replace the previous one if it is still
        // shown.
        manager.notify(1, builder.build());
    }
}
