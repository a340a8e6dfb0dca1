/*
 * Keeps one source object whose type depends on the constructor, and each method casts it to the
 * type it needs. sendReports treats it as a crash core: with non-null settings, it returns one
 * task combining exception-event logging and report sending. get treats it as a provider of an
 * HTTP call factory and builds an image loader. That loader uses a 200 duration transition and
 * fetches ImageUri data over the network through the factory. Calling a method that does not match
 * the stored type throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.List;

import ru.syredex.android.common.app.App;

public final class CrashReportTaskProvider implements Provider, TaskContinuation {

    /**
     * Holds a backend API, a call-factory provider or a crash core, depending on the constructor
     * used.
     */
    public final Object source;

    public CrashReportTaskProvider(BackendApi backendApi) {
        // Rejects a null backend API with NullPointerException.
        backendApi.getClass();
        this.source = backendApi;
    }

    @Override
    public Task sendReports(Object o) {
        StreamConfig settings = (StreamConfig) o;
        ReportController reportManager = ((CrashCore) source).controller;
        // Null settings skip sending: a warning is logged and an already-completed task with a
        // null result is returned.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return NotificationStatusReporter.completed(null);
        }
        // Combines the exception-event logging task with the report-sending task. The second task
        // is fed the worker's source.
        return NotificationStatusReporter.whenAll(Arrays.asList(new Task[]{
                ReportController.logAppExceptionEvents(reportManager),
                reportManager.reportCoordinator.sendReports(null, reportManager.worker.source)}));
    }

    @Override
    public Object get() {
        HttpCallFactory factory = (HttpCallFactory) ((Provider) this.source).get();
        factory.getClass();

        AppComponent2 sharedComponent = App.sharedComponent;
        // The Android app for the loader comes from the app component held by App.
        App app = ((AppComponent2) App.componentHolder.getValue()).app;

        ImageLoader.Builder builder = new ImageLoader.Builder(app);
        Extras.Key<List<ImageTransformation>> transformationsKey = TransformationKeys.transformations;
        Extras.Key<ImageTransition.Factory> transitionKey = TransitionKeys.transitionFactory;
        DurationTransition.Factory transitionFactory = new DurationTransition.Factory(200);
        // The transition factory goes into the builder's extras under the transition key.
        builder.extras.set(TransitionKeys.transitionFactory, transitionFactory);

        ComponentRegistry.Builder registryBuilder = new ComponentRegistry.Builder();
        CallFactorySupplier supplier = new CallFactorySupplier(factory);
        LazyCallFactory callFactory = new LazyCallFactory(0, supplier);
        // Registers network fetching for ImageUri data. The injected factory is reached through a
        // supplier wrapped in a LazyCallFactory.
        registryBuilder.add(new NetworkFetcher.Factory(callFactory), ClassReflection.kotlinClass(ImageUri.class));
        builder.components = registryBuilder.build();

        return builder.build();
    }

    /**
     * Only the provider is kept; the module argument is ignored.
     */
    public CrashReportTaskProvider(ImageLoaderModule module, Provider source) {
        this.source = source;
    }

    /**
     * Only the core is kept; the id is ignored.
     */
    public CrashReportTaskProvider(CrashCore core, String id) {
        this.source = core;
    }
}
