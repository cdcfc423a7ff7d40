package status;

/** Stand-in for the data a library's status dispatch hands to its listeners: the source the status is about. */
public final class ResultData {
    public final Object source;

    public ResultData(Object source) {
        this.source = source;
    }
}
