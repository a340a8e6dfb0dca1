/*
 * Runs an image result through the request's bitmap transformations, then wraps the last bitmap in
 * a new result that keeps the original sampling flag, data source and disk cache key.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import okio.Options

/**
 * Applies the request's transformations to the image of [result].
 */
suspend fun transform(
    result: EngineInterceptor.Result,
    request: ImageRequest2,
    context: ExecutionContext,
    options: Options
): EngineInterceptor.Result {
    val transformations = request.getRequestExtra(ImageRequestKeys.transformationsKey)
    if (transformations.isEmpty()) return result
    val drawable = result.drawable
    // Non-bitmap images pass through untouched unless conversion is allowed.
    if (drawable !is BitmapResult && !request.getRequestExtra(ImageRequestKeys.allowConversionKey)) return result

    // Convert the input image to a bitmap.
    var input = if (drawable is BitmapResult &&
        (drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in BitmapUtil.SUPPORTED_CONFIGS
    ) {
        // A bitmap with a null config counts as ARGB_8888 for the supported-config check.
        drawable.bitmap
    } else {
        // Other drawables, and bitmaps with unsupported configs, are redrawn at the context's size
        // and scale.
        convertDrawableToBitmap(
            drawable = drawable.asDrawable(context.androidContext.resources),
            config = context.getOptionsExtra(ImageKeys.bitmapConfigKey),
            size = context.size,
            scale = context.scale,
            maxSize = context.getOptionsExtra(ImageRequestKeys.maxBitmapSizeKey),
            allowInexactSize = context.precision == SizePrecision.INEXACT
        )
    }

    // Apply the list of transformations.
    for (transformation in transformations) {
        input = transformation.transform(input, context.size)
        // Cancellation is checked after each transformation, so a cancelled job stops between
        // steps.
        coroutineContext.ensureActive()
    }

    return EngineInterceptor.Result(
        drawable = BitmapResult(input),
        isSampled = result.isSampled,
        dataSource = result.dataSource,
        diskCacheKey = result.diskCacheKey,
    )
}
