/*
 * FocusFlag singleton whose getCanFocus always throws, rejecting any read made before a value has
 * been written.
 */
package unnamed;

public final class FocusStub implements FocusFlag {
    public static final FocusStub INSTANCE = new FocusStub();

    @Override
    public final boolean getCanFocus() {
        throw StringValueFactory.create("canFocus is read before it is written");
    }
}
