/*
 * Reports barcode-module frame results at most once per target every 30 seconds, along with the
 * module version to report. The constructor records the package and process names and starts two
 * async tasks through FeatureGate. It also reads a Dynamite module version when the model name has
 * a known package. report checks and stamps the per-target send time, then builds the frame
 * result. It resolves the version from the primary task or a registry fallback and hands
 * everything to the main-thread executor.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BarcodeModuleLoader {
    /**
     * Maps a model name to a module package; the static block fills it with a single entry, and
     * the constructor reads it to pick a module version.
     */
    public static final ImmutableModuleMap MODULE_PACKAGES;
    public final VersionTask fallbackVersionTask;
    public final VersionTask primaryVersionTask;
    /**
     * Holds the elapsed-realtime milliseconds of the last report for each target; shouldSend reads
     * it and report updates it.
     */
    public final HashMap lastSentTimes = new HashMap();
    public final HashMap cache = new HashMap();
    public static RegularImmutableList emptyList;
    public final String packageName;
    public final String processName;
    public final MlSdkInstanceStore sharedState;
    public final String modelName;
    public final ModuleConfig loggerConfig;
    public final int moduleVersion;
    
    /**
     * Nearest-rank lookup: the index is ceil(value / 100 × size) − 1, floored at 0, and the list
     * is read as given. With 10 items and value 50, ceil(5) − 1 = 4, the fifth item. An empty
     * list, or a value above 100, indexes outside the list and throws.
     */
    public static long percentile(ArrayList list, double value)
    {
        int amount = Math.max((int)Math.ceil(value / 100.0 * list.size()) - 1, 0);
        return ((Long)list.get(amount)).longValue();
    }
    
    /**
     * A target that was never reported, or was last reported more than 30000 ms ago, may send;
     * exactly 30000 ms is not enough. With a last send at 10000, now 40000 gives false and now
     * 40001 gives true.
     */
    public final boolean shouldSend(ReportTarget target, long now)
    {
        HashMap sentTimes = this.lastSentTimes;
        boolean isNull = sentTimes.get(target) == null;
        return isNull || (now - ((Long)sentTimes.get(target)).longValue()) > 30000L;
    }
    
    public final void report(FrameFactory frameFactory, ReportTarget target)
    {
        long l = SystemClock.elapsedRealtime();
        // The send time is stored before the frame is built, so another call within 30 seconds is
        // throttled even if building throws.
        if (shouldSend(target, l))
        {
            lastSentTimes.put(target, Long.valueOf(l));
            FrameResult result = frameFactory.build();
            String resolvedVersion = resolveVersion();
            MainThreadExecutor2 executor2 = MainThreadExecutor2.INSTANCE;
            executor2.execute(new ConfigLocaleRunnable(this, result, target, resolvedVersion));
        }
    }
    
    public final String resolveVersion()
    {
        VersionTask task = primaryVersionTask;
        boolean successful = task.isSuccessful();
        String modelName;
        ModuleRegistry registry;
        // A primary task that has not reported success falls back to the registry entry for the
        // model name.
        if (successful)
        {
            return (String)task.getResult();
        }
        else
        {
            modelName = this.modelName;
            registry = VersionFallbacks.REGISTRY;
            return registry.lookup(modelName);
        }
    }
    
    public BarcodeModuleLoader(Context context, MlSdkInstanceStore sharedState, ModuleConfig loggerConfig, String modelName)
    {
        packageName = context.getPackageName();
        processName = ProcessNameResolver.resolve(context);
        this.sharedState = sharedState;
        this.loggerConfig = loggerConfig;
        RuntimeChecks.verify();
        this.modelName = modelName;
        FeatureGate featureGate = FeatureGate.getInstance();
        VersionResolver resolver = new VersionResolver(this);
        // Forces a NullPointerException if getInstance returned null.
        featureGate.getClass();
        primaryVersionTask = FeatureGate.runAsync(resolver);
        FeatureGate featureGate2 = FeatureGate.getInstance();
        // Binding the method reference throws at once if sharedState is null.
        Callable callable = sharedState::getInstanceId;
        featureGate2.getClass();
        fallbackVersionTask = FeatureGate.runAsync(callable);
        ImmutableModuleMap map = MODULE_PACKAGES;
        // A model name with no entry in the map gets -1 in place of a module version.
        if (map.containsKey(modelName))
        {
            moduleVersion = DynamiteModule.d(context, (String)map.get(modelName), false);
        }
        else
        {
            moduleVersion = -1;
        }
    }

    static
    {
        final Object[] objs = new Object[2];
        {
            // The first slot holds the key and the second the value, matching the lookup by model
            // name in the constructor.
            Object obj = "optional-module-barcode";
            objs[0] = obj;
            Object obj2 = "com.google.android.gms.vision.barcode";
            objs[1] = obj2;
            Objects.requireNonNull(obj);
            Objects.requireNonNull(obj2);
            ImmutableModuleMap map = new ImmutableModuleMap(objs);
            MODULE_PACKAGES = map;
        }
    }
}
