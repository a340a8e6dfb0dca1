/*
 * Each mode carries a lowercase string form in value; the companion object declares no members.
 */
package unnamed

enum class UserAgentMode(val value: String) {
    DEFAULT("default"),
    
    SYSTEM_MIMICRY("system_mimicry"),
    
    SYSTEM("system");

    companion object
}
