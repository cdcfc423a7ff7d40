/*
 * Static helpers that set JobInfo constraints, create a vibration effect, build and tune
 * notification channels, and enable a StrictMode check. Each forwards to one platform call, and
 * setters change the object passed in.
 */
package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Color;
import android.os.StrictMode;
import android.os.VibrationEffect;

public abstract class VibrationCompat {
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static VibrationEffect createOneShotVibration() {
        // One-shot vibration of 200 ms at the device's default strength.
        return VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static NotificationChannel createChannel(String channelId, String channelName) {
        return new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createScreenRecordChannel() {
        // IMPORTANCE_NONE, unlike the high importance used by createChannel, so notifications on
        // this channel are not shown.
        return new NotificationChannel("ScreenRecordChannelId", "Screen Record Channel", NotificationManager.IMPORTANCE_NONE);
    }

    public static void muteChannelSound(NotificationChannel channel) {
        // Null sound and null audio attributes silence the channel.
        channel.setSound(null, null);
    }

    public static void applyLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void configureLockscreen(NotificationChannel channel) {
        // On a secure lock screen the notification appears with its content hidden.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder policyBuilder) {
        policyBuilder.detectUnbufferedIo();
    }
}
