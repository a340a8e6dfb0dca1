/*
 * Creates a fresh fixed thread pool on each get call, sized to the processor count with a floor of
 * two. The pool's thread factory is given the name "Firebase Lite" and a StrictMode policy that
 * detects everything and only logs. The pool is wrapped together with the registrar's executor
 * from ExecutorsRegistrar.d.
 */
package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class FirebaseExecutorProvider implements Provider {
    @Override
    public final Object get() {
        SingletonProvider5<ScheduledExecutorService> singletonProvider5 = ExecutorsRegistrar.a;
        // For example, 1 core gives 2 threads and 8 cores give 8.
        int max = Math.max(2, Runtime.getRuntime().availableProcessors());
        StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, build));
        return new FirebaseExecutor(newFixedThreadPool, ExecutorsRegistrar.d.get());
    }
}
