/*
 * Posts a delayed refresh on the main looper and wraps that handler and runnable in an
 * ImageEditorState inside a ChannelRequest. It then checks that a ResultCallback told the app went
 * to the background keeps the refresh from ever running.
 */
package auth.internal;

import static org.junit.Assert.assertFalse;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import requests.ChannelRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultCallbackTest {

    @Test
    public void goingToBackgroundCancelsThePendingRefresh() {
        AtomicBoolean refreshed = new AtomicBoolean();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable refresh = () -> refreshed.set(true);
        handler.postDelayed(refresh, 1000);
        ChannelRequest refresher = new ChannelRequest(new ImageEditorState(handler, refresh), 0);
        new ResultCallback(refresher, 0).onBackgroundStateChanged(true);
        // Advancing the looper by 2000 ms, past the 1000 ms delay, would have run the refresh if
        // it were still queued.
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(refreshed.get());
    }
}
