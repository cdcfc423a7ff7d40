/*
 * Creates a bare service through Robolectric and runs a DeferredAction built from a notification,
 * the id 7, the value 2 and that service. It then reads the shadow notification manager to check
 * that the same notification object was posted under id 7.
 */
package ui.callback;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeferredActionTest {

    /**
     * Robolectric.setupService needs a concrete Service class to instantiate. onBind returns null,
     * so nothing can bind to this service.
     */
    public static class ForegroundService extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    @Test
    public void foregroundNotificationIsPosted() {
        Service service = Robolectric.setupService(ForegroundService.class);
        Notification notification = new Notification();
        new DeferredAction(notification, 7, 2, service).run();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps what was posted for each id, so the lookup uses 7, the id passed to
        // DeferredAction, and compares by identity.
        assertSame(notification, shadowOf(manager).getNotification(7));
    }
}
