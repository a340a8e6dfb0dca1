/*
 * On first access, registers an AllConfigInitializer under a freshly created key with the config
 * registry; all stays unset until something assigns it.
 */
package unnamed

object AllHolder {
    @Volatile
    lateinit var all: ConfigOwner

    init {
        ConfigRegistry.instance.handlers.register(
            KeyFactory.create(),
            ConfigRegistry.Entry(AllConfigInitializer())
        )
    }
}
