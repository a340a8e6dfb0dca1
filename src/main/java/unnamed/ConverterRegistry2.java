/*
 * Looks up the ClassConverter for a class, or reports whether one exists.
 */
package unnamed;

public interface ConverterRegistry2 {

    ClassConverter getConverter(Class<?> type);

    boolean hasConverter(Class<?> type);
}
