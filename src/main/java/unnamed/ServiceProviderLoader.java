/*
 * Builds a ServiceLoaderResult from a fixed provider list holding one JfcFactory. Any failure
 * while creating the provider or its iterator is rethrown as ServiceConfigurationError with the
 * same message and cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;

public final class ServiceProviderLoader implements Function0 {

    @Override
    public final Object invoke() {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new ServiceProvider[]{new JfcFactory()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        // The sequence is drained into a list at once, so every provider exists before the result
        // is returned.
        return ServiceLoaderResult.of(SequencesKt.toList(IteratorAdapter.asSequence(iterator)));
    }
}
