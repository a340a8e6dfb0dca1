package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs emoji font loading on a worker thread using the given executor. It looks up a font config
 * from the initializer; when one is found, it installs the executor on the config's loader under
 * that loader's lock and starts loading with a callback that wraps the loader callback and the
 * executor. A missing config, or any throwable along the way, is reported to the loader callback
 * and shuts the executor down.
 */
public final class EmojiInitTask implements Runnable {

    public final EmojiCompatInitializer.b initializer;
    public final androidx.emoji2.text.d.i loaderCallback;
    public final ThreadPoolExecutor executor;

    public EmojiInitTask(EmojiCompatInitializer.b loader, androidx.emoji2.text.d.i callback, ThreadPoolExecutor threadPoolExecutor) {
        this.initializer = loader;
        this.loaderCallback = callback;
        this.executor = threadPoolExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EmojiCompatInitializer.b initializer = this.initializer;
        androidx.emoji2.text.d.i loaderCallback = this.loaderCallback;
        ThreadPoolExecutor executor = this.executor;
        try {
            androidx.emoji2.text.d.c config = androidx.emoji2.text.a.a(initializer.a);
            if (config != null) {
                androidx.emoji2.text.g.b loader = (androidx.emoji2.text.g.b) config.a;
                synchronized (loader.d) {
                    loader.f = executor;
                }
                config.a.a(new androidx.emoji2.text.e(loaderCallback, executor));
                return;
            }
            // Thrown inside the try so that the catch below reports it like any other failure.
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
        } catch (Throwable th) {
            loaderCallback.a(th);
            // Shutting down here frees the pool once loading has failed.
            executor.shutdown();
        }
    }
}
