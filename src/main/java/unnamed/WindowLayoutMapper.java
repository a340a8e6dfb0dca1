/*
 * Converts window extensions layout info into a WindowLayoutInfoHolder of FoldFeature values.
 * getWindowLayout chooses window metrics by SDK level, toWindowLayout keeps only the
 * FoldingFeature entries that toDisplayFeature accepts, and toDisplayFeature drops any feature
 * whose type, state or bounds fall outside what it handles.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.FoldingFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.Objects;
import unnamed.WindowMetrics;

public final class WindowLayoutMapper {

   public static FoldFeature toDisplayFeature(WindowMetrics windowMetrics, FoldingFeature feature) {
      windowMetrics.getClass();
      feature.getClass();
      FoldFeature.Type type;
      // Type 1 maps to FOLD and type 2 to HINGE; any other code returns null.
      switch(feature.getType()) {
      case 1:
         type = FoldFeature.Type.FOLD;
         break;
      case 2:
         type = FoldFeature.Type.HINGE;
         break;
      default:
         return null;
      }

      FoldPosture.State state;
      // State 1 maps to FLAT and state 2 to HALF_OPENED; any other state returns null.
      switch(feature.getState()) {
      case 1:
         state = FoldPosture.State.FLAT;
         break;
      case 2:
         state = FoldPosture.State.HALF_OPENED;
         break;
      default:
         return null;
      }

      BoundsHolder bounds = new BoundsHolder(Objects.requireNonNull(feature.getBounds()));
      Rect windowBounds = windowMetrics.getBounds().toRect();
      // Bounds must be non-empty, span the full window width or height, and not cover the whole
      // window. Example with a 1080x2340 window: 1080x0 passes, while 500x0 spans neither side and
      // 1080x2340 covers everything, so both return null.
      if((bounds.getHeight() != 0 || bounds.getWidth() != 0)
            && (bounds.getWidth() == windowBounds.width() || bounds.getHeight() == windowBounds.height())
            && (bounds.getWidth() >= windowBounds.width() || bounds.getHeight() >= windowBounds.height())
            && (bounds.getWidth() != windowBounds.width() || bounds.getHeight() != windowBounds.height())) {
         return new FoldFeature(new BoundsHolder(Objects.requireNonNull(feature.getBounds())), type, state);
      }
      return null;
   }

   public static WindowLayoutInfoHolder toWindowLayout(WindowMetrics windowMetrics, WindowLayoutInfo info) {
      windowMetrics.getClass();
      info.getClass();
      Iterable<DisplayFeature> displayFeatures = info.getDisplayFeatures();
      displayFeatures.getClass();
      ArrayList<FoldFeature> features = new ArrayList<>();

      // Non-folding features and rejected folds are skipped, so the result can be empty; the input
      // order is kept.
      for (DisplayFeature displayFeature : displayFeatures) {
         FoldFeature mapped;
         if(displayFeature instanceof FoldingFeature) {
            mapped = toDisplayFeature(windowMetrics, (FoldingFeature) displayFeature);
         } else {
            mapped = null;
         }

         if(mapped != null) {
            features.add(mapped);
         }
      }

      return new WindowLayoutInfoHolder(features);
   }

   public static WindowLayoutInfoHolder getWindowLayout(Context context, WindowLayoutInfo layoutInfo) {

      layoutInfo.getClass();
      SdkAwareBackendProvider backend = new SdkAwareBackendProvider();

      int sdkVersion = Build.VERSION.SDK_INT;

      // From API 30 the backend selects the window metrics for any kind of context.
      if(sdkVersion >= 30) {
         return toWindowLayout(backend.selectBackend(context), layoutInfo);
      } else if(sdkVersion >= 29 && context instanceof Activity) {
         Activity activity = (Activity)context;
         return toWindowLayout((sdkVersion >= 34 ? Api34MetricsProvider.INSTANCE : sdkVersion >= 30 ? Api30MetricsProvider.INSTANCE : UiContextProvider.INSTANCE)
               .activityBounds(activity, backend.backend), layoutInfo);
      } else {
         // Below API 29, or for a non-Activity context on 29, throwUnsupported is called; null is
         // returned only if that call returns.
         StringUtils.throwUnsupported("Display Features are only supported after Q. Display features for non-Activity contexts are not expected to be reported on devices running Q.");
         return null;
      }
   }
}
