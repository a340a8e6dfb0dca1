/*
 * On the first resume of the observed lifecycle, schedules EmojiCompat loading on the main looper
 * after a 500 ms delay, then unregisters itself so it fires only once.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitOnResume implements LifecycleListener {
    public final LifecycleRegistryBase lifecycleRegistry;

    public EmojiInitOnResume(EmojiCompatInitializer emojiCompat, LifecycleRegistryBase lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }

    @Override
    public final void onResume(HasLifecycle owner) {
        // From API 28 the handler comes from HandlerFactory.createAsync; older versions use a
        // plain Handler on the main looper.
        Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
        handler.postDelayed(new EmojiCompatInitializer.LoadEmojiCompatRunnable(), 500L);
        lifecycleRegistry.removeObserver(this);
    }
}
