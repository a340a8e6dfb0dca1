/*
 * Runs a list of session configurators against a camera2 SessionConfiguration in list order and
 * reports the first result with a non-zero code. It returns a zero result only when every
 * configurator in the list returns zero.
 */
package unnamed;

import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Iterator;

public final class SessionConfigurationChain implements SessionConfigurator {
    public final ArrayList configurators;

    public SessionConfigurationChain(ArrayList arrayList) {
        this.configurators = arrayList;
    }

    // returns the first non-zero result, or a zero result if every configurator passes
    @Override
    public final SessionConfigurator.Result configure(SessionConfiguration sessionConfiguration) {
        // An empty list calls nothing and returns a zero result.
        Iterator it = this.configurators.iterator();
        while (it.hasNext()) {
            SessionConfigurator.Result configure = ((SessionConfigurator) it.next()).configure(sessionConfiguration);
            // The loop stops at the first non-zero code, so configurators after it are never
            // called.
            if (configure.code != 0) {
                return configure;
            }
        }
        return new SessionConfigurator.Result(0);
    }
}
