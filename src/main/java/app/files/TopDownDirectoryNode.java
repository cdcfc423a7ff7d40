/*
 * Returns the directory itself on the first call, then lists its entries once and returns one per
 * call, and null after the last.
 */
package app.files;

import java.io.File;

/**
 * Gives the directory itself first, then each of its children.
 */
public final class TopDownDirectoryNode extends DirectoryNode {
    public boolean rootVisited;
    public File[] children;
    public int index;

    public TopDownDirectoryNode(FileTreeIterator owner, File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        }
        if (this.children == null) {
            this.children = this.file.listFiles();
            // A null listing (unreadable or not a directory) becomes empty, so only the directory
            // is returned.
            if (this.children == null) {
                this.children = new File[0];
            }
        }
        return this.index < this.children.length ? this.children[this.index++] : null;
    }
}
