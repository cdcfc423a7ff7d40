/*
 * Node for a root that is a plain file: it yields that file once, then null, so the iterator pops
 * it.
 */
package app.files;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean consumed;

    @Override
    public final File nextFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public SingleFileNode(File file) {
        super(file);
    }
}
