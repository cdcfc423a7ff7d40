/*
 * Returns the directory's entries one per call, listing them on the first call, then the directory
 * itself, then null.
 */
package app.files;

import java.io.File;

/**
 * Gives each child of the directory first, then the directory itself.
 */
public final class BottomUpDirectoryNode extends DirectoryNode {
    public boolean rootVisited;
    public File[] children;
    public int index;

    public BottomUpDirectoryNode(FileTreeIterator owner, File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.children == null) {
            this.children = this.file.listFiles();
            // listFiles gives null for an unreadable or non-directory path; the node then yields
            // only itself.
            if (this.children == null) {
                this.children = new File[0];
            }
        }
        if (this.index < this.children.length) {
            return this.children[this.index++];
        }
        if (!this.rootVisited) {
            this.rootVisited = true;
            return this.file;
        }
        // Every call after the directory has been returned ends here.
        return null;
    }
}
