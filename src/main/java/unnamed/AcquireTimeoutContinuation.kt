package unnamed

import androidx.room.coroutines.Pool
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

// Block run under the timeout of Pool.acquireWithTimeout: stores the acquired connection in the shared reference.
internal fun acquireWithTimeoutBlock(
    connection: ObjectRef<o62>,
    pool: Pool,
): suspend CoroutineScope.() -> Unit = {
    connection.element = pool.a()
}
