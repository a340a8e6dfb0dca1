/*
 * Identifies a camera by a non-empty, ordered list of ids plus an optional compat identifier. The
 * Factory builds it either from raw ids or from a primary and optional secondary CaptureSession,
 * giving one or two ids. Equality and hashing cover both the id list and the compat id.
 */
package unnamed

@Suppress(
    "ReplaceCallWithBinaryOperator",
    "KotlinConstantConditions"
)
class CameraIdentifier(
    val cameraIds: ArrayList<String>,
    val compatId: CompatIdentifier?
) {

    init {
        Checks.checkArgument("Camera ID set cannot be empty.", cameraIds.isNotEmpty())
    }

    val internalId: String
        get() {
            // Only valid for a single id: an identifier built with a secondId holds two ids, and
            // this check rejects it.
            Checks.checkState(
                "getInternalId() is only available for single-camera identifiers.",
                cameraIds.count() == 1
            )

            return cameraIds.first()
        }

    object Factory {
        fun create(
            firstId: String,
            secondId: String?,
            compatId: CompatIdentifier?
        ): CameraIdentifier {
            val ids = arrayListOf(firstId)
            // The primary id always comes first, so internalId and list order follow the primary
            // session.
            if (secondId != null) ids.add(secondId)
            return CameraIdentifier(ids, compatId)
        }

        fun fromCaptureSession(
                primarySession: CaptureSession,
                secondarySession: CaptureSession?
        ): CameraIdentifier {
            val secondaryId = secondarySession?.session?.sessionId()
            // The cast assumes the primary session's cameraInfo is a CameraInfoHolder.Impl; any
            // other type throws ClassCastException.
            val compatId = (primarySession.cameraInfo as CameraInfoHolder.Impl).compatId
            return create(
                    primarySession.session.sessionId(),
                    secondaryId,
                    compatId
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // List equality is order-sensitive, so ids [a, b] and [b, a] make different identifiers.
        return other is CameraIdentifier && cameraIds == other.cameraIds && compatId == other.compatId
    }

    override fun hashCode(): Int {
        var result = cameraIds.hashCode()
        result = 31 * result + (compatId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CameraIdentifier{" +
            "cameraIds=${cameraIds.joinToString(",")}" +
            (if (compatId != null) ", compatId=$compatId" else "") +
            "}"
    }
}
