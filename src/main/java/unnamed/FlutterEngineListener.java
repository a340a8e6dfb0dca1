/*
 * Callbacks for when a Flutter engine is created and when it is destroyed.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

public interface FlutterEngineListener {

  void onFlutterEngineCreated(FlutterEngine flutterEngine);

  void onFlutterEngineDestroyed(FlutterEngine flutterEngine);
}
