/*
 * Holds the settings for an extension capture session as a data class. Its hashCode and toString
 * also include a constant session type of 2, which is not a constructor property. Equality stays
 * the generated comparison of the eight properties, and the constant adds the same amount to every
 * hash, so equal objects still get equal hashes.
 */
package unnamed

data class ExtensionSessionConfigData(
    val outputConfigurations: ArrayList<*>,
    val executor: SessionExecutor,
    val stateCallback: CaptureSessionState,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, Any>,
    val extensionMode: Int?,
    val extensionStateCallback: DelegatingListener,
    val postviewOutputConfiguration: SurfaceListener?
) {
    // The session type is fixed at 2 and is part of the hash and the text form
    override fun hashCode(): Int {
        // The hash starts at 2, then folds in each property in declaration order, multiplying the
        // running value by 31 each time.
        var result = 2.hashCode()
        result = result * 31 + outputConfigurations.hashCode()
        result = result * 31 + executor.hashCode()
        result = result * 31 + stateCallback.hashCode()
        result = result * 31 + sessionTemplateId.hashCode()
        result = result * 31 + sessionParameters.hashCode()
        // A null extensionMode adds 0 here, because Kotlin's hashCode on a null receiver returns
        // 0, the same as the explicit fallback used for postviewOutputConfiguration.
        result = result * 31 + extensionMode.hashCode()
        result = result * 31 + extensionStateCallback.hashCode()
        result = result * 31 + (postviewOutputConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ExtensionSessionConfigData(sessionType=2, outputConfigurations=" + outputConfigurations +
            ", executor=" + executor + ", stateCallback=" + stateCallback +
            ", sessionTemplateId=" + sessionTemplateId + ", sessionParameters=" + sessionParameters +
            ", extensionMode=" + extensionMode + ", extensionStateCallback=" + extensionStateCallback +
            ", postviewOutputConfiguration=" + postviewOutputConfiguration + ")"
}
