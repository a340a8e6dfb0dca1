/*
 * Holds one session's identifiers, index, timestamp, collection status and installation values as
 * an immutable value.
 */
package unnamed

/** Contains information about a session. */
data class SessionInfo2(
  val sessionId: String,
  val firstSessionId: String,
  val sessionIndex: Int,
  val eventTimestampUs: Long,
  val dataCollectionStatus: DataCollectionStatus,
  val firebaseInstallationId: String,
  val firebaseAuthenticationToken: String
) {
  /**
   * Overrides the generated toString so the output is labelled SessionInfo rather than
   * SessionInfo2, listing fields in constructor order.
   */
  override fun toString(): String =
    "SessionInfo(sessionId=" + sessionId + ", firstSessionId=" + firstSessionId +
      ", sessionIndex=" + sessionIndex + ", eventTimestampUs=" + eventTimestampUs +
      ", dataCollectionStatus=" + dataCollectionStatus +
      ", firebaseInstallationId=" + firebaseInstallationId +
      ", firebaseAuthenticationToken=" + firebaseAuthenticationToken + ')'
}
