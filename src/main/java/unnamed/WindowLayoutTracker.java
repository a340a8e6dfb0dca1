/*
 * Relays window layout updates. accept maps each WindowLayoutInfo into a holder, stores it as the
 * latest and pushes it to every registered listener, while addListener replays the latest value to
 * new listeners. One lock guards latestInfo and the listener set.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.reflection.Consumer2;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements Consumer3, Consumer2 {
    public final Context context;
    public WindowLayoutInfoHolder latestInfo;
    public final ReentrantLock lock;
    public final LinkedHashSet listeners;

    public WindowLayoutTracker(Context context) {
        this.context = context;
        this.lock = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    @Override
    public final void accept(Object obj) {
        WindowLayoutInfo info = (WindowLayoutInfo) obj;
        ReentrantLock reentrantLock = this.lock;
        // Listeners run while the lock is held, so they are called one update at a time and in the
        // order they were registered.
        reentrantLock.lock();
        try {
            WindowLayoutInfoHolder windowLayout = WindowLayoutMapper.getWindowLayout(this.context, info);
            this.latestInfo = windowLayout;
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((Consumer3) it.next()).accept(windowLayout);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    public final void addListener(Consumer3<WindowLayoutInfoHolder> listener) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            WindowLayoutInfoHolder windowLayoutInfoHolder = this.latestInfo;
            if (windowLayoutInfoHolder != null) {
                // Replay and add happen under the same lock, so a new listener cannot miss an
                // update that arrives in between; adding the same listener again replays the value
                // but does not register it twice.
                listener.accept(windowLayoutInfoHolder);
            }
            this.listeners.add(listener);
        } finally {
            reentrantLock.unlock();
        }
    }
}
