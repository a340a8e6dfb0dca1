package unnamed

/** The web page of a configurable screen's web variant, under the name its screens read it by. */
typealias WebViewArgs = WebViewScreenParams
