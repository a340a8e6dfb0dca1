/*
 * Runnable that copies a Lottie drawable's current progress into its composition layer while
 * holding a permit of the drawable's animation semaphore.
 */
package unnamed;

import java.util.concurrent.Semaphore;
import com.airbnb.lottie.LottieDrawable;

public final class SemaphoreGuardedTask implements Runnable {
    public final LottieDrawable drawable;

    public SemaphoreGuardedTask(LottieDrawable lottieDrawable) {
        this.drawable = lottieDrawable;
    }

    @Override
    public final void run() {
        LottieDrawable lottieDrawable = this.drawable;
        Semaphore semaphore = lottieDrawable.animationSemaphore;
        CompositionLayer compositionLayer = lottieDrawable.compositionLayer;
        // Without a composition layer there is nothing to update, so it returns before taking a
        // permit.
        if (compositionLayer == null) {
            return;
        }
        try {
            semaphore.acquire();
            compositionLayer.setProgress(lottieDrawable.getProgress().getValue());
        } catch (InterruptedException ignored) {
        } catch (Throwable th) {
            // On any other failure the permit is released before the throwable is rethrown.
            semaphore.release();
            throw th;
        }
        // On the normal path, the permit is released after the progress is applied.
        semaphore.release();
    }
}
