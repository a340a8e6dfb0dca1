/*
 * Immutable value pairing a sync status with the delay to wait before the next request, compared
 * by value against any SyncResult.
 */
package unnamed;

public final class BackendResponse extends SyncResult {
   public final long nextRequestWaitMillis;
   public final Status2 status;

   public BackendResponse(Status2 status, long nextRequestWaitMillis) {
      // A null status is reported through Logger3 and then rejected; throw null raises a
      // NullPointerException, so no instance ever holds a null status.
      if(status == null) {
         Logger3.reportNull("Null status");
         throw null;
      } else {
         this.status = status;
         this.nextRequestWaitMillis = nextRequestWaitMillis;
      }
   }

   public final long getDelayMillis() {
      return this.nextRequestWaitMillis;
   }

   public final SyncResult.Status2 getStatus() {
      return this.status;
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         // Accepts any SyncResult, not only this class, matching status and delay read through the
         // other object's getters.
         if(other instanceof SyncResult) {
            SyncResult response = (SyncResult)other;
            if(!this.status.equals(response.getStatus()) || this.nextRequestWaitMillis != response.getDelayMillis()) {
               return false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   public final int hashCode() {
      // Status is mixed with the 1000003 multiplier; the long delay is folded to an int by XOR-ing
      // its high and low 32-bit halves.
      int statusHash = (this.status.hashCode() ^ 1000003) * 1000003;
      long waitMillis = this.nextRequestWaitMillis;
      int waitHash = (int)(waitMillis >>> 32 ^ waitMillis);
      return waitHash ^ statusHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BackendResponse{status=");
      builder.append(this.status);
      builder.append(", nextRequestWaitMillis=");
      return StringBuilderFinisher.finish(builder, this.nextRequestWaitMillis, "}");
   }
}
