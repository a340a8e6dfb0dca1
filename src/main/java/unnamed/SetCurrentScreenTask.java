/*
 * Task that, when run, hands the stored activity info, screen name and screen class to the
 * measurement's activityListener, together with the task's timeMillis.
 */
package unnamed;

public final class SetCurrentScreenTask extends TimedTask {

  public final BatchUploader measurement;

  public final ActivityInfo2 activityInfo;

  public final String screenClass;

  public final String screenName;

  public SetCurrentScreenTask(final BatchUploader measurement, final ActivityInfo2 activityInfo, final String screenName, final String screenClass) {
    super(measurement, true);
    this.activityInfo = activityInfo;
    this.screenName = screenName;
    this.screenClass = screenClass;
    this.measurement = measurement;
  }

  @Override
  public final void runActual() {
    // The listener is read when the task runs, not when it is built, and passed through
    // checkInitialized before use.
    final ActivityListener listener = this.measurement.activityListener;
    Checks.checkInitialized(listener);
    listener.setCurrentScreenByScionActivityInfo(this.activityInfo, this.screenName, this.screenClass, this.timeMillis);
  }
}
