/*
 * Static lookup tables keyed by the in-app review error codes -1, -2 and -100. One map gives
 * advice text for each code, and the other gives the code's constant name.
 */
package unnamed;

import java.util.HashMap;

public final class ReviewErrorMessages {
   public static final HashMap errorMessages = new HashMap<>();
   public static final HashMap errorNames = new HashMap<>();

   static {
      // Both maps use the same three Integer keys. Looking up any other code returns null from
      // either map.
      Integer playStoreNotFound = -1;
      errorMessages.put(playStoreNotFound, "The Play Store app is either not installed or not the official version.");
      Integer invalidRequest = -2;
      errorMessages.put(invalidRequest, "Call first requestReviewFlow to get the ReviewInfo.");
      Integer internalError = -100;
      errorMessages.put(internalError, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
      errorNames.put(playStoreNotFound, "PLAY_STORE_NOT_FOUND");
      errorNames.put(invalidRequest, "INVALID_REQUEST");
      errorNames.put(internalError, "INTERNAL_ERROR");
   }
}
