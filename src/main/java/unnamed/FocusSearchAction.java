/*
 * One-argument function that runs a directional focus search from owner within parentOwner, but
 * only while initialOwner is still the active focus owner. It reports the outcome to the caller as
 * a Boolean or as null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FocusSearchAction extends Lambda
      implements Function1 {
   public final ProfileState initialOwner;
   public final ProfileState owner;
   public final ProfileState parentOwner;
   public final int direction;
   public final FocusSearchHost.FocusSearchCallback callback;

   public FocusSearchAction(ProfileState initialOwner, ProfileState owner, ProfileState parentOwner, int direction, FocusSearchHost.FocusSearchCallback callback) {
      super(1);
      this.initialOwner = initialOwner;
      this.owner = owner;
      this.parentOwner = parentOwner;
      this.direction = direction;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object obj) {
      Provider3.Predicate predicate = (Provider3.Predicate) obj;

      // If the active focus owner is no longer initialOwner, it returns TRUE without running the
      // search.
      if (FocusUtils.getFocusManager(this.owner).getFocusOwner().getActive() != this.initialOwner) {
         return Boolean.TRUE;
      }
      boolean found = FocusSearchUtils.search(this.owner, this.parentOwner, this.direction, this.callback);
      // A failed search returns null only when the predicate's test() is true; otherwise the boxed
      // search result is returned.
      if (!found && predicate.test()) {
         return null;
      }
      return found;
   }
}
