package ru.syredex.android.common.database.migrations

import org.json.JSONException
import unnamed.PreferenceStore2
import unnamed.g9b
import com.squareup.moshi.Json as p36
import com.squareup.moshi.internal.Util as pjc
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonClass as s36
import unnamed.t07
import unnamed.z79

/**
 * Copies the user kept under prefs_user into the new user table. _id is always 1, so at most one
 * row is written.
 */
class Migration1To2(
    val prefsSource: PreferenceStore2,
    val moshi: s27
) : t07(1, 2) {
    override fun b(db: g9b) {
        db.J(
            "CREATE TABLE IF NOT EXISTS user (_id INTEGER NOT NULL, " +
                "user_id INTEGER NOT NULL, salt TEXT, msisdn TEXT, " +
                "email TEXT, PRIMARY KEY(_id))"
        )
        UserPreferencesMigrator.migrate(db, prefsSource, moshi)
    }

    object UserPreferencesMigrator {

        fun migrate(db: g9b, prefsStore: PreferenceStore2, moshi: s27) {
            // A missing or null preference becomes empty, and empty input skips the copy entirely.
            val prefUser = prefsStore.preferences.getString("prefs_user", "") ?: ""
            if (prefUser.isNotEmpty()) {
                try {
                    // A user with no id gets the default 0. That user, and any id not above zero,
                    // writes no row.
                    moshi.a(TempUser::class.java, pjc.a).b(prefUser)?.let { tempUser ->
                        if (tempUser.id > 0) {
                            db.Y("user", z79.a(*arrayOf(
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
                }
            }
        }
    }

    @s36(generateAdapter = true)
    data class TempUser(
        @p36(name = "id")
        val id: Int = 0,
        @p36(name = "salt")
        val salt: String? = null,
        @p36(name = "msisdn")
        val msisdn: String? = null,
        @p36(name = "email")
        val email: String? = null
    )
}
