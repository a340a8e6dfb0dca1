/*
 * Clears two "shown" flags on every run, then runs the flags writer on the writer's io dispatcher.
 * The two writes use the caller's dispatcher; App launches this on its io scope.
 */
package ru.syredex.android.common.app

import kotlinx.coroutines.withContext
import unnamed.Preferences as PreferencesStore

internal class OneTimeFlagsCoroutine (
    private val gateway: PreferencesStore,
) {
    suspend fun run() {
        gateway.writeBoolean("pref_profile_add_inn_tooltip_shown", false)
        gateway.writeBoolean("pref_fullscreen_stories_shown", false)
        val writer = App.appComponent.flagsWriterProvider.get()
        withContext(writer.dispatcherProvider.io()) {
            writer.run()
        }
    }
}
