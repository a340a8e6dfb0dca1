/*
 * Holds the settings for creating a capture session: type, input and output configurations,
 * executor, state callback, template id and parameters. hashCode and toString both reserve a slot
 * for a session color space that no field holds.
 */
package unnamed

import java.util.concurrent.Executor

data class SessionConfigData(
    val sessionType: Int,
    val inputConfiguration: List<InputConfigData>?,
    val outputConfigurations: ArrayList<*>,
    val executor: Executor,
    val stateCallback: CaptureSession.CaptureSessionState,
    val sessionTemplateId: Int,
    val sessionParameters: Map<*, Any>,
) {

    /**
     * Folds the fields in declaration order with the usual multiplier of 31, a null
     * inputConfiguration adding 0; it uses the same fields as the generated equals, so equal
     * instances still hash alike.
     */
    override fun hashCode(): Int {
        var result = sessionType.hashCode()
        result = 31 * result + (inputConfiguration?.hashCode() ?: 0)
        result = 31 * result + outputConfigurations.hashCode()
        result = 31 * result + executor.hashCode()
        result = 31 * result + stateCallback.hashCode()
        result = 31 * result + sessionTemplateId.hashCode()
        result = 31 * result + sessionParameters.hashCode()
        // The trailing factor stands for sessionColorSpace, which is always null
        return 31 * result
    }

    /**
     * sessionColorSpace is written as fixed text, since no property supplies it.
     */
    override fun toString(): String {
        return "SessionConfigData(" +
                "sessionType=$sessionType" +
                ", inputConfiguration=$inputConfiguration" +
                ", outputConfigurations=$outputConfigurations" +
                ", executor=$executor" +
                ", stateCallback=$stateCallback" +
                ", sessionTemplateId=$sessionTemplateId" +
                ", sessionParameters=$sessionParameters" +
                ", sessionColorSpace=null" +
                ")"
    }
}
