/*
 * Builds Screens.Screen values for a launcher, either with defaults or from a callback, a name, a
 * string or a launch request.
 */
package unnamed;

public interface PlateLauncherProvider {
  Screens.Screen createDefaultLauncher();
  Screens.Screen createLauncherForType(ConditionalNotifier callback);
  Screens.Screen createLauncherForName(String name);
  Screens.Screen createLauncherForString(String str);
  Screens.Screen createLauncherForRequest(LaunchRequest request);
}
