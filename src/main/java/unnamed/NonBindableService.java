/*
 * A Service that refuses binding. Its nested Flags helper returns a fixed flag value, 512, which
 * is separate from DEFAULT_FLAGS of 0.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class NonBindableService extends Service {
  public static final int DEFAULT_FLAGS = 0;

  /**
   * Throws an {@link UnsupportedOperationException}.
   */
  @Override
  public final IBinder onBind(Intent rigActivityIntent) {
    throw new UnsupportedOperationException();
  }


  public static final class Flags {

    public static int getFlags() {
      return 512;
    }
  }
}
