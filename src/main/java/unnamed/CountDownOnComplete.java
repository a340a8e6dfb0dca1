/*
 * Counts the latch down by one each time a task completes, whether it succeeded or failed, so a
 * thread waiting on the latch can resume.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class CountDownOnComplete implements OnCompleteListener {
    public final CountDownLatch latch;
    public CountDownOnComplete(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }
}
