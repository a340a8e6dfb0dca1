/*
 * Builds a map from feature keys to values: for each item in source it takes primaryConfig or
 * secondaryConfig depending on usePrimary, then writes one entry for every key of that config.
 * When a key repeats, the later config's value overwrites the earlier one.
 */
package unnamed

import android.media.MediaCodec

class CodecFeatureMapFactory(private val source: FeatureSource) : () -> Map<FeatureKey, Any> {
    override fun invoke(): Map<FeatureKey, Any> {
        return source
            .items
            .map { mediaCodecInfo ->
                if (source.usePrimary) mediaCodecInfo.primaryConfig
                else mediaCodecInfo.secondaryConfig
            }
            .fold(mutableMapOf<FeatureKey, Any>()) { destination, codecFeature ->
                codecFeature.keys().forEach { key ->
                    destination[key] = codecFeature
                        .config
                        .run {
                            // A present, non-null OPTION wins; otherwise the fallback is 1L for
                            // keys typed as MediaCodec and 0L for others.
                            if (options.optionMap.containsKey(CodecKeys.OPTION) && options.retrieve(CodecKeys.OPTION) != null) options.retrieve(CodecKeys.OPTION)!!
                            else if (key.type == MediaCodec::class.java) 1L else 0L
                        }
                }
                destination
            }
    }
}
