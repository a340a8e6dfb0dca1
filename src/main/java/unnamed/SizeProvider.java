/*
 * Reports a height and a width as ints.
 */
package unnamed;

public interface SizeProvider {
    int getHeight();

    int getWidth();
}
