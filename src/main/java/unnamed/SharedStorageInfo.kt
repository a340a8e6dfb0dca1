/*
 * Immutable shared storage settings: the enabled backings, a ByteString secret, directory paths,
 * package include and exclude lists, and feature flags.
 */
package unnamed

import java.util.Objects
import okio.ByteString

data class SharedStorageInfo(
  val shouldUseSharedStorage: Boolean,
  val enabledBackings: List<StorageBacking>,
  val secret: ByteString,
  val dirPath: String,
  val gmsCoreDirPath: String,
  val includeStaticConfigPackages: List<String>,
  val excludeStaticConfigPackages: List<String>,
  val hasStorageInfoFromGms: Boolean,
  val allowEmptySnapshotToken: Boolean,
  val enableCommitV2Api: Boolean,
  val clientFlags: ClientFlags,
) {
  // clientFlags takes part in equals but not in the hash
  override fun hashCode(): Int =
    Objects.hash(
      shouldUseSharedStorage,
      enabledBackings,
      secret,
      dirPath,
      gmsCoreDirPath,
      includeStaticConfigPackages,
      excludeStaticConfigPackages,
      hasStorageInfoFromGms,
      allowEmptySnapshotToken,
      enableCommitV2Api,
    )
}
