/*
 * An immutable set of conditions that work needs before it runs: network, charging, idle, battery,
 * storage and content-URI triggers. There are three ways to build it: from every field, as a copy
 * of another instance, or empty with nothing required (the shared DEFAULT). equals and hashCode
 * use the same fields, and the network request is compared through its getter rather than its
 * holder, so instances can serve as map keys or be compared for changes. ContentUriTrigger gives
 * triggers value equality, so the trigger sets compare by content.
 */
package unnamed

import android.net.NetworkRequest
import android.net.Uri

class WorkConstraints {
        /**
         * Wraps the optional platform NetworkRequest. The networkRequest getter below unwraps it,
         * and only that unwrapped value takes part in equals and hashCode.
         */
        val networkRequestHolder: NetworkRequestHolder

        /**
         * The [NetworkType] required for this work to run.
         */
        val requiredNetworkType: NetworkType

        /**
         * Whether the work requires charging.
         */
        val requiresCharging: Boolean

        /**
         * Whether the work requires device idle.
         */
        val requiresDeviceIdle: Boolean

        /**
         * Whether the work needs the battery to be above 'low battery' level.
         */
        val requiresBatteryNotLow: Boolean

        /**
         * Whether the work needs the storage to be above 'low storage' level.
         */
        val requiresStorageNotLow: Boolean

        /**
         * The wait duration since the last content update before running the work.
         */
        val contentTriggerUpdateDelayMillis: Long

        /**
         * The maximum delay after a content update before running the work.
         */
        val contentTriggerMaxDelayMillis: Long

        /**
         * The content [Uri]s to watch.
         */
        val contentUriTriggers: Set<ContentUriTrigger>

        /**
         * The trigger set is stored as given, with no copy. Passing a LinkedHashSet keeps the
         * triggers in insertion order, as toString shows them.
         */
        constructor(
            networkRequestHolder: NetworkRequestHolder,
            requiredNetworkType: NetworkType,
            requiresCharging: Boolean,
            requiresDeviceIdle: Boolean,
            requiresBatteryNotLow: Boolean,
            requiresStorageNotLow: Boolean,
            contentTriggerUpdateDelayMillis: Long,
            contentTriggerMaxDelayMillis: Long,
            contentUriTriggers: LinkedHashSet<ContentUriTrigger>
        ) {
            this.networkRequestHolder = networkRequestHolder
            this.requiredNetworkType = requiredNetworkType
            this.requiresCharging = requiresCharging
            this.requiresDeviceIdle = requiresDeviceIdle
            this.requiresBatteryNotLow = requiresBatteryNotLow
            this.requiresStorageNotLow = requiresStorageNotLow
            this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
            this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
            this.contentUriTriggers = contentUriTriggers
        }

        /**
         * A shallow copy: the holder and the trigger set are shared with the source, which is
         * harmless because every field is a val.
         */
        constructor(constraints: WorkConstraints) {
            networkRequestHolder = constraints.networkRequestHolder
            requiredNetworkType = constraints.requiredNetworkType
            requiresCharging = constraints.requiresCharging
            requiresDeviceIdle = constraints.requiresDeviceIdle
            requiresBatteryNotLow = constraints.requiresBatteryNotLow
            requiresStorageNotLow = constraints.requiresStorageNotLow
            contentTriggerUpdateDelayMillis = constraints.contentTriggerUpdateDelayMillis
            contentTriggerMaxDelayMillis = constraints.contentTriggerMaxDelayMillis
            contentUriTriggers = constraints.contentUriTriggers
        }

        /**
         * Requires nothing: no network, all flags false, no triggers, and -1 for both
         * content-trigger delays. The holder wraps null, so networkRequest returns null.
         */
        constructor() {
            networkRequestHolder = NetworkRequestHolder(null)
            requiredNetworkType = NetworkType.NOT_REQUIRED
            requiresCharging = false
            requiresDeviceIdle = false
            requiresBatteryNotLow = false
            requiresStorageNotLow = false
            contentTriggerUpdateDelayMillis = -1L
            contentTriggerMaxDelayMillis = -1L
            contentUriTriggers = emptySet()
        }

    /**
     * The network request held by [networkRequestHolder], or `null` when there is none.
     */
    val networkRequest: NetworkRequest?
    get() = networkRequestHolder.networkRequest as NetworkRequest?

        override fun equals(o: Any?): Boolean {
            if (this === o) {
                return true
            }
            // An exact class match is required, so an instance of any other type is never equal,
            // even with matching values.
            if (o == null || javaClass != o.javaClass) {
                return false
            }
            val that = o as WorkConstraints
            // The cheap primitive comparisons run first, and the set comparison runs last.
            if (requiresCharging != that.requiresCharging) {
                return false
            }
            if (requiresDeviceIdle != that.requiresDeviceIdle) {
                return false
            }
            if (requiresBatteryNotLow != that.requiresBatteryNotLow) {
                return false
            }
            if (requiresStorageNotLow != that.requiresStorageNotLow) {
                return false
            }
            if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) {
                return false
            }
            if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) {
                return false
            }
            // Two different holders that wrap equal requests still count as equal here, because
            // the comparison goes through the getter.
            return if (networkRequest != that.networkRequest) {
                false
            } else requiredNetworkType == that.requiredNetworkType
                    && contentUriTriggers == that.contentUriTriggers
        }

        override fun hashCode(): Int {
            // Mixes the same fields that equals compares, so equal instances always hash equally.
            var result = requiredNetworkType.hashCode()
            result = 31 * result + if (requiresCharging) 1 else 0
            result = 31 * result + if (requiresDeviceIdle) 1 else 0
            result = 31 * result + if (requiresBatteryNotLow) 1 else 0
            result = 31 * result + if (requiresStorageNotLow) 1 else 0
            // Folds the high 32 bits of the Long into the low bits before truncating. For example,
            // -1 gives 0xFFFFFFFF00000000 after the xor, which truncates to 0, so the default
            // delays add nothing beyond the multiply.
            result = 31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
            result = 31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
            // Set hashCode is the sum of the element hashes, so insertion order does not affect
            // it, in line with set equality.
            result = 31 * result + contentUriTriggers.hashCode()
            result = 31 * result + if (networkRequest != null) networkRequest.hashCode() else 0
            return result
        }

        override fun toString(): String {
            // Lists every field except the network request.
            return (("Constraints{"
                    + "requiredNetworkType=" + requiredNetworkType
                    + ", requiresCharging=" + requiresCharging
                    + ", requiresDeviceIdle=" + requiresDeviceIdle
                    + ", requiresBatteryNotLow=" + requiresBatteryNotLow
                    + ", requiresStorageNotLow=" + requiresStorageNotLow
                    + ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis
                    + ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis
                    + ", contentUriTriggers=" + contentUriTriggers
                    + ", "
                    + '}'))
    }

    /**
     * A URI to watch for content changes; isForDescendants marks whether changes under that URI
     * also count.
     */
    class ContentUriTrigger(val isForDescendants: Boolean, val uri: Uri) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            other as ContentUriTrigger
            // Value equality on both fields lets sets of triggers deduplicate and compare by
            // content in WorkConstraints.equals.
            return uri == other.uri && isForDescendants == other.isForDescendants
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals, so equal triggers hash alike.
            return uri.hashCode() * 31 + isForDescendants.hashCode()
        }
    }

    companion object {
        @JvmField
        val DEFAULT = WorkConstraints()
    }
}
