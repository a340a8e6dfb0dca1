/*
 * Task that registers triggers for an AdAnalytics instance when its settings report eligibility 1.
 * It verifies the settings and controller, cancels the controller's scheduler if one exists, and
 * starts registerTriggers on a new thread. Otherwise it logs a warning through diagnostics.
 */
package unnamed;

public final class RegisterTriggerRunnable implements Runnable {

    public final AdAnalytics analytics;

    public RegisterTriggerRunnable(AdAnalytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void run() {
        AdAnalytics paramValidator = analytics;
        TriggerSettings obj = paramValidator.settings;
        Controller obj2 = paramValidator.controller;
        AdAnalytics.checkSettings(obj);
        obj.verifyThread();
        // Only the exact value 1 counts as eligible; any other value, including 0, takes the
        // warning path.
        if (obj.getTriggerEligibility() == 1L) {
            AdAnalytics.checkController(obj2);
            obj2.verifyThread();
            TriggerScheduler fileManager = obj2.scheduler;
            if (fileManager != null) {
                fileManager.cancel();
            }
            AdAnalytics.checkController(obj2);
            Runnable runnable = () -> obj2.registerTriggers();
            // registerTriggers runs on a plain new thread, so run returns before registration
            // finishes.
            new Thread(runnable).start();
            return;
        }
        Diagnostics diagnostics = paramValidator.diagnostics;
        AdAnalytics.checkDiagnostics(diagnostics);
        diagnostics.warning.log("registerTrigger called but app not eligible");
    }
}
