/*
 * Static wrappers around Android notification-channel and receiver-registration calls. Three fixed
 * channel IDs each pair a create method with a get method. The create methods only build channel
 * objects and never register them with a manager, so a get returns null until that channel exists.
 * The receiver helpers differ in export flags, the permission a sender must hold, and whether a
 * real receiver is passed.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

public abstract class NotificationHelper {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT
    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    /**
     * Unlike the fallback and availability channels, the importance comes from the caller while
     * the display name is fixed.
     */
    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    // Importance 4 is NotificationManager.IMPORTANCE_HIGH
    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void noOp() {
    }

    // Flag 4 is Context.RECEIVER_NOT_EXPORTED; a null receiver only returns the sticky intent
    public static Intent registerStickyReceiver(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    /**
     * Uses the same not-exported flag as the sticky helper, but with a real receiver, so later
     * matching broadcasts reach onReceive.
     */
    public static void registerNotExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    /**
     * Only senders holding the Play billing broadcast permission can deliver here; the null
     * handler runs onReceive on the main thread, and export behaviour depends on the caller's
     * flags.
     */
    public static void registerBillingReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    /**
     * Same as registerNotExportedReceiver except that the caller picks the flags.
     */
    public static void registerReceiverWithFlags(Context context, final BroadcastReceiver channelReceiver, IntentFilter intentFilter, int flags) {
        context.registerReceiver(channelReceiver, intentFilter, flags);
    }

    /**
     * Replaces the whole colorMode bit field, so any bits missing from the passed value are
     * cleared.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
