/*
 * Names seven token kinds, among them paragraph, span, URL and link.
 */
package unnamed

enum class TokenType {
        Paragraph,
        Span,
        VerbatimTts,
        Url,
        Link,
        Clickable,
        String,
    }
