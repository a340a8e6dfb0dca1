/*
 * Stateless function mapping an StsResponse to the value of its getSts getter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.StsResponse;

public final class StsResponseMapper implements Function1 {
   public StsResponseMapper() {
   }

   public final Object invoke(Object response) {
      return ((StsResponse)response).getSts();
   }
}
