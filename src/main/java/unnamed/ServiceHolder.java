/*
 * Immutable holder for one Android Service, set at construction.
 */
package unnamed;

import android.app.Service;

public final class ServiceHolder {
    public final Service service;

    public ServiceHolder(Service service) {
        this.service = service;
    }
}
