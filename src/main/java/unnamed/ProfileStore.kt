package unnamed

/**
 * The profile store the object graph builds (a new one per provider call) and hands to
 * [ProfileRepository2], which keeps it; nothing reads members of it.
 */
class ProfileStore
