/*
 * Abstract FileNode that FileTreeIterator builds for each directory it enters.
 */
package app.files;

import java.io.File;

public abstract class DirectoryNode extends FileNode {
    public DirectoryNode(File file) {
        super(file);
    }
}
