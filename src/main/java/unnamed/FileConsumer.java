/*
 * Consumer that casts each object it receives to File and hands it to Ag.a; any other type fails
 * the cast.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;
import io.appmetrica.analytics.impl.Ag;

import java.io.File;

public final class FileConsumer implements Consumer {

   @Override
   public final void consume(Object file) {
      Ag.a((File) file);
   }
}
