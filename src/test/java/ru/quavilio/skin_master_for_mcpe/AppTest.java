/*
 * Checks that, by the time the test runs, the application object Robolectric built from the
 * manifest has stored itself in App.instance and has set up the static api client and the pool's
 * executor.
 */
package ru.quavilio.skin_master_for_mcpe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateRunsToTheRestClient() {
        // The manifest's application class is created and started by the host.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(App.api);
        assertNotNull(App.pool.executor);
    }
}
