/*
 * Lays out files under ShopManager's base directory with backdated modification times, runs
 * StaleFileCleaner, and checks that only what is past its age limit goes.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.play.core.assetpacks.a_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StaleFileCleanerTest {

    /**
     * Creates the parent directories and the file, then sets its modification time to now minus
     * age milliseconds.
     */
    private static File file(File parent, String name, long age) throws Exception {
        parent.mkdirs();
        File file = new File(parent, name);
        file.createNewFile();
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    @Test
    public void expiredVersionsAndTemporaryFilesGo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShopManager storage = new ShopManager(context, new PackageVersionCache(context));
        File pack = new File(storage.baseDirectory(), "pack_1");
        // Version directory "1" holds a marker older than staleMarkerMaxAge; the test expects the
        // whole directory removed.
        file(new File(pack, "1"), "stale.tmp", ShopManager.staleMarkerMaxAge + 60_000);
        // Version "2" has a fresh file and must be kept.
        File kept = file(new File(pack, "2"), "skin.png", 0);
        // Each old file is 60 000 ms past its limit, so the result never depends on clock timing
        // at the boundary.
        File oldTmp = file(new File(storage.baseDirectory(), "_tmp"), "part", ShopManager.tmpFileMaxAge + 60_000);
        File newTmp = file(new File(storage.baseDirectory(), "_tmp"), "part2", 0);

        new StaleFileCleaner(new a_2(storage, null, null), 1).run();

        assertFalse(new File(pack, "1").exists());
        assertTrue(kept.exists());
        assertTrue(new File(new File(pack, "2"), "stale.tmp").exists());
        // The old temporary file goes, while the fresh one beside it in the same _tmp directory
        // stays.
        assertFalse(oldTmp.exists());
        assertTrue(newTmp.exists());
    }
}
