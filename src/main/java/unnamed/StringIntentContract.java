/*
 * Result contract that turns a String into an intent for a UserNotificationsScreen and maps the
 * returned result code to a Boolean.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class StringIntentContract extends ResultContract {

  @Override
  public final Intent createIntent(Context context, Object input) {
    String str = (String) input;
    UserNotificationsScreen screen = new UserNotificationsScreen(null, str);
    return (Intent) new UserNotificationsIntentFactory(screen).create(context);
  }

  @Override
  public final Object parseResult(Intent intent, int resultCode) {
    // True only for result code -1.
    return resultCode == -1;
  }
}
