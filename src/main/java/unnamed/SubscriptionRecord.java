/*
 * Parcelable record of many fields, written to a Parcel in the SafeParcel format and read back
 * through CREATOR. Both constructors fill the same fields. The first passes packageName to
 * Preconditions7.checkNotEmpty and turns an empty deviceName into null; the second stores every
 * argument unchanged. writeToParcel emits each field under its own numeric id and leaves out
 * flagOverride and items when they are null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SubscriptionRecord extends AbstractSafeParcelable {
  /**
   * Android looks up the Parcelable.Creator by this exact name to read instances from a Parcel, so
   * it must stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator<SubscriptionRecord> CREATOR = new DocumentParcelCreator();
  public final String packageName;
  public final String deviceName;
  public final String appVersion;
  public final String sessionKey;
  public final long startTime;
  public final long endTime;
  public final String message;
  public final boolean enabled;
  public final boolean visible;
  public final long timestamp;
  public final String label;
  public final long count;
  public final int retries;
  public final boolean active;
  public final boolean optedIn;
  /**
   * Boxed so it can be null. A null value is left out of the parcel rather than written as false.
   */
  public final Boolean flagOverride;
  public final long expiresAt;
  /**
   * Written with Parcel.writeStringList, which treats each element as a String. When it is null,
   * id 23 is left out.
   */
  public final List items;
  public final String name;
  public final String description;
  public final String url;
  public final boolean secure;
  public final long lastUpdated;
  public final int level;
  public final String token;
  public final int priority;
  public final long resetTime;
  public final String region;
  public final String locale;
  public final long deadline;
  public final int mode;
  public final long nonce;

  /**
   * Argument order differs from the second constructor. timestamp is fourth here, after
   * appVersion, but tenth there, after visible. items is also typed List here but ArrayList there.
   */
  public SubscriptionRecord(
      final String packageName,
      final String deviceName,
      final String appVersion,
      final long timestamp,
      final String sessionKey,
      final long startTime,
      final long endTime,
      final String message,
      final boolean enabled,
      final boolean visible,
      final String label,
      final long count,
      final int retries,
      final boolean active,
      final boolean optedIn,
      final Boolean flagOverride,
      final long expiresAt,
      final List items,
      final String name,
      final String description,
      final String url,
      final boolean secure,
      final long lastUpdated,
      final int level,
      final String token,
      final int priority,
      final long resetTime,
      final String region,
      final String locale,
      final long deadline,
      final int mode,
      final long nonce
  ) {
    super();
    // Only this constructor checks packageName; the other stores it as given.
    Preconditions7.checkNotEmpty(packageName);
    this.packageName = packageName;
    // TextUtils.isEmpty is true for both null and "", so deviceName ends up null or non-empty. For
    // example, "" is stored as null.
    this.deviceName = (TextUtils.isEmpty(deviceName) ? null : deviceName);
    this.appVersion = appVersion;
    this.timestamp = timestamp;
    this.sessionKey = sessionKey;
    this.startTime = startTime;
    this.endTime = endTime;
    this.message = message;
    this.enabled = enabled;
    this.visible = visible;
    this.label = label;
    this.count = count;
    this.retries = retries;
    this.active = active;
    this.optedIn = optedIn;
    this.flagOverride = flagOverride;
    this.expiresAt = expiresAt;
    this.items = items;
    this.name = name;
    this.description = description;
    this.url = url;
    this.secure = secure;
    this.lastUpdated = lastUpdated;
    this.level = level;
    this.token = token;
    this.priority = priority;
    this.resetTime = resetTime;
    this.region = region;
    this.locale = locale;
    this.deadline = deadline;
    this.mode = mode;
    this.nonce = nonce;
  }

  public SubscriptionRecord(
      final String packageName,
      final String deviceName,
      final String appVersion,
      final String sessionKey,
      final long startTime,
      final long endTime,
      final String message,
      final boolean enabled,
      final boolean visible,
      final long timestamp,
      final String label,
      final long count,
      final int retries,
      final boolean active,
      final boolean optedIn,
      final Boolean flagOverride,
      final long expiresAt,
      final ArrayList items,
      final String name,
      final String description,
      final String url,
      final boolean secure,
      final long lastUpdated,
      final int level,
      final String token,
      final int priority,
      final long resetTime,
      final String region,
      final String locale,
      final long deadline,
      final int mode,
      final long nonce
  ) {
    // Stores every argument as given, with no check on packageName and no change to an empty
    // deviceName.
    this.packageName = packageName;
    this.deviceName = deviceName;
    this.appVersion = appVersion;
    this.timestamp = timestamp;
    this.sessionKey = sessionKey;
    this.startTime = startTime;
    this.endTime = endTime;
    this.message = message;
    this.enabled = enabled;
    this.visible = visible;
    this.label = label;
    this.count = count;
    this.retries = retries;
    this.active = active;
    this.optedIn = optedIn;
    this.flagOverride = flagOverride;
    this.expiresAt = expiresAt;
    this.items = items;
    this.name = name;
    this.description = description;
    this.url = url;
    this.secure = secure;
    this.lastUpdated = lastUpdated;
    this.level = level;
    this.token = token;
    this.priority = priority;
    this.resetTime = resetTime;
    this.region = region;
    this.locale = locale;
    this.deadline = deadline;
    this.mode = mode;
    this.nonce = nonce;
  }

  @Override
  public final void writeToParcel(final Parcel parcel, final int n) {
    // One outer object header wraps the whole record. It is opened here, and every field write
    // must come before it is finished at the end.
    final int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel, 20293);
    // Ids run upward from 2 to 39 and skip 13, 17, 19, 20, 24 and 33. The ids are part of the
    // parcel format, so renumbering one changes what a reader gets for that field.
    SafeParcelWriter.h(parcel, 2, this.packageName);
    SafeParcelWriter.h(parcel, 3, this.deviceName);
    SafeParcelWriter.h(parcel, 4, this.appVersion);
    SafeParcelWriter.h(parcel, 5, this.sessionKey);
    // Each l call before a writeLong passes 8, and each one before a writeInt passes 4, matching
    // the byte width of the value written next. Keep that pairing when adding fields.
    SafeParcelWriter.l(parcel, 6, 8);
    parcel.writeLong(this.startTime);
    SafeParcelWriter.l(parcel, 7, 8);
    parcel.writeLong(this.endTime);
    SafeParcelWriter.h(parcel, 8, this.message);
    SafeParcelWriter.l(parcel, 9, 4);
    // Booleans go out as ints: 1 for true and 0 for false.
    parcel.writeInt(this.enabled ? 1 : 0);
    SafeParcelWriter.l(parcel, 10, 4);
    parcel.writeInt(this.visible ? 1 : 0);
    SafeParcelWriter.l(parcel, 11, 8);
    parcel.writeLong(this.timestamp);
    SafeParcelWriter.h(parcel, 12, this.label);
    SafeParcelWriter.l(parcel, 14, 8);
    parcel.writeLong(this.count);
    SafeParcelWriter.l(parcel, 15, 4);
    parcel.writeInt(this.retries);
    SafeParcelWriter.l(parcel, 16, 4);
    parcel.writeInt(this.active ? 1 : 0);
    SafeParcelWriter.l(parcel, 18, 4);
    parcel.writeInt(this.optedIn ? 1 : 0);
    final Boolean flagOverride = this.flagOverride;
    // A null flagOverride writes nothing for id 21, which keeps null distinct from a written 0.
    if (flagOverride != null) {
      SafeParcelWriter.l(parcel, 21, 4);
      parcel.writeInt(flagOverride.booleanValue() ? 1 : 0);
    }
    SafeParcelWriter.l(parcel, 22, 8);
    parcel.writeLong(this.expiresAt);
    final List items = this.items;
    if (items != null) {
      // The string list gets its own nested header with id 23, opened before and finished right
      // after writeStringList. Both header calls are skipped when items is null.
      final int beginObjectHeader2 = SafeParcelWriter.beginObjectHeader(parcel, 23);
      parcel.writeStringList(items);
      SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader2);
    }
    SafeParcelWriter.h(parcel, 25, this.name);
    SafeParcelWriter.h(parcel, 26, this.description);
    SafeParcelWriter.h(parcel, 27, this.url);
    SafeParcelWriter.l(parcel, 28, 4);
    parcel.writeInt(this.secure ? 1 : 0);
    SafeParcelWriter.l(parcel, 29, 8);
    parcel.writeLong(this.lastUpdated);
    SafeParcelWriter.l(parcel, 30, 4);
    parcel.writeInt(this.level);
    SafeParcelWriter.h(parcel, 31, this.token);
    SafeParcelWriter.l(parcel, 32, 4);
    parcel.writeInt(this.priority);
    SafeParcelWriter.l(parcel, 34, 8);
    parcel.writeLong(this.resetTime);
    SafeParcelWriter.h(parcel, 35, this.region);
    SafeParcelWriter.h(parcel, 36, this.locale);
    SafeParcelWriter.l(parcel, 37, 8);
    parcel.writeLong(this.deadline);
    SafeParcelWriter.l(parcel, 38, 4);
    parcel.writeInt(this.mode);
    SafeParcelWriter.l(parcel, 39, 8);
    parcel.writeLong(this.nonce);
    SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
  }
}
