package app.files;

import java.io.File;

public final class ChildFile extends FileRelation {
    public ChildFile(File parentFile, File childFile, String filename) {
        super(parentFile, childFile, filename);
    }
}
