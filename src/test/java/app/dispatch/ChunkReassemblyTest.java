/*
 * Builds an in-memory zip with one STORED entry and feeds ZipEntryParser its bytes in two chunks,
 * so the local header has to be put together across calls. Zero bytes must give an invalid entry,
 * and ConcatenatedFileInputStream must read two files as one stream.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class ChunkReassemblyTest {

    @Test
    public void localHeaderIsParsedAcrossChunks() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // A STORED entry must have its size and CRC set before putNextEntry, or
            // ZipOutputStream throws; hence the CRC32 over the data.
            out.setMethod(ZipOutputStream.STORED);
            ZipEntry entry = new ZipEntry("skins/steve.png");
            byte[] data = {1, 2, 3, 4, 5};
            entry.setSize(data.length);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(data);
            entry.setCrc(crc.getValue());
            out.putNextEntry(entry);
            out.write(data);
            out.closeEntry();
        }
        byte[] bytes = zip.toByteArray();
        ZipEntryParser parser = new ZipEntryParser();
        // Twenty bytes are fewer than the 30-byte fixed part of a local header, so consume returns
        // -1 to ask for more.
        assertEquals(-1, parser.consume(0, bytes, 20));
        int taken = parser.consume(20, bytes, bytes.length - 20);
        // The header is 30 fixed bytes plus the 15-byte name, 45 in all; 20 came in the first
        // chunk, so only 25 are taken from the second and the entry data is left alone.
        assertEquals(30 + "skins/steve.png".length() - 20, taken);
        ZipEntryRecord record = parser.buildEntry();
        assertEquals("skins/steve.png", record.name);
        // Method 0 is the zip code for stored, matching STORED above; size is the 5 data bytes.
        assertEquals(0, record.method);
        assertEquals(5, record.size);
        assertFalse(record.invalid);
        assertFalse(record.incomplete);

        ZipEntryParser notZip = new ZipEntryParser();
        // Sixty-four zero bytes do not start with a local-header signature, so the built entry is
        // flagged invalid.
        notZip.consume(0, new byte[64], 64);
        assertTrue(notZip.buildEntry().invalid);
    }

    @Test
    public void chunkFilesReadAsOneStream() throws Exception {
        File first = File.createTempFile("chunk", "0");
        File second = File.createTempFile("chunk", "1");
        Files.write(first.toPath(), new byte[] {1, 2});
        Files.write(second.toPath(), new byte[] {3});
        byte[] read = new byte[3];
        // The enumeration's order sets the read order: first file's 1, 2, then the second file's
        // 3.
        try (InputStream in = new ConcatenatedFileInputStream(Collections.enumeration(Arrays.asList(first, second)))) {
            assertEquals(3, in.readNBytes(read, 0, 3));
            // -1 comes only once both files are used up.
            assertEquals(-1, in.read());
        }
        assertArrayEquals(new byte[] {1, 2, 3}, read);
    }
}
