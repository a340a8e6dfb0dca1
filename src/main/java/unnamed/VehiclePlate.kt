package unnamed

/** A vehicle plate ("number region") offered in the OSAGO car chooser. */
data class VehiclePlate(val plate: String)
