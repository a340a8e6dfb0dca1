// Stand-in for Flutter's PlatformViewsController (io.flutter.plugin.platform), which the registry
// does not serve. The app only hands a new one to its engine; no platform views are shown here.
package io.flutter.plugin.platform;

public class PlatformViewsController {
}
