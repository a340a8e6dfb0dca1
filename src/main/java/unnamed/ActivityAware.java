package unnamed;

/** An interface which defines methods to be notified about {@link Activity} state changes. */
public interface ActivityAware {
  /** This method is invoked when the {@link ActivityPluginBinding} attaches to an {@link Activity}. */
  void onAttachedToActivity(ActivityPluginBinding binding);

  /** This method is invoked when the {@link ActivityPluginBinding} detaches from its {@code Activity}. */
  void onDetachedFromActivity();

  /**
   * This method is invoked when the {@link ActivityPluginBinding} detaches from its {@code
   * Activity} for a configuration change.
   */
  void onDetachedFromActivityForConfigChanges();

  /**
   * This method is invoked when a previously detached {@link ActivityPluginBinding} reattaches to an
   * {@link Activity} after a configuration change.
   */
  void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);
}
