package unnamed;

import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.impl.Ll;

public final class ReporterFactory implements io.appmetrica.analytics.impl.ue {

    public ReporterFactory() {
        
    }

    @Override
    public final Ll a(J0 value) {
        // Delegates straight through, with no checks or caching here.
        return io.appmetrica.analytics.impl.ke.b(value);
    }

}
