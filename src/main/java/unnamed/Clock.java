/*
 * Supplies a time in milliseconds through one method, getTimeMillis.
 */
package unnamed;

public interface Clock {

  long getTimeMillis();
}
