/*
 * When the plugin is attached to the engine, it registers a handler on the device_info method
 * channel, built from the application context's package manager, activity manager and content
 * resolver; on detach it removes that handler.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

class DeviceInfoPlugin : EnginePlugin {

    private lateinit var methodChannel: MethodCallChannel

    override fun onAttachedToEngine(binding: EnginePlugin.Binding) {
        val messenger = binding.binaryMessenger
        val context = binding.applicationContext

        methodChannel = MethodCallChannel(messenger, "dev.fluttercommunity.plus/device_info")

        methodChannel.setHandler(
            DeviceInfoCallHandler(
                context.packageManager,
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
                context.contentResolver
            )
        )
    }

    override fun onDetachedFromEngine(binding: EnginePlugin.Binding) {
        // The field is lateinit, so a detach before any attach throws
        // UninitializedPropertyAccessException.
        methodChannel.setHandler(null)
    }

}
