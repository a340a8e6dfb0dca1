/*
 * Builds a ServiceLoaderResult from an iterator over service factories, turned into a sequence and
 * passed through mda.e. The factory array is empty, so the iterator yields nothing. A failure
 * while creating the iterator is rethrown as ServiceConfigurationError, keeping the cause.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.jvm.functions.Function0;

public final class LazyServiceProvider implements Function0 {
   @Override
   public final Object invoke() {
      Iterator servicesIterator;
      Throwable cause;
      try {
         servicesIterator = Arrays.asList(new ServiceFactory[0]).iterator();
      } catch (Throwable throwable) {
         cause = throwable;
         throw new ServiceConfigurationError(cause.getMessage(), cause);
      }

      return ServiceLoaderResult.from(mda.e(IteratorAdapter.asSequence(servicesIterator)));
   }
}
