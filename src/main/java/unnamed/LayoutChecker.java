/*
 * Three yes-or-no tests that can be applied to a LayoutItem.
 */
package unnamed;

public interface LayoutChecker {
    boolean allows(LayoutItem item);

    boolean accepts(LayoutItem item);

    boolean forbids(LayoutItem item);
}
