package app.files;

import app.functions.SeedFunction;
import app.iteration.NextFunction;
import app.iterators.SequenceIterator;
import app.sequences.FileSequence;

import java.io.File;
import java.io.Serializable;
import java.util.Iterator;

public final class FileWalk implements FileSequence {
    public final Object root;

    public final Serializable direction;

    public final int mode;

    public FileWalk(File root) {
        this.mode = 0;
        WalkDirection walkDirection = WalkDirection.BOTTOM_UP;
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

    public FileWalk(SeedFunction root, NextFunction direction) {
        this.mode = 1;
        this.root = root;
        this.direction = direction;
    }
}
