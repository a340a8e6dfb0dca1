/*
 * Runnable that sets the controller metadata's identifier to the key after
 * StringSanitizer.truncate with a limit of 1024. The comparison and update run under a lock on the
 * identifier; an unchanged value ends the task, otherwise a ReferenceClearTask is submitted to the
 * metadata worker's executor.
 */
package unnamed;

public final class SetReferenceTask implements Runnable {
   public final CoreController owner;
   public final String key;

   public SetReferenceTask(CoreController owner, String key) {
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final void run() {
      CoreController owner = this.owner;
      String key = this.key;
      KeyValueMetadata metadata = owner.controller.metadata;
      String sanitized = StringSanitizer.truncate(1024, key);
      synchronized(metadata.identifier) {
         String reference = metadata.identifier.getReference();
         // Null-aware comparison: a null key matches a null reference.
         if(sanitized == null ? reference == null : sanitized.equals(reference)) {
            return;
         }

         metadata.identifier.set(sanitized, true);
      }

      metadata.worker.executor.submit(new ReferenceClearTask(metadata));
   }
}
