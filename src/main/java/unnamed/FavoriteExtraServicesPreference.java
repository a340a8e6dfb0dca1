/*
 * Stores a FavoriteExtraServices value in SharedPreferences as JSON through a Moshi adapter. It
 * keeps the last written or parsed value in memory, so reads after the first skip parsing.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.IOException;

import kotlin.text.StringsKt;

import ru.syredex.android.prepay.entity.FavoriteExtraServices;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class FavoriteExtraServicesPreference<T> extends TrustManagerBase {

    public final FavoriteExtraServices defaultValue;

    public final Moshi gson;

    /**
     * Volatile, so a value written or parsed on one thread is seen by the others; while it stays
     * null, every read goes back to SharedPreferences.
     */
    public volatile T cachedValue;

    public FavoriteExtraServicesPreference(Moshi moshi, FavoriteExtraServices defaultValue) {
        super(0);
        this.gson = moshi;
        this.defaultValue = defaultValue;
    }

    @Override // unnamed.TrustManagerBase
    public final void putPreference(SharedPreferences sharedPreferences, String key, T value) {
        SharedPreferences.Editor putString = sharedPreferences.edit().putString(key, this.gson.adapter(FavoriteExtraServices.class, Util.NO_ANNOTATIONS).toJson(value));
        // The cache is updated before apply(), so an immediate read returns the new value even
        // while the asynchronous write is pending.
        this.cachedValue = value;
        putString.apply();
    }

    @Override // unnamed.TrustManagerBase
    public final T getPreference(SharedPreferences sharedPreferences, String key) {
        T cached = this.cachedValue;
        if (cached != null) {
            return cached;
        }
        String string = sharedPreferences.getString(key, "");
        // The default returned on the fallback paths is not cached, so later reads try the stored
        // string again.
        if (string != null && !StringsKt.H(string)) {
            try {
                // lets the IOException catch compile when the adapter does not declare it
                if (false) {
                    throw (IOException) null;
                }
                Object fromJson = this.gson.adapter(FavoriteExtraServices.class, Util.NO_ANNOTATIONS).fromJson(string);
                if (fromJson == null) {
                    // A JSON null is not cached, and since a NullPointerException is not an
                    // IOException, it escapes to the caller.
                    throw new NullPointerException();
                }
                this.cachedValue = (T) fromJson;
                return (T) fromJson;
            } catch (IOException e) {
                e.printStackTrace();
                return (T) this.defaultValue;
            }
        }
        return (T) this.defaultValue;
    }
}
