/*
 * Holds a file; nextFile yields entries one by one, returning null once exhausted.
 */
package app.files;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public abstract File nextFile();

    public FileNode(File file) {
        this.file = file;
    }
}
