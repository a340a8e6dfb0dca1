/*
 * Keeps the suspended state of a coroutine step so it can resume. L$1 holds a list across the
 * suspension, and invokeSuspend stores the result and re-enters
 * NotificationRepository.preloadFines with this object.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.common.notification.NotificationRepository;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.notification.DataUpdaterForNotificationImpl", f = "DataUpdaterForNotification.kt", l = 82, m = "loadTaxes", v = 2)
public final class LoadTaxesContinuation extends ContinuationImpl {
  public List L$1;
  public int label;
  public Object result;
  public final NotificationRepository outer;

  public LoadTaxesContinuation(NotificationRepository notificationRepository, ContinuationImpl continuation) {
    super(continuation);
    this.outer = notificationRepository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the sign bit of label as the resume flag that the re-entered method checks.
    this.label |= Integer.MIN_VALUE;
    return NotificationRepository.preloadFines(this.outer, null, this);
  }
}
