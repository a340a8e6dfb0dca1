/*
 * Activity-result contract that asks for several runtime permissions at once and maps each
 * permission name to whether it was granted. createIntent packs the names into a
 * REQUEST_PERMISSIONS intent. getSynchronousResult answers without any request when nothing is
 * asked or every permission is already held, and returns null otherwise. parseResult pairs the
 * names in the returned intent with their grant codes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptyMap;
import com.google.android.gms.common.util.ArrayUtils;

public final class RequestMultiplePermissions extends PermissionContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(Context context, Object o) {
        String[] input = (String[]) o;
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        return intent;
    }

    @Override
    public final PermissionContract.SyncResult getSynchronousResult(Context context, Object o) {
        String[] input = (String[]) o;
        // Nothing to request: the answer is an empty map right away.
        if (input.length == 0) {
            return new PermissionContract.SyncResult<>(Objects.requireNonNull(EmptyMap.INSTANCE));
        }
        for (String permission : input) {
            // A single permission that is not held, i.e. a nonzero check result, gives null,
            // meaning no synchronous answer.
            if (PermissionUtils.checkSelfPermission(context, permission) != 0) {
                return null;
            }
        }
        // All permissions are held: each maps to TRUE, and the map's capacity is never set below
        // 16.
        int mapCapacity = KotlinExtensionsJVM.mapCapacity(input.length);
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        // LinkedHashMap keeps the entries in the order of the input array.
        Map<String, Boolean> result = new LinkedHashMap<>(mapCapacity);
        for (String permission : input) {
            result.put(permission, Boolean.TRUE);
        }
        return new PermissionContract.SyncResult<>(result);
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        // Any result code other than -1 (Activity.RESULT_OK), a missing intent, or a missing array
        // gives an empty map.
        if (resultCode != -1) {
            return EmptyMap.INSTANCE;
        }
        if (intent == null) {
            return EmptyMap.INSTANCE;
        }
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) {
            return EmptyMap.INSTANCE;
        }
        ArrayList<Boolean> grantStates = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            // A grant code of 0 (PackageManager.PERMISSION_GRANTED) becomes true, and any other
            // code becomes false.
            grantStates.add(Boolean.valueOf(grantResult == 0));
        }
        // zip stops at the shorter list, so unmatched names or codes are dropped. For a name that
        // repeats, toMap keeps the last pair: ["CAMERA","CAMERA"] with [0,-1] gives CAMERA=false.
        return MapsKt.toMap(CollectionsKt.zip(ArrayUtils.toList(permissions), grantStates));
    }
}
