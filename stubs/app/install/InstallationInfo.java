package app.install;

/** Stand-in for firebase-common's LibraryVersion (internal): a library or platform attribute and its value. */
public final class InstallationInfo {
    public final String libraryName;
    public final String version;

    public InstallationInfo(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
