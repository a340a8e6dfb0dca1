/*
 * Declares supports and getAdapter, which gives a MessageInfoSource for a class.
 */
package unnamed;

public interface AdapterProvider {
    MessageInfoSource getAdapter(Class cls);

    boolean supports(Class cls);
}
