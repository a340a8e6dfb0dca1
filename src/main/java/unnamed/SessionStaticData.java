/*
 * Immutable StaticSessionData holding app, OS and device data. equals matches any
 * StaticSessionData whose three parts are equal through its accessors. hashCode combines the three
 * parts in that same order.
 */
package unnamed;

public final class SessionStaticData extends StaticSessionData {

   public final AppDataValue appData;
   public final OsDataValue osData;
   public final DeviceDataValue deviceData;

   public SessionStaticData(AppDataValue appData, OsDataValue osData, DeviceDataValue deviceData) {
      this.appData = appData;
      this.osData = osData;
      this.deviceData = deviceData;
   }

   @Override
   public StaticSessionData.AppData appData() {
      return this.appData;
   }

   @Override
   public StaticSessionData.DeviceData deviceData() {
      return this.deviceData;
   }

   @Override
   public StaticSessionData.OsData osData() {
      return this.osData;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == this) {
         return true;
      } else {
         if(obj instanceof StaticSessionData) {
            StaticSessionData localObj = (StaticSessionData)obj;
            // All three fields are dereferenced without null checks. A null passed to the
            // constructor therefore makes equals and hashCode throw NullPointerException.
            if(this.appData.equals(localObj.appData()) && this.osData.equals(localObj.osData()) && this.deviceData.equals(localObj.deviceData())) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      int appDataHash = this.appData.hashCode();
      int osDataHash = this.osData.hashCode();
      int deviceDataHash = this.deviceData.hashCode();
      // * binds tighter than ^, so this is ((app ^ 1000003) * 1000003 ^ os) * 1000003 ^ device,
      // with int overflow wrapping. For example, if all three hashes are 0 the result is 1000003
      // cubed, modulo 2^32.
      return (((appDataHash ^ 1000003) * 1000003 ^ osDataHash) * 1000003 ^ deviceDataHash);
   }

   @Override
   public String toString() {
      return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
   }
}
