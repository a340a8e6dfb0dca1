package unnamed

import com.squareup.moshi.Moshi

/**
 * The app's Moshi (the graph's JsonConverter) for the Room entities' JSON column converters, so
 * that the database does not read it through App.appComponent. The graph's database factory sets
 * it before it builds the database.
 */
object EntityJson {
    lateinit var moshi: Moshi
}
