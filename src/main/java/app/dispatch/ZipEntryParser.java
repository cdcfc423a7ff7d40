/*
 * Parses ZIP local file headers from data that arrives in arbitrary chunks. Bytes are gathered in
 * buffer first up to the 30-byte fixed header, then up to the full header including file name and
 * extra field. consume reports how many bytes of a chunk it took, or -1 when the chunk ran out
 * first. buildEntry turns what has been gathered into a ZipEntryRecord. Once a header is complete,
 * buildEntry also resets the fields for the next entry.
 */
package app.dispatch;

import java.util.Arrays;

public final class ZipEntryParser {
    public byte[] buffer = new byte[4096];
    public String entryName = null;
    public int compressionMethod = -1;
    public long compressedSize = -1;
    /**
     * Target header length; it starts at the 30-byte fixed part and grows to 30 + name length +
     * extra length once the signature is read.
     */
    public int dataEnd = 30;
    public boolean invalid = false;
    /**
     * -1 means the fixed header has not been decoded yet, so the decoding runs once per entry.
     */
    public long signature = -1;
    public int nameLength = -1;
    /**
     * Number of header bytes gathered into buffer so far.
     */
    public int bufferLength = 0;

    // Collects a local file header from the given chunk; returns the bytes taken, or -1 when more data is needed.
    public final int consume(int offset, byte[] data, int length) {
        // Takes at most the bytes still missing from the fixed header; 0 means it was already
        // complete.
        int upTo = readUpTo(30, data, offset, length);
        if (upTo != -1) {
            if (this.signature == -1) {
                byte[] header = this.buffer;
                // Combines two little-endian 16-bit fields into an unsigned 32-bit value. Offsets
                // 18, 8, 26 and 28 below follow the same local header layout.
                long value = 4294967295L & ((ByteReader.readUnsignedShort(2, header) << 16) | ByteReader.readUnsignedShort(0, header));
                this.signature = value;
                // Local file header signature
                if (value == 67324752) {
                    this.invalid = false;
                    byte[] headerBytes = this.buffer;
                    this.compressedSize = 4294967295L & ((ByteReader.readUnsignedShort(20, headerBytes) << 16) | ByteReader.readUnsignedShort(18, headerBytes));
                    this.compressionMethod = ByteReader.readUnsignedShort(8, this.buffer);
                    this.nameLength = ByteReader.readUnsignedShort(26, this.buffer);
                    // A name length of 10 and an extra length of 4 give a full header of 44 bytes.
                    int headerLength = ByteReader.readUnsignedShort(28, this.buffer) + this.nameLength + 30;
                    this.dataEnd = headerLength;
                    int capacity = this.buffer.length;
                    // Doubles capacity until the header fits, so a 5000-byte header grows 4096 to
                    // 8192.
                    if (capacity < headerLength) {
                        do {
                            capacity += capacity;
                        } while (capacity < headerLength);
                        this.buffer = Arrays.copyOf(this.buffer, capacity);
                    }
                } else {
                    this.invalid = true;
                }
            }
            // Reads the rest of the header starting just past what the first read took. For an
            // invalid signature dataEnd stays 30, so this returns 0.
            int upTo2 = readUpTo(this.dataEnd, data, upTo + offset, length - upTo);
            if (upTo2 == -1) {
                return -1;
            }
            int consumed = upTo + upTo2;
            if (!this.invalid && this.entryName == null) {
                // Decodes the name with the platform default charset, and only for a valid header
                // on the first complete pass.
                this.entryName = new String(this.buffer, 30, this.nameLength);
            }
            return consumed;
        }
        return -1;
    }

    public final ZipEntryRecord buildEntry() {
        int filled = this.bufferLength;
        int headerLength = this.dataEnd;
        // An incomplete header gives a record flagged true with the partial bytes, and no state is
        // reset, so more chunks can still be fed in.
        if (filled < headerLength) {
            return new ZipEntryRecord(this.entryName, this.compressedSize, this.compressionMethod, true, this.invalid, Arrays.copyOf(this.buffer, filled));
        }
        ZipEntryRecord entry = new ZipEntryRecord(this.entryName, this.compressedSize, this.compressionMethod, false, this.invalid, Arrays.copyOf(this.buffer, headerLength));
        // Resetting every field to its initial value lets the next consume start a fresh header.
        this.bufferLength = 0;
        this.nameLength = -1;
        this.signature = -1;
        this.invalid = false;
        this.dataEnd = 30;
        this.compressedSize = -1;
        this.compressionMethod = -1;
        this.entryName = null;
        return entry;
    }

    /**
     * Copies into buffer until bufferLength reaches targetLen. It returns 0 if already there, the
     * bytes copied if the target is reached, or -1 when the chunk ran out. A -1 result means all
     * length bytes were copied and kept. With 20 buffered, a target of 30 and 15 available, it
     * copies 10 and returns 10.
     */
    public final int readUpTo(int targetLen, byte[] data, int offset, int length) {
        int filled = this.bufferLength;
        if (filled >= targetLen) {
            return 0;
        }
        int min = Math.min(length, targetLen - filled);
        System.arraycopy(data, offset, this.buffer, this.bufferLength, min);
        this.bufferLength += min;
        if (this.bufferLength >= targetLen) {
            return min;
        }
        return -1;
    }
}
