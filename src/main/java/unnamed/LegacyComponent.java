/*
 * Deprecated, empty subclass of ComponentBase that adds no members.
 */
package unnamed;

@Deprecated
public final class LegacyComponent extends ComponentBase {
}
