package unnamed

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import io.flutter.embedding.android.ExclusiveAppComponent
import io.flutter.embedding.engine.FlutterEngineCache

/**
 * MainActivity as the host of the cached Flutter engine: the component the engine attaches to and
 * the lifecycle it follows. Detaching lets the engine go from this activity.
 */
class FlutterEngineBinding(private val activity: ComponentActivity) {

    val exclusiveAppComponent: ExclusiveAppComponent<Activity> = object : ExclusiveAppComponent<Activity> {
        override fun detachFromFlutterEngine() {
            FlutterEngineCache.getInstance().get(ENGINE_KEY)?.activityControlSurface?.detachFromActivity()
        }

        override fun getAppComponent(): Activity = activity
    }

    val lifecycle: Lifecycle
        get() = activity.lifecycle

    private companion object {
        const val ENGINE_KEY = "default_flutter_engine_instance"
    }
}
