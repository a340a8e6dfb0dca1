/*
 * Decides whether a capture type may be used with a numeric camera stream use case, and stores
 * that number in a camera config. Two lookup tables map each use case number to the capture types
 * it allows, one for single use and one for stream sharing. Both tables are filled only on SDK 33
 * and above. isStreamUseCaseSupported also returns false below 33 before consulting them.
 */
package unnamed

import android.os.Build
import ru.syredex.android.common.entities.extraservice.Option

/** Utility class for stream use cases. */
internal object StreamUseCaseUtils {
    /** An option is used to specify the stream use case */
    val streamUseCaseKey =
        Config.Option.create(Long::class.javaPrimitiveType!!, "camera2.streamSpec.streamUseCase")

    /** Capture types allowed for each camera stream use case. */
    private val supportedUseCaseCombos: Map<Long, Set<UseCaseConfigFactory.CaptureType>> =
        buildMap {
            // Below SDK 33 this map stays empty, so no use case number has any supported capture
            // type.
            if (Build.VERSION.SDK_INT >= 33) {
                put(
                    4L,
                    setOf(
                        UseCaseConfigFactory.CaptureType.PREVIEW,
                        UseCaseConfigFactory.CaptureType.METERING_REPEATING,
                        UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS
                    )
                )
                put(
                    1L,
                    setOf(
                        UseCaseConfigFactory.CaptureType.PREVIEW,
                        UseCaseConfigFactory.CaptureType.METERING_REPEATING,
                        UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS
                    )
                )
                put(
                    2L,
                    setOf(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE)
                )
                put(
                    3L,
                    setOf(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE)
                )
            }
        }

    /** Capture types that may share a stream for each camera stream use case. */
    private val streamSharingCombos: Map<Long, Set<UseCaseConfigFactory.CaptureType>> =
        buildMap {
            if (Build.VERSION.SDK_INT >= 33) {
                put(
                    4L,
                    setOf(
                        UseCaseConfigFactory.CaptureType.PREVIEW,
                        UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE,
                        UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE
                    )
                )
                put(
                    3L,
                    setOf(
                        UseCaseConfigFactory.CaptureType.PREVIEW,
                        UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE
                    )
                )
            }
        }

    /**
     * Returns a copy of this config with the stream use case option set, or null if the option
     * already holds that value.
     */
    fun Config.withStreamUseCase(streamUseCase: Long?): ImmutableConfig? {
        // Skips the copy only when the option is already present with an equal value. An absent
        // option is always written, even when streamUseCase is null.
        if (hasOption(streamUseCaseKey) &&
            retrieveOption(streamUseCaseKey) == streamUseCase) {
            return null // No Camera stream use case is changed
        }
        val mutableConfig = MutableConfig.copyOf(this)
        mutableConfig.put(streamUseCaseKey, streamUseCase)
        return ImmutableConfig(mutableConfig)
    }

    /**
     * Returns whether a use case is supported in a camera combination with a specific stream use
     * case.
     */
    fun isStreamUseCaseSupported(
        streamUseCase: UseCaseConfigFactory.CaptureType,
        cameraStreamUseCase: Long,
        useCases: List<UseCaseConfigFactory.CaptureType>
    ): Boolean {
        if (Build.VERSION.SDK_INT < 33) {
            return false
        }

        // Stream sharing needs an exact match: the list must have the table's size and each
        // element must be in the set. With 3L, [PREVIEW, VIDEO_CAPTURE] passes and [PREVIEW] fails
        // on size. Duplicates count toward size, so [PREVIEW, PREVIEW] also passes for 3L.
        if (streamUseCase == UseCaseConfigFactory.CaptureType.STREAM_SHARING) {
            if (!streamSharingCombos.containsKey(cameraStreamUseCase)) {
                return false
            }
            val combo = streamSharingCombos[cameraStreamUseCase]!!
            if (useCases.size != combo.size) {
                return false
            }
            for (useCase in useCases) {
                if (!combo.contains(useCase)) {
                    return false
                }
            }
            return true
        }
        // Any other capture type only needs to appear in the set for that number, and useCases is
        // not consulted. For example, IMAGE_CAPTURE passes for 2L and fails for 1L.
        if (!supportedUseCaseCombos.containsKey(cameraStreamUseCase)) {
            return false
        }
        return supportedUseCaseCombos[cameraStreamUseCase]!!.contains(streamUseCase)
    }

    fun isImageCaptureStreamSupported(
        config: Config,
        useCase: UseCaseConfigFactory.CaptureType
    ): Boolean {
        // The disabled flag defaults to false when absent. A disabled config, or one with no
        // capture mode, returns false.
        val isDisabled = config.retrieveOptionOrDefault(UseCaseOptions.OPTION_DISABLED_FLAG, false)!!
        if (!isDisabled && config.hasOption(CaptureOptions.OPTION_CAPTURE_MODE)) {
            val captureMode: Int = config.retrieveOption(CaptureOptions.OPTION_CAPTURE_MODE)!!
            // Only IMAGE_CAPTURE with capture mode 2 yields true; every other capture type yields
            // false whatever the mode.
            return when (useCase) {
                UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE -> captureMode == 2
                else -> false
            }
        }
        return false
    }
}
