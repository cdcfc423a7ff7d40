package paths;

import java.io.File;

/** File path helpers. */
public final class PathHelpers {
    private PathHelpers() {
    }

    /** The file of the relative path under the directory. */
    public static File resolve(File directory, String relative) {
        return new File(directory, relative);
    }
}
