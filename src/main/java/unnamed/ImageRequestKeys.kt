/*
 * Holds the context keys that image requests read, with their defaults: an empty transformation
 * list, a cache settings value built from two size-limited pool configs, hardware disabled and
 * conversion allowed. setTransformations writes a transformation list to a request builder in two
 * places: once as a converted extra under transformationsKey, and once as a joined string in the
 * builder's cache-key extras.
 */
package unnamed

object ImageRequestKeys {
    @JvmField
    val transformationsKey: ContextKeyRegistry.ContextKey<List<ImageTransformation>> =
        ContextKeyRegistry.ContextKey(emptyList())

    @JvmField
    val imageCacheSettingsKey: ContextKeyRegistry.ContextKey<ImageCacheSettings>

    init {
        // Both pool configs use the same bound of 4096, and SizeChecks.validateSize checks it
        // before each PoolConfig is built.
        val maxSize = 4096
        SizeChecks.validateSize(maxSize)
        val width = CacheBuilders.PoolConfig(maxSize)
        SizeChecks.validateSize(maxSize)
        val height = CacheBuilders.PoolConfig(maxSize)
        imageCacheSettingsKey = ContextKeyRegistry.ContextKey(ImageCacheSettings(width, height))
    }

    @JvmField
    val allowHardwareKey: ContextKeyRegistry.ContextKey<Boolean> = ContextKeyRegistry.ContextKey(false)

    @JvmField
    val allowConversionKey: ContextKeyRegistry.ContextKey<Boolean> = ContextKeyRegistry.ContextKey(true)

    @JvmStatic
    fun setTransformations(
        builder: RequestContext.RequestBuilder,
        list: List<ImageTransformation>
    ) {
        builder.extras().put(transformationsKey, ListToValueConverter.convert(list))
        // joinToString uses its default ", " separator and formats each transformation with the
        // TransformationsFormatter.
        val joinedStringList = list.joinToString(transform = TransformationsFormatter(PoolConfig()))
        var extras = builder.cacheKeyExtras
        // Work on a private copy of the extras map before writing into it
        if (!builder.cacheKeyExtrasState) {
            // If the builder does not yet own a copy, the extras map must already exist; a null
            // map fails with AssertionError.
            if (extras == null) {
                throw AssertionError()
            }
            val copy = LinkedHashMap(extras)
            builder.cacheKeyExtras = copy
            // Setting the flag marks the copy as owned, so later calls write into it directly
            // instead of copying again.
            builder.cacheKeyExtrasState = true
            extras = copy
        }
        (extras as MutableMap<String, String>)["coil#transformations"] = joinedStringList
    }
}
