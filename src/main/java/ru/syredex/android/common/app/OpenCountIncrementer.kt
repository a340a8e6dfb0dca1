package ru.syredex.android.common.app

/**
 * Counts app launches: pref_open_count grows by one on every App.onCreate (InstallInfoCollector
 * reports it). App runs it on the io scope.
 */
internal class OpenCountIncrementer {
    fun run() {
        val preferences = App.appComponent.preferencesStore()
        val openCount = preferences.getLong("pref_open_count")
        preferences.putLong("pref_open_count", openCount + 1L)
    }
}
