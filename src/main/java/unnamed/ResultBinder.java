/*
 * Passes source.a() to task.j, then calls ha7.c on other.
 */
package unnamed;

public final class ResultBinder {
    public static void bind(dxb source, ga7 task, ga7 other) {
        task.j(source.a());
        ha7.c(other);
    }
}
