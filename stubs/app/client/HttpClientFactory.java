// Stand-in for the crash tracer's report uploader (the tracer's server cannot be had): it sends
// nothing; it keeps each request it is handed, in order, and answers each one with HTTP 200 and an
// empty JSON body.
package app.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HttpClientFactory {
    public final List<Object> requests = new ArrayList<>();

    public synchronized Result execute(Object request) {
        requests.add(request);
        return new Result(200, new Body("{}".getBytes(StandardCharsets.UTF_8)));
    }

    /** The server's answer: its status code and body. */
    public static final class Result implements AutoCloseable {
        public final int code;
        public final Body body;
        public boolean closed;

        public Result(int code, Body body) {
            this.code = code;
            this.body = body;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    public static final class Body {
        public final byte[] bytes;

        public Body(byte[] bytes) {
            this.bytes = bytes;
        }
    }
}
