/*
 * Value object that pairs a deleted-by-user flag with an optional debt kind. Equality, hashing and
 * the text form are all built from both fields.
 */
package unnamed;

public final class MoveToPaidVO {
   public final boolean deletedByUser;
   public final DebtKind offenceType;

   public MoveToPaidVO() {
      this(0);
   }

   public MoveToPaidVO(int mask) {
      // The mask argument is ignored. This constructor, like the no-argument one, gives false and
      // a null offence type.
      this(false, null);
   }

   public MoveToPaidVO(boolean deletedByUser, DebtKind offenceType) {
      this.deletedByUser = deletedByUser;
      this.offenceType = offenceType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveToPaidVO)) {
         return false;
      } else {
         MoveToPaidVO that = (MoveToPaidVO)other;
         if (this.deletedByUser != that.deletedByUser) {
            return false;
         } else {
            // Debt kinds are compared by reference, and two nulls count as equal.
            return this.offenceType == that.offenceType;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Fields are combined with a factor of 31. For example, true with a null kind gives
      // Boolean.hashCode(true) * 31 + 0, which is 1231 * 31 = 38161.
      int result = Boolean.hashCode(this.deletedByUser) * 31;
      DebtKind offenceType = this.offenceType;
      return result + (offenceType == null ? 0 : offenceType.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MoveToPaidVO(deletedByUser=");
      builder.append(this.deletedByUser);
      builder.append(", offenceType=");
      builder.append(this.offenceType);
      builder.append(")");
      return builder.toString();
   }
}
