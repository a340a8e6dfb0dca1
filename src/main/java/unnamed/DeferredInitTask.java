/*
 * Base for components that are set up once on a shared AppMeasurement. Construction raises its
 * activeCount, initialize runs performInit a single time, and checkInitialized guards any use
 * before that.
 */
package unnamed;

public abstract class DeferredInitTask extends FeatureHolder {
   public boolean initialized;

   public DeferredInitTask(AppMeasurement component) {
      super(component);
      this.appMeasurement.activeCount++;
   }

   public abstract boolean performInit();

   public final void checkInitialized() {
      if(!this.initialized) {
         InstallationsComponentFactory.throwIllegalState("Not initialized");
      }

   }

   public final void initialize() {
      boolean handled;
      if(!this.initialized) {
         handled = this.performInit();
         // A true result from performInit leaves initialized false and initCounter unchanged, so
         // initialize can be called again.
         if(!handled) {
            this.appMeasurement.initCounter.incrementAndGet();
            this.initialized = true;
         }

      } else {
         InstallationsComponentFactory.throwIllegalState("Can't initialize twice");
      }
   }
}
