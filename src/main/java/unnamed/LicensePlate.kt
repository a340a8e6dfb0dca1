/*
 * Classifies a plate string by the first of five regexes it matches, and splits a matched plate at
 * spaces into series and region.
 */
package unnamed

class LicensePlate(plate: String?) {

    /**
     * The patterns are anchored with ^ and $, so contains only succeeds when the whole string
     * matches. The list order decides which pattern wins, and a null plate gives a null pattern.
     */
    private val pattern: Regex? = plateRegexes.firstOrNull { plate?.contains(it) == true }

    var series: String = ""

    var region: String = ""

    init {
        if (pattern != null && plate != null) {
            // For example, "A123BC 77" gives the series "A123BC" and the region "77". When no
            // pattern matched, both fields stay empty strings.
            val values = plate.split(Regex(" "))

            series = values.getOrElse(0) { "" }
            region = values.getOrElse(1) { "" }
        }
    }

    /**
     * Returns null when the plate matched none of the patterns.
     */
    fun getVehicleType(): VehicleType? {
        return when (pattern) {
            AUTO_REGEX, AUTO_SHORT_REGEX -> VehicleType.AUTO
            MOTO_REGEX -> VehicleType.MOTO
            TRAILER_REGEX, TRAILER_SHORT_REGEX -> VehicleType.TRAILER
            else -> null
        }
    }

    enum class VehicleType { AUTO, MOTO, TRAILER }

    companion object {

        private val AUTO_REGEX = Regex("^[[A-Za-zА-Яа-я]]\\d{3}[[A-Za-zА-Яа-я]]{2} \\d{2,3}\$")

        private val AUTO_SHORT_REGEX = Regex("^[[A-Za-zА-Яа-я]]{2}\\d{3} \\d{2,3}\$")

        private val MOTO_REGEX = Regex("^\\d{4}[[A-Za-zА-Яа-я]]{2} \\d{2,3}\$")

        private val TRAILER_REGEX = Regex("^[[A-Za-zА-Яа-я]]{2}\\d{4} \\d{2,3}\$")

        private val TRAILER_SHORT_REGEX = Regex("^\\d{3}[[A-Za-zА-Яа-я]] \\d{2,3}\$")

        private val plateRegexes: List<Regex> = listOf(
            AUTO_REGEX,
            AUTO_SHORT_REGEX,
            MOTO_REGEX,
            TRAILER_REGEX,
            TRAILER_SHORT_REGEX
        )
    }
}
