/*
 * Opens a Session from a request, options and a long value.
 */
package unnamed;

public interface SessionFactory extends SessionBase {
    Session openSession(SessionRequest sessionRequest, SessionOptions sessionOptions, long value);
}
