package unnamed

/**
 * What the map's marker stands for: a traffic camera or the offence location. value is the deep
 * link's "type" query value; args parcel the constant's name.
 */
enum class MapMode(val value: String) {
    CAMERA("camera"),
    LOCATION("location")
}
