/*
 * Checks FileWalk both as a file-tree walk and as a generated sequence. Over a tree it yields
 * children before their directory, a lone file yields just itself and a missing path nothing.
 * Built from a seed supplier and a next function, it yields values until next returns null.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileWalkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Drains the iterator into a list so its whole order can be compared at once.
     */
    private static List<Object> all(Iterator<?> iterator) {
        List<Object> items = new ArrayList<>();
        iterator.forEachRemaining(items::add);
        return items;
    }

    @Test
    public void walkGivesChildrenBeforeTheirDirectory() throws Exception {
        File root = folder.newFolder("root");
        File sub = new File(root, "sub");
        sub.mkdir();
        File leaf = new File(sub, "a.png");
        leaf.createNewFile();
        // Deepest first: the leaf, then sub, then root last.
        assertEquals(Arrays.asList(leaf, sub, root), all(new FileWalk(root).iterator()));
        assertEquals(Arrays.asList(leaf), all(new FileWalk(leaf).iterator()));
        assertEquals(Arrays.asList(), all(new FileWalk(new File(root, "missing")).iterator()));
    }

    @Test
    public void generatedSequenceRunsFromSeedUntilNull() {
        FileWalk sequence = new FileWalk(() -> 1, n -> (Integer) n < 3 ? (Integer) n + 1 : null);
        // The sequence goes 1, 2, 3; at 3 the function returns null, so 3 is kept and the sequence
        // stops.
        assertEquals(Arrays.asList(1, 2, 3), all(sequence.iterator()));
    }
}
