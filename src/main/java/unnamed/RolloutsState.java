/*
 * Value wrapper around a set of rollout assignments. Equality and hashing delegate to the set, so
 * two states are equal when their sets hold equal elements, whatever the insertion order.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RolloutsState)) {
      return false;
    }
    RolloutsState other = (RolloutsState) obj;
    return rolloutAssignments.equals(other.rolloutAssignments);
  }

  @Override
  public final int hashCode() {
    // The set's hash XORed with 1000003. For example, an empty set hashes to 0, which gives
    // 1000003.
    return rolloutAssignments.hashCode() ^ 1000003;
  }

  @Override
  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
  }
}
