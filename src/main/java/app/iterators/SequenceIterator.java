package app.iterators;

import app.files.FileWalk;
import app.func.Function;
import app.func.Supplier;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates a generated sequence: the seed first, then next of each value, until a value is null.
 */
public final class SequenceIterator implements Iterator {
    public final FileWalk sequence;
    public Object nextItem;
    /**
     * -2 before the seed, -1 when the next value is not computed yet, 0 when done, 1 when ready.
     */
    public int nextState = -2;

    public SequenceIterator(FileWalk sequence) {
        this.sequence = sequence;
    }

    public final void calcNext() {
        if (this.nextState == -2) {
            this.nextItem = ((Supplier) this.sequence.root).invoke();
        } else {
            this.nextItem = ((Function) this.sequence.direction).invoke(this.nextItem);
        }
        this.nextState = this.nextItem == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.nextState = -1;
        return this.nextItem;
    }
}
