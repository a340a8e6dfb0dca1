/*
 * Lazily created singleton x35 subclass whose g0 and j0 overrides return two fixed key strings.
 */
package unnamed;

public final class ExperimentTtidConfig extends x35 {

  public static ExperimentTtidConfig instance;

  public ExperimentTtidConfig() {
    super(0);
  }

  /**
   * synchronized makes concurrent first callers share one created instance.
   */
  public static synchronized ExperimentTtidConfig getInstance() {
    if (instance == null) {
      instance = new ExperimentTtidConfig();
    }
    return instance;
  }

  @Override
  public final String g0() {
    return "com.google.firebase.perf.ExperimentTTID";
  }

  @Override
  public final String j0() {
    return "experiment_app_start_ttid";
  }
}
