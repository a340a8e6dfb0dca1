/*
 * Declares a final subclass of BasePlaceholder that adds no members.
 */
package unnamed;

public final class PlaceholderException extends BasePlaceholder {}
