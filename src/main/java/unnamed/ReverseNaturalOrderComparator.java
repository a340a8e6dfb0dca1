/*
 * Shared comparator that sorts Comparable values in descending natural order. It calls the second
 * argument's compareTo with the first. reversed returns NaturalOrderComparator's instance rather
 * than wrapping this one.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.NaturalOrderComparator;

public final class ReverseNaturalOrderComparator implements Comparator {
  public static final ReverseNaturalOrderComparator INSTANCE;

  static {
    ReverseNaturalOrderComparator reverseNaturalOrderComparator = new ReverseNaturalOrderComparator();
    INSTANCE = reverseNaturalOrderComparator;
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2) {
    // For compare(1, 2) the result is 2.compareTo(1), which is positive, so 2 sorts before 1.
    // Arguments that are not Comparable throw ClassCastException.
    Comparable paramComparable1 = (Comparable) paramObject1;
    Comparable paramComparable2 = (Comparable) paramObject2;
    return paramComparable2.compareTo(paramComparable1);
  }

  @Override
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) NaturalOrderComparator.INSTANCE;
  }
}
