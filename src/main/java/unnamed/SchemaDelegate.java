/*
 * Builds, removes and checks the app's SQLite schema as the RoomOpenDelegate that Room's open
 * logic calls with a live connection. createAllTables runs one CREATE statement per table and per
 * index, then stores the identity hash in room_master_table. dropAllTables drops the same tables
 * and leaves room_master_table alone. onValidateSchema works through the tables in creation order:
 * for each it builds an expected TableInfo from constants, reads the actual one with
 * TableInfo.read, and stops at the first difference with a message. onOpen turns foreign keys on
 * before it hands the connection to the owning database object, and that object is the only state
 * the class keeps.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import ru.syredex.android.common.database.Database_Impl;

/**
 * Describes a 28-table schema three times over: as CREATE statements, as DROP statements and as
 * expected descriptions checked in onValidateSchema. The three lists must change together, along
 * with the identity string shared by the constructor and createAllTables.
 */
public final class SchemaDelegate extends RoomOpenDelegate {
    public final Database_Impl database;

    /**
     * Room's RoomOpenDelegate takes the version number first and then two identity strings. Of the
     * two strings, only the first also appears in the database, through the literal in the last
     * statement of createAllTables. The second string is not used anywhere else in this class.
     */
    public SchemaDelegate(Database_Impl database) {
        // The first string here and the identity_hash literal inserted at the end of createAllTables
        // are the same text and have to stay identical. Any change to a CREATE statement below
        // also has to be made in the matching expected description in onValidateSchema. Otherwise a
        // database built by createAllTables would not pass the check this class itself performs.
        super(43, "56fa85f6f0eed12b2110e0e1478cafd7", "fc8f7775c06db2b2a1d53734a5735121");
        // The constructor does no database work of its own, so creating the delegate never touches
        // a connection; all SQL runs later, inside the overridden hooks.
        this.database = database;
    }

