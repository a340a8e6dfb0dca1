/*
 * Builds app-wide components from metadata. discoverInitializers scans a Bundle for keys whose
 * value matches a string resource, loads those keys as classes that implement Component, and
 * initializes each one. initialize builds a component only after recursively building the
 * dependencies it declares. Each result is cached in components, so a class is created at most
 * once per AppInitializer. The set passed down the recursion holds the classes currently being
 * built, which is how a dependency cycle is caught. getInstance lazily creates one shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that sees a
     * non-null value also sees a fully constructed object.
     */
    public static volatile AppInitializer sInstance;
    public static final Object sLock = new Object();
    public final Context appContext;
    public final HashMap components;
    public final HashSet initializerClasses;

    public AppInitializer(Context context) {
        // Keeps the application context rather than the caller's, because this object is held by a
        // static field for as long as the class is loaded.
        this.appContext = context.getApplicationContext();
        this.initializerClasses = new HashSet();
        this.components = new HashMap();
    }

    /**
     * The first null check skips locking once the instance exists. The second check, made under
     * sLock, stops two threads that both saw null from each creating an instance. Only the first
     * caller's context is ever used.
     */
    public static AppInitializer getInstance(Context context) {
        if (sInstance == null) {
            synchronized (sLock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    // Metadata keys whose value equals the marker string are initializer class names.
    public final void discoverInitializers(Bundle bundle) {
        String string = this.appContext.getString(2131951701);
        // A null bundle does nothing. A key matching the marker that names no loadable class ends
        // the whole scan with AppException2.
        if (bundle != null) {
            try {
                // One in-progress set is shared by all top-level initialize calls in this scan;
                // each successful build removes its class again, so the set is empty between
                // calls.
                HashSet hashSet = new HashSet();
                for (String str : bundle.keySet()) {
                    if (string.equals(bundle.getString(str, null))) {
                        Class<?> cls = Class.forName(str);
                        if (Component.class.isAssignableFrom(cls)) {
                            this.initializerClasses.add(cls);
                        }
                    }
                }
                // Iterates every class collected so far, including ones from earlier scans; those
                // already built just return their cached value.
                Iterator it = this.initializerClasses.iterator();
                while (it.hasNext()) {
                    initialize((Class) it.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new AppException2(e);
            }
        }
    }

    /**
     * Returns the cached component for cls if present, otherwise builds it. Cycle example: A
     * depends on B and B on A. initialize(A) adds A to the set, then initialize(B) adds B. B's
     * dependency A is not yet cached and is already in the set, so it throws
     * IllegalStateException.
     */
    public final Object initialize(Class cls, HashSet hashSet) {
        HashMap hashMap = this.components;
        boolean tracing = TraceHelper.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(TraceHelper.sectionName(cls.getSimpleName()));
            }
            if (!hashSet.contains(cls)) {
                if (!hashMap.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        // Requires a no-argument constructor. Any failure during construction,
                        // dependency building or create is rewrapped as AppException2, including a
                        // cycle detected deeper in the recursion.
                        Component component = (Component) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List dependencies = component.dependencies();
                        if (!dependencies.isEmpty()) {
                            Iterator it = dependencies.iterator();
                            while (it.hasNext()) {
                                Class cls2 = (Class) it.next();
                                // Only dependencies not yet cached are built; the value returned
                                // by the recursive call is not used here, it is only cached in
                                // components.
                                if (!hashMap.containsKey(cls2)) {
                                    initialize(cls2, hashSet);
                                }
                            }
                        }
                        Object create = component.create(this.appContext);
                        // Leaving cls out of the in-progress set before caching matters: otherwise
                        // a later request for cls would hit the cycle check instead of the cache.
                        hashSet.remove(cls);
                        hashMap.put(cls, create);
                        return create;
                    } catch (Throwable th) {
                        throw new AppException2(th);
                    }
                }
                return hashMap.get(cls);
            }
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", cls.getName()));
        } finally {
            Trace.endSection();
        }
    }
}
