// Stand-in for the crash tracer's crash context (ru.ok.tracer, not served): what the registry holds under the
// crash plugin's key once a reporter registered.
package app.crash;

public interface MainView {
    void register();
}
