// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), which the registry does not
// serve (Flutter is not on Maven Central). Here it only names the channel transport the app's
// MethodChannels are built on; there is no Dart side to carry messages to.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
