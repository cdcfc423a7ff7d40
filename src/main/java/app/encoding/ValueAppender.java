/*
 * Adds int, long or object values keyed by a FieldDescriptor; each call returns an appender for
 * chaining and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ValueAppender {
    ValueAppender addInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ValueAppender addLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    ValueAppender addObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException;
}
