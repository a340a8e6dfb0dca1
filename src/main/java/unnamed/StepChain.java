package unnamed;

import java.util.List;

public final class StepChain {
    // Prepares each provider in order; if one fails, the ones already prepared are released in reverse order.
    public static void runAll(List<SurfaceProvider> providers) throws SurfaceProvider.ProviderException {
        if (providers.isEmpty()) return;
        int i = 0;
        try {
            while (true) {
                providers.get(i).prepare();
                if (++i < providers.size()) continue;
                return;
            }
        }
        catch (SurfaceProvider.ProviderException e) {
            for (int j = i - 1; j >= 0; --j) {
                providers.get(j).release();
            }
            throw e;
        }
    }
}
