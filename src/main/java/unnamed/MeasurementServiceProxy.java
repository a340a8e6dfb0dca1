/*
 * A client-side Binder proxy for the measurement service interface. Each method writes its
 * arguments into a fresh data parcel in a fixed order and sends it with a numeric transaction
 * code. Methods that return a value read it from the reply parcel and then recycle the reply; the
 * others use the no-reply transact helper. The parcel carries no field names, so the remote side
 * reads values purely by position and code. Reordering the writes or changing a code therefore
 * misroutes or corrupts the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy
  extends RemoteServiceProxy
  implements UploadConnector
{
  public MeasurementServiceProxy(IBinder binder)
  {
    // The descriptor string naming the remote interface is handed to the base proxy.
    super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
  }
  
  @Override
  public final ServiceStatus fetchStatus(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    // The reply is read fully before recycle, because a recycled parcel must not be read again.
    Parcel reply = transactWithReply(data, 21);
    ServiceStatus status = (ServiceStatus)ParcelHelper.readParcelable(reply, ServiceStatus.CREATOR);
    reply.recycle();
    return status;
  }
  
  @Override
  public final void unregisterListener(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 20);
  }
  
  @Override
  public final void initialize(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 4);
  }
  
  @Override
  public final String fetchAppInstanceId(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    Parcel reply = transactWithReply(data, 11);
    String str = reply.readString();
    reply.recycle();
    return str;
  }
  
  @Override
  public final void logEvent(UserAttribute attribute, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, attribute);
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 2);
  }
  
  @Override
  public final List getConditionalUserProperties(String first, String second, String third)
  {
    Parcel data = obtainData();
    data.writeString(null);
    data.writeString(second);
    data.writeString(third);
    Parcel reply = transactWithReply(data, 17);
    // Builds the returned list by reading each element through ParcelableData.CREATOR.
    ArrayList result = reply.createTypedArrayList(ParcelableData.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public final void applyBundle(Bundle bundle, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, bundle);
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 19);
  }
  
  @Override
  public final void putEvent(OriginRecord origin, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, origin);
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 1);
  }
  
  @Override
  public final byte[] transformEvent(String name, OriginRecord origin)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, origin);
    // The origin is written before the name, the reverse of the parameter order, and the remote
    // side reads them in write order.
    data.writeString(name);
    Parcel reply = transactWithReply(data, 9);
    byte[] arrayOfByte = reply.createByteArray();
    reply.recycle();
    return arrayOfByte;
  }
  
  @Override
  public final void resetData(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 27);
  }
  
  @Override
  public final void finishSession(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 18);
  }
  
  @Override
  public final void logConversion(String first, String second, String third, long value)
  {
    Parcel data = obtainData();
    // The long goes first, ahead of the three strings, unlike the parameter order.
    data.writeLong(value);
    data.writeString(first);
    data.writeString(second);
    data.writeString(third);
    transactNoReply(data, 10);
  }
  
  @Override
  public final void registerTrigger(SubscriptionRecord record, Bundle bundle, LocationResultListener listener)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    ParcelHelper.writeParcelable(data, bundle);
    // The listener is written as an interface binder so the remote side can call back into it.
    ParcelHelper.writeInterface(data, listener);
    transactNoReply(data, 31);
  }
  
  @Override
  public final void beginSession(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 25);
  }
  
  @Override
  public final void registerSource(SubscriptionRecord record, SourceParams params)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    ParcelHelper.writeParcelable(data, params);
    transactNoReply(data, 30);
  }
  
  @Override
  public final List getUserProperties(String first, String second, boolean flag, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    data.writeString(first);
    data.writeString(second);
    ClassLoader loader = ParcelHelper.CLASS_LOADER;
    // A parcel has no boolean slot, so the flag goes over as an int: 1 for true, 0 for false.
    data.writeInt(flag ? 1 : 0);
    ParcelHelper.writeParcelable(data, record);
    Parcel reply = transactWithReply(data, 14);
    ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public final void setupDataCollection(SubscriptionRecord record, UploadCallback2 uploadCallback, DataCollectionCallback callback)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    ParcelHelper.writeParcelable(data, uploadCallback);
    ParcelHelper.writeInterface(data, callback);
    transactNoReply(data, 29);
  }
  
  @Override
  public final List getUserPropertiesFiltered(String first, String second, String third, boolean flag)
  {
    Parcel data = obtainData();
    data.writeString(null);
    data.writeString(second);
    data.writeString(third);
    ClassLoader loader = ParcelHelper.CLASS_LOADER;
    data.writeInt(flag ? 1 : 0);
    Parcel reply = transactWithReply(data, 15);
    ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public final void unregisterSession(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 6);
  }
  
  @Override
  public final void flush(SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 26);
  }
  
  @Override
  public final List getFilteredConditionalUserProperties(String first, String second, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    data.writeString(first);
    data.writeString(second);
    ParcelHelper.writeParcelable(data, record);
    Parcel reply = transactWithReply(data, 16);
    ArrayList result = reply.createTypedArrayList(ParcelableData.CREATOR);
    reply.recycle();
    return result;
  }
  
  @Override
  public final void setConditionalUserProperty(ParcelableData property, SubscriptionRecord record)
  {
    Parcel data = obtainData();
    ParcelHelper.writeParcelable(data, property);
    ParcelHelper.writeParcelable(data, record);
    transactNoReply(data, 12);
  }
}
