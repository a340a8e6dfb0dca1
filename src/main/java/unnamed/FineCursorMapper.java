/*
 * Turns the current row of a Cursor into a FinesMigration.TempFine by reading each column through
 * MigrationUtils, passing an empty-string or null default for text columns. Raw values are
 * normalised on the way: the id string to a number, paired coordinates to a LatLng, 0/1 integers
 * to booleans, the photos text to a list, and the discount columns to a DiscountInfo. The progress
 * list comes from the row's JSON when present, otherwise from the fineProgress map handed to the
 * constructor, looked up by the same id.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.entities.DiscountInfo;
import ru.syredex.android.common.entities.PayStatus;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;

public final class FineCursorMapper implements Function1 {
    /**
     * Fine id to progress list, consulted only when the row's progress column is null; the map
     * itself may be null.
     */
    public final Map fineProgress;

    public FineCursorMapper(final FinesMigration migration, final LinkedHashMap fineProgress) {
        this.fineProgress = fineProgress;
    }

    @Override
    public final Object invoke(Object o) {
        Cursor cursor1 = (Cursor) o;
        cursor1.getClass();
        String idString = MigrationUtils.getString(cursor1, "_id", "");
        long id;
        Long lo;
        // A null or non-numeric id falls back to 0, e.g. "42" gives 42 but "x42" gives 0.
        if (idString != null && (lo = StringsKt.toLongOrNull(idString)) != null) {
            id = lo;
        } else {
            id = 0L;
        }

        // status and ordinance_number become "" when null, so TempFine receives non-null strings
        // for them.
        String status = MigrationUtils.getString(cursor1, "status", "");
        String statusOrEmpty = status != null ? status : "";
        long amount = MigrationUtils.getLong(cursor1, "amount");
        long residueAmount = MigrationUtils.getLong(cursor1, "amount");
        String ordinanceNumber = MigrationUtils.getString(cursor1, "ordinance_number", "");
        String ordinanceNumberOrEmpty = ordinanceNumber != null ? ordinanceNumber : "";
        Long offenceTime = MigrationUtils.getLong(cursor1, "offence_time");
        String offenceLocation = MigrationUtils.getString(cursor1, "offence_location", null);
        String offenceType = MigrationUtils.getString(cursor1, "offence_type", null);
        String offenceDesc = MigrationUtils.getString(cursor1, "offence_desc", null);
        String offenceShortDescription = MigrationUtils.getString(cursor1, "offence_short_description", null);
        double lat = MigrationUtils.getDouble(cursor1, "coordinates_lat");
        double lng = MigrationUtils.getDouble(cursor1, "coordinates_lng");
        // A point is kept only when both parts are non-zero; lat 55.7 with lng 0.0 yields null, as
        // does a row with both at 0.0.
        LatLng coordinates = lat != 0.0D && lng != 0.0D ? new LatLng(lat, lng) : null;
        String mapUrl = MigrationUtils.getString(cursor1, "map_url", null);
        String gibddInn = MigrationUtils.getString(cursor1, "gibdd_inn", null);
        String gibddOktmo = MigrationUtils.getString(cursor1, "gibdd_oktmo", null);
        String gibddName = MigrationUtils.getString(cursor1, "gibdd_name", null);
        String gibddPhone = MigrationUtils.getString(cursor1, "gibdd_phone", null);
        String gibddMapUrl = MigrationUtils.getString(cursor1, "gibdd_map_url", null);
        String gibddPlace = MigrationUtils.getString(cursor1, "gibdd_place", null);
        double gibddLat = MigrationUtils.getDouble(cursor1, "gibdd_coordinates_lat");
        double gibddLng = MigrationUtils.getDouble(cursor1, "gibdd_coordinates_lng");
        LatLng gibddCoordinates;
        if (gibddLat != 0.0D && gibddLng != 0.0D) {
            gibddCoordinates = new LatLng(gibddLat, gibddLng);
        } else {
            gibddCoordinates = null;
        }

        // Only the stored value 1 counts as true; 0, 2 or the default 0 all give false.
        boolean isOverdue = MigrationUtils.getInt(cursor1, "is_overdue", 0) == 1;
        String vehicleModel = MigrationUtils.getString(cursor1, "vehicle_model", null);
        String vehiclePlate = MigrationUtils.getString(cursor1, "vehicle_plate", null);
        String stsNumber = MigrationUtils.getString(cursor1, "sts_number", null);
        String driverLicenseNumber = MigrationUtils.getString(cursor1, "driver_license_number", null);
        Long statementTime = MigrationUtils.getLong(cursor1, "statement_time");
        String fileUrl = MigrationUtils.getString(cursor1, "file_url", null);
        String photosString = MigrationUtils.getString(cursor1, "photos", null);
        Iterable photoParts;
        ArrayList photos;
        // A null photos column gives a null list rather than an empty one; of the pieces produced
        // with the "," separator, empty strings are dropped.
        if (photosString != null && (photoParts = StringsKt.O(photosString, new String[]{","})) != null) {
            photos = new ArrayList<>();
            for (Object part : photoParts) {
                if (((String) part).length() > 0) {
                    photos.add(part);
                }
            }
        } else {
            photos = null;
        }

        boolean closedByUser = MigrationUtils.getInt(cursor1, "closed_by_user", 0) == 1;
        boolean paidAnotherWhere = MigrationUtils.getInt(cursor1, "paid_another_where", 0) == 1;
        String discountUntilDate = MigrationUtils.getString(cursor1, "discount_until", null);
        // full_amount is scaled by 100, so 350 becomes 35000; DiscountInfo is built unless the
        // date is null and the scaled amount is 0 together.
        int discountAmount = MigrationUtils.getInt(cursor1, "full_amount", 0) * 100;
        DiscountInfo discountInfo = discountUntilDate == null && discountAmount == 0 ? null : new DiscountInfo(discountUntilDate, discountAmount, null);
        String progressJson = MigrationUtils.getString(cursor1, "progress", null);
        // The boxed Long id is the lookup key, so map keys stored as other number types never
        // match.
        List statusProgress = this.fineProgress != null ? (List) this.fineProgress.get(id) : null;

        List progress;
        if (progressJson != null) {
            // The adapter for List<PayStatus> comes from the app component's router; any exception
            // from fromJson propagates out of invoke.
            Router router = ((AppComponent2) App.componentHolder.getAppComponent()).getRouter();
            ParameterizedType type = Types.newParameterizedType(List.class, PayStatus.class);
            progress = (List) router.adapter(type, Util.NO_ANNOTATIONS).fromJson(progressJson);
            // A JSON null literal yields NoItems rather than the fineProgress entry.
            if (progress == null) {
                progress = NoItems.INSTANCE;
            }

            if (progress == null) {
                progress = statusProgress == null ? NoItems.INSTANCE : statusProgress;
            }
        } else {
            // Without a progress column, the fineProgress entry is used, or NoItems when there is
            // none.
            progress = statusProgress == null ? NoItems.INSTANCE : statusProgress;
        }

        String fineStatusRule = MigrationUtils.getString(cursor1, "fine_status_rule", null);
        int photoRequestAllowed = MigrationUtils.getInt(cursor1, "photo_request_allowed", 0);
        boolean isNewFine = MigrationUtils.getInt(cursor1, "is_new_fine", 0) == 1;
        Long creationDate = MigrationUtils.getLong(cursor1, "creation_date");
        boolean isOrderFine = MigrationUtils.getInt(cursor1, "is_order_fine", 0) == 1;

        // Arguments are positional, so any column added to TempFine must be inserted here in
        // constructor order.
        return new FinesMigration.TempFine(id, statusOrEmpty, amount, residueAmount, ordinanceNumberOrEmpty, offenceTime, offenceLocation, offenceType, offenceDesc, offenceShortDescription, coordinates, mapUrl, gibddInn, gibddOktmo, gibddName, gibddPhone, gibddMapUrl, gibddPlace, gibddCoordinates, isOverdue, vehicleModel, vehiclePlate, stsNumber, driverLicenseNumber, statementTime, fileUrl, photos, closedByUser, paidAnotherWhere, discountInfo, progress, fineStatusRule, photoRequestAllowed, isNewFine, creationDate, isOrderFine);
    }
}
