/*
 * Holds a volatile static instance slot and a copy-on-write list of listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public static volatile ListenerRegistry instance = null;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

}