    /**
     * Builds the whole schema on the given connection in a fixed statement order. Every CREATE
     * uses IF NOT EXISTS, so a table or index that is already there is skipped rather than causing
     * an error. The same clause also leaves an existing table with an older layout exactly as it
     * is, and onValidateSchema then reports it as a mismatch. Some child tables, such as inn, are
     * created before their parent document. SQLite allows this because it only looks up a foreign
     * key's parent when rows change, not when the table is declared.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // The key is declared as a table constraint after the last column. Because its type is
        // exactly INTEGER, _id is still SQLite's rowid alias. Without AUTOINCREMENT, SQLite may
        // hand out the id of a deleted highest row again. No other table references user, and user
        // references none, so deleting a user row removes nothing else.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user` (`user_id` INTEGER NOT NULL, `salt` TEXT, `msisdn` TEXT, `email` TEXT, `_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // orders carries sts_id, license_id, inn_id, fine_id and tax_id but declares no foreign
        // keys. SQLite never checks those numbers, so deleting an sts, inn, fines or taxes row
        // leaves orders rows untouched and still holding the old ids. No NOT NULL column other
        // than _id has a DEFAULT, so an INSERT that leaves one of them out fails with a constraint
        // error.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `orders` (`_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `amount_to_pay` INTEGER NOT NULL, `accrual_original_amount` INTEGER NOT NULL, `number` TEXT NOT NULL, `sts` TEXT, `license` TEXT, `inn` TEXT, `date` INTEGER NOT NULL, `uin` TEXT NOT NULL, `description` TEXT NOT NULL, `department_name` TEXT NOT NULL, `department_phone` TEXT NOT NULL, `status` TEXT NOT NULL, `img_url` TEXT, `file_url` TEXT, `entity_name` TEXT NOT NULL, `progress` TEXT NOT NULL, `closed_by_user` INTEGER NOT NULL, `deleted_by_user` INTEGER NOT NULL, `deleted_date` INTEGER, `sts_id` INTEGER, `license_id` INTEGER, `inn_id` INTEGER, `is_new_order` INTEGER NOT NULL, `creation_date` INTEGER, `created_time` INTEGER, `paid_another_where` INTEGER NOT NULL, `fine_id` INTEGER, `tax_id` INTEGER, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // Each inn row belongs to a document row through profile_document_id. DEFERRABLE INITIALLY
        // DEFERRED moves the check to COMMIT. Inside one transaction, an inn row naming document 3
        // may therefore be written before document 3 exists, as long as document 3 exists at
        // commit. ON DELETE CASCADE removes inn rows together with their document, and through
        // hash.inn_id it also removes hash rows that name them. ON UPDATE NO ACTION means a commit
        // fails if a document's _id is changed while inn rows still hold the old value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `inn` (`_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `profile_document_id` INTEGER NOT NULL, `display_name` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_document_id`) REFERENCES `document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // SQLite looks up child rows by profile_document_id on every delete from document to apply
        // the cascade. Without this index each such delete scans the whole inn table. The same
        // holds for every index created on a child key column below. Each index name must equal
        // the TableInfo.Index name used in onValidateSchema.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_inn_profile_document_id` ON `inn` (`profile_document_id`)");
        // dl hangs off document with the same deferred cascade as inn, and it is itself a parent
        // of hash through hash.dl_id. Deleting one document therefore removes its dl rows and then
        // every hash row whose dl_id named them. Outside an explicit transaction each statement
        // commits on its own, so the deferred check then runs as soon as that single statement
        // ends.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dl` (`_id` INTEGER NOT NULL, `profile_document_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `issue_date` TEXT NOT NULL, `experience_start_date` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `is_fines_loaded` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_document_id`) REFERENCES `document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dl_profile_document_id` ON `dl` (`profile_document_id`)");
        // Each sts row belongs to a transport. organization_id is a plain nullable integer with no
        // REFERENCES clause, so removing an organization row leaves sts rows in place with the old
        // id. year, engine_power and organization_id may be NULL. Every other column except _id is
        // NOT NULL with no default and has to be supplied on insert.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sts` (`_id` INTEGER NOT NULL, `transport_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `issue_date` TEXT NOT NULL, `mark` TEXT NOT NULL, `model` TEXT NOT NULL, `year` INTEGER, `engine_power` REAL, `vin` TEXT NOT NULL, `body_number` TEXT NOT NULL, `is_127_error` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `organization_id` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_sts_transport_id` ON `sts` (`transport_id`)");
        // policies has the same deferred transport cascade and index as sts. Every column is NOT
        // NULL with no default, so an insert must supply all nine non-key values. osago_policies
        // is a separate table with its own transport key, and removing a transport removes rows
        // from both tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `policies` (`_id` INTEGER NOT NULL, `transport_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `series` TEXT NOT NULL, `number` TEXT NOT NULL, `begin_date` TEXT NOT NULL, `end_date` TEXT NOT NULL, `company_name` TEXT NOT NULL, `company_logo_url` TEXT NOT NULL, `images` TEXT NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_policies_transport_id` ON `policies` (`transport_id`)");
        // fines declares no foreign keys and no index. sts_id, license_id, inn_id and order_id are
        // numbers SQLite never checks, so deleting a transport, a document or an order never
        // removes fines rows. latitude and longitude are nullable REAL columns that sit beside a
        // separate TEXT coordinates column, and the schema keeps them independent of each other.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `fines` (`_id` INTEGER NOT NULL, `sts` TEXT, `license` TEXT, `inn` TEXT, `fine_status` TEXT NOT NULL, `fine_amount` INTEGER NOT NULL, `amount_to_pay` INTEGER NOT NULL, `accrual_original_amount` INTEGER NOT NULL, `ordinance_number` TEXT NOT NULL, `offence_date` INTEGER, `offence_location` TEXT, `offence_type` TEXT, `offence_description` TEXT, `offence_short_description` TEXT, `coordinates` TEXT, `is_overdue` INTEGER NOT NULL, `map_url` TEXT, `vehicle_model` TEXT, `vehicle_plate` TEXT, `statement_date` INTEGER, `gibdd_inn` TEXT, `gibdd_oktmo` TEXT, `gibdd_name` TEXT, `gibdd_phone` TEXT, `gibdd_place` TEXT, `gibdd_coordinates` TEXT, `file_url` TEXT, `fine_status_rule` TEXT, `progress` TEXT NOT NULL, `closed_by_user` INTEGER NOT NULL, `paid_another_where` INTEGER NOT NULL, `photos` TEXT, `photo_request_allowed` INTEGER NOT NULL, `discount_info` TEXT, `order_id` INTEGER, `days_left_to_pay` INTEGER NOT NULL, `is_new_fine` INTEGER NOT NULL, `is_order_fine` INTEGER NOT NULL, `creation_date` INTEGER, `deleted_by_user` INTEGER NOT NULL, `deleted_date` INTEGER, `dispute_url` TEXT, `sts_id` INTEGER, `license_id` INTEGER, `inn_id` INTEGER, `display_type` TEXT, `created_time` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`_id`))");
        // All three reference columns are nullable. SQLite skips the foreign key check when the
        // child key is NULL, so a row may point at any one, several or none of transport, dl and
        // inn. A row is deleted as soon as any parent it names is deleted. For example, a row with
        // transport_id 5 and dl_id 9 disappears when either transport 5 or dl 9 goes.
        // AUTOINCREMENT stops SQLite from handing out an _id again after the highest row is
        // deleted. _id is declared last, and onValidateSchema adds it last as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `hash` (`transport_id` INTEGER, `dl_id` INTEGER, `inn_id` INTEGER, `type` TEXT NOT NULL, `version` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`dl_id`) REFERENCES `dl`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`inn_id`) REFERENCES `inn`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        // hash gets one single-column index per reference. A delete from transport, dl or inn
        // searches hash by a different column each time. A composite index over all three columns
        // would only speed up lookups on its first column, so it would not serve the other two
        // cascades.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_hash_transport_id` ON `hash` (`transport_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_hash_dl_id` ON `hash` (`dl_id`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_hash_inn_id` ON `hash` (`inn_id`)");
        // A DEFAULT applies when an INSERT leaves the column out. SQLite also requires a non-null
        // default before ALTER TABLE ADD COLUMN can add a NOT NULL column to a table that already
        // has rows. onValidateSchema repeats each default exactly as text: 0 becomes "0", and '[]'
        // keeps its quotes.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `taxes` (`_id` INTEGER NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, `parent_id` INTEGER, `status` TEXT NOT NULL, `ordinance_number` TEXT NOT NULL, `type` INTEGER NOT NULL, `type_text` TEXT NOT NULL, `full_name` TEXT NOT NULL, `found_by_type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `year` TEXT, `is_penalties` INTEGER NOT NULL, `file_url` TEXT NOT NULL, `execution_completion_date` TEXT NOT NULL, `progress` TEXT NOT NULL, `details` TEXT NOT NULL DEFAULT '[]', `is_partial_payment_available` INTEGER NOT NULL DEFAULT 0, `min_partial_payment_amount` INTEGER NOT NULL DEFAULT 0, `payment_flow` TEXT, `payment_description` TEXT, `is_paid_by_service` INTEGER NOT NULL DEFAULT 0, `group_name` TEXT, `document_type` TEXT NOT NULL, `document_number` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // taxes_united has no foreign keys or indices and is not linked to taxes by the schema;
        // neither table names the other. details carries the same DEFAULT '[]' as in taxes.
        // amount_upcoming is the only nullable column in the table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `taxes_united` (`_id` INTEGER NOT NULL, `description` TEXT NOT NULL, `amount` INTEGER NOT NULL, `amount_upcoming` INTEGER, `history` TEXT NOT NULL, `details` TEXT NOT NULL DEFAULT '[]', `document_type` TEXT NOT NULL, `document_number` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // profile holds nothing but its key and sits at the top of the cascade chain. Deleting
        // profile 1 removes its transport, document and organization rows. Those deletes in turn
        // remove the linked sts, policies, dc, pts, transport_owner, osago_policies, inn, dl,
        // passport and snils rows. Last, hash rows go if they named any transport, dl or inn that
        // was removed.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `profile` (`_id` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // transport belongs to a profile and is the parent of seven tables: sts, policies, hash,
        // dc, pts, transport_owner and osago_policies. fines_count is an ordinary stored NOT NULL
        // integer. The schema does not derive it from fines, and no trigger or key keeps the two
        // in step.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transport` (`_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `custom_name` TEXT NOT NULL, `plate_number` TEXT, `plate_region` TEXT, `fines_count` INTEGER NOT NULL, `is_fines_loaded` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_id`) REFERENCES `profile`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transport_profile_id` ON `transport` (`profile_id`)");
        // birthday and number carry defaults, so an insert may leave them out and still satisfy
        // NOT NULL. onValidateSchema repeats both defaults as text.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `passport` (`_id` INTEGER NOT NULL, `profile_document_id` INTEGER NOT NULL, `surname` TEXT NOT NULL, `name` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `birthday` INTEGER NOT NULL DEFAULT 0, `number` TEXT NOT NULL DEFAULT '', `display_name` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_document_id`) REFERENCES `document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_passport_profile_document_id` ON `passport` (`profile_document_id`)");
        // dc belongs to transport and has the smallest layout of the transport children: besides
        // _id and transport_id it holds only number and issue_date, both NOT NULL text with no
        // default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dc` (`_id` INTEGER NOT NULL, `transport_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `issue_date` TEXT NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_dc_transport_id` ON `dc` (`transport_id`)");
        // pts also belongs to transport. engine_volume, gross_weight and unladen_weight are
        // nullable REAL columns, so a missing measurement is stored as NULL. engine_model,
        // engine_number and color are NOT NULL with no default, so an insert has to supply them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pts` (`_id` INTEGER NOT NULL, `transport_id` INTEGER NOT NULL, `number` TEXT NOT NULL, `issue_date` TEXT NOT NULL, `engine_model` TEXT NOT NULL, `engine_number` TEXT NOT NULL, `engine_volume` REAL, `color` TEXT NOT NULL, `gross_weight` REAL, `unladen_weight` REAL, PRIMARY KEY(`_id`), FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_pts_transport_id` ON `pts` (`transport_id`)");
        // document links a profile to the tables inn, dl, passport and snils, and all four
        // reference document._id with ON DELETE CASCADE. The table itself stores only its key and
        // profile_id. Nothing in the schema stops one document row from having rows in several of
        // those child tables at once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `document` (`_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_id`) REFERENCES `profile`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_document_profile_id` ON `document` (`profile_id`)");
        // Owner rows are removed with their transport. Nothing limits a transport to one owner:
        // transport_id is indexed without UNIQUE, so several rows may name the same transport.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `transport_owner` (`_id` INTEGER NOT NULL, `transport_id` INTEGER NOT NULL, `surname` TEXT NOT NULL, `name` TEXT NOT NULL, `patronymic` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_transport_owner_transport_id` ON `transport_owner` (`transport_id`)");
        // widgets is keyed by the url text, so a second plain INSERT with the same url fails
        // unless the writer uses INSERT OR REPLACE or an upsert. timestamp is a NOT NULL integer
        // with no default.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `widgets` (`url` TEXT NOT NULL, `response` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`url`))");
        // organization belongs to a profile and is removed when that profile is deleted. Its inn
        // and kpp columns are NOT NULL text and have no link to the inn table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `organization` (`_id` INTEGER NOT NULL, `profile_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `inn` TEXT NOT NULL, `kpp` TEXT NOT NULL, `address` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_id`) REFERENCES `profile`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_organization_profile_id` ON `organization` (`profile_id`)");
        // Unlike inn, dl and passport, snils lets surname, name and patronymic be NULL. number is
        // the only required text column, and its DEFAULT lets an insert leave it out.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `snils` (`_id` INTEGER NOT NULL, `profile_document_id` INTEGER NOT NULL, `number` TEXT NOT NULL DEFAULT '', `surname` TEXT, `name` TEXT, `patronymic` TEXT, `display_name` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`profile_document_id`) REFERENCES `document`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_snils_profile_document_id` ON `snils` (`profile_document_id`)");
        // popups_screen is keyed by a TEXT _id, so it is not a rowid alias: the writer must supply
        // every id, because SQLite will not generate one. is_shown starts at 0 for any insert that
        // leaves it out.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `popups_screen` (`_id` TEXT NOT NULL, `screen` TEXT NOT NULL, `content` TEXT NOT NULL, `is_shown` INTEGER NOT NULL DEFAULT 0, `event_on_show` TEXT, `event_on_close` TEXT, PRIMARY KEY(`_id`))");
        // popups_doc repeats every popups_screen column in the same order and adds doc_type and
        // doc_number, both nullable. The two tables share no key and no constraint, so the same
        // _id may exist in both.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `popups_doc` (`_id` TEXT NOT NULL, `screen` TEXT NOT NULL, `content` TEXT NOT NULL, `is_shown` INTEGER NOT NULL DEFAULT 0, `event_on_show` TEXT, `event_on_close` TEXT, `doc_type` TEXT, `doc_number` TEXT, PRIMARY KEY(`_id`))");
        // Like hash and document_sync_state, this table uses AUTOINCREMENT. SQLite therefore
        // records the highest issued _id in its sqlite_sequence table and never gives that id out
        // again, even after the row is deleted. Its transport cascade and index mirror those of
        // policies, but apart from transport_id, source, series and number its columns are
        // nullable.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `osago_policies` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transport_id` INTEGER NOT NULL, `rsa_id` INTEGER, `status` TEXT, `source` TEXT NOT NULL, `series` TEXT NOT NULL, `number` TEXT NOT NULL, `start_date` INTEGER, `expiration_date` INTEGER, `company_name` TEXT, `company_logo_url` TEXT, `download_url` TEXT, `preview_url` TEXT, FOREIGN KEY(`transport_id`) REFERENCES `transport`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_osago_policies_transport_id` ON `osago_policies` (`transport_id`)");
        // The key is (screen, space) in that order. onValidateSchema gives screen key position 1 and
        // space position 2, so the two have to be changed together. A screen may appear with many
        // space values, but each pair appears only once.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `widgets_by_screen` (`screen` TEXT NOT NULL, `space` TEXT NOT NULL, `response` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`screen`, `space`))");
        // One row per feature_name. Because data may be NULL, a row can exist for a feature that
        // has nothing stored for it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `feature_config` (`feature_name` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`feature_name`))");
        // roads has no foreign keys, and its sts_id is an unchecked number, as in fines. Unlike
        // orders and fines, closed_by_user is nullable here. time_to_paid and
        // closed_by_user_date_time are nullable integers too, so code that reads these columns has
        // to expect NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `roads` (`_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `amount_to_pay` INTEGER NOT NULL, `ordinance_number` TEXT NOT NULL, `toll_pass_date` INTEGER, `toll_pass_description` TEXT, `location` TEXT, `status` TEXT NOT NULL, `statement_date` INTEGER, `file_url` TEXT, `progress` TEXT NOT NULL, `paid_another_where` INTEGER NOT NULL, `sts_id` INTEGER, `created_time` INTEGER, `time_to_paid` INTEGER, `closed_by_user` INTEGER, `closed_by_user_date_time` INTEGER, PRIMARY KEY(`_id`))");
        // item_id is both the key and the rowid alias. A plain INSERT of an item_id that already
        // exists fails, so keeping a single opening_time per item depends on REPLACE or an UPDATE.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `story_interaction` (`item_id` INTEGER NOT NULL, `opening_time` INTEGER NOT NULL, PRIMARY KEY(`item_id`))");
        // document_sync_state has no foreign key to document: document_id is just a number, and
        // removing a document leaves these rows in place. _id comes from AUTOINCREMENT, and the
        // unique index below makes the triple of document_id, document_type and data_type unique.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `document_sync_state` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `document_id` INTEGER NOT NULL, `document_type` TEXT NOT NULL, `data_type` TEXT NOT NULL, `is_loaded` INTEGER NOT NULL, `loaded_at` INTEGER)");
        // The unique index covers (document_id, document_type, data_type). Once a row (7, A, B)
        // exists, a plain INSERT of another (7, A, B) fails, while (7, A, C) or (8, A, B) are
        // accepted. onValidateSchema marks this index unique, so a plain index on the same columns
        // would not match.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_document_sync_state_document_id_document_type_data_type` ON `document_sync_state` (`document_id`, `document_type`, `data_type`)");
        // This table is the only one missing from dropAllTables, so it outlives a drop-and-recreate.
        // IF NOT EXISTS lets createAllTables run against a database that still has it, and the
        // statement that follows replaces its row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id is a constant, so OR REPLACE overwrites the single existing row instead of adding
        // another. Running createAllTables again therefore still leaves exactly one identity row. The
        // hash literal must stay equal to the first string passed to the constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56fa85f6f0eed12b2110e0e1478cafd7')");
    }

    /**
     * Drops the same tables that createAllTables creates, one statement each. IF EXISTS turns the
     * drop of a table that is already gone into a no-op. Dropping a table also drops its indices,
     * so no DROP INDEX statements are needed. The order follows creation order rather than putting
     * children before parents. With foreign keys on, SQLite runs an implicit DELETE on a table
     * before dropping it, and that delete's cascades reach children that are dropped later anyway.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // user is dropped first. No table references it, so the implicit delete that comes before
        // the drop has nothing to cascade into.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `orders`");
        // inn goes before hash, which still references it. With foreign keys on, the implicit
        // delete of inn rows cascades into the matching hash rows before hash itself is dropped a
        // few lines below.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `inn`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dl`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `policies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `fines`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `hash`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `taxes`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `taxes_united`");
        // profile is dropped while transport, document and organization still reference it. The
        // implicit delete that SQLite runs first cascades into their rows, and those tables are
        // then dropped one by one below.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `profile`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transport`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `passport`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dc`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `transport_owner`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `widgets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `organization`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `snils`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `popups_screen`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `popups_doc`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `osago_policies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `widgets_by_screen`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `feature_config`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `roads`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `story_interaction`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document_sync_state`");
    }

    /**
     * Room hook that stays empty: createAllTables already builds every table, index and the
     * identity row, so nothing else has to run for a new database.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    /**
     * Runs on each opened connection, so the setup below is repeated for every connection rather
     * than stored in the database file.
     */
    @Override
    public final void onOpen(SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(connection);
    }

