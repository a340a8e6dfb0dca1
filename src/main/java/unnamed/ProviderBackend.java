/*
 * Builds a Session for a Descriptor through the shared application holder. When the descriptor is
 * enabled, it first initializes the transport runtime, creates a factory for UploadDestination and
 * collects a TransportEventLogger. The session is then created from the application context, the
 * MlSdkInstanceStore service and the descriptor's label.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ProviderBackend extends AbstractBackend {
    public ProviderBackend(int index) {
        super(index);
    }

    @Override
    public final Object compute(Object input) {
        Descriptor descriptor = (Descriptor) input;
        Object lock = Session.lock;
        AppHolder application = AppHolder.getInstance();
        Context context = AppHolder.getInstance().getContext();
        ArrayList loggers = new ArrayList<>();
        if (descriptor.isEnabled()) {
            TransportEventLogger logger = new TransportEventLogger();
            UploadDestination destination = UploadDestination.INSTANCE;
            TransportRuntimeHolder.initialize(context);
            TransportRuntimeHolder.getInstance().newFactory(destination);
            UploadDestination.encodings.contains(new PayloadEncoding("json"));
            loggers.add(logger);
        }
        String label = descriptor.getLabel();
        Context context2 = application.getContext();
        MlSdkInstanceStore service = application.getService(MlSdkInstanceStore.class);
        return new Session(context2, service, label);
    }
}
