package app.net;

/** Told how a server call ended: with the server's answer, or with the error that stopped it. */
public interface ResponseCallback {
    void onResponse(ServerCall call, ResponseBody body);

    void onFailure(ServerCall call, Throwable error);
}
