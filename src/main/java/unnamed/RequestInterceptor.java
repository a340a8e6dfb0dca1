/*
 * Hook that maps a backend request to a response and transforms transport events.
 */
package unnamed;

public interface RequestInterceptor {
    BackendResponse interceptRequest(BackendRequest backendRequest);

    TransportEvent interceptEvent(TransportEvent event);
}
