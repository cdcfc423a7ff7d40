/*
 * Walks a file tree lazily as a Kotlin AbstractIterator, keeping a stack of nodes whose top is the
 * directory currently being read. Each computeNext call draws entries from the top node, entering
 * subdirectories and popping exhausted nodes until a file can be returned.
 */
package app.files;

import java.io.File;
import java.util.ArrayDeque;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.io.FileWalkDirection;

public final class FileTreeIterator extends AbstractIterator {
    public final FileWalk config;

    public final ArrayDeque stack;

    // Descends into directories until a file or a finished directory is reached.
    @Override
    public final void computeNext() {
        File file;
        while (true) {
            ArrayDeque arrayDeque = this.stack;
            FileNode fileNode = (FileNode) arrayDeque.peek();
            if (fileNode == null) {
                file = null;
                break;
            }
            file = fileNode.nextFile();
            if (file == null) {
                arrayDeque.pop();
                continue;
            }
            // A node returning its own directory is emitting that directory, so it is returned
            // rather than pushed again; plain files are also returned directly.
            if (file.equals(fileNode.file) || !file.isDirectory()) {
                break;
            }
            // At this depth a subdirectory is returned without being entered.
            if (arrayDeque.size() >= Integer.MAX_VALUE) {
                break;
            }
            arrayDeque.push(newNode(file));
        }
        if (file != null) {
            setNext(file);
        } else {
            done();
        }
    }

    public FileTreeIterator(FileWalk fileWalk) {
        this.config = fileWalk;
        this.stack = new ArrayDeque();
        if (((File) fileWalk.root).isDirectory()) {
            this.stack.push(newNode((File) fileWalk.root));
        } else if (((File) fileWalk.root).isFile()) {
            this.stack.push(new SingleFileNode((File) fileWalk.root));
        } else {
            // A root that is neither a directory nor a file, such as a missing path, yields an
            // empty walk.
            done();
        }
    }

    public final DirectoryNode newNode(File f) {
        int ordinal = ((FileWalkDirection) this.config.direction).ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return new BottomUpDirectoryNode(this, f);
            }
            throw new NoWhenBranchMatchedException();
        } else {
            return new TopDownDirectoryNode(this, f);
        }
    }
}
