/*
 * Builds and posts a viewing-reminder notification when the job runs. The constructor fills
 * mContext and mDataManager through the app component, so both are set before onRunJob uses them.
 * onRunJob makes sure the notification channel exists on Android O and later, builds the
 * notification with text from DataManager, attaches an intent that opens SplashActivity, posts it,
 * and reports success on every run.
 */
package ihor.tv.luganet.jobs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.evernote.android.job.Job;

import ihor.tv.luganet.App;
import ihor.tv.luganet.R;
import ihor.tv.luganet.data.DataManager;
import ihor.tv.luganet.feature.login.activities.SplashActivity;
import ihor.tv.luganet.utils.Constants;

import java.util.Random;

import javax.inject.Inject;

public class NotificationJob extends Job {
    @Inject
    DataManager mDataManager;
    @Inject
    Context mContext;

    NotificationJob() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected Result onRunJob(@NonNull Params params) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; on older versions the channel id given to the builder
        // below is ignored.
        if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only if it is not yet registered, so these light, vibration
            // and visibility settings take effect only the first time.
            if (notificationManager.getNotificationChannel(Constants.Remote.NOTIFICATION_CHANNEL_ID) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(Constants.Remote.NOTIFICATION_CHANNEL_ID, "Vistacast notification tv", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // Auto-cancel removes the notification once it is tapped, and local-only keeps it from
        // being bridged to other devices.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, Constants.Remote.NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Напоминание о просмотре")
                .setContentText(mDataManager.getReminderText())
                .setAutoCancel(true)
                .setLocalOnly(true)
                .setDefaults(Notification.DEFAULT_SOUND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setSmallIcon(R.drawable.logo_app);
        else
            builder.setSmallIcon(R.drawable.logo_app);

        Intent resultIntent = new Intent(mContext, SplashActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing SplashActivity to the front
        // instead of stacking a new copy.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one PendingIntent,
        // which is updated in place.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
        // A random id is used for each post, so a new reminder is posted as its own notification
        // instead of reusing a fixed id.
        notificationManagerCompat.notify(new Random().nextInt(), builder.build());
        return Result.SUCCESS;
    }
}
