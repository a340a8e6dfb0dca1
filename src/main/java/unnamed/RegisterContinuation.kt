/*
 * Exposes StartupSync's registration as a suspend call that returns an untyped result.
 */
package unnamed

internal suspend fun StartupSync.register(): Any? {
  return performRegistration()
}
