package app.net;

/** The server's answer to a call, as its delegate got it. */
public final class ResponseBody {
    public final retrofit2.Response<?> response;

    public ResponseBody(retrofit2.Response<?> response) {
        this.response = response;
    }
}
