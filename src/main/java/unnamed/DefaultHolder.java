/*
 * Empty final class with two constructors that do nothing; the int argument of one is ignored.
 */
package unnamed;

public final class DefaultHolder {

    public DefaultHolder() {
    }

    public DefaultHolder(int i) {
    }
}
