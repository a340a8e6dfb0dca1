package unnamed

internal enum class DocumentKind {
    STS, DL
}
