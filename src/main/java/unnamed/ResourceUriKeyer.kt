package unnamed

import android.content.res.Configuration

/**
 * Keys local resource URIs with the current night mode flag.
 *
 * Android uses the night mode flag to choose a resource to load from URIs.
 * Key the URI with the night mode to ensure the appropriate resource is loaded.
 */
class ResourceUriKeyer : TextFormatter<NamedItem> {
    override fun format(item: NamedItem, executionContext: ExecutionContext): String? {
        if ("android.resource" == item.scheme) {
            val configuration: Configuration = executionContext.context.getResources().getConfiguration()

            // Only the night bits are kept, so the key ends in ":32" in night mode and ":16" in
            // day mode.
            return item.toString() + ":" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        }
        // URIs with other schemes get no key here.
        return null
    }
}
