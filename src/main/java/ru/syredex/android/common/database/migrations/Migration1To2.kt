/*
 * Runs the Room migration from schema 1 to 2. It creates the user table, then moves a user that
 * was kept as JSON in a preference into that table. migrate must run the CREATE before it calls
 * UserPreferencesMigrator, because the insert needs the table to exist. The migrator reads the
 * "prefs_user" string and parses it with Moshi into TempUser. It writes one row only when the id
 * is positive, and it ignores parse failures so the migration still finishes with an empty table.
 */
package ru.syredex.android.common.database.migrations

import android.database.sqlite.SQLiteDatabase
import androidx.core.content.contentValuesOf
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.json.JSONException
import com.squareup.moshi.JsonDataException
import java.io.IOException
import unnamed.PreferenceStore2
import com.squareup.moshi.Json
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass

class Migration1To2(
    val prefsSource: PreferenceStore2,
    val moshi: Moshi
) : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this statement succeed even when a user table is already present.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS user (_id INTEGER NOT NULL, " +
                "user_id INTEGER NOT NULL, salt TEXT, msisdn TEXT, " +
                "email TEXT, PRIMARY KEY(_id))"
        )
        UserPreferencesMigrator.migrate(db, prefsSource, moshi)
    }

    object UserPreferencesMigrator {

        fun migrate(db: SupportSQLiteDatabase, prefsStore: PreferenceStore2, moshi: Moshi) {
            // A missing key or a null value both become the empty string, and the empty string
            // skips parsing entirely.
            val prefUser = prefsStore.preferences.getString("prefs_user", "") ?: ""
            if (prefUser.isNotEmpty()) {
                try {
                    // fromJson can return null, for example when the stored text is the JSON
                    // literal null, and let then skips the insert.
                    moshi.adapter<TempUser>(TempUser::class.java, Util.NO_ANNOTATIONS).fromJson(prefUser)?.let { tempUser ->
                        if (tempUser.id > 0) {
                            // _id is fixed at 1, so at most this one migrated row is written.
                            // Stored {"id":42} becomes the row (1, 42, null, null, null).
                            db.insert("user", SQLiteDatabase.CONFLICT_NONE, contentValuesOf(*arrayOf(
                                "_id" to 1,
                                "user_id" to tempUser.id,
                                "salt" to tempUser.salt,
                                "msisdn" to tempUser.msisdn,
                                "email" to tempUser.email
                            )))
                        }
                    }
                } catch (e: JSONException) {
                    // An unparsable stored user is left out of the new table
                } catch (e: JsonDataException) {
                    // An unparsable stored user is left out of the new table
                } catch (e: IOException) {
                    // An unparsable stored user is left out of the new table
                }
            }
        }
    }

    /**
     * Every property has a default, so a JSON object with no "id" key yields id 0, and id 0 fails
     * the id > 0 check in the migrator.
     */
    @JsonClass(generateAdapter = true)
    data class TempUser(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "salt")
        val salt: String? = null,
        @Json(name = "msisdn")
        val msisdn: String? = null,
        @Json(name = "email")
        val email: String? = null
    )
}
