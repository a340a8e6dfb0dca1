/*
 * create null-checks its argument and returns a new HelpFragment. appendIndex returns str followed
 * by the decimal index, so (3, "item") gives "item3".
 */
package unnamed;

public final class IndexedFactory implements Cancelable {
    @Override
    public final Object create(Object arg) {
        ((androidx.fragment.app.i)arg).getClass();
        return new HelpFragment();
    }

    public static String appendIndex(int index, String str) {
        return new StringBuilder(str).append(index).toString();
    }
}
