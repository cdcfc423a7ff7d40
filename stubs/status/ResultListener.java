package status;

/** Stand-in for a library's lifecycle status listener (unidentified), as its status dispatch calls it. */
public interface ResultListener {
    void onStarted(ResultData data);

    void onEnded(ResultData data);

    void onCancelled(ResultData data);

    void onPaused();

    void onResumed();
}
