/*
 * Static wrapper that passes a path to Outline.setPath.
 */
package app.graphics.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathHelper {
    public static void setPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
