/*
 * Holds a backend API reference under the name sessionData and nothing else.
 */
package unnamed;

public final class SessionHolder2 {
    public final BackendApi sessionData;

    public SessionHolder2(BackendApi sessionData) {
        this.sessionData = sessionData;
    }
}