    /**
     * Nothing in this schema needs work after a migration, so this hook stays empty.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Runs before migrations. DBUtil.dropFtsSyncTriggers is Room's helper for removing the
     * triggers it uses to keep full-text-search tables in sync. None of the tables created here is
     * a full-text table.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks the live schema table by table, in the same order as createAllTables. For each table
     * it fills an expected TableInfo, reads the actual one with TableInfo.read, and compares them
     * with equals. The first difference ends the method with a failed result whose message shows
     * both descriptions, so tables after it are not examined until it matches. Only when every
     * table matches does it return success with no message. room_master_table is not checked here.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each TableInfo.Column takes, in order, the column name, the declared type, the NOT NULL
        // flag, the column's position in the primary key (0 when it is not part of it), the
        // default value as text or null, and a last argument that is the same on every column.
        // These must agree with the CREATE statement. For example, user_id INTEGER NOT NULL
        // becomes INTEGER, true, 0, null.
        LinkedHashMap userColumns = new LinkedHashMap();
        userColumns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, (String)null, 1));
        userColumns.put("salt", new TableInfo.Column("salt", "TEXT", false, 0, (String)null, 1));
        userColumns.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, (String)null, 1));
        userColumns.put("email", new TableInfo.Column("email", "TEXT", false, 0, (String)null, 1));
        // putColumnAndNewSet adds this last column and returns a new set, which becomes user's
        // foreign-key set. _id is put last, as in CREATE, yet its key position is 1 because it is
        // the first and only key column.
        LinkedHashSet userForeignKeys = putColumnAndNewSet(userColumns, "_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
        // An empty index set means user is expected to have no indices. TableInfo.read would also
        // report an index created on user, so adding one to CREATE without adding it here would
        // fail validation.
        LinkedHashSet userIndices = new LinkedHashSet();
        // The name passed here has to equal the one read on the next line and the one in CREATE,
        // because TableInfo equality also compares table names.
        TableInfo userExpected = new TableInfo("user", userColumns, userForeignKeys, userIndices);
        // Reads the description through the same connection that was passed in, so it reflects
        // whatever schema the database holds at this point.
        TableInfo userFound = TableInfo.read(connection, "user");
        if (!userExpected.equals(userFound)) {
            // The message names the table and its entity class, followed by the expected and found
            // descriptions. The result is returned at once, so only this table is reported.
            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("user(ru.syredex.android.common.database.user.UserEntity).\n Expected:\n", userExpected, "\n Found:\n", userFound));
        } else {
            // orders is described column by column, as in its CREATE statement. _id is first and
            // has key position 1, even though its PRIMARY KEY clause comes after the last column.
            LinkedHashMap ordersColumns = new LinkedHashMap();
            ordersColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
            ordersColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("amount_to_pay", new TableInfo.Column("amount_to_pay", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("accrual_original_amount", new TableInfo.Column("accrual_original_amount", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("sts", new TableInfo.Column("sts", "TEXT", false, 0, (String)null, 1));
            ordersColumns.put("license", new TableInfo.Column("license", "TEXT", false, 0, (String)null, 1));
            ordersColumns.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, (String)null, 1));
            ordersColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("uin", new TableInfo.Column("uin", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("department_name", new TableInfo.Column("department_name", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("department_phone", new TableInfo.Column("department_phone", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0, (String)null, 1));
            ordersColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, (String)null, 1));
            ordersColumns.put("entity_name", new TableInfo.Column("entity_name", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("closed_by_user", new TableInfo.Column("closed_by_user", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("deleted_by_user", new TableInfo.Column("deleted_by_user", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("deleted_date", new TableInfo.Column("deleted_date", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("sts_id", new TableInfo.Column("sts_id", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("license_id", new TableInfo.Column("license_id", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("inn_id", new TableInfo.Column("inn_id", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("is_new_order", new TableInfo.Column("is_new_order", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("paid_another_where", new TableInfo.Column("paid_another_where", "INTEGER", true, 0, (String)null, 1));
            ordersColumns.put("fine_id", new TableInfo.Column("fine_id", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("tax_id", new TableInfo.Column("tax_id", "INTEGER", false, 0, (String)null, 1));
            ordersColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
            ordersColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, (String)null, 1));
            // patronymic, the last orders column, goes through putColumnAndNewSet. The set it
            // returns stays empty because orders declares no foreign keys.
            LinkedHashSet ordersForeignKeys = putColumnAndNewSet(ordersColumns, "patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, (String)null, 1));
            LinkedHashSet ordersIndices = new LinkedHashSet();
            TableInfo ordersExpected = new TableInfo("orders", ordersColumns, ordersForeignKeys, ordersIndices);
            TableInfo ordersFound = TableInfo.read(connection, "orders");
            if (!ordersExpected.equals(ordersFound)) {
                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("orders(ru.syredex.android.common.database.order.OrderEntity).\n Expected:\n", ordersExpected, "\n Found:\n", ordersFound));
            } else {
                // inn is the first table checked that has a foreign key and an index, so after the
                // columns each of the two sets gets one entry.
                LinkedHashMap innColumns = new LinkedHashMap();
                innColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                innColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                innColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                innColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, (String)null, 1));
                innColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, (String)null, 1));
                innColumns.put("profile_document_id", new TableInfo.Column("profile_document_id", "INTEGER", true, 0, (String)null, 1));
                LinkedHashSet innForeignKeys = putColumnAndNewSet(innColumns, "display_name", new TableInfo.Column("display_name", "TEXT", false, 0, (String)null, 1));
                // TableInfo.ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE
                // action, the child columns and the parent columns, in that order. CASCADE and NO
                // ACTION mirror the CREATE clause. None of the arguments passed here describes the
                // DEFERRABLE INITIALLY DEFERRED part.
                innForeignKeys.add(new TableInfo.ForeignKey("document", "CASCADE", "NO ACTION", Collections.singletonList("profile_document_id"), Collections.singletonList("_id")));
                LinkedHashSet innIndices = new LinkedHashSet();
                // TableInfo.Index takes the name, a unique flag, the columns and one sort order
                // per column. false matches the plain CREATE INDEX, and ASC is SQLite's order when
                // a statement gives none.
                innIndices.add(new TableInfo.Index("index_inn_profile_document_id", false, Collections.singletonList("profile_document_id"), Collections.singletonList("ASC")));
                TableInfo innExpected = new TableInfo("inn", innColumns, innForeignKeys, innIndices);
                TableInfo innFound = TableInfo.read(connection, "inn");
                if (!innExpected.equals(innFound)) {
                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("inn(ru.syredex.android.common.database.documents.inn.InnEntity).\n Expected:\n", innExpected, "\n Found:\n", innFound));
                } else {
                    // dl puts profile_document_id second, where its CREATE statement has it, and
                    // carries the same document foreign key and the same kind of index as inn.
                    LinkedHashMap dlColumns = new LinkedHashMap();
                    dlColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                    dlColumns.put("profile_document_id", new TableInfo.Column("profile_document_id", "INTEGER", true, 0, (String)null, 1));
                    dlColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                    dlColumns.put("issue_date", new TableInfo.Column("issue_date", "TEXT", true, 0, (String)null, 1));
                    dlColumns.put("experience_start_date", new TableInfo.Column("experience_start_date", "TEXT", true, 0, (String)null, 1));
                    dlColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                    dlColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, (String)null, 1));
                    dlColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, (String)null, 1));
                    // is_fines_loaded is dl's last column. The set returned for it receives the
                    // single document foreign key on the next line.
                    LinkedHashSet dlForeignKeys = putColumnAndNewSet(dlColumns, "is_fines_loaded", new TableInfo.Column("is_fines_loaded", "INTEGER", true, 0, (String)null, 1));
                    dlForeignKeys.add(new TableInfo.ForeignKey("document", "CASCADE", "NO ACTION", Collections.singletonList("profile_document_id"), Collections.singletonList("_id")));
                    LinkedHashSet dlIndices = new LinkedHashSet();
                    dlIndices.add(new TableInfo.Index("index_dl_profile_document_id", false, Collections.singletonList("profile_document_id"), Collections.singletonList("ASC")));
                    TableInfo dlExpected = new TableInfo("dl", dlColumns, dlForeignKeys, dlIndices);
                    TableInfo dlFound = TableInfo.read(connection, "dl");
                    if (!dlExpected.equals(dlFound)) {
                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("dl(ru.syredex.android.common.database.documents.dl.DlEntity).\n Expected:\n", dlExpected, "\n Found:\n", dlFound));
                    } else {
                        // sts lists thirteen columns. engine_power is REAL, while every other
                        // numeric column in the table is INTEGER, and the check compares those
                        // types as well.
                        LinkedHashMap stsColumns = new LinkedHashMap();
                        stsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                        stsColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                        stsColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("issue_date", new TableInfo.Column("issue_date", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("model", new TableInfo.Column("model", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("year", new TableInfo.Column("year", "INTEGER", false, 0, (String)null, 1));
                        stsColumns.put("engine_power", new TableInfo.Column("engine_power", "REAL", false, 0, (String)null, 1));
                        stsColumns.put("vin", new TableInfo.Column("vin", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("body_number", new TableInfo.Column("body_number", "TEXT", true, 0, (String)null, 1));
                        stsColumns.put("is_127_error", new TableInfo.Column("is_127_error", "INTEGER", true, 0, (String)null, 1));
                        stsColumns.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0, (String)null, 1));
                        // organization_id is nullable and has no foreign key entry, so this set
                        // gets only the transport key below. Adding a REFERENCES clause for it in
                        // CREATE would need a second entry here.
                        LinkedHashSet stsForeignKeys = putColumnAndNewSet(stsColumns, "organization_id", new TableInfo.Column("organization_id", "INTEGER", false, 0, (String)null, 1));
                        stsForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                        LinkedHashSet stsIndices = new LinkedHashSet();
                        stsIndices.add(new TableInfo.Index("index_sts_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                        TableInfo stsExpected = new TableInfo("sts", stsColumns, stsForeignKeys, stsIndices);
                        TableInfo stsFound = TableInfo.read(connection, "sts");
                        if (!stsExpected.equals(stsFound)) {
                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("sts(ru.syredex.android.common.database.documents.sts.StsEntity).\n Expected:\n", stsExpected, "\n Found:\n", stsFound));
                        } else {
                            // policies marks every column NOT NULL. Its status is an INTEGER,
                            // whereas osago_policies.status is nullable TEXT; each table is
                            // checked only against its own description.
                            LinkedHashMap policiesColumns = new LinkedHashMap();
                            policiesColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                            policiesColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                            policiesColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, (String)null, 1));
                            policiesColumns.put("series", new TableInfo.Column("series", "TEXT", true, 0, (String)null, 1));
                            policiesColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                            policiesColumns.put("begin_date", new TableInfo.Column("begin_date", "TEXT", true, 0, (String)null, 1));
                            policiesColumns.put("end_date", new TableInfo.Column("end_date", "TEXT", true, 0, (String)null, 1));
                            policiesColumns.put("company_name", new TableInfo.Column("company_name", "TEXT", true, 0, (String)null, 1));
                            policiesColumns.put("company_logo_url", new TableInfo.Column("company_logo_url", "TEXT", true, 0, (String)null, 1));
                            LinkedHashSet policiesForeignKeys = putColumnAndNewSet(policiesColumns, "images", new TableInfo.Column("images", "TEXT", true, 0, (String)null, 1));
                            policiesForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                            LinkedHashSet policiesIndices = new LinkedHashSet();
                            policiesIndices.add(new TableInfo.Index("index_policies_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                            TableInfo policiesExpected = new TableInfo("policies", policiesColumns, policiesForeignKeys, policiesIndices);
                            TableInfo policiesFound = TableInfo.read(connection, "policies");
                            if (!policiesExpected.equals(policiesFound)) {
                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("policies(ru.syredex.android.common.database.documents.policy.PolicyEntity).\n Expected:\n", policiesExpected, "\n Found:\n", policiesFound));
                            } else {
                                // fines lists forty-nine columns and has no foreign keys or
                                // indices. A column added to its CREATE statement must also be
                                // added here, with the same type, nullability and default, or
                                // validation fails on the next open.
                                LinkedHashMap finesColumns = new LinkedHashMap();
                                finesColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                finesColumns.put("sts", new TableInfo.Column("sts", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("license", new TableInfo.Column("license", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("inn", new TableInfo.Column("inn", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("fine_status", new TableInfo.Column("fine_status", "TEXT", true, 0, (String)null, 1));
                                finesColumns.put("fine_amount", new TableInfo.Column("fine_amount", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("amount_to_pay", new TableInfo.Column("amount_to_pay", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("accrual_original_amount", new TableInfo.Column("accrual_original_amount", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("ordinance_number", new TableInfo.Column("ordinance_number", "TEXT", true, 0, (String)null, 1));
                                finesColumns.put("offence_date", new TableInfo.Column("offence_date", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("offence_location", new TableInfo.Column("offence_location", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("offence_type", new TableInfo.Column("offence_type", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("offence_description", new TableInfo.Column("offence_description", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("offence_short_description", new TableInfo.Column("offence_short_description", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("coordinates", new TableInfo.Column("coordinates", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("is_overdue", new TableInfo.Column("is_overdue", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("map_url", new TableInfo.Column("map_url", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("vehicle_model", new TableInfo.Column("vehicle_model", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("vehicle_plate", new TableInfo.Column("vehicle_plate", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("statement_date", new TableInfo.Column("statement_date", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_inn", new TableInfo.Column("gibdd_inn", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_oktmo", new TableInfo.Column("gibdd_oktmo", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_name", new TableInfo.Column("gibdd_name", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_phone", new TableInfo.Column("gibdd_phone", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_place", new TableInfo.Column("gibdd_place", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("gibdd_coordinates", new TableInfo.Column("gibdd_coordinates", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("fine_status_rule", new TableInfo.Column("fine_status_rule", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, (String)null, 1));
                                finesColumns.put("closed_by_user", new TableInfo.Column("closed_by_user", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("paid_another_where", new TableInfo.Column("paid_another_where", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("photo_request_allowed", new TableInfo.Column("photo_request_allowed", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("discount_info", new TableInfo.Column("discount_info", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("order_id", new TableInfo.Column("order_id", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("days_left_to_pay", new TableInfo.Column("days_left_to_pay", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("is_new_fine", new TableInfo.Column("is_new_fine", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("is_order_fine", new TableInfo.Column("is_order_fine", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("creation_date", new TableInfo.Column("creation_date", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("deleted_by_user", new TableInfo.Column("deleted_by_user", "INTEGER", true, 0, (String)null, 1));
                                finesColumns.put("deleted_date", new TableInfo.Column("deleted_date", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("dispute_url", new TableInfo.Column("dispute_url", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("sts_id", new TableInfo.Column("sts_id", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("license_id", new TableInfo.Column("license_id", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("inn_id", new TableInfo.Column("inn_id", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("display_type", new TableInfo.Column("display_type", "TEXT", false, 0, (String)null, 1));
                                finesColumns.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, (String)null, 1));
                                finesColumns.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, (String)null, 1));
                                // longitude closes the fines list. With no foreign keys in fines,
                                // this set stays empty and is passed to TableInfo as it is.
                                LinkedHashSet finesForeignKeys = putColumnAndNewSet(finesColumns, "longitude", new TableInfo.Column("longitude", "REAL", false, 0, (String)null, 1));
                                LinkedHashSet finesIndices = new LinkedHashSet();
                                TableInfo finesExpected = new TableInfo("fines", finesColumns, finesForeignKeys, finesIndices);
                                TableInfo finesFound = TableInfo.read(connection, "fines");
                                if (!finesExpected.equals(finesFound)) {
                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("fines(ru.syredex.android.common.database.fine.FineEntity).\n Expected:\n", finesExpected, "\n Found:\n", finesFound));
                                } else {
                                    // hash starts with its three nullable reference columns, so
                                    // their NOT NULL flag is false. Making one of them NOT NULL in
                                    // CREATE would require true here as well.
                                    LinkedHashMap hashColumns = new LinkedHashMap();
                                    hashColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", false, 0, (String)null, 1));
                                    hashColumns.put("dl_id", new TableInfo.Column("dl_id", "INTEGER", false, 0, (String)null, 1));
                                    hashColumns.put("inn_id", new TableInfo.Column("inn_id", "INTEGER", false, 0, (String)null, 1));
                                    hashColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
                                    hashColumns.put("version", new TableInfo.Column("version", "TEXT", false, 0, (String)null, 1));
                                    // _id has key position 1. Its AUTOINCREMENT keyword has no
                                    // counterpart among the Column arguments, so this description
                                    // looks the same whether or not CREATE uses it.
                                    LinkedHashSet hashForeignKeys = putColumnAndNewSet(hashColumns, "_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                    // Three foreign keys go into one set, one per parent. Each
                                    // names a single child column and a single parent column, so a
                                    // row's transport_id, dl_id and inn_id are checked and
                                    // cascaded independently.
                                    hashForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                                    hashForeignKeys.add(new TableInfo.ForeignKey("dl", "CASCADE", "NO ACTION", Collections.singletonList("dl_id"), Collections.singletonList("_id")));
                                    hashForeignKeys.add(new TableInfo.ForeignKey("inn", "CASCADE", "NO ACTION", Collections.singletonList("inn_id"), Collections.singletonList("_id")));
                                    LinkedHashSet hashIndices = new LinkedHashSet();
                                    // The three hash indices match the three CREATE INDEX
                                    // statements that follow the hash table, one per reference
                                    // column, each non-unique and ascending.
                                    hashIndices.add(new TableInfo.Index("index_hash_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                                    hashIndices.add(new TableInfo.Index("index_hash_dl_id", false, Collections.singletonList("dl_id"), Collections.singletonList("ASC")));
                                    hashIndices.add(new TableInfo.Index("index_hash_inn_id", false, Collections.singletonList("inn_id"), Collections.singletonList("ASC")));
                                    TableInfo hashExpected = new TableInfo("hash", hashColumns, hashForeignKeys, hashIndices);
                                    TableInfo hashFound = TableInfo.read(connection, "hash");
                                    if (!hashExpected.equals(hashFound)) {
                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("hash(ru.syredex.android.common.database.hash.HashEntity).\n Expected:\n", hashExpected, "\n Found:\n", hashFound));
                                    } else {
                                        // taxes has no foreign keys or indices. Five columns carry
                                        // a default: position, details,
                                        // is_partial_payment_available, min_partial_payment_amount
                                        // and is_paid_by_service. Every other Column here passes
                                        // null.
                                        LinkedHashMap taxesColumns = new LinkedHashMap();
                                        taxesColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                        // position is second in CREATE and has DEFAULT 0, which is
                                        // why its fifth argument is "0" rather than null.
                                        taxesColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, "0", 1));
                                        taxesColumns.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0, (String)null, 1));
                                        taxesColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("ordinance_number", new TableInfo.Column("ordinance_number", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("type", new TableInfo.Column("type", "INTEGER", true, 0, (String)null, 1));
                                        taxesColumns.put("type_text", new TableInfo.Column("type_text", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("full_name", new TableInfo.Column("full_name", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("found_by_type", new TableInfo.Column("found_by_type", "INTEGER", true, 0, (String)null, 1));
                                        taxesColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, (String)null, 1));
                                        taxesColumns.put("year", new TableInfo.Column("year", "TEXT", false, 0, (String)null, 1));
                                        taxesColumns.put("is_penalties", new TableInfo.Column("is_penalties", "INTEGER", true, 0, (String)null, 1));
                                        taxesColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("execution_completion_date", new TableInfo.Column("execution_completion_date", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, (String)null, 1));
                                        taxesColumns.put("details", new TableInfo.Column("details", "TEXT", true, 0, "'[]'", 1));
                                        taxesColumns.put("is_partial_payment_available", new TableInfo.Column("is_partial_payment_available", "INTEGER", true, 0, "0", 1));
                                        taxesColumns.put("min_partial_payment_amount", new TableInfo.Column("min_partial_payment_amount", "INTEGER", true, 0, "0", 1));
                                        taxesColumns.put("payment_flow", new TableInfo.Column("payment_flow", "TEXT", false, 0, (String)null, 1));
                                        taxesColumns.put("payment_description", new TableInfo.Column("payment_description", "TEXT", false, 0, (String)null, 1));
                                        taxesColumns.put("is_paid_by_service", new TableInfo.Column("is_paid_by_service", "INTEGER", true, 0, "0", 1));
                                        taxesColumns.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, (String)null, 1));
                                        taxesColumns.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, (String)null, 1));
                                        LinkedHashSet taxesForeignKeys = putColumnAndNewSet(taxesColumns, "document_number", new TableInfo.Column("document_number", "TEXT", true, 0, (String)null, 1));
                                        LinkedHashSet taxesIndices = new LinkedHashSet();
                                        TableInfo taxesExpected = new TableInfo("taxes", taxesColumns, taxesForeignKeys, taxesIndices);
                                        TableInfo taxesFound = TableInfo.read(connection, "taxes");
                                        if (!taxesExpected.equals(taxesFound)) {
                                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("taxes(ru.syredex.android.common.database.tax.TaxEntity).\n Expected:\n", taxesExpected, "\n Found:\n", taxesFound));
                                        } else {
                                            // taxes_united is checked against its own list. It
                                            // shares column names such as details, document_type
                                            // and document_number with taxes, but the two lists
                                            // are independent: a change to one does not apply to
                                            // the other.
                                            LinkedHashMap taxesUnitedColumns = new LinkedHashMap();
                                            taxesUnitedColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                            taxesUnitedColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String)null, 1));
                                            taxesUnitedColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, (String)null, 1));
                                            taxesUnitedColumns.put("amount_upcoming", new TableInfo.Column("amount_upcoming", "INTEGER", false, 0, (String)null, 1));
                                            taxesUnitedColumns.put("history", new TableInfo.Column("history", "TEXT", true, 0, (String)null, 1));
                                            taxesUnitedColumns.put("details", new TableInfo.Column("details", "TEXT", true, 0, "'[]'", 1));
                                            taxesUnitedColumns.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, (String)null, 1));
                                            LinkedHashSet taxesUnitedForeignKeys = putColumnAndNewSet(taxesUnitedColumns, "document_number", new TableInfo.Column("document_number", "TEXT", true, 0, (String)null, 1));
                                            LinkedHashSet taxesUnitedIndices = new LinkedHashSet();
                                            TableInfo taxesUnitedExpected = new TableInfo("taxes_united", taxesUnitedColumns, taxesUnitedForeignKeys, taxesUnitedIndices);
                                            TableInfo taxesUnitedFound = TableInfo.read(connection, "taxes_united");
                                            if (!taxesUnitedExpected.equals(taxesUnitedFound)) {
                                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("taxes_united(ru.syredex.android.common.database.tax.united.TaxUnitedEntity).\n Expected:\n", taxesUnitedExpected, "\n Found:\n", taxesUnitedFound));
                                            } else {
                                                // profile has a single column, so putColumnAndNewSet
                                                // makes the only put and the map holds just _id.
                                                LinkedHashMap profileColumns = new LinkedHashMap();
                                                LinkedHashSet profileForeignKeys = putColumnAndNewSet(profileColumns, "_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                LinkedHashSet profileIndices = new LinkedHashSet();
                                                TableInfo profileExpected = new TableInfo("profile", profileColumns, profileForeignKeys, profileIndices);
                                                TableInfo profileFound = TableInfo.read(connection, "profile");
                                                if (!profileExpected.equals(profileFound)) {
                                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("profile(ru.syredex.android.common.database.profile.ProfileEntity).\n Expected:\n", profileExpected, "\n Found:\n", profileFound));
                                                } else {
                                                    // transport's only foreign key points up to profile.
                                                    // The seven tables that reference transport describe
                                                    // those keys in their own TableInfo, because each
                                                    // description lists only the keys its own table
                                                    // declares.
                                                    LinkedHashMap transportColumns = new LinkedHashMap();
                                                    transportColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                    transportColumns.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, (String)null, 1));
                                                    transportColumns.put("custom_name", new TableInfo.Column("custom_name", "TEXT", true, 0, (String)null, 1));
                                                    transportColumns.put("plate_number", new TableInfo.Column("plate_number", "TEXT", false, 0, (String)null, 1));
                                                    transportColumns.put("plate_region", new TableInfo.Column("plate_region", "TEXT", false, 0, (String)null, 1));
                                                    transportColumns.put("fines_count", new TableInfo.Column("fines_count", "INTEGER", true, 0, (String)null, 1));
                                                    LinkedHashSet transportForeignKeys = putColumnAndNewSet(transportColumns, "is_fines_loaded", new TableInfo.Column("is_fines_loaded", "INTEGER", true, 0, (String)null, 1));
                                                    transportForeignKeys.add(new TableInfo.ForeignKey("profile", "CASCADE", "NO ACTION", Collections.singletonList("profile_id"), Collections.singletonList("_id")));
                                                    LinkedHashSet transportIndices = new LinkedHashSet();
                                                    transportIndices.add(new TableInfo.Index("index_transport_profile_id", false, Collections.singletonList("profile_id"), Collections.singletonList("ASC")));
                                                    TableInfo transportExpected = new TableInfo("transport", transportColumns, transportForeignKeys, transportIndices);
                                                    TableInfo transportFound = TableInfo.read(connection, "transport");
                                                    if (!transportExpected.equals(transportFound)) {
                                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("transport(ru.syredex.android.common.database.transport.TransportEntity).\n Expected:\n", transportExpected, "\n Found:\n", transportFound));
                                                    } else {
                                                        // passport expects defaults on birthday and number
                                                        // and on no other column. Its foreign key and index
                                                        // have the same shape as those of inn, dl and snils.
                                                        LinkedHashMap passportColumns = new LinkedHashMap();
                                                        passportColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                        passportColumns.put("profile_document_id", new TableInfo.Column("profile_document_id", "INTEGER", true, 0, (String)null, 1));
                                                        passportColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, (String)null, 1));
                                                        passportColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                        passportColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, (String)null, 1));
                                                        passportColumns.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, "0", 1));
                                                        passportColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, "''", 1));
                                                        LinkedHashSet passportForeignKeys = putColumnAndNewSet(passportColumns, "display_name", new TableInfo.Column("display_name", "TEXT", false, 0, (String)null, 1));
                                                        passportForeignKeys.add(new TableInfo.ForeignKey("document", "CASCADE", "NO ACTION", Collections.singletonList("profile_document_id"), Collections.singletonList("_id")));
                                                        LinkedHashSet passportIndices = new LinkedHashSet();
                                                        passportIndices.add(new TableInfo.Index("index_passport_profile_document_id", false, Collections.singletonList("profile_document_id"), Collections.singletonList("ASC")));
                                                        TableInfo passportExpected = new TableInfo("passport", passportColumns, passportForeignKeys, passportIndices);
                                                        TableInfo passportFound = TableInfo.read(connection, "passport");
                                                        if (!passportExpected.equals(passportFound)) {
                                                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("passport(ru.syredex.android.common.database.documents.passport.PassportEntity).\n Expected:\n", passportExpected, "\n Found:\n", passportFound));
                                                        } else {
                                                            // dc is checked with four columns, ending with
                                                            // issue_date, and one transport foreign key with its
                                                            // index.
                                                            LinkedHashMap dcColumns = new LinkedHashMap();
                                                            dcColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                            dcColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                                                            dcColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                                                            LinkedHashSet dcForeignKeys = putColumnAndNewSet(dcColumns, "issue_date", new TableInfo.Column("issue_date", "TEXT", true, 0, (String)null, 1));
                                                            dcForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                                                            LinkedHashSet dcIndices = new LinkedHashSet();
                                                            dcIndices.add(new TableInfo.Index("index_dc_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                                                            TableInfo dcExpected = new TableInfo("dc", dcColumns, dcForeignKeys, dcIndices);
                                                            TableInfo dcFound = TableInfo.read(connection, "dc");
                                                            if (!dcExpected.equals(dcFound)) {
                                                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("dc(ru.syredex.android.common.database.documents.dc.DcEntity).\n Expected:\n", dcExpected, "\n Found:\n", dcFound));
                                                            } else {
                                                                // pts expects REAL for its three nullable
                                                                // measurement columns. Declaring one of them as
                                                                // INTEGER in CREATE would make this comparison fail.
                                                                LinkedHashMap ptsColumns = new LinkedHashMap();
                                                                ptsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                ptsColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                                                                ptsColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                                                                ptsColumns.put("issue_date", new TableInfo.Column("issue_date", "TEXT", true, 0, (String)null, 1));
                                                                ptsColumns.put("engine_model", new TableInfo.Column("engine_model", "TEXT", true, 0, (String)null, 1));
                                                                ptsColumns.put("engine_number", new TableInfo.Column("engine_number", "TEXT", true, 0, (String)null, 1));
                                                                ptsColumns.put("engine_volume", new TableInfo.Column("engine_volume", "REAL", false, 0, (String)null, 1));
                                                                ptsColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, (String)null, 1));
                                                                ptsColumns.put("gross_weight", new TableInfo.Column("gross_weight", "REAL", false, 0, (String)null, 1));
                                                                LinkedHashSet ptsForeignKeys = putColumnAndNewSet(ptsColumns, "unladen_weight", new TableInfo.Column("unladen_weight", "REAL", false, 0, (String)null, 1));
                                                                ptsForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                                                                LinkedHashSet ptsIndices = new LinkedHashSet();
                                                                ptsIndices.add(new TableInfo.Index("index_pts_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                                                                TableInfo ptsExpected = new TableInfo("pts", ptsColumns, ptsForeignKeys, ptsIndices);
                                                                TableInfo ptsFound = TableInfo.read(connection, "pts");
                                                                if (!ptsExpected.equals(ptsFound)) {
                                                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("pts(ru.syredex.android.common.database.documents.pts.PtsEntity).\n Expected:\n", ptsExpected, "\n Found:\n", ptsFound));
                                                                } else {
                                                                    // document is described with just _id and
                                                                    // profile_id. Its child tables inn, dl, passport and
                                                                    // snils are not mentioned here, because they hold
                                                                    // the references themselves.
                                                                    LinkedHashMap documentColumns = new LinkedHashMap();
                                                                    documentColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                    LinkedHashSet documentForeignKeys = putColumnAndNewSet(documentColumns, "profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, (String)null, 1));
                                                                    documentForeignKeys.add(new TableInfo.ForeignKey("profile", "CASCADE", "NO ACTION", Collections.singletonList("profile_id"), Collections.singletonList("_id")));
                                                                    LinkedHashSet documentIndices = new LinkedHashSet();
                                                                    documentIndices.add(new TableInfo.Index("index_document_profile_id", false, Collections.singletonList("profile_id"), Collections.singletonList("ASC")));
                                                                    TableInfo documentExpected = new TableInfo("document", documentColumns, documentForeignKeys, documentIndices);
                                                                    TableInfo documentFound = TableInfo.read(connection, "document");
                                                                    if (!documentExpected.equals(documentFound)) {
                                                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("document(ru.syredex.android.common.database.profiledocument.ProfileDocumentEntity).\n Expected:\n", documentExpected, "\n Found:\n", documentFound));
                                                                    } else {
                                                                        // transport_owner expects all six columns to be NOT
                                                                        // NULL, address included, with one transport foreign
                                                                        // key and its index.
                                                                        LinkedHashMap transportOwnerColumns = new LinkedHashMap();
                                                                        transportOwnerColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                        transportOwnerColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                                                                        transportOwnerColumns.put("surname", new TableInfo.Column("surname", "TEXT", true, 0, (String)null, 1));
                                                                        transportOwnerColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                        transportOwnerColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", true, 0, (String)null, 1));
                                                                        LinkedHashSet transportOwnerForeignKeys = putColumnAndNewSet(transportOwnerColumns, "address", new TableInfo.Column("address", "TEXT", true, 0, (String)null, 1));
                                                                        transportOwnerForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                                                                        LinkedHashSet transportOwnerIndices = new LinkedHashSet();
                                                                        transportOwnerIndices.add(new TableInfo.Index("index_transport_owner_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                                                                        TableInfo transportOwnerExpected = new TableInfo("transport_owner", transportOwnerColumns, transportOwnerForeignKeys, transportOwnerIndices);
                                                                        TableInfo transportOwnerFound = TableInfo.read(connection, "transport_owner");
                                                                        if (!transportOwnerExpected.equals(transportOwnerFound)) {
                                                                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("transport_owner(ru.syredex.android.common.database.owner.TransportOwnerEntity).\n Expected:\n", transportOwnerExpected, "\n Found:\n", transportOwnerFound));
                                                                        } else {
                                                                            // widgets has a TEXT primary key, so url gets key
                                                                            // position 1 and type TEXT. Five tables use a text
                                                                            // key: this one, popups_screen, popups_doc,
                                                                            // widgets_by_screen and feature_config.
                                                                            LinkedHashMap widgetsColumns = new LinkedHashMap();
                                                                            widgetsColumns.put("url", new TableInfo.Column("url", "TEXT", true, 1, (String)null, 1));
                                                                            widgetsColumns.put("response", new TableInfo.Column("response", "TEXT", true, 0, (String)null, 1));
                                                                            LinkedHashSet widgetsForeignKeys = putColumnAndNewSet(widgetsColumns, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
                                                                            LinkedHashSet widgetsIndices = new LinkedHashSet();
                                                                            TableInfo widgetsExpected = new TableInfo("widgets", widgetsColumns, widgetsForeignKeys, widgetsIndices);
                                                                            TableInfo widgetsFound = TableInfo.read(connection, "widgets");
                                                                            if (!widgetsExpected.equals(widgetsFound)) {
                                                                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("widgets(ru.syredex.android.common.database.widget.WidgetEntity).\n Expected:\n", widgetsExpected, "\n Found:\n", widgetsFound));
                                                                            } else {
                                                                                // organization expects its type column as INTEGER,
                                                                                // while hash.type is TEXT. Each table is compared on
                                                                                // its own, so the same column name may have
                                                                                // different types in different tables.
                                                                                LinkedHashMap organizationColumns = new LinkedHashMap();
                                                                                organizationColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                                organizationColumns.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 0, (String)null, 1));
                                                                                organizationColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
                                                                                organizationColumns.put("inn", new TableInfo.Column("inn", "TEXT", true, 0, (String)null, 1));
                                                                                organizationColumns.put("kpp", new TableInfo.Column("kpp", "TEXT", true, 0, (String)null, 1));
                                                                                organizationColumns.put("address", new TableInfo.Column("address", "TEXT", true, 0, (String)null, 1));
                                                                                LinkedHashSet organizationForeignKeys = putColumnAndNewSet(organizationColumns, "type", new TableInfo.Column("type", "INTEGER", true, 0, (String)null, 1));
                                                                                organizationForeignKeys.add(new TableInfo.ForeignKey("profile", "CASCADE", "NO ACTION", Collections.singletonList("profile_id"), Collections.singletonList("_id")));
                                                                                LinkedHashSet organizationIndices = new LinkedHashSet();
                                                                                organizationIndices.add(new TableInfo.Index("index_organization_profile_id", false, Collections.singletonList("profile_id"), Collections.singletonList("ASC")));
                                                                                TableInfo organizationExpected = new TableInfo("organization", organizationColumns, organizationForeignKeys, organizationIndices);
                                                                                TableInfo organizationFound = TableInfo.read(connection, "organization");
                                                                                if (!organizationExpected.equals(organizationFound)) {
                                                                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("organization(ru.syredex.android.common.database.organization.OrganizationEntity).\n Expected:\n", organizationExpected, "\n Found:\n", organizationFound));
                                                                                } else {
                                                                                    // snils must mirror its CREATE statement in two
                                                                                    // places: the default on number and the four
                                                                                    // nullable columns surname, name, patronymic and
                                                                                    // display_name.
                                                                                    LinkedHashMap snilsColumns = new LinkedHashMap();
                                                                                    snilsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                                    snilsColumns.put("profile_document_id", new TableInfo.Column("profile_document_id", "INTEGER", true, 0, (String)null, 1));
                                                                                    snilsColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, "''", 1));
                                                                                    snilsColumns.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, (String)null, 1));
                                                                                    snilsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String)null, 1));
                                                                                    snilsColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, (String)null, 1));
                                                                                    LinkedHashSet snilsForeignKeys = putColumnAndNewSet(snilsColumns, "display_name", new TableInfo.Column("display_name", "TEXT", false, 0, (String)null, 1));
                                                                                    snilsForeignKeys.add(new TableInfo.ForeignKey("document", "CASCADE", "NO ACTION", Collections.singletonList("profile_document_id"), Collections.singletonList("_id")));
                                                                                    LinkedHashSet snilsIndices = new LinkedHashSet();
                                                                                    snilsIndices.add(new TableInfo.Index("index_snils_profile_document_id", false, Collections.singletonList("profile_document_id"), Collections.singletonList("ASC")));
                                                                                    TableInfo snilsExpected = new TableInfo("snils", snilsColumns, snilsForeignKeys, snilsIndices);
                                                                                    TableInfo snilsFound = TableInfo.read(connection, "snils");
                                                                                    if (!snilsExpected.equals(snilsFound)) {
                                                                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("snils(ru.syredex.android.common.database.documents.snils.SnilsEntity).\n Expected:\n", snilsExpected, "\n Found:\n", snilsFound));
                                                                                    } else {
                                                                                        // _id here is TEXT with key position 1. Changing it
                                                                                        // to INTEGER in CREATE would also make it a rowid
                                                                                        // alias, and this Column would have to change with
                                                                                        // it.
                                                                                        LinkedHashMap popupsScreenColumns = new LinkedHashMap();
                                                                                        popupsScreenColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, (String)null, 1));
                                                                                        popupsScreenColumns.put("screen", new TableInfo.Column("screen", "TEXT", true, 0, (String)null, 1));
                                                                                        popupsScreenColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, (String)null, 1));
                                                                                        popupsScreenColumns.put("is_shown", new TableInfo.Column("is_shown", "INTEGER", true, 0, "0", 1));
                                                                                        popupsScreenColumns.put("event_on_show", new TableInfo.Column("event_on_show", "TEXT", false, 0, (String)null, 1));
                                                                                        LinkedHashSet popupsScreenForeignKeys = putColumnAndNewSet(popupsScreenColumns, "event_on_close", new TableInfo.Column("event_on_close", "TEXT", false, 0, (String)null, 1));
                                                                                        LinkedHashSet popupsScreenIndices = new LinkedHashSet();
                                                                                        TableInfo popupsScreenExpected = new TableInfo("popups_screen", popupsScreenColumns, popupsScreenForeignKeys, popupsScreenIndices);
                                                                                        TableInfo popupsScreenFound = TableInfo.read(connection, "popups_screen");
                                                                                        if (!popupsScreenExpected.equals(popupsScreenFound)) {
                                                                                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("popups_screen(ru.syredex.android.common.database.popup.screen.ScreenPopupEntity).\n Expected:\n", popupsScreenExpected, "\n Found:\n", popupsScreenFound));
                                                                                        } else {
                                                                                            // popups_doc repeats the first six popups_screen
                                                                                            // columns but is checked separately. A change to one
                                                                                            // table's shared columns has to be made in both
                                                                                            // CREATE statements and in both lists.
                                                                                            LinkedHashMap popupsDocColumns = new LinkedHashMap();
                                                                                            popupsDocColumns.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, (String)null, 1));
                                                                                            popupsDocColumns.put("screen", new TableInfo.Column("screen", "TEXT", true, 0, (String)null, 1));
                                                                                            popupsDocColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, (String)null, 1));
                                                                                            popupsDocColumns.put("is_shown", new TableInfo.Column("is_shown", "INTEGER", true, 0, "0", 1));
                                                                                            popupsDocColumns.put("event_on_show", new TableInfo.Column("event_on_show", "TEXT", false, 0, (String)null, 1));
                                                                                            popupsDocColumns.put("event_on_close", new TableInfo.Column("event_on_close", "TEXT", false, 0, (String)null, 1));
                                                                                            popupsDocColumns.put("doc_type", new TableInfo.Column("doc_type", "TEXT", false, 0, (String)null, 1));
                                                                                            LinkedHashSet popupsDocForeignKeys = putColumnAndNewSet(popupsDocColumns, "doc_number", new TableInfo.Column("doc_number", "TEXT", false, 0, (String)null, 1));
                                                                                            LinkedHashSet popupsDocIndices = new LinkedHashSet();
                                                                                            TableInfo popupsDocExpected = new TableInfo("popups_doc", popupsDocColumns, popupsDocForeignKeys, popupsDocIndices);
                                                                                            TableInfo popupsDocFound = TableInfo.read(connection, "popups_doc");
                                                                                            if (!popupsDocExpected.equals(popupsDocFound)) {
                                                                                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("popups_doc(ru.syredex.android.common.database.popup.doc.DocPopupEntity).\n Expected:\n", popupsDocExpected, "\n Found:\n", popupsDocFound));
                                                                                            } else {
                                                                                                // In osago_policies only transport_id, source,
                                                                                                // series and number are NOT NULL besides _id, and
                                                                                                // the remaining columns are expected to be nullable.
                                                                                                LinkedHashMap osagoPoliciesColumns = new LinkedHashMap();
                                                                                                osagoPoliciesColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("transport_id", new TableInfo.Column("transport_id", "INTEGER", true, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("rsa_id", new TableInfo.Column("rsa_id", "INTEGER", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("status", new TableInfo.Column("status", "TEXT", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("source", new TableInfo.Column("source", "TEXT", true, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("series", new TableInfo.Column("series", "TEXT", true, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("start_date", new TableInfo.Column("start_date", "INTEGER", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("expiration_date", new TableInfo.Column("expiration_date", "INTEGER", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("company_logo_url", new TableInfo.Column("company_logo_url", "TEXT", false, 0, (String)null, 1));
                                                                                                osagoPoliciesColumns.put("download_url", new TableInfo.Column("download_url", "TEXT", false, 0, (String)null, 1));
                                                                                                LinkedHashSet osagoPoliciesForeignKeys = putColumnAndNewSet(osagoPoliciesColumns, "preview_url", new TableInfo.Column("preview_url", "TEXT", false, 0, (String)null, 1));
                                                                                                osagoPoliciesForeignKeys.add(new TableInfo.ForeignKey("transport", "CASCADE", "NO ACTION", Collections.singletonList("transport_id"), Collections.singletonList("_id")));
                                                                                                LinkedHashSet osagoPoliciesIndices = new LinkedHashSet();
                                                                                                osagoPoliciesIndices.add(new TableInfo.Index("index_osago_policies_transport_id", false, Collections.singletonList("transport_id"), Collections.singletonList("ASC")));
                                                                                                TableInfo osagoPoliciesExpected = new TableInfo("osago_policies", osagoPoliciesColumns, osagoPoliciesForeignKeys, osagoPoliciesIndices);
                                                                                                TableInfo osagoPoliciesFound = TableInfo.read(connection, "osago_policies");
                                                                                                if (!osagoPoliciesExpected.equals(osagoPoliciesFound)) {
                                                                                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("osago_policies(ru.syredex.android.common.database.osago.OsagoPolicyEntity).\n Expected:\n", osagoPoliciesExpected, "\n Found:\n", osagoPoliciesFound));
                                                                                                } else {
                                                                                                    // widgets_by_screen is the only table with a
                                                                                                    // two-column primary key, and the key positions 1
                                                                                                    // and 2 below describe it.
                                                                                                    LinkedHashMap widgetsByScreenColumns = new LinkedHashMap();
                                                                                                    widgetsByScreenColumns.put("screen", new TableInfo.Column("screen", "TEXT", true, 1, (String)null, 1));
                                                                                                    widgetsByScreenColumns.put("space", new TableInfo.Column("space", "TEXT", true, 2, (String)null, 1));
                                                                                                    widgetsByScreenColumns.put("response", new TableInfo.Column("response", "TEXT", true, 0, (String)null, 1));
                                                                                                    LinkedHashSet widgetsByScreenForeignKeys = putColumnAndNewSet(widgetsByScreenColumns, "timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
                                                                                                    LinkedHashSet widgetsByScreenIndices = new LinkedHashSet();
                                                                                                    TableInfo widgetsByScreenExpected = new TableInfo("widgets_by_screen", widgetsByScreenColumns, widgetsByScreenForeignKeys, widgetsByScreenIndices);
                                                                                                    TableInfo widgetsByScreenFound = TableInfo.read(connection, "widgets_by_screen");
                                                                                                    if (!widgetsByScreenExpected.equals(widgetsByScreenFound)) {
                                                                                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("widgets_by_screen(ru.syredex.android.common.database.widget.byscreen.WidgetsByScreenEntity).\n Expected:\n", widgetsByScreenExpected, "\n Found:\n", widgetsByScreenFound));
                                                                                                    } else {
                                                                                                        // feature_config expects two columns: the text key,
                                                                                                        // and data, which may be NULL.
                                                                                                        LinkedHashMap featureConfigColumns = new LinkedHashMap();
                                                                                                        featureConfigColumns.put("feature_name", new TableInfo.Column("feature_name", "TEXT", true, 1, (String)null, 1));
                                                                                                        LinkedHashSet featureConfigForeignKeys = putColumnAndNewSet(featureConfigColumns, "data", new TableInfo.Column("data", "TEXT", false, 0, (String)null, 1));
                                                                                                        LinkedHashSet featureConfigIndices = new LinkedHashSet();
                                                                                                        TableInfo featureConfigExpected = new TableInfo("feature_config", featureConfigColumns, featureConfigForeignKeys, featureConfigIndices);
                                                                                                        TableInfo featureConfigFound = TableInfo.read(connection, "feature_config");
                                                                                                        if (!featureConfigExpected.equals(featureConfigFound)) {
                                                                                                            return new RoomOpenDelegate.ValidationResult(false, concatFourParts("feature_config(ru.syredex.android.common.database.featureconfigs.FeatureConfigEntity).\n Expected:\n", featureConfigExpected, "\n Found:\n", featureConfigFound));
                                                                                                        } else {
                                                                                                            // roads expects seventeen columns and no foreign
                                                                                                            // keys or indices.
                                                                                                            LinkedHashMap roadsColumns = new LinkedHashMap();
                                                                                                            roadsColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                                                            roadsColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("amount_to_pay", new TableInfo.Column("amount_to_pay", "INTEGER", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("ordinance_number", new TableInfo.Column("ordinance_number", "TEXT", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("toll_pass_date", new TableInfo.Column("toll_pass_date", "INTEGER", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("toll_pass_description", new TableInfo.Column("toll_pass_description", "TEXT", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("location", new TableInfo.Column("location", "TEXT", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("statement_date", new TableInfo.Column("statement_date", "INTEGER", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("progress", new TableInfo.Column("progress", "TEXT", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("paid_another_where", new TableInfo.Column("paid_another_where", "INTEGER", true, 0, (String)null, 1));
                                                                                                            roadsColumns.put("sts_id", new TableInfo.Column("sts_id", "INTEGER", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("created_time", new TableInfo.Column("created_time", "INTEGER", false, 0, (String)null, 1));
                                                                                                            roadsColumns.put("time_to_paid", new TableInfo.Column("time_to_paid", "INTEGER", false, 0, (String)null, 1));
                                                                                                            // closed_by_user is expected to be nullable here,
                                                                                                            // matching the roads CREATE statement, where it has
                                                                                                            // no NOT NULL.
                                                                                                            roadsColumns.put("closed_by_user", new TableInfo.Column("closed_by_user", "INTEGER", false, 0, (String)null, 1));
                                                                                                            LinkedHashSet roadsForeignKeys = putColumnAndNewSet(roadsColumns, "closed_by_user_date_time", new TableInfo.Column("closed_by_user_date_time", "INTEGER", false, 0, (String)null, 1));
                                                                                                            LinkedHashSet roadsIndices = new LinkedHashSet();
                                                                                                            TableInfo roadsExpected = new TableInfo("roads", roadsColumns, roadsForeignKeys, roadsIndices);
                                                                                                            TableInfo roadsFound = TableInfo.read(connection, "roads");
                                                                                                            if (!roadsExpected.equals(roadsFound)) {
                                                                                                                return new RoomOpenDelegate.ValidationResult(false, concatFourParts("roads(ru.syredex.android.common.database.road.RoadEntity).\n Expected:\n", roadsExpected, "\n Found:\n", roadsFound));
                                                                                                            } else {
                                                                                                                // story_interaction expects item_id as its key and
                                                                                                                // opening_time as NOT NULL.
                                                                                                                LinkedHashMap storyInteractionColumns = new LinkedHashMap();
                                                                                                                storyInteractionColumns.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 1, (String)null, 1));
                                                                                                                LinkedHashSet storyInteractionForeignKeys = putColumnAndNewSet(storyInteractionColumns, "opening_time", new TableInfo.Column("opening_time", "INTEGER", true, 0, (String)null, 1));
                                                                                                                LinkedHashSet storyInteractionIndices = new LinkedHashSet();
                                                                                                                TableInfo storyInteractionExpected = new TableInfo("story_interaction", storyInteractionColumns, storyInteractionForeignKeys, storyInteractionIndices);
                                                                                                                TableInfo storyInteractionFound = TableInfo.read(connection, "story_interaction");
                                                                                                                if (!storyInteractionExpected.equals(storyInteractionFound)) {
                                                                                                                    return new RoomOpenDelegate.ValidationResult(false, concatFourParts("story_interaction(ru.syredex.android.common.database.widget.stories.StoryInteractionEntity).\n Expected:\n", storyInteractionExpected, "\n Found:\n", storyInteractionFound));
                                                                                                                } else {
                                                                                                                    // document_sync_state is the last table checked, so
                                                                                                                    // once it passes, every table has matched.
                                                                                                                    LinkedHashMap documentSyncStateColumns = new LinkedHashMap();
                                                                                                                    documentSyncStateColumns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, (String)null, 1));
                                                                                                                    documentSyncStateColumns.put("document_id", new TableInfo.Column("document_id", "INTEGER", true, 0, (String)null, 1));
                                                                                                                    documentSyncStateColumns.put("document_type", new TableInfo.Column("document_type", "TEXT", true, 0, (String)null, 1));
                                                                                                                    documentSyncStateColumns.put("data_type", new TableInfo.Column("data_type", "TEXT", true, 0, (String)null, 1));
                                                                                                                    documentSyncStateColumns.put("is_loaded", new TableInfo.Column("is_loaded", "INTEGER", true, 0, (String)null, 1));
                                                                                                                    LinkedHashSet documentSyncStateForeignKeys = putColumnAndNewSet(documentSyncStateColumns, "loaded_at", new TableInfo.Column("loaded_at", "INTEGER", false, 0, (String)null, 1));
                                                                                                                    LinkedHashSet documentSyncStateIndices = new LinkedHashSet();
                                                                                                                    // The unique flag is true, and the three columns are
                                                                                                                    // listed in index order with one ASC each. The order
                                                                                                                    // of the column names matters, so swapping two of
                                                                                                                    // them here or in CREATE INDEX breaks the match.
                                                                                                                    documentSyncStateIndices.add(new TableInfo.Index("index_document_sync_state_document_id_document_type_data_type", true, Arrays.asList(new String[]{"document_id", "document_type", "data_type"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
                                                                                                                    TableInfo documentSyncStateExpected = new TableInfo("document_sync_state", documentSyncStateColumns, documentSyncStateForeignKeys, documentSyncStateIndices);
                                                                                                                    TableInfo documentSyncStateFound = TableInfo.read(connection, "document_sync_state");
                                                                                                                    if (!documentSyncStateExpected.equals(documentSyncStateFound)) {
                                                                                                                        return new RoomOpenDelegate.ValidationResult(false, concatFourParts("document_sync_state(ru.syredex.android.common.database.sync.DocumentSyncStateEntity).\n Expected:\n", documentSyncStateExpected, "\n Found:\n", documentSyncStateFound));
                                                                                                                    } else {
                                                                                                                        // Reached only when every table has matched. The
                                                                                                                        // null message means there is nothing to report.
                                                                                                                        return new RoomOpenDelegate.ValidationResult(true, (String)null);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Puts a table's last column and gives the (empty) set its foreign keys are added to. */
    private static LinkedHashSet putColumnAndNewSet(LinkedHashMap columns, String name, TableInfo.Column column) {
        // The caller keeps using the same map after this call, so the column put here becomes part
        // of the TableInfo built later.
        columns.put(name, column);
        // A new set for each call keeps tables from sharing one foreign-key set. A shared set
        // would carry one table's keys into another table's expected description.
        return new LinkedHashSet();
    }

    /** The message of a table that differs: what was expected and what was found. */
    private static String concatFourParts(String a, TableInfo b, String c, TableInfo d) {
        // StringBuilder.append with an object uses String.valueOf, so each TableInfo is written
        // through its toString, and a null would appear as the text null.
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }
}
