/*
 * Kotlin FileSystemException subclass that passes both files and the string straight to its
 * superclass.
 */
package app.files;

import java.io.File;

import kotlin.io.FileSystemException;

public final class ChildFile extends FileSystemException {
    public ChildFile(File parentFile, File childFile, String filename) {
        super(parentFile, childFile, filename);
    }
}
