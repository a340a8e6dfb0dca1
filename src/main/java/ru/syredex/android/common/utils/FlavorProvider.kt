package ru.syredex.android.common.utils

/**
 * Which build of the app runs: the full app (primary or secondary store build) or one of the
 * single-feature builds (plate-number search, taxes). The graph gives the full app's.
 */
class FlavorProvider(private val flavor: Flavor = Flavor.PRIMARY) {

    enum class Flavor { PRIMARY, SECONDARY, GRZ, TAXES }

    fun isPrimaryFlavor() = flavor == Flavor.PRIMARY

    fun isSecondaryFlavor() = flavor == Flavor.SECONDARY

    fun isGrzFlavor() = flavor == Flavor.GRZ

    fun isTaxesFlavor() = flavor == Flavor.TAXES

    /** In-app update prompts come with the primary store build only. */
    fun isUpdateDisabled() = flavor != Flavor.PRIMARY
}
