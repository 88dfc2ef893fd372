/*
 * Posts one system notification that opens MainActivity when tapped. showNotification wraps the
 * activity intent in a PendingIntent, adds the default notification sound and posts the result
 * through NotificationManager under the caller's id.
 */
package cz.norsavo.memorix.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cz.norsavo.memorix.R;
import cz.norsavo.memorix.page.main.MainActivity;

public class NotificationUtils {

    public static void showNotification(Context context, int notificationId, String title, String text) {
        Intent i = new Intent(context, MainActivity.class);
        // CLEAR_TOP closes any activities that sit above an existing MainActivity in its task.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once, and every call uses request
        // code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_ONE_SHOT);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // On API 26 and later it posts to the channel "notification", registered below. A null
        // title becomes empty.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "notification")
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title != null ? title : "")
                .setContentText(text)
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // If the service is unavailable, nothing is posted and no error is raised.
        if(notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Runs on every call and names the channel after the app.
                notificationManager.createNotificationChannel(new NotificationChannel("notification", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Posting again with the same notificationId replaces the notification shown under
            // that id.
            notificationManager.notify(notificationId, builder.build());
        }
    }

}
