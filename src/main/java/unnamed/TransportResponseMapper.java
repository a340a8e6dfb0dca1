/*
 * Maps a TransportResponse to its transport; any other input fails the cast with
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportResponse;

public final class TransportResponseMapper implements Function1 {
   @Override
   public final Object invoke(Object value) {
      TransportResponse response = (TransportResponse)value;
      return response.getTransport();
   }
}
