package status;

/** Stand-in for a library's status dispatcher (unidentified): hands one status to a listener. */
public interface StatusListener {
    void dispatch(ResultListener listener, ResultData data, boolean flag);
}
