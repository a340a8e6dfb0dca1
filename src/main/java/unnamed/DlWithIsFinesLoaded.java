/*
 * Value pair of an id and a loaded flag, with equality, hashing and text all built from both
 * fields.
 */
package unnamed;

public final class DlWithIsFinesLoaded {
   public final long dlId;
   public final boolean isFinesLoaded;

   public DlWithIsFinesLoaded(long dlId, boolean isFinesLoaded) {
      this.dlId = dlId;
      this.isFinesLoaded = isFinesLoaded;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DlWithIsFinesLoaded)) {
         return false;
      } else {
         DlWithIsFinesLoaded that = (DlWithIsFinesLoaded) other;
         // Both fields must match, and the ids are compared first.
         if (this.dlId != that.dlId) {
            return false;
         } else {
            return this.isFinesLoaded == that.isFinesLoaded;
         }
      }
   }

   @Override
   public final int hashCode() {
      int idHash = Long.hashCode(this.dlId);
      int loadedHash = Boolean.hashCode(this.isFinesLoaded);
      // For id 5 and true: Long.hashCode(5) is 5 and Boolean.hashCode(true) is 1231, giving 5 * 31
      // + 1231 = 1386.
      return idHash * 31 + loadedHash;
   }

   @Override
   public final String toString() {
      return "DlWithIsFinesLoaded(id=" + this.dlId + ", isFinesLoaded=" + this.isFinesLoaded + ")";
   }
}
