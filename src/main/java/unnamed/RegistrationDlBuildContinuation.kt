/*
 * Suspends while the tracker's repository loads and returns the loaded result.
 */
package unnamed

suspend fun buildRegistrationDl(registrationDl: Tracker) = registrationDl.repository.load()
