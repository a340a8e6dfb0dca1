package ru.syredex.android.help

/**
 * The help screen's cards and the pages they open (the support links of the app's default config).
 */
enum class HelpAction(val url: String) {
    HELP("https://support-faq.company.example"),
    REMOVE_FINES("https://communications.company.example/notifications/support/new-request"),
    SUPPORT_PROJECT("https://communications.company.example/support"),
}
