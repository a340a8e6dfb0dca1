package unnamed

/** How a FlutterHostFragment's Flutter view draws (the embedding's RenderMode). */
typealias FlutterRenderMode = io.flutter.embedding.android.RenderMode
