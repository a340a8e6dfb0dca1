// Stand-in for io.flutter.embedding.android.RenderMode (the Flutter embedding, which the registry
// does not serve): how a Flutter view draws — into a SurfaceView, a TextureView or an image.
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
