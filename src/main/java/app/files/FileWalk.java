/*
 * Lazy sequence with two modes, fixed by the constructor used. A File root is walked by
 * FileTreeIterator, always bottom-up, while a supplier and a function are iterated by
 * SequenceIterator. The root and direction fields hold whichever objects the active mode needs.
 */
package app.files;

import app.func.Function;
import app.func.Supplier;
import app.iterators.SequenceIterator;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.sequences.Sequence;

public final class FileWalk implements Sequence {
    public final Object root;

    public final Object direction;

    public final int mode;

    public FileWalk(File root) {
        this.mode = 0;
        FileWalkDirection walkDirection = FileWalkDirection.BOTTOM_UP;
        this.root = root;
        this.direction = walkDirection;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FileTreeIterator(this);
            default:
                return new SequenceIterator(this);
        }
    }

    public FileWalk(Supplier root, Function direction) {
        this.mode = 1;
        this.root = root;
        this.direction = direction;
    }
}
