/*
 * Exposes an Enumeration of File objects as one InputStream, opening each file lazily and only
 * when the previous one runs dry. The constructor opens the first file right away, and a null
 * currentStream means every file has been read. Both read methods skip empty files by advancing
 * until they get data or the enumeration ends.
 */
package app.dispatch;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

// Reads the given files one after another as a single stream.
public final class ConcatenatedFileInputStream extends InputStream {
    public final Enumeration files;
    public FileInputStream currentStream;

    /**
     * The first file is opened here, so a missing first file makes construction throw
     * FileNotFoundException.
     */
    public ConcatenatedFileInputStream(Enumeration files) throws IOException {
        this.files = files;
        openNextFile();
    }

    /**
     * Closes the current file before advancing so at most one descriptor is open. Each element is
     * cast to File, and any other type throws ClassCastException.
     */
    public final void openNextFile() throws IOException {
        if (this.currentStream != null) {
            this.currentStream.close();
        }
        if (this.files.hasMoreElements()) {
            File nextFile = (File) this.files.nextElement();
            FileInputStream fileInputStream = new FileInputStream(nextFile);
            this.currentStream = fileInputStream;
            return;
        }
        this.currentStream = null;
    }

    @Override
    public final void close() throws IOException {
        // Closes the open file and nulls it, so later reads return -1 without touching the
        // enumeration.
        super.close();
        if (this.currentStream != null) {
            this.currentStream.close();
            this.currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        // An empty file returns -1 at once and the loop moves on. With files of 0 and 3 bytes, the
        // first call returns the second file's first byte.
        while (this.currentStream != null) {
            int read = this.currentStream.read();
            if (read == -1) {
                openNextFile();
            } else {
                return read;
            }
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        // Once exhausted, -1 is returned before the argument checks run.
        if (this.currentStream == null) {
            return -1;
        }
        Objects.requireNonNull(buffer);
        if (off < 0 || len < 0 || len > buffer.length - off) {
            throw new IndexOutOfBoundsException();
        }
        if (len == 0) {
            return 0;
        }
        // A read of 0 or -1 bytes advances to the next file. A single call never spans two files,
        // so it may return fewer than len bytes.
        do {
            int read = this.currentStream.read(buffer, off, len);
            if (read > 0) {
                return read;
            }
            openNextFile();
        } while (this.currentStream != null);
        return -1;
    }
}
