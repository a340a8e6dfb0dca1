/*
 * Loads one fine row by id as a FineEntity: invoke receives a DatabaseConnection, prepares a
 * parameterised SELECT on the fines table, binds the captured id, resolves each column's index by
 * name and reads at most one row. Nullable columns become null, integer flags become booleans, and
 * several text columns pass through converters for coordinates, pay statuses, photos, discount
 * info and display type. The result is the built entity, or null when no row matches, and the
 * statement is closed on every path.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.database.fine.FineDao;
import ru.syredex.android.common.database.fine.FineEntity;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.DisplayType;

/**
 * A Function1 whose only input is the connection; the row id and the dao are fixed at construction
 * and reused on every invoke.
 */
public final class FineEntityQuery implements Function1 {
    public final long id;
    /**
     * Used in invoke only for its photosConverter; the other converters are static on FineEntity.
     */
    public final FineDao dao;

    public FineEntityQuery(long j, FineDao fineDao) {
        this.id = j;
        this.dao = fineDao;
    }

    @Override
    public final Object invoke(Object obj) {
        // Copies the fields to locals; the connection is the only per-call input.
        long j = this.id;
        FineDao fineDao = this.dao;
        // An argument that is not a DatabaseConnection throws ClassCastException here, before any
        // statement is prepared.
        DatabaseConnection connection = (DatabaseConnection) obj;
        // The concatenation yields one statement with a single placeholder, so exactly one value
        // is bound below.
        String sql = "SELECT * FROM fines " + " WHERE _id = ?";
        SqliteStatement prepare = connection.prepare(sql);
        // The finally block closes the statement whether reading succeeds, returns null or throws,
        // for example from a converter.
        try {
            // Parameter indices are one-based, so 1 is the sole placeholder.
            prepare.bindLong(1, j);
            // Indices are looked up by column name rather than assumed from position, so the reads
            // below follow whatever column order SELECT * yields.
            int columnIndexOf = ColumnIndexResolver.getColumnIndexOf(prepare, "_id");
            int columnIndexOf2 = ColumnIndexResolver.getColumnIndexOf(prepare, "sts");
            int columnIndexOf3 = ColumnIndexResolver.getColumnIndexOf(prepare, "license");
            int columnIndexOf4 = ColumnIndexResolver.getColumnIndexOf(prepare, "inn");
            int columnIndexOf5 = ColumnIndexResolver.getColumnIndexOf(prepare, "fine_status");
            int columnIndexOf6 = ColumnIndexResolver.getColumnIndexOf(prepare, "fine_amount");
            int columnIndexOf7 = ColumnIndexResolver.getColumnIndexOf(prepare, "amount_to_pay");
            int columnIndexOf8 = ColumnIndexResolver.getColumnIndexOf(prepare, "accrual_original_amount");
            int columnIndexOf9 = ColumnIndexResolver.getColumnIndexOf(prepare, "ordinance_number");
            int columnIndexOf10 = ColumnIndexResolver.getColumnIndexOf(prepare, "offence_date");
            int columnIndexOf11 = ColumnIndexResolver.getColumnIndexOf(prepare, "offence_location");
            int columnIndexOf12 = ColumnIndexResolver.getColumnIndexOf(prepare, "offence_type");
            int columnIndexOf13 = ColumnIndexResolver.getColumnIndexOf(prepare, "offence_description");
            int columnIndexOf14 = ColumnIndexResolver.getColumnIndexOf(prepare, "offence_short_description");
            int columnIndexOf15 = ColumnIndexResolver.getColumnIndexOf(prepare, "coordinates");
            int columnIndexOf16 = ColumnIndexResolver.getColumnIndexOf(prepare, "is_overdue");
            int columnIndexOf17 = ColumnIndexResolver.getColumnIndexOf(prepare, "map_url");
            int columnIndexOf18 = ColumnIndexResolver.getColumnIndexOf(prepare, "vehicle_model");
            int columnIndexOf19 = ColumnIndexResolver.getColumnIndexOf(prepare, "vehicle_plate");
            int columnIndexOf20 = ColumnIndexResolver.getColumnIndexOf(prepare, "statement_date");
            int columnIndexOf21 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_inn");
            int columnIndexOf22 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_oktmo");
            int columnIndexOf23 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_name");
            int columnIndexOf24 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_phone");
            int columnIndexOf25 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_place");
            int columnIndexOf26 = ColumnIndexResolver.getColumnIndexOf(prepare, "gibdd_coordinates");
            int columnIndexOf27 = ColumnIndexResolver.getColumnIndexOf(prepare, "file_url");
            int columnIndexOf28 = ColumnIndexResolver.getColumnIndexOf(prepare, "fine_status_rule");
            int columnIndexOf29 = ColumnIndexResolver.getColumnIndexOf(prepare, "progress");
            int columnIndexOf30 = ColumnIndexResolver.getColumnIndexOf(prepare, "closed_by_user");
            int columnIndexOf31 = ColumnIndexResolver.getColumnIndexOf(prepare, "paid_another_where");
            int columnIndexOf32 = ColumnIndexResolver.getColumnIndexOf(prepare, "photos");
            int columnIndexOf33 = ColumnIndexResolver.getColumnIndexOf(prepare, "photo_request_allowed");
            int columnIndexOf34 = ColumnIndexResolver.getColumnIndexOf(prepare, "discount_info");
            int columnIndexOf35 = ColumnIndexResolver.getColumnIndexOf(prepare, "order_id");
            int columnIndexOf36 = ColumnIndexResolver.getColumnIndexOf(prepare, "days_left_to_pay");
            int columnIndexOf37 = ColumnIndexResolver.getColumnIndexOf(prepare, "is_new_fine");
            int columnIndexOf38 = ColumnIndexResolver.getColumnIndexOf(prepare, "is_order_fine");
            int columnIndexOf39 = ColumnIndexResolver.getColumnIndexOf(prepare, "creation_date");
            int columnIndexOf40 = ColumnIndexResolver.getColumnIndexOf(prepare, "deleted_by_user");
            int columnIndexOf41 = ColumnIndexResolver.getColumnIndexOf(prepare, "deleted_date");
            int columnIndexOf42 = ColumnIndexResolver.getColumnIndexOf(prepare, "dispute_url");
            int columnIndexOf43 = ColumnIndexResolver.getColumnIndexOf(prepare, "sts_id");
            int columnIndexOf44 = ColumnIndexResolver.getColumnIndexOf(prepare, "license_id");
            int columnIndexOf45 = ColumnIndexResolver.getColumnIndexOf(prepare, "inn_id");
            int columnIndexOf46 = ColumnIndexResolver.getColumnIndexOf(prepare, "display_type");
            int columnIndexOf47 = ColumnIndexResolver.getColumnIndexOf(prepare, "created_time");
            int columnIndexOf48 = ColumnIndexResolver.getColumnIndexOf(prepare, "latitude");
            int columnIndexOf49 = ColumnIndexResolver.getColumnIndexOf(prepare, "longitude");
            // Stays null when step finds no row, which is what invoke returns for an id not in the
            // table.
            FineEntity fineEntity = null;
            // step is called once, so only the first matching row is read and any further rows are
            // ignored.
            if (prepare.step()) {
                // Columns read without an isNull check (_id, fine_status, the three amounts,
                // ordinance_number, progress, days_left_to_pay and the flags) are treated as never
                // null; the rest map SQL NULL to Java null.
                long j2 = prepare.getLong(columnIndexOf);
                // sts, license and inn are optional, each becoming null when its column is NULL.
                String text = prepare.isNull(columnIndexOf2) ? null : prepare.getText(columnIndexOf2);
                String text2 = prepare.isNull(columnIndexOf3) ? null : prepare.getText(columnIndexOf3);
                String text3 = prepare.isNull(columnIndexOf4) ? null : prepare.getText(columnIndexOf4);
                String text4 = prepare.getText(columnIndexOf5);
                // The three amount columns are read as plain longs with no null handling.
                long j3 = prepare.getLong(columnIndexOf6);
                long j4 = prepare.getLong(columnIndexOf7);
                long j5 = prepare.getLong(columnIndexOf8);
                String text5 = prepare.getText(columnIndexOf9);
                // Nullable integer columns are boxed as Long so a missing date stays distinct from
                // 0.
                Long valueOf = prepare.isNull(columnIndexOf10) ? null : Long.valueOf(prepare.getLong(columnIndexOf10));
                String text6 = prepare.isNull(columnIndexOf11) ? null : prepare.getText(columnIndexOf11);
                String text7 = prepare.isNull(columnIndexOf12) ? null : prepare.getText(columnIndexOf12);
                String text8 = prepare.isNull(columnIndexOf13) ? null : prepare.getText(columnIndexOf13);
                String text9 = prepare.isNull(columnIndexOf14) ? null : prepare.getText(columnIndexOf14);
                String text10 = prepare.isNull(columnIndexOf15) ? null : prepare.getText(columnIndexOf15);
                // The coordinates text, possibly null, is converted to a LatLng by the static
                // converter.
                LatLng fromString = FineEntity.LatLngConverter.fromString(text10);
                // Flags are narrowed to int and compared with 0, so 1 gives true and 0 gives
                // false, and only the low 32 bits of the stored value decide.
                boolean z = ((int) prepare.getLong(columnIndexOf16)) != 0;
                String text11 = prepare.isNull(columnIndexOf17) ? null : prepare.getText(columnIndexOf17);
                String text12 = prepare.isNull(columnIndexOf18) ? null : prepare.getText(columnIndexOf18);
                String text13 = prepare.isNull(columnIndexOf19) ? null : prepare.getText(columnIndexOf19);
                Long valueOf2 = prepare.isNull(columnIndexOf20) ? null : Long.valueOf(prepare.getLong(columnIndexOf20));
                String text14 = prepare.isNull(columnIndexOf21) ? null : prepare.getText(columnIndexOf21);
                String text15 = prepare.isNull(columnIndexOf22) ? null : prepare.getText(columnIndexOf22);
                String text16 = prepare.isNull(columnIndexOf23) ? null : prepare.getText(columnIndexOf23);
                String text17 = prepare.isNull(columnIndexOf24) ? null : prepare.getText(columnIndexOf24);
                String text18 = prepare.isNull(columnIndexOf25) ? null : prepare.getText(columnIndexOf25);
                // gibdd_coordinates gets the same null check and LatLng conversion as coordinates,
                // done inline.
                LatLng fromString2 = FineEntity.LatLngConverter.fromString(prepare.isNull(columnIndexOf26) ? null : prepare.getText(columnIndexOf26));
                String text19 = prepare.isNull(columnIndexOf27) ? null : prepare.getText(columnIndexOf27);
                String text20 = prepare.isNull(columnIndexOf28) ? null : prepare.getText(columnIndexOf28);
                // progress is read without a null check and parsed into a list of pay statuses.
                String text21 = prepare.getText(columnIndexOf29);
                List readPayStatuses = PayStatusCache.readPayStatuses(text21);
                boolean z2 = ((int) prepare.getLong(columnIndexOf30)) != 0;
                boolean z3 = ((int) prepare.getLong(columnIndexOf31)) != 0;
                String text22 = prepare.isNull(columnIndexOf32) ? null : prepare.getText(columnIndexOf32);
                // photos use the dao's own converter instance, which is why the dao is captured at
                // construction.
                List<String> photos = fineDao.photosConverter.fromString(text22);
                boolean z4 = ((int) prepare.getLong(columnIndexOf33)) != 0;
                String text23 = prepare.isNull(columnIndexOf34) ? null : prepare.getText(columnIndexOf34);
                // discount_info text, possibly null, is turned into a DiscountInfo by a static
                // converter.
                DiscountInfo fromString3 = FineEntity.DiscountInfoConverter.fromString(text23);
                Long valueOf3 = prepare.isNull(columnIndexOf35) ? null : Long.valueOf(prepare.getLong(columnIndexOf35));
                // days_left_to_pay is narrowed from long to int.
                int i = (int) prepare.getLong(columnIndexOf36);
                boolean z5 = ((int) prepare.getLong(columnIndexOf37)) != 0;
                boolean z6 = ((int) prepare.getLong(columnIndexOf38)) != 0;
                Long valueOf4 = prepare.isNull(columnIndexOf39) ? null : Long.valueOf(prepare.getLong(columnIndexOf39));
                boolean z7 = ((int) prepare.getLong(columnIndexOf40)) != 0;
                Long valueOf5 = prepare.isNull(columnIndexOf41) ? null : Long.valueOf(prepare.getLong(columnIndexOf41));
                String text24 = prepare.isNull(columnIndexOf42) ? null : prepare.getText(columnIndexOf42);
                Long valueOf6 = prepare.isNull(columnIndexOf43) ? null : Long.valueOf(prepare.getLong(columnIndexOf43));
                Long valueOf7 = prepare.isNull(columnIndexOf44) ? null : Long.valueOf(prepare.getLong(columnIndexOf44));
                Long valueOf8 = prepare.isNull(columnIndexOf45) ? null : Long.valueOf(prepare.getLong(columnIndexOf45));
                String text25 = prepare.isNull(columnIndexOf46) ? null : prepare.getText(columnIndexOf46);
                // Arguments are positional and must stay in FineEntity's constructor order;
                // display_type goes through DisplayType.Lookup.fromValue, created_time is read as
                // a nullable Long, and latitude and longitude as nullable Double.
                fineEntity = new FineEntity(j2, text, text2, text3, text4, j3, j4, j5, text5, valueOf, text6, text7, text8, text9, fromString, z, text11, text12, text13, valueOf2, text14, text15, text16, text17, text18, fromString2, text19, text20, readPayStatuses, z2, z3, photos, z4, fromString3, valueOf3, i, z5, z6, valueOf4, z7, valueOf5, text24, valueOf6, valueOf7, valueOf8, DisplayType.Lookup.fromValue(text25), prepare.isNull(columnIndexOf47) ? null : Long.valueOf(prepare.getLong(columnIndexOf47)), prepare.isNull(columnIndexOf48) ? null : Double.valueOf(prepare.getDouble(columnIndexOf48)), prepare.isNull(columnIndexOf49) ? null : Double.valueOf(prepare.getDouble(columnIndexOf49)));
            }
            return fineEntity;
        } finally {
            // Runs after the return value is computed, so the entity is fully built before the
            // statement is released.
            prepare.close();
        }
    }
}
