/*
 * Static helpers around Android contexts and views. One follows a context's wrapper chain to its
 * Activity. One searches a view tree depth-first with a predicate. One measures that Activity's
 * window with an SDK-specific calculator and sends width, height and density to a Flutter engine.
 * The metrics update depends on findActivity and does nothing when no Activity can be reached.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.engine.FlutterEngine;

public final class ContextViews {

    public interface EngineTarget {
    }

    public interface ViewMatcher {
        boolean test(View view);
    }

    public static void updateDisplayMetrics(Context context, EngineTarget engine) {
        Activity activityFindActivity = findActivity(context);
        if (activityFindActivity != null) {
            MetricsConfig config = MetricsCalculatorProvider.Defaults.config;
            int sdk = Build.VERSION.SDK_INT;
            // The calculator is chosen by API level: 34 and up, 30 to 33, or legacy below that;
            // for example, SDK 31 uses the API 30 calculator.
            WindowBounds bounds = (sdk >= 34 ? Api34MetricsCalculator.INSTANCE : sdk >= 30 ? Api30MetricsCalculator.INSTANCE : LegacyMetricsCalculator.INSTANCE).compute(activityFindActivity, config.options).bounds;
            float fWidth = bounds.toRect().width();
            float fHeight = bounds.toRect().height();
            float f = context.getResources().getDisplayMetrics().density;
            ((FlutterEngine) engine).a.updateDisplayMetrics(0, fWidth, fHeight, f);
        }
    }

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Each call removes one ContextWrapper layer, until it reaches an Activity or a context
        // that is not a wrapper.
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static boolean anyViewMatches(View currentView, ViewMatcher viewMatcher) {
        if (currentView == null) {
            return false;
        }
        if (viewMatcher.test(currentView)) {
            return true;
        }
        if (currentView instanceof ViewGroup) {
            ViewGroup currentGroup = (ViewGroup) currentView;
            // The search is pre-order: the first match anywhere in a child's subtree skips the
            // remaining siblings.
            for (int i = 0; i < currentGroup.getChildCount(); i++) {
                if (anyViewMatches(currentGroup.getChildAt(i), viewMatcher)) {
                    return true;
                }
            }
        }
        return false;
    }
}
