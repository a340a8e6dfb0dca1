/*
 * Acts as a no-argument function whose result depends on the case number fixed at construction,
 * applied to the stored target. Case 0 builds an AboutTaxStatusPresenter from the app component's
 * context, preferences and analytics, and hands it the target fragment's arguments. Case 1 reads a
 * value through the target's lazyValue holder. Every other number treats the target as a
 * SessionConfigSource and maps each surface to a stream use case. The target's type must match the
 * chosen case, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.details.status.AboutTaxStatusPresenter;

public final class CaptureSessionLambda implements Function0 {

    /**
     * Selects the branch in invoke: 0, 1, or any other value for the stream-use-case mapping.
     */
    public final int index;
    public final Object target;


    public CaptureSessionLambda(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int mReactCommand = this.index;
        Object obj = this.target;
        switch (mReactCommand) {
            case 0:
                androidx.fragment.app.Fragment mReactRootTag = (AboutTaxStatusFragment) obj;
                AboutTaxStatusFragment.Companion aVar = AboutTaxStatusFragment.Companion;
                AppComponent2 mUIImplementation = App.appComponent;
                // Dependencies come from the component held in App.componentHolder, and each call
                // builds a new presenter.
                AppComponent2 component = (AppComponent2) App.componentHolder.get();
                AboutTaxStatusPresenter itemInsertedFrom = new AboutTaxStatusPresenter(component.context, component.preferencesProvider.get(), component.analyticsProvider.get());
                Bundle mUIManagerModule = mReactRootTag.getArguments();
                // A fragment created without arguments still gives the presenter a non-null, empty
                // Bundle.
                if (mUIManagerModule == null) {
                    mUIManagerModule = Bundle.EMPTY;
                }
                itemInsertedFrom.arguments = mUIManagerModule;
                return itemInsertedFrom;
            case 1:
                return (ScopedValue) ((ScopeOptions) obj).index.lazyValue.getValue();
            default:
                SessionConfigSource mResolveError = (SessionConfigSource) obj;

                List<CameraSessionConfig> surfaceConfigList = new ArrayList<>();
                List<CameraUseCaseConfig> kgcList = new ArrayList<>();
                // Collects the primary or secondary session config of each use case, together with
                // its use-case config, in use-case order. Index i in both lists refers to the same
                // use case, and the mapping loop further down relies on this pairing.
                for (CameraUseCase element : mResolveError.useCases) {
                    if (mResolveError.primary) {
                        surfaceConfigList.add(element.sessionConfig);
                    } else {
                        surfaceConfigList.add(element.secondarySessionConfig);
                    }
                    kgcList.add(element.useCaseConfig);
                }
                if (!surfaceConfigList.isEmpty()) {
                    Iterator<CameraSessionConfig> it = surfaceConfigList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // template 5 is the zero-shutter-lag template
                            if (it.next().repeatingConfig.templateType == 5) {
                                if (Logging.isEnabled(6, "CXCP")) {
                                    Log.e("CXCP", "ZSL in populateSurfaceToStreamUseCaseMapping()");
                                }
                                // If any config uses that template, no mapping is made and the
                                // shared empty map is returned.
                                return EmptyMapHolder.INSTANCE;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // A LinkedHashMap keeps surfaces in the order their configs were listed.
                Map surfaceToStreamUseCaseMapping = new LinkedHashMap();
                boolean needToUpdateSurfaceToStreamUseCaseMap = false;
                ConfigOption OPTION_STREAM_USE_CASE = StreamUseCaseUtils.index;
                // Only the first config carrying the stream use case option is checked here. If it
                // has anything other than exactly one surface, the still-empty map is returned;
                // otherwise the scan stops and the mapping is built. For example, configs [no
                // option, option with 2 surfaces] return an empty map at the second config.
                for (CameraSessionConfig surfaceConfig : surfaceConfigList) {
                    if (surfaceConfig.repeatingConfig.options.optionMap.containsKey(OPTION_STREAM_USE_CASE)
                            && surfaceConfig.getSurfaces().size() != 1) {
                        if (Logging.isEnabled(6, "CXCP"))
                            Log.e("CXCP", "StreamUseCaseUtil: SessionConfig has stream use case but also contains "
                                    + surfaceConfig.getSurfaces().size() + " surfaces, abort populateSurfaceToStreamUseCaseMapping().");
                        return surfaceToStreamUseCaseMapping;
                    }
                    if (surfaceConfig.repeatingConfig.options.optionMap.containsKey(OPTION_STREAM_USE_CASE)) {
                        needToUpdateSurfaceToStreamUseCaseMap = true;
                        break;
                    }
                }
                // If no config carries the option, the empty map is logged and returned.
                if (!needToUpdateSurfaceToStreamUseCaseMap) {
                    if (Logging.isEnabled(3, "CXCP"))
                        Log.d("CXCP", "populateSurfaceToStreamUseCaseMapping() - streamUseCaseMap = "
                                + surfaceToStreamUseCaseMapping);
                    return surfaceToStreamUseCaseMapping;
                }

                List<CameraUseCaseConfig> combinedUseCaseInfoList = new ArrayList<>(kgcList);


                int index = 0;

                for (CameraSessionConfig surfaceConfig : surfaceConfigList) {
                    // A metering-repeating use case maps its first surface to stream use case 1,
                    // and checkState is given the condition that it has a surface. Other configs
                    // carrying the option map their first surface to the option's value. Configs
                    // that carry the option but have no surfaces are skipped.
                    if (combinedUseCaseInfoList.get(index).getCaptureType()
                            == UseCaseConfigProvider.CaptureType.METERING_REPEATING) {
                        Collection surfaces = surfaceConfig.getSurfaces();
                        Preconditions2.checkState(
                                "MeteringRepeating should contain a surface", !surfaces.isEmpty()
                        );
                        surfaceToStreamUseCaseMapping.put(surfaceConfig.getSurfaces().get(0), 1L);
                    } else if (surfaceConfig
                            .repeatingConfig
                            .options
                            .optionMap.containsKey(OPTION_STREAM_USE_CASE)) {
                        Collection surfaces = surfaceConfig.getSurfaces();
                        if (!surfaces.isEmpty()) {
                            Object surface = surfaceConfig.getSurfaces().get(0);
                            Object streamUseCase = surfaceConfig.repeatingConfig.options
                                    .retrieveOption(OPTION_STREAM_USE_CASE);
                            // A config that has the key but stores a null value makes
                            // requireNonNull throw NullPointerException.
                            Objects.requireNonNull(streamUseCase);
                            surfaceToStreamUseCaseMapping.put(surface, streamUseCase);
                        }
                    }

                    // Advances once per config so it keeps pointing at the matching entry of
                    // combinedUseCaseInfoList.
                    ++index;
                }

                if (Logging.isEnabled(3, "CXCP"))
                    Log.d("CXCP", "populateSurfaceToStreamUseCaseMapping() - streamUseCaseMap = "
                        + surfaceToStreamUseCaseMapping);
                return surfaceToStreamUseCaseMapping;
        }
    }
}
