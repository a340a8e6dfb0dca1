// Stand-in for Flutter's ExclusiveAppComponent (io.flutter.embedding.android), which the registry
// does not serve: the one activity an engine is attached to at a time.
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
