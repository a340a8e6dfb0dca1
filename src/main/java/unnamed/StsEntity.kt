package unnamed

/**
 * A row of the `sts` table (the database code reads it under the names WidgetEntity and
 * VehicleEntity; unnamed.WidgetEntity is the widget cache row). Fields are read directly by the
 * database code, so they are plain fields.
 */
data class StsEntity(
    @JvmField val id: Long,
    @JvmField val transportId: Long,
    @JvmField val number: String,
    @JvmField val issueDate: String,
    @JvmField val mark: String,
    @JvmField val model: String,
    @JvmField val year: Int?,
    @JvmField val enginePower: Double?,
    @JvmField val vin: String,
    @JvmField val bodyNumber: String,
    @JvmField val is127Error: Boolean,
    @JvmField val isSubscribed: Boolean,
    @JvmField val organizationId: Long?
)
