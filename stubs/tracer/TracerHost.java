// Stand-in for the crash tracer's host interface (ru.ok.tracer, not served here): the application
// class marks itself with it and implements no member.
package tracer;

public interface TracerHost {
}
