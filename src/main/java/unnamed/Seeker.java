/*
 * Contract for reading a float position, resetting, and seeking with a boolean result.
 */
package unnamed;

public interface Seeker {

  float getPosition();

  void reset();

  boolean seekTo(float position);
}
