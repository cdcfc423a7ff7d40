/*
 * Static helpers over per-project SharedPreferences: getPrefs opens the file named by a fixed
 * prefix followed by the project id, and clearAll removes every key from such a file.
 */
package auth.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

public final class BrowserSessionStore
{
	public static BrowserSessionStore instance;
    public static final BrowserSessionStore INSTANCE= new BrowserSessionStore();
    
    public static SharedPreferences getPrefs(Context context, String projectId)
    {
        // Mode 0 is MODE_PRIVATE; each projectId gets its own preferences file.
        return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + projectId, 0);
    }
    
    public static void clearAll(SharedPreferences prefs)
    {
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> iterator = prefs.getAll().keySet().iterator();
        while (iterator.hasNext())
        {
            // Removals are only queued on the editor until apply, so the key set being iterated is
            // not changed during the loop.
            editor.remove(iterator.next());
        }
        editor.apply();
        return;
    }
}
