/*
 * Builds a scanner client from caller options. It pairs the detector the registry returns for
 * those options with an executor from the provider and a helper keyed by a module name. The
 * instance cache passed to the constructor is not kept.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BarcodeScannerFactory {

    public final ScannerComponentRegistry componentRegistry;
    public final ExecutorSource executorProvider;

    public BarcodeScannerFactory(
            ScannerComponentRegistry componentRegistry,
            ExecutorSource executorProvider,
            ScannerInstanceCache instanceCache) {
        this.componentRegistry = componentRegistry;
        this.executorProvider = executorProvider;
    }

    public final ScannerClient createScanner(ScannerOptions options) {
        final DetectorTask imageConverter =
                (DetectorTask) this.componentRegistry.getDetector(options);
        final Executor executor = (Executor) this.executorProvider.executor.get();
        // The module name is "barcode-scanning" when the module check passes, and the Play
        // services name otherwise.
        return new ScannerClient(
                options,
                imageConverter,
                executor,
                SqlHelper.forModule(
                        !BarcodeScannerUtils.isModuleAvailable()
                                ? "play-services-mlkit-barcode-scanning"
                                : "barcode-scanning"));
    }
}
