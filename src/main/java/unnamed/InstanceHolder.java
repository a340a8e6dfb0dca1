/*
 * Observable2 that always yields one fixed object. The of method rejects null by reporting it
 * through Logger3 and returning null instead of a holder.
 */
package unnamed;

/**
 * Returns the instance passed to {@link #of}.
 */
public final class InstanceHolder implements Observable2 {

  public static InstanceHolder of(Object instance) {
    if (instance != null) {
      return new InstanceHolder(instance);
    } else {
      Logger3.reportNull("instance cannot be null");
      return null;
    }
  }

  public final Object instance;

  /**
   * The public constructor skips the null check that of performs.
   */
  public InstanceHolder(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return this.instance;
  }
}
