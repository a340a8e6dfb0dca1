package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import androidx.annotation.RequiresApi

/**
 * Unused-app restrictions (permission auto-revoke / hibernation) of this app, as
 * PackageHibernationChecker reads them: on API 30+ from the platform, below it from the backport
 * service of the permission revocation verifier app, when one is installed.
 */
object UnusedAppRestrictions {

    /**
     * The app that verifies permission revocation: the one handler of the auto-revoke settings
     * screen that holds PACKAGE_VERIFICATION_AGENT; null when there is none.
     */
    fun getPackageName(packageManager: PackageManager): String? {
        val intent = Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS")
            .setData(Uri.fromParts("package", "com.example", null))
        return packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
            .firstOrNull {
                packageManager.checkPermission("android.permission.PACKAGE_VERIFICATION_AGENT", it) ==
                    PackageManager.PERMISSION_GRANTED
            }
    }

    object RestrictionsApi {
        /** True when the platform may revoke this app's permissions while it is unused. */
        @RequiresApi(Build.VERSION_CODES.R)
        fun isEnabled(context: Context): Boolean = !context.packageManager.isAutoRevokeWhitelisted
    }
}

/**
 * The connection to the verifier app's backport service (below API 30). Once bound it asks whether
 * revocation is enabled for this app and sets [resultFuture]: 3 (API_30_BACKPORT) when enabled,
 * 2 (DISABLED) when not, 0 (ERROR) on failure.
 */
class BackportServiceConnection(private val context: Context) : ServiceConnection {
    var bound = false
    var resultFuture: SettableResult<Int>? = null

    private val callback = object : Binder() {
        init {
            attachInterface(null, CALLBACK_DESCRIPTOR)
        }

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean = when (code) {
            INTERFACE_TRANSACTION -> {
                reply?.writeString(CALLBACK_DESCRIPTOR)
                true
            }
            FIRST_CALL_TRANSACTION -> {
                data.enforceInterface(CALLBACK_DESCRIPTOR)
                val success = data.readInt() != 0
                val enabled = data.readInt() != 0
                resultFuture?.set(if (!success) 0 else if (enabled) 3 else 2)
                true
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR)
            data.writeStrongBinder(callback)
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
        } catch (e: RemoteException) {
            resultFuture?.set(0)
        } finally {
            data.recycle()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) = Unit

    /** Unbinds once the answer is in. */
    fun disconnect() {
        if (!bound) return
        bound = false
        context.unbindService(this)
    }

    private companion object {
        const val SERVICE_DESCRIPTOR = "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportService"
        const val CALLBACK_DESCRIPTOR = "androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback"
    }
}

/** Unbinds [connection] when the result it was bound for is set. */
class BackportConnectionListener(private val connection: BackportServiceConnection) : Runnable {
    override fun run() = connection.disconnect()
}
